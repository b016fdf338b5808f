package com.jalretec.seller.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The buyer-side events of the backend stand-in and the notices they make the platform send. */
public class NoticeRoutesTest {
    private ShopServer server;

    @Before
    public void start() throws Exception {
        server = new ShopServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject post(String path) {
        return new JsonParser().parse(NoticeFixtures.post(server, path)).getAsJsonObject();
    }

    private JsonArray noticesTo(String account) throws InterruptedException {
        return server.store.im.since(account, 0, 0);
    }

    @Test
    public void onlyAnOrderToPayCanBePaidAndItsSellerIsNotified() throws Exception {
        int order = NoticeFixtures.insert(server, "orders", "status", 0, "user_id", 2, "code", "DD7");
        assertEquals(200, post("admin/orders/" + order + "/pay").get("status").getAsInt());
        JsonObject again = post("admin/orders/" + order + "/pay");
        assertEquals(400, again.get("status").getAsInt());
        assertEquals("订单不是待付款状态", again.getAsJsonArray("message").get(0).getAsJsonObject().get("errors").getAsString());
        assertEquals(404, post("admin/orders/999/pay").get("status").getAsInt());

        assertEquals(1, server.store().row("orders", order).get("status").getAsInt());
        JsonArray notices = noticesTo("seller_2");
        assertEquals(1, notices.size());
        assertEquals("jx_ysk", notices.get(0).getAsJsonObject().get("from").getAsString());
        JsonObject attach = new JsonParser().parse(notices.get(0).getAsJsonObject().get("attach").getAsString()).getAsJsonObject();
        assertEquals("1", attach.get("jump_type").getAsString());
        assertEquals(String.valueOf(order), attach.get("id").getAsString());
        assertEquals(0, noticesTo("seller_1").size());
    }

    @Test
    public void arrivingAfterSaleRequestIsPendingAndItsSellerIsNotified() throws Exception {
        int request = NoticeFixtures.insert(server, "aftersales", "status", 2, "handleStatus", 1, "farm_id", 1, "code", "SH3");
        assertEquals(200, post("admin/after-sales/" + request + "/request").get("status").getAsInt());
        JsonObject row = server.store().row("aftersales", request);
        assertEquals(0, row.get("status").getAsInt());
        assertEquals(0, row.get("handleStatus").getAsInt());
        JsonObject attach = new JsonParser().parse(noticesTo("seller_1").get(0).getAsJsonObject().get("attach").getAsString()).getAsJsonObject();
        assertEquals("2", attach.get("jump_type").getAsString());
        assertEquals(String.valueOf(request), attach.get("id").getAsString());
    }
}
