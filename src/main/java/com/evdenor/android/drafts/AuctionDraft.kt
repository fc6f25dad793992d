/*
 * Holds the state of an auction mock draft (inflation, nominee, picks, teams, suggestions,
 * completion) and converts it to and from an Android Parcel. writeToParcel writes every property
 * in constructor order. Creator reads the values back in that same order and passes them
 * positionally to the constructor. Gson annotations give JSON names to most of the properties.
 */
package com.evdenor.android.drafts

import android.os.Parcel
import android.os.Parcelable
import com.evdenor.draft.auction.AuctionTeam
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AuctionDraft(
    @SerializedName("auctionInflation")
    var auctionInflation: Double = 0.0,
    @SerializedName("userPos")
    var userPos: Int = 0,
    var rosterPositions: String = "",
    @SerializedName("isIDP")
    var isIDP: Boolean = false,
    @SerializedName("userNominates")
    var userNominates: Boolean = false,
    var scoring: String = "STD",
    @SerializedName("nominee")
    var nominee: Long = 0,
    @SerializedName("nominator")
    var nominator: Int = 0,
    @SerializedName("picks")
    var picks: ArrayList<AuctionPick> = ArrayList(),
    @SerializedName("teams")
    var teams: ArrayList<AuctionTeam> = ArrayList(),
    @SerializedName("mockDraftKey")
    var mockDraftKey: String = "",
    @SerializedName("round")
    var round: Int = 0,
    @SerializedName("posInRound")
    var posInRound: Int = 0,
    @SerializedName("statCategories")
    var statCategories: String = "",
    @SerializedName("isCompleted")
    var isCompleted: Boolean = false,
    var universe: Int = -1,
    @SerializedName("onTheClock")
    var onTheClock: String = "",
    @SerializedName("timeoutNominee")
    var timeoutNominee: Long = 0L,
    @SerializedName("suggestions")
    var suggestions: ArrayList<Long> = ArrayList(),
    var teamCount: Int = teams.size,
) : Parcelable {

    /**
     * Parcel data is positional, so this write order must match createFromParcel exactly. Booleans
     * are written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(auctionInflation)
        parcel.writeInt(userPos)
        parcel.writeString(rosterPositions)
        parcel.writeInt(if (isIDP) 1 else 0)
        parcel.writeInt(if (userNominates) 1 else 0)
        parcel.writeString(scoring)
        parcel.writeLong(nominee)
        parcel.writeInt(nominator)
        // Each list's size is written before its elements so the reader knows how many to read.
        // For example, 3 picks become an int 3 followed by three pick records.
        parcel.writeInt(picks.size)
        picks.forEach { pick ->
            pick.writeToParcel(parcel, flags)
        }
        parcel.writeInt(teams.size)
        teams.forEach { team ->
            team.writeToParcel(parcel, flags)
        }
        parcel.writeString(mockDraftKey)
        parcel.writeInt(round)
        parcel.writeInt(posInRound)
        parcel.writeString(statCategories)
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeInt(universe)
        parcel.writeString(onTheClock)
        parcel.writeLong(timeoutNominee)
        parcel.writeInt(suggestions.size)
        suggestions.forEach { suggestion ->
            parcel.writeLong(suggestion)
        }
        // teamCount is stored as its own value, so a restored draft keeps it even when it differs
        // from teams.size.
        parcel.writeInt(teamCount)
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AuctionDraft> {
        override fun createFromParcel(parcel: Parcel): AuctionDraft {
            // Each readString()!! throws if the stored string is null. Booleans are restored as
            // true for any nonzero int.
            return AuctionDraft(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                ArrayList<AuctionPick>().apply {
                    // The count is read first, then AuctionPick.CREATOR reads that many records,
                    // leaving the parcel positioned at the teams count.
                    repeat(parcel.readInt()) { add(AuctionPick.CREATOR.createFromParcel(parcel)) }
                },
                ArrayList<AuctionTeam>().apply {
                    repeat(parcel.readInt()) { add(AuctionTeam.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                ArrayList<Long>().apply {
                    // Suggestions are read back as plain longs, matching the plain writeLong
                    // calls.
                    repeat(parcel.readInt()) { add(parcel.readLong()) }
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AuctionDraft?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuctionDraft> = Creator()
    }
}
