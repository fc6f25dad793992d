/*
 * Holds one mock draft's state as a Gson-mapped data class, so each annotated property is read and
 * written under its quoted JSON key. The no-argument constructor fills every positional field with
 * a blank value: empty strings and lists, -1 for counters such as pick, round, userPos and
 * universe, and "-" for slotOverride. Because that constructor exists, Gson can build instances
 * through it, and JSON keys that are absent keep those placeholder values.
 */
package com.evdenor.android.simulator

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The JSON key "teams" fills drafters. The trailing seven properties carry no annotation, so Gson
 * maps them under their own field names. In the empty constructor, round is passed -1 explicitly
 * rather than taking its declared default of 0.
 */
data class Draft(

	@field:SerializedName("adpSource")
	var adpSource: String,

	@field:SerializedName("dismissedIds")
	var dismissedIds: List<Any>,

	@field:SerializedName("dismissedPlayers")
	var dismissedPlayers: String,

	@field:SerializedName("draftOrder")
	var draftOrder: List<List<Int>>,

	@field:SerializedName("isIDP")
	var isIDP: Boolean = false,

	@field:SerializedName("isCompleted")
	var isCompleted: Boolean = false,

	@field:SerializedName("onTheClock")
	var onTheClock: String,

	@field:SerializedName("pick")
	var pick: Int,

	@field:SerializedName("picks")
	var picks: ArrayList<SimulatorPicks>,

	@field:SerializedName("picksBefore")
	var picksBefore: Int,

	@field:SerializedName("posInRound")
	var posInRound: Int,

	@field:SerializedName("round")
	var round: Int = 0,

	@field:SerializedName("keepers")
	var keepers: String = "",

	@field:SerializedName("slotOverride")
	var slotOverride: String,

	@field:SerializedName("startersFilled")
	var startersFilled: Int,

	@field:SerializedName("statCategories")
	var statCategories: String,

	@field:SerializedName("startersInfo")
	var startersInfo: List<StartersInfo>,

	@field:SerializedName("startersTotal")
	var startersTotal: Int,

	@field:SerializedName("suggestions")
	var suggestions: List<Long>,

	@field:SerializedName("teams")
	var drafters: List<Drafter>,

	@field:SerializedName("topPredictedPlayers")
	var topPredictedPlayers: List<Int>,

	@field:SerializedName("userPos")
	var userPos: Int,

	@field:SerializedName("universe")
	var universe: Int = -1,

	@field:SerializedName("mockDraftKey")
	var mockDraftKey: String = "",

	var teamCount: Int = 1,
	var rosterPositions: String = "",
	var isDynasty: Boolean = false,
	var scoring: String = "STD",
	var isRookieOnly: Boolean = false,
	var isLinear: Boolean = false,
	var rookieRounds: Int = 3
) {

	// Empty draft placeholder; the remaining fields keep their defaults
	constructor() : this(
		"", emptyList(), "", emptyList(), false, false, "", -1, ArrayList(), -1,
		-1, -1, "", "-", -1, "", emptyList(), -1, emptyList(),
		emptyList(), emptyList(), -1, -1
	)
}
