// Part of the backend stand-in (see ShopServer): orders, shipping, tracking and pickup codes.
package com.jalretec.seller.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class OrderRoutes {
    /** Order times in data/orders.json are minutes from now, so countdowns and waits stay current. */
    private static final String[] TIMES = {"create", "pay_time", "deliver_time", "perform_time", "cancel_time", "end_time"};
    /** Tracking steps: hours after shipping, and what happens then. */
    private static final Object[][] TRACE = {
            {0, "【%s】%s 已揽收, 揽收员: 周师傅"},
            {3, "快件已离开【合肥肥西营业点】, 发往【合肥转运中心】"},
            {9, "快件已到达【合肥转运中心】"},
            {20, "快件已到达【收件人所在城市营业点】"},
            {30, "快件派送中, 派送员电话: 13800000020"},
            {34, "快件已签收, 签收人: 本人"},
    };

    static void register(ShopServer server) {
        Store store = server.store;
        store.load("orders.json");
        long now = System.currentTimeMillis();
        for (JsonObject order : store.rows("orders")) {
            for (String key : TIMES) {
                if (order.has(key)) {
                    order.addProperty(key, time(now + order.get(key).getAsLong() * 60_000));
                }
            }
        }

        server.secured("GET", "api/orders", r -> {
            int status = r.queryInt("status", 0);
            int page = r.queryInt("page", 1);
            int size = r.queryInt("page_size", 10);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : sellerOrders(store, r)) {
                if (order.get("status").getAsInt() == status) {
                    found.add(order);
                }
            }
            found.sort((a, b) -> b.get("create").getAsString().compareTo(a.get("create").getAsString()));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(found.size(), page * size); i++) {
                list.add(listItem(found.get(i)));
            }
            return Reply.ok(ShopServer.obj("list", list, "page", page, "pageSize", size, "total", found.size()));
        });

        server.secured("GET", "api/orders/detail", r -> Reply.ok(detail(order(store, r, r.queryInt("orderId", 0)))));

        server.secured("GET", "api/orders/check-new", r -> {
            int status = r.queryInt("status", 0);
            String lastTime = r.query("last_time", "");
            int count = 0;
            for (JsonObject order : sellerOrders(store, r)) {
                if (order.get("status").getAsInt() == status && order.get("create").getAsString().compareTo(lastTime) > 0) {
                    count++;
                }
            }
            JsonArray data = new JsonArray();
            data.add(ShopServer.obj("status", status, "count", count, "has_new", count > 0));
            return Reply.ok(data);
        });

        server.secured("POST", "api/orders/deliver", r -> {
            JsonObject order = order(store, r, parse(r.field("orderId")));
            String number = r.required("expressCode", "物流单号不能为空");
            JsonObject carrier = store.existing("delivers", parse(r.field("deliverId")), "请选择物流公司");
            if (order.get("status").getAsInt() != 1) {
                throw new Reply.Failure(400, "订单不是待发货状态");
            }
            order.addProperty("status", 2);
            order.addProperty("deliver_code", number);
            order.addProperty("deliver_id", carrier.get("id").getAsInt());
            order.addProperty("deliver_name", carrier.get("expName").getAsString());
            order.addProperty("deliver_simple_name", carrier.get("simpleName").getAsString());
            order.addProperty("deliver_time", time(System.currentTimeMillis()));
            return Reply.ok();
        });

        server.secured("GET", "api/orders/take-code/{code}", r -> {
            String code = r.pathParams.get("code");
            JsonArray orders = new JsonArray();
            for (JsonObject order : sellerOrders(store, r)) {
                if (order.get("status").getAsInt() == 3 && code.equals(ShopServer.text(order.get("take_code")))) {
                    orders.add(listItem(order));
                }
            }
            return Reply.ok(ShopServer.obj("takeCode", code, "orders", orders));
        });

        server.secured("POST", "api/orders/take-code", r -> {
            JsonObject order = order(store, r, parse(r.field("orderId")));
            if (order.get("status").getAsInt() != 3 || !r.field("takeCode").equals(ShopServer.text(order.get("take_code")))) {
                return Reply.ok(ShopServer.GSON.toJsonTree(0));
            }
            order.addProperty("status", 4);
            order.addProperty("perform_time", time(System.currentTimeMillis()));
            return Reply.ok(ShopServer.GSON.toJsonTree(1));
        });

        server.open("GET", "api/delivers", r -> Reply.ok(store.table("delivers").deepCopy()));

        server.open("GET", "api/express/trace", r -> {
            String number = r.query("order", "");
            String carrier = "";
            JsonArray steps = new JsonArray();
            for (JsonObject order : store.rows("orders")) {
                if (!number.isEmpty() && number.equals(ShopServer.text(order.get("deliver_code")))) {
                    carrier = order.get("deliver_name").getAsString();
                    steps = trace(order, carrier);
                }
            }
            for (JsonObject row : store.rows("delivers")) {
                if (carrier.isEmpty() && number.toUpperCase().startsWith(row.get("simpleName").getAsString())) {
                    carrier = row.get("expName").getAsString();
                }
            }
            return Reply.ok(ShopServer.obj("expTextName", carrier, "data", steps));
        });
    }

    private static List<JsonObject> sellerOrders(Store store, Request r) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : store.rows("orders")) {
            if (order.get("user_id").getAsInt() == r.userId()) {
                orders.add(order);
            }
        }
        return orders;
    }

    private static JsonObject order(Store store, Request r, int id) {
        JsonObject order = store.row("orders", id);
        if (order == null || order.get("user_id").getAsInt() != r.userId()) {
            throw new Reply.Failure(404, "订单不存在");
        }
        return order;
    }

    private static JsonObject detail(JsonObject order) {
        JsonObject detail = order.deepCopy();
        if (!detail.has("coupon")) {
            detail.add("coupon", ShopServer.obj("mount", 0));
        }
        return detail;
    }

    /** The order as the list reads it: goods lines with characterOne/Two, and the totals. */
    private static JsonObject listItem(JsonObject order) {
        JsonObject item = order.deepCopy();
        int num = 0;
        for (JsonElement e : item.getAsJsonArray("order_detail")) {
            JsonObject line = e.getAsJsonObject();
            line.add("characterOne", line.get("goods_character_one"));
            line.add("characterTwo", line.get("goods_character_two"));
            num += line.get("goods_num").getAsInt();
        }
        item.addProperty("totalNum", num);
        item.add("totalPrice", order.get("realMount"));
        return item;
    }

    /** The steps reached so far, newest first, counted from the shipping time. */
    private static JsonArray trace(JsonObject order, String carrier) throws Exception {
        long shipped = format().parse(order.get("deliver_time").getAsString()).getTime();
        JsonArray steps = new JsonArray();
        for (Object[] step : TRACE) {
            long at = shipped + (Integer) step[0] * 3_600_000L;
            if (at <= System.currentTimeMillis()) {
                String text = String.format((String) step[1], order.get("farm_name").getAsString(), carrier);
                steps.add(ShopServer.obj("context", text, "time", time(at)));
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = steps.size() - 1; i >= 0; i--) {
            newestFirst.add(steps.get(i));
        }
        return newestFirst;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            throw new Reply.Failure(400, "参数错误");
        }
    }

    private static String time(long millis) {
        return format().format(new Date(millis));
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
}
