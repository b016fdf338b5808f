package com.jalretec.seller.server;

import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the notice and main-screen tests set up on the backend stand-in: its data, and calls as a buyer or a person would make them. */
public final class NoticeFixtures {
    private NoticeFixtures() {
    }

    /** The version the server offers. */
    public static void offerVersion(ShopServer server, int version, String url, boolean force) {
        JsonObject latest = server.store.object("version");
        latest.addProperty("version", version);
        latest.addProperty("url", url);
        latest.addProperty("isForce", force);
    }

    public static void debugConfig(ShopServer server, boolean debug) {
        server.store.object("config").addProperty("isDebug", debug);
    }

    /** A row of the orders or aftersales table with only what the notices read. */
    public static int insert(ShopServer server, String table, Object... keyValues) {
        return server.store.insert(table, ShopServer.obj(keyValues)).get("id").getAsInt();
    }

    /** Whether the IM server holds a text message from one account to another. */
    public static boolean imHolds(ShopServer server, String from, String to, String text) throws InterruptedException {
        for (com.google.gson.JsonElement m : server.store.im.since(from, 0, 0)) {
            JsonObject msg = m.getAsJsonObject();
            if (msg.get("from").getAsString().equals(from) && msg.get("to").getAsString().equals(to)
                    && msg.get("content").getAsString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    /** POSTs a JSON body to a path of the server and answers the reply's text. */
    public static String post(ShopServer server, String path, Object... keyValues) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(ShopServer.obj(keyValues).toString().getBytes(StandardCharsets.UTF_8));
            }
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
