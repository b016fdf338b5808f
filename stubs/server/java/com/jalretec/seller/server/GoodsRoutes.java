// Part of the backend stand-in (see ShopServer): goods.
package com.jalretec.seller.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class GoodsRoutes {
    static void register(ShopServer server) {
        Store store = server.store;

        // The seller's goods, paged: status 2 on sale, 1 in the warehouse, none for all.
        server.secured("GET", "api/goods/sp", r -> {
            int status = r.queryInt("status", 0);
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : store.rows("goods")) {
                if (g.get("user_id").getAsInt() == r.userId() && (status == 0 || g.get("status").getAsInt() == status)) {
                    goods.add(g);
                }
            }
            JsonArray list = new JsonArray();
            int size = r.queryInt("pageSize", 10);
            int from = (r.queryInt("page", 1) - 1) * size;
            for (int i = Math.max(0, from); i < Math.min(goods.size(), from + size); i++) {
                JsonObject g = goods.get(i).deepCopy();
                JsonObject farm = store.row("farms", g.get("farm_id").getAsInt());
                g.addProperty("farm", farm == null ? "" : farm.get("name").getAsString());
                list.add(g);
            }
            return Reply.ok(ShopServer.obj("list", list, "total", goods.size()));
        });
    }
}
