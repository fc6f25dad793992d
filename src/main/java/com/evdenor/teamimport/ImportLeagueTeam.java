/*
 * Describes one league team that an import can pick, built either as an empty default or from a
 * JSON object with optional teamName, leagueId, leagueName and teamId keys.
 */
package com.evdenor.teamimport;

import org.json.JSONException;
import org.json.JSONObject;

public class ImportLeagueTeam {
    public String teamName;
    public String leagueId;
    public String leagueName;
    public String s2 = "";
    public String swid = "";
    public int teamId;

    public ImportLeagueTeam() {
        this.teamName = "";
        this.leagueId = "";
        this.leagueName = "";
        this.teamId = 1;
    }

    /**
     * Each key is read in its own try, so a key that cannot be read skips only that field; unlike
     * the no-argument constructor, skipped strings stay null and teamId stays 0.
     */
    public ImportLeagueTeam(JSONObject teamObject) {
        try {
            this.teamName = teamObject.getString("teamName");
        } catch (JSONException e) {}

        try {
            this.leagueId = teamObject.getString("leagueId");
        } catch (JSONException e) {}
        try {
            this.leagueName = teamObject.getString("leagueName");
        } catch (JSONException e) {}
        try {
            this.teamId = teamObject.getInt("teamId");
        } catch (JSONException e) {}
    }
}
