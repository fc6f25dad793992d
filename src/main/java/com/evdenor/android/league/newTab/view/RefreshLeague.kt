/*
 * Menu action that closes the dropdown first, then has the view model refresh this league with the
 * given context.
 */
package com.evdenor.android.league.newTab.view

import android.content.Context

import androidx.compose.runtime.MutableState

import com.evdenor.android.league.newTab.viewmodel.LeagueTabViewModel
import com.evdenor.draft.ScheduledDraft

private class RefreshLeague(
    private val leaguesTabViewModel: LeagueTabViewModel,
    private val league: ScheduledDraft,
    private val context: Context,
    private val showMenu: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showMenu.value = false
        leaguesTabViewModel.refreshLeague(league, context)
    }
}
