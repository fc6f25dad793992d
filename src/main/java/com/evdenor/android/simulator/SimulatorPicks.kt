/*
 * Describes one pick in a simulated draft. Gson fills the annotated fields from JSON keys of the
 * same name, and the remaining mutable fields carry display state for that pick.
 */
package com.evdenor.android.simulator

import com.google.gson.annotations.SerializedName

/**
 * The nullable selecting flag and countdown text have no defaults, so every constructor call must
 * pass them, while isHeader and isCurrentPick start false.
 */
data class SimulatorPicks(
        @SerializedName("id") val id: Long,
        @SerializedName("isKeeper") val isKeeper: Boolean,
        @SerializedName("isNewPick") val isNewPick: Boolean,
        @SerializedName("isUserTeam") val isUserTeam: Boolean,
        @SerializedName("owner") val owner: String,
        @SerializedName("ownerPos") val ownerPos: Int,
        @SerializedName("pick") val pick: Int,
        @SerializedName("posInRound") val posInRound: Int,
        @SerializedName("round") val round: Int,
        var showPickAsSelecting: Boolean?,
        var countdownClock: String?,
        var isHeader: Boolean = false,
        var isCurrentPick: Boolean = false
) {
}
