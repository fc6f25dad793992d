package com.evdenor.playercards.objects

/**
 * What a draft room does with the buttons on a player card. Player ids come as strings.
 */
interface FPPlayerCardDraftInterface {
    fun addPlayer(playerId: String)
    fun draftPlayer(playerId: String)
    fun starPlayer(playerId: String)
}
