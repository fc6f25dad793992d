// Part of the stub server that stands in for the app's own servers: mock drafts (snake and
// auction), their grades, the user's mocks and trends, and the live multi-user draft rooms.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

final class Drafts {

    static final String DEFAULT_POSITIONS = "QB,RB,RB,WR,WR,TE,WR/RB/TE,K,DST,BN,BN,BN,BN,BN,BN";
    /** How long a new public live draft waits in the lobby, and each pick's clock, in seconds. */
    static final int LOBBY_SECONDS = Integer.getInteger("stubserver.lobbySeconds", 180);
    static final int PICK_SECONDS = Integer.getInteger("stubserver.pickSeconds", 60);

    private final StubServer server;
    private final Data data;
    private final State state;

    Drafts(StubServer server) {
        this.server = server;
        this.data = server.data;
        this.state = server.state;
    }

    private State.User user(Call c) {
        return server.routes.user(c);
    }

    // ================================================================ rosters

    /** The slots of a roster string, flex slots written out ("WRT" as "WR/RB/TE"). */
    static List<String> slots(String positions) {
        List<String> out = new ArrayList<>();
        for (String s : Routes.split(positions == null || positions.isEmpty() ? DEFAULT_POSITIONS : positions)) {
            String slot = s.toUpperCase(Locale.ROOT).replace("WRT", "WR/RB/TE").replace("W/R", "WR/RB")
                    .replace("R/T", "RB/TE").replace("W/T", "WR/TE").replace("SF", "QB/WR/RB/TE");
            if (slot.equals("D") || slot.equals("DEF")) {
                slot = "DST";
            }
            out.add(slot);
        }
        return out;
    }

    static boolean fits(String slot, String pos) {
        return Arrays.asList(slot.split("/")).contains(pos);
    }

    /** Puts each player, in draft order, into his position's slot, else a flex slot, else the bench. */
    static String[] assign(List<String> slots, List<Data.Player> players) {
        String[] filled = new String[slots.size()];
        Map<Integer, Integer> where = new HashMap<>();
        List<Data.Player> bench = new ArrayList<>();
        for (Data.Player p : players) {
            int at = -1;
            for (int i = 0; i < slots.size() && at < 0; i++) {
                if (filled[i] == null && slots.get(i).equals(p.pos)) {
                    at = i;
                }
            }
            for (int i = 0; i < slots.size() && at < 0; i++) {
                if (filled[i] == null && slots.get(i).contains("/") && fits(slots.get(i), p.pos)) {
                    at = i;
                }
            }
            if (at < 0) {
                bench.add(p);
            } else {
                filled[at] = String.valueOf(p.id);
                where.put(p.id, at);
            }
        }
        for (Data.Player p : bench) {
            for (int i = 0; i < slots.size(); i++) {
                if (filled[i] == null && (slots.get(i).equals("BN") || slots.get(i).equals("IR"))) {
                    filled[i] = String.valueOf(p.id);
                    break;
                }
            }
        }
        return filled;
    }

