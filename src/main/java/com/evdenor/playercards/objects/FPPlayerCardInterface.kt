package com.evdenor.playercards.objects

import androidx.fragment.app.Fragment

/**
 * Callbacks from a player card to the screen that opened it. Following players is optional.
 */
interface FPPlayerCardInterface {
    fun cardClosed()
    fun animatingCardIn()
    fun launchSharedFragment(fragment: Fragment)
    fun addToCompare(playerId: String)
    fun addToWaiver(playerId: String)
    fun addToTrade(playerId: String)
    fun importTeam()
    fun comparePlayers(firstId: String, secondId: String) {}
    fun followPlayer(follow: Boolean, playerId: String, sportType: String): Boolean? = null
    fun isPlayerFollowed(playerId: String, sportType: String): Boolean = false
}
