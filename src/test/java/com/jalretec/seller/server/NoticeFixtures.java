package com.jalretec.seller.server;

import com.google.gson.JsonObject;

/** What the notice and main-screen tests set up on the backend stand-in, and what they read back from it. */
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
}
