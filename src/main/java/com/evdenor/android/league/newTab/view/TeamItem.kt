/*
 * Builds a grid item's content: the item index selects a team from the current league's teams, and
 * TeamView draws it. The index must be within the list, and the league, teams and team must be
 * non-null.
 */
package com.evdenor.android.league.newTab.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal fun TeamItem(view: LeagueDetailView): @Composable LazyGridItemScope.(Int) -> Unit {
    return {
        // Compose content for each item in the grid
        val teams = view.fragment.viewModel.league?.value?.teams!!
        val index = it
        val team = teams[index]
        view.TeamView(team!!, view.fragment, index)
    }
}
