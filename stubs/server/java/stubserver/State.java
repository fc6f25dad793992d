// Part of the stub server that stands in for the app's own servers: what it keeps of what the
// app sends (users, cheat sheets, tags, leagues, mocks, live drafts), in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

final class State {

    static final class Tag {
        int id;
        String text;
        String emoji;
        String baseColor;
        String tintColor;
        boolean isDefault;
        final List<Long> playerIds = new ArrayList<>();

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("text", text);
            o.addProperty("emoji", emoji);
            o.addProperty("baseColor", baseColor);
            o.addProperty("tintColor", tintColor);
            o.addProperty("isDefault", isDefault);
            JsonArray ids = new JsonArray();
            for (Long p : playerIds) {
                ids.add(p);
            }
            o.add("playerIds", ids);
            return o;
        }
    }

    static final class User {
        int id;
        String username;
        String email;
        String name = "";
        String salt;
        String passwordHash;
        String apiKey;
        String uuid;
        long joined = System.currentTimeMillis();
        String provider;
        String providerId;
        String subscribeSport = "";
        final Map<String, JsonObject> cheatSheets = new LinkedHashMap<>();
        final List<Tag> tags = new ArrayList<>();
        final Map<String, JsonObject> leagues = new LinkedHashMap<>();
        final Map<String, JsonObject> mocks = new LinkedHashMap<>();
        final List<JsonObject> results = new ArrayList<>();
        final Map<String, String> expertSync = new LinkedHashMap<>();
        /** The account's status: "active", unless a test sets another (see StubServer.setStatus). */
        String status = "active";
        /** Products bought: none, unless a test grants some (see StubServer.grant). */
        final List<String> products = new ArrayList<>();
        /** Days left of a free premium-mocks trial: none, unless a test offers one (see StubServer.offerTrial). */
        int trialDays;
    }

    private final AtomicInteger ids = new AtomicInteger(1000);
    private final SecureRandom random = new SecureRandom();
    final Map<String, User> usersByKey = new LinkedHashMap<>();
    /** Finished Perfect Drafts, for the leaderboard. */
    final List<JsonObject> perfectDrafts = new ArrayList<>();
    /** Live (multi-user) drafts by id. */
    final Map<String, Drafts.LiveDraft> liveDrafts = new LinkedHashMap<>();

    int nextId() {
        return ids.incrementAndGet();
    }

    String newKey() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format(Locale.ROOT, "%02x", x));
        }
        return s.toString();
    }

    static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte x : d) {
                s.append(String.format(Locale.ROOT, "%02x", x));
            }
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized User findByKey(String key) {
        return key == null ? null : usersByKey.get(key);
    }

    synchronized User findByLogin(String login) {
        if (login == null) {
            return null;
        }
        for (User u : usersByKey.values()) {
            if (login.equalsIgnoreCase(u.username) || login.equalsIgnoreCase(u.email)) {
                return u;
            }
        }
        return null;
    }

    synchronized User findByProvider(String provider, String providerId) {
        for (User u : usersByKey.values()) {
            if (provider.equals(u.provider) && providerId.equals(u.providerId)) {
                return u;
            }
        }
        return null;
    }

    synchronized User create(String username, String email, String password) {
        User u = new User();
        u.id = nextId();
        u.username = username;
        u.email = email;
        u.salt = newKey();
        u.passwordHash = password == null ? null : hash(u.salt, password);
        u.apiKey = newKey();
        u.uuid = UUID.randomUUID().toString();
        String[][] defaults = {{"Target", "\uD83C\uDFAF", "4AAF1B"}, {"Sleeper", "\uD83D\uDCA4", "1B6FAF"},
                {"Avoid", "\uD83D\uDEAB", "AF1B1B"}};
        for (String[] d : defaults) {
            Tag t = new Tag();
            t.id = nextId();
            t.text = d[0];
            t.emoji = d[1];
            t.baseColor = "#" + d[2];
            t.tintColor = "#" + d[2];
            t.isDefault = true;
            u.tags.add(t);
        }
        usersByKey.put(u.apiKey, u);
        return u;
    }

    /** What the login, register and user calls answer for a user. */
    static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("email", u.email);
        o.addProperty("name", u.name);
        o.addProperty("full_name", u.name);
        o.addProperty("uuid", u.uuid);
        o.addProperty("apikey", u.apiKey);
        o.addProperty("status", u.status);
        // Billing always answers unpaid, so a user has no product and the free level unless a
        // test granted one.
        String level = "free";
        for (String[] l : new String[][]{{"sub-pro", "pro"}, {"sub-mvp", "mvp"}, {"sub-hof", "hof"}, {"sub-goat", "goat"}}) {
            if (u.products.contains(l[0])) {
                level = l[1];
            }
        }
        o.addProperty("subscription_level", level);
        o.addProperty("subscription_source", u.products.isEmpty() ? "" : "test");
        JsonArray products = new JsonArray();
        for (String p : u.products) {
            products.add(p);
        }
        o.add("products", products);
        o.add("feature_groups", new JsonArray());
        o.addProperty("date_joined", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new java.util.Date(u.joined)));
        o.addProperty("subscription_expire_ts", 0);
        o.addProperty("istemp", false);
        o.addProperty("current_credits", 0);
        return o;
    }
}
