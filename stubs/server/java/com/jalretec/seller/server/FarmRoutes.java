// Part of the backend stand-in (see ShopServer): farms and farm posts, comments, uploads.
package com.jalretec.seller.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

        // A post's comments, newest first, a page at a time.
        server.secured("GET", "api/farm-news/comments", r -> {
            int post = r.queryInt("farm_new", -1);
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject comment : store.rows("farm_news_comments")) {
                if (comment.get("farm_new").getAsInt() == post) {
                    comments.add(0, comment);
                }
            }
            int size = Math.max(1, r.queryInt("page_size", 10));
            int page = Math.max(1, r.queryInt("page", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(page * size, comments.size()); i++) {
                list.add(comments.get(i).deepCopy());
            }
            return Reply.ok(ShopServer.obj("list", list, "page", page, "page_size", size, "total", comments.size()));
        });

        // A comment on a post, or a reply to one of its comments (reply = that comment's id).
        server.secured("POST", "api/farm-news/comments", r -> {
            String content = r.required("content", "评论内容不能为空");
            JsonObject post = store.existing("farm_news", Integer.parseInt(r.required("farm_new", "动态不存在")), "动态不存在");
            String replyName = "";
            if (!r.field("reply").isEmpty()) {
                replyName = store.existing("farm_news_comments", Integer.parseInt(r.field("reply")), "回复的评论不存在").get("username").getAsString();
            }
            JsonObject comment = store.insert("farm_news_comments", ShopServer.obj("farm_new", post.get("id").getAsInt(),
                    "userId", r.userId(), "username", ShopServer.text(r.user.get("name")), "avatar", url(r, ShopServer.text(r.user.get("avatar"))),
                    "content", content, "create", now(), "reply_name", replyName));
            return Reply.ok(comment.deepCopy());
        });

        // The goods linked to a post.
        server.secured("GET", "api/farm-news/{id}/goods", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : own(store, r).getAsJsonArray("goods")) {
                JsonObject goods = store.row("goods", id.getAsInt());
                if (goods != null) {
                    JsonObject out = goods.deepCopy();
                    out.addProperty("farm", goods.get("farm_id").getAsInt());
                    out.addProperty("characterImage", url(r, ShopServer.text(goods.get("characterImage"))));
                    list.add(out);
                }
            }
            return Reply.ok(ShopServer.obj("list", list));
        });

        // Deleting a post takes its comments with it.
        server.secured("DELETE", "api/farm-news/{id}", r -> {
            JsonObject post = own(store, r);
            synchronized (store) {
                store.delete("farm_news", post.get("id").getAsInt());
                for (JsonObject comment : store.rows("farm_news_comments")) {
                    if (comment.get("farm_new").getAsInt() == post.get("id").getAsInt()) {
                        store.delete("farm_news_comments", comment.get("id").getAsInt());
                    }
                }
            }
            return Reply.ok();
        });
    }

    /** The post of the path's id, which must be the seller's own. */
    private static JsonObject own(Store store, Request r) {
        JsonObject post = store.existing("farm_news", r.pathInt("id"), "动态不存在");
        if (post.get("user_id").getAsInt() != r.userId()) {
            throw new Reply.Failure(403, "不能操作他人的动态");
        }
        return post;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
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
