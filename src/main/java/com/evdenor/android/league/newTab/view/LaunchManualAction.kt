/*
 * Builds a menu handler that closes the menu, then calls launchManual on the view's fragment.
 */
package com.evdenor.android.league.newTab.view

import androidx.compose.runtime.MutableState

internal fun LaunchManualAction(
    view: LeagueDetailView,
    showMenu: MutableState<Boolean>,
): () -> Unit {
    return {
        showMenu.value = false
        view.fragment.launchManual()
    }
}
