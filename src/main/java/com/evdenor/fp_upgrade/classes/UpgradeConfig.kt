package com.evdenor.fp_upgrade.classes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * What the upgrade screen shows and sells: the user's state, each plan's perks, subtitle and
 * product ids, the ids of older plans, and the four feature blurbs at the bottom. It travels as
 * the "config" extra.
 */
class UpgradeConfig(
    var league: String = "nfl",
    var page: String = "",
    var upgradeDescription: String = ""
) : Parcelable {
    var isLoggedIn: Boolean = false
    var subscriptionStoreSource: String? = null
    var subscriptionAppSource: String? = null
    var planLevel: String? = null
    var user_id: String? = null
    var user_api_key: String? = null

    var proFeatureList: List<String> = emptyList()
    var mvpFeatureList: List<String> = emptyList()
    var hofFeatureList: List<String> = emptyList()
    var goatFeatureList: List<String> = emptyList()

    var proProductIds: ArrayList<String> = ArrayList()
    var mvpProductIds: ArrayList<String> = ArrayList()
    var hofProductIds: ArrayList<String> = ArrayList()
    var goatProductIds: ArrayList<String> = ArrayList()
    var oldProductIds: ArrayList<String> = ArrayList()

    var upgradeSubtitle: String = ""
    var upgradeProSubtitle: String = ""
    var upgradeMvpSubtitle: String = ""
    var upgradeHofSubtitle: String = ""
    var upgradeGoatSubtitle: String = ""

    var bottomFeatureTopLeft: String = ""
    var bottomFeatureTopRight: String = ""
    var bottomFeatureBottomLeft: String = ""
    var bottomFeatureBottomRight: String = ""

    override fun describeContents(): Int = 0

    /**
     * The whole config goes into the parcel as one JSON string and comes back through CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpgradeConfig> = object : Parcelable.Creator<UpgradeConfig> {
            override fun createFromParcel(parcel: Parcel): UpgradeConfig =
                Gson().fromJson(parcel.readString(), UpgradeConfig::class.java)

            override fun newArray(size: Int): Array<UpgradeConfig?> = arrayOfNulls(size)
        }
    }
}
