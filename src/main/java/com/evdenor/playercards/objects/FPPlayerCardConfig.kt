/*
 * Holds the settings a player card opens with: sport, player, week and year, scoring, host app,
 * callbacks and display options. The constructor fills the core fields. Three companion factories
 * build it for draft, playbook and news contexts: each fixes the context flags and app, then
 * assigns only the optional fields that context uses. Anything left unassigned keeps its default,
 * such as an empty string, zero, an empty list or null. All fields stay mutable after
 * construction.
 */
package com.evdenor.playercards.objects

import java.util.ArrayList

class FPPlayerCardConfig {
    var sport = FPSport.nfl
    var playerId = ""
    var currentApp = FPConfigApp.draftWizard
    var currentWeek = 0
    var currentYear = 0
    var isDraft = false
    var isCheatCheats = false
    var isInQueue=false
    var scoring = FPPlayerCardOptionsScoring.half
    var isMPB = false
    var cardInterface: FPPlayerCardInterface? = null
    var draftInterface: FPPlayerCardDraftInterface? = null
    /**
     * The factories store the caller's list reference without copying, so later edits on either
     * side are seen by both.
     */
    var hideOptions: MutableList<FPPlayerCardHideOptions> = ArrayList()
    var leagueKey: String? = null
    var rosterOwnership: FPPlayerCardRosterOwnership? = null
    var site: FPSite? = null
    var availability = ""
    /**
     * Null means no comparison players; the value is passed through unchanged.
     */
    var comparePlayers: Array<FPPlayerCardComparePlayer>? = null

    /**
     * isMPB and isCheatCheats are adjacent positional Booleans, so argument order matters.
     * isInPlayerQueue defaults to false, and among the factories only initDWCard passes it.
     */
    constructor(sport: FPSport, playerId: String, currentWeek: Int, currentYear: Int, isDraft: Boolean, isMPB: Boolean, isCheatCheats: Boolean, currentApp: FPConfigApp, scoring: FPPlayerCardOptionsScoring, comparePlayers: Array<FPPlayerCardComparePlayer>?, isInPlayerQueue:Boolean = false) {
        this.sport = sport
        this.playerId = playerId
        this.currentWeek = currentWeek
        this.currentYear = currentYear
        this.isDraft = isDraft
        this.isCheatCheats = isCheatCheats
        this.currentApp = currentApp
        this.isMPB = isMPB
        this.scoring = scoring
        this.comparePlayers = comparePlayers
        this.isInQueue=isInPlayerQueue
    }



    companion object {
        fun initDWCard(sport: FPSport, playerId: String, currentYear: Int, scoring: FPPlayerCardOptionsScoring, draftInterface: FPPlayerCardDraftInterface?, cardInterface: FPPlayerCardInterface?, hideOptions: MutableList<FPPlayerCardHideOptions>, site: FPSite?, comparePlayers: Array<FPPlayerCardComparePlayer>?,inPlayerQueue:Boolean = false): FPPlayerCardConfig {
            // Draft context: week fixed at 0, isDraft true, isMPB and isCheatCheats false;
            // leagueKey, availability and rosterOwnership keep their defaults.
            val config = FPPlayerCardConfig(sport, playerId, 0, currentYear, true, false, false, FPConfigApp.draftWizard, scoring, comparePlayers,inPlayerQueue)
            config.site = site
            config.draftInterface = draftInterface
            config.cardInterface = cardInterface
            config.hideOptions = hideOptions
            return config
        }

        fun initMPBCard(sport: FPSport, playerId: String, currentWeek: Int, currentYear: Int, scoring: FPPlayerCardOptionsScoring, cardInterface: FPPlayerCardInterface?, hideOptions: MutableList<FPPlayerCardHideOptions>, leagueKey: String?, site: FPSite?, availability: String, comparePlayers: Array<FPPlayerCardComparePlayer>?, rosterOwnership: FPPlayerCardRosterOwnership? = null): FPPlayerCardConfig {
            // Playbook context: isMPB true, isDraft false. No draft interface is set, and
            // rosterOwnership stays null unless the caller supplies it.
            val config = FPPlayerCardConfig(sport, playerId, currentWeek, currentYear, false, true, false, FPConfigApp.myPlaybook, scoring, comparePlayers)
            config.site = site
            config.leagueKey = leagueKey
            config.cardInterface = cardInterface
            config.hideOptions = hideOptions
            config.availability = availability
            config.rosterOwnership = rosterOwnership
            return config
        }

        fun initNewsCard(sport: FPSport, playerId: String, currentWeek: Int, currentYear: Int, scoring: FPPlayerCardOptionsScoring, cardInterface: FPPlayerCardInterface?, hideOptions: MutableList<FPPlayerCardHideOptions>, leagueKey: String?, site: FPSite?, availability: String, comparePlayers: Array<FPPlayerCardComparePlayer>?): FPPlayerCardConfig {
            // Same flags as the playbook card, including isMPB true, but currentApp is news and
            // rosterOwnership is never assigned.
            val config = FPPlayerCardConfig(sport, playerId, currentWeek, currentYear, false, true, false, FPConfigApp.news, scoring, comparePlayers)
            config.site = site
            config.leagueKey = leagueKey
            config.cardInterface = cardInterface
            config.hideOptions = hideOptions
            config.availability = availability
            return config
        }
    }
}
