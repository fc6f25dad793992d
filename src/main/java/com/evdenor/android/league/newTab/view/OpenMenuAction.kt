/*
 * Builds a handler that shows the menu by setting showMenu to true.
 */
package com.evdenor.android.league.newTab.view

import androidx.compose.runtime.MutableState

internal fun OpenMenuAction(showMenu: MutableState<Boolean>): () -> Unit {
    return { showMenu.value = true }
}
