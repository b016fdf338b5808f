// Part of the backend stand-in (see ShopServer): app configuration and the version check.
package com.jalretec.seller.server;

import com.google.gson.JsonObject;

class AppRoutes {
    static void register(ShopServer server) {
        server.open("GET", "app/config", r -> Reply.ok(server.store.object("config").deepCopy()));
        server.open("GET", "app/status", r -> {
            JsonObject latest = server.store.object("version").deepCopy();
            int current = r.queryInt("version", 0);
            latest.addProperty("update", latest.get("version").getAsInt() > current);
            if (latest.get("version").getAsInt() <= current) {
                latest.addProperty("isForce", false);
            }
            latest.addProperty("channel", r.query("channel", ""));
            return Reply.ok(latest);
        });
    }
}
