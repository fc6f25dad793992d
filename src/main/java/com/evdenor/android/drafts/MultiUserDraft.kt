/*
 * Holds one multi-user draft's state as read from JSON, with each property bound to the key named
 * in its annotation and two raw JsonArray fields left unparsed. It extends Drafts and reports a
 * fixed type value. Identity rests on the id alone, so equals and hashCode agree.
 */
package com.evdenor.android.drafts

import com.evdenor.android.util.FantasyTeam
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/**
 * The JSON key draftOrder fills draftOrderJson. Kotlin defaults such as round = 1 and grade = ""
 * apply when the class is built from Kotlin code.
 */
data class MultiUserDraft(
	@SerializedName("auction") val auction: Boolean,
	@SerializedName("clockTime") val clockTime: Int,
	@SerializedName("grade") val grade: String = "",
	@SerializedName("clockExpires") val clockExpires: Long,
	@SerializedName("timeRemaining") val timeRemaining: Int,
	@SerializedName("statCategories") val statCategories: String = "",
	@SerializedName("eligibilityRule") val eligibilityRule: Int,
	@SerializedName("round") val round: Int = 1,
	@SerializedName("pick") val pick: Int = 1,
	@SerializedName("userIsOnTheClock") val userIsOnTheClock: Boolean,
	@SerializedName("userIsAutoPick") val userIsAutoPick: Boolean,
	@SerializedName("picks") val picks: JsonArray,
	@SerializedName("id") val id: String,
	@SerializedName("userPos") val userPos: Int,
	@SerializedName("pos") val pos: Int,
	@SerializedName("isCompleted") val isCompleted: Boolean,
	@SerializedName("inLobby") val inLobby: Boolean,
	@SerializedName("isOwner") val isOwner: Boolean,
	@SerializedName("isPublic") val isPublic: Boolean,
	@SerializedName("isRunning") val isRunning: Boolean,
	@SerializedName("onTheClock") val onTheClock: String,
	@SerializedName("participants") val participants: Int,
	@SerializedName("pickCount") val pickCount: Int,
	@SerializedName("positions") val positions: String,
	@SerializedName("scoring") val scoring: String,
	@SerializedName("sport") val sport: String,
	@SerializedName("startTime") val startTime: Long,
	@SerializedName("status") val status: Int,
	@SerializedName("mudStatus") val mudStatus: Int,
	@SerializedName("teamCount") val teamCount: Int,
	@SerializedName("teams") val teams: List<FantasyTeam>,
	@SerializedName("title") val title: String,
	@SerializedName("draftOrder") val draftOrderJson: JsonArray,
	@SerializedName("universe") val universe: Int,

	): Drafts() {


	// Drafts of the same class are equal when their ids match.
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Requires the exact runtime class, so an instance of any other class never compares
		// equal, even with the same id.
		if (javaClass != other?.javaClass) return false

		other as MultiUserDraft

		// Other fields are ignored, so a draft with id "a" at round 1 equals one with id "a" at
		// round 5.
		if (id != other.id) return false

		return true
	}

	// Kept consistent with equals, which compares only the id.
	override fun hashCode(): Int {
		// Same id gives the same hash, so a HashSet holds one entry per id.
		return id.hashCode()
	}

	// Returns the same value for every instance, whatever its fields hold.
	override fun getType(): Int {
		return 2
	}


}
