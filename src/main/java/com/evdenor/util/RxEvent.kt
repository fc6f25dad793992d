/*
 * Groups event payload types, each a data class wrapping one value, so listeners can filter by
 * class and compare events by value.
 */
package com.evdenor.util

import com.evdenor.android.simulator.Draft
import com.evdenor.draft.ScheduledDraft
import java.util.HashMap

class RxEvent {
    data class OnDraftTypeChange(val value: Int)

    /**
     * The map is held by reference, so changes made after publishing reach listeners.
     */
    data class SaveCheatSheet(val params: HashMap<String, String?>)

    data class DisplayCheatSheet(val cheatSheetKey: String)

    data class CheatSheetPositionsUpdated(val positionsSelected: java.util.ArrayList<String?>)

    data class ExpertSyncUpdate(val expertSync: Boolean)

    data class FinishPerfectDraftSimulator(val draftId: String)

    data class UpdateDraftBoard(val draft: Draft)

    data class LeagueRosterFragmentFinished(val value: String)

    data class LeagueSelectFragmentFinished(val draft: ScheduledDraft)
}
