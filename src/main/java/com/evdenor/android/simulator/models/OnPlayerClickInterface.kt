/*
 * Callbacks a player list sends to its host; click, queue and draft actions pass only a Long
 * player id.
 */
package com.evdenor.android.simulator.models

import android.view.View
import com.evdenor.android.util.FantasyPlayer

interface OnPlayerClickInterface {
    fun displayToolTip(view: View, comment: String)
    fun onPlayerClick(playerId: Long)
    fun onQueueClick(playerId: Long)
    fun onDraftClick(playerId: Long)
    fun onMoreSuggestionClick()
    fun addOrRemoveFromSuggestions(player: FantasyPlayer)
}
