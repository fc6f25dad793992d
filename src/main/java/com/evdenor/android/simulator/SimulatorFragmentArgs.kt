/*
 * Carries a single draft key string across Android Parcel boundaries, writing it in writeToParcel
 * and reading it back in CREATOR.createFromParcel.
 */
package com.evdenor.android.simulator

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelled by hand, as NewSimulatorFragmentArgs is: the build runs no Parcelize plugin.
 */
public data class SimulatorFragmentArgs(
  public val draftkey: String,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SimulatorFragmentArgs> = object : Parcelable.Creator<SimulatorFragmentArgs> {
      // Reads back the one string written by writeToParcel; the non-null assertion throws if the
      // parcel holds null there.
      override fun createFromParcel(parcel: Parcel) = SimulatorFragmentArgs(parcel.readString()!!)

      override fun newArray(size: Int): Array<SimulatorFragmentArgs?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(draftkey)
  }
}
