// Part of the backend stand-in (see ShopServer): farms and farm posts, comments, uploads.
package com.jalretec.seller.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class FarmRoutes {
    private static final String QINIU_ACCESS_KEY = "stand-in";
    private static final String QINIU_BUCKET = "farm-media";

    static void register(ShopServer server) {
        Store store = server.store;
        byte[] qiniuSecret = new byte[32];
        new SecureRandom().nextBytes(qiniuSecret);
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

        // A farm's goods for linking to a post, a page at a time (status filters when given).
        server.secured("GET", "api/goods", r -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject row : store.rows("goods")) {
                if (row.get("user_id").getAsInt() == r.userId() && row.get("farm_id").getAsInt() == r.queryInt("farm", -1)
                        && (r.query("status", "").isEmpty() || r.query("status", "").equals(row.get("status").getAsString()))) {
                    goods.add(row);
                }
            }
            int size = Math.max(1, r.queryInt("page_size", 10));
            int page = Math.max(1, r.queryInt("page", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(page * size, goods.size()); i++) {
                JsonObject row = goods.get(i);
                list.add(ShopServer.obj("id", row.get("id").getAsInt(), "name", row.get("name").getAsString(),
                        "characterImage", url(r, ShopServer.text(row.get("characterImage"))), "shop_price", row.get("shop_price").getAsDouble(),
                        "inventory_nums", row.get("inventory_nums").getAsInt(), "saleNums", row.get("saleNums").getAsInt(),
                        "status", row.get("status").getAsInt()));
            }
            return Reply.ok(ShopServer.obj("list", list, "page", page, "page_size", size, "total", goods.size()));
        });

        // Image upload: every "images" part is stored and served at media/{id}.
        server.secured("POST", "api/images", r -> {
            JsonArray images = new JsonArray();
            for (Request.Part part : r.parts()) {
                if (part.name.equals("images") && part.data.length > 0) {
                    JsonObject image = MediaRoutes.save(store, part);
                    images.add(ShopServer.obj("id", image.get("id").getAsInt(), "url", r.url("media/" + image.get("id").getAsInt())));
                }
            }
            if (images.size() == 0) {
                throw new Reply.Failure(400, "请选择图片");
            }
            return Reply.ok(images);
        });

        // An upload token for the Qiniu-style upload below: "access key:signature:policy".
        server.secured("GET", "api/qiniu/token", r -> {
            String policy = base64(ShopServer.obj("scope", QINIU_BUCKET, "deadline", System.currentTimeMillis() / 1000 + 3600).toString().getBytes(StandardCharsets.UTF_8));
            return Reply.ok(ShopServer.obj("token", QINIU_ACCESS_KEY + ":" + base64(sign(qiniuSecret, policy)) + ":" + policy));
        });

        // The Qiniu form upload (the SDK posts token, key and file to its zone's up host, this
        // server when the app's qiniu.zone setting points here): the token is checked, the file
        // kept under its key, and Qiniu's answer {key, hash} given.
        server.open("POST", "", r -> {
            Map<String, Request.Part> parts = new HashMap<>();
            for (Request.Part part : r.parts()) {
                parts.put(part.name, part);
            }
            String[] token = parts.containsKey("token") ? ShopServer.utf8(parts.get("token").data).split(":") : new String[0];
            if (token.length != 3 || !token[0].equals(QINIU_ACCESS_KEY)
                    || !MessageDigest.isEqual(base64(sign(qiniuSecret, token[2])).getBytes(StandardCharsets.UTF_8), token[1].getBytes(StandardCharsets.UTF_8))
                    || new JsonParser().parse(new String(Base64.getUrlDecoder().decode(token[2]), StandardCharsets.UTF_8))
                            .getAsJsonObject().get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
                return Reply.json(401, ShopServer.obj("error", "bad token"));
            }
            if (!parts.containsKey("file") || !parts.containsKey("key")) {
                return Reply.json(400, ShopServer.obj("error", "file or key is missing"));
            }
            String key = ShopServer.utf8(parts.get("key").data);
            // The file is saved under its key even when that key is already stored. Qiniu, given a
            // policy whose scope names only the bucket (as the token issued here does), refuses to
            // overwrite an existing key with different content.
            JsonObject stored = MediaRoutes.save(store, new Request.Part("file", key, parts.get("file").data));
            stored.addProperty("key", key);
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(parts.get("file").data);
            // The hash is always built the single-block way, 0x16 followed by the SHA-1 of the
            // whole file, whatever its size. Qiniu's etag uses that form only for files up to 4
            // MB. For larger files it takes 0x96 followed by the SHA-1 of the joined SHA-1s of
            // each 4 MB block, so a big upload gets a different hash here than Qiniu would give.
            byte[] etag = new byte[21];
            etag[0] = 0x16;
            System.arraycopy(sha1, 0, etag, 1, 20);
            return Reply.json(ShopServer.obj("key", key, "hash", base64(etag)));
        });

        // Publishing a post: photos by their uploaded image ids, or a video by its Qiniu key.
        server.secured("POST", "api/farm-news", r -> {
            String content = r.required("content", "请填写动态内容");
            JsonObject farm = store.existing("farms", Integer.parseInt(r.required("farm", "请选择农场")), "农场不存在");
            if (farm.get("user_id").getAsInt() != r.userId()) {
                throw new Reply.Failure(403, "不能发布到他人的农场");
            }
            JsonArray images = new JsonArray();
            JsonObject video = null;
            if (r.json().has("qiniuKey")) {
                JsonObject file = null;
                for (JsonObject image : store.rows("images")) {
                    if (r.field("qiniuKey").equals(ShopServer.text(image.get("key")))) {
                        file = image;
                    }
                }
                if (file == null) {
                    throw new Reply.Failure(400, "视频未上传");
                }
                // Qiniu would cut a cover from the video; the stand-in uses the seeded cover.
                video = ShopServer.obj("file", "media/" + file.get("id").getAsInt(), "thumbnail", "media/907",
                        "name", r.field("qiniuKey").substring(r.field("qiniuKey").lastIndexOf('/') + 1), "size", file.get("size").getAsInt());
            } else if (r.json().has("images")) {
                for (JsonElement id : r.json().getAsJsonArray("images")) {
                    images.add("media/" + store.existing("images", id.getAsInt(), "图片不存在").get("id").getAsInt());
                }
            }
            if (images.size() == 0 && video == null) {
                throw new Reply.Failure(400, "请至少上传一张图片或一个视频");
            }
            JsonArray goods = new JsonArray();
            for (String id : r.field("ids").split(",")) {
                if (!id.trim().isEmpty()) {
                    goods.add(store.existing("goods", Integer.parseInt(id.trim()), "商品不存在").get("id").getAsInt());
                }
            }
            JsonObject post = ShopServer.obj("user_id", r.userId(), "farm", farm.get("id").getAsInt(), "type", video == null ? 1 : 2,
                    "content", content, "create", now(), "praise", 0, "images", images, "goods", goods);
            if (video != null) {
                post.add("video", video);
            }
            return Reply.ok(post(store, r, store.insert("farm_news", post)));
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

    private static byte[] sign(byte[] secret, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret, "HmacSHA1"));
        return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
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
