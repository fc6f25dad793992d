/*
 * Holds the list of cheat sheets that Gson maps from a JSON object's "cheatSheets" key, read back
 * through one getter.
 */
package com.evdenor.models;

import com.evdenor.android.util.CheatSheet;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Root {
    @SerializedName("cheatSheets")
    public ArrayList<CheatSheet> cheatSheets;

    public Root(ArrayList<CheatSheet> cheatSheets) {
        this.cheatSheets = cheatSheets;
    }

    public ArrayList<CheatSheet> getCheatSheets() {
        return cheatSheets;
    }

}
