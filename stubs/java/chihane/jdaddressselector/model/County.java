// Stand-in for JDAddressSelector (chihane.jdaddressselector), not served by any registry: only the members this app calls.
package chihane.jdaddressselector.model;

/** One county in the address selector; the app's own beans extend it with more fields. */
public class County {
    public int id;
    public String name;
}
