// Part of the backend stand-in (see ShopServer): farms and farm posts, comments, uploads.
package com.jalretec.seller.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class FarmRoutes {
    static void register(ShopServer server) {
        Store store = server.store;
        store.load("farm.json");
        store.load("goods.json");
        store.load("posts.json");
        // The posts' seeded photos and video join the images served at media/{id}.
        for (JsonObject media : store.rows("post_media")) {
            store.table("images").add(media);
        }

        server.secured("GET", "api/farms", r -> {
            JsonArray farms = new JsonArray();
            for (JsonObject farm : store.rows("farms")) {
                if (farm.get("user_id").getAsInt() == r.userId()) {
                    farms.add(ShopServer.obj("id", farm.get("id").getAsInt(), "name", farm.get("name").getAsString()));
                }
            }
            return Reply.ok(farms);
        });

        // The seller's posts, newest first, a page at a time.
        server.secured("GET", "api/farm-news", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject post : store.rows("farm_news")) {
                if (post.get("user_id").getAsInt() == r.userId()) {
                    mine.add(post);
                }
            }
            mine.sort((a, b) -> {
                int byDate = b.get("create").getAsString().compareTo(a.get("create").getAsString());
                return byDate != 0 ? byDate : b.get("id").getAsInt() - a.get("id").getAsInt();
            });
            int size = Math.max(1, r.queryInt("page_size", 10));
            int from = (Math.max(1, r.queryInt("page", 1)) - 1) * size;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(from + size, mine.size()); i++) {
                list.add(post(store, r, mine.get(i)));
            }
            return Reply.ok(ShopServer.obj("list", list, "total", mine.size()));
        });
    }

    /** A post as the app reads it, with absolute media URLs and its comment count. */
    private static JsonObject post(Store store, Request r, JsonObject post) {
        JsonObject farm = store.row("farms", post.get("farm").getAsInt());
        JsonObject farmer = store.row("users", post.get("user_id").getAsInt());
        int comments = 0;
        for (JsonObject comment : store.rows("farm_news_comments")) {
            if (comment.get("farm_new").getAsInt() == post.get("id").getAsInt()) {
                comments++;
            }
        }
        JsonArray photos = new JsonArray();
        for (JsonElement path : post.getAsJsonArray("images")) {
            photos.add(ShopServer.obj("image", url(r, path.getAsString()), "file", url(r, path.getAsString()), "width", 240, "height", 180));
        }
        JsonObject out = ShopServer.obj("id", post.get("id").getAsInt(), "content", post.get("content").getAsString(),
                "create", post.get("create").getAsString(), "farm", post.get("farm").getAsInt(),
                "farm_name", farm == null ? "" : farm.get("name").getAsString(), "farmer_id", post.get("user_id").getAsInt(),
                "farmer_name", farmer == null ? "" : ShopServer.text(farmer.get("name")),
                "farmer_avatar", farmer == null ? "" : url(r, ShopServer.text(farmer.get("avatar"))),
                "type", post.get("type").getAsInt(), "praise", post.get("praise").getAsInt(),
                "is_praised", false, "comment_count", comments, "news_farm", photos);
        if (post.has("video")) {
            JsonObject video = post.getAsJsonObject("video");
            out.add("news_video", ShopServer.obj("id", post.get("id").getAsInt(), "file", url(r, video.get("file").getAsString()),
                    "thumbnail", url(r, video.get("thumbnail").getAsString()), "name", video.get("name").getAsString(),
                    "size", video.get("size").getAsInt(), "create", post.get("create").getAsString(),
                    "user_id", post.get("user_id").getAsInt()));
        }
        return out;
    }

    /** An absolute URL for a media path kept relative in the data ("" stays ""). */
    static String url(Request r, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : r.url(path);
    }
}
