// Part of the backend stand-in (see ShopServer): the IM wire protocol the app's IM stand-in speaks
// (nim/login, nim/sync, nim/send), and nim/admin/send, which plays NetEase's server-side send API.
package com.jalretec.seller.server;

import com.google.gson.JsonObject;

class ImRoutes {
    private static final long MAX_WAIT = 5000;

    static void register(ShopServer server) {
        Im im = server.store.im;
        server.open("POST", "nim/login", r -> Reply.json(ShopServer.obj("code",
                im.check(r.field("accid"), r.field("token")) ? 200 : 302)));
        server.open("GET", "nim/sync", r -> {
            String accid = r.query("accid", "");
            if (!im.check(accid, r.query("token", ""))) {
                return Reply.json(ShopServer.obj("code", 302));
            }
            long after = Long.parseLong(r.query("after", "0"));
            long wait = Math.min(MAX_WAIT, Long.parseLong(r.query("wait", "0")));
            JsonObject reply = ShopServer.obj("code", 200);
            reply.add("msgs", im.since(accid, after, wait));
            reply.add("broadcasts", im.broadcasts());
            return Reply.json(reply);
        });
        server.open("POST", "nim/send", r -> {
            String accid = r.field("accid");
            if (!im.check(accid, r.field("token"))) {
                return Reply.json(ShopServer.obj("code", 302));
            }
            JsonObject msg = r.json().getAsJsonObject("msg");
            JsonObject stored = im.send(accid, ShopServer.text(msg.get("to")), ShopServer.text(msg.get("type")),
                    ShopServer.text(msg.get("content")), ShopServer.text(msg.get("attach")), ShopServer.text(msg.get("uuid")));
            return Reply.json(ShopServer.obj("code", 200, "seq", stored.get("seq").getAsLong()));
        });
        server.open("POST", "nim/admin/send", r -> {
            JsonObject stored = im.send(r.required("from", "from?"), r.required("to", "to?"), r.field("type").isEmpty() ? "text" : r.field("type"),
                    r.field("content"), r.field("attach"), null);
            return Reply.json(ShopServer.obj("code", 200, "seq", stored.get("seq").getAsLong()));
        });
    }
}
