package com.evdenor.android.league.newTab.view

import android.content.Context

import androidx.compose.runtime.MutableState

import com.evdenor.android.league.newTab.viewmodel.LeagueTabViewModel
import com.evdenor.draft.ScheduledDraft

/**
 * Menu action that closes the dropdown, then starts the simulator with its isDraftSync flag set.
 */
private class StartDraftSyncAction(
    private val leaguesTabViewModel: LeagueTabViewModel,
    private val context: Context,
    private val league: ScheduledDraft,
    private val showMenu: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showMenu.value = false
        // Third argument true is the only difference from the plain start action.
        leaguesTabViewModel.startSimulator(context, league, true)
    }
}
