/*
 * Lists the calls the waiting-room fragment makes to join or leave a room, pick a position,
 * rename.
 */
package com.evdenor.android.waitingroom

interface WaitingRoomPresenter {
    fun joinDraftRoom(mudID: String, email: String)
    fun updateUserDraftPosition(pos: Int, mudID: String, email: String)
    fun changeTeamName(renameTo: String, mudID: String, email: String)
    fun updateTeamDraftPositions(email: String)
    fun leaveDraftRoom(mudID: String, email: String)
}
