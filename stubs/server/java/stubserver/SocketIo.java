// Part of the stub server that stands in for the app's own servers: the live draft room, a small
// Socket.IO server (protocol 5 over Engine.IO 4, long-polling transport only) on the server's own
// port at /socket.io/. Clients join the room named by their mudId query parameter.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Only the main namespace is served and binary packets are not handled: their packet types fall
 * through to branches that ignore them, unlike a Socket.IO server, which decodes binary
 * attachments and can host further namespaces.
 */
final class SocketIo {

    static final long PING_INTERVAL = 25000;
    static final long PING_TIMEOUT = 20000;
    private static final char SEPARATOR = '\u001e';

    /** One client connection. */
    static final class Session {
        final String sid = UUID.randomUUID().toString().replace("-", "");
        final String socketId = UUID.randomUUID().toString().replace("-", "");
        final String room;
        final LinkedBlockingQueue<String> outbox = new LinkedBlockingQueue<>();
        volatile boolean connected;
        volatile boolean closed;
        volatile long lastPing = System.currentTimeMillis();
        volatile long lastSeen = System.currentTimeMillis();

        Session(String room) {
            this.room = room;
        }
    }

    private final StubServer server;
    private final Map<String, Session> sessions = new LinkedHashMap<>();

    SocketIo(StubServer server) {
        this.server = server;
    }

    void close() {
        synchronized (sessions) {
            for (Session s : sessions.values()) {
                s.closed = true;
                s.outbox.offer("1");
            }
            sessions.clear();
        }
    }

    /** Sends an event to every connected socket in a room. */
    void broadcast(String room, String event, JsonObject payload) {
        JsonArray packet = new JsonArray();
        packet.add(event);
        packet.add(payload);
        String encoded = "42" + packet;
        synchronized (sessions) {
            for (Session s : sessions.values()) {
                if (s.connected && !s.closed && room.equals(s.room)) {
                    s.outbox.offer(encoded);
                }
            }
        }
    }

    int connectedIn(String room) {
        int count = 0;
        synchronized (sessions) {
            for (Session s : sessions.values()) {
                if (s.connected && !s.closed && room.equals(s.room)) {
                    count++;
                }
            }
        }
        return count;
    }

