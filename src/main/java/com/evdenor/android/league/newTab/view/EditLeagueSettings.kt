/*
 * Menu action that closes the dropdown first, then has the view model open settings editing for
 * this league with the given context.
 */
package com.evdenor.android.league.newTab.view

import android.content.Context

import androidx.compose.runtime.MutableState

import com.evdenor.android.league.newTab.viewmodel.LeagueTabViewModel
import com.evdenor.draft.ScheduledDraft

private class EditLeagueSettings(
    private val leaguesTabViewModel: LeagueTabViewModel,
    private val context: Context,
    private val league: ScheduledDraft,
    private val showMenu: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showMenu.value = false
        leaguesTabViewModel.editSettings(context, league)
    }
}
