/*
 * Menu action that closes the dropdown, then passes Helpers.openAppOrPlayStore a package name
 * chosen by ConfigUtils.isNFL(), using the main activity.
 */
package com.evdenor.android.league.newTab.view

import android.content.Context

import androidx.compose.runtime.MutableState

import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.Helpers
import com.evdenor.util.getAsMainActivity

private class OpenPlaybookApp(
    private val context: Context,
    private val showMenu: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showMenu.value = false
        // When the context does not resolve to the main activity, only the dropdown closes.
        context.getAsMainActivity()?.let { activity ->
            val packageName = if (ConfigUtils.isNFL()) "com.evdenor.myplaybook" else "com.evdenor.myplaybookmlb"
            Helpers.openAppOrPlayStore(activity, packageName)
        }
    }
}
