/*
 * Gson-mapped record of one simulator drafter: an id, a name, drafted player ids, a Roster list
 * and several string fields, each bound to its JSON key by @SerializedName.
 */
package com.evdenor.android.simulator

import com.evdenor.models.Roster
import com.google.gson.annotations.SerializedName

data class Drafter (
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("ot")
    val ot: String = "",

    @SerializedName("init")
    val init: String = "",

    @SerializedName("players")
    val players: ArrayList<Long>,

    @SerializedName("r")
    val r: String,

    @SerializedName("roster")
    val roster: ArrayList<Roster>,

    @SerializedName("slots")
    val slots: String
)
