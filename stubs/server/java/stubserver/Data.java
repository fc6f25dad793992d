// Part of the stub server that stands in for the app's own servers: the player data it ships
// (stubs/server/data/stubserver-data.json) and what it computes from it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The NFL and MLB players of the data file, their fantasy points, and the rankings computed from
 * them: consensus (value over a 12-team replacement level), ADP, each expert's board, tiers and
 * auction values.
 */
final class Data {

    static final String[] NFL_POSITIONS = {"QB", "RB", "WR", "TE", "K", "DST"};
    static final String[] SCORINGS = {"STD", "PPR", "HALF"};
    /** The Perfect Draft's scoring: last season's results, known in hindsight. */
    static final String HINDSIGHT = "HINDSIGHT";
    /** The stat names, in the order json/stats sends them (three point totals, then 34 stats). */
    static final String[] STAT_FIELDS = {"pointsSTD", "pointsPPR", "pointsHalf", "passAtt", "passComp", "passYds",
            "passTDs", "passInts", "rushAtt", "rushYds", "rushTDs", "recAtt", "recYds", "recTDs", "fumbles",
            "returnTDs", "twoPt", "fieldGoals", "extraPoints", "defSacks", "defInts", "defTDs",
            "defGamesPointsAllowed_0", "defGamesPointsAllowed_2_6", "defGamesPointsAllowed_7_13",
            "defGamesPointsAllowed_14_20", "defGamesPointsAllowed_21_27", "defGamesPointsAllowed_28_34",
            "defGamesPointsAllowed_35_plus", "defSafeties", "defForcedFumbles", "defFumblesRecovered",
            "defReturnTDs", "defSoloTackles", "defAssistTackles", "defPassesDefended", "defTacklesForLoss"};
    private static final double[] POINTS_ALLOWED = {10, 7, 4, 1, 0, -1, -4};
    /** Starters per position in a 12-team league: the replacement level is the next one. */
    private static final Map<String, Integer> REPLACEMENT = new HashMap<>();

    static {
        REPLACEMENT.put("QB", 12);
        REPLACEMENT.put("RB", 30);
        REPLACEMENT.put("WR", 36);
        REPLACEMENT.put("TE", 12);
        REPLACEMENT.put("K", 12);
        REPLACEMENT.put("DST", 12);
    }

    static final class Player {
        int id;
        String first;
        String last;
        String pos;
        String team;
        int age;
        int bye;
        boolean mlb;
        double[] proj = new double[34];
        double[] lastYear = new double[34];
        JsonObject hitting;
        JsonObject pitching;

        String name() {
            return first + " " + last;
        }

        /** Projected points; for HINDSIGHT (the Perfect Draft) last season's half-PPR points. */
        double points(String scoring) {
            if (HINDSIGHT.equals(scoring)) {
                return Data.points(lastYear, "HALF");
            }
            return Data.points(proj, scoring);
        }
    }

    static final class Expert {
        int id;
        String name;
        String site;
        double spread;
        double accuracy;
        /** One of the site's own experts (a mock's robots can draft as these alone). */
        boolean own;
    }

    static final class News {
        int player;
        String title;
        String content;
        int daysAgo;
    }

    final int season;
    final int perfectDraftYear;
    final List<Player> nfl = new ArrayList<>();
    final List<Player> mlb = new ArrayList<>();
    final Map<Integer, Player> byId = new HashMap<>();
    final List<Expert> experts = new ArrayList<>();
    final List<News> news = new ArrayList<>();
    /** The fantasy sites' leagues a user can import (see ImportSites). */
    final JsonArray siteLeagues;
    private final Map<String, List<Player>> overallCache = new HashMap<>();

