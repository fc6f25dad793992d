/*
 * A Gson record of three values, read from the JSON keys "c", "p" and "s".
 */
package com.evdenor.android.simulator

import com.google.gson.annotations.SerializedName

data class StartersInfo(
        @SerializedName("c")
        val c: Int,
        @SerializedName("p")
        val p: String,
        @SerializedName("s")
        val s: Int,
)
