/*
 * Names the screen or feature that started a web import, each with a snake_case raw value; invoke
 * returns null for an unknown string rather than None.
 */
package com.evdenor.fp_import.classes

enum class FPImportWebSourceType(val rawValue: String){
    App("app"),
    Import("import"),
    LeagueAnalyzer("league_analyzer"),
    StartSit("start_sit"),
    Settings("settings"),
    Transactions("transactions"),
    WaiverAssistant("waiver_assistant"),
    None("none");
    companion object {
        operator fun invoke(rawValue: String) = values().find { it.rawValue == rawValue }
    }
}
