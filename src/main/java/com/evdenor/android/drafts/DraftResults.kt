/*
 * Holds one draft's result record, filled from JSON by Gson through the serialized names and
 * passed between Android components as a Parcel whose field order is fixed by writeToParcel.
 */
package com.evdenor.android.drafts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DraftResults(
    @SerializedName(value = "date")
    val date: Long,
    @SerializedName(value = "score")
    val score: Double,
    @SerializedName(value = "grade")
    val grade: String,
    @SerializedName(value = "finish")
    val finish: Int,
    @SerializedName(value = "id")
    val id: String
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and any change to one must
     * be mirrored in the other; the !! makes a null string in the parcel throw instead of
     * producing a null grade or id.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeDouble(score)
        parcel.writeString(grade)
        parcel.writeInt(finish)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<DraftResults> {
            override fun createFromParcel(parcel: Parcel): DraftResults {
                return DraftResults(parcel)
            }

            override fun newArray(size: Int): Array<DraftResults?> {
                return arrayOfNulls(size)
            }
        }
    }
}
