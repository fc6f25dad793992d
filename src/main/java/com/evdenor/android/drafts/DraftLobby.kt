/*
 * Holds the four draft lists of a lobby response, each filled by Gson from the JSON key named in
 * its SerializedName annotation.
 */
package com.evdenor.android.drafts

import com.google.gson.annotations.SerializedName

data class DraftLobby(
        @SerializedName("activeDrafts")
        val activeDrafts: List<MultiUserDraft>,
        @SerializedName("completedDrafts")
        val completedDrafts: List<MultiUserDraft>,
        @SerializedName("availableDrafts")
        val availableDrafts: List<MultiUserDraft>,
        @SerializedName("privateDrafts")
        val privateDrafts: List<MultiUserDraft>
)
