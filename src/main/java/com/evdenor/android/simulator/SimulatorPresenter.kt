/*
 * Declares the three draft actions a simulator presenter must handle.
 */
package com.evdenor.android.simulator

import com.evdenor.android.util.RealmObjects.Player

interface SimulatorPresenter {
    fun startDraft()
    fun resumeDraft()
    fun draftPlayer(player: Player)
}
