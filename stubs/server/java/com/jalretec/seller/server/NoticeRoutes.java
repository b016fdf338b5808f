// Part of the backend stand-in (see ShopServer): notices the platform sends over IM, and the buyer-side events that cause them.
// A person or a test triggers an event with POST admin/...; the platform account jx_ysk then sends the seller a notice
// (an ActionAttachment: jump_type 1 opens the order, 2 the after-sale request), as NetEase's server-side send API would.
package com.jalretec.seller.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class NoticeRoutes {
    static void register(ShopServer server) {
        Store store = server.store;
        // A buyer pays an order: status 0 (to pay) becomes 1 (to ship) and the seller gets an order notice.
        server.open("POST", "admin/orders/{id}/pay", r -> {
            JsonObject order = store.existing("orders", r.pathInt("id"), "订单不存在");
            synchronized (store) {
                if (order.get("status").getAsInt() != 0) {
                    throw new Reply.Failure(400, "订单不是待付款状态");
                }
                order.addProperty("status", 1);
                order.addProperty("pay_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            }
            return Reply.ok(notice(store, order, 1, "新订单通知", "订单" + ShopServer.text(order.get("code")) + "已付款, 请尽快发货"));
        });
        // A buyer's after-sale request arrives: the request is pending (status 0, not handled) and the seller gets an after-sale notice.
        server.open("POST", "admin/after-sales/{id}/request", r -> {
            JsonObject request = store.existing("aftersales", r.pathInt("id"), "售后申请不存在");
            synchronized (store) {
                request.addProperty("status", 0);
                request.addProperty("handleStatus", 0);
            }
            return Reply.ok(notice(store, request, 2, "售后申请通知", "售后单" + ShopServer.text(request.get("code")) + "待处理, 请尽快处理"));
        });
        // A message from the platform to everyone, shown by the app as a toast.
        server.open("POST", "admin/broadcast", r -> Reply.ok(store.im.broadcast(Im.NOTICE_ACCOUNT, r.required("content", "content?"))));
        // The seller has looked at the notices.
        server.secured("PATCH", "api/messages", r -> {
            r.user.addProperty("notices_read_time", System.currentTimeMillis());
            return Reply.ok();
        });
    }

    /** The notice of an order (of the seller user_id) or an after-sale request (of a farm of the seller), sent to the seller's IM account. */
    private static JsonObject notice(Store store, JsonObject row, int jumpType, String title, String content) {
        int seller = row.has("user_id") ? row.get("user_id").getAsInt()
                : store.existing("farms", row.get("farm_id").getAsInt(), "农场不存在").get("user_id").getAsInt();
        return store.im.notice("seller_" + seller, jumpType, row.get("id").getAsInt(), title, content, "", "");
    }
}
