package com.evdenor.android.drafts

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so Kotlin also emits a no-arg constructor and fields absent from the
 * JSON keep these values.
 */
@Parcelize
data class AuctionPick(
    @SerializedName("bid") val bid: Int = 0,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("ownerPos") val ownerPos: Int = 0,
    @SerializedName("pick") val pick: Int = 0,
    @SerializedName("round") val round: Int = 0,
    @SerializedName("owner") val owner: String = "",
    @SerializedName("posInRound") val posInRound: Int = 0,
) : Parcelable
