// Part of the backend stand-in (see ShopServer): uploaded images and seeded media files, served back
// under media/{id}.
package com.jalretec.seller.server;

import com.google.gson.JsonObject;

import java.util.Base64;

class MediaRoutes {
    static JsonObject save(Store store, Request.Part part) {
        synchronized (store) {
            JsonObject image = store.insert("images", ShopServer.obj("name", part.filename, "size", part.data.length));
            store.files.put(image.get("id").getAsInt(), part.data);
            return image;
        }
    }

    static void register(ShopServer server) {
        server.open("GET", "media/{id}", r -> {
            byte[] data;
            synchronized (server.store) {
                data = server.store.files.get(r.pathInt("id"));
            }
            if (data == null) {
                JsonObject seeded = server.store.row("images", r.pathInt("id"));
                if (seeded == null || !seeded.has("base64")) {
                    return Reply.notFound();
                }
                data = Base64.getDecoder().decode(seeded.get("base64").getAsString());
            }
            return Reply.bytes("image/jpeg", data);
        });
    }
}
