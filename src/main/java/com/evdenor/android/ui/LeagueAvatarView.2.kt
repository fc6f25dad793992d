package com.evdenor.android.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.evdenor.draft.ScheduledDraft

@Composable
fun LeagueAvatarViewCompose(
    league: ScheduledDraft,
    modifier: Modifier = Modifier,
    isPremiumPromo: Boolean = false
) {
    // league and isPremiumPromo are read only when factory first builds the view; the empty update
    // leaves it unchanged on recomposition.
    AndroidView(
        factory = { context -> LeagueAvatarView(context, league, false, isPremiumPromo) },
        modifier = modifier,
        update = { view ->
        }
    )
}
