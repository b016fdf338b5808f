// Part of the backend stand-in (see ShopServer): the seller's return addresses, named from the
// region tree the app ships (src/main/assets/citys.txt).
package com.jalretec.seller.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class AddressRoutes {
    private static final String REGIONS = "src/main/assets/citys.txt";
    /** Every province, city and county of the tree by areaId. */
    private static Map<String, JsonObject> regions;

    static void register(ShopServer server) {
        Store store = server.store;
        store.load("address.json");

        server.secured("GET", "api/receive-addresses", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : store.rows("addresses")) {
                if (a.get("user_id").getAsInt() == r.userId()) {
                    list.add(view(a));
                }
            }
            return Reply.ok(list);
        });
        server.secured("POST", "api/receive-addresses", r -> {
            JsonObject a = ShopServer.obj("user_id", r.userId(), "create", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            fill(store, r, a);
            return Reply.ok(view(store.insert("addresses", a)));
        });
        server.secured("PATCH", "api/receive-addresses/{id}", r -> {
            JsonObject a = store.existing("addresses", r.pathInt("id"), "地址不存在");
            if (a.get("user_id").getAsInt() != r.userId()) {
                return Reply.error(404, "地址不存在");
            }
            fill(store, r, a);
            JsonArray list = new JsonArray();
            list.add(view(a));
            return Reply.ok(list);
        });
    }

    /** Checks the body's fields and copies them into the address; a default address unsets the others. */
    private static void fill(Store store, Request r, JsonObject a) {
        String district = r.field("district");
        if (region(district) == null) {
            throw new Reply.Failure(400, "请选择地区");
        }
        String contacts = r.required("contacts", "请输入联系人");
        String mobile = r.required("mobile", "请输入手机号");
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw new Reply.Failure(400, "手机号格式不正确");
        }
        String address = r.required("address", "请输入详细地址");
        boolean isDefault = !r.json().has("is_default") || r.json().get("is_default").getAsBoolean();
        synchronized (store) {
            if (isDefault) {
                for (JsonObject other : store.rows("addresses")) {
                    if (other.get("user_id").equals(a.get("user_id"))) {
                        other.addProperty("is_default", false);
                    }
                }
            }
            a.addProperty("district", district);
            a.addProperty("contacts", contacts);
            a.addProperty("mobile", mobile);
            a.addProperty("address", address);
            a.addProperty("is_default", isDefault);
        }
    }

    /** The address as the app reads it, with district_detail naming its region. */
    static JsonObject view(JsonObject a) {
        JsonObject v = a.deepCopy();
        JsonObject region = region(ShopServer.text(a.get("district")));
        JsonObject detail = new JsonObject();
        if (region != null) {
            detail.add("areaId", region.get("areaId"));
            detail.add("areaName", region.get("areaName"));
            detail.add("parentId", region.get("parentId"));
            detail.addProperty("wholeName", wholeName(region));
        }
        v.add("district_detail", detail);
        return v;
    }

    /** "中国,省,市,区": the country and the names down to the region, as the app strips it. */
    static String wholeName(JsonObject region) {
        String name = region.get("areaName").getAsString();
        for (JsonObject up = region(ShopServer.text(region.get("parentId"))); up != null; up = region(ShopServer.text(up.get("parentId")))) {
            name = up.get("areaName").getAsString() + "," + name;
        }
        return "中国," + name;
    }

    static synchronized JsonObject region(String areaId) {
        if (regions == null) {
            regions = new HashMap<>();
            try (Reader reader = Files.newBufferedReader(Paths.get(REGIONS), StandardCharsets.UTF_8)) {
                index(new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("data"));
            } catch (Exception e) {
                throw new IllegalStateException("cannot read " + REGIONS, e);
            }
        }
        return regions.get(areaId);
    }

    private static void index(JsonArray level) {
        for (JsonElement e : level) {
            JsonObject region = e.getAsJsonObject();
            regions.put(region.get("areaId").getAsString(), region);
            if (region.has("children")) {
                index(region.getAsJsonArray("children"));
            }
        }
    }
}
