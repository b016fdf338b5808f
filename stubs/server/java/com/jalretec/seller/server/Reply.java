// Part of the backend stand-in (see ShopServer): an HTTP reply in the shapes the app reads,
// {"status":200,"message":[],"date":..,"data":..} and {"status":4xx,"message":[{"errors":".."}]}.
package com.jalretec.seller.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

class Reply {
    final int httpCode;
    final String contentType;
    final byte[] body;

    /** Thrown by a handler to answer with an error status and message. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private Reply(int httpCode, String contentType, byte[] body) {
        this.httpCode = httpCode;
        this.contentType = contentType;
        this.body = body;
    }

    static Reply json(JsonElement json) {
        return new Reply(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A JSON body under another HTTP code, for a client that reads the code (the Qiniu SDK). */
    static Reply json(int httpCode, JsonElement json) {
        return new Reply(httpCode, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Reply ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.add("message", new JsonArray());
        o.addProperty("date", System.currentTimeMillis());
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return json(o);
    }

    static Reply ok() {
        return ok(new JsonObject());
    }

    static Reply error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errors", message);
        JsonArray messages = new JsonArray();
        messages.add(error);
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.add("message", messages);
        o.addProperty("date", System.currentTimeMillis());
        return json(o);
    }

    static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    static Reply notFound() {
        return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }
}
