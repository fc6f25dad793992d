/*
 * Immutable record of one draft pick parsed by Gson; each SerializedName pins the JSON key, so
 * renaming a Kotlin property leaves parsing unchanged.
 */
package com.evdenor.models

import com.google.gson.annotations.SerializedName

data class LiveDraftPick(
    @SerializedName("id")
    val id: Long,
    @SerializedName("isKeeper")
    val isKeeper: Boolean,
    @SerializedName("isRobot")
    val isRobot: Boolean,
    @SerializedName("isUserTeam")
    val isUserTeam: Boolean,
    @SerializedName("owner")
    val owner: String,
    @SerializedName("ownerPos")
    val ownerPos: Int,
    @SerializedName("pick")
    val pick: Int,
    @SerializedName("posInRound")
    val posInRound: Int,
    @SerializedName("round")
    val round: Int
)
