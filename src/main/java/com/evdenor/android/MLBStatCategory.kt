package com.evdenor.android

/**
 * Maps stat category names to fixed integer ids.
 */
class MLBStatCategory {
    /**
     * The first block holds ids 0 to 20 and the second 21 to 53, each id used once. Short names
     * repeat, as H for HITS_ALLOWED and HITS, so look up by full key.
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
