/*
 * Dismiss action that only clears the shared flag showing the date picker.
 */
package com.evdenor.android.league.newTab.view

import androidx.compose.runtime.MutableState

private class HideDatePicker(
    private val showDatePicker: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDatePicker.value = false
    }
}
