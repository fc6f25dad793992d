package com.evdenor.android

import com.evdenor.draft.ScheduledDraft

/**
 * Implemented by the adapter's owner; receives the draft bound to the tapped row.
 */
interface UserLeagueClickListener {

    /**
     * Called when a league row is clicked
     */
    fun onLeagueClick(league: ScheduledDraft)
}
