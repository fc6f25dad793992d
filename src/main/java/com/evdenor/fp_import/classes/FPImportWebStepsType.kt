package com.evdenor.fp_import.classes

/**
 * The step sets a site offers; rawValue is the set's key in the site's steps JSON.
 */
enum class FPImportWebStepsType(val rawValue: String) {
    CheckLogin("check_login"),
    LoginSteps("login_steps"),
    LeagueDataFetch("league_data_fetch"),
    AllLeagues("all_leagues");
    companion object {
        operator fun invoke(rawValue: String) = values().find { it.rawValue == rawValue }
    }
}
