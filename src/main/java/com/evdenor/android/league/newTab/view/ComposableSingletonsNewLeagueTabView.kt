/*
 * Holds two composable lambdas with a LazyItemScope receiver, kept as top-level values so lazy
 * list items can reuse the same instances.
 */
package com.evdenor.android.league.newTab.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Points at the existing newLeagueTabHeaderItem lambda rather than wrapping it in a new one.
 */
internal val headerItem: @Composable LazyItemScope.() -> Unit = newLeagueTabHeaderItem
/**
 * Draws the promo with fixed text, 15 dp padding on every side, and NewLeagueTabViewItemAction
 * passed as syncLeague.
 */
internal val draftPromoItem: @Composable LazyItemScope.() -> Unit = {
    LeagueViewDraftBoardPromoView(
        title = "Pick-by-pick draft advice based on your leagues",
        subtitle = "Sync your league for personalized mock drafts and pick-by-pick expert advice.",
        modifier = Modifier.padding(15.dp),
        syncLeague = NewLeagueTabViewItemAction
    )
}
