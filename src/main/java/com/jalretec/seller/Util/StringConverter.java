/*
 * Retrofit converter that reads a whole OkHttp response body into one unparsed String.
 */
package com.jalretec.seller.Util;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class StringConverter implements Converter<ResponseBody, String> {

    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
