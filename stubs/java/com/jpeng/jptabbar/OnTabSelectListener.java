// Stand-in for JPTabBar (com.jpeng.jptabbar), not served by any registry: only the members this app calls.
package com.jpeng.jptabbar;

/** Told about tab taps on a JPTabBar. */
public interface OnTabSelectListener {

    /** The tab at index was selected. */
    void onTabSelect(int index);

    /** Asked first; returning true cancels the selection of the tab at index. */
    boolean onInterruptSelect(int index);
}
