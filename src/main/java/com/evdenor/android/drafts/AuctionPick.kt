/*
 * Holds one auction pick, read from JSON by Gson through the SerializedName keys, and lets it
 * travel in a Parcel. writeToParcel and CREATOR.createFromParcel must use the same field order:
 * bid, id, ownerPos, pick, round, owner, posInRound. A Parcel is read back by position, so a new
 * field has to go into both at the same place.
 */
package com.evdenor.android.drafts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AuctionPick(
    @SerializedName("bid") val bid: Int = 0,
    @SerializedName("id") val id: Int = 0,
    @SerializedName("ownerPos") val ownerPos: Int = 0,
    @SerializedName("pick") val pick: Int = 0,
    @SerializedName("round") val round: Int = 0,
    @SerializedName("owner") val owner: String = "",
    @SerializedName("posInRound") val posInRound: Int = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bid)
        parcel.writeInt(id)
        parcel.writeInt(ownerPos)
        parcel.writeInt(pick)
        parcel.writeInt(round)
        parcel.writeString(owner)
        parcel.writeInt(posInRound)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuctionPick> = object : Parcelable.Creator<AuctionPick> {
            override fun createFromParcel(parcel: Parcel): AuctionPick {
                // A null owner read back becomes empty text, the same as the constructor default.
                return AuctionPick(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readString() ?: "", parcel.readInt())
            }

            override fun newArray(size: Int): Array<AuctionPick?> {
                return arrayOfNulls(size)
            }
        }
    }
}