    void handle(HttpExchange ex) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        StubServer.parseForm(ex.getRequestURI().getRawQuery(), query);
        expire();
        if (!"4".equals(query.get("EIO"))) {
            reply(ex, 400, "{\"code\":5,\"message\":\"Unsupported protocol version\"}");
            return;
        }
        if (!"polling".equals(query.get("transport"))) {
            reply(ex, 400, "{\"code\":0,\"message\":\"Transport unknown\"}");
            return;
        }
        String sid = query.get("sid");
        if (sid == null) {
            Session s = new Session(query.getOrDefault("mudId", ""));
            synchronized (sessions) {
                sessions.put(s.sid, s);
            }
            JsonObject open = new JsonObject();
            open.addProperty("sid", s.sid);
            // The upgrades list is always empty, so a client is never offered the WebSocket
            // upgrade that a Socket.IO server offers by default.
            open.add("upgrades", new JsonArray());
            open.addProperty("pingInterval", PING_INTERVAL);
            open.addProperty("pingTimeout", PING_TIMEOUT);
            open.addProperty("maxPayload", 1000000);
            reply(ex, 200, "0" + open);
            return;
        }
        Session s;
        synchronized (sessions) {
            s = sessions.get(sid);
        }
        if (s == null || s.closed) {
            reply(ex, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
            return;
        }
        s.lastSeen = System.currentTimeMillis();
        if ("POST".equals(ex.getRequestMethod())) {
            String body = new String(StubServer.readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            for (String packet : body.split(String.valueOf(SEPARATOR))) {
                onPacket(s, packet);
            }
            reply(ex, 200, "ok");
            return;
        }
        // GET: long poll until there is something to send or a ping is due
        List<String> out = new ArrayList<>();
        // A second GET for a session is not refused while an earlier one is still waiting, unlike
        // Engine.IO, which answers such an overlapping poll with status 400 and closes the
        // session.
        try {
            long wait = Math.max(1, s.lastPing + PING_INTERVAL - System.currentTimeMillis());
            String first = s.outbox.poll(wait, TimeUnit.MILLISECONDS);
            if (first != null) {
                out.add(first);
                s.outbox.drainTo(out);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (System.currentTimeMillis() - s.lastPing >= PING_INTERVAL) {
            out.add("2");
            s.lastPing = System.currentTimeMillis();
        }
        if (out.contains("1")) {
            drop(s);
        }
        s.lastSeen = System.currentTimeMillis();
        reply(ex, 200, String.join(String.valueOf(SEPARATOR), out));
    }

    private void onPacket(Session s, String packet) {
        if (packet.isEmpty()) {
            return;
        }
        char type = packet.charAt(0);
        switch (type) {
            case '1': // close
                drop(s);
                break;
            // A pong only keeps the session alive through the lastSeen update in handle, and its
            // timing is not checked, unlike Engine.IO, which closes a session whose pong misses
            // pingTimeout.
            case '3': // pong
                break;
            case '4': // a Socket.IO packet
                onSocketPacket(s, packet.substring(1));
                break;
            default:
                break;
        }
    }

    private void onSocketPacket(Session s, String packet) {
        if (packet.isEmpty()) {
            return;
        }
        char type = packet.charAt(0);
        String rest = packet.substring(1);
        if (rest.startsWith("/")) {
            // only the main namespace is served
            int comma = rest.indexOf(',');
            String nsp = comma < 0 ? rest : rest.substring(0, comma);
            if (!nsp.equals("/")) {
                JsonObject err = new JsonObject();
                err.addProperty("message", "Invalid namespace");
                s.outbox.offer("44" + nsp + "," + err);
                return;
            }
            rest = comma < 0 ? "" : rest.substring(comma + 1);
        }
        switch (type) {
            case '0': // CONNECT
                s.connected = true;
                JsonObject ok = new JsonObject();
                ok.addProperty("sid", s.socketId);
                s.outbox.offer("40" + ok);
                break;
            case '1': // DISCONNECT
                s.connected = false;
                break;
            case '2': // EVENT, with an optional ack id before the array
                int start = rest.indexOf('[');
                if (start < 0) {
                    return;
                }
                String ack = rest.substring(0, start);
                JsonElement parsed;
                try {
                    parsed = JsonParser.parseString(rest.substring(start));
                } catch (RuntimeException e) {
                    return;
                }
                if (!parsed.isJsonArray() || parsed.getAsJsonArray().size() == 0) {
                    return;
                }
                JsonArray args = parsed.getAsJsonArray();
                String event = args.get(0).getAsString();
                JsonElement payload = args.size() > 1 ? args.get(1) : null;
                onEvent(s, event, payload);
                if (!ack.isEmpty()) {
                    // The acknowledgement always carries an empty argument list, unlike Socket.IO,
                    // where it carries whatever the server's handler passes to its callback.
                    s.outbox.offer("43" + ack + "[]");
                }
                break;
            default:
                break;
        }
    }

    private void onEvent(Session s, String event, JsonElement payload) {
        if (event.equals("broadcastEvent") || event.equals("reconnect")) {
            // a client asking for the room's state again: tell the room where the draft is
            server.routes.drafts.onSocketEvent(s.room, "draftEvent", payload);
        } else {
            server.routes.drafts.onSocketEvent(s.room, event, payload);
        }
    }

    private void drop(Session s) {
        s.closed = true;
        s.connected = false;
        synchronized (sessions) {
            sessions.remove(s.sid);
        }
    }

    /** Drops sessions that have not polled within the ping interval and timeout. */
    private void expire() {
        long now = System.currentTimeMillis();
        synchronized (sessions) {
            Iterator<Session> it = sessions.values().iterator();
            while (it.hasNext()) {
                Session s = it.next();
                if (now - s.lastSeen > PING_INTERVAL + PING_TIMEOUT) {
                    s.closed = true;
                    it.remove();
                }
            }
        }
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }
}
