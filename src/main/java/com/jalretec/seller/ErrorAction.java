/*
 * Provides a reusable RxJava error consumer that logs each throwable's localized message under the
 * tag MRH; String.valueOf turns a null message into the text null.
 */
package com.jalretec.seller;

import android.util.Log;

import io.reactivex.functions.Consumer;

public class ErrorAction {
    public static Consumer<Throwable> error(){
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Log.e("MRH",String.valueOf(throwable.getLocalizedMessage()));
            }
        };
    }
}
