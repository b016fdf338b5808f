/*
 * Builds Retrofit instances for the service and payment hosts on one lazily configured OkHttp
 * setup with persistent cookies, a 50 MB disk cache, cache-header rewriting, ten-second timeouts
 * and body logging. Each getter builds a fresh Retrofit, while getHttpClient picks per call
 * between the plain client and a client that adds a JWT Authorization header. That pick depends on
 * whether a login token is stored at call time, so a Retrofit built before login keeps sending
 * requests without the header.
 */
package com.jalretec.seller;

import android.text.TextUtils;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.jalretec.seller.App.BaseApplication;
import com.jalretec.seller.Util.SettingUtil;
import com.jalretec.seller.Util.StringConverterFactory;
import com.jalretec.seller.WyServer.common.util.sys.NetworkUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    private static volatile Retrofit retrofit;  //服务端接口
    private static volatile Retrofit retrofit_payton;    //支付接口
    private static volatile Retrofit retrofit_head;    //需登录的接口
    private static OkHttpClient okHttpClient;
    /**
     * Built once, on the first call that finds a stored token, and reused afterwards.
     */
    private static OkHttpClient okHttpClientHead;
    /**
     * Holds the shared base configuration; created on the first getHttpClient call and never
     * rebuilt.
     */
    private static OkHttpClient.Builder builder;

    /**
     * 服务端接口Retrofit
     */
    public static Retrofit getRetrofit() {
        // The string converter is added before Gson, and Retrofit asks converters in the order
        // added, so it gets the first chance at each type.
        return new Retrofit.Builder().baseUrl("https://app.service.example/").client(getHttpClient()).addConverterFactory(StringConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    /**
     * 支付接口Retrofit
     */
    public static Retrofit getPaytonRetrofit() {
        return new Retrofit.Builder().baseUrl("https://admin.service.example/").client(getHttpClient())
                .addConverterFactory(StringConverterFactory.create()).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    /**
     * 携带网络缓存
     */
    private static final Interceptor cacheControlInterceptor = chain -> {
        Request request = chain.request();
        // Offline requests are forced to the cache; with no cached entry OkHttp answers 504
        // instead of going to the network.
        if (!NetworkUtil.isNetAvailable(BaseApplication.AppContext)) {
            //网络不可用，原始请求改造成读取缓存
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }

        Response response = chain.proceed(request);
        String cacheControl;
        Response.Builder newBuilder;
        // Network state is checked again after the call, so it can differ from the check above.
        if (NetworkUtil.isNetAvailable(BaseApplication.AppContext)) {
            //网络可用，HEADER里面的数据全部replace调，之后存入缓存
            cacheControl = request.cacheControl().toString();
            newBuilder = response.newBuilder();
        } else {
            //网络不可用，只读缓存，允许使用一周内的过期缓存
            newBuilder = response.newBuilder();
            // Seven days in seconds: 60 × 60 × 24 × 7 = 604800.
            int maxStale = 60 * 60 * 24 * 7;
            cacheControl = new StringBuilder().append("public, only-if-cached, max-stale=").append(maxStale).toString();
        }
        return newBuilder.header("Cache-Control", cacheControl).removeHeader("Pragma").build();
    };

    /**
     * 集成cookie
     */
    private static OkHttpClient getHttpClient() {
        // Locking on the class keeps two threads from creating the builder or the token client
        // twice.
        synchronized (RetrofitFactory.class) {
            if (builder == null) {
                // 1024 × 1024 × 50 = 52428800 bytes, stored in the app's cache directory under
                // HttpCache.
                Cache cache = new Cache(new File(BaseApplication.AppContext.getCacheDir(), "HttpCache"), 1024 * 1024 * 50);

                PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(BaseApplication.AppContext));

                builder = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                        //使用OkHttp的Cookie维持
                        .cookieJar(cookieJar)
                        //为OkHttp设置缓存，防止重复请求(当前设置为50M)
                        .cache(cache)
                        //使拦截器生效
                        .addInterceptor(cacheControlInterceptor)
                        //设置超时时间
                        .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS)
                        //是否进行失败后重新连接 (TRUE表示失败后自动重新连接)
                        .retryOnConnectionFailure(true);
                //打印Retrofit请求的Log
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // BODY level logs headers and full bodies of each call.
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(loggingInterceptor);
            }
            if (!TextUtils.isEmpty(SettingUtil.getInstance().getLoginToken())) {
                if (okHttpClientHead == null) {
                    //添加携带登录令牌的拦截器 (on a copy, so the shared builder stays without it)
                    OkHttpClient.Builder headBuilder = builder.build().newBuilder();
                    headBuilder.addInterceptor(chain -> {
                        // The token is read on each request, so a changed token is sent without
                        // rebuilding the client.
                        return chain.proceed(chain.request().newBuilder().addHeader("Authorization", "JWT " + SettingUtil.getInstance().getLoginToken()).build());
                    });
                    okHttpClientHead = headBuilder.build();
                }
                return okHttpClientHead;
            } else {
                // Without a token, a new client is built from the shared builder on every call.
                return builder.build();
            }
        }
    }
}
