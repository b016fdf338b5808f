// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served by any registry: only the members this app calls.
package me.jessyan.autosize.unit;

/** The less common layout units that can be adapted instead of (or besides) dp and sp. */
public enum Subunits {
    NONE,
    PT
}
