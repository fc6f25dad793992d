/*
 * Builds a menu handler that closes the menu first, then calls launchAssistant on the view's
 * fragment.
 */
package com.evdenor.android.league.newTab.view

import androidx.compose.runtime.MutableState

internal fun LaunchAssistantAction(
    view: LeagueDetailView,
    showMenu: MutableState<Boolean>,
): () -> Unit {
    return {
        showMenu.value = false
        view.fragment.launchAssistant()
    }
}
