/*
 * Holds the login and registration options and makes them Parcelable so they can be written to and
 * rebuilt from a Parcel; the companion also offers a Facebook logout helper.
 */
package com.evdenor.loginregistration.objects

import android.os.Parcel
import android.os.Parcelable

import com.facebook.login.LoginManager

class LoginRegisterConfig(
    var topLabelString: String = "",
    var useStaging: Boolean = false,
    var showApple: Boolean = true,
    var forceAffiliate: String? = null,
    var showAffiliateCodeScreen: Boolean = false
) : Parcelable {

    constructor(topLabelString: String = "") : this(topLabelString, false, true, null, false) {
        this.topLabelString = topLabelString
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: createFromParcel reads the same five values in the same
     * order, so adding or reordering a field must change both. Booleans go out as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(topLabelString)
        out.writeInt(if (useStaging) 1 else 0)
        out.writeInt(if (showApple) 1 else 0)
        out.writeString(forceAffiliate)
        out.writeInt(if (showAffiliateCodeScreen) 1 else 0)
    }

    companion object {

        fun logoutFacebook() {
            LoginManager.getInstance().logOut()
        }

        val LOGIN : Int = 99

        @JvmField
        val CREATOR: Parcelable.Creator<LoginRegisterConfig> = object :
            Parcelable.Creator<LoginRegisterConfig> {
            override fun createFromParcel(`in`: Parcel): LoginRegisterConfig {
                // readString()!! relies on topLabelString having been written as a non-null
                // String; forceAffiliate is read without it because it may be null.
                return LoginRegisterConfig(
                    `in`.readString()!!,
                    `in`.readInt() != 0,
                    `in`.readInt() != 0,
                    `in`.readString(),
                    `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<LoginRegisterConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
