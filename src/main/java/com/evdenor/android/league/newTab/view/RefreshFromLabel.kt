package com.evdenor.android.league.newTab.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Label for the sync menu item, naming the current league's host through hostName.
 */
internal fun RefreshFromLabel(view: LeagueDetailView): @Composable () -> Unit {
    return {
        Text(
            "Refresh from " + view.fragment.viewModel.league?.value?.let { it.hostName }
        )
    }
}
