// Stand-in for the two shop backends (domains JAVA and PAYTON) and the IM server, which can't be had here.
// A small HTTP server on the JDK's own HttpServer: it answers the paths of Api/NormalApi (and the IM
// stand-in's nim/* paths) from in-memory state seeded from data/seed.json.
package com.jalretec.seller.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ShopServer {
    static final Gson GSON = new Gson();

    final Store store;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }
    }

    public ShopServer(int port) throws IOException {
        store = Store.seeded();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        AccountRoutes.register(this);
        AppRoutes.register(this);
        MediaRoutes.register(this);
        ImRoutes.register(this);
        OrderRoutes.register(this);
        GoodsRoutes.register(this);
        FarmRoutes.register(this);
        AddressRoutes.register(this);
        AfterSaleRoutes.register(this);
        NoticeRoutes.register(this);
    }

    /** A route anyone may call. */
    void open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    /** A route that needs the JWT of a logged-in account. */
    void secured(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    public ShopServer start() {
        http.start();
        log("listening on " + baseUrl());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    static void log(String line) {
        System.out.println("[shop-server] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Reply.Failure failure) {
            reply = Reply.error(failure.status, failure.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "服务器错误: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.httpCode, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String[] parts = path.split("/");
        byte[] body = readAll(exchange.getRequestBody());
        for (Route route : routes) {
            if (!route.method.equals(exchange.getRequestMethod()) || route.parts.length != parts.length) {
                continue;
            }
            Request request = new Request(exchange, body);
            if (!matches(route.parts, parts, request.pathParams)) {
                continue;
            }
            log(exchange.getRequestMethod() + " /" + path + (request.rawQuery == null ? "" : "?" + request.rawQuery));
            if (route.auth) {
                request.user = store.userForToken(exchange.getRequestHeaders().getFirst("Authorization"));
                if (request.user == null) {
                    return Reply.error(401, "登录已失效,请重新登录");
                }
            }
            return route.handler.handle(request);
        }
        log(exchange.getRequestMethod() + " /" + path + " -> 404");
        return Reply.notFound();
    }

    private static boolean matches(String[] pattern, String[] parts, Map<String, String> params) {
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) {
                params.put(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
            } else if (!pattern[i].equals(parts[i])) {
                return false;
            }
        }
        return true;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        }
        return o;
    }

    static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Starts the server: port from the first argument or -Dserver.port (default 8090). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8090);
        new ShopServer(port).start();
        Thread.currentThread().join();
    }

    static String utf8(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
