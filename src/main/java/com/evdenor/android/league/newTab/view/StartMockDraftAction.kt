/*
 * Menu action that closes the dropdown, then starts the simulator with only context and league, so
 * the flags the draft-sync and manual-assistant actions pass stay at their defaults.
 */
package com.evdenor.android.league.newTab.view

import android.content.Context

import androidx.compose.runtime.MutableState

import com.evdenor.android.league.newTab.viewmodel.LeagueTabViewModel
import com.evdenor.draft.ScheduledDraft

private class StartMockDraftAction(
    private val leaguesTabViewModel: LeagueTabViewModel,
    private val context: Context,
    private val league: ScheduledDraft,
    private val showMenu: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showMenu.value = false
        leaguesTabViewModel.startSimulator(context, league)
    }
}
