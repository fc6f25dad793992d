/*
 * Plain holder of two flags, named for Gson JSON keys and marked for Parceler; its getters return
 * the values boxed as Boolean.
 */
package com.evdenor.android;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Participant {
    @SerializedName("isUser")
    public boolean isUser;
    @SerializedName("human")
    public boolean human;

    public Boolean isUser() {
        return isUser;
    }

    public Boolean isHuman() {
        return human;
    }
}
