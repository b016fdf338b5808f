package com.jalretec.seller.mine;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalretec.seller.server.ShopServer;
import com.jalretec.seller.server.Store;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Reads and changes the backend stand-in's data the way its own routes do, and calls it directly. */
public final class Data {
    private Data() {
    }

    /** A row of a table, e.g. row(server, "users", 1); changes to it are the server's. */
    public static JsonObject row(ShopServer server, String table, int id) {
        return (JsonObject) call(server.store(), "row", new Class<?>[]{String.class, int.class}, table, id);
    }

    /** Adds a row to a table as the server's routes do; the row gets the next id. */
    public static JsonObject insert(ShopServer server, String table, JsonObject row) {
        return (JsonObject) call(server.store(), "insert", new Class<?>[]{String.class, JsonObject.class}, table, row);
    }

    /** A seeded single object, e.g. "version". */
    public static JsonObject object(ShopServer server, String name) {
        return (JsonObject) call(server.store(), "object", new Class<?>[]{String.class}, name);
    }

    private static Object call(Store store, String method, Class<?>[] types, Object... args) {
        try {
            Method m = Store.class.getDeclaredMethod(method, types);
            m.setAccessible(true);
            return m.invoke(store, args);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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
