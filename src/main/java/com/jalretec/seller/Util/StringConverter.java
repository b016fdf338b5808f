package com.jalretec.seller.Util;

import java.io.IOException;

import okhttp3.ad;

import retrofit2.Converter;

/**
 * Returns the raw response body as text; string() reads the whole body into memory and can be
 * called only once per body.
 */
public class StringConverter implements Converter<ad, String> {

    @Override
    public String convert(ad value) throws IOException {
        return value.string();
    }
}
