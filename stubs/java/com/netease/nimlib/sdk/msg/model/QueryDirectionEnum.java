// Stand-in for the NetEase IM SDK (com.netease.nimlib), not served by any registry in a usable version: only the members this app calls.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    /** Messages older than the anchor. */
    QUERY_OLD,
    /** Messages newer than the anchor. */
    QUERY_NEW
}
