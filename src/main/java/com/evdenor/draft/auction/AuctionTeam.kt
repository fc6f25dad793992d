/*
 * Holds one auction team's budget, bid limits, counts, player ids and roster, read from JSON by
 * Gson through the SerializedName keys and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order,
 * writing and reading each list's size before its elements. CREATOR is what the framework uses to
 * rebuild instances and arrays.
 */
package com.evdenor.draft.auction

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AuctionTeam(@SerializedName("absMaxBid") val absMaxBid : Int,
                       @SerializedName("hitterCount") val hitterCount : Int,
                       @SerializedName("id") val id : Int,
                       @SerializedName("init") val init_val : String = "",
                       @SerializedName("maxBid") val maxBid : Int,
                       @SerializedName("moneyLeft") val moneyLeft : Int,
                       @SerializedName("name") val name : String,
                       @SerializedName("pitcherCount") val pitcherCount : Int,
                       @SerializedName("players") val players : ArrayList<Long>,
                       @SerializedName("r") val r : String,
                       @SerializedName("ot") val ot : String = "",
                       @SerializedName("roster") val roster : List<Roster>,
                       @SerializedName("slots") val slots : String): Parcelable {

    /**
     * Arguments are read in the order writeToParcel writes them; each !! throws if a null string
     * comes back where a value is expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        arrayListOf<Long>().apply {
            // The range bound is read once, before the loop, so the size comes off the parcel
            // ahead of the longs; a size of 3 reads three longs.
            for (i in 0 until parcel.readInt()) {
                add(parcel.readLong())
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<Roster>().apply {
            for (i in 0 until parcel.readInt()) {
                // Each Roster decodes itself, so Roster's own write and read orders must match as
                // well.
                add(Roster.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(absMaxBid)
        parcel.writeInt(hitterCount)
        parcel.writeInt(id)
        parcel.writeString(init_val)
        parcel.writeInt(maxBid)
        parcel.writeInt(moneyLeft)
        parcel.writeString(name)
        parcel.writeInt(pitcherCount)
        // Writing the size first is what lets the constructor know how many longs to read back.
        parcel.writeInt(players.size)
        players.forEach { number ->
            parcel.writeLong(number)
        }
        parcel.writeString(r)
        parcel.writeString(ot)
        parcel.writeInt(roster.size)
        roster.forEach { roster ->
            roster.writeToParcel(parcel, flags)
        }
        parcel.writeString(slots)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuctionTeam> {
        override fun createFromParcel(parcel: Parcel): AuctionTeam {
            return AuctionTeam(parcel)
        }

        override fun newArray(size: Int): Array<AuctionTeam?> {
            return arrayOfNulls(size)
        }
    }
}
