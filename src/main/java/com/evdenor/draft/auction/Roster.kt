/*
 * Holds one roster slot entry (slot, slotIndex and id) and carries it between Android components
 * as a Parcelable. Gson uses the same names as the properties. createFromParcel must read fields
 * in the order writeToParcel writes them: slot, slotIndex, then id.
 */
package com.evdenor.draft.auction

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Roster (
    @SerializedName("slot")
    val slot: String,
    @SerializedName("slotIndex")
    val slotIndex: String,
    @SerializedName("id")
    val id: Long = -1
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(slot)
            writeString(slotIndex)
            writeLong(id)
        }
    }

    companion object CREATOR : Parcelable.Creator<Roster> {
        override fun createFromParcel(parcel: Parcel): Roster {
            // Reads the two strings and then the long in write order. A freshly built Roster gets
            // id -1 only when no id is given, but a parcel always carries an explicit one.
            return Roster(parcel.readString()!!, parcel.readString()!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<Roster?> {
            return arrayOfNulls(size)
        }
    }
}
