/*
 * Replacement for the app's own API server (https://api.photoprint.example), the object storage
 * its upload stages point at and the two Instagram hosts it calls: a small server on the JDK's
 * HttpServer that answers every endpoint of data/network/service/* with the JSON names of the
 * app's models. It listens on 127.0.0.1 only and keeps its state in memory; the catalogue comes
 * from stubs/server/catalogue.json. It charges nothing: cash on delivery is placed as paid (the
 * money is collected on delivery); any other order is marked paid only by a test's own call to
 * markPaid, and a placed order is shipped only by a test's call to ship.
 *
 * Start: ApiServer.start(port) (0 = a free port), or main [port] (see README). Point the app at it
 * with -Dgarrorix.api.url=<url()>, -Dgarrorix.instagram.api.url=<url()>instagram/graph/ and
 * -Dgarrorix.instagram.auth.url=<url()>instagram/oauth/.
 */
package com.garrorix.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    final String base;
    final Catalog catalog;
    final Accounts accounts;
    final Uploads uploads;
    final Orders orders;
    final Instagram instagram;

    private ApiServer(int port, Path dataDir) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        catalog = new Catalog(this, dataDir);
        accounts = new Accounts(this);
        uploads = new Uploads(this);
        orders = new Orders(this);
        instagram = new Instagram(this);
        http.createContext("/", this::dispatch);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 takes a free one) with the catalogue in stubs/server. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port, Paths.get(System.getProperty("garrorix.server.data", "stubs/server")));
    }

    /** The address to give the app as garrorix.api.url, ending in a slash. */
    public String url() {
        return base + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Test-only: the payment provider's confirmation, which this server never makes by itself. */
    public void markPaid(int orderId) {
        synchronized (this) {
            orders.markPaid(orderId);
        }
    }

    /** Test-only: the shop's dispatch of a placed order (a parcel code, its tracking page, a notification). */
    public void ship(int orderId) {
        synchronized (this) {
            orders.ship(orderId);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("garrorix.server.port", 8080);
        ApiServer server = start(port);
        System.out.println("API server at " + server.url() + " (Instagram: " + server.url() + "instagram/graph/, "
                + server.url() + "instagram/oauth/); Ctrl+C stops it");
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Call c = new Call(exchange);
        try {
            synchronized (this) {
                if (!(accounts.handle(c) || catalog.handle(c) || orders.handle(c) || uploads.handle(c) || instagram.handle(c))) {
                    c.send(404, "text/plain", "No such endpoint: " + c.method + " " + exchange.getRequestURI());
                }
            }
        } catch (Unauthorized e) {
            // The app's ErrorResponseInterceptor turns any body holding the word "Error" into a 400,
            // so a 401 carries plain text, which the app shows as the message.
            c.send(401, "text/plain", "Please sign in again");
        } catch (Failure e) {
            JsonObject error = new JsonObject();
            error.addProperty("Code", String.valueOf(e.type));
            error.addProperty("Message", e.getMessage());
            error.addProperty("Type", e.type);
            JsonArray list = new JsonArray();
            list.add(error);
            JsonObject inner = new JsonObject();
            inner.add("Errors", list);
            JsonObject body = new JsonObject();
            body.add("Errors", inner);
            c.send(400, "application/json; charset=utf-8", GSON.toJson(body));
        } catch (RuntimeException e) {
            c.send(500, "text/plain", "Server fault: " + e);
        } finally {
            exchange.close();
        }
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** A request refused in the app's error shape; type is the ServerErrorType number (its ordinal + 1). */
    static final class Failure extends RuntimeException {
        static final int EMAIL_OR_PASSWORD = 4, SIGNIN_VALIDATION = 5, USER_IS_EXIST = 8, WRONG_EMAIL_FORGOT_PASSWORD = 9,
                USER_FB_NOT_FOUND = 11, UPLOAD_NOT_FOUND = 13, WRONG_OBJECT_ACCESS = 14, OBJECT_NOT_FOUND = 17,
                ORDER_CREATE_FAILED = 18, NOT_VALID_ADDRESS = 19, ORDER_WAS_PAID = 20, ORDER_IS_NOT_UPLOADED = 23,
                WRONG_BIRTHDATE = 24, UPLOAD_ALREADY_UPLOADED = 27, COD_NOT_ALLOWED = 28, PAYPAL_NOT_ALLOWED = 30,
                KNET_NOT_ALLOWED = 31, CYBERSOURCE_NOT_ALLOWED = 32, COUPON_TEMPLATE_NOT_FOUND = 34, USER_IS_NOT_ANON = 35,
                MODEL = 37, LIQPAY_NOT_ALLOWED = 41, PRODUCT_NOT_AVAILABLE = 42, YOU_TOO_YOUNG = 44, COUPON_EXPIRED = 47,
                GIFT_WRAP_NOT_AVAILABLE = 48, CHECKOUT_NOT_ALLOWED = 49, CARD_IS_NOT_ALLOWED = 50, WRONG_ORDER_ITEM_ID = 60;
        final int type;

        Failure(int type, String message) {
            super(message);
            this.type = type;
        }
    }

    static final class Unauthorized extends RuntimeException {
    }

    /** One request: its method, decoded path segments, query, body and the answer helpers. */
    static final class Call {
        final HttpExchange ex;
        final String method;
        final String[] segs;
        final Map<String, String> query;
        private byte[] body;
        String[] args = new String[0];

        Call(HttpExchange ex) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            String[] parts = raw.isEmpty() ? new String[0] : raw.split("/+");
            for (int i = 0; i < parts.length; i++) parts[i] = decode(parts[i].replace("+", "%2B"));
            this.segs = parts;
            this.query = parseForm(ex.getRequestURI().getRawQuery());
        }

        /** True when method and path match; each "*" segment is kept in args. */
        boolean is(String m, String pattern) {
            String[] p = pattern.split("/");
            if (!m.equals(method) || p.length != segs.length) return false;
            String[] found = new String[p.length];
            int n = 0;
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) found[n++] = segs[i];
                else if (!p[i].equals(segs[i])) return false;
            }
            args = java.util.Arrays.copyOf(found, n);
            return true;
        }

        int intArg(int i) {
            try {
                return Integer.parseInt(args[i]);
            } catch (NumberFormatException e) {
                throw new Failure(Failure.MODEL, "Not a number: " + args[i]);
            }
        }

        byte[] body() {
            if (body == null) {
                try {
                    body = ex.getRequestBody().readAllBytes();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            return body;
        }

        Map<String, String> form() {
            return parseForm(new String(body(), StandardCharsets.UTF_8));
        }

        JsonObject json() {
            JsonElement e = jsonElement();
            if (!e.isJsonObject()) throw new Failure(Failure.MODEL, "A JSON object is expected");
            return e.getAsJsonObject();
        }

        JsonElement jsonElement() {
            try {
                JsonElement e = JsonParser.parseString(new String(body(), StandardCharsets.UTF_8));
                if (e == null || e.isJsonNull()) throw new Failure(Failure.MODEL, "The request has no body");
                return e;
            } catch (com.google.gson.JsonParseException e) {
                throw new Failure(Failure.MODEL, "The body is not JSON");
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        void json(Object answer) {
            send(200, "application/json; charset=utf-8", GSON.toJson(answer));
        }

        void send(int status, String type, String text) {
            send(status, type, text.getBytes(StandardCharsets.UTF_8));
        }

        void send(int status, String type, byte[] bytes) {
            try {
                ex.getResponseHeaders().set("Content-Type", type);
                ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            } catch (IOException e) {
                // the client went away; nothing to answer
            }
        }

        void redirect(String location) {
            ex.getResponseHeaders().set("Location", location);
            send(302, "text/plain", new byte[0]);
        }

        static Map<String, String> parseForm(String text) {
            Map<String, String> map = new HashMap<>();
            if (text == null || text.isEmpty()) return map;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                else if (!pair.isEmpty()) map.put(decode(pair), "");
            }
            return map;
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    static String readText(Path path) throws IOException {
        return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
    }
}
