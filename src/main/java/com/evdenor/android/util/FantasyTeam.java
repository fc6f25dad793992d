package com.evdenor.android.util;

import com.evdenor.android.Participant;
import com.evdenor.models.Roster;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * One team of a league or a draft: id, name and logo, plus the live-draft fields the draft room
 * sends (status "H" human, "R" robot, "A" auto-pick; the participant; the roster and the
 * ids of the players drafted).
 */
@Parcel
public class FantasyTeam {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName(value = "logo", alternate = {"logoUrl"})
    public String logo;
    @SerializedName("status")
    public String status;
    @SerializedName("participant")
    public Participant participant;
    @SerializedName("roster")
    public List<Roster> roster = new ArrayList<>();
    @SerializedName("players")
    public List<Long> players = new ArrayList<>();

    public FantasyTeam() {
    }

    public FantasyTeam(int id, String name, String logo) {
        this.id = id;
        this.name = name;
        this.logo = logo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Participant getParticipant() {
        return participant;
    }

    public List<Roster> getRoster() {
        return roster;
    }

    public List<Long> getPlayers() {
        return players;
    }
}
