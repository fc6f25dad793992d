/*
 * Confirm handler for the time step: closes the time picker, adds the picked hour and minute to
 * the stored date millis, and shifts the sum by the default zone's offset to get UTC.
 */
package com.evdenor.android.league.newTab.view

import android.content.Context

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState

import com.evdenor.android.league.newTab.viewmodel.LeagueTabViewModel
import com.evdenor.draft.ScheduledDraft

import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

@OptIn(ExperimentalMaterial3Api::class)
private class TimePickerConfirm(
    private val timePickerState: TimePickerState,
    private val league: ScheduledDraft,
    private val leaguesTabViewModel: LeagueTabViewModel,
    private val context: Context,
    private val showTimePicker: MutableState<Boolean>,
    private val selectedTimeMillis: MutableState<Long?>,
) : () -> Unit {
    override fun invoke() {
        showTimePicker.value = false
        // Nothing is saved when the date step left no millis.
        selectedTimeMillis.value?.let {
            val gmtTimeZone = TimeZone.getDefault()
            // The raw offset is removed first, so daylight saving is judged near the real instant.
            val gmtOffset = gmtTimeZone.getOffset(selectedTimeMillis.value!! + timePickerState.hour * 60 * 60 * 1000 + timePickerState.minute * 60 * 1000 - gmtTimeZone.rawOffset)

            // Example: date at UTC midnight, 18:30 picked, offset -4h gives 66,600,000 +
            // 14,400,000 ms, i.e. 22:30 UTC.
            val millis = selectedTimeMillis.value!! + timePickerState.hour * 60 * 60 * 1000 + timePickerState.minute * 60 * 1000 - gmtOffset // take the info and convert to UTC
            // Sets both the in-memory draft time and the persisted copy.
            league.draftTime = Date(millis)
            leaguesTabViewModel.saveLeagueDraftTime(context, league, millis)
        }
    }
}
