// Part of the backend stand-in (see ShopServer): buyers' after-sale requests on the seller's farms,
// their handling by the seller and the receipt of returned goods; also the image upload they use.
package com.jalretec.seller.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AfterSaleRoutes {
    private static final long WEEK = 7L * 24 * 3600 * 1000;

    static void register(ShopServer server) {
        Store store = server.store;
        store.load("aftersale.json");
        // The seeded photos become stored images; the requests name them by image id.
        Map<String, Integer> photos = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : store.object("aftersale_photos").entrySet()) {
            byte[] png = Base64.getDecoder().decode(e.getValue().getAsString());
            photos.put(e.getKey(), MediaRoutes.save(store, new Request.Part("images", e.getKey() + ".png", png)).get("id").getAsInt());
        }
        for (JsonObject row : store.rows("aftersales")) {
            for (String key : new String[]{"desc_images", "result_images"}) {
                JsonArray ids = new JsonArray();
                if (row.has(key)) {
                    for (JsonElement name : row.getAsJsonArray(key)) {
                        ids.add(photos.get(name.getAsString()));
                    }
                }
                row.add(key, ids);
            }
        }

        server.secured("GET", "api/after-markets", r -> {
            int status = r.queryInt("status", 0);
            int farm = r.queryInt("farm_id", -1);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : store.rows("aftersales")) {
                if (ownFarm(store, r, row) && row.get("status").getAsInt() == status
                        && (farm == -1 || row.get("farm_id").getAsInt() == farm)) {
                    found.add(row);
                }
            }
            int size = r.queryInt("page_size", 10);
            int page = r.queryInt("page", 1);
            JsonArray list = new JsonArray();
            for (int i = Math.max(0, (page - 1) * size); i < Math.min(found.size(), page * size); i++) {
                list.add(view(store, r, found.get(i)));
            }
            return Reply.ok(ShopServer.obj("list", list, "total", found.size(), "page", page, "pageSize", size));
        });
        server.secured("GET", "api/after-markets/{id}", r -> Reply.ok(view(store, r, own(store, r, r.pathInt("id")))));

        // The seller's decision: 1 accepts, 2 refuses with a reason. An accepted return by express
        // waits for the goods (status 4); every other decision leaves the request handled (1).
        server.secured("POST", "api/after-markets", r -> {
            JsonObject row = own(store, r, r.json().has("id") ? r.json().get("id").getAsInt() : 0);
            if (row.get("status").getAsInt() != 0 || row.get("handleStatus").getAsInt() != 0) {
                return Reply.error(400, "该售后已处理");
            }
            String decision = r.field("handleStatus");
            boolean accept = decision.equals("1");
            if (!accept && !decision.equals("2")) {
                return Reply.error(400, "请选择处理结果");
            }
            if (!accept && r.field("handleResult").trim().isEmpty()) {
                return Reply.error(400, "请填写拒绝理由");
            }
            boolean goodsBack = accept && row.get("type").getAsString().equals("1");
            boolean express = row.getAsJsonObject("order_detail").get("deliver_way").getAsInt() == 0;
            JsonArray images = new JsonArray();
            if (r.json().has("images")) {
                for (JsonElement id : r.json().getAsJsonArray("images")) {
                    images.add(store.existing("images", id.getAsInt(), "图片不存在").get("id"));
                }
            }
            synchronized (store) {
                if (goodsBack) {
                    for (String key : new String[]{"address", "contacts", "mobile"}) {
                        row.addProperty(key, r.required(key, "请填写退货地址"));
                    }
                    JsonObject region = AddressRoutes.region(r.field("district"));
                    if (region != null) {
                        row.addProperty("district", AddressRoutes.wholeName(region).substring(3).replace(",", ""));
                    }
                    if (!express) {
                        row.addProperty("takePointName", r.required("takePointName", "请填写自提点"));
                    } else {
                        row.addProperty("deliverName", "顺丰速运");
                        row.addProperty("deliverCode", "SF" + (1000000000L + row.get("id").getAsInt()));
                    }
                }
                String now = now(0);
                row.addProperty("handleStatus", accept ? 1 : 2);
                row.addProperty("handleResult", r.field("handleResult"));
                row.addProperty("handle_time", now);
                row.add("result_images", images);
                row.addProperty("status", goodsBack && express ? 4 : 1);
                if (!goodsBack) {
                    row.addProperty("endDate", now(WEEK));
                }
            }
            return Reply.ok(ShopServer.obj("id", row.get("id").getAsInt(), "status", row.get("status").getAsInt()));
        });

        // operation 2: the seller has the returned goods, which ends the request.
        server.secured("PATCH", "api/after-markets/{id}", r -> {
            JsonObject row = own(store, r, r.pathInt("id"));
            boolean waiting = row.get("status").getAsInt() == 4 || (row.get("status").getAsInt() == 1
                    && row.get("type").getAsString().equals("1") && row.get("handleStatus").getAsInt() == 1);
            if (r.queryInt("operation", 0) != 2 || !waiting) {
                return Reply.error(400, "当前售后不能确认收货");
            }
            synchronized (store) {
                row.addProperty("status", 2);
                row.addProperty("perform_time", now(0));
            }
            return Reply.ok();
        });
    }

    private static boolean ownFarm(Store store, Request r, JsonObject row) {
        JsonObject farm = store.row("farms", row.get("farm_id").getAsInt());
        return farm != null && farm.get("user_id").getAsInt() == r.userId();
    }

    private static JsonObject own(Store store, Request r, int id) {
        JsonObject row = store.existing("aftersales", id, "售后不存在");
        if (!ownFarm(store, r, row)) {
            throw new Reply.Failure(404, "售后不存在");
        }
        return row;
    }

    /** The request as the app reads it: image urls, the farm's name, and the time-out flag. */
    private static JsonObject view(Store store, Request r, JsonObject row) {
        JsonObject v = row.deepCopy();
        for (String key : new String[]{"desc_images", "result_images"}) {
            JsonArray urls = new JsonArray();
            for (JsonElement id : row.getAsJsonArray(key)) {
                urls.add(r.url("media/" + id.getAsInt()));
            }
            v.add(key, urls);
        }
        JsonObject farm = store.row("farms", row.get("farm_id").getAsInt());
        v.getAsJsonObject("order_detail").addProperty("farm_name", farm.get("name").getAsString());
        v.addProperty("isTimeOut", row.has("endDate") && row.get("endDate").getAsString().compareTo(now(0)) < 0 ? 1 : 0);
        return v;
    }

    private static String now(long plus) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plus));
    }
}
