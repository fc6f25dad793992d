package com.evdenor.android

import com.evdenor.android.util.FantasyPlayer

/**
 * A draft room that NewPlayerCardDialogFragment reports to: draft the card's player or add him to
 * the suggestions.
 */
interface ISimulatorPlayerCard {
    fun onDraftClick(player: FantasyPlayer?)
    fun onPlayerCardAdd(player: FantasyPlayer?)
}
