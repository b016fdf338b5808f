package com.jalretec.seller.mine;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalretec.seller.server.ShopServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Calls the backend stand-in directly. */
public final class Data {
    private Data() {
    }

    /** GET on the server with a token, the JSON answer. */
    public static JsonObject get(ShopServer server, String path, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestProperty("Authorization", "JWT " + token);
            try (InputStream in = c.getInputStream()) {
                return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
