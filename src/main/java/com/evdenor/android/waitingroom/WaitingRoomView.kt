/*
 * Declares the callbacks a waiting-room screen implements to show draft positions, settings and
 * errors, dismiss itself and start the draft.
 */
package com.evdenor.android.waitingroom

import com.evdenor.android.drafts.MultiUserDraft
import com.evdenor.android.util.FantasyTeam

interface WaitingRoomView {

    fun updateDraftPositionViews(response: MultiUserDraft)

    fun updateDraftPositionViews(teams: List<FantasyTeam>, userPosition: Int)

    fun displayDraftSettings()

    fun dismissView()

    fun startMultiUserDraftFromWaitingRoom(mudID: String)

    fun displayErrorMessage(message: String)

}
