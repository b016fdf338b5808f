/*
 * Callback interface whose single onFinish method signals that initialisation has finished.
 */
package com.jalretec.seller.WyServer.api;

public interface UIKitInitStateListener {
    void onFinish();
}
