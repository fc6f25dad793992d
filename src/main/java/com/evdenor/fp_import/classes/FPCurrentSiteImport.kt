package com.evdenor.fp_import.classes

/**
 * Process-wide holder for the import in progress; every caller shares the one instance.
 */
class FPCurrentSiteImport private constructor() {
    var username: String = ""
    var password: String = ""
    var league_key: String = ""
    var league_id: String = ""

    var site: FPSiteImport = FPSiteImport()
    var league_teams: ArrayList<FPImportLeagueTeam> = ArrayList()
    var current_import_team: FPImportLeagueTeam? = null

    /**
     * Clears site, teams and credentials between imports; league_id keeps its value.
     */
    fun reset() {
        site = FPSiteImport()
        league_teams = ArrayList()
        current_import_team = null
        username = ""
        password = ""
        league_key = ""
    }

    companion object {
        val instance: FPCurrentSiteImport by lazy { FPCurrentSiteImport() }
    }
}
