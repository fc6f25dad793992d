// Part of the stub server that stands in for the app's own servers: one method per call the app
// makes, answered from the stored state and the shipped data.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

final class Routes {

    /** The first path segments that name one of the app's hosts. */
    static final Set<String> HOSTS = new HashSet<>(Arrays.asList(
            "p1", "partners", "draftwizard", "secure", "api", "dw", "help", "mud"));

    private final StubServer server;
    private final Data data;
    private final State state;
    final Drafts drafts;

    Routes(StubServer server) {
        this.server = server;
        this.data = server.data;
        this.state = server.state;
        this.drafts = new Drafts(server);
    }

    Reply route(Call c) {
        String p = c.path;
        if (p.startsWith("articles/") || p.startsWith("news/")) {
            String id = p.substring(p.indexOf('/') + 1);
            Reply page = p.startsWith("news/") ? Articles.newsPage(data, id) : Articles.page(data, id);
            if (page != null) {
                return page;
            }
        }
        if (p.startsWith("horses/") || p.startsWith("site/")) {
            Reply page = ImportSites.page(c, data);
            if (page != null) {
                return page;
            }
        }
        if (c.host.equals("help") || p.startsWith("articles") || p.startsWith("help") || p.startsWith("accounts")) {
            return helpPage(c);
        }
        switch (p) {
            // accounts (SecureServer, the login module's site)
            case "api/login":
            case "api/fp-connect-login":
                return login(c);
            case "api/register":
                return register(c);
            case "api/external-login":
                return externalLogin(c);
            case "api/subscription-app-purchase":
            case "api/track-app-purchase":
                return purchase(c);
            // user data (P1Server, the MUD and partners Retrofits)
            case "json/userData":
                return userData(c);
            case "json/rankings":
                return rankings(c);
            case "json/userCheatSheets":
                return userCheatSheets(c);
            case "json/saveUserCheatSheets":
                return saveUserCheatSheets(c);
            case "json/deleteUserCheatSheet":
                return deleteUserCheatSheet(c);
            case "saveCheatSheet":
            case "json/saveCheatSheet":
                return saveCheatSheet(c);
            case "tagPlayer":
            case "json/tagPlayer":
                return tagPlayer(c);
            case "json/userLeagues":
                return userLeagues(c);
            case "api/addLeagueJSON":
            case "api/updateLeagueJSON":
                return addLeague(c);
            case "configureDraft":
                return configureDraft(c);
            case "json/userMocks":
                return drafts.userMocks(c);
            case "json/saveMock":
                return drafts.saveMock(c);
            case "json/draftTrends":
            case "json/userDraftTrends":
            case "draftTrends":
                return drafts.draftTrends(c);
            case "mobileDraft":
            case "json/mobileDraft":
                return drafts.mobileDraft(c);
            case "json/mobileAnalyzer":
            case "analyzePro":
            case "json/analyzePro":
                return drafts.analyze(c);
            case "analyzer/mobile.jsp":
                return drafts.analyzerPage(c);
            case "comparePlayers":
            case "json/comparePlayers":
                return drafts.comparePlayers(c);
            case "json/draftLobby":
                return drafts.draftLobby(c);
            case "mudDraft":
                return drafts.mudDraft(c);
            case "mudPing":
                return drafts.mudPing(c);
            case "json/draftSync":
                return drafts.draftSync(c);
            case "fpStart":
                return fpStart(c);
            case "json/stats":
                return stats(c);
            // PartnersServer
            case "api/v1/players.php":
                return players(c);
            case "api/v1/news.php":
                return "XML".equalsIgnoreCase(c.get("output")) ? Xml.news(data, c) : news(c);
            case "api/v1/notes.php":
                return "XML".equalsIgnoreCase(c.get("output")) ? Xml.notes(notes(c)) : notes(c);
            case "xml/nfl.php":
            case "xml/nfl_rankings.php":
                return Xml.rankings(data, c);
            case "api/v1/articles.php":
                return Articles.list(data, c);
            case "api/v1/player-rankings.php":
                return ecrRanges(c);
            case "api/v1/settings.php":
                return settings(c);
            case "api/v1/experts.php":
                return experts(c);
            case "rss":
            case "podcast/rss":
                return podcast(c);
            case "json/status":
            case "json/ticker":
                return ticker(c);
            default:
                break;
        }
        if (p.endsWith("rss") || p.startsWith("podcast") || p.startsWith("users/soundcloud")) {
            return podcast(c);
        }
        if (p.startsWith("nfl/perfect-draft/leaderboard")) {
            return drafts.perfectDraftPage(c, false);
        }
        if (p.startsWith("nfl/perfect-draft")) {
            return drafts.perfectDraftPage(c, true);
        }
        if (p.startsWith("api/user/json/")) {
            return userJson(c, p.substring("api/user/json/".length()));
        }
        if (p.startsWith("api/user/update/")) {
            return userUpdate(c, p.substring("api/user/update/".length()));
        }
        if (p.startsWith("api/update-affiliate-discount")) {
            return Reply.json(errorMessage("Affiliate codes are not offered."));
        }
        if (p.startsWith("v2/json/")) {
            return mlbStats(c);
        }
        if (p.endsWith("setExpertSync") || "setExpertSync".equals(c.get("action"))) {
            return setExpertSync(c);
        }
        if ("enableDIinSimulator".equals(c.get("action"))) {
            return configureDraft(c);
        }
        return Reply.error(404, "Unknown call: " + c.host + "/" + p);
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject errorMessage(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    /** The caller, from forceKey / api_key / key as an API key, or e / email as an email. */
    State.User user(Call c) {
        for (String name : new String[]{"forceKey", "api_key", "apikey", "token_key"}) {
            State.User u = state.findByKey(c.get(name));
            if (u != null) {
                return u;
            }
        }
        for (String name : new String[]{"e", "email", "forceKey", "username"}) {
            State.User u = state.findByLogin(c.get(name));
            if (u != null) {
                return u;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- accounts

    private Reply login(Call c) {
        String login = c.get("username", c.get("email"));
        String password = c.get("password");
        if (login == null || login.isEmpty() || password == null || password.isEmpty()) {
            return Reply.json(errorMessage("Please enter your username and password."));
        }
        State.User u;
        synchronized (state) {
            u = state.findByLogin(login);
        }
        if (u == null || u.passwordHash == null || !(u.passwordHash.equals(State.hash(u.salt, password))
                || u.passwordHash.equals(State.hash(u.salt, formDecoded(password))))) {
            return Reply.json(errorMessage("Invalid username or password."));
        }
        return Reply.json(State.userJson(u));
    }

    /**
     * The login module sends the password URL-encoded once more (with spaces for '+'); this is
     * that form decoded.
     */
    private static String formDecoded(String password) {
        try {
            return java.net.URLDecoder.decode(password.replace(" ", "%20"), "UTF-8");
        } catch (Exception e) {
            return password;
        }
    }

    private Reply register(Call c) {
        String username = c.get("username", "").trim();
        String email = c.get("email", "").trim();
        String p1 = c.get("password1", c.get("password", ""));
        String p2 = c.get("password2", p1);
        if (username.isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.json(errorMessage("Please enter a username and a valid email address."));
        }
        if (p1.length() < 6) {
            return Reply.json(errorMessage("Your password must be at least 6 characters."));
        }
        if (!p1.equals(p2)) {
            return Reply.json(errorMessage("The two passwords do not match."));
        }
        synchronized (state) {
            if (state.findByLogin(username) != null) {
                return Reply.json(errorMessage("That username is taken."));
            }
            if (state.findByLogin(email) != null) {
                return Reply.json(errorMessage("An account with that email already exists."));
            }
            State.User u = state.create(username, email, p1);
            u.subscribeSport = c.get("subscribe_sport", "");
            return Reply.json(State.userJson(u));
        }
    }

    /**
     * Sign-in through Facebook or Google. The provider's token can't be checked here, so it stands
     * for the identity: the same token finds the same account. A new identity needs an email.
     */
    private Reply externalLogin(Call c) {
        String provider = c.get("provider_name", "");
        String token = c.get("provider_token", "");
        if (provider.isEmpty() || token.isEmpty()) {
            return Reply.json(errorMessage("Sign-in with that provider failed."));
        }
        String identity = token;
        String tokenEmail = "";
        JsonObject claims = provider.equals("google") ? jwtClaims(token) : null;
        if (claims != null && claims.has("sub")) {
            // a Google id token names the account (sub) and its email
            identity = claims.get("sub").getAsString();
            tokenEmail = claims.has("email") ? claims.get("email").getAsString() : "";
        }
        token = identity;
        synchronized (state) {
            State.User u = state.findByProvider(provider, token);
            State.User linking = state.findByKey(c.get("api_key"));
            if (linking != null) {
                // an account links the provider's identity to itself
                if (u != null && u != linking) {
                    return Reply.json(errorMessage("That " + provider + " account is linked to another user."));
                }
                linking.provider = provider;
                linking.providerId = token;
                u = linking;
            }
            if (u == null) {
                String email = c.get("custom_email", c.get("email", tokenEmail));
                if (email.isEmpty()) {
                    JsonObject o = errorMessage("Please confirm your email address.");
                    o.addProperty("custom_email", true);
                    return Reply.json(o);
                }
                u = state.findByLogin(email);
                if (u == null) {
                    String name = email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@'));
                    String username = name;
                    for (int i = 2; state.findByLogin(username) != null; i++) {
                        username = name + i;
                    }
                    u = state.create(username, email, null);
                }
                u.provider = provider;
                u.providerId = token;
            }
            JsonObject o = State.userJson(u);
            o.addProperty("api_key", u.apiKey);
            o.addProperty("token", c.get("token", ""));
            o.addProperty("provider_name", provider);
            return Reply.json(o);
        }
    }

    /** The claims (payload) of a JSON web token, or null when the text is not one. */
    static JsonObject jwtClaims(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            String json = new String(java.util.Base64.getUrlDecoder().decode(parts[1]), java.nio.charset.StandardCharsets.UTF_8);
            JsonElement e = StubServer.lenient(json);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private Reply userJson(Call c, String key) {
        State.User u = state.findByKey(key);
        if (u == null) {
            return Reply.error(404, "No such user.");
        }
        return Reply.json(State.userJson(u));
    }

    private Reply userUpdate(Call c, String key) {
        State.User u = state.findByKey(key);
        if (u == null) {
            return Reply.error(404, "No such user.");
        }
        synchronized (state) {
            if (c.get("subscribe_sport") != null) {
                u.subscribeSport = c.get("subscribe_sport");
            }
            if (c.get("name") != null) {
                u.name = c.get("name");
            }
        }
        return Reply.json(State.userJson(u));
    }

    /** Billing: every purchase answers unpaid; there is no store to verify a receipt with. */
    private Reply purchase(Call c) {
        return Reply.json(errorMessage("This purchase could not be verified, so no subscription was added."));
    }

    private Reply userData(Call c) {
        State.User u = user(c);
        JsonObject o = new JsonObject();
        o.addProperty("mudServer", c.base + "/mud/");
        // ads in the draft rooms are for users without a subscription
        o.addProperty("simulatorAds", u == null || u.products.isEmpty());
        // a free user offered the premium-mocks trial is told so, with the days left
        boolean trial = u != null && u.products.isEmpty() && u.trialDays > 0;
        o.addProperty("premiumMocks", trial);
        o.addProperty("showFreeTrialModal", trial);
        if (trial) {
            o.addProperty("premiumMocksDaysLeft", u.trialDays);
        }
        if (u != null) {
            o.addProperty("username", u.username);
            o.addProperty("email", u.email);
            o.addProperty("mocksCompleted", drafts.completedMocks(u));
        }
        return Reply.json(o);
    }

    // ---------------------------------------------------------------- rankings and players

    private Reply rankings(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("currentYear", data.season);
        o.addProperty("perfectDraftYear", data.perfectDraftYear);
        for (String flag : new String[]{"cheatSheetCreator", "simulator", "leagueImports", "auctions", "multiUserDrafts", "perfectDraft"}) {
            o.addProperty(flag, true);
        }
        String key = c.get("key");
        if (key != null && !key.isEmpty()) {
            // A league's rankings: consensus for the league's scoring.
            JsonObject league = findLeague(key);
            String scoring = league == null || !league.has("scoringType") ? "STD"
                    : Data.normScoring(league.get("scoringType").getAsString());
            o.add("ecr", data.ecrLists(scoring, "ECR_" + key));
            return Reply.json(o);
        }
        o.add("ecr", data.ecrLists("STD", "ECR"));
        o.add("ecr_ppr", data.ecrLists("PPR", "ECR"));
        o.add("ecr_half", data.ecrLists("HALF", "ECR"));
        JsonArray dyn = new JsonArray();
        dyn.add(Data.rankingsObject("ECR_DYN_Overall", "Dynasty Consensus", "Overall", data.dynasty("PPR"), "PPR"));
        o.add("ecr_dyn", dyn);
        for (String sc : Data.SCORINGS) {
            JsonArray adp = new JsonArray();
            adp.add(Data.rankingsObject("ADP_" + sc, "Composite ADP (" + sc + ")", "Overall", data.adp(sc), sc));
            o.add(sc.equals("STD") ? "adp" : "adp_" + sc.toLowerCase(Locale.ROOT), adp);
            JsonArray experts = new JsonArray();
            for (Data.Expert x : data.experts) {
                experts.add(Data.rankingsObject("EXPERT_" + x.id + "_" + sc, x.name + " (" + x.site + ")", "Overall", data.expertBoard(x, sc), sc));
            }
            o.add(sc.equals("STD") ? "experts" : "experts_" + sc.toLowerCase(Locale.ROOT), experts);
        }
        // Last season in hindsight: ordered by the points scored.
        List<Data.Player> hindsight = new ArrayList<>(data.nfl);
        hindsight.sort((a, b) -> Double.compare(Data.points(b.lastYear, "HALF"), Data.points(a.lastYear, "HALF")));
        JsonArray h = new JsonArray();
        h.add(Data.rankingsObject("ADP_HINDSIGHT", "Hindsight " + (data.season - 1), "Overall", hindsight, "HALF"));
        o.add("adp_hindsight", h);
        JsonObject teams = new JsonObject();
        for (Data.Player p : data.nfl) {
            teams.addProperty(String.valueOf(p.id), p.team);
        }
        o.add("teams_hindsight", teams);
        return Reply.json(o);
    }

    private Reply players(Call c) {
        String sport = c.get("sport", "NFL").toUpperCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        List<Data.Player> list = sport.equals("MLB") ? data.mlb : data.nfl;
        Map<Integer, Integer> ecr = new HashMap<>();
        Map<Integer, Integer> adp = new HashMap<>();
        if (!sport.equals("MLB")) {
            List<Data.Player> board = data.overall("HALF");
            for (int i = 0; i < board.size(); i++) {
                ecr.put(board.get(i).id, i + 1);
            }
            List<Data.Player> adpBoard = data.adp("HALF");
            for (int i = 0; i < adpBoard.size(); i++) {
                adp.put(adpBoard.get(i).id, i + 1);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            Data.Player p = list.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("player_id", p.id);
            o.addProperty("player_name", p.name());
            o.addProperty("first_name", p.first);
            o.addProperty("last_name", p.last);
            o.addProperty("short_name", p.first.charAt(0) + ". " + p.last);
            o.addProperty("reverse_name", p.last + ", " + p.first);
            o.addProperty("position_id", p.pos);
            o.addProperty("positions", p.pos);
            o.addProperty("primary_position", p.pos);
            o.addProperty("yahoo_positions", p.pos);
            o.addProperty("espn_positions", p.pos);
            o.addProperty("cbs_positions", p.pos);
            o.addProperty("rts_positions", p.pos);
            o.addProperty("team_id", p.team);
            String file = (p.first + "-" + p.last).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9-]", "");
            o.addProperty("filename", file + ".php");
            o.addProperty("sportsdata_player_id", String.valueOf(p.id));
            String img = c.base + "/partners/images/players/" + p.id + ".png";
            o.addProperty("image_url", img);
            o.addProperty("large_image_url", img);
            o.addProperty("square_image_url", img);
            o.addProperty("rank_ecr", ecr.getOrDefault(p.id, i + 1));
            o.addProperty("rank_adp", adp.getOrDefault(p.id, i + 1));
            o.addProperty("age", p.age);
            o.addProperty("birthdate", (data.season - p.age) + "-09-01");
            o.addProperty("throw_hand", p.mlb ? "R" : "");
            o.addProperty("bat_hand", p.mlb ? "R" : "");
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("players", out);
        return Reply.json(o);
    }

    /** json/stats: every NFL player's stat line for the year, projections for the current season. */
    private Reply stats(Call c) {
        int year = c.getInt("year", data.season);
        JsonObject players = new JsonObject();
        for (Data.Player p : data.nfl) {
            double[] line = year >= data.season ? p.proj : p.lastYear;
            if (year < data.season - 1) {
                // the data file has one past season; earlier ones are that season scaled per player
                double factor = 0.95 - 0.05 * (data.season - 1 - year) + 0.15 * Data.jitter(p.id, year);
                line = line.clone();
                for (int i = 0; i < line.length; i++) {
                    line[i] = Math.round(line[i] * factor);
                }
            }
            players.add(String.valueOf(p.id), Data.statRow(line));
        }
        JsonObject o = new JsonObject();
        o.addProperty("year", year);
        o.add("players", players);
        return Reply.json(o);
    }

    /** v2/json/&lt;sport&gt;/&lt;year&gt;/(projections|stats)?position=P|H: MLB stats by player. */
    private Reply mlbStats(Call c) {
        String[] parts = c.path.split("/");
        int year = data.season;
        for (String part : parts) {
            if (part.matches("\\d{4}")) {
                year = Integer.parseInt(part);
            }
        }
        boolean projections = c.path.endsWith("projections");
        boolean pitchers = "P".equalsIgnoreCase(c.get("position", "H"));
        boolean current = year >= data.season;
        JsonArray list = new JsonArray();
        for (Data.Player p : data.mlb) {
            JsonObject line = pitchers ? p.pitching : p.hitting;
            if (line == null) {
                continue;
            }
            JsonObject o = line.deepCopy();
            double factor = projections ? 1.0 : 0.85 + 0.3 * Math.abs(Data.jitter(p.id, year));
            if (!projections) {
                for (Map.Entry<String, JsonElement> e : line.entrySet()) {
                    String k = e.getKey();
                    boolean rate = Arrays.asList("ave", "obp", "slg", "ops", "era", "whip").contains(k);
                    if (!rate) {
                        o.addProperty(k, Math.round(e.getValue().getAsDouble() * factor));
                    }
                }
            }
            o.addProperty(current ? "fpid" : "player_id", p.id);
            o.addProperty("name", p.name());
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add(current ? "player" : "players", list);
        return Reply.json(out);
    }

    private Reply news(Call c) {
        int days = c.getInt("days", 30);
        long now = System.currentTimeMillis() / 1000;
        JsonArray items = new JsonArray();
        List<Data.News> sorted = new ArrayList<>(data.news);
        sorted.sort((a, b) -> a.daysAgo - b.daysAgo);
        for (Data.News n : sorted) {
            if (n.daysAgo > days) {
                continue;
            }
            Data.Player p = data.byId.get(n.player);
            JsonObject o = new JsonObject();
            String id = "news-" + data.news.indexOf(n);
            o.addProperty("id", id);
            o.addProperty("url", c.base + "/partners/news/" + id);
            o.addProperty("position", p == null ? "" : p.pos);
            o.addProperty("image", "");
            o.addProperty("player_id", n.player);
            o.addProperty("title", n.title);
            o.addProperty("quote", n.content);
            o.addProperty("content", n.content);
            o.addProperty("source", "Stub Wire");
            o.addProperty("author", "Stub Wire Staff");
            o.addProperty("published_timestamp", now - n.daysAgo * 86400L - n.player % 3600);
            o.addProperty("player_name", p == null ? "" : p.name());
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("news", items);
        return Reply.json(o);
    }

    /**
     * Expert notes: for each of the top 150 players, a note from the expert whose board differs
     * most from the consensus, saying by how much.
     */
    private Reply notes(Call c) {
        String scoring = "HALF";
        List<Data.Player> board = data.overall(scoring);
        Map<Integer, Map<Integer, Integer>> expertRank = new HashMap<>();
        for (Data.Expert x : data.experts) {
            Map<Integer, Integer> r = new HashMap<>();
            List<Data.Player> b = data.expertBoard(x, scoring);
            for (int i = 0; i < b.size(); i++) {
                r.put(b.get(i).id, i + 1);
            }
            expertRank.put(x.id, r);
        }
        long now = System.currentTimeMillis() / 1000;
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(150, board.size()); i++) {
            Data.Player p = board.get(i);
            Data.Expert best = null;
            int diff = 0;
            for (Data.Expert x : data.experts) {
                int d = (i + 1) - expertRank.get(x.id).get(p.id);
                if (Math.abs(d) > Math.abs(diff)) {
                    diff = d;
                    best = x;
                }
            }
            if (best == null || Math.abs(diff) < 3) {
                continue;
            }
            JsonObject note = new JsonObject();
            String content = best.name + " ranks " + p.name() + " " + Math.abs(diff) + " spots "
                    + (diff > 0 ? "above" : "below") + " the consensus (#" + (i + 1) + " overall), with "
                    + String.format(Locale.ROOT, "%.1f", p.points(scoring)) + " projected points.";
            note.addProperty("content", content);
            note.addProperty("note", content);
            note.addProperty("expert_name", best.name);
            note.addProperty("display_name", best.site);
            note.addProperty("name", best.name);
            note.addProperty("published_timestamp", now - (p.id % 20) * 86400L);
            note.addProperty("date_published", now - (p.id % 20) * 86400L);
            JsonArray notes = new JsonArray();
            notes.add(note);
            JsonObject entry = new JsonObject();
            entry.addProperty("player_id", p.id);
            entry.add("notes", notes);
            out.add(entry);
        }
        JsonObject o = new JsonObject();
        o.add("notes", out);
        return Reply.json(o);
    }

    /** Consensus rank ranges: each player's best and worst rank over the experts, by scoring and position. */
    private Reply ecrRanges(Call c) {
        Map<Integer, JsonObject> min = new LinkedHashMap<>();
        Map<Integer, JsonObject> max = new LinkedHashMap<>();
        for (String sc : Data.SCORINGS) {
            Map<Integer, int[]> overall = new HashMap<>();
            Map<Integer, int[]> pos = new HashMap<>();
            for (Data.Expert x : data.experts) {
                List<Data.Player> b = data.expertBoard(x, sc);
                Map<String, Integer> posCount = new HashMap<>();
                for (int i = 0; i < b.size(); i++) {
                    Data.Player p = b.get(i);
                    int pr = posCount.merge(p.pos, 1, Integer::sum);
                    widen(overall, p.id, i + 1);
                    widen(pos, p.id, pr);
                }
            }
            for (Data.Player p : data.nfl) {
                JsonObject mn = min.computeIfAbsent(p.id, k -> new JsonObject());
                JsonObject mx = max.computeIfAbsent(p.id, k -> new JsonObject());
                JsonObject a = new JsonObject();
                a.addProperty("Overall", String.valueOf(overall.get(p.id)[0]));
                a.addProperty(p.pos, String.valueOf(pos.get(p.id)[0]));
                mn.add(sc, a);
                JsonObject b = new JsonObject();
                b.addProperty("Overall", String.valueOf(overall.get(p.id)[1]));
                b.addProperty(p.pos, String.valueOf(pos.get(p.id)[1]));
                mx.add(sc, b);
            }
        }
        JsonArray players = new JsonArray();
        for (Data.Player p : data.overall("STD")) {
            JsonObject rank = new JsonObject();
            rank.add("ECR_MIN", min.get(p.id));
            rank.add("ECR_MAX", max.get(p.id));
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(p.id));
            o.add("rank", rank);
            players.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("players", players);
        return Reply.json(o);
    }

    private static void widen(Map<Integer, int[]> ranges, int id, int rank) {
        int[] r = ranges.computeIfAbsent(id, k -> new int[]{Integer.MAX_VALUE, 0});
        r[0] = Math.min(r[0], rank);
        r[1] = Math.max(r[1], rank);
    }

    /** Settings: when they were made, the injured players' ids by status (from the news) and each team's bye week. */
    private Reply settings(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("last_injury_check", System.currentTimeMillis());
        JsonObject status = new JsonObject();
        for (Data.News n : data.news) {
            String t = n.title.toLowerCase(Locale.ROOT);
            String code = t.contains("limited") ? "Q" : t.contains("sits out") ? "D" : null;
            if (code != null) {
                if (!status.has(code)) {
                    status.add(code, new JsonArray());
                }
                status.getAsJsonArray(code).add(n.player);
            }
        }
        o.add("player_status", status);
        JsonObject byes = new JsonObject();
        for (Data.Player p : data.nfl) {
            byes.addProperty(p.team, p.bye);
        }
        o.add("bye_weeks", byes);
        return Reply.json(o);
    }

    private Reply experts(Call c) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < data.experts.size(); i++) {
            Data.Expert x = data.experts.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("expert_id", x.id);
            o.addProperty("name", x.name);
            o.addProperty("source", x.site);
            o.addProperty("url", c.base + "/partners/experts/" + x.id);
            o.addProperty("twitter", "");
            // accuracy ranks (1 = most accurate), the last update of each board, the default picks
            JsonObject draftAcc = new JsonObject();
            JsonObject weeklyAcc = new JsonObject();
            String[] parts = {"ALL", "H", "P"};
            for (int k = 0; k < parts.length; k++) {
                draftAcc.addProperty(parts[k], accuracyRank(x, k, true));
                weeklyAcc.addProperty(parts[k], accuracyRank(x, k, false));
            }
            o.add("accuracy_draft", draftAcc);
            o.add("accuracy_weekly", weeklyAcc);
            JsonObject updated = new JsonObject();
            String stamp = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    .format(new java.util.Date(System.currentTimeMillis() - (x.id % 9) * 86400000L));
            updated.addProperty("ALL", stamp);
            o.add("positions", updated);
            JsonObject def = new JsonObject();
            def.addProperty("ALL", accuracyRank(x, 0, true) <= 5);
            o.add("default", def);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("experts", list);
        return Reply.json(o);
    }

    /** An expert's accuracy rank among the experts (draft or weekly; all, hitters or pitchers). */
    private int accuracyRank(Data.Expert x, int part, boolean draft) {
        double mine = score(x, part, draft);
        int rank = 1;
        for (Data.Expert other : data.experts) {
            if (score(other, part, draft) > mine) {
                rank++;
            }
        }
        return rank;
    }

    private static double score(Data.Expert x, int part, boolean draft) {
        return x.accuracy + (part == 0 && draft ? 0 : 4 * Data.jitter(x.id, part * 2 + (draft ? 1 : 0)));
    }

    // ---------------------------------------------------------------- cheat sheets and tags

    private Reply userCheatSheets(Call c) {
        State.User u = user(c);
        if (u == null) {
            return Reply.json(errorMessage("Please log in."));
        }
        if (c.get("action") != null && c.get("action").equals("setExpertSync")) {
            return setExpertSync(c);
        }
        return Reply.json(cheatSheetsJson(u));
    }

    JsonObject cheatSheetsJson(State.User u) {
        JsonObject o = new JsonObject();
        JsonArray sheets = new JsonArray();
        synchronized (state) {
            // newest first: the app opens the first sheet listed after creating one
            List<JsonObject> newestFirst = new ArrayList<>(u.cheatSheets.values());
            Collections.reverse(newestFirst);
            for (JsonObject s : newestFirst) {
                sheets.add(s.deepCopy());
            }
            o.add("cheatSheets", sheets);
            // the classic tag lists (targets, sleepers, avoids) are the players of the built-in tags
            for (State.Tag t : u.tags) {
                if (t.isDefault) {
                    List<String> ids = new ArrayList<>();
                    for (Long p : t.playerIds) {
                        ids.add(String.valueOf(p));
                    }
                    o.addProperty(t.text.toLowerCase(Locale.ROOT) + "s", String.join(",", ids));
                }
            }
            o.addProperty("userKey", u.apiKey);
        }
        return o;
    }

    /** Stores the sheets sent (each replacing the one with its key) and the player tag lists. */
    private Reply saveUserCheatSheets(Call c) {
        State.User u = user(c);
        if (u == null) {
            return Reply.json(errorMessage("Please log in."));
        }
        synchronized (state) {
            String sent = c.get("cheatSheets");
            if (sent != null) {
                JsonElement parsed = StubServer.lenient(sent);
                if (parsed == null || !parsed.isJsonArray()) {
                    return Reply.error(400, "cheatSheets must be a JSON array");
                }
                for (JsonElement e : parsed.getAsJsonArray()) {
                    if (!e.isJsonObject()) {
                        continue;
                    }
                    JsonObject sheet = e.getAsJsonObject();
                    String key = sheet.has("key") && sheet.get("key").isJsonPrimitive()
                            && !sheet.get("key").getAsString().isEmpty()
                            ? sheet.get("key").getAsString() : "cs" + state.nextId();
                    JsonObject old = u.cheatSheets.get(key);
                    sheet.addProperty("key", key);
                    if (!sheet.has("scoring")) {
                        sheet.addProperty("scoring", old != null && old.has("scoring") ? old.get("scoring").getAsString() : "STD");
                    }
                    if (!sheet.has("eligibilityRule")) {
                        sheet.addProperty("eligibilityRule", old != null && old.has("eligibilityRule") ? old.get("eligibilityRule").getAsInt() : -1);
                    }
                    if (!sheet.has("comments")) {
                        sheet.add("comments", new JsonObject());
                    }
                    stampRankings(sheet);
                    if (old != null) {
                        for (String keep : new String[]{"syncMode", "expertCount", "type"}) {
                            if (!sheet.has(keep) && old.has(keep)) {
                                sheet.add(keep, old.get(keep));
                            }
                        }
                    }
                    u.cheatSheets.put(key, sheet);
                }
            }
            // a classic tag list sent becomes the players of the built-in tag of that name
            for (State.Tag t : u.tags) {
                String sentIds = t.isDefault ? c.get(t.text.toLowerCase(Locale.ROOT) + "s") : null;
                if (sentIds != null) {
                    t.playerIds.clear();
                    for (String id : sentIds.split(",")) {
                        if (!id.trim().isEmpty()) {
                            t.playerIds.add(Long.parseLong(id.trim()));
                        }
                    }
                }
            }
        }
        JsonObject o = cheatSheetsJson(u);
        o.addProperty("status", "saved");
        return Reply.json(o);
    }

    /** Sets each ranking's count and, on Overall, the time it was saved. */
    private static void stampRankings(JsonObject sheet) {
        if (!sheet.has("rankings") || !sheet.get("rankings").isJsonArray()) {
            sheet.add("rankings", new JsonArray());
        }
        for (JsonElement r : sheet.getAsJsonArray("rankings")) {
            JsonObject ranking = r.getAsJsonObject();
            int count = ranking.has("players") ? ranking.getAsJsonArray("players").size() : 0;
            ranking.addProperty("count", count);
            if (ranking.has("position") && ranking.get("position").getAsString().equals("Overall")) {
                ranking.addProperty("lastModified", System.currentTimeMillis());
            }
        }
    }

    private Reply deleteUserCheatSheet(Call c) {
        State.User u = user(c);
        if (u == null) {
            return Reply.json(errorMessage("Please log in."));
        }
        synchronized (state) {
            u.cheatSheets.remove(c.get("key", ""));
        }
        return Reply.json(cheatSheetsJson(u));
    }

    /** Creates a cheat sheet from the consensus: one ranking per position asked for. */
    private Reply saveCheatSheet(Call c) {
        State.User u = user(c);
        if (u == null) {
            return Reply.json(errorMessage("Please log in."));
        }
        String title = c.get("title", "My Cheat Sheet");
        String scoring = c.get("scoring", "STD");
        String type = c.get("type", "ROOKIE".equals(scoring) ? "ROOKIE" : "DRAFT");
        String positions = c.get("position", "Overall");
        boolean expertSync = "Y".equalsIgnoreCase(c.get("expertSync", "N"));
        String experts = c.get("experts", "-1");
        JsonObject sheet = new JsonObject();
        synchronized (state) {
            String key = "cs" + state.nextId();
            sheet.addProperty("key", key);
            sheet.addProperty("title", title);
            sheet.addProperty("sport", c.get("sport", "nfl"));
            sheet.addProperty("scoring", scoring);
            sheet.addProperty("type", type);
            sheet.addProperty("eligibilityRule", c.getInt("eligibilityRule", -1));
            sheet.addProperty("syncMode", expertSync ? 1 : 2);
            int expertCount = experts.equals("-1") || experts.isEmpty() ? data.experts.size() : experts.split("[,:]").length;
            sheet.addProperty("expertCount", expertCount);
            sheet.add("comments", new JsonObject());
            sheet.add("rankings", consensusRankings(key, title, type, scoring, positions));
            stampRankings(sheet);
            u.cheatSheets.put(key, sheet);
            if (expertSync) {
                u.expertSync.put(key, "Y");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("key", sheet.get("key").getAsString());
        o.addProperty("status", "created");
        return Reply.json(o);
    }

    /** A synced sheet's rankings: the consensus for its type and scoring, one per position (comma separated). */
    private JsonArray consensusRankings(String key, String title, String type, String scoring, String positions) {
        JsonArray rankings = new JsonArray();
        String sc = Data.normScoring(scoring);
        for (String pos : positions.split(",")) {
            pos = pos.trim();
            if (pos.isEmpty()) {
                continue;
            }
            List<Data.Player> list = data.sheetList(type, scoring, pos);
            rankings.add(Data.rankingsObject(key + "_" + pos, title + " " + pos, pos, list, sc));
        }
        return rankings;
    }

    private Reply setExpertSync(Call c) {
        State.User u = user(c);
        if (u == null) {
            return Reply.json(errorMessage("Please log in."));
        }
        String key = c.get("key", c.get("sheetKey", ""));
        String value = c.get("value", c.get("expertSync", "N"));
        synchronized (state) {
            JsonObject sheet = u.cheatSheets.get(key);
            if (sheet == null) {
                return Reply.error(404, "No such cheat sheet.");
            }
            // a sheet whose sync the user turned off is mode 2, from which the app turns it on again
            sheet.addProperty("syncMode", "Y".equalsIgnoreCase(value) ? 1 : 2);
            u.expertSync.put(key, value);
            // turned on, the sheet follows the consensus again for each of its positions; turned off, it keeps its order
            if ("Y".equalsIgnoreCase(value)) {
                List<String> positions = new ArrayList<>();
                for (JsonElement r : sheet.getAsJsonArray("rankings")) {
                    positions.add(r.getAsJsonObject().get("position").getAsString());
                }
                sheet.add("rankings", consensusRankings(key, sheet.get("title").getAsString(),
                        sheet.has("type") ? sheet.get("type").getAsString() : "DRAFT", sheet.get("scoring").getAsString(), String.join(",", positions)));
                stampRankings(sheet);
            }
        }
        return Reply.json(new JsonObject());
    }

    /**
     * Player tags: adds or removes a player on a tag (by name), or creates, edits or deletes a
     * custom tag; answers the user's tags.
     */
    private Reply tagPlayer(Call c) {
        State.User u = user(c);
        if (u == null) {
            return Reply.json(errorMessage("Please log in."));
        }
        String action = c.get("action", "");
        String name = c.get("playerTag", "");
        synchronized (state) {
            State.Tag byName = null;
            State.Tag byId = null;
            int id = c.getInt("id", -1);
            for (State.Tag t : u.tags) {
                if (t.text.equalsIgnoreCase(name)) {
                    byName = t;
                }
                if (t.id == id) {
                    byId = t;
                }
            }
            switch (action) {
                case "createCustomTag":
                    if (name.isEmpty()) {
                        return Reply.json(errorMessage("A tag needs a name."));
                    }
                    if (byName != null) {
                        return Reply.json(errorMessage("You already have a tag with that name."));
                    }
                    State.Tag t = new State.Tag();
                    t.id = state.nextId();
                    t.text = name;
                    t.emoji = c.get("emoji", "");
                    t.baseColor = "#" + c.get("baseColor", "999999").replace("#", "");
                    t.tintColor = "#" + c.get("tintColor", "999999").replace("#", "");
                    u.tags.add(t);
                    break;
                case "editCustomTag":
                    if (byId == null) {
                        return Reply.json(errorMessage("No such tag."));
                    }
                    if (!name.isEmpty()) {
                        byId.text = name;
                    }
                    if (c.get("emoji") != null) {
                        byId.emoji = c.get("emoji");
                    }
                    break;
                case "deleteCustomTag":
                    if (byId == null) {
                        return Reply.json(errorMessage("No such tag."));
                    }
                    u.tags.remove(byId);
                    break;
                case "removePlayerTag":
                    if (byName != null) {
                        byName.playerIds.remove(Long.valueOf(c.getInt("playerId", -1)));
                    }
                    break;
                default:
                    if (c.get("playerId") != null) {
                        if (byName == null) {
                            return Reply.json(errorMessage("No such tag."));
                        }
                        long pid = c.getInt("playerId", -1);
                        if (!byName.playerIds.contains(pid)) {
                            if (!"Y".equals(c.get("allowMultiple"))) {
                                for (State.Tag other : u.tags) {
                                    other.playerIds.remove(pid);
                                }
                            }
                            byName.playerIds.add(pid);
                        }
                    }
                    break;
            }
            JsonArray tags = new JsonArray();
            for (State.Tag t : u.tags) {
                tags.add(t.toJson());
            }
            JsonObject o = new JsonObject();
            o.add("tags", tags);
            return Reply.json(o);
        }
    }

    // ---------------------------------------------------------------- leagues

    JsonObject findLeague(String key) {
        synchronized (state) {
            for (State.User u : state.usersByKey.values()) {
                JsonObject l = u.leagues.get(key);
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    private Reply userLeagues(Call c) {
        State.User u = user(c);
        if (u == null) {
            return Reply.json(errorMessage("Please log in."));
        }
        synchronized (state) {
            String delete = c.get("deleteDraftKey");
            if (delete != null) {
                u.leagues.remove(delete);
            }
            if ("sync".equals(c.get("action"))) {
                for (JsonObject l : u.leagues.values()) {
                    l.addProperty("lastSync", System.currentTimeMillis() / 1000);
                }
            }
            return Reply.json(leaguesJson(u));
        }
    }

    JsonObject leaguesJson(State.User u) {
        JsonArray leagues = new JsonArray();
        for (JsonObject l : u.leagues.values()) {
            JsonObject copy = l.deepCopy();
            // draft intel in the simulator is off until configureDraft turns it on
            if (!copy.has("diEnabledInSimulator")) {
                copy.addProperty("diEnabledInSimulator", false);
            }
            // a team has draft patterns once it has picked in the league's draft on its site
            Set<Integer> drafted = new HashSet<>();
            JsonArray site = drafts.siteDraft(l.get("key").getAsString());
            for (JsonElement p : site == null ? new JsonArray() : site) {
                drafted.add(p.getAsJsonObject().get("t").getAsInt());
            }
            copy.addProperty("diTeamsWithPatterns", drafted.size());
            leagues.add(copy);
        }
        JsonObject o = new JsonObject();
        o.add("leagues", leagues);
        o.addProperty("userKey", u.apiKey);
        return o;
    }

    /**
     * The league import calls: checkuser, the list of sites, a manually set up league (created or
     * updated), a duplicate with a new name and draft order, and a sync.
     */
    private Reply addLeague(Call c) {
        String step = c.get("step", "");
        String action = c.get("action", "");
        State.User u = user(c);
        if (step.equals("checkuser")) {
            JsonObject o = new JsonObject();
            o.addProperty("exists", u != null);
            o.addProperty("status", u != null ? "ok" : "unknown");
            if (u == null) {
                o.addProperty("error", "No account for that email.");
            }
            return Reply.json(o);
        }
        if (step.equals("sites")) {
            return Reply.json(sites(c));
        }
        if (u == null) {
            return Reply.json(errorMessage("Please log in."));
        }
        synchronized (state) {
            if (step.equals("manual")) {
                JsonObject league = manualLeague(c, u);
                JsonObject o = new JsonObject();
                o.addProperty("key", league.get("key").getAsString());
                o.addProperty("leagueKey", league.get("key").getAsString());
                o.addProperty("leagueType", league.get("leagueType").getAsInt());
                o.addProperty("status", "ok");
                return Reply.json(o);
            }
            String key = c.get("key", "");
            JsonObject league = u.leagues.get(key);
            if (league == null && (action.equals("duplicate") || action.equals("sync"))) {
                return Reply.json(errorMessage("No such league."));
            }
            if (action.equals("duplicate")) {
                JsonObject copy = league.deepCopy();
                String newKey = "lg" + state.nextId();
                copy.addProperty("key", newKey);
                copy.addProperty("leagueName", c.get("leagueName", league.get("leagueName").getAsString() + " (copy)"));
                String order = c.get("draftOrder");
                if (order != null && !order.isEmpty()) {
                    copy.addProperty("customDraftOrder", order);
                }
                u.leagues.put(newKey, copy);
                JsonObject o = new JsonObject();
                o.addProperty("key", newKey);
                o.addProperty("leagueKey", newKey);
                return Reply.json(o);
            }
            if (action.equals("sync")) {
                // a league set up by hand has no site to read from: the sync answers it as kept
                league.addProperty("lastSync", System.currentTimeMillis() / 1000);
                return Reply.json(league.deepCopy());
            }
        }
        JsonObject site;
        synchronized (state) {
            site = ImportSites.answer(c, u, state, data);
        }
        if (site != null) {
            return Reply.json(site);
        }
        // the steps that read a league from a fantasy site: no site can be reached from here
        JsonObject o = errorMessage("That fantasy site can't be reached, so its leagues can't be imported."
                + " Add the league by hand instead.");
        o.addProperty("error", o.get("message").getAsString());
        return Reply.json(o);
    }

    /** The sites a league can be imported from (see ImportSites). */
    private JsonObject sites(Call c) {
        return ImportSites.sites(c.base);
    }

    private JsonObject manualLeague(Call c, State.User u) {
        String key = c.get("key");
        JsonObject league = key == null ? null : u.leagues.get(key);
        if (league == null) {
            league = new JsonObject();
            key = "lg" + state.nextId();
            league.addProperty("key", key);
        }
        int teamCount = c.getInt("teamCount", 12);
        String positions = c.get("positions", "QB,RB,RB,WR,WR,TE,WR/RB/TE,K,DST,BN,BN,BN,BN,BN,BN");
        String scoring = c.get("scoringSystem", "STD");
        league.addProperty("leagueType", c.getInt("leagueType", 0));
        league.addProperty("draftType", c.getInt("draftType", 1));
        league.addProperty("universe", c.getInt("universe", -1));
        league.addProperty("leagueName", c.get("leagueName", "My League"));
        league.addProperty("positions", positions);
        league.addProperty("scoringType", scoring);
        league.addProperty("stats", c.get("userStats", ""));
        league.addProperty("isRoto", false);
        league.addProperty("isPoints", true);
        long ts = 0;
        try {
            ts = Long.parseLong(c.get("draftTimestamp", "0"));
        } catch (NumberFormatException ignored) {
            // no draft time set
        }
        league.addProperty("draftTimestamp", ts);
        league.addProperty("totalRounds", c.getInt("totalRounds", positions.split(",").length));
        league.addProperty("teamCount", teamCount);
        int userPos = c.getInt("userPos", 0);
        league.addProperty("userPos", userPos);
        // "keepers" in the wizard says whether it is a keeper league; the league's keepers list
        // ("team,player,round,n;...") starts empty and is set through configureDraft
        if (!league.has("keepers")) {
            league.addProperty("keepers", "");
        }
        league.addProperty("keeperLeague", "yes".equalsIgnoreCase(c.get("keepers", "no")) || "true".equalsIgnoreCase(c.get("keepers", "")));
        league.addProperty("useHorse", false);
        league.addProperty("manualAssistant", "Y");
        league.addProperty("dynasty", c.getInt("leagueType", 0) == 1);
        JsonArray teams = new JsonArray();
        for (int i = 0; i < teamCount; i++) {
            teams.add(Drafts.teamJson(c.getInt("i" + i, i + 1), c.get("e" + i, "Team " + (i + 1))));
        }
        league.add("teams", teams);
        league.addProperty("userTeamId", teams.get(Math.max(0, Math.min(teamCount - 1, userPos))).getAsJsonObject().get("id").getAsInt());
        u.leagues.put(key, league);
        return league;
    }

    /** configureDraft: keepers, the draft time, the draft intel switch. */
    private Reply configureDraft(Call c) {
        State.User u = user(c);
        String key = c.get("key", c.get("leagueKey", ""));
        JsonObject league = findLeague(key);
        if (league == null) {
            return Reply.json(errorMessage("No such league."));
        }
        synchronized (state) {
            String action = c.get("action", "");
            if (action.equals("setDraftTime")) {
                try {
                    league.addProperty("draftTimestamp", Long.parseLong(c.get("draftTimestamp", "0")));
                } catch (NumberFormatException e) {
                    return Reply.json(errorMessage("Bad draft time."));
                }
            } else if (action.equals("sync")) {
                league.addProperty("lastSync", System.currentTimeMillis() / 1000);
                league.addProperty("lastSyncType", c.getInt("type", 0));
            } else if (action.equals("enableDIinSimulator")) {
                league.addProperty("diEnabledInSimulator", Boolean.parseBoolean(c.get("value", c.get("enabled", "false"))));
            } else if (action.equals("saveKeepers")) {
                // keeper<i> = "team,player,round,number in round": they replace that team's keepers
                List<String> sent = new ArrayList<>();
                Set<String> teams = new HashSet<>();
                for (Map.Entry<String, String> e : c.params.entrySet()) {
                    if (e.getKey().matches("keeper\\d+") && e.getValue().split(",").length >= 2) {
                        sent.add(e.getValue());
                        teams.add(e.getValue().split(",")[0]);
                    }
                }
                if (c.get("teamId") != null) {
                    teams.add(c.get("teamId"));
                }
                List<String> kept = new ArrayList<>();
                String old = league.has("keepers") ? league.get("keepers").getAsString() : "";
                for (String entry : old.split(";")) {
                    if (!entry.isEmpty() && !teams.contains(entry.split(",")[0])) {
                        kept.add(entry);
                    }
                }
                kept.addAll(sent);
                league.addProperty("keepers", String.join(";", kept));
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", "ok");
            o.add("league", league.deepCopy());
            if (u != null) {
                o.add("leagues", leaguesJson(u).get("leagues"));
            }
            return Reply.json(o);
        }
    }

    private Reply fpStart(Call c) {
        State.User u = state.findByKey(c.get("force", c.get("forceKey")));
        if (u == null) {
            return Reply.json(errorMessage("Please log in."));
        }
        // cswAction "R" + a configureDraft call (its path and query, URL-encoded) is run first
        String csw = c.get("cswAction", "");
        if (csw.startsWith("R/configureDraft?")) {
            Call inner = new Call();
            for (String pair : csw.substring("R/configureDraft?".length()).split("&")) {
                String[] kv = pair.split("=", 2);
                inner.params.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            inner.params.put("forceKey", u.apiKey);
            configureDraft(inner);
        }
        synchronized (state) {
            return Reply.json(leaguesJson(u));
        }
    }

    /** The status ticker: each item's content[0].text; here the newest news headline. */
    private Reply ticker(Call c) {
        Data.News newest = null;
        for (Data.News n : data.news) {
            if (newest == null || n.daysAgo < newest.daysAgo) {
                newest = n;
            }
        }
        JsonObject o = new JsonObject();
        if (newest != null) {
            JsonObject text = new JsonObject();
            text.addProperty("text", newest.title);
            JsonArray content = new JsonArray();
            content.add(text);
            JsonObject item = new JsonObject();
            item.add("content", content);
            o.add("news", item);
        }
        return Reply.json(o);
    }

    // ---------------------------------------------------------------- pages

    /** A help or article page: HTML naming what was asked for. */
    private Reply helpPage(Call c) {
        String topic = c.path.isEmpty() ? "Help Center" : c.path.replace('-', ' ').replace('/', ' ').trim();
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(topic)
                + "</title></head><body><h1>" + escape(topic) + "</h1><p>This help page is served by the"
                + " stub server; the app's help center can't be reached here.</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html);
    }

    /**
     * The podcast feed: one episode per news item, newest first, each with its title, date and a
     * running time for the item read aloud (about 2.5 words a second, plus a minute of intro).
     */
    private Reply podcast(Call c) {
        StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<rss version=\"2.0\" xmlns:itunes=\"http://www.itunes.com/dtds/podcast-1.0.dtd\"><channel>");
        List<Data.News> sorted = new ArrayList<>(data.news);
        sorted.sort((a, b) -> a.daysAgo - b.daysAgo);
        java.text.SimpleDateFormat rfc = new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        for (Data.News n : sorted) {
            int seconds = 60 + (int) Math.round(n.content.split("\\s+").length / 2.5);
            s.append("<item><title>").append(escape(n.title)).append("</title><pubDate>")
                    .append(rfc.format(new java.util.Date(System.currentTimeMillis() - n.daysAgo * 86400000L)))
                    .append("</pubDate><itunes:duration>")
                    .append(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60))
                    .append("</itunes:duration></item>");
        }
        s.append("</channel></rss>");
        return new Reply(200, "application/rss+xml; charset=utf-8", s.toString());
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static List<String> split(String s) {
        if (s == null || s.trim().isEmpty()) {
            return Collections.emptyList();
        }
        List<String> out = new ArrayList<>();
        for (String part : s.split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }
}
