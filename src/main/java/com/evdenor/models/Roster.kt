/*
 * Player slot entry for Gson and Parceler; JSON key id maps to playerId, and defaults allow
 * Roster().
 */
package com.evdenor.models

import com.google.gson.annotations.SerializedName

import org.parceler.Parcel

@Parcel
data class Roster(
    @SerializedName("id")
    val playerId: Long = 0,
    @SerializedName("slot")
    val slot: String = "",
    @SerializedName("slotIndex")
    val slotIndex: String = "",
)