    Data(JsonObject root) {
        season = root.get("season").getAsInt();
        perfectDraftYear = root.get("perfectDraftYear").getAsInt();
        JsonObject byes = root.getAsJsonObject("byes");
        for (JsonElement e : root.getAsJsonArray("nfl")) {
            JsonObject o = e.getAsJsonObject();
            Player p = new Player();
            p.id = o.get("id").getAsInt();
            p.first = o.get("f").getAsString();
            p.last = o.get("l").getAsString();
            p.pos = o.get("pos").getAsString();
            p.team = o.get("team").getAsString();
            p.age = o.has("age") ? o.get("age").getAsInt() : 0;
            p.bye = byes.has(p.team) ? byes.get(p.team).getAsInt() : 0;
            fill(p.proj, o.getAsJsonArray("p"));
            fill(p.lastYear, o.getAsJsonArray("ly"));
            nfl.add(p);
            byId.put(p.id, p);
        }
        for (JsonElement e : root.getAsJsonArray("mlb")) {
            JsonObject o = e.getAsJsonObject();
            Player p = new Player();
            p.mlb = true;
            p.id = o.get("id").getAsInt();
            p.first = o.get("f").getAsString();
            p.last = o.get("l").getAsString();
            p.pos = o.get("pos").getAsString();
            p.team = o.get("team").getAsString();
            p.age = o.get("age").getAsInt();
            p.hitting = o.has("h") ? o.getAsJsonObject("h") : null;
            p.pitching = o.has("pi") ? o.getAsJsonObject("pi") : null;
            mlb.add(p);
            byId.put(p.id, p);
        }
        for (JsonElement e : root.getAsJsonArray("experts")) {
            JsonObject o = e.getAsJsonObject();
            Expert x = new Expert();
            x.id = o.get("id").getAsInt();
            x.name = o.get("name").getAsString();
            x.site = o.get("site").getAsString();
            x.spread = o.get("spread").getAsDouble();
            x.accuracy = o.get("accuracy").getAsDouble();
            x.own = o.has("own") && o.get("own").getAsBoolean();
            experts.add(x);
        }
        for (JsonElement e : root.getAsJsonArray("news")) {
            JsonObject o = e.getAsJsonObject();
            News n = new News();
            n.player = o.get("player").getAsInt();
            n.title = o.get("title").getAsString();
            n.content = o.get("content").getAsString();
            n.daysAgo = o.get("daysAgo").getAsInt();
            news.add(n);
        }
        siteLeagues = root.has("siteLeagues") ? root.getAsJsonArray("siteLeagues") : new JsonArray();
    }

    private static void fill(double[] into, JsonArray values) {
        for (int i = 0; i < values.size() && i < into.length; i++) {
            into[i] = values.get(i).getAsDouble();
        }
    }

