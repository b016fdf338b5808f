// Part of the backend stand-in (see ShopServer): farms and farm posts, comments, uploads.
package com.jalretec.seller.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class FarmRoutes {
    static void register(ShopServer server) {
        Store store = server.store;
        store.load("farm.json");
        store.load("goods.json");

        server.secured("GET", "api/farms", r -> {
            JsonArray farms = new JsonArray();
            for (JsonObject farm : store.rows("farms")) {
                if (farm.get("user_id").getAsInt() == r.userId()) {
                    farms.add(ShopServer.obj("id", farm.get("id").getAsInt(), "name", farm.get("name").getAsString()));
                }
            }
            return Reply.ok(farms);
        });
    }
}
