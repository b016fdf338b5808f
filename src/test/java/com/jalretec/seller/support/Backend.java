package com.jalretec.seller.support;

import com.jalretec.seller.Api.UrlApi;
import com.jalretec.seller.server.ShopServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * Starts the backend stand-in on a free local port and points the running app at it:
 * both Retrofit domains, the IM stand-in's server (system property nim.server) and the Qiniu
 * upload zone (system property qiniu.zone).
 */
public final class Backend {
    private Backend() {
    }

    public static ShopServer start() {
        try {
            ShopServer server = new ShopServer(0).start();
            System.setProperty("nim.server", server.baseUrl());
            System.setProperty("qiniu.zone", java.net.URI.create(server.baseUrl()).getAuthority());
            RetrofitUrlManager.getInstance().putDomain(UrlApi.APP_JAVA_DOMAIN_NAME, server.baseUrl());
            RetrofitUrlManager.getInstance().putDomain(UrlApi.APP_PAYTON_DOMAIN_NAME, server.baseUrl());
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /**
     * A call to the stand-in as a person, a buyer or the seller's other device makes it: the JWT
     * token and the JSON body may be null. Answers the reply's text.
     */
    public static String call(ShopServer server, String method, String path, String token, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("Authorization", "JWT " + token);
            }
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