    /** Reads the data file from the class path (in stubserver-data/ or at its root), else from stubs/server/data under the working directory. */
    static Data load() {
        InputStream found = Data.class.getResourceAsStream("/stubserver-data/stubserver-data.json");
        if (found == null) {
            found = Data.class.getResourceAsStream("/stubserver-data.json");
        }
        try (InputStream in = found) {
            if (in != null) {
                return new Data(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            }
            Path file = Paths.get("stubs", "server", "data", "stubserver-data.json");
            return new Data(JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("stub server data file not found", e);
        }
    }

    // Points

    /** Fantasy points of a stat line (34 stats) under STD, PPR or HALF scoring. */
    static double points(double[] s, String scoring) {
        double pts = s[2] / 25.0 + s[3] * 4 - s[4] * 2
                + s[6] / 10.0 + s[7] * 6
                + s[9] / 10.0 + s[10] * 6
                - s[11] * 2 + s[12] * 6 + s[13] * 2
                + s[14] * 3 + s[15]
                + s[16] + s[17] * 2 + s[18] * 6 + s[26] * 2 + s[28] * 2 + s[29] * 6;
        for (int i = 0; i < POINTS_ALLOWED.length; i++) {
            pts += s[19 + i] * POINTS_ALLOWED[i];
        }
        if ("PPR".equalsIgnoreCase(scoring)) {
            pts += s[8];
        } else if ("HALF".equalsIgnoreCase(scoring)) {
            pts += s[8] * 0.5;
        }
        return Math.round(pts * 10) / 10.0;
    }

    /** The json/stats row of a stat line: the three point totals, then the stats. */
    static JsonArray statRow(double[] s) {
        JsonArray row = new JsonArray();
        row.add(points(s, "STD"));
        row.add(points(s, "PPR"));
        row.add(points(s, "HALF"));
        for (double v : s) {
            row.add(Math.round(v * 10) / 10.0);
        }
        return row;
    }

    static String normScoring(String scoring) {
        if (scoring == null) {
            return "STD";
        }
        String s = scoring.toUpperCase();
        if (s.equals(HINDSIGHT)) {
            return HINDSIGHT;
        }
        if (s.startsWith("PPR") || s.equals("2")) {
            return "PPR";
        }
        if (s.startsWith("HALF") || s.equals("5")) {
            return "HALF";
        }
        return "STD";
    }

    // Rankings

    List<Player> byPosition(String pos, String scoring) {
        List<Player> list = new ArrayList<>();
        for (Player p : nfl) {
            if (p.pos.equals(pos)) {
                list.add(p);
            }
        }
        final String sc = normScoring(scoring);
        list.sort(Comparator.comparingDouble((Player p) -> -p.points(sc)).thenComparingInt(p -> p.id));
        return list;
    }

    /** Value over replacement: points above the first player past the 12-team starters. */
    double vbd(Player p, String scoring) {
        List<Player> pos = byPosition(p.pos, scoring);
        int r = Math.min(REPLACEMENT.getOrDefault(p.pos, 12), pos.size() - 1);
        return p.points(scoring) - pos.get(r).points(scoring);
    }

    /** The consensus board: all NFL players by value over replacement. */
    synchronized List<Player> overall(String scoring) {
        final String sc = normScoring(scoring);
        List<Player> cached = overallCache.get(sc);
        if (cached != null) {
            return cached;
        }
        final Map<Integer, Double> value = new HashMap<>();
        for (Player p : nfl) {
            // kickers and defenses vary little from week to week: the consensus takes them late
            double kickerFactor = p.pos.equals("K") || p.pos.equals("DST") ? 0.35 : 1.0;
            value.put(p.id, vbd(p, sc) * kickerFactor);
        }
        List<Player> list = new ArrayList<>(nfl);
        list.sort(Comparator.comparingDouble((Player p) -> -value.get(p.id)).thenComparingInt(p -> p.id));
        overallCache.put(sc, list);
        return list;
    }

    /** A stable pseudo-random number in [-1, 1] for a pair of ids. */
    static double jitter(long a, long b) {
        long h = a * 0x9E3779B97F4A7C15L + b * 0xC2B2AE3D27D4EB4FL;
        h ^= (h >>> 31);
        h *= 0x94D049BB133111EBL;
        h ^= (h >>> 29);
        return ((h >>> 11) / (double) (1L << 53)) * 2 - 1;
    }

    /** Average draft position: the consensus rank moved by a spread that grows down the board. */
    List<Player> adp(String scoring) {
        List<Player> ecr = overall(HINDSIGHT.equals(normScoring(scoring)) ? "HALF" : scoring);
        final Map<Integer, Double> adp = new HashMap<>();
        for (int i = 0; i < ecr.size(); i++) {
            Player p = ecr.get(i);
            double spread = 1 + i * 0.08;
            double v = i + 1 + spread * jitter(p.id, 7);
            if (p.pos.equals("K") || p.pos.equals("DST")) {
                v += 25; // drafted late, whatever their value
            }
            adp.put(p.id, v);
        }
        List<Player> list = new ArrayList<>(ecr);
        list.sort(Comparator.comparingDouble((Player p) -> adp.get(p.id)).thenComparingInt(p -> p.id));
        return list;
    }

    /** The ADP value (pick number, one decimal) of every player. */
    Map<Integer, Double> adpValues(String scoring) {
        List<Player> list = adp(scoring);
        Map<Integer, Double> out = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            out.put(list.get(i).id, i + 1 + Math.round(Math.abs(jitter(list.get(i).id, 11)) * 9) / 10.0);
        }
        return out;
    }

    /** One expert's board: the consensus moved by the expert's own spread. */
    List<Player> expertBoard(Expert x, String scoring) {
        List<Player> ecr = overall(scoring);
        final Map<Integer, Double> v = new HashMap<>();
        for (int i = 0; i < ecr.size(); i++) {
            v.put(ecr.get(i).id, i + x.spread * (1 + i * 0.05) * jitter(ecr.get(i).id, x.id));
        }
        List<Player> list = new ArrayList<>(ecr);
        list.sort(Comparator.comparingDouble((Player p) -> v.get(p.id)).thenComparingInt(p -> p.id));
        return list;
    }

    /** Tier ends (exclusive indexes): a new tier starts after a drop of 8% of the leader's points. */
    static List<Integer> tiers(List<Player> list, String scoring) {
        List<Integer> ends = new ArrayList<>();
        if (list.isEmpty()) {
            return ends;
        }
        double gap = Math.max(2.0, list.get(0).points(scoring) * 0.08);
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i - 1).points(scoring) - list.get(i).points(scoring) >= gap) {
                ends.add(i);
            }
        }
        ends.add(list.size());
        return ends;
    }

    /** Auction values for a 12-team, $200 league: $1 each plus the rest shared by value over replacement. */
    Map<Integer, Integer> auctionValues(String scoring) {
        List<Player> board = overall(scoring);
        int rostered = 12 * 15;
        double total = 0;
        for (int i = 0; i < Math.min(rostered, board.size()); i++) {
            total += Math.max(0, vbd(board.get(i), scoring));
        }
        Map<Integer, Integer> out = new HashMap<>();
        double pool = 12 * 200 - rostered;
        for (int i = 0; i < board.size(); i++) {
            Player p = board.get(i);
            int value = i < rostered ? 1 + (int) Math.round(pool * Math.max(0, vbd(p, scoring)) / total) : 0;
            out.put(p.id, value);
        }
        return out;
    }

    static JsonArray ids(List<Player> list) {
        JsonArray a = new JsonArray();
        for (Player p : list) {
            a.add(p.id);
        }
        return a;
    }

    static JsonObject rankingsObject(String key, String title, String position, List<Player> list, String scoring) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("title", title);
        o.addProperty("position", position);
        o.add("players", ids(list));
        JsonArray tiers = new JsonArray();
        for (int t : tiers(list, scoring)) {
            tiers.add(t);
        }
        o.add("tiers", tiers);
        o.addProperty("count", list.size());
        return o;
    }

    /** The ECR lists (Overall, then each position) for a scoring, with auction values on Overall. */
    JsonArray ecrLists(String scoring, String prefix) {
        JsonArray out = new JsonArray();
        List<Player> board = overall(scoring);
        JsonObject overallList = rankingsObject(prefix + "_" + scoring + "_Overall", "Expert Consensus (" + scoring + ")", "Overall", board, scoring);
        Map<Integer, Integer> values = auctionValues(scoring);
        JsonArray v = new JsonArray();
        for (Player p : board) {
            v.add(values.get(p.id));
        }
        overallList.add("values", v);
        out.add(overallList);
        for (String pos : NFL_POSITIONS) {
            List<Player> list = new ArrayList<>();
            for (Player p : board) {
                if (p.pos.equals(pos)) {
                    list.add(p);
                }
            }
            out.add(rankingsObject(prefix + "_" + scoring + "_" + pos, "Expert Consensus " + pos + " (" + scoring + ")", pos, list, scoring));
        }
        return out;
    }

    /** Dynasty board: value over replacement, less for age past 26, more for youth. */
    List<Player> dynasty(String scoring) {
        final String sc = normScoring(scoring);
        final Map<Integer, Double> value = new HashMap<>();
        for (Player p : nfl) {
            double ageFactor = p.age == 0 ? 1.0 : Math.max(0.4, 1.0 - 0.06 * (p.age - 26));
            value.put(p.id, vbd(p, sc) * ageFactor);
        }
        List<Player> list = new ArrayList<>(nfl);
        list.sort(Comparator.comparingDouble((Player p) -> -value.get(p.id)).thenComparingInt(p -> p.id));
        return list;
    }

    /** Rookies: players aged 22 or younger, in dynasty order. */
    List<Player> rookies(String scoring) {
        List<Player> list = new ArrayList<>();
        for (Player p : dynasty(scoring)) {
            if (p.age > 0 && p.age <= 22) {
                list.add(p);
            }
        }
        return list;
    }

    /** The ranking list for a cheat sheet type (DRAFT, DYN, ROOKIE) and one position (or Overall). */
    List<Player> sheetList(String type, String scoring, String position) {
        List<Player> base;
        if ("ROOKIE".equalsIgnoreCase(scoring)) {
            base = rookies("STD");
        } else if ("DYN".equalsIgnoreCase(type)) {
            base = dynasty(scoring);
        } else {
            base = overall(scoring);
        }
        if (position == null || position.equals("Overall")) {
            return base;
        }
        List<String> wanted = Arrays.asList(position.split("/"));
        List<Player> out = new ArrayList<>();
        for (Player p : base) {
            if (wanted.contains(p.pos)) {
                out.add(p);
            }
        }
        return out;
    }

    Map<String, Integer> positionRanks(Player p, List<Player> board) {
        Map<String, Integer> ranks = new LinkedHashMap<>();
        int overall = 0;
        int pos = 0;
        for (Player q : board) {
            overall++;
            if (q.pos.equals(p.pos)) {
                pos++;
            }
            if (q.id == p.id) {
                ranks.put("Overall", overall);
                ranks.put(p.pos, pos);
                break;
            }
        }
        return ranks;
    }
}
