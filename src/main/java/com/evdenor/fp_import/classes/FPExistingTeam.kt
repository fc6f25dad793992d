/*
 * Makes a league and team id pair Parcelable so it can travel inside
 * FPImportConfig.currentLeagueTeams; createFromParcel reads both strings back in the order
 * writeToParcel wrote them.
 */
package com.evdenor.fp_import.classes

import android.os.Parcel
import android.os.Parcelable

class FPExistingTeam(var leagueId: String? = null,
                     var teamId: String? = null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leagueId)
        parcel.writeString(teamId)
    }

    companion object CREATOR : Parcelable.Creator<FPExistingTeam> {
        /**
         * Either id may come back null, because writeString accepts null and the constructor
         * parameters are nullable.
         */
        override fun createFromParcel(parcel: Parcel): FPExistingTeam {
            return FPExistingTeam(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FPExistingTeam?> {
            return arrayOfNulls(size)
        }
    }
}
