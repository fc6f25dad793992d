/*
 * Maps MLB stat categories to integer ids in two ways: a class holding long names for every id
 * from 0 to 53, and a top-level map keyed by short abbreviations. The batting and pitching arrays
 * list abbreviations, and each of them is a key in that short map. The getter functions and
 * JvmName annotations expose the same objects to Java callers.
 */
package com.evdenor.android

class MLBStatCategory {
    /**
     * Ids run from 0 to 53 with no gaps. The short-name map below reuses these numbers, so
     * renumbering an entry here means changing it there as well.
     */
    val MLBStatCategoryMap = mapOf(
        "GAME" to 0,
        "GAME_STARTED" to 1,
        "SAVES" to 2, // SV
        "BLOWN_SAVES" to 3, // BS
        "INNINGS_PITCHED" to 4, // IP
        "WINS" to 5, // W
        "LOSSES" to 6, // L
        "HITS_ALLOWED" to 7, // H
        "EARNED_RUNS" to 8, // ER
        "HR_ALLOWED" to 9, // HR
        "K" to 10,
        "WALKS_ALLOWED" to 11, // BB
        "ERA" to 12,
        "WHIP" to 13,
        "QUALITY_STARTS" to 14,
        "CG" to 15,
        "HD" to 16,
        "SHO" to 17,
        "WP" to 18,
        "HIT_PLAYERS" to 19,
        "BK" to 20,

        "AT_BATS" to 21, // AB
        "HITS" to 22, // H
        "SINGLES" to 23, // 1B
        "DOUBLES" to 24, // 2B
        "TRIPLES" to 25, // 3B
        "RUNS" to 26, // R
        "HR" to 27,
        "RBI" to 28,
        "BB" to 29, // Walks
        "SB" to 30,
        "STRIKEOUT" to 31,
        "BATTING_AVERAGE" to 32, // AVG
        "OBP" to 33, // On base %
        "SLG" to 34, // Slugging %
        "OPS" to 35,
        "DISABLED_PA" to 36,
        "HIT_BY_PITCH" to 37, // HBP
        "INTENTIONAL_WALK" to 38, // IBB
        "SACRIFICE_FLYS" to 39,
        "CAUGHT_STEALING" to 40, // CS
        "TB" to 41,
        "SVH" to 42,
        "NSVH" to 43,
        "K9" to 44,
        "KBB" to 45, // strikeout to walk ratio
        "RELIEF_APPEARANCE" to 46,
        "ERROR" to 47,
        "PLATE_APPEARANCE" to 48, // PA
        "BATTING_AVG_AGAINST" to 49,
        "NSV" to 50,
        "NET_STOLEN_BASES" to 51,
        "EXTRA_BASES_HITS" to 52,
        "NET_WINS" to 53

    )

}

/**
 * Category ids by the short names the category lists and the stat screens use.
 */
@get:JvmName("mlbStatCategoryMap")
val MLBStatCategoryMap: Map<String, Int> = mapOf(
    "W" to 5, "L" to 6, "SV" to 2, "BS" to 3, "IP" to 4, "HA" to 7, "ER" to 8, "K" to 10,
    "BBA" to 11, "ERA" to 12, "WHIP" to 13, "QS" to 14, "HD" to 16, "SHO" to 17, "SVH" to 42,
    "NSVH" to 43, "K9" to 44, "KBB" to 45,
    "AB" to 21, "H" to 22, "1B" to 23, "2B" to 24, "3B" to 25, "R" to 26, "HR" to 27, "RBI" to 28,
    "BB" to 29, "SB" to 30, "SO" to 31, "AVG" to 32, "OBP" to 33, "SLG" to 34, "OPS" to 35,
    "CS" to 40, "TB" to 41
)

/**
 * Batting abbreviations, each a key in MLBStatCategoryMap. For example "SO" maps to 31, the same
 * id as STRIKEOUT above, while the pitching "K" maps to 10.
 */
@get:JvmName("battingCategoriesArray")
val battingCategories: Array<String> =
    arrayOf("R", "HR", "RBI", "SB", "AVG", "OBP", "SLG", "OPS", "AB", "H", "1B", "2B", "3B", "BB", "SO", "CS", "TB")

/**
 * Pitching abbreviations. Hits and walks allowed use HA and BBA, so they do not collide with the
 * batting keys H (22) and BB (29).
 */
@get:JvmName("pitchingCategoriesArray")
val pitchingCategories: Array<String> =
    arrayOf("W", "SV", "ERA", "WHIP", "K", "L", "BS", "IP", "HA", "ER", "BBA", "HD", "SHO", "SVH", "NSVH", "K9", "KBB")

/**
 * Each getter returns the shared object itself, so a caller that writes into a returned array
 * changes it for every other caller.
 */
fun getMLBStatCategoryMap(): Map<String, Int> = MLBStatCategoryMap

fun getBattingCategories(): Array<String> = battingCategories

fun getPitchingCategories(): Array<String> = pitchingCategories
