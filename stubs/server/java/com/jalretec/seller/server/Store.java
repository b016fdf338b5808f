// Part of the backend stand-in (see ShopServer): the in-memory data, seeded from data/seed.json,
// plus login tokens (signed JWTs) and verification codes.
package com.jalretec.seller.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    private static final long TOKEN_SECONDS = 7 * 24 * 3600;
    private static final long CODE_MILLIS = 30 * 60 * 1000;

    private final JsonObject data;
    private final byte[] secret = new byte[32];
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String[]> codes = new HashMap<>();
    final Im im = new Im();
    /** Uploaded file bytes by image id. */
    final Map<Integer, byte[]> files = new HashMap<>();

    private Store(JsonObject data) {
        this.data = data;
        random.nextBytes(secret);
    }

    static Store seeded() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(reader).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read server/seed.json", e);
        }
    }

    /** Merges the tables of another data file (data/NAME) into the seeded data. */
    synchronized void load(String name) {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/server/" + name), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(reader).getAsJsonObject().entrySet()) {
                data.add(e.getKey(), e.getValue());
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read server/" + name, e);
        }
    }

    /* ---------- tables ---------- */

    synchronized JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    synchronized List<JsonObject> rows(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(name)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    public synchronized JsonObject row(String name, int id) {
        for (JsonObject row : rows(name)) {
            if (row.get("id").getAsInt() == id) {
                return row;
            }
        }
        return null;
    }

    /** A row that must exist. */
    JsonObject existing(String name, int id, String message) {
        JsonObject row = row(name, id);
        if (row == null) {
            throw new Reply.Failure(404, message);
        }
        return row;
    }

    public synchronized JsonObject insert(String name, JsonObject row) {
        int max = 0;
        for (JsonObject r : rows(name)) {
            max = Math.max(max, r.get("id").getAsInt());
        }
        row.addProperty("id", max + 1);
        table(name).add(row);
        return row;
    }

    synchronized void delete(String name, int id) {
        JsonArray rows = table(name);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                rows.remove(i);
            }
        }
    }

    /** A seeded single object, e.g. "app". */
    public synchronized JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    /* ---------- accounts and tokens ---------- */

    synchronized JsonObject userByName(String username) {
        for (JsonObject user : rows("users")) {
            if (username.equals(ShopServer.text(user.get("username"))) || username.equals(ShopServer.text(user.get("mobile")))) {
                return user;
            }
        }
        return null;
    }

    String issueToken(JsonObject user) {
        long exp = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        String header = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64(ShopServer.obj("user_id", user.get("id").getAsInt(), "ver", tokenVersion(user), "exp", exp)
                .toString().getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + "." + b64(sign(header + "." + payload));
    }

    /** The account of an "Authorization: JWT <token>" header, or null when the token is absent, forged, expired or revoked. */
    JsonObject userForToken(String authorization) {
        if (authorization == null || !authorization.startsWith("JWT ")) {
            return null;
        }
        String[] parts = authorization.substring(4).trim().split("\\.");
        if (parts.length != 3 || !MessageDigest.isEqual(b64(sign(parts[0] + "." + parts[1])).getBytes(StandardCharsets.UTF_8),
                parts[2].getBytes(StandardCharsets.UTF_8))) {
            return null;
        }
        JsonObject payload = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (payload.get("exp").getAsLong() < System.currentTimeMillis() / 1000) {
            return null;
        }
        JsonObject user = row("users", payload.get("user_id").getAsInt());
        return user != null && payload.get("ver").getAsInt() == tokenVersion(user) ? user : null;
    }

    /** Every token issued so far for the account stops working. */
    synchronized void revokeTokens(JsonObject user) {
        user.addProperty("token_version", tokenVersion(user) + 1);
    }

    private static int tokenVersion(JsonObject user) {
        return user.has("token_version") ? user.get("token_version").getAsInt() : 0;
    }

    private byte[] sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /* ---------- verification codes, "sent" by printing them as a text-message gateway would ---------- */

    synchronized String newCode(String purpose, String target) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + ":" + target, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_MILLIS)});
        ShopServer.log("[sms] code for " + target + " (" + purpose + "): " + code);
        return code;
    }

    /** Checks and uses up a code; throws a 400 failure when it is wrong or expired. */
    synchronized void useCode(String purpose, String target, String code) {
        String[] entry = codes.get(purpose + ":" + target);
        if (entry == null || !entry[0].equals(code) || Long.parseLong(entry[1]) < System.currentTimeMillis()) {
            throw new Reply.Failure(400, "验证码错误或已过期");
        }
        codes.remove(purpose + ":" + target);
    }

    /** The last code sent to a target, for a person reading the log or a test. */
    public synchronized String lastCode(String purpose, String target) {
        String[] entry = codes.get(purpose + ":" + target);
        return entry == null ? null : entry[0];
    }
}
