/*
 * Confirm handler for the date step: swaps the date picker for the time picker and keeps the
 * picked date millis in shared state.
 */
package com.evdenor.android.league.newTab.view

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState

private class DatePickerConfirm(
    private val datePickerState: DatePickerState,
    private val showDatePicker: MutableState<Boolean>,
    private val showTimePicker: MutableState<Boolean>,
    private val selectedTimeMillis: MutableState<Long?>,
) : () -> Unit {
    override fun invoke() {
        showDatePicker.value = false
        showTimePicker.value = true
        // If no date was picked, this stores null, and TimePickerConfirm then saves nothing.
        selectedTimeMillis.value = datePickerState.selectedDateMillis
    }
}
