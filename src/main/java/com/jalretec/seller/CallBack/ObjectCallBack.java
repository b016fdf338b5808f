/*
 * Receives request outcomes from PresenterControl: a result, completion, a thrown error, or a
 * failure message.
 */
package com.jalretec.seller.CallBack;

public interface ObjectCallBack {
        void onSuccess(Object object);
        void onComplete();
        void onError();
        void onFailure(String message);
    }
