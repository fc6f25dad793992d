package com.evdenor.android.simulator

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
public data class SimulatorFragmentArgs(
  public val draftkey: String,
) : Parcelable
