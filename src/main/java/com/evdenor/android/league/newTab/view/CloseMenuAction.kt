/*
 * Builds a handler that hides the menu by setting showMenu to false.
 */
package com.evdenor.android.league.newTab.view

import androidx.compose.runtime.MutableState

internal fun CloseMenuAction(showMenu: MutableState<Boolean>): () -> Unit {
    return { showMenu.value = false }
}
