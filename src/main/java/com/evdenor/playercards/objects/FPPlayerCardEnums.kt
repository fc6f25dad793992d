package com.evdenor.playercards.objects

enum class FPSport { nfl, mlb, nba, nhl }

enum class FPConfigApp { draftWizard, myPlaybook, news }

enum class FPPlayerCardOptionsScoring { standard, half, ppr }

enum class FPPlayerCardHideOptions { starButton, addButton, draftButton }

enum class FPSite { yahoo, espn, nfl, cbs, sleeper, fleaflicker, fantrax, mfl }

/**
 * A player shown beside the card's player for comparison.
 */
class FPPlayerCardComparePlayer(var playerId: String, var name: String = "")

/**
 * Which team in the league holds the card's player.
 */
class FPPlayerCardRosterOwnership(var teamId: String = "", var teamName: String = "", var isUserTeam: Boolean = false)
