/*
 * Dismiss action that only clears the shared flag showing the time picker.
 */
package com.evdenor.android.league.newTab.view

import androidx.compose.runtime.MutableState

private class HideTimePicker(
    private val showTimePicker: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showTimePicker.value = false
    }
}
