// The stub server: stands in for the app's own servers, which can't be reached here. It answers
// the calls the app makes from what it has been sent (users, cheat sheets, tags, leagues, mocks,
// live drafts) and from the data file it ships, computing rankings, drafts and grades.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Entry point: {@link #start(int)} starts a server on 127.0.0.1 and returns its base URL, to be
 * given to the app as the system property {@code draftwizard.server}. Requests are routed by
 * their first path segment (the app's host: p1, partners, draftwizard, secure, api, dw, help, mud)
 * and then by the rest of the path; {@code /socket.io/} is the live draft room.
 */
public final class StubServer {

    /** An incoming call: its host segment, the rest of its path, and its parameters. */
    static final class Call {
        String method;
        String host;
        String path;
        String base;
        final Map<String, String> params = new LinkedHashMap<>();
        JsonElement body;

        String get(String name) {
            return params.get(name);
        }

        String get(String name, String fallback) {
            String v = params.get(name);
            return v == null ? fallback : v;
        }

        int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    /** An answer: a status, a content type and a body. */
    static final class Reply {
        final int status;
        final String contentType;
        final String body;

        Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(JsonElement json) {
            return new Reply(200, "application/json; charset=utf-8", json.toString());
        }

        static Reply error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("error", message);
            o.addProperty("message", message);
            return new Reply(status, "application/json; charset=utf-8", o.toString());
        }
    }

    private static final Map<String, StubServer> running = new LinkedHashMap<>();

    final Data data;
    final State state = new State();
    final Routes routes;
    final SocketIo socketIo;
    private final HttpServer http;
    private final ExecutorService executor;
    private final ScheduledExecutorService ticker;
    private final String baseUrl;

    private StubServer(int port) throws IOException {
        data = Data.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        socketIo = new SocketIo(this);
        routes = new Routes(this);
        http.createContext("/", this::handle);
        http.start();
        ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stub-server-clock");
            t.setDaemon(true);
            return t;
        });
        // live drafts move on by themselves: starts, robot picks and expired clocks
        ticker.scheduleWithFixedDelay(() -> {
            try {
                routes.drafts.tick();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    /** Starts a server on 127.0.0.1 at the given port (0: a free one) and returns its base URL. */
    public static synchronized String start(int port) {
        try {
            StubServer server = new StubServer(port);
            running.put(server.baseUrl, server);
            return server.baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    /** Stops the server started at this base URL. */
    public static synchronized void stop(String baseUrl) {
        StubServer server = running.remove(baseUrl);
        if (server != null) {
            server.socketIo.close();
            server.http.stop(0);
            server.executor.shutdownNow();
            server.ticker.shutdownNow();
        }
    }

    /**
     * For tests of paid paths only: gives a user of the server at this base URL the products named
     * (e.g. "sub-pro"), as a purchase would. Nothing the app sends can do this: purchases made
     * through the app always answer unpaid.
     */
    public static synchronized void grant(String baseUrl, String apiKey, String... products) {
        StubServer server = server(baseUrl);
        synchronized (server.state) {
            State.User u = user(server, apiKey);
            for (String p : products) {
                if (!u.products.contains(p)) {
                    u.products.add(p);
                }
            }
        }
    }

    /** For tests only: sets the status of a user of the server at this base URL (e.g. "admin"). */
    public static synchronized void setStatus(String baseUrl, String apiKey, String status) {
        StubServer server = server(baseUrl);
        synchronized (server.state) {
            user(server, apiKey).status = status;
        }
    }

    /** For tests only: offers a user of the server at this base URL a free premium-mocks trial of so many days. */
    public static synchronized void offerTrial(String baseUrl, String apiKey, int days) {
        StubServer server = server(baseUrl);
        synchronized (server.state) {
            user(server, apiKey).trialDays = days;
        }
    }

    /** For tests only: drops every live-room connection of the server at this base URL, as a lost network does. */
    public static synchronized void dropRoomConnections(String baseUrl) {
        server(baseUrl).socketIo.close();
    }

    /** For tests only: how many clients are connected to that live room of the server at this base URL. */
    public static synchronized int roomConnections(String baseUrl, String room) {
        return server(baseUrl).socketIo.connectedIn(room);
    }

    private static StubServer server(String baseUrl) {
        StubServer server = running.get(baseUrl);
        if (server == null) {
            throw new IllegalArgumentException("no stub server at " + baseUrl);
        }
        return server;
    }

    private static State.User user(StubServer server, String apiKey) {
        State.User u = server.state.findByKey(apiKey);
        if (u == null) {
            throw new IllegalArgumentException("no user with that API key");
        }
        return u;
    }

    /** Starts a server (port from the first argument, default 8080) and runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String base = start(port);
        System.out.println("stub server at " + base);
        System.out.println("-Ddraftwizard.server=" + base);
        Thread.currentThread().join();
    }

    String baseUrl() {
        return baseUrl;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String raw = ex.getRequestURI().getRawPath();
            if (raw.startsWith("/socket.io")) {
                socketIo.handle(ex);
                return;
            }
            Call call = parse(ex);
            reply = routes.route(call);
            if (reply.status == 404 && !call.host.isEmpty()) {
                // the first segment may belong to the call's own path (api/login on the api host)
                call.path = call.path.isEmpty() ? call.host : call.host + "/" + call.path;
                call.host = "";
                reply = routes.route(call);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "Server error: " + e);
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private Call parse(HttpExchange ex) throws IOException {
        Call call = new Call();
        call.method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        call.base = host == null ? baseUrl : "http://" + host;
        String path = ex.getRequestURI().getRawPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        int slash = path.indexOf('/');
        String first = slash < 0 ? path : path.substring(0, slash);
        if (Routes.HOSTS.contains(first)) {
            call.host = first;
            path = slash < 0 ? "" : path.substring(slash + 1);
        } else {
            call.host = "";
        }
        path = decode(path);
        while (path.contains("//")) {
            path = path.replace("//", "/");
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        call.path = path;
        parseForm(ex.getRequestURI().getRawQuery(), call.params);
        byte[] body = readAll(ex.getRequestBody());
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String trimmed = text.trim();
            if ((type != null && type.contains("json")) || trimmed.startsWith("{") || trimmed.startsWith("[")) {
                call.body = lenient(trimmed);
                if (call.body != null && call.body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : call.body.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        call.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else {
                parseForm(text, call.params);
            }
        }
        return call;
    }

    /** The first JSON value of a text, read leniently; trailing text is ignored. */
    static JsonElement lenient(String text) {
        try {
            JsonReader reader = new JsonReader(new StringReader(text));
            reader.setStrictness(com.google.gson.Strictness.LENIENT);
            return JsonParser.parseReader(reader);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static JsonPrimitive str(String s) {
        return new JsonPrimitive(s == null ? "" : s);
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }
}
