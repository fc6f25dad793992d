/*
 * Builds a menu handler that first closes the menu, then calls the fragment's editClick.
 */
package com.evdenor.android.league.newTab.view

import androidx.compose.runtime.MutableState

internal fun EditLeagueAction(
    view: LeagueDetailView,
    showMenu: MutableState<Boolean>,
): () -> Unit {
    return {
        showMenu.value = false
        view.fragment.editClick()
    }
}
