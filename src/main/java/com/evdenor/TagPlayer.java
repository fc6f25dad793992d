/*
 * Carries one tag as Gson maps it from JSON, with each field filled from the key in its
 * @SerializedName, plus the ids of the players holding the tag. There are no setters, so values
 * come only from Gson or the constructor.
 */
package com.evdenor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One player tag (Target, Sleeper, Avoid or a custom tag) and the players that carry it, as the
 * tagPlayer call returns it in "tags".
 */
public class TagPlayer {

    @SerializedName("emoji")
    private String emoji;
    @SerializedName("color")
    private String color;
    @SerializedName("id")
    private int id;
    @SerializedName("text")
    private String text;
    @SerializedName("isDefault")
    private boolean isDefault;
    @SerializedName("baseColor")
    private String baseColor;
    @SerializedName("playerIds")
    private ArrayList<Long> playerIds = new ArrayList<>();

    public TagPlayer(String emoji, String color, int id, String text, boolean isDefault, String baseColor, ArrayList<Long> playerIds) {
        this.emoji = emoji;
        this.color = color;
        this.id = id;
        this.text = text;
        this.isDefault = isDefault;
        this.baseColor = baseColor;
        // Keeps the caller's list itself, not a copy.
        this.playerIds = playerIds;
    }

    public String getEmoji() {
        return emoji;
    }

    public String getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getBaseColor() {
        return baseColor;
    }

    /**
     * Returns the stored list, so a caller that changes it changes this tag's players.
     */
    public ArrayList<Long> getPlayerIds() {
        return playerIds;
    }
}
