/*
 * Builds a menu handler that always closes the menu. When the fragment's context resolves to a
 * MainActivity, it also opens one of two package ids through Helpers.openAppOrPlayStore, with
 * ConfigUtils.isNFL choosing which one. Without a context or a MainActivity, nothing else happens.
 */
package com.evdenor.android.league.newTab.view

import androidx.compose.runtime.MutableState
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.Helpers
import com.evdenor.util.getAsMainActivity

internal fun OpenMyPlaybookAction(
    view: LeagueDetailView,
    showMenu: MutableState<Boolean>,
): () -> Unit {
    return {
        showMenu.value = false
        view.fragment.context?.getAsMainActivity()?.let { mainActivity ->
            val packageId: String = if (ConfigUtils.isNFL()) {
                "com.evdenor.myplaybook"
            } else {
                "com.evdenor.myplaybookmlb"
            }
            Helpers.openAppOrPlayStore(mainActivity, packageId)
        }
    }
}