    /** Points of a team's best starting lineup for the roster's starting slots, and of its bench. */
    double[] lineupPoints(List<String> slots, List<Data.Player> players, String scoring) {
        List<Data.Player> sorted = new ArrayList<>(players);
        sorted.sort((a, b) -> Double.compare(b.points(scoring), a.points(scoring)));
        String[] filled = new String[slots.size()];
        Set<Integer> used = new HashSet<>();
        double starters = 0;
        // exact slots first, then flex slots, each with the best player left who fits
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < slots.size(); i++) {
                String slot = slots.get(i);
                if (filled[i] != null || slot.equals("BN") || slot.equals("IR") || (pass == 0) == slot.contains("/")) {
                    continue;
                }
                for (Data.Player p : sorted) {
                    if (!used.contains(p.id) && fits(slot, p.pos)) {
                        used.add(p.id);
                        filled[i] = String.valueOf(p.id);
                        starters += p.points(scoring);
                        break;
                    }
                }
            }
        }
        double bench = 0;
        for (Data.Player p : sorted) {
            if (!used.contains(p.id)) {
                bench += p.points(scoring);
            }
        }
        return new double[]{Math.round(starters * 10) / 10.0, Math.round(bench * 10) / 10.0};
    }

    /** The team on the clock at a pick (0-based), in a snake order. */
    static int snakeTeam(int pick, int teams) {
        int round = pick / teams;
        int inRound = pick % teams;
        return round % 2 == 0 ? inRound : teams - 1 - inRound;
    }

    /** The team on the clock at a pick (0-based): in a linear order the same every round, else snake. */
    static int orderTeam(int pick, int teams, boolean linear) {
        return linear ? pick % teams : snakeTeam(pick, teams);
    }

    Data.Player robotPick(List<String> slots, List<Data.Player> team, Set<Integer> taken, String scoring,
                          int pickNo, int roundsLeft, long seed) {
        return robotPick(slots, team, taken, scoring, pickNo, roundsLeft, seed, data.adp(scoring), 2.5);
    }

    /**
     * A robot's pick: the best available on a board (ADP, a cheat sheet, an expert's rankings),
     * each player moved up to spread places by chance, and moved down for positions the team has
     * no room for (a second QB, TE, K or DST before the bench opens; K and DST before the last rounds).
     */
    Data.Player robotPick(List<String> slots, List<Data.Player> team, Set<Integer> taken, String scoring,
                          int pickNo, int roundsLeft, long seed, List<Data.Player> adp, double spread) {
        Map<String, Integer> have = new HashMap<>();
        for (Data.Player p : team) {
            have.merge(p.pos, 1, Integer::sum);
        }
        Map<String, Integer> room = new HashMap<>();
        int flex = 0;
        for (String s : slots) {
            if (s.contains("/")) {
                flex++;
            } else if (!s.equals("BN") && !s.equals("IR")) {
                room.merge(s, 1, Integer::sum);
            }
        }
        Data.Player best = null;
        double bestScore = Double.MAX_VALUE;
        int considered = 0;
        for (int i = 0; i < adp.size() && considered < 40; i++) {
            Data.Player p = adp.get(i);
            if (taken.contains(p.id)) {
                continue;
            }
            considered++;
            double score = i + spread * Data.jitter(seed + pickNo, p.id);
            int has = have.getOrDefault(p.pos, 0);
            int starters = room.getOrDefault(p.pos, 0);
            boolean kicker = p.pos.equals("K") || p.pos.equals("DST");
            if (kicker) {
                if (has >= 1) {
                    score += 1000;
                } else if (roundsLeft > 2) {
                    score += 60;
                }
            } else if (has >= starters) {
                boolean flexFits = false;
                for (String s : slots) {
                    if (s.contains("/") && fits(s, p.pos)) {
                        flexFits = true;
                    }
                }
                int extra = has - starters;
                if (!flexFits || extra >= flex) {
                    score += (p.pos.equals("QB") || p.pos.equals("TE")) ? 25 + 15 * extra : 8 + 4 * extra;
                }
            }
            // the last rounds go to what a lineup still lacks
            if (roundsLeft <= 2 && starters > has) {
                score -= 200;
            }
            if (score < bestScore) {
                bestScore = score;
                best = p;
            }
        }
        if (best == null) {
            for (Data.Player p : adp) {
                if (!taken.contains(p.id)) {
                    return p;
                }
            }
        }
        return best;
    }

    List<Data.Player> suggestions(List<String> slots, List<Data.Player> team, Set<Integer> taken, String scoring,
                                  int pickNo, int roundsLeft, int count) {
        return suggestions(slots, team, taken, scoring, pickNo, roundsLeft, count, data.adp(scoring));
    }

    /** The best available players on a board for a team's needs: suggestions for the user. */
    List<Data.Player> suggestions(List<String> slots, List<Data.Player> team, Set<Integer> taken, String scoring,
                                  int pickNo, int roundsLeft, int count, List<Data.Player> board) {
        List<Data.Player> out = new ArrayList<>();
        Set<Integer> skip = new HashSet<>(taken);
        for (int i = 0; i < count; i++) {
            Data.Player p = robotPick(slots, team, skip, scoring, pickNo, roundsLeft, 0, board, 2.5);
            if (p == null) {
                break;
            }
            out.add(p);
            skip.add(p.id);
        }
        return out;
    }

    // ================================================================ snake mock draft

    /**
     * mobileDraft: the app sends the draft so far (drafters, picks) and, on its turn, the user's
     * pick; the robots then pick until the user is on the clock again or the draft is over. The
     * mock is kept under its mockDraftKey. For an assistant (isManual) no robot picks: the user
     * logs every team's pick, a player in a team's list (t0, t1...) is that team's.
     */
    Reply mobileDraft(Call c) {
        if ("true".equalsIgnoreCase(c.get("isAuction"))) {
            return auction(c);
        }
        State.User u = user(c);
        String scoring = Data.normScoring(c.get("scoringSystem"));
        String key = c.get("mockDraftKey", "");
        JsonObject stored = null;
        if (u != null && !key.isEmpty()) {
            synchronized (state) {
                stored = u.mocks.get(key);
            }
        }
        String positions = c.get("positions");
        if ((positions == null || positions.isEmpty()) && stored != null) {
            positions = stored.get("positions").getAsString();
        }
        List<String> slots = slots(positions);
        int rounds = slots.size();
        // a request with no draft type (a resumed mock, 0 after it) keeps the order the mock was started in
        boolean linear = "2".equals(c.get("draftType"))
                || "0".equals(c.get("draftType", "0")) && stored != null && stored.has("linear") && stored.get("linear").getAsBoolean();
        List<Data.Player> sheet = sheetBoard(u, c.get("cheatsheetKeys", "ECR"), scoring);
        List<Data.Expert> experts = against(c.get("draftAgainst", "all"));

        // drafters
        List<String> names = new ArrayList<>();
        List<Integer> teamIds = new ArrayList<>();
        for (int i = 0; c.get("e" + i) != null; i++) {
            names.add(StubServer.decode(c.get("e" + i)));
            teamIds.add(c.getInt("i" + i, i + 1));
        }
        int userPos = c.getInt("userPos", 0);
        if (names.isEmpty() && stored != null && "resumeMock".equals(c.get("initialAction"))) {
            for (JsonElement t : stored.getAsJsonArray("teams")) {
                names.add(t.getAsJsonObject().get("name").getAsString());
                teamIds.add(t.getAsJsonObject().get("id").getAsInt());
            }
            userPos = stored.has("userPos") ? stored.get("userPos").getAsInt() : userPos;
        }
        if (names.isEmpty()) {
            int n = Math.max(2, Math.min(20, c.getInt("teamCount", 12)));
            for (int i = 0; i < n; i++) {
                names.add(i == userPos ? (u != null ? u.username : "My Team") : "Team " + (i + 1));
                teamIds.add(i + 1);
            }
        }
        int n = names.size();
        userPos = Math.max(0, Math.min(n - 1, userPos));

        // picks so far
        List<Integer> picks = new ArrayList<>();
        if (c.get("p0") != null) {
            for (int i = 0; c.get("p" + i) != null; i++) {
                picks.add(c.getInt("p" + i, -1));
            }
        } else if (stored != null && "resumeMock".equals(c.get("initialAction"))) {
            for (JsonElement e : stored.getAsJsonArray("picks")) {
                picks.add(e.getAsInt());
            }
        }
        int before = picks.size();
        boolean manual = "true".equalsIgnoreCase(c.get("isManual"));
        List<Integer> owners = new ArrayList<>();
        for (int i = 0; i < picks.size(); i++) {
            owners.add(orderTeam(i, n, linear));
        }
        for (int t = 0; manual && t < n; t++) {
            for (String id : c.get("t" + t, "").split(",")) {
                Data.Player p = id.trim().isEmpty() ? null : data.byId.get(Integer.parseInt(id.trim()));
                if (p == null) {
                    continue;
                }
                int at = picks.indexOf(p.id);
                if (at >= 0) {
                    owners.set(at, t);
                } else {
                    picks.add(p.id);
                    owners.add(t);
                }
            }
        }
        Set<Integer> taken = new HashSet<>(picks);
        String pick = c.get("pick");
        if (pick != null && !pick.isEmpty()) {
            Data.Player p = data.byId.get(Integer.parseInt(pick.trim()));
            if (p == null || taken.contains(p.id)) {
                return Reply.json(Routes.errorMessage("That player is not available."));
            }
            if (picks.size() >= n * rounds || orderTeam(picks.size(), n, linear) != userPos) {
                return Reply.json(Routes.errorMessage("It is not your pick."));
            }
            picks.add(p.id);
            owners.add(userPos);
            taken.add(p.id);
        }
        long seed = key.isEmpty() ? System.nanoTime() : key.hashCode();
        boolean auto = "true".equalsIgnoreCase(c.get("autoDraft")) || "autoPick".equalsIgnoreCase(c.get("cmd"));
        while (!manual && picks.size() < n * rounds && (orderTeam(picks.size(), n, linear) != userPos || auto)) {
            int team = orderTeam(picks.size(), n, linear);
            // each robot drafts as one of the chosen experts, by his rankings; the user's auto-pick by his sheet
            List<Data.Player> board = team == userPos ? sheet
                    : data.expertBoard(experts.get(team % experts.size()), Data.HINDSIGHT.equals(scoring) ? "HALF" : scoring);
            Data.Player p = robotPick(slots, teamPlayers(picks, owners, team), taken, scoring, picks.size(),
                    rounds - picks.size() / n, seed, board, team == userPos ? 2.5 : 0);
            if (p == null) {
                break;
            }
            picks.add(p.id);
            owners.add(team);
            taken.add(p.id);
            if (auto && team == userPos) {
                auto = false; // one pick for the user, then wait again
            }
        }
        boolean completed = picks.size() >= n * rounds;

        if (key.isEmpty()) {
            key = "mk" + state.nextId();
        }
        JsonObject out = draftJson(names, teamIds, userPos, slots, picks, owners, before, scoring, completed, taken, key,
                linear, sheet);
        if (completed && Data.HINDSIGHT.equals(scoring)) {
            out.addProperty("directoryDraftId", recordPerfectDraft(u, key, slots, teamPlayers(picks, owners, userPos)));
        }
        if (u != null) {
            saveMockState(u, key, c.get("mockTitle", "Mock Draft"), names, teamIds, userPos, slots, picks, completed, scoring,
                    c.get("scheduledDraft", ""), linear);
        }
        return Reply.json(out);
    }

    /**
     * The board of the cheat sheet a mock drafts from (cheatsheetKeys): one of the user's sheets,
     * its Overall order first and the players it leaves out after it by ADP; ADP for the consensus.
     */
    private List<Data.Player> sheetBoard(State.User u, String key, String scoring) {
        List<Data.Player> adp = data.adp(scoring);
        JsonObject sheet = null;
        if (u != null) {
            synchronized (state) {
                sheet = u.cheatSheets.containsKey(key) ? u.cheatSheets.get(key).deepCopy() : null;
            }
        }
        if (sheet == null) {
            return adp;
        }
        Set<Data.Player> board = new LinkedHashSet<>();
        for (JsonElement r : sheet.getAsJsonArray("rankings")) {
            JsonObject ranking = r.getAsJsonObject();
            if (ranking.has("players") && ranking.has("position") && ranking.get("position").getAsString().equals("Overall")) {
                for (JsonElement id : ranking.getAsJsonArray("players")) {
                    Data.Player p = data.byId.get(id.getAsInt());
                    if (p != null) {
                        board.add(p);
                    }
                }
            }
        }
        board.addAll(adp);
        return new ArrayList<>(board);
    }

    /** The experts a mock's robots draft as (draftAgainst): the site's own ("own"), or all of them. */
    private List<Data.Expert> against(String draftAgainst) {
        List<Data.Expert> out = new ArrayList<>();
        for (Data.Expert x : data.experts) {
            if (x.own || !"own".equals(draftAgainst)) {
                out.add(x);
            }
        }
        return out;
    }

    /** A finished Perfect Draft: the user's best lineup scored with last season's points, for the leaderboard. */
    private String recordPerfectDraft(State.User u, String key, List<String> slots, List<Data.Player> team) {
        double[] pts = lineupPoints(slots, team, Data.HINDSIGHT);
        synchronized (state) {
            for (JsonObject e : state.perfectDrafts) {
                if (e.get("id").getAsString().equals(key)) {
                    return key;
                }
            }
            JsonObject e = new JsonObject();
            e.addProperty("id", key);
            e.addProperty("userId", u == null ? 0 : u.id);
            e.addProperty("username", u == null ? "guest" : u.username);
            e.addProperty("points", pts[0]);
            e.addProperty("date", System.currentTimeMillis());
            JsonArray ids = new JsonArray();
            for (Data.Player p : team) {
                ids.add(p.id);
            }
            e.add("players", ids);
            state.perfectDrafts.add(e);
        }
        return key;
    }

    /** The Perfect Draft pages: the leaderboard, or the user's own drafts (userId). */
    Reply perfectDraftPage(Call c, boolean mine) {
        List<JsonObject> entries = new ArrayList<>();
        synchronized (state) {
            for (JsonObject e : state.perfectDrafts) {
                if (!mine || e.get("userId").getAsString().equals(c.get("userId", ""))) {
                    entries.add(e.deepCopy());
                }
            }
        }
        entries.sort((a, b) -> Double.compare(b.get("points").getAsDouble(), a.get("points").getAsDouble()));
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Perfect Draft</title></head><body>");
        h.append("<h1>").append(mine ? "Your Perfect Drafts" : "Perfect Draft Leaderboard").append("</h1>");
        if (entries.isEmpty()) {
            h.append("<p>No drafts yet.</p>");
        } else {
            h.append("<table><tr><th>#</th><th>Drafter</th><th>Points</th><th>Team</th></tr>");
            int rank = 0;
            for (JsonObject e : entries) {
                StringBuilder team = new StringBuilder();
                for (JsonElement id : e.getAsJsonArray("players")) {
                    Data.Player p = data.byId.get(id.getAsInt());
                    if (p != null) {
                        team.append(team.length() == 0 ? "" : ", ").append(p.name()).append(" (").append(p.pos).append(")");
                    }
                }
                h.append("<tr><td>").append(++rank).append("</td><td>").append(Routes.escape(e.get("username").getAsString()))
                        .append("</td><td>").append(e.get("points").getAsDouble()).append("</td><td>")
                        .append(Routes.escape(team.toString())).append("</td></tr>");
            }
            h.append("</table>");
        }
        h.append("</body></html>");
        return new Reply(200, "text/html; charset=utf-8", h.toString());
    }

    private List<Data.Player> teamPlayers(List<Integer> picks, int n, int team) {
        List<Integer> owners = new ArrayList<>();
        for (int i = 0; i < picks.size(); i++) {
            owners.add(snakeTeam(i, n));
        }
        return teamPlayers(picks, owners, team);
    }

    /** The players of a team, owners giving the team of each pick. */
    private List<Data.Player> teamPlayers(List<Integer> picks, List<Integer> owners, int team) {
        List<Data.Player> out = new ArrayList<>();
        for (int i = 0; i < picks.size(); i++) {
            if (owners.get(i) == team) {
                Data.Player p = data.byId.get(picks.get(i));
                if (p != null) {
                    out.add(p);
                }
            }
        }
        return out;
    }

    /** A team as the app's league and draft models read it. */
    static JsonObject teamJson(int id, String name) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("name", name);
        t.addProperty("logo", "");
        return t;
    }

    private JsonObject draftJson(List<String> names, List<Integer> teamIds, int userPos, List<String> slots,
                                 List<Integer> picks, List<Integer> owners, int before, String scoring, boolean completed,
                                 Set<Integer> taken, String key, boolean linear, List<Data.Player> sheet) {
        int n = names.size();
        int rounds = slots.size();
        JsonObject o = new JsonObject();
        o.addProperty("adpSource", "Composite ADP (" + scoring + ")");
        o.add("dismissedIds", new JsonArray());
        o.addProperty("dismissedPlayers", "");
        JsonArray order = new JsonArray();
        for (int r = 0; r < rounds; r++) {
            JsonArray round = new JsonArray();
            for (int i = 0; i < n; i++) {
                round.add(teamIds.get(orderTeam(r * n + i, n, linear)));
            }
            order.add(round);
        }
        o.add("draftOrder", order);
        o.addProperty("isIDP", false);
        o.addProperty("isCompleted", completed);
        int next = picks.size();
        int clockTeam = completed ? -1 : orderTeam(next, n, linear);
        o.addProperty("onTheClock", clockTeam < 0 ? "" : names.get(clockTeam));
        o.addProperty("pick", next + 1);
        JsonArray pickList = new JsonArray();
        for (int i = 0; i < picks.size(); i++) {
            int team = owners.get(i);
            JsonObject p = new JsonObject();
            p.addProperty("id", picks.get(i));
            p.addProperty("isKeeper", false);
            p.addProperty("isNewPick", i >= before);
            p.addProperty("isUserTeam", team == userPos);
            p.addProperty("owner", names.get(team));
            p.addProperty("ownerPos", team);
            p.addProperty("pick", i + 1);
            p.addProperty("posInRound", i % n + 1);
            p.addProperty("round", i / n + 1);
            pickList.add(p);
        }
        o.add("picks", pickList);
        int picksBefore = 0;
        if (!completed) {
            for (int i = next; i < n * rounds && orderTeam(i, n, linear) != userPos; i++) {
                picksBefore++;
            }
        }
        o.addProperty("picksBefore", picksBefore);
        o.addProperty("posInRound", next % n + 1);
        o.addProperty("round", next / n + 1);
        o.addProperty("keepers", "");
        o.addProperty("slotOverride", "");
        o.addProperty("statCategories", "");
        // the user's starters
        List<Data.Player> mine = teamPlayers(picks, owners, userPos);
        String[] filled = assign(slots, mine);
        Map<String, int[]> starters = new LinkedHashMap<>();
        int startersFilled = 0;
        int startersTotal = 0;
        for (int i = 0; i < slots.size(); i++) {
            String s = slots.get(i);
            if (s.equals("BN") || s.equals("IR")) {
                continue;
            }
            int[] cs = starters.computeIfAbsent(s, k -> new int[2]);
            cs[1]++;
            startersTotal++;
            if (filled[i] != null) {
                cs[0]++;
                startersFilled++;
            }
        }
        JsonArray info = new JsonArray();
        for (Map.Entry<String, int[]> e : starters.entrySet()) {
            JsonObject si = new JsonObject();
            si.addProperty("c", e.getValue()[0]);
            si.addProperty("p", e.getKey());
            si.addProperty("s", e.getValue()[1]);
            info.add(si);
        }
        o.addProperty("startersFilled", startersFilled);
        o.add("startersInfo", info);
        o.addProperty("startersTotal", startersTotal);
        JsonArray suggestions = new JsonArray();
        JsonArray predicted = new JsonArray();
        if (!completed) {
            for (Data.Player p : suggestions(slots, mine, taken, scoring, next, rounds - next / n, 5, sheet)) {
                suggestions.add(p.id);
            }
            int count = 0;
            for (Data.Player p : data.adp(scoring)) {
                if (!taken.contains(p.id) && count++ < picksBefore + 3) {
                    predicted.add(p.id);
                }
            }
        }
        o.add("suggestions", suggestions);
        o.add("topPredictedPlayers", predicted);
        JsonArray teams = new JsonArray();
        for (int t = 0; t < n; t++) {
            List<Data.Player> players = teamPlayers(picks, owners, t);
            String[] roster = assign(slots, players);
            JsonObject team = new JsonObject();
            team.addProperty("id", teamIds.get(t));
            team.addProperty("name", names.get(t));
            team.addProperty("ot", "");
            team.addProperty("init", "");
            JsonArray ids = new JsonArray();
            for (Data.Player p : players) {
                ids.add(p.id);
            }
            team.add("players", ids);
            team.addProperty("r", t == userPos ? "H" : "R");
            JsonArray rosterJson = new JsonArray();
            for (int i = 0; i < slots.size(); i++) {
                JsonObject slot = new JsonObject();
                slot.addProperty("id", roster[i] == null ? 0 : Long.parseLong(roster[i]));
                slot.addProperty("slot", slots.get(i));
                slot.addProperty("slotIndex", String.valueOf(i));
                rosterJson.add(slot);
            }
            team.add("roster", rosterJson);
            team.addProperty("slots", String.join(",", slots));
            teams.add(team);
        }
        o.add("teams", teams);
        o.addProperty("userPos", userPos);
        o.addProperty("universe", -1);
        o.addProperty("mockDraftKey", key);
        return o;
    }

    private void saveMockState(State.User u, String key, String title, List<String> names, List<Integer> teamIds,
                               int userPos, List<String> slots, List<Integer> picks, boolean completed, String scoring,
                               String scheduledDraft, boolean linear) {
        synchronized (state) {
            JsonObject m = u.mocks.get(key);
            if (m == null) {
                m = new JsonObject();
                m.addProperty("key", key);
                m.addProperty("id", key);
                m.addProperty("name", StubServer.decode(title));
                m.addProperty("dateCreated", System.currentTimeMillis());
                m.addProperty("sport", "nfl");
                m.addProperty("draftType", 1);
                m.addProperty("linear", linear);
                m.addProperty("draftAgainst", "both");
                m.addProperty("robotsConfig", "");
                m.addProperty("scheduledDraftKey", scheduledDraft);
                u.mocks.put(key, m);
            }
            int n = names.size();
            m.addProperty("scoring", scoring);
            m.addProperty("positions", String.join(",", slots));
            m.addProperty("totalRounds", slots.size());
            m.addProperty("round", picks.size() / n + 1);
            m.addProperty("inProgress", !completed);
            m.addProperty("teamId", teamIds.get(userPos));
            m.addProperty("userPos", userPos);
            JsonArray teams = new JsonArray();
            for (int i = 0; i < n; i++) {
                teams.add(teamJson(teamIds.get(i), names.get(i)));
            }
            m.add("teams", teams);
            JsonArray p = new JsonArray();
            for (Integer id : picks) {
                p.add(id);
            }
            m.add("picks", p);
            StringBuilder order = new StringBuilder();
            for (int i = 0; i < n; i++) {
                order.append(i == 0 ? "" : ",").append(teamIds.get(i));
            }
            m.addProperty("draftOrder", order.toString());
        }
    }

    // ================================================================ grades

    /** A letter for a score out of 100. */
    static String grade(double pct) {
        double[] at = {97, 93, 90, 87, 83, 80, 77, 73, 70, 67, 63, 60};
        String[] letters = {"A+", "A", "A-", "B+", "B", "B-", "C+", "C", "C-", "D+", "D", "D-"};
        for (int i = 0; i < at.length; i++) {
            if (pct >= at[i]) {
                return letters[i];
            }
        }
        return "F";
    }

    /**
     * The analyzer (json/mobileAnalyzer, analyzePro): projects every team's best lineup and bench,
     * ranks the teams, grades the user's team, finds its strong and weak positions and its best
     * values and reaches against ADP. A completed mock of the user's is marked with its grade.
     */
    Reply analyze(Call c) {
        if ("analyzePro".equals(c.get("cmd"))) {
            return pickPredictor(c);
        }
        String scoring = Data.normScoring(c.get("scoringSystem"));
        List<String> names = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        List<List<Data.Player>> rosters = new ArrayList<>();
        for (int i = 0; c.get("e" + i) != null; i++) {
            names.add(StubServer.decode(c.get("e" + i)));
            ids.add(c.getInt("i" + i, i + 1));
            List<Data.Player> team = new ArrayList<>();
            for (String id : Routes.split(c.get("t" + i))) {
                try {
                    Data.Player p = data.byId.get(Integer.parseInt(id));
                    if (p != null) {
                        team.add(p);
                    }
                } catch (NumberFormatException ignored) {
                    // not a player id
                }
            }
            rosters.add(team);
        }
        if (names.isEmpty()) {
            return Reply.json(Routes.errorMessage("No teams to analyze."));
        }
        int userPos = Math.max(0, Math.min(names.size() - 1, c.getInt("userPos", 0)));
        List<Integer> picks = new ArrayList<>();
        for (int i = 0; c.get("p" + i) != null; i++) {
            picks.add(c.getInt("p" + i, -1));
        }
        String key = c.get("key", c.get("scheduledDraftKey", c.get("mockDraftKey", "")));
        State.User u = user(c);
        if (u != null && !key.isEmpty()) {
            synchronized (state) {
                JsonObject m = u.mocks.get(key);
                if (m != null && picks.isEmpty()) {
                    for (JsonElement e : m.getAsJsonArray("picks")) {
                        picks.add(e.getAsInt());
                    }
                }
            }
        }
        JsonObject result = analysis(names, ids, rosters, userPos, picks, scoring, slots(c.get("positions")));
        if (u != null && !key.isEmpty()) {
            recordResult(u, key, result);
        }
        return Reply.json(result);
    }

    /** analyzer/mobile.jsp: the analyzer's answer to the same form, as the web analyzer's page. */
    Reply analyzerPage(Call c) {
        JsonObject a = JsonParser.parseString(analyze(c).body).getAsJsonObject();
        if (!a.has("grade")) {
            return new Reply(200, "text/html; charset=utf-8", "<html><body><p>" + Routes.escape(a.get("message").getAsString()) + "</p></body></html>");
        }
        StringBuilder h = new StringBuilder("<html><head><title>Draft Analyzer</title></head><body><h1>Your draft: ")
                .append(a.get("grade").getAsString()).append("</h1><table><tr><th>#</th><th>Team</th><th>Points</th></tr>");
        for (JsonElement e : a.getAsJsonObject("standings").getAsJsonArray("Overall")) {
            JsonObject t = e.getAsJsonObject();
            h.append("<tr><td>").append(t.get("rank").getAsInt()).append("</td><td>").append(Routes.escape(t.get("name").getAsString()))
                    .append("</td><td>").append(t.get("score").getAsInt()).append("</td></tr>");
        }
        return new Reply(200, "text/html; charset=utf-8", h.append("</table></body></html>").toString());
    }

    /**
     * The pick predictor (analyzePro with cmd=analyzePro): for the best 60 players left, the
     * chance in percent that each is taken before the user's next pick, from 24 runs of the
     * robots drafting the picks in between.
     */
    Reply pickPredictor(Call c) {
        String scoring = Data.normScoring(c.get("scoringSystem"));
        List<String> slots = slots(c.get("positions"));
        // teams: t<k> (with i<k> or e<k>), in the order of k
        List<Integer> keys = new ArrayList<>();
        for (String k : c.params.keySet()) {
            if (k.matches("t\\d+")) {
                keys.add(Integer.parseInt(k.substring(1)));
            }
        }
        Collections.sort(keys);
        int n = keys.isEmpty() ? c.getInt("teamCount", 12) : keys.size();
        List<List<Data.Player>> rosters = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            List<Data.Player> team = new ArrayList<>();
            if (i < keys.size()) {
                for (String id : Routes.split(c.get("t" + keys.get(i)))) {
                    try {
                        Data.Player p = data.byId.get(Integer.parseInt(id));
                        if (p != null) {
                            team.add(p);
                        }
                    } catch (NumberFormatException ignored) {
                        // not a player id
                    }
                }
            }
            rosters.add(team);
        }
        int userPos = Math.max(0, Math.min(n - 1, c.getInt("userPos", 0)));
        boolean linear = "2".equals(c.get("draftType"));
        List<Integer> picks = new ArrayList<>();
        for (int i = 0; c.get("p" + i) != null; i++) {
            picks.add(c.getInt("p" + i, -1));
        }
        int total = n * slots.size();
        int next = picks.size();
        int from = next;
        if (next < total && orderTeam(next, n, linear) == userPos) {
            from = next + 1; // the user is on the clock: predict for the pick after this one
        }
        int userNext = from;
        while (userNext < total && orderTeam(userNext, n, linear) != userPos) {
            userNext++;
        }
        Set<Integer> taken = new HashSet<>(picks);
        List<Data.Player> candidates = new ArrayList<>();
        for (Data.Player p : data.adp(scoring)) {
            if (!taken.contains(p.id) && candidates.size() < 60) {
                candidates.add(p);
            }
        }
        int runs = 24;
        Map<Integer, Integer> there = new HashMap<>();
        for (int run = 0; run < runs; run++) {
            Set<Integer> gone = new HashSet<>(taken);
            List<List<Data.Player>> teams = new ArrayList<>();
            for (List<Data.Player> r : rosters) {
                teams.add(new ArrayList<>(r));
            }
            for (int j = from; j < userNext; j++) {
                int team = orderTeam(j, n, linear);
                Data.Player p = robotPick(slots, teams.get(team), gone, scoring, j, slots.size() - j / n, 7919L * (run + 1));
                if (p == null) {
                    break;
                }
                gone.add(p.id);
                teams.get(team).add(p);
            }
            for (Data.Player p : candidates) {
                if (gone.contains(p.id)) {
                    there.merge(p.id, 1, Integer::sum);
                }
            }
        }
        JsonObject predictor = new JsonObject();
        for (Data.Player p : candidates) {
            predictor.addProperty(String.valueOf(p.id), (int) Math.round(100.0 * there.getOrDefault(p.id, 0) / runs));
        }
        JsonArray list = new JsonArray();
        list.add(predictor);
        JsonObject o = new JsonObject();
        o.add("pickPredictors", list);
        o.addProperty("picksUntilYourTurn", userNext - from);
        return Reply.json(o);
    }

    JsonObject analysis(List<String> names, List<Integer> ids, List<List<Data.Player>> rosters, int userPos,
                        List<Integer> picks, String scoring, List<String> slots) {
        int n = names.size();
        double[] starters = new double[n];
        double[] bench = new double[n];
        double[] total = new double[n];
        for (int t = 0; t < n; t++) {
            double[] pts = lineupPoints(slots, rosters.get(t), scoring);
            starters[t] = pts[0];
            bench[t] = pts[1];
            total[t] = Math.round((pts[0] + 0.2 * pts[1]) * 10) / 10.0;
        }
        JsonObject standings = new JsonObject();
        standings.add("Overall", standingsList(names, ids, total, userPos));
        standings.add("Starters", standingsList(names, ids, starters, userPos));
        standings.add("Bench", standingsList(names, ids, bench, userPos));
        double max = Arrays.stream(total).max().orElse(1);
        double min = Arrays.stream(total).min().orElse(0);
        double pct = max == min ? 85.0 : 60 + 40 * (total[userPos] - min) / (max - min);
        pct = Math.round(pct * 10) / 10.0;
        int finish = 1;
        for (int t = 0; t < n; t++) {
            if (total[t] > total[userPos]) {
                finish++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("percent", pct);
        o.addProperty("score", pct);
        o.addProperty("grade", grade(pct));
        o.addProperty("finish", finish);
        o.add("standings", standings);

        // positions: each team's starters' points there, and the user's rank among the teams
        JsonObject teamAnalysis = new JsonObject();
        JsonArray strengths = new JsonArray();
        JsonArray weaknesses = new JsonArray();
        JsonArray positionRanks = new JsonArray();
        JsonArray positionDetails = new JsonArray();
        for (String pos : Data.NFL_POSITIONS) {
            double[] at = new double[n];
            int starting = 0;
            for (String slot : slots) {
                if (slot.equals(pos)) {
                    starting++;
                }
            }
            for (int t = 0; t < n; t++) {
                List<Data.Player> sorted = new ArrayList<>();
                for (Data.Player p : rosters.get(t)) {
                    if (p.pos.equals(pos)) {
                        sorted.add(p);
                    }
                }
                sorted.sort((a, b) -> Double.compare(b.points(scoring), a.points(scoring)));
                for (int i = 0; i < Math.min(Math.max(1, starting), sorted.size()); i++) {
                    at[t] += sorted.get(i).points(scoring);
                }
                at[t] = Math.round(at[t] * 10) / 10.0;
            }
            int rank = 1;
            for (int t = 0; t < n; t++) {
                if (at[t] > at[userPos]) {
                    rank++;
                }
            }
            JsonObject pr = new JsonObject();
            pr.addProperty("pos", pos);
            pr.addProperty("rank", rank);
            positionRanks.add(pr);
            Integer[] order = new Integer[n];
            for (int t = 0; t < n; t++) {
                order[t] = t;
            }
            Arrays.sort(order, (a, b) -> Double.compare(at[b], at[a]));
            JsonArray teams = new JsonArray();
            for (int t : order) {
                JsonObject e = new JsonObject();
                e.addProperty("id", ids.get(t));
                e.addProperty("name", names.get(t));
                e.addProperty("points", at[t]);
                e.addProperty("isUser", t == userPos);
                teams.add(e);
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("pos", pos);
            detail.addProperty("rank", rank);
            detail.add("standings", teams);
            positionDetails.add(detail);
            if (rank <= Math.max(1, Math.round(n / 4.0))) {
                strengths.add(pos);
            } else if (rank >= Math.round(3 * n / 4.0)) {
                weaknesses.add(pos);
            }
        }
        teamAnalysis.add("strengths", strengths);
        teamAnalysis.add("weaknesses", weaknesses);
        teamAnalysis.add("positionRanks", positionRanks);
        teamAnalysis.add("positionDetails", positionDetails);
        o.add("teamAnalysis", teamAnalysis);

        // every pick against the consensus rank and against ADP, in rounds
        JsonArray pickAnalysis = new JsonArray();
        Map<String, List<Data.Player>> boards = new LinkedHashMap<>();
        boards.put("ECR", data.overall(scoring));
        boards.put("ADP", data.adp(scoring));
        for (Map.Entry<String, List<Data.Player>> board : boards.entrySet()) {
            Map<Integer, Integer> rankOf = new HashMap<>();
            for (int i = 0; i < board.getValue().size(); i++) {
                rankOf.put(board.getValue().get(i).id, i + 1);
            }
            JsonArray steals = new JsonArray();
            JsonArray values = new JsonArray();
            JsonArray reaches = new JsonArray();
            JsonArray bigReaches = new JsonArray();
            for (int i = 0; i < picks.size(); i++) {
                Integer rank = rankOf.get(picks.get(i));
                if (rank == null) {
                    continue;
                }
                int diff = (i + 1) - rank;
                if (diff >= 2 * n) {
                    steals.add(picks.get(i));
                }
                if (diff >= n) {
                    values.add(picks.get(i));
                }
                if (diff <= -n) {
                    reaches.add(picks.get(i));
                }
                if (diff <= -2 * n) {
                    bigReaches.add(picks.get(i));
                }
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("source", board.getKey());
            entry.add("Steals (2+ Rds)", steals);
            entry.add("Values (1+ Rd)", values);
            entry.add("Reaches (1+ Rd)", reaches);
            entry.add("Reaches (2+ Rds)", bigReaches);
            pickAnalysis.add(entry);
        }
        o.add("pickAnalysis", pickAnalysis);
        o.addProperty("userPos", userPos);
        return o;
    }

    private static JsonArray standingsList(List<String> names, List<Integer> ids, double[] score, int userPos) {
        Integer[] order = new Integer[names.size()];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        Arrays.sort(order, (a, b) -> Double.compare(score[b], score[a]));
        JsonArray out = new JsonArray();
        for (int rank = 0; rank < order.length; rank++) {
            int t = order[rank];
            JsonObject o = new JsonObject();
            o.addProperty("id", ids.get(t));
            o.addProperty("name", names.get(t));
            o.addProperty("score", (int) Math.round(score[t]));
            o.addProperty("rank", rank + 1);
            o.addProperty("isUser", t == userPos);
            out.add(o);
        }
        return out;
    }

    private void recordResult(State.User u, String key, JsonObject analysis) {
        synchronized (state) {
            JsonObject m = u.mocks.get(key);
            if (m != null) {
                m.addProperty("grade", analysis.get("grade").getAsString());
                m.addProperty("inProgress", false);
            }
            for (JsonObject r : u.results) {
                if (r.get("id").getAsString().equals(key)) {
                    return;
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", key);
            r.addProperty("date", System.currentTimeMillis());
            r.addProperty("score", analysis.get("percent").getAsDouble());
            r.addProperty("grade", analysis.get("grade").getAsString());
            r.addProperty("finish", analysis.get("finish").getAsInt());
            u.results.add(r);
        }
    }

    int completedMocks(State.User u) {
        synchronized (state) {
            return u.results.size();
        }
    }

    /**
     * comparePlayers: the experts vote on the players in the queue (currentQueue), each for the
     * one its board ranks highest; each player gets his share of the votes, in whole percent
     * (percVote, and votes1 for the live room).
     */
    Reply comparePlayers(Call c) {
        String scoring = Data.normScoring(c.get("scoringSystem"));
        List<Data.Player> players = new ArrayList<>();
        Set<Integer> taken = new HashSet<>();
        for (String id : Routes.split(c.get("taken"))) {
            try {
                taken.add(Integer.parseInt(id));
            } catch (NumberFormatException ignored) {
                // not a player id
            }
        }
        String queue = c.get("currentQueue", c.get("players", ""));
        for (String id : Routes.split(queue)) {
            try {
                Data.Player p = data.byId.get(Integer.parseInt(id));
                if (p != null && !taken.contains(p.id) && !players.contains(p)) {
                    players.add(p);
                }
            } catch (NumberFormatException ignored) {
                // not a player id
            }
        }
        Map<Integer, Integer> votes = new HashMap<>();
        for (Data.Expert x : data.experts) {
            for (Data.Player p : data.expertBoard(x, scoring)) {
                if (players.contains(p)) {
                    votes.merge(p.id, 1, Integer::sum);
                    break;
                }
            }
        }
        int experts = Math.max(1, data.experts.size());
        JsonArray list = new JsonArray();
        for (Data.Player p : players) {
            int pct = (int) Math.round(100.0 * votes.getOrDefault(p.id, 0) / experts);
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("percVote", pct);
            o.addProperty("votes1", pct);
            o.addProperty("points", p.points(scoring));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("players", list);
        return Reply.json(o);
    }

    // ================================================================ the user's mocks and trends

    Reply userMocks(Call c) {
        State.User u = user(c);
        if (u == null) {
            return Reply.json(Routes.errorMessage("Please log in."));
        }
        JsonArray mocks = new JsonArray();
        synchronized (state) {
            List<JsonObject> list = new ArrayList<>(u.mocks.values());
            Collections.reverse(list);
            for (JsonObject m : list) {
                mocks.add(m.deepCopy());
            }
        }
        JsonObject o = new JsonObject();
        o.add("mocks", mocks);
        return Reply.json(o);
    }

    /** json/saveMock: stores a mock sent whole (picks, teams), or deletes one (action=delete). */
    Reply saveMock(Call c) {
        State.User u = user(c);
        if (u == null) {
            return Reply.json(Routes.errorMessage("Please log in."));
        }
        String key = c.get("key", c.get("mockDraftKey", ""));
        synchronized (state) {
            if ("delete".equals(c.get("action"))) {
                boolean removed = u.mocks.remove(key) != null;
                JsonObject o = new JsonObject();
                o.addProperty("deleted", removed);
                o.addProperty("key", key);
                return Reply.json(o);
            }
            if (key.isEmpty()) {
                key = "mk" + state.nextId();
            }
            JsonObject m = u.mocks.get(key);
            if (m == null) {
                m = new JsonObject();
                m.addProperty("key", key);
                m.addProperty("id", key);
                m.addProperty("dateCreated", System.currentTimeMillis());
                m.add("teams", new JsonArray());
                m.add("picks", new JsonArray());
                u.mocks.put(key, m);
            }
            for (Map.Entry<String, String> e : c.params.entrySet()) {
                String k = e.getKey();
                if (k.equals("forceKey") || k.equals("key")) {
                    continue;
                }
                if (k.matches("p\\d+")) {
                    continue;
                }
                m.addProperty(k, e.getValue());
            }
            JsonArray picks = new JsonArray();
            for (int i = 0; c.get("p" + i) != null; i++) {
                picks.add(c.getInt("p" + i, 0));
            }
            if (picks.size() > 0) {
                m.add("picks", picks);
            }
            // the legacy simulator sends its teams as e<i> (name) and i<i> (team id) in draft
            // order; its reader wants the team id of every pick, snake order, one round a slot
            JsonArray teams = new JsonArray();
            for (int i = 0; c.get("e" + i) != null && c.get("i" + i) != null; i++) {
                teams.add(teamJson(c.getInt("i" + i, i), c.get("e" + i)));
            }
            StringBuilder order = new StringBuilder();
            int n = teams.size();
            for (int pick = 0; n > 0 && pick < n * c.get("positions", "").split(",").length; pick++) {
                int seat = (pick / n) % 2 == 0 ? pick % n : n - 1 - pick % n;
                order.append(pick == 0 ? "" : ",").append(c.getInt("i" + seat, seat));
            }
            if (n > 0) {
                m.add("teams", teams);
                m.addProperty("draftOrder", order.toString());
                m.addProperty("teamId", c.getInt("i" + c.getInt("userPos", 0), 0));
                m.addProperty("scoring", c.get("scoringSystem", "STD"));
            }
            if (c.get("inProgress") != null) {
                m.addProperty("inProgress", Boolean.parseBoolean(c.get("inProgress")));
            }
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            return Reply.json(o);
        }
    }

    /** Draft trends over the user's graded mocks: last 5/10/15/30, the 5/10/15/30 before, the year, the streak. */
    Reply draftTrends(Call c) {
        State.User u = user(c);
        if (u == null) {
            return Reply.json(Routes.errorMessage("Please log in."));
        }
        List<JsonObject> results;
        synchronized (state) {
            results = new ArrayList<>(u.results);
        }
        results.sort((a, b) -> Long.compare(b.get("date").getAsLong(), a.get("date").getAsLong()));
        JsonObject o = new JsonObject();
        for (int size : new int[]{5, 10, 15, 30}) {
            if (!results.isEmpty()) {
                o.add("last" + size, trends(results.subList(0, Math.min(size, results.size()))));
            }
            if (results.size() > size) {
                o.add("prev" + size, trends(results.subList(size, Math.min(2 * size, results.size()))));
            }
        }
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        List<JsonObject> thisYear = new ArrayList<>();
        for (JsonObject r : results) {
            cal.setTimeInMillis(r.get("date").getAsLong());
            if (cal.get(Calendar.YEAR) == year) {
                thisYear.add(r);
            }
        }
        if (!thisYear.isEmpty()) {
            o.add("year", trends(thisYear));
        }
        // consecutive days, up to today, with at least one graded mock
        Set<Long> days = new HashSet<>();
        for (JsonObject r : results) {
            days.add(Math.floorDiv(r.get("date").getAsLong(), 86400000L));
        }
        long day = Math.floorDiv(System.currentTimeMillis(), 86400000L);
        int streak = 0;
        while (days.contains(day - streak)) {
            streak++;
        }
        JsonObject s = new JsonObject();
        s.addProperty("days", streak);
        o.add("current_streak", s);
        return Reply.json(o);
    }

    private static JsonObject trends(List<JsonObject> results) {
        JsonObject o = new JsonObject();
        int wins = 0;
        double sum = 0;
        double finishSum = 0;
        double best = -1;
        double worst = 101;
        int bestFinish = Integer.MAX_VALUE;
        int worstFinish = 0;
        JsonArray drafts = new JsonArray();
        List<JsonObject> chronological = new ArrayList<>(results);
        Collections.reverse(chronological);
        for (JsonObject r : chronological) {
            double score = r.get("score").getAsDouble();
            int finish = r.get("finish").getAsInt();
            if (finish == 1) {
                wins++;
            }
            sum += score;
            finishSum += finish;
            best = Math.max(best, score);
            worst = Math.min(worst, score);
            bestFinish = Math.min(bestFinish, finish);
            worstFinish = Math.max(worstFinish, finish);
            drafts.add(r.deepCopy());
        }
        int count = results.size();
        double avg = Math.round(sum / count * 10) / 10.0;
        o.addProperty("wins", wins);
        o.addProperty("avg", avg);
        o.addProperty("avg_finish", Math.round(finishSum / count * 10) / 10.0);
        o.addProperty("avg_grade", grade(avg));
        o.addProperty("best", best);
        o.addProperty("worst", worst);
        o.addProperty("best_finish", bestFinish);
        o.addProperty("worst_finish", worstFinish);
        o.addProperty("count", count);
        o.addProperty("win_rate", Math.round(1000.0 * wins / count) / 1000.0);
        o.add("drafts", drafts);
        return o;
    }

    // ================================================================ auction mock draft

    /**
     * The auction mock. Teams nominate in turn. A nomination (cmd=nominate, or a robot's) is
     * answered with the nominee; the app runs the bidding and sends the sale (cmd=auctionPick with
     * teamPos, bid, pick). Robots then nominate until the user's turn. With cmd=autoBid the server
     * runs the bidding itself (each team's top bid is the player's value, a robot's own view within
     * 15%, capped by what it can spend; the winner pays one dollar over the second bid) and plays
     * the user's turns too, to the end of the draft.
     */
    Reply auction(Call c) {
        State.User u = user(c);
        String scoring = Data.normScoring(c.get("scoringSystem"));
        String key = c.get("mockDraftKey", "");
        List<String> slots = slots(c.get("positions"));
        int budget = c.getInt("budget", 200);
        String cmd = c.get("cmd", "");
        List<String> names = new ArrayList<>();
        List<Integer> teamIds = new ArrayList<>();
        for (int i = 0; c.get("e" + i) != null; i++) {
            names.add(StubServer.decode(c.get("e" + i)));
            teamIds.add(c.getInt("i" + i, i + 1));
        }
        int userPos = c.getInt("userPos", 0);
        JsonObject stored = null;
        if (u == null && !key.isEmpty()) {
            // the room's resume sends the mock's key alone: the key names the mock and its owner
            synchronized (state) {
                for (State.User o : state.usersByKey.values()) {
                    if (o.mocks.containsKey(key)) {
                        u = o;
                    }
                }
            }
        }
        if (u != null && !key.isEmpty()) {
            synchronized (state) {
                stored = u.mocks.get(key);
            }
        }
        List<int[]> picks = new ArrayList<>(); // {player, team, bid}
        int nominee = 0;
        int nominator = 0;
        if (stored != null && stored.has("auctionPicks")) {
            if (names.isEmpty()) {
                for (JsonElement t : stored.getAsJsonArray("teams")) {
                    names.add(t.getAsJsonObject().get("name").getAsString());
                    teamIds.add(t.getAsJsonObject().get("id").getAsInt());
                }
                userPos = stored.get("userPos").getAsInt();
            }
            for (JsonElement e : stored.getAsJsonArray("auctionPicks")) {
                JsonArray a = e.getAsJsonArray();
                picks.add(new int[]{a.get(0).getAsInt(), a.get(1).getAsInt(), a.get(2).getAsInt()});
            }
            slots = slots(stored.get("positions").getAsString());
            nominee = stored.has("nominee") ? stored.get("nominee").getAsInt() : 0;
            nominator = stored.has("nominator") ? stored.get("nominator").getAsInt() : 0;
        }
        if (names.isEmpty()) {
            int n = Math.max(2, Math.min(20, c.getInt("teamCount", 12)));
            for (int i = 0; i < n; i++) {
                names.add(i == userPos ? (u != null ? u.username : "My Team") : "Team " + (i + 1));
                teamIds.add(i + 1);
            }
        }
        int n = names.size();
        userPos = Math.max(0, Math.min(n - 1, userPos));
        if (c.get("p0") != null || c.get("e0") != null) {
            picks.clear();
            for (int i = 0; c.get("p" + i) != null; i++) {
                picks.add(new int[]{c.getInt("p" + i, -1), c.getInt("bt" + i, 0), c.getInt("bv" + i, 1)});
            }
        }
        Set<Integer> taken = new HashSet<>();
        for (int[] p : picks) {
            taken.add(p[0]);
        }
        Map<Integer, Integer> values = data.auctionValues(scoring);
        int rounds = slots.size();
        long seed = key.hashCode();
        String error = null;

        if (cmd.equals("nominate")) {
            Data.Player p = data.byId.get(c.getInt("nominee", -1));
            if (p == null || taken.contains(p.id)) {
                error = "That player is not available.";
            } else {
                nominee = p.id;
                nominator = userPos;
            }
        } else if (cmd.equals("auctionPick") && c.get("pick") != null) {
            Data.Player p = data.byId.get(c.getInt("pick", -1));
            int team = c.getInt("teamPos", -1);
            int bid = c.getInt("bid", 1);
            if (p == null || taken.contains(p.id)) {
                error = "That player is not available.";
            } else if (team < 0 || team >= n || rosterCount(picks, team) >= rounds) {
                error = "That team can't buy another player.";
            } else if (bid < 1 || bid > maxBid(picks, team, budget, rounds)) {
                error = "That bid is more than the team can pay.";
            } else {
                picks.add(new int[]{p.id, team, bid});
                taken.add(p.id);
                nominee = 0;
                nominator = nextNominator(picks.size(), n, picks, rounds);
            }
        } else if (cmd.equals("autoBid")) {
            if (c.get("nominee") != null) {
                nominee = c.getInt("nominee", 0);
            }
            while (picks.size() < n * rounds) {
                int nom = nominee > 0 ? nominator : nextNominator(picks.size(), n, picks, rounds);
                Data.Player p = nominee > 0 ? data.byId.get(nominee)
                        : robotPick(slots, teamOf(picks, nom), taken, scoring, picks.size(), rounds, seed);
                if (p == null || taken.contains(p.id)) {
                    nominee = 0;
                    if (p == null) {
                        break;
                    }
                    continue;
                }
                picks.add(runBidding(p, nom, 1, picks, n, rounds, budget, values));
                taken.add(p.id);
                nominee = 0;
            }
        } else if (picks.isEmpty() && nominee == 0) {
            nominator = 0;
        }
        // a robot's turn to nominate
        if (error == null && nominee == 0 && picks.size() < n * rounds) {
            nominator = nextNominator(picks.size(), n, picks, rounds);
            if (nominator != userPos) {
                Data.Player p = robotPick(slots, teamOf(picks, nominator), taken, scoring, picks.size(), rounds, seed);
                nominee = p == null ? 0 : p.id;
            }
        }
        boolean completed = picks.size() >= n * rounds;
        if (key.isEmpty()) {
            key = "ak" + state.nextId();
        }
        JsonObject o = new JsonObject();
        if (error != null) {
            o.addProperty("message", error);
        }
        o.addProperty("auctionInflation", inflation(picks, values));
        o.addProperty("userPos", userPos);
        o.addProperty("rosterPositions", String.join(",", slots));
        o.addProperty("isIDP", false);
        boolean userTurn = !completed && nominee == 0 && nominator == userPos;
        o.addProperty("userNominates", userTurn);
        o.addProperty("scoring", scoring);
        o.addProperty("nominee", completed ? 0 : nominee);
        o.addProperty("nominator", completed ? -1 : teamIds.get(nominator));
        JsonArray pickList = new JsonArray();
        for (int i = 0; i < picks.size(); i++) {
            int[] p = picks.get(i);
            JsonObject pj = new JsonObject();
            pj.addProperty("bid", p[2]);
            pj.addProperty("id", p[0]);
            pj.addProperty("ownerPos", p[1]);
            pj.addProperty("owner", names.get(p[1]));
            pj.addProperty("pick", i + 1);
            pj.addProperty("round", i / n + 1);
            pj.addProperty("posInRound", i % n + 1);
            pickList.add(pj);
        }
        o.add("picks", pickList);
        JsonArray teams = new JsonArray();
        for (int t = 0; t < n; t++) {
            List<Data.Player> players = teamOf(picks, t);
            int spent = 0;
            for (int[] p : picks) {
                if (p[1] == t) {
                    spent += p[2];
                }
            }
            JsonObject team = new JsonObject();
            team.addProperty("id", teamIds.get(t));
            team.addProperty("name", names.get(t));
            team.addProperty("moneyLeft", budget - spent);
            // what the team will go to for the player up for bids: its view of his value, within
            // what it can spend; absMaxBid is all it can spend
            int max = Math.max(0, maxBid(picks, t, budget, rounds));
            int up = completed ? 0 : nominee;
            team.addProperty("maxBid", up == 0 ? max : Math.min(max, topBid(values, up, t)));
            team.addProperty("absMaxBid", max);
            team.addProperty("hitterCount", 0);
            team.addProperty("pitcherCount", 0);
            JsonArray ids = new JsonArray();
            for (Data.Player p : players) {
                ids.add(p.id);
            }
            team.add("players", ids);
            team.addProperty("r", t == userPos ? "H" : "R");
            team.addProperty("init", "");
            team.addProperty("ot", "");
            String[] roster = assign(slots, players);
            JsonArray rj = new JsonArray();
            for (int i = 0; i < slots.size(); i++) {
                JsonObject sl = new JsonObject();
                sl.addProperty("id", roster[i] == null ? -1 : Long.parseLong(roster[i]));
                sl.addProperty("slot", slots.get(i));
                sl.addProperty("slotIndex", String.valueOf(i));
                rj.add(sl);
            }
            team.add("roster", rj);
            team.addProperty("slots", String.join(",", slots));
            teams.add(team);
        }
        o.add("teams", teams);
        o.addProperty("mockDraftKey", key);
        o.addProperty("round", picks.size() / n + 1);
        o.addProperty("posInRound", picks.size() % n + 1);
        o.addProperty("statCategories", "");
        o.addProperty("isCompleted", completed);
        o.addProperty("universe", -1);
        o.addProperty("onTheClock", completed ? "" : names.get(nominator));
        JsonArray suggestions = new JsonArray();
        if (!completed) {
            for (Data.Player p : suggestions(slots, teamOf(picks, userPos), taken, scoring, picks.size(), rounds, 5)) {
                suggestions.add(p.id);
            }
        }
        // who goes up when the user's nomination clock runs out: the first suggestion
        o.addProperty("timeoutNominee", userTurn && suggestions.size() > 0 ? suggestions.get(0).getAsInt() : 0);
        o.add("suggestions", suggestions);
        if (u != null) {
            synchronized (state) {
                JsonObject m = u.mocks.get(key);
                if (m == null) {
                    m = new JsonObject();
                    m.addProperty("key", key);
                    m.addProperty("id", key);
                    m.addProperty("name", StubServer.decode(c.get("mockTitle", "Mobile Auction Draft")));
                    m.addProperty("dateCreated", System.currentTimeMillis());
                    m.addProperty("sport", "nfl");
                    m.addProperty("draftType", 3);
                    u.mocks.put(key, m);
                }
                m.addProperty("scoring", scoring);
                m.addProperty("positions", String.join(",", slots));
                m.addProperty("totalRounds", rounds);
                m.addProperty("round", picks.size() / n + 1);
                m.addProperty("inProgress", !completed);
                m.addProperty("teamId", teamIds.get(userPos));
                m.addProperty("userPos", userPos);
                m.addProperty("nominee", nominee);
                m.addProperty("nominator", nominator);
                JsonArray tl = new JsonArray();
                for (int i = 0; i < n; i++) {
                    tl.add(teamJson(teamIds.get(i), names.get(i)));
                }
                m.add("teams", tl);
                JsonArray pl = new JsonArray();
                JsonArray ap = new JsonArray();
                for (int[] p : picks) {
                    pl.add(p[0]);
                    JsonArray a = new JsonArray();
                    a.add(p[0]);
                    a.add(p[1]);
                    a.add(p[2]);
                    ap.add(a);
                }
                m.add("picks", pl);
                m.add("auctionPicks", ap);
            }
        }
        return Reply.json(o);
    }

    /** The most a team can bid: its money less a dollar for each other open roster spot. */
    private static int maxBid(List<int[]> picks, int team, int budget, int rounds) {
        int spent = 0;
        int count = 0;
        for (int[] p : picks) {
            if (p[1] == team) {
                spent += p[2];
                count++;
            }
        }
        int open = rounds - count;
        return open <= 0 ? 0 : budget - spent - (open - 1);
    }

    private List<Data.Player> teamOf(List<int[]> picks, int team) {
        List<Data.Player> out = new ArrayList<>();
        for (int[] p : picks) {
            if (p[1] == team) {
                Data.Player pl = data.byId.get(p[0]);
                if (pl != null) {
                    out.add(pl);
                }
            }
        }
        return out;
    }

    private static int rosterCount(List<int[]> picks, int team) {
        int count = 0;
        for (int[] p : picks) {
            if (p[1] == team) {
                count++;
            }
        }
        return count;
    }

    /** Nominations go round the table, skipping teams whose rosters are full. */
    private static int nextNominator(int done, int n, List<int[]> picks, int rounds) {
        for (int k = 0; k < n; k++) {
            int t = (done + k) % n;
            if (rosterCount(picks, t) < rounds) {
                return t;
            }
        }
        return done % n;
    }

    /** How much more than their values teams have paid so far: total paid / total value. */
    private static double inflation(List<int[]> picks, Map<Integer, Integer> values) {
        double paid = 0;
        double value = 0;
        for (int[] p : picks) {
            paid += p[2];
            value += Math.max(1, values.getOrDefault(p[0], 1));
        }
        return value == 0 ? 1.0 : Math.round(paid / value * 100) / 100.0;
    }

    /**
     * One player's bidding: each team's top bid is the player's value (a robot's own view within
     * 15%), capped by what it can spend. The winner pays one dollar over the second highest bid,
     * never less than the opening bid.
     */
    private int[] runBidding(Data.Player p, int nominator, int openingBid, List<int[]> picks, int n, int rounds,
                             int budget, Map<Integer, Integer> values) {
        int bestTeam = -1;
        int best = 0;
        int second = 0;
        for (int t = 0; t < n; t++) {
            int max = maxBid(picks, t, budget, rounds);
            if (max <= 0) {
                continue;
            }
            int top = Math.min(max, topBid(values, p.id, t));
            if (t == nominator) {
                top = Math.max(top, Math.min(max, openingBid));
            }
            if (top > best || (top == best && t == nominator)) {
                second = Math.max(second, best);
                best = top;
                bestTeam = t;
            } else {
                second = Math.max(second, top);
            }
        }
        if (bestTeam < 0) {
            bestTeam = nominator;
            best = 1;
        }
        int price = Math.max(Math.max(1, openingBid), Math.min(best, second + 1));
        return new int[]{p.id, bestTeam, price};
    }

    /** A team's top bid for a player: the player's value as the team sees it, within 15%. */
    private static int topBid(Map<Integer, Integer> values, int player, int team) {
        int value = Math.max(1, values.getOrDefault(player, 1));
        return (int) Math.round(value * (1 + 0.15 * Data.jitter(player, team + 1)));
    }

    // ================================================================ live drafts (multi-user)

    static final class LiveDraft {
        String id;
        String title;
        int teamCount;
        String positions = DEFAULT_POSITIONS;
        String scoring = "HALF";
        int clockTime = 60;
        long startTime;
        boolean isPublic = true;
        String ownerKey = "";
        int status; // 0 lobby, 1 running, 2 complete
        long clockExpires;
        final List<String[]> teams = new ArrayList<>(); // {id, name, userKey or ""}
        final List<Integer> picks = new ArrayList<>();
        final Set<String> autoPick = new HashSet<>();
        final Set<String> left = new HashSet<>();
    }

    private void ensurePublicDraft() {
        synchronized (state) {
            for (LiveDraft d : state.liveDrafts.values()) {
                if (d.isPublic && d.status == 0 && humans(d) < d.teamCount) {
                    return;
                }
            }
            LiveDraft d = new LiveDraft();
            d.id = "mud" + state.nextId();
            d.teamCount = 10;
            d.title = "Public 10-Team Half PPR";
            d.startTime = System.currentTimeMillis() + LOBBY_SECONDS * 1000L;
            d.clockTime = PICK_SECONDS;
            for (int i = 0; i < d.teamCount; i++) {
                d.teams.add(new String[]{String.valueOf(i + 1), "Team " + (i + 1), ""});
            }
            state.liveDrafts.put(d.id, d);
        }
    }

    private static int humans(LiveDraft d) {
        int h = 0;
        for (String[] t : d.teams) {
            if (!t[2].isEmpty()) {
                h++;
            }
        }
        return h;
    }

    private static int seatOf(LiveDraft d, String userKey) {
        for (int i = 0; i < d.teams.size(); i++) {
            if (d.teams.get(i)[2].equals(userKey)) {
                return i;
            }
        }
        return -1;
    }

    /** Starts drafts whose time has come and makes the picks that are due; tells the rooms. */
    void tick() {
        List<Object[]> events = new ArrayList<>();
        synchronized (state) {
            long now = System.currentTimeMillis();
            for (LiveDraft d : state.liveDrafts.values()) {
                if (d.status == 0 && humans(d) > 0 && (now >= d.startTime || humans(d) == d.teamCount)) {
                    d.status = 1;
                    d.clockExpires = now + d.clockTime * 1000L;
                    JsonObject e = new JsonObject();
                    e.addProperty("eventType", "startEvent");
                    e.addProperty("forwardUrl", server.baseUrl() + "/mud/mudDraft?format=json&sport=nfl&mudId=" + d.id);
                    events.add(new Object[]{d.id, e});
                }
                int made = 0;
                while (d.status == 1 && made < d.teamCount * 2) {
                    int seat = snakeTeam(d.picks.size(), d.teamCount);
                    String userKey = d.teams.get(seat)[2];
                    boolean robot = userKey.isEmpty() || d.autoPick.contains(userKey) || d.left.contains(userKey);
                    if (!robot && now < d.clockExpires) {
                        break;
                    }
                    livePick(d, seat, null);
                    made++;
                }
                if (made > 0) {
                    events.add(new Object[]{d.id, draftEvent(d)});
                }
            }
        }
        for (Object[] e : events) {
            server.socketIo.broadcast((String) e[0], "broadcastEvent", (JsonObject) e[1]);
        }
    }

    private JsonObject draftEvent(LiveDraft d) {
        JsonObject e = new JsonObject();
        e.addProperty("eventType", "draftEvent");
        e.addProperty("totalPicks", d.picks.size());
        return e;
    }

    /** Makes a pick for a seat (the given player, or the robot's choice) and moves the clock on. */
    private boolean livePick(LiveDraft d, int seat, Integer playerId) {
        List<String> slots = slots(d.positions);
        Set<Integer> taken = new HashSet<>(d.picks);
        Data.Player p;
        if (playerId != null) {
            p = data.byId.get(playerId);
            if (p == null || taken.contains(p.id)) {
                return false;
            }
        } else {
            p = robotPick(slots, teamPlayers(d.picks, d.teamCount, seat), taken, d.scoring, d.picks.size(),
                    slots.size() - d.picks.size() / d.teamCount, d.id.hashCode());
        }
        if (p == null) {
            return false;
        }
        d.picks.add(p.id);
        d.clockExpires = System.currentTimeMillis() + d.clockTime * 1000L;
        if (d.picks.size() >= d.teamCount * slots.size()) {
            d.status = 2;
        }
        return true;
    }

    /** The grade of a seat's team in a finished live draft, as the analyzer gives it. */
    private String liveGrade(LiveDraft d, int seat) {
        List<String> names = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        List<List<Data.Player>> rosters = new ArrayList<>();
        for (int i = 0; i < d.teams.size(); i++) {
            names.add(d.teams.get(i)[1]);
            ids.add(Integer.parseInt(d.teams.get(i)[0]));
            rosters.add(teamPlayers(d.picks, d.teamCount, i));
        }
        return analysis(names, ids, rosters, seat, d.picks, d.scoring, slots(d.positions)).get("grade").getAsString();
    }

    JsonObject liveDraftJson(LiveDraft d, String userKey) {
        List<String> slots = slots(d.positions);
        int seat = seatOf(d, userKey);
        int n = d.teamCount;
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("title", d.title);
        o.addProperty("auction", false);
        o.addProperty("clockTime", d.clockTime);
        long now = System.currentTimeMillis();
        o.addProperty("clockExpires", d.status == 1 ? d.clockExpires : 0);
        o.addProperty("timeRemaining", d.status == 1 ? (int) Math.max(0, (d.clockExpires - now) / 1000) : 0);
        o.addProperty("statCategories", "");
        o.addProperty("eligibilityRule", -1);
        int next = d.picks.size();
        o.addProperty("round", next / n + 1);
        o.addProperty("pick", next); // the pick on the clock, counted from 0 (the room shows it plus one)
        int clockSeat = d.status == 1 ? snakeTeam(next, n) : -1;
        o.addProperty("userIsOnTheClock", seat >= 0 && clockSeat == seat);
        o.addProperty("userIsAutoPick", d.autoPick.contains(userKey));
        JsonArray picks = new JsonArray();
        for (int i = 0; i < d.picks.size(); i++) {
            int t = snakeTeam(i, n);
            JsonObject p = new JsonObject();
            p.addProperty("id", d.picks.get(i));
            p.addProperty("isKeeper", false);
            p.addProperty("isRobot", d.teams.get(t)[2].isEmpty());
            p.addProperty("isUserTeam", t == seat);
            p.addProperty("owner", d.teams.get(t)[1]);
            p.addProperty("ownerPos", t);
            p.addProperty("pick", i + 1);
            p.addProperty("posInRound", i % n + 1);
            p.addProperty("round", i / n + 1);
            picks.add(p);
        }
        o.add("picks", picks);
        o.addProperty("userPos", Math.max(seat, 0));
        o.addProperty("pos", Math.max(seat, 0) + 1);
        o.addProperty("isCompleted", d.status == 2);
        o.addProperty("inLobby", d.status == 0);
        o.addProperty("isOwner", d.ownerKey.equals(userKey));
        o.addProperty("isPublic", d.isPublic);
        o.addProperty("isRunning", d.status == 1);
        o.addProperty("onTheClock", clockSeat < 0 ? "" : d.teams.get(clockSeat)[1]);
        o.addProperty("participants", humans(d));
        o.addProperty("pickCount", d.picks.size());
        o.addProperty("positions", d.positions);
        o.addProperty("scoring", d.scoring);
        o.addProperty("sport", "nfl");
        o.addProperty("startTime", d.startTime);
        o.addProperty("status", d.status);
        o.addProperty("mudStatus", d.status);
        o.addProperty("teamCount", n);
        JsonArray teams = new JsonArray();
        for (int i = 0; i < d.teams.size(); i++) {
            String[] t = d.teams.get(i);
            JsonObject tj = new JsonObject();
            tj.addProperty("id", Integer.parseInt(t[0]));
            tj.addProperty("name", t[1]);
            tj.addProperty("logo", "");
            tj.addProperty("status", t[2].isEmpty() ? "R" : d.autoPick.contains(t[2]) ? "A" : "H"); // A: on auto-pick
            if (!t[2].isEmpty()) {
                JsonObject participant = new JsonObject();
                participant.addProperty("isUser", t[2].equals(userKey));
                participant.addProperty("human", true);
                tj.add("participant", participant);
            }
            teams.add(tj);
        }
        o.add("teams", teams);
        JsonArray order = new JsonArray();
        for (int i = 0; i < n * slots.size(); i++) {
            JsonArray e = new JsonArray();
            e.add(i / n + 1);
            e.add(i % n + 1);
            e.add(Integer.parseInt(d.teams.get(snakeTeam(i, n))[0]));
            order.add(e);
        }
        o.add("draftOrder", order);
        o.addProperty("universe", -1);
        o.addProperty("grade", d.status == 2 && seat >= 0 ? liveGrade(d, seat) : "");
        o.addProperty("totalPicks", d.picks.size());
        if (seat >= 0 && d.status != 2) {
            Set<Integer> taken = new HashSet<>(d.picks);
            JsonArray suggestions = new JsonArray();
            for (Data.Player p : suggestions(slots, teamPlayers(d.picks, n, seat), taken, d.scoring, next,
                    slots.size() - next / n, 5)) {
                suggestions.add(p.id);
            }
            o.add("suggestions", suggestions);
            JsonArray takenJson = new JsonArray();
            for (Integer id : d.picks) {
                takenJson.add(id);
            }
            o.add("taken", takenJson);
        }
        return o;
    }

    /** json/draftLobby: the lobby lists, or an action (join, rejoin, leave, delete, renameTeam, move). */
    Reply draftLobby(Call c) {
        tick();
        ensurePublicDraft();
        State.User u = user(c);
        String key = u == null ? "" : u.apiKey;
        String action = c.get("action", "");
        List<JsonObject[]> roomEvents = new ArrayList<>();
        synchronized (state) {
            LiveDraft d = state.liveDrafts.get(c.get("id", ""));
            if (!action.isEmpty()) {
                if (u == null) {
                    return Reply.json(Routes.errorMessage("Please log in."));
                }
                if (d == null) {
                    return Reply.json(Routes.errorMessage("No such draft."));
                }
                int seat = seatOf(d, key);
                switch (action) {
                    case "join":
                    case "rejoin":
                        if (seat < 0) {
                            if (d.status != 0) {
                                return Reply.json(Routes.errorMessage("This draft has already started."));
                            }
                            for (String[] t : d.teams) {
                                if (t[2].isEmpty()) {
                                    t[2] = key;
                                    t[1] = c.get("name", u.username);
                                    break;
                                }
                            }
                            if (seatOf(d, key) < 0) {
                                return Reply.json(Routes.errorMessage("This draft is full."));
                            }
                        }
                        d.left.remove(key);
                        break;
                    case "leave":
                        if (seat >= 0) {
                            if (d.status == 0) {
                                d.teams.get(seat)[2] = "";
                                d.teams.get(seat)[1] = "Team " + (seat + 1);
                            } else {
                                d.left.add(key);
                            }
                        }
                        break;
                    case "delete":
                        if (d.ownerKey.equals(key) && d.status == 0) {
                            state.liveDrafts.remove(d.id);
                        } else if (seat >= 0 && d.status == 0) {
                            d.teams.get(seat)[2] = "";
                        } else {
                            d.left.add(key);
                        }
                        break;
                    case "renameTeam":
                        if (seat >= 0) {
                            d.teams.get(seat)[1] = c.get("renameTo", d.teams.get(seat)[1]);
                        }
                        break;
                    case "move":
                        int to = c.getInt("pos", seat); // the lobby sends the seat's zero-based index
                        if (seat >= 0 && to >= 0 && to < d.teams.size() && d.status == 0) {
                            String[] a = d.teams.get(seat);
                            String[] b = d.teams.get(to);
                            d.teams.set(to, new String[]{a[0], a[1], a[2]});
                            d.teams.set(seat, new String[]{b[0], b[1], b[2]});
                        }
                        break;
                    default:
                        return Reply.json(Routes.errorMessage("Unknown lobby action."));
                }
                if (state.liveDrafts.containsKey(d.id)) {
                    JsonObject e = new JsonObject();
                    e.addProperty("eventType", action.equals("leave") ? "leave" : "predraftEvent");
                    e.add("teams", liveDraftJson(d, "").get("teams"));
                    roomEvents.add(new JsonObject[]{new JsonObject(), e});
                    roomEvents.get(roomEvents.size() - 1)[0].addProperty("id", d.id);
                }
            }
            JsonObject lobby = lobbyJson(key);
            if (d != null && !action.isEmpty()) {
                lobby.addProperty("forwardUrl", server.baseUrl() + "/mud/mudDraft?format=json&sport=nfl&mudId=" + d.id);
            }
            for (JsonObject[] e : roomEvents) {
                server.socketIo.broadcast(e[0].get("id").getAsString(), "broadcastEvent", e[1]);
            }
            return Reply.json(lobby);
        }
    }

    private JsonObject lobbyJson(String key) {
        JsonArray active = new JsonArray();
        JsonArray completed = new JsonArray();
        JsonArray available = new JsonArray();
        for (LiveDraft d : state.liveDrafts.values()) {
            boolean mine = !key.isEmpty() && seatOf(d, key) >= 0;
            if (mine && d.status == 2) {
                completed.add(liveDraftJson(d, key));
            } else if (mine && !d.left.contains(key)) {
                active.add(liveDraftJson(d, key));
            } else if (!mine && d.isPublic && d.status == 0 && humans(d) < d.teamCount) {
                available.add(liveDraftJson(d, key));
            }
        }
        JsonObject o = new JsonObject();
        o.add("activeDrafts", active);
        o.add("completedDrafts", completed);
        o.add("availableDrafts", available);
        o.add("privateDrafts", new JsonArray());
        return o;
    }

    /** mudDraft: one live draft as the user sees it. */
    Reply mudDraft(Call c) {
        tick();
        State.User u = user(c);
        synchronized (state) {
            LiveDraft d = state.liveDrafts.get(c.get("mudId", ""));
            if (d == null) {
                return Reply.error(404, "No such draft.");
            }
            return Reply.json(liveDraftJson(d, u == null ? "" : u.apiKey));
        }
    }

    /** mudPing: the user's pick (cmd=draft), auto pick on or off, or just the state. */
    Reply mudPing(Call c) {
        tick();
        State.User u = user(c);
        String key = u == null ? "" : u.apiKey;
        JsonObject event = null;
        String id = c.get("mudId", "");
        JsonObject out;
        synchronized (state) {
            LiveDraft d = state.liveDrafts.get(id);
            if (d == null) {
                return Reply.error(404, "No such draft.");
            }
            String cmd = c.get("cmd", "");
            int seat = seatOf(d, key);
            if (cmd.equals("setAutoPick") && seat >= 0) {
                d.autoPick.add(key);
            } else if (cmd.equals("cancelAutoPick")) {
                d.autoPick.remove(key);
            } else if (cmd.equals("draft")) {
                if (d.status != 1 || seat < 0 || snakeTeam(d.picks.size(), d.teamCount) != seat) {
                    return Reply.json(Routes.errorMessage("It is not your pick."));
                }
                if (!livePick(d, seat, c.getInt("pick", -1))) {
                    return Reply.json(Routes.errorMessage("That player is not available."));
                }
                event = draftEvent(d);
            }
            out = liveDraftJson(d, key);
        }
        if (event != null) {
            server.socketIo.broadcast(id, "broadcastEvent", event);
        }
        tick();
        return Reply.json(out);
    }

    /** A room event from a client: a pick made (draftEvent) or the lobby changed (predraftEvent). */
    void onSocketEvent(String mudId, String event, JsonElement payload) {
        if (event.equals("draftEvent")) {
            tick();
            JsonObject e;
            synchronized (state) {
                LiveDraft d = state.liveDrafts.get(mudId);
                if (d == null) {
                    return;
                }
                e = draftEvent(d);
            }
            server.socketIo.broadcast(mudId, "broadcastEvent", e);
        } else if (event.equals("predraftEvent") && payload != null && payload.isJsonObject()) {
            JsonObject e = payload.getAsJsonObject().deepCopy();
            e.addProperty("eventType", "predraftEvent");
            server.socketIo.broadcast(mudId, "broadcastEvent", e);
            server.socketIo.broadcast(mudId, "preDraftEvent", payload.getAsJsonObject());
        }
    }

    /**
     * json/draftSync: the picks of a draft the server runs (a live room, or the site draft of a
     * league imported from a fantasy site); a league set up by hand has no site draft to follow.
     */
    Reply draftSync(Call c) {
        String key = c.get("draftKey", "");
        JsonObject o = new JsonObject();
        synchronized (state) {
            LiveDraft d = state.liveDrafts.get(key);
            JsonArray site = d == null ? siteDraft(key) : null;
            if (site != null) {
                o.add("picks", site);
                return Reply.json(o);
            }
            if (d == null) {
                o.addProperty("error", "This league's draft isn't synced with a fantasy site.");
                return Reply.json(o);
            }
            JsonArray picks = new JsonArray();
            for (int i = 0; i < d.picks.size(); i++) {
                JsonObject p = new JsonObject();
                p.addProperty("p", d.picks.get(i));
                p.addProperty("t", Integer.parseInt(d.teams.get(snakeTeam(i, d.teamCount))[0]));
                p.addProperty("r", i / d.teamCount + 1);
                p.addProperty("i", i % d.teamCount + 1);
                p.addProperty("o", i + 1);
                picks.add(p);
            }
            o.add("picks", picks);
        }
        return Reply.json(o);
    }

    /**
     * The draft of a league imported from a fantasy site, as the site runs it: it starts at the
     * league's draft time and a pick goes in every PICK_SECONDS, in snake order, each team taking
     * the best available for its needs. Null for a league with no site.
     */
    JsonArray siteDraft(String key) {
        JsonObject league = null;
        for (State.User u : state.usersByKey.values()) {
            JsonObject l = u.leagues.get(key);
            if (l != null && l.has("leagueId")) {
                league = l;
            }
        }
        if (league == null) {
            return null;
        }
        List<String> slots = slots(league.get("positions").getAsString());
        JsonArray teams = league.getAsJsonArray("teams");
        int n = teams.size();
        long start = league.has("draftTimestamp") ? league.get("draftTimestamp").getAsLong() : 0;
        long made = start <= 0 ? 0 : (System.currentTimeMillis() - start) / 1000L / PICK_SECONDS;
        int count = (int) Math.max(0, Math.min((long) n * slots.size(), made));
        String scoring = Data.normScoring(league.has("scoringType") ? league.get("scoringType").getAsString() : "STD");
        List<Integer> picks = new ArrayList<>();
        Set<Integer> taken = new HashSet<>();
        JsonArray out = new JsonArray();
        for (int i = 0; i < count; i++) {
            int team = snakeTeam(i, n);
            Data.Player p = robotPick(slots, teamPlayers(picks, n, team), taken, scoring, i, slots.size() - i / n,
                    key.hashCode());
            if (p == null) {
                break;
            }
            picks.add(p.id);
            taken.add(p.id);
            JsonObject pick = new JsonObject();
            pick.addProperty("p", p.id);
            pick.addProperty("t", teams.get(team).getAsJsonObject().get("id").getAsInt());
            pick.addProperty("r", i / n + 1);
            pick.addProperty("i", i % n + 1);
            pick.addProperty("o", i + 1);
            out.add(pick);
        }
        return out;
    }
}
