/*
 * Holds one team's entry in a ranking, including its score and user flag.
 */
package com.evdenor.advancedanalysis

data class TeamStanding(
    val grade: String,
    val isUser: Boolean,
    val name: String,
    val pct: String,
    val rank: Int,
    val score: String,
    val teamId: Int
)
