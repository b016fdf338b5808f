package com.jalretec.seller.support;

import com.jalretec.seller.Api.UrlApi;
import com.jalretec.seller.server.ShopServer;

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
}
