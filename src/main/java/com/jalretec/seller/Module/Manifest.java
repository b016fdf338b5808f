/*
 * Holds the full name of a custom permission, built on this package's namespace, as a constant.
 */
package com.jalretec.seller.Module;

/**
 * 注：自定义权限
 */

public final class Manifest {
    public final static class permission {
        public final static String RECEIVE_MSG = "com.jalretec.seller.Module.permission.RECEIVE_MSG";
    }
}
