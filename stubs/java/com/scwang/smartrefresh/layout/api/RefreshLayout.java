// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as handed to the refresh and load-more listeners. The app's listeners do not
 * call anything on it, so it declares no members; {@code SmartRefreshLayout} implements it.
 */
public interface RefreshLayout {
}
