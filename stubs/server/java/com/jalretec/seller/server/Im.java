// Part of the backend stand-in (see ShopServer): the IM server in place of NetEase's. It keeps IM
// accounts and every message, and hands them to the app's IM stand-in through long polling.
package com.jalretec.seller.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Im {
    /** The platform account that sends order and after-sale notices. */
    public static final String NOTICE_ACCOUNT = "jx_ysk";

    private final Map<String, String> tokens = new HashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final JsonArray broadcasts = new JsonArray();
    private final SecureRandom random = new SecureRandom();
    private long seq;

    /** The IM account's token; made on first registration and kept after. */
    synchronized String register(String accid) {
        return tokens.computeIfAbsent(accid, a -> Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
    }

    synchronized boolean check(String accid, String token) {
        return token != null && token.equals(tokens.get(accid));
    }

    /** Stores a P2P message and wakes the waiting syncs. */
    public synchronized JsonObject send(String from, String to, String type, String content, String attach, String uuid) {
        JsonObject msg = new JsonObject();
        msg.addProperty("seq", ++seq);
        msg.addProperty("uuid", uuid == null || uuid.isEmpty() ? UUID.randomUUID().toString() : uuid);
        msg.addProperty("from", from);
        msg.addProperty("to", to);
        msg.addProperty("sessionType", "P2P");
        msg.addProperty("type", type);
        msg.addProperty("content", content == null ? "" : content);
        msg.addProperty("attach", attach == null ? "" : attach);
        msg.addProperty("time", System.currentTimeMillis());
        messages.add(msg);
        ShopServer.log("[im] " + from + " -> " + to + ": " + (type.equals("text") ? content : attach));
        notifyAll();
        return msg;
    }

    /** A notice from the platform account, drawn by the app as an ActionAttachment. */
    public JsonObject notice(String to, int jumpType, int id, String title, String content, String img, String price) {
        JsonObject attach = ShopServer.obj("id", String.valueOf(id), "jump_type", String.valueOf(jumpType), "action_title", title,
                "action_content", content, "action_img", img, "action_price", price,
                "action_time", String.valueOf(System.currentTimeMillis()));
        return send(NOTICE_ACCOUNT, to, "custom", title, attach.toString(), null);
    }

    /** A message to every account, handed out with each sync. */
    public synchronized JsonObject broadcast(String from, String content) {
        JsonObject cast = ShopServer.obj("id", broadcasts.size() + 1, "from", from, "content", content, "time", System.currentTimeMillis());
        broadcasts.add(cast);
        ShopServer.log("[im] broadcast from " + from + ": " + content);
        notifyAll();
        return cast;
    }

    synchronized JsonArray broadcasts() {
        return broadcasts.deepCopy();
    }

    /** Messages to or from the account after the given seq; waits up to waitMillis for one. */
    synchronized JsonArray since(String accid, long after, long waitMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + waitMillis;
        JsonArray found = collect(accid, after);
        while (found.size() == 0 && System.currentTimeMillis() < deadline) {
            wait(Math.max(1, deadline - System.currentTimeMillis()));
            found = collect(accid, after);
        }
        return found;
    }

    private JsonArray collect(String accid, long after) {
        JsonArray found = new JsonArray();
        for (JsonObject msg : messages) {
            if (msg.get("seq").getAsLong() > after
                    && (accid.equals(msg.get("to").getAsString()) || accid.equals(msg.get("from").getAsString()))) {
                found.add(msg);
            }
        }
        return found;
    }
}
