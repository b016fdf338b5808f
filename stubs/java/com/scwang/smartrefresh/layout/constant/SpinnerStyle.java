// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * How the header or footer moves relative to the content. FixedBehind (the only style the app
 * uses) keeps it still behind the content while the content slides away to reveal it.
 */
public enum SpinnerStyle {
    FixedBehind
}
