/*
 * Holds one mock draft's settings, teams and picks, and builds them from a JSON response object.
 * The JSON constructor gives scalar fields a default when their key is absent. In the same pass
 * over the teams array it derives teamIds and teamMap, so all three stay aligned.
 * MockDraft$$Parcelable relies on the no-arg constructor and the private field names: it creates
 * an empty instance and sets each field by name.
 */
package com.evdenor.android.drafts;

import com.evdenor.android.util.FantasyTeam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class MockDraft extends Drafts {

    private String key;

    /**
     * teamIds and teamMap are filled only by the JSON constructor, from the same team entries as
     * teams; no setters change them.
     */
    private ArrayList<Integer> teamIds;
    private HashMap<Integer, String> teamMap;
    private List<FantasyTeam> teams = null;
    private List<Integer> picks = null;
    private String draftOrder;

    private Integer draftType;
    private String scoringCategories;
    private String sport;
    private int round;
    private Boolean inProgress;
    private String scheduledDraftKey;
    private int universe;
    private int teamId;
    private String draftAgainst;
    private String scoring;
    private String id;
    private String positions;
    private String name;
    private String grade;
    private int eligibility;
    private int totalRounds;
    private long dateCreated;
    private String robotsConfig;

    /**
     * Leaves every field at its Java default, with teams and picks explicitly null; the parcel
     * reader then fills the fields one by one.
     */
    public MockDraft(){}

    /**
     * Missing string keys become an empty string, and missing numbers default to 0, except teamId,
     * eligibility, totalRounds and dateCreated, which use -1.
     */
    public MockDraft(JSONObject mockDraftResponse){
        draftOrder = mockDraftResponse.optString("draftOrder", "");
        draftType = mockDraftResponse.optInt("draftType", 0);
        scoringCategories = mockDraftResponse.optString("scoringCategories", "");
        sport = mockDraftResponse.optString("sport", "");
        round = mockDraftResponse.optInt("round", 0);
        inProgress = mockDraftResponse.optBoolean("inProgress", false);
        scheduledDraftKey = mockDraftResponse.optString("scheduledDraftKey", "");
        universe = mockDraftResponse.optInt("universe", 0);
        teamId = mockDraftResponse.optInt("teamId", -1);
        draftAgainst = mockDraftResponse.optString("draftAgainst", "");
        scoring = mockDraftResponse.optString("scoring", "");
        id = mockDraftResponse.optString("id", "");

        teams = new ArrayList<FantasyTeam>();
        teamIds = new ArrayList<>();
        teamMap = new HashMap<>();
        // For each team object, a missing id reads as 0 and a missing name or logo as an empty
        // string. A team id that appears twice is added to teamIds twice but keeps only the last
        // name in teamMap: ids 5 and 5 with names A and B give teamIds [5, 5] and teamMap {5=B}.
        JSONArray teamsArray = mockDraftResponse.optJSONArray("teams");
        for(int i =0; i < teamsArray.length(); i++){
            JSONObject current = teamsArray.optJSONObject(i);
            FantasyTeam team = new FantasyTeam(current.optInt("id"), current.optString("name"),current.optString("logo"));
            teams.add(team);
            teamIds.add(team.getId());
            teamMap.put(team.getId(), team.getName());
        }
        positions = mockDraftResponse.optString("positions", "");
        JSONArray pickArray = mockDraftResponse.optJSONArray("picks");
        picks = new ArrayList<>();
        // optInt(i) turns an element that can't be read as an int into 0, so picks gets one entry
        // per array element.
        for(int i = 0; i < pickArray.length(); i++){
            picks.add(pickArray.optInt(i));
        }
        name = mockDraftResponse.optString("name", "");
        grade = mockDraftResponse.optString("grade", "");
        eligibility = mockDraftResponse.optInt("eligibility", -1);
        totalRounds = mockDraftResponse.optInt("totalRounds", -1);

        dateCreated = mockDraftResponse.optLong("dateCreated", -1);
        key = mockDraftResponse.optString("key", "");
        robotsConfig = mockDraftResponse.optString("robotsConfig", "");
    }

    public String getDraftOrder() {
        return draftOrder;
    }

    public void setDraftOrder(String draftOrder) {
        this.draftOrder = draftOrder;
    }

    public int getDraftType() {
        return draftType;
    }

    public void setDraftType(Integer draftType) {
        this.draftType = draftType;
    }

    public String getScoringCategories() {
        return scoringCategories;
    }

    public void setScoringCategories(String scoringCategories) {
        this.scoringCategories = scoringCategories;
    }

    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    /**
     * Boxes the primitive int field, so the result is never null.
     */
    public Integer getRound() {
        return round;
    }

    /**
     * round is a primitive int, so the Integer argument is unboxed and must not be null; the same
     * holds for setUniverse, setTeamId, setEligibility, setTotalRounds and setDateCreated.
     */
    public void setRound(Integer round) {
        this.round = round;
    }

    public Boolean getInProgress() {
        return inProgress;
    }

    public void setInProgress(Boolean inProgress) {
        this.inProgress = inProgress;
    }

    public String getScheduledDraftKey() {
        return scheduledDraftKey;
    }

    public void setScheduledDraftKey(String scheduledDraftKey) {
        this.scheduledDraftKey = scheduledDraftKey;
    }

    public int getUniverse() {
        return universe;
    }

    public void setUniverse(Integer universe) {
        this.universe = universe;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public String getDraftAgainst() {
        return draftAgainst;
    }

    public void setDraftAgainst(String draftAgainst) {
        this.draftAgainst = draftAgainst;
    }

    public String getScoring() {
        return scoring;
    }

    public void setScoring(String scoring) {
        this.scoring = scoring;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<FantasyTeam> getTeams() {
        return teams;
    }

    public void setTeams(List<FantasyTeam> teams) {
        this.teams = teams;
    }

    public String getPositions() {
        return positions;
    }

    public void setPositions(String positions) {
        this.positions = positions;
    }

    public List<Integer> getPicks() {
        return picks;
    }

    public void setPicks(List<Integer> picks) {
        this.picks = picks;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public Integer getEligibility() {
        return eligibility;
    }

    public void setEligibility(Integer eligibility) {
        this.eligibility = eligibility;
    }

    public Long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getTotalRounds() {
        return totalRounds;
    }

    public void setTotalRounds(Integer totalRounds) {
        this.totalRounds = totalRounds;
    }

    public String getRobotsConfig() {
        return robotsConfig;
    }

    public void setRobotsConfig(String robotsConfig) {
        this.robotsConfig = robotsConfig;
    }

    /**
     * Overrides Drafts.getType with the constant 0.
     */
    @Override
    public int getType() {
        return 0;
    }
}
