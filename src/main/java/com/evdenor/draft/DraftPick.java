/*
 * Holds one draft selection (round, position in round, overall pick, team, player, cost and keeper
 * flag) and converts it to and from a JSON object with one-letter keys. The JSON constructor and
 * toJSON mirror each other, so the fields that toJSON writes are restored on parsing. teamName and
 * inTeam are never carried.
 */
package com.evdenor.draft;

import org.json.JSONObject;

public class DraftPick {
    private int overallPick;
    private int round = 1;
    private int pickInRound = 1;
    /**
     * -1 stands for no team, and toJSON then leaves out the "t" key.
     */
    private int teamId = -1;
    private long playerId;
    /**
     * -1 stands for no cost; toJSON writes "c" only when the cost is positive.
     */
    private int cost = -1;
    public String teamName = "";
    private boolean keeper;
    private boolean inTeam;

    public DraftPick(int overallPick, long playerId, int teamId, String teamName) {
        this.overallPick = overallPick;
        this.playerId = playerId;
        this.teamId = teamId;
        this.teamName = teamName;
    }

    /**
     * Missing keys keep the field defaults, with the overall pick set to 1. If a read throws, e.g.
     * on a value of the wrong type, the remaining keys are not read and keep their defaults.
     */
    public DraftPick(JSONObject obj) {
        // Defaults
        overallPick = 1;

        try {
            if (obj.has("r")) {
                round = obj.getInt("r");
            }

            if (obj.has("i")) {
                pickInRound = obj.getInt("i");
            }

            if (obj.has("o")) {
                overallPick = obj.getInt("o");
            }

            if (obj.has("t")) {
                teamId = obj.getInt("t");
            }

            if (obj.has("p")) {
                playerId = obj.getLong("p");
            }

            if (obj.has("c")) {
                cost = obj.getInt("c");
            }

            if (obj.has("k")) {
                keeper = obj.getBoolean("k");
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public int getPickInRound() {
        return pickInRound;
    }

    public void setPickInRound(int pickInRound) {
        this.pickInRound = pickInRound;
    }

    public int getOverallPick() {
        return overallPick;
    }

    public void setOverallPick(int pick) {
        overallPick = pick;
    }

    public long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    /**
     * Only the player id is printed, so two picks of the same player print the same.
     */
    public String toString() {
        return "" + playerId;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setKeeper(boolean k) {
        keeper = k;
    }

    public void setInTeam(boolean i) {
        inTeam = i;
    }

    public boolean isKeeper() {
        return keeper;
    }

    public boolean isInTeam() {
        return inTeam;
    }

    /**
     * Round, position and overall pick are always written; round 2, pick 3, overall 15, team 4,
     * player 0 and cost -1 give {"r":2,"i":3,"o":15,"t":4}.
     */
    public String toJSON() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"r\":" + round + ",");
        sb.append("\"i\":" + pickInRound + ",");
        sb.append("\"o\":" + overallPick);
        if (teamId >= 0) {
            sb.append(",\"t\":" + teamId);
        }
        if (playerId > 0) {
            sb.append(",\"p\":" + playerId);
        }

        if (cost > 0) {
            sb.append(",\"c\":" + cost);
        }

        if (keeper) {
            sb.append(",\"k\":true");
        }
        sb.append("}");
        return sb.toString();
    }
}
