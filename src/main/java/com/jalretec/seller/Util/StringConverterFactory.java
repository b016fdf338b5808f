/*
 * Retrofit converter factory that handles only response types declared as String.
 */
package com.jalretec.seller.Util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 返回类型为String的接口直接取响应文本, 其它类型交给后面的转换器
 */
public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Matches only the exact String class, not a generic or other CharSequence type.
        if (type == String.class) {
            return new StringConverter();
        }
        // Returning null tells Retrofit this factory cannot convert the type, so it tries the next
        // registered converter factory.
        return null;
    }
}
