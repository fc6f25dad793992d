/*
 * Composable menu label showing "Refresh from" followed by the host name that getHostName gives
 * for the league.
 */
package com.evdenor.android.league.newTab.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.evdenor.draft.ScheduledDraft

private class RefreshFromLabel(
    private val league: ScheduledDraft,
) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        Text("Refresh from ${getHostName(league)}")
    }
}
