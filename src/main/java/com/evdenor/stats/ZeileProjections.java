/*
 * Holds the stat-index constants that tie each stat to one slot in XML_ATTRIBUTES and SHORT_NAMES,
 * and builds on them. getTeamValues sums each player's stats per index through a cache, weights
 * ERA, WHIP, average and slugging by innings or at-bats, then divides them back into team ratios.
 * sortPlayers and sortDrafters order lists best-first per category, and format and formatAvg turn
 * values into display strings. convertCategories maps comma-separated abbreviations to index
 * strings by searching SHORT_NAMES, and isFiveByFive checks such a string against the ten standard
 * categories. All of this relies on the index constants, XML_ATTRIBUTES and SHORT_NAMES staying
 * aligned position by position.
 */
package com.evdenor.stats;

import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.draft.DraftRobot;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class ZeileProjections {

    private static final Logger log = Logger.getLogger(ZeileProjections.class.getName());

    /**
     * Each constant is a position in XML_ATTRIBUTES and SHORT_NAMES and is also the index passed
     * to FantasyPlayer.getStatOrProjection, so renumbering one means reordering both lists.
     */
    public static final int GAME = 0;
    public static final int GAME_STARTED = 1;
    public static final int SAVE = 2;
    public static final int BLOWN_SAVE = 3;
    public static final int INNINGS_PITCHED = 4;
    public static final int WIN = 5;
    public static final int LOSS = 6;
    public static final int HITS_ALLOWED = 7;
    public static final int EARNED_RUN = 8;
    public static final int HR_ALLOWED = 9;
    public static final int K = 10;
    public static final int WALKS_ALLOWED = 11;
    public static final int ERA = 12;
    public static final int WHIP = 13;
    public static final int QUALITY_STARTS = 14;
    public static final int CG = 15;
    public static final int HD = 16;
    public static final int SHO = 17;
    public static final int wp = 18;
    public static final int HIT_PLAYERS = 19;
    public static final int bk = 20;
    public static final int AT_BATS = 21;
    public static final int HITS = 22;
    public static final int SINGLE = 23;
    public static final int DOUBLE = 24;
    public static final int TRIPLE = 25;
    public static final int RUNS = 26;
    public static final int HR = 27;
    public static final int RBI = 28;
    public static final int BB = 29;
    public static final int SB = 30;
    public static final int STRIKEOUT = 31;
    public static final int BATTING_AVERAGE = 32;
    public static final int OBP = 33;
    public static final int SLG = 34;
    public static final int OPS = 35;
    public static final int DISABLED_PA = 36;
    public static final int HIT_BY_PITCH = 37;
    public static final int INTENTIONAL_WALK = 38;
    public static final int SACRIFICE_FLYS = 39;
    public static final int CAUGHT_STEALING = 40;
    public static final int TB = 41;
    public static final int SVH = 42;
    public static final int NSVH = 43;
    public static final int K9 = 44;
    public static final int KBB = 45;
    public static final int RELIEF_APPEARANCE = 46;
    public static final int ERROR = 47;
    public static final int PLATE_APPEARANCE = 48;
    public static final int BATTING_AVG_AGAINST = 49;
    public static final int NSV = 50;
    public static final int NET_STOLEN_BASES = 51;
    public static final int EXTRA_BASES_HITS = 52;

    /**
     * Default pitching category indexes kept in a fixed order; the list is public and mutable.
     */
    public static List<Integer> DEFAULT_PITCHING = new ArrayList<Integer>();
    static {
        DEFAULT_PITCHING.add(INNINGS_PITCHED);
        DEFAULT_PITCHING.add(HITS_ALLOWED);
        DEFAULT_PITCHING.add(EARNED_RUN);
        DEFAULT_PITCHING.add(HR_ALLOWED);
        DEFAULT_PITCHING.add(WALKS_ALLOWED);
        DEFAULT_PITCHING.add(K);
    }

    public static List<Integer> DEFAULT_BATTING = new ArrayList<Integer>();
    static {
        DEFAULT_BATTING.add(AT_BATS);
        DEFAULT_BATTING.add(RUNS);
        DEFAULT_BATTING.add(HITS);
        DEFAULT_BATTING.add(HR);
        DEFAULT_BATTING.add(RBI);
        DEFAULT_BATTING.add(BB);
        DEFAULT_BATTING.add(STRIKEOUT);
        DEFAULT_BATTING.add(SB);
    }

    public static List<Integer> DEFAULT_PITCHING_SEASON = new ArrayList<Integer>();
    static {
        DEFAULT_PITCHING_SEASON.add(WIN);
        DEFAULT_PITCHING_SEASON.add(SAVE);
        DEFAULT_PITCHING_SEASON.add(K);
        DEFAULT_PITCHING_SEASON.add(ERA);
        DEFAULT_PITCHING_SEASON.add(WHIP);
    }
    public static List<Integer> DEFAULT_BATTING_SEASON = new ArrayList<Integer>();
    static {
        DEFAULT_BATTING_SEASON.add(RUNS);
        DEFAULT_BATTING_SEASON.add(HR);
        DEFAULT_BATTING_SEASON.add(RBI);
        DEFAULT_BATTING_SEASON.add(SB);
        DEFAULT_BATTING_SEASON.add(BATTING_AVERAGE);
    }

    /**
     * Evaluates to "27,26,28,30,32,5,2,10,12,13", the comma-separated index format that
     * isFiveByFive accepts.
     */
    public static final String FIVE_BY_FIVE = "" + HR + "," + RUNS + "," + RBI + "," + SB + "," + BATTING_AVERAGE + "," + WIN + "," + SAVE + "," + K + "," + ERA + "," + WHIP;

    /**
     * Pitching category indexes in a fixed display order; the batting array below does the same
     * for hitters.
     */
    public static final int[] MAIN_PITCHING = {WIN, SAVE, K,
            ERA, WHIP, BLOWN_SAVE,
            LOSS, GAME, GAME_STARTED,
            RELIEF_APPEARANCE, QUALITY_STARTS,INNINGS_PITCHED,HITS_ALLOWED,
            WALKS_ALLOWED,HR_ALLOWED,SHO,
            CG,HD,SVH,
            NSV,NSVH,K9,
            KBB,EARNED_RUN,BATTING_AVG_AGAINST};
    public static final int[] MAIN_BATTING = {HR, RUNS, RBI,
            SB, BATTING_AVERAGE, OBP,
            SLG,OPS,AT_BATS,
            HITS, SINGLE,DOUBLE,TRIPLE,
            TB,BB,STRIKEOUT,
            CAUGHT_STEALING,NET_STOLEN_BASES};

    /**
     * Formatters by decimal places; df3 uses "#" so a value below one drops the leading zero, e.g.
     * 0.2754 prints as ".275".
     */
    private static DecimalFormat df0;
    private static DecimalFormat df1;
    private static DecimalFormat df2;
    private static DecimalFormat df3;

    static {
        df0 = new DecimalFormat("0");
        df1 = new DecimalFormat("0.0");
        df2 = new DecimalFormat("0.00");
        df3 = new DecimalFormat("#.000");
    }

    /**
     * Attribute names by stat index, 53 entries for indexes 0 to 52; its size sets how many slots
     * getBestValues and getTeamValues return.
     */
    public static final List<String> XML_ATTRIBUTES = Arrays.asList(
            "g",
            "gs",
            "sv",
            "bs",
            "ip",
            "w",
            "l",
            "h",
            "er",
            "hr",
            "k",
            "bbi",
            "era",
            "whip",
            "qs",
            "cg",
            "hd",
            "sho",
            "wp",
            "hp",
            "bk",
            "ab",
            "hits",
            "1b",
            "2b",
            "3b",
            "runs",
            "hrs",
            "rbi",
            "bb",
            "sb",
            "so",
            "ave",
            "obp",
            "slg",
            "ops",
            "pa",
            "hbp",
            "ibb",
            "sf",
            "cs",
            "calculated_tb",
            "calculated_svh",
            "calculated_nsvh",
            "calculated_k9",
            "calculated_kbb",
            "calculated_ra",
            "e",
            "pa",
            "baa",
            "calculated_nsv",
            "calculated_nsb",
            "calculated_xbh"
    );

    /**
     * Some names repeat for pitching and batting ("H" at 7 and 22, "HR" at 9 and 27, "BB" at 11
     * and 29), so lookups by name must also check the side with isBattingCategory.
     */
    public static final String[] SHORT_NAMES = {"G","GS","SV","BS","IP","W","L","H","ER","HR","K","BB","ERA",
            "WHIP","QS","CG","HD","SHO","WP","HP","BK","AB","H","1B","2B","3B","R","HR","RBI","BB","SB","SO","AVG","OBP","SLG","OPS","No Data for Plate Appearance","HBP","IBB","SF","CS","TB","SV+H","NSVH","K/9","K/BB","RA","E","PA","BAA","NSV","NSB", "XBH"};

    /**
     * Categories where smaller is better; getBestValues and both sort methods reverse their
     * comparison for these. Batter strikeouts (31) are listed here, while pitcher strikeouts (K,
     * 10) are not.
     */
    public static final List<Integer> NEGATIVE_STATS = Arrays.asList(new Integer[]{
            BLOWN_SAVE, LOSS, HITS_ALLOWED, EARNED_RUN, HR_ALLOWED, WALKS_ALLOWED, ERA, WHIP, STRIKEOUT, wp, HIT_PLAYERS, bk, CAUGHT_STEALING, ERROR, BATTING_AVG_AGAINST});

    /**
     * Ratio categories that the "Averages" step in getTeamValues leaves undivided, because they
     * are already per-unit values.
     */
    public static final List<Integer> RATE_STATS = Arrays.asList(new Integer[]{ERA, WHIP, K9, KBB, BATTING_AVG_AGAINST, BATTING_AVERAGE, OBP, SLG, OPS});

    /**
     * Memo of player lookups keyed by year, player id and index. A null result is stored as well,
     * so containsKey, not a null check, decides a hit. Nothing in this class removes entries, so
     * each key is fetched from the player at most once.
     */
    private static Map<String, Double> statsMap = new HashMap<String, Double>();

    /**
     * Returns one slot per stat index holding the best value across players: the minimum for
     * NEGATIVE_STATS, the maximum otherwise. A slot stays null when no player has that stat. Reads
     * players directly instead of going through the cache.
     */
    public static List<Double> getBestValues(List<FantasyPlayer> players, int year){
        List<Double> best = new ArrayList<Double>();
        for (String s : XML_ATTRIBUTES){
            best.add(null);
        }

        for (FantasyPlayer p : players){
            for (int i=0; i<XML_ATTRIBUTES.size(); i++){
                Double toCheck = p.getStatOrProjection("mlb", i, year);
                if (toCheck == null) {
                    continue;
                }
                if (best.get(i) == null) {
                    best.set(i, toCheck);
                } else if (NEGATIVE_STATS.contains(i) && best.get(i) > toCheck) {
                    best.set(i, toCheck);
                } else if (!NEGATIVE_STATS.contains(i) && best.get(i) < toCheck) {
                    best.set(i, toCheck);
                }
            }
        }
        return best;
    }

    /**
     * Builds team totals per stat index from the players' values for the given year. Rate stats
     * are summed as weights and turned back into ratios after the loop. rosterName must be
     * non-null, and a name containing "Averages" turns counting totals into per-player means.
     */
    public static List<Double> getTeamValues(List<FantasyPlayer> players, String rosterName, int year, List<Integer> categories) {

        // When categories is null or empty, neededStats stays empty and the loop reads every
        // index.
        Set<Integer> neededStats = new HashSet<Integer>();
        if (categories != null) {
            neededStats.addAll(categories);
            // ERA, WHIP and BAA are summed weighted by innings, so innings must be collected to
            // divide them back.
            if (neededStats.contains(ERA) || neededStats.contains(WHIP) || neededStats.contains(BATTING_AVG_AGAINST)) {
                // need this to project ERA, WHIP, and BATTING_AVG_AGAINST
                neededStats.add(INNINGS_PITCHED);
            }
            if (neededStats.contains(K9)) {
                neededStats.add(K);
                neededStats.add(INNINGS_PITCHED);
            }
            if (neededStats.contains(KBB)) {
                neededStats.add(K);
                neededStats.add(WALKS_ALLOWED);
            }
            // OPS is checked before OBP and before the average/SLG check, so asking for OPS alone
            // also pulls in hits, walks and at-bats through the later checks.
            if (neededStats.contains(OPS)) {
                neededStats.add(OBP);
                neededStats.add(SLG);
            }
            if (neededStats.contains(OBP)) {
                neededStats.add(HITS);
                neededStats.add(BB);
                neededStats.add(AT_BATS);
            }
            if (neededStats.contains(BATTING_AVERAGE) || neededStats.contains(SLG)) {
                neededStats.add(AT_BATS);
            }
        }

        // numProj counts how many players contributed to each index; it is the divisor for the
        // "Averages" step.
        List<Double> ret = new ArrayList<Double>();
        List<Integer> numProj = new ArrayList<Integer>();
        for (String s : XML_ATTRIBUTES){
            ret.add(null);
            numProj.add(0);
        }

        for (FantasyPlayer player : players){
            if (player == null) {
                continue;
            }
            for (int i=0; i<XML_ATTRIBUTES.size(); i++){
                // Skips any index not required when a category set was given.
                if (!neededStats.isEmpty() && !neededStats.contains(i)) continue;

                Double valueToDouble = getStatOrProjection(year, player, i);
                if (valueToDouble == null) {
                    continue;
                }

                // Zero saves are not summed or counted, so with "Averages" saves are averaged only
                // over players who recorded one.
                if (i == SAVE && valueToDouble == 0) {
                    continue;
                }

                // don't want rate stats
                if (i == ERA || i == WHIP || i == BATTING_AVG_AGAINST) {
                    Double valueToMult = getStatOrProjection(year, player, INNINGS_PITCHED);
                    if (valueToMult != null) {
                        valueToDouble = valueToDouble * valueToMult;
                    } else {
                        valueToDouble = null;
                    }
                } else if (i == BATTING_AVERAGE || i == SLG) {
                    Double valueToMult = getStatOrProjection(year, player, AT_BATS);
                    if (valueToMult != null) {
                        valueToDouble = valueToDouble * valueToMult;
                    } else {
                        log.warning("AT_BATS is null for " + player.toString());
                        log.warning(SHORT_NAMES[i] + " is " + valueToDouble);
                        valueToDouble = null;
                    }
                }

                if (valueToDouble == null) {
                    continue;
                }

                if (ret.get(i) == null) {
                    ret.set(i, valueToDouble);
                } else {
                    ret.set(i, ret.get(i) + valueToDouble);
                }
                numProj.set(i, numProj.get(i)+1);
            }
        }

        // Ratios are rebuilt only when total innings are positive; otherwise ERA, WHIP and BAA
        // stay as weighted sums. K/9 comes from totals, e.g. 180 K over 200 IP gives 8.1.
        if (ret.get(INNINGS_PITCHED) != null && ret.get(INNINGS_PITCHED) > 0) {
            if (ret.get(ERA) != null) {
                ret.set(ERA, ret.get(ERA)/ret.get(INNINGS_PITCHED));
            }
            if (ret.get(WHIP) != null) {
                ret.set(WHIP, ret.get(WHIP)/ret.get(INNINGS_PITCHED));
            }
            if (ret.get(BATTING_AVG_AGAINST) != null) {
                ret.set(BATTING_AVG_AGAINST, ret.get(BATTING_AVG_AGAINST)/ret.get(INNINGS_PITCHED));
            }
            // No strikeouts forces K/9 and K/BB to 0.0, even when those categories were not
            // requested.
            if (ret.get(K) == null || ret.get(K) <= 0) {
                ret.set(K9, 0.0);
                ret.set(KBB, 0.0);
            } else {
                ret.set(K9, (ret.get(K) / ret.get(INNINGS_PITCHED)) * 9);
                if (ret.get(WALKS_ALLOWED) == null || ret.get(WALKS_ALLOWED) <= 0) {
                    // Strikeouts with no walks give positive infinity, which format and formatAvg
                    // print as "Inf".
                    ret.set(KBB, Double.POSITIVE_INFINITY);
                } else{
                    ret.set(KBB, ret.get(K) / ret.get(WALKS_ALLOWED));
                }
            }
        }

        // OBP is recomputed from team totals as (H + BB) / (AB + BB), e.g. 150 H, 60 BB and 550 AB
        // give 210 / 610 = .344, replacing the raw sum of player OBPs. If hits or walks are
        // missing, that raw sum stays.
        if (ret.get(AT_BATS) != null && ret.get(AT_BATS) > 0) {
            if (ret.get(BATTING_AVERAGE) != null) {
                ret.set(BATTING_AVERAGE, ret.get(BATTING_AVERAGE) / ret.get(AT_BATS));
            }
            if (ret.get(SLG) != null) {
                ret.set(SLG, ret.get(SLG) / ret.get(AT_BATS));
            }
            if (ret.get(HITS) != null && ret.get(BB) != null) {
                ret.set(OBP, (ret.get(HITS) + ret.get(BB))/(ret.get(AT_BATS) + ret.get(BB)));
                if (ret.get(SLG) != null) {
                    ret.set(OPS, ret.get(OBP) + ret.get(SLG));
                }
            }
        }
        // Runs after the ratios so they are built from full totals. Each counting stat is then
        // divided by its own contributor count, e.g. 90 HR from 3 players becomes 30.
        if (rosterName.contains("Averages")) {
            for (int i=0;i<ret.size();i++) {
                if (!RATE_STATS.contains(i) && ret.get(i) != null && numProj.get(i) > 0){
                    ret.set(i, ret.get(i)/numProj.get(i));
                }
            }
        }
        return ret;
    }

    /**
     * Returns a player's stat or projection for the year and index, going through statsMap so
     * repeat calls for the same year, player and index skip the player lookup.
     */
    private static Double getStatOrProjection(int year, FantasyPlayer player, int i) {
        String key = String.format("%s|%s|%s", year, player.getFpId(), i);
        Double toDouble;
        if (statsMap.containsKey(key)) {
            toDouble = statsMap.get(key);
        } else {
            toDouble = player.getStatOrProjection("mlb", i, year);
            statsMap.put(key, toDouble);
        }
        return toDouble;
    }

    /**
     * Sorts in place, best first. Lower wins for NEGATIVE_STATS and higher wins otherwise, and
     * players with no value sink to the end in both branches. Reads the player directly with year
     * 0, bypassing statsMap.
     */
    public static void sortPlayers(List<FantasyPlayer> players, final int category) {
        Collections.sort(players, new Comparator<FantasyPlayer>() {
            @Override
            public int compare(FantasyPlayer lhs, FantasyPlayer rhs) {
                Double my = lhs.getStatOrProjection("mlb", category, 0);
                Double their = rhs.getStatOrProjection("mlb", category, 0);
                if (my == null && their == null) {
                    return 0;
                }
                // Negative stats are "better" if they're smaller
                if (NEGATIVE_STATS.contains(category)) {
                    if (my == null) {
                        return 1;
                    }
                    if (their == null) {
                        return -1;
                    }
                    return my.compareTo(their);
                } else {
                    if (their == null) {
                        return -1;
                    }
                    if (my == null) {
                        return 1;
                    }
                    return their.compareTo(my);
                }
            }
        });
    }

    /**
     * Sorts robots in place by their projection for the category, best first with the same
     * direction rules as sortPlayers; robots with no value go last.
     */
    public static void sortDrafters(List<DraftRobot> robots, final int category) {
        Collections.sort(robots, new Comparator<DraftRobot>() {
            @Override
            public int compare(DraftRobot lhs, DraftRobot rhs) {
                Double my = lhs.getZeileProjection(category);
                Double their = rhs.getZeileProjection(category);
                if (my == null && their == null) {
                    return 0;
                }
                // Negative stats are "better" if they're smaller
                if (NEGATIVE_STATS.contains(category)) {
                    if (their == null) {
                        return -1;
                    }
                    if (my == null) {
                        return 1;
                    }
                    return my.compareTo(their);
                } else {
                    if (their == null) {
                        return -1;
                    }
                    if (my == null) {
                        return 1;
                    }
                    return their.compareTo(my);
                }
            }
        });
    }

    /**
     * Batting indexes are 21 through 41 plus 48, 51 and 52; every other index counts as pitching.
     * The argument is unboxed, so it must be non-null.
     */
    public static boolean isBattingCategory(Integer category) {
        return (category >= AT_BATS) && (category <= TB) || (category == PLATE_APPEARANCE) || (category == NET_STOLEN_BASES) || (category == EXTRA_BASES_HITS);
    }

    /**
     * Infinite values print "Inf". Averages and BAA get three decimals, ERA, WHIP, K/9 and K/BB
     * get two, and all else is rounded to a whole number, e.g. 12.6 gives "13". A missing ratio or
     * blown-save value prints "n/a" or "", while other missing counting stats print "0" or "".
     */
    public static String format(Double d, int category, boolean missingDataAsNA) {

        if (d != null && d.isInfinite()) {
            return "Inf";
        }

        String missingDataStr = "";
        if (missingDataAsNA) {
            missingDataStr = "n/a";
        }

        //TODO: put this crap into actual formatter class
        if (category == BATTING_AVERAGE || category == OBP || category == SLG || category == OPS || category == BATTING_AVG_AGAINST) {
            if (d == null) {
                return missingDataStr;
            }
            return df3.format(d);
        } else if (category == ERA || category == WHIP || category == K9 || category == KBB){
            if (d == null) {
                return missingDataStr;
            }
            return df2.format(d);
        } else {
            if (d == null) {
                if (category == BLOWN_SAVE) {
                    return missingDataStr;
                }
                if (missingDataAsNA) {
                    return "0";
                } else {
                    return "";
                }
            }
            return df0.format(d);
        }
    }

    /**
     * Same rules as format, except counting stats keep one decimal so per-player means from
     * getTeamValues stay readable, e.g. 12.37 gives "12.4".
     */
    public static String formatAvg(Double d, int category, boolean missingDataAsNA) {

        if (d != null && d.isInfinite()) {
            return "Inf";
        }

        String missingDataStr = "";
        if (missingDataAsNA) {
            missingDataStr = "n/a";
        }

        //TODO: put this crap into actual formatter class
        if (category == BATTING_AVERAGE || category == OBP || category == SLG || category == OPS || category == BATTING_AVG_AGAINST) {
            if (d == null) {
                return missingDataStr;
            }
            return df3.format(d);
        } else if (category == ERA || category == WHIP || category == K9 || category == KBB){
            if (d == null) {
                return missingDataStr;
            }
            return df2.format(d);
        } else {
            if (d == null) {
                if (category == BLOWN_SAVE) {
                    return missingDataStr;
                }
                if (missingDataAsNA) {
                    return "0";
                } else {
                    return "";
                }
            }
            return df1.format(d);
        }
    }

    /**
     * Converts a single category name to its index, or -1 when nothing matched or the name is
     * skipped. Input converting to more than one index contains a comma, and Integer.valueOf then
     * throws NumberFormatException.
     */
    public static int convertCategory(String categoriesIn, boolean batting) {
        String converted = convertCategories(categoriesIn, batting);
        if (!converted.isEmpty()) {
            return Integer.valueOf(converted);
        } else {
            return -1;
        }
    }

    /**
     * Converts a comma-separated list of abbreviations into a comma-separated list of indexes for
     * one side. Aliases are renamed first, and listed unsupported names are dropped silently.
     * Batting "HR,BA,K" becomes HR, AVG, SO and yields "27,32,31". Pitching "W,SO,ERA" becomes W,
     * SHO, ERA and yields "5,17,12".
     */
    public static String convertCategories(String categoriesToConvert, boolean batting) {
        if (categoriesToConvert.isEmpty()) {
            return "";
        }
        String retString = "";
        // Pieces are not trimmed, so " HR" with a leading space finds no match and is logged.
        for (String categoryIn : categoriesToConvert.split(",")) {
            int converted = -1;
            String adjustedName = categoryIn;
            if (batting) {
                if (categoryIn.equals("BA")) {
                    adjustedName = "AVG";
                } else if (categoryIn.equals("HP")) {
                    adjustedName = "HBP";
                } else if (categoryIn.equals("KO") || categoryIn.equals("K")) {
                    adjustedName = "SO";
                } else if (categoryIn.equals("IB")) {
                    adjustedName = "IBB";
                } else if (categoryIn.equals("SB-CS") || categoryIn.equals("SBN")) {
                    adjustedName = "NSB";
                } else if (categoryIn.equals("GP") || categoryIn.equals("GS") || categoryIn.equals("SH") || categoryIn.equals("PA") ||
                        categoryIn.equals("CYC") || categoryIn.equals("E") || categoryIn.equals("GDP") || categoryIn.equals("CI") ||
                        categoryIn.equals("GWRBI") || categoryIn.equals("GSHR") || categoryIn.equals("SLAM") || categoryIn.equals("2B3B") ||
                        categoryIn.equals("COM") || categoryIn.equals("OFAST") || categoryIn.equals("DT") || categoryIn.equals("CSC") ||
                        categoryIn.equals("DPT") || categoryIn.equals("PBC") || categoryIn.equals("TPT") || categoryIn.equals("TBWH")) {
                    continue;
                }
            } else {
                if (categoryIn.equals("S")) {
                    adjustedName = "SV";
                } else if (categoryIn.equals("SVHD")) {
                    adjustedName = "SV+H";
                } else if (categoryIn.equals("BBI")) {
                    adjustedName = "BB";
                } else if (categoryIn.equals("HA")) {
                    adjustedName = "H";
                } else if (categoryIn.equals("HB")) {
                    adjustedName = "HP";
                } else if (categoryIn.equals("INN")) {
                    adjustedName = "IP";
                } else if (categoryIn.equals("HLD")) {
                    adjustedName = "HD";
                } else if (categoryIn.equals("SO")) {
                    adjustedName = "SHO";
                } else if (categoryIn.equals("HRA")) {
                    adjustedName = "HR";
                } else if (categoryIn.equals("Kd9")) {
                    adjustedName = "K/9";
                } else if (categoryIn.equals("BSV")) {
                    adjustedName = "BS";
                } else if (categoryIn.equals("APP") || categoryIn.equals("IBB") || categoryIn.equals("IBBI") || categoryIn.equals("TB") ||
                        categoryIn.equals("PC") || categoryIn.equals("2xS+HD") || categoryIn.equals("HRd9") || categoryIn.equals("W-L") ||
                        categoryIn.equals("BB/KO") || categoryIn.equals("K-BB") || categoryIn.equals("NH") || categoryIn.equals("NHL") ||
                        categoryIn.equals("CGL") || categoryIn.equals("PG") || categoryIn.equals("B") || categoryIn.equals("PKO") ||
                        categoryIn.equals("RW") || categoryIn.equals("DEC") || categoryIn.equals("GIDP") || categoryIn.equals("QS+") ||
                        categoryIn.equals("Relief") || categoryIn.equals("GO") || categoryIn.equals("NS") || categoryIn.equals("AO") ||
                        categoryIn.equals("IRS")) {
                    continue;
                }
            }
            // Takes the first index whose side matches the batting flag and whose short name
            // matches ignoring case. The side test separates duplicates, so pitching "BB" finds 11
            // and batting "BB" finds 29.
            for (int i=0;i<SHORT_NAMES.length;i++) {
                if (batting == isBattingCategory(i) && SHORT_NAMES[i].equalsIgnoreCase(adjustedName)) {
                    converted = i;
                    break;
                }
            }
            // Names that match nothing are logged and left out, so the result can hold fewer
            // entries than the input, or be empty.
            if (converted < 0) {
                log.warning("Could not convert " + adjustedName + " as " + (batting ? "batting" : "pitching") + " category");
            } else {
                if (!retString.isEmpty()) {
                    retString += ",";
                }
                retString += ("" + converted);
            }
        }
        return retString;
    }

    /**
     * True for null, which counts as the default ten categories. Otherwise it needs exactly ten
     * comma-separated integers, each one of the ten standard indexes. Order is ignored and repeats
     * are not checked, so ten copies of "27" also pass. Any non-number returns false.
     */
    public static boolean isFiveByFive(String categories) {

        if (categories == null) {
            return true;
        }

        String[] categoriesSplit = categories.split(",");
        if (categoriesSplit.length == 10) {
            for (String category : categoriesSplit) {
                try {
                    Integer categoryInt = Integer.valueOf(category);
                    if (categoryInt == HR
                            || categoryInt == RUNS
                            || categoryInt == RBI
                            || categoryInt == SB
                            || categoryInt == BATTING_AVERAGE
                            || categoryInt == WIN
                            || categoryInt == SAVE
                            || categoryInt == K
                            || categoryInt == ERA
                            || categoryInt == WHIP) {
                        continue;
                    }
                    return false;
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

}
