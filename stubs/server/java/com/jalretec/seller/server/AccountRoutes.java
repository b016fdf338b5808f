// Part of the backend stand-in (see ShopServer): accounts of sellers (role 2) — log in and out,
// register, verification codes, password, phone, e-mail, profile, avatar, and IM registration.
package com.jalretec.seller.server;

import com.google.gson.JsonObject;

import java.util.List;

class AccountRoutes {
    private static final String MOBILE = "1[3-9]\\d{9}";

    static void register(ShopServer server) {
        Store store = server.store;

        server.open("POST", "api/login", r -> {
            JsonObject user = store.userByName(r.required("username", "请输入账号"));
            if (user == null || !user.get("password").getAsString().equals(r.field("password"))
                    || user.get("role").getAsInt() != Integer.parseInt(r.field("role").isEmpty() ? "2" : r.field("role"))) {
                return Reply.error(400, "账号或密码错误");
            }
            return Reply.ok(ShopServer.obj("token", store.issueToken(user)));
        });
        server.secured("DELETE", "api/token", r -> {
            store.revokeTokens(r.user);
            return Reply.ok();
        });

        server.open("POST", "api/codes/register", r -> {
            String mobile = mobile(r);
            if (store.userByName(mobile) != null) {
                return Reply.error(400, "该手机号已注册");
            }
            store.newCode("register", mobile);
            return Reply.ok();
        });
        server.open("POST", "api/codes", r -> {
            String mobile = mobile(r);
            if (store.userByName(mobile) == null) {
                return Reply.error(400, "该手机号未注册");
            }
            store.newCode("reset", mobile);
            return Reply.ok();
        });
        server.secured("POST", "api/codes/email", r -> {
            String email = r.required("email", "请输入邮箱");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Reply.error(400, "邮箱格式不正确");
            }
            store.newCode("email", email);
            return Reply.ok();
        });

        server.open("POST", "api/users", r -> {
            String username = r.required("username", "请输入手机号");
            store.useCode("register", username, r.field("code"));
            JsonObject user = ShopServer.obj("username", username, "mobile", username, "password", password(r.field("password")),
                    "role", 2, "name", username, "realName", "", "email", "", "avatar", "", "sex", 0, "auth_status", 0);
            store.insert("users", user);
            return Reply.ok(ShopServer.obj("id", user.get("id").getAsInt()));
        });
        server.open("PATCH", "api/users/password", r -> {
            String mobile = mobile(r);
            JsonObject user = store.userByName(mobile);
            if (user == null) {
                return Reply.error(400, "该手机号未注册");
            }
            store.useCode("reset", mobile, r.field("code"));
            user.addProperty("password", password(r.field("password")));
            return Reply.ok();
        });

        server.secured("GET", "api/users", r -> Reply.ok(ShopServer.obj("id", r.userId(), "username", ShopServer.text(r.user.get("username")),
                "name", ShopServer.text(r.user.get("name")), "avatar", ShopServer.text(r.user.get("avatar")),
                "mobile", ShopServer.text(r.user.get("mobile")))));
        server.secured("GET", "api/users/detail", r -> Reply.ok(detail(r.user)));
        server.secured("PATCH", "api/users", r -> {
            if (r.json().has("password")) {
                if (!r.user.get("password").getAsString().equals(r.field("old_password"))) {
                    return Reply.error(400, "原密码错误");
                }
                r.user.addProperty("password", password(r.field("password")));
            }
            if (r.json().has("avatar")) {
                JsonObject image = store.existing("images", Integer.parseInt(r.field("avatar")), "图片不存在");
                r.user.addProperty("avatar", r.url("media/" + image.get("id").getAsInt()));
            }
            return Reply.ok(ShopServer.obj("avatar", ShopServer.text(r.user.get("avatar"))));
        });
        server.secured("PATCH", "api/users/mobile", r -> {
            String mobile = mobile(r);
            if (store.userByName(mobile) != null) {
                return Reply.error(400, "该手机号已注册");
            }
            store.useCode("register", mobile, r.field("code"));
            r.user.addProperty("mobile", mobile);
            r.user.addProperty("username", mobile);
            return Reply.ok();
        });
        server.secured("PATCH", "api/users/email", r -> {
            String email = r.required("email", "请输入邮箱");
            store.useCode("email", email, r.field("code"));
            r.user.addProperty("email", email);
            return Reply.ok();
        });
        server.secured("POST", "api/users/avatar", r -> {
            List<Request.Part> parts = r.parts();
            if (parts.isEmpty() || parts.get(0).data.length == 0) {
                return Reply.error(400, "请选择图片");
            }
            JsonObject image = MediaRoutes.save(store, parts.get(0));
            return Reply.ok(ShopServer.obj("id", image.get("id").getAsInt(), "url", r.url("media/" + image.get("id").getAsInt())));
        });

        server.secured("POST", "api/im/users", r -> {
            if (!r.field("username").equals(ShopServer.text(r.user.get("username")))) {
                return Reply.error(400, "账号不匹配");
            }
            String accid = "seller_" + r.userId();
            return Reply.ok(ShopServer.obj("accid", accid, "token", store.im.register(accid)));
        });
    }

    private static String mobile(Request r) {
        String mobile = r.required("mobile", "请输入手机号");
        if (!mobile.matches(MOBILE)) {
            throw new Reply.Failure(400, "手机号格式不正确");
        }
        return mobile;
    }

    private static String password(String password) {
        if (!password.matches("(?=.*\\d)(?=.*[A-Za-z])[0-9A-Za-z]{6,20}")) {
            throw new Reply.Failure(400, "密码必须是6-20位数字+字母组合");
        }
        return password;
    }

    /** The profile in its three blocks: personal, association, company. */
    private static JsonObject detail(JsonObject user) {
        JsonObject farmer = new JsonObject();
        for (String key : new String[]{"id", "realName", "name", "email", "sex", "avatar", "mobile", "birthday", "role", "identityCard",
                "address", "addressDetail", "identityCardFront", "identityCardReverse", "auth_status"}) {
            if (user.has(key)) {
                farmer.add(key, user.get(key));
            }
        }
        JsonObject data = new JsonObject();
        data.add("farmerDetail", farmer);
        data.add("farmerAssociation", user.has("association") ? user.get("association") : new JsonObject());
        data.add("farmerCompanyDetail", user.has("company") ? user.get("company") : new JsonObject());
        return data;
    }
}
