/*
 * Single-method listener that receives one string message on success.
 */
package com.jalretec.seller.CallBack;

public interface StringCallBack {
    void onSuccess(String message);
}
