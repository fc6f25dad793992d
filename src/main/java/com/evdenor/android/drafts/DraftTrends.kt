/*
 * Holds aggregate draft statistics together with the list of DraftResults they summarize, filled
 * from JSON by Gson and passed between Android components as a Parcel. writeToParcel and CREATOR
 * must keep the same field order. The nested list goes out as a size followed by each DraftResults
 * in that class's own layout, so the layouts of both classes have to stay in step.
 */
package com.evdenor.android.drafts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DraftTrends (
    @SerializedName(value = "wins")
    val wins: Int,
    @SerializedName(value = "avg_finish")
    val avg_finish: Double,
    @SerializedName(value = "avg")
    val avg: Double,
    @SerializedName(value = "worst_finish")
    val worst_finish: Int,
    @SerializedName(value = "count")
    val count: Int,
    @SerializedName(value = "drafts")
    val draftResults: List<DraftResults>,
    @SerializedName(value = "best")
    val best: Double,
    @SerializedName(value = "worst")
    val worst: Double,
    @SerializedName(value = "best_finish")
    val best_finish: Int,
    @SerializedName(value = "win_rate")
    val win_rate: Double,
    @SerializedName(value = "avg_grade")
    val avg_grade: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(wins)
        parcel.writeDouble(avg_finish)
        parcel.writeDouble(avg)
        parcel.writeInt(worst_finish)
        parcel.writeInt(count)
        // Writing the count first tells the reader how many nested records to consume; an empty
        // list writes only 0.
        parcel.writeInt(draftResults.size)
        for (dr in draftResults) { dr.writeToParcel(parcel, flags)}
        parcel.writeDouble(best)
        parcel.writeDouble(worst)
        parcel.writeInt(best_finish)
        parcel.writeDouble(win_rate)
        parcel.writeString(avg_grade)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DraftTrends> {
            override fun createFromParcel(parcel: Parcel): DraftTrends {
                return DraftTrends(
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    with(mutableListOf<DraftResults>()) {
                        // Reads the count written before the list, so a value of 2 consumes two
                        // consecutive DraftResults blocks before best is read.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(DraftResults.CREATOR.createFromParcel(parcel))
                        }
                        this
                    },
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DraftTrends?> {
                return arrayOfNulls(size)
            }
        }
    }
}
