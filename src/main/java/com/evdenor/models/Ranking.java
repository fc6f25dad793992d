package com.evdenor.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One positional list of a saved cheat sheet, as the cheat sheet JSON holds it under "rankings".
 */
public class Ranking {
    @SerializedName("position")
    public String position;
    @SerializedName("title")
    public String title;
    @SerializedName("key")
    public String key;
    @SerializedName("players")
    public ArrayList<Long> players;
    @SerializedName("lastModified")
    public long lastModified;
    @SerializedName("count")
    public int count;
}
