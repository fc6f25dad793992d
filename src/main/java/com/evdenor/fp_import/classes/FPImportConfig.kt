/*
 * Carries the settings for one import run and derives the strings sent to the web flow from the
 * sport and app enums. It is Parcelable so it can be passed between Android components;
 * createFromParcel must read fields in exactly the order writeToParcel writes them, and any new
 * field has to be added to both at the same position. Nested FPExistingTeam entries are written
 * inline by calling their own writeToParcel.
 */
package com.evdenor.fp_import.classes

import android.os.Parcel
import android.os.Parcelable

class FPImportConfig(var apiKey: String = "",
                     var app:FPImportConfigApp = FPImportConfigApp.dw,
                     var sport:FPImportConfigSport = FPImportConfigSport.nfl,
                     var currentLeagueTeams: List<FPExistingTeam>? = null,
                     var fixCredentials: Boolean = false,
                     var loginOnly: Boolean = false,
                     var useTestServer: Boolean = false,
                     var fixIframeUrl: String? = null,
                     var email: String? = null): Parcelable {

    /**
     * Lowercased raw value, for example nfl gives "nfl".
     */
    val sportString: String get() {
        return sport.rawValue.lowercase()
    }
    val appString: String get() {
        return app.rawValue.lowercase()
    }
    /**
     * Any sport with no branch here, currently nba, gets an empty string.
     */
    val actualSportString: String get() {
        return when (sport) {
            FPImportConfigSport.nfl -> {
                return "football"
            }
            FPImportConfigSport.mlb -> {
                return "baseball"
            }
            else -> {
                ""
            }
        }
    }
    /**
     * Same mapping as actualSportString: nfl gives "f1", mlb gives "b1", and anything else gives
     * an empty string.
     */
    val leagueUrlString: String get() {
        return when (sport) {
            FPImportConfigSport.nfl -> {
                return "f1"
            }
            FPImportConfigSport.mlb -> {
                return "b1"
            }
            else -> {
                ""
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is apiKey, app name, sport name, a null flag for the team list, then the count
     * and each team, the three booleans as ints, and the two nullable strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiKey)
        parcel.writeString(app.name)
        parcel.writeString(sport.name)
        // A 0/1 marker lets the reader tell a null list from an empty one. For example, an empty
        // list writes 1 then 0, which reads back as an empty list, not null.
        if (currentLeagueTeams == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(currentLeagueTeams!!.size)
            currentLeagueTeams?.forEach { leagueTeam ->
                leagueTeam.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (fixCredentials) 1 else 0)
        parcel.writeInt(if (loginOnly) 1 else 0)
        parcel.writeInt(if (useTestServer) 1 else 0)
        parcel.writeString(fixIframeUrl)
        parcel.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<FPImportConfig> {
        override fun createFromParcel(parcel: Parcel): FPImportConfig {
            val apiKey = parcel.readString()!!
            // Enums are stored by name and restored with valueOf, so renaming a constant breaks
            // parcels that were written earlier.
            val app = FPImportConfigApp.valueOf(parcel.readString()!!)
            val sport = FPImportConfigSport.valueOf(parcel.readString()!!)
            var currentLeagueTeams: ArrayList<FPExistingTeam>? = null
            // When the marker is 0, no count follows, so the reader skips straight to the
            // booleans.
            if (parcel.readInt() != 0){
                currentLeagueTeams = arrayListOf()
                val currentLeagueTeamsSize: Int = parcel.readInt()
                for(i in 0 until currentLeagueTeamsSize){
                    currentLeagueTeams.add(FPExistingTeam.createFromParcel(parcel))
                }
            }
            val fixCredentials = parcel.readInt() != 0
            val loginOnly = parcel.readInt() != 0
            val useTestServer = parcel.readInt() != 0
            val fixIframeUrl = parcel.readString()
            val email: String? = parcel.readString()
            return FPImportConfig(apiKey, app, sport, currentLeagueTeams, fixCredentials, loginOnly, useTestServer, fixIframeUrl, email)
        }

        override fun newArray(size: Int): Array<FPImportConfig?> {
            return arrayOfNulls(size)
        }
    }
}
