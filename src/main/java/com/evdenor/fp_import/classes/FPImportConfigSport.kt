/*
 * Lists the sports a config can target; invoke turns a raw string into its constant, or null if
 * none matches.
 */
package com.evdenor.fp_import.classes

enum class FPImportConfigSport(val rawValue: String) {
    nfl("nfl"),
    mlb("mlb"),
    nba("nba");
    companion object {
        operator fun invoke(rawValue: String) = values().find { it.rawValue == rawValue }
    }
}
