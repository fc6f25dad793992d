/*
 * Carries a single draft key between Android components by writing it into a Parcel and reading it
 * back. The Creator rebuilds an instance through the private Parcel constructor, which must read
 * fields in the same order that writeToParcel writes them.
 */
package com.evdenor.android.simulator

import android.os.Parcel
import android.os.Parcelable

data class NewSimulatorFragmentArgs(
        val draftkey: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewSimulatorFragmentArgs> = Creator()
    }

    class Creator : Parcelable.Creator<NewSimulatorFragmentArgs> {
        override fun createFromParcel(parcel: Parcel): NewSimulatorFragmentArgs {
            return NewSimulatorFragmentArgs(parcel)
        }

        override fun newArray(size: Int): Array<NewSimulatorFragmentArgs?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The string is asserted non-null, so a parcel holding a null in that slot throws here.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(draftkey)
    }

}
