// Part of the backend stand-in (see ShopServer): one parsed HTTP request.
package com.jalretec.seller.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Request {
    final Map<String, String> pathParams = new HashMap<>();
    final Map<String, String> query = new HashMap<>();
    final String rawQuery;
    final byte[] body;
    final String contentType;
    final String host;
    JsonObject user;
    private JsonObject json;

    /** One part of a multipart/form-data body. */
    static final class Part {
        final String name;
        final String filename;
        final byte[] data;

        Part(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }
    }

    Request(HttpExchange exchange, byte[] body) {
        this.body = body;
        this.rawQuery = exchange.getRequestURI().getRawQuery();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        this.contentType = type == null ? "" : type;
        String hostHeader = exchange.getRequestHeaders().getFirst("Host");
        this.host = hostHeader == null ? "127.0.0.1" : hostHeader;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(decode(key), decode(value));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The JSON body as an object ({} when there is none). */
    JsonObject json() {
        if (json == null) {
            String text = ShopServer.utf8(body).trim();
            JsonElement e = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text);
            json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        return json;
    }

    /** A body field as text, "" when absent or null. */
    String field(String name) {
        return ShopServer.text(json().get(name));
    }

    /** A body field that must be present and not blank. */
    String required(String name, String message) {
        String value = field(name).trim();
        if (value.isEmpty()) {
            throw new Reply.Failure(400, message);
        }
        return value;
    }

    String query(String name, String fallback) {
        String value = query.get(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    int queryInt(String name, int fallback) {
        try {
            return Integer.parseInt(query(name, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    int pathInt(String name) {
        try {
            return Integer.parseInt(pathParams.get(name));
        } catch (NumberFormatException e) {
            throw new Reply.Failure(400, "参数错误: " + name);
        }
    }

    /** An absolute URL on this server, as the app reaches it. */
    String url(String path) {
        return "http://" + host + "/" + path;
    }

    int userId() {
        return user.get("id").getAsInt();
    }

    /** The parts of a multipart/form-data body. */
    List<Part> parts() {
        List<Part> parts = new ArrayList<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        byte[] boundary = ("--" + contentType.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, headerEnd);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = new byte[Math.max(0, next - 2 - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            parts.add(new Part(attribute(headers, "name"), attribute(headers, "filename"), data));
            pos = next;
        }
        return parts;
    }

    private static String attribute(String headers, String name) {
        int i = headers.indexOf(name + "=\"");
        if (i < 0) {
            return "";
        }
        int from = i + name.length() + 2;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
