/*
 * Defines integer indexes for football stats, three lists aligned to those indexes, and helpers
 * that format a stat value and compute a player's fantasy points for one week. The lists give each
 * stat's attribute name, display label and season-stat key. Every stat is read through
 * FantasyPlayer.getStatOrProjection with "nfl" and an index, so the constants, the lists and the
 * raw indexes used in getCustomPoints must stay in step. Points either come from the stored
 * standard total, with a reception bonus for PPR or half-PPR, or are rebuilt from raw stats when
 * custom scoring settings are given.
 */
package com.evdenor.stats;

import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.draft.CustomScoringSettings;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public class FootballProjections {
    /**
     * Indexes 0 to 2 hold point totals for standard, PPR and half-PPR scoring; getCustomPoints
     * reads index 0 as its base.
     */
    public static final int POINTS_STD = 0;
    public static final int POINTS_PPR = 1;
    public static final int POINTS_HALF = 2;

    //Offense Stats
    public static final int PASS_ATT = 3;
    public static final int PASS_COMP = 4;
    public static final int PASS_YDS = 5;
    public static final int PASS_TDS = 6;
    public static final int PASS_INTS = 7;
    public static final int RUSH_ATT = 8;
    public static final int RUSH_YDS = 9;
    public static final int RUSH_TDS = 10;
    public static final int REC_ATT = 11;
    public static final int REC_YDS = 12;
    public static final int REC_TDS = 13;
    public static final int FUMBLES = 14;
    public static final int RET_TDS = 15;
    public static final int TWO_PT_CONVERSION = 16;
    public static final int FIELD_GOALS = 17;
    public static final int EXTRA_POINTS = 18;

    //Defense Stats
    public static final int DEF_SACKS = 19;
    public static final int DEF_INTS = 20;
    public static final int DEF_TDS = 21;
    public static final int DEF_GAMES_PA_0 = 22; // 0 points against
    public static final int DEF_GAMES_PA_2_6 = 23; // 2-6 points against
    public static final int DEF_GAMES_PA_7_13 = 24; // 7-13 points against
    public static final int DEF_GAMES_PA_14_20 = 25; // 14-20 points against
    public static final int DEF_GAMES_PA_21_27 = 26; // 21-27 points against
    public static final int DEF_GAMES_PA_28_34 = 27; // 28-34 points against
    public static final int DEF_GAMES_PA_35_PLUS = 28; // 35+ points against
    public static final int DEF_SAFETIES = 29;
    public static final int DEF_FORCED_FUMBLES = 30;
    public static final int DEF_FUMBLES_RECOVERED = 31;
    public static final int DEF_RETURN_TDS = 32;
    public static final int DEF_SOLO_TACKLES = 33;
    public static final int DEF_ASSIST_TACKLES = 34;
    public static final int DEF_PASS_DEFENDED = 35;
    public static final int DEF_TACKLES_FOR_LOSS = 36;

    //Non-scoring statistics
    public static final int TOTAL_YDS = 37;
    public static final int TOTAL_TDS = 38;


    private static final java.util.logging.Logger log = Logger.getLogger(FootballProjections.class.getName());
    /**
     * dfT groups thousands with no decimals and df0 rounds to a whole number; DecimalFormat rounds
     * half-even by default, so 2.5 becomes "2".
     */
    private static DecimalFormat dfT = new DecimalFormat("#,###");
    private static DecimalFormat df0 = new DecimalFormat("0");
    private static DecimalFormat df1 = new DecimalFormat("0.0");

    /**
     * Position i is the attribute name for stat index i; all 39 entries line up with constants 0
     * to 38.
     */
    public static final List<String> XML_ATTRIBUTES = Arrays.asList("points",
            "points_ppr",
            "points_half",
            "pass_att",
            "pass_cmp",
            "pass_yds",
            "pass_tds",
            "pass_ints",
            "rush_att",
            "rush_yds",
            "rush_tds",
            "rec_att",
            "rec_yds",
            "rec_tds",
            "fumbles",
            "ret_tds",
            "2pt_tds",
            "fg",
            "xpt",
            "def_sack",
            "def_int",
            "def_td",
            "def_pa_a",
            "def_pa_b",
            "def_pa_c",
            "def_pa_d",
            "def_pa_e",
            "def_pa_f",
            "def_pa_g",
            "def_safety",
            "def_ff",
            "def_fr",
            "def_retd",
            "def_tackle",
            "def_assist",
            "def_pd",
            "def_tlost",
            "total_yds",
            "total_tds"
    );
    /**
     * Display labels at the same positions; some repeat ("pts" three times, "Int", "RetTD"), so a
     * label cannot identify a stat.
     */
    public static final String[] SHORT_NAMES = new String[]{
            "pts",
            "pts",
            "pts",
            "Att",
            "Comp",
            "PaYds",
            "PaTD",
            "Int",
            "Rush",
            "RuYds",
            "RuTD",
            "Rec",
            "RecYds",
            "RecTD",
            "fumbles",
            "RetTD",
            "2pt_tds",
            "FG",
            "XP",
            "Sack",
            "Int",
            "DefTD",
            "0",
            "1-6",
            "7-13",
            "14-20",
            "21-27",
            "28-34",
            "35+",
            "Sfty",
            "FF",
            "FR",
            "RetTD",
            "Tackle",
            "Assist",
            "PD",
            "TFL",
            "Total Yds",
            "TDs"
    };

    /**
     * Season-stat keys at the same positions; some entries join several keys with "|", such as
     * index 14 listing rushing and receiving fumbles.
     */
    public static final List<String> XML_ATTRIBUTES_SEASON_STATS = Arrays.asList("points",
            "points_ppr",
            "points_half",
            "pass_att",
            "pass_cmp",
            "pass_yds",
            "pass_td",
            "pass_int",
            "rush_att",
            "rush_yds",
            "rush_td",
            "rec_rec",
            "rec_yds",
            "rec_td",
            "rush_fum|rec_fum",
            "kr_td|pr_td",
            "tpc_pass|tpc_rush|tpc_rec",
            "fg_made",
            "xp_made",
            "def_sack",
            "def_int",
            "def_int_td|def_fum_td",
            "def_pa_a",
            "def_pa_b",
            "def_pa_c",
            "def_pa_d",
            "def_pa_e",
            "def_pa_f",
            "def_pa_g",
            "def_sfty",
            "def_force_fum",
            "def_fum_rec",
            "kr_td|pr_td",
            "def_tackle",
            "def_ast",
            "def_pd",
            "def_tlost",
            "total_yds",
            "total_tds"
    );

    /**
     * Whole-number output either way: 1234.6 takes the grouped path and gives "1,235", while 12.4
     * gives "12"; negative values always take the plain path.
     */
    public static String format(double value, int stat) {
        if (value >= 1000) {
            return dfT.format(value);
        }
        return df0.format(value);
    }

    /**
     * prate is the stat index looked up for the week; a missing value prints "0", the same as
     * zero.
     */
    public static String format(FantasyPlayer player, int week, int prate) {
        Double value = player.getStatOrProjection("nfl", prate, week);
        if (value == null) {
            return "0";
        }
        return format(value, prate);
    }

    /**
     * Returns the week's fantasy points: standard points for positions it does not handle and when
     * no custom settings are given, a reception bonus for PPR and half-PPR skill players, or a sum
     * of custom weights times raw stats.
     */
    public static double getCustomPoints(FantasyPlayer player, CustomScoringSettings customSettings, String scoringFormat, int week) {
        // Index 0 is POINTS_STD; a missing total counts as 0.0.
        Double stdPoints = player.getStatOrProjection("nfl", 0, week);
        double points = stdPoints != null ? stdPoints : 0.0;
        boolean isCustom = customSettings != null;

        // Checked before position, so an IDP-eligible player never reaches the offensive branch,
        // whatever getPosition returns.
        if (player.isEligibleAt("nfl", -1, "IDP")) {
            if (!isCustom) {
                return points;
            }
            // Custom scoring is built from the raw stats alone, not on top of the default points
            points = 0.0;
            // Indexes are the DEF_ constants, such as 33 for solo tackles; unlike the base total
            // these lookups are unboxed without a null check, so every stat must be present for
            // the week.
            points += customSettings.getSoloTackle() * player.getStatOrProjection("nfl", 33, week);
            points += customSettings.getAssistedTackle() * player.getStatOrProjection("nfl", 34, week);
            points += customSettings.getTackleForLoss() * player.getStatOrProjection("nfl", 36, week);
            points += customSettings.getFumbleForced() * player.getStatOrProjection("nfl", 30, week);
            points += customSettings.getFumbleRecovered() * player.getStatOrProjection("nfl", 31, week);
            points += customSettings.getIdpInt() * player.getStatOrProjection("nfl", 20, week);
            points += customSettings.getIdpTD() * player.getStatOrProjection("nfl", 21, week);
            points += customSettings.getIdpSafety() * player.getStatOrProjection("nfl", 29, week);
            points += customSettings.getIdpSack() * player.getStatOrProjection("nfl", 19, week);

            points += customSettings.getPassDef() * player.getStatOrProjection("nfl", 35, week);
        } else if (player.getPosition().equals("QB") || player.getPosition().equals("WR") || player.getPosition().equals("RB")
                || player.getPosition().equals("TE")) {
            if (!isCustom) {
                // Quarterbacks get no reception bonus in the standard formats.
                if (player.getPosition().equals("QB")) {
                    return points;
                }
                // With 10.0 standard points and 4 receptions (index 11), PPR gives 14.0 and HALF
                // gives 12.0; the literal-first equals makes a null format safe.
                if ("PPR".equals(scoringFormat)) {
                    points += player.getStatOrProjection("nfl", 11, week);
                } else if ("HALF".equals(scoringFormat)) {
                    points += player.getStatOrProjection("nfl", 11, week) / 2;
                } else {
                    // An unrecognized or null format keeps the standard points.
                    return points;
                }
                return points;
            }

            // Custom scoring is built from the raw stats alone, not on top of the default points
            points = 0.0;
            // Index 6 is passing touchdowns, weighted by the custom passing-TD setting.
            points += customSettings.getPassTD() * player.getStatOrProjection("nfl", 6, week);
            // Yards score as points per unit: 1 point per 25 yards over 300 yards adds 12.0; a
            // unit of 0 skips that category instead of dividing by zero.
            if (customSettings.getPassYdsUnit() != 0.0) {
                points += customSettings.getPassYdsPts() / customSettings.getPassYdsUnit() * player.getStatOrProjection("nfl", 5, week);
            }
            points += customSettings.getPassInt() * player.getStatOrProjection("nfl", 7, week);
            points += customSettings.getPassAtt() * player.getStatOrProjection("nfl", 3, week);
            points += customSettings.getPassComp() * player.getStatOrProjection("nfl", 4, week);
            points += customSettings.getRecTD() * player.getStatOrProjection("nfl", 13, week);

            if (customSettings.getRecYdsUnit() != 0.0) {
                points += customSettings.getRecYdsPts() / customSettings.getRecYdsUnit() * player.getStatOrProjection("nfl", 12, week);
            }
            // The per-reception weight depends on position, so a quarterback's receptions add
            // nothing while his receiving yards and touchdowns still count.
            if (player.getPosition().equals("WR")) {
                points += customSettings.getRecWR() * player.getStatOrProjection("nfl", 11, week);
            } else if (player.getPosition().equals("RB")) {
                points += customSettings.getRecRB() * player.getStatOrProjection("nfl", 11, week);
            } else if (player.getPosition().equals("TE")) {
                points += customSettings.getRecTE() * player.getStatOrProjection("nfl", 11, week);
            }
            points += customSettings.getRushTD() * player.getStatOrProjection("nfl", 10, week);

            if (customSettings.getRushYdsUnit() != 0.0) {
                points += customSettings.getRushYdsPts() / customSettings.getRushYdsUnit() * player.getStatOrProjection("nfl", 9, week);
            }
            points += customSettings.getRushAtt() * player.getStatOrProjection("nfl", 8, week);
            points += customSettings.getRetTD() * player.getStatOrProjection("nfl", 15, week);

            // Index 14 is fumbles and index 16 two-point conversions, each multiplied by its
            // custom weight.
            points += customSettings.getFumble() * player.getStatOrProjection("nfl", 14, week);
            points += customSettings.getTwoPtConv() * player.getStatOrProjection("nfl", 16, week);
        } else {
            return points;
        }
        return points;
    }

}
