/*
 * Models a cheat sheet: a titled set of positional DraftRankings for one sport, built either empty
 * from a sport and title or parsed from a stored JSON object, and written back out with getJSON.
 * Parsing fills rankingsList and takes the last-updated time and the largest player count from the
 * ranking entries. The static helpers turn a sheet's settings into DraftRankings. fetchRankings
 * makes one typed ranking per position filter, and generateOverallRankings merges the positional
 * lists into one overall list shaped by a SportCache template and ECR.
 */
package com.evdenor.android.util;

import com.evdenor.models.Ranking;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class CheatSheet {


    private Integer eligibilityRule;
    private Integer universe;
    private Integer syncMode = 0;
    private Integer expertCount = 0;

    /**
     * Filled by the JSON constructor and written by getJSON; separate from the public rankings
     * list, which only setRankings fills.
     */
    private List<DraftRankings> rankingsList = new ArrayList<>();
    private final String sport;
    public JSONObject original_json;
    private String title;
    private String key;
    private String expertIds;
    /**
     * Stays null unless an entry has position Overall, which makes getTimeAgo return "-".
     */
    private Date updatedDate;
    private int player_count = 0;
    private String scoring;
    private Map<String, Object> commentsMap;
    public List<Ranking> rankings = null;

    public CheatSheet(String sport,String title) {

        this.sport = sport;
        this.title = title;

    }

    /**
     * Fields are read in order. The first missing or mistyped required field throws a
     * JSONException, which is only logged. Later fields keep their defaults and rankings already
     * added stay. For example, a missing eligibilityRule leaves it null, so getEligibilityRule
     * returns -1.
     */
    public CheatSheet(String sport, JSONObject original_json) {
        this.sport = sport;
        this.original_json = original_json;
        try {
            key = original_json.getString("key");
            title = original_json.getString("title");
            scoring = original_json.getString("scoring");
            Gson gson = new Gson();
            Type stringObjectMap = new TypeToken<HashMap<String, Object>>() {
            }.getType();
            commentsMap = gson.fromJson(original_json.getString("comments"), stringObjectMap);
            JSONArray rankingsArray = original_json.getJSONArray("rankings");
            for (int i = 0; i < rankingsArray.length(); i++) {
                // Each entry is added before the position checks, so entries without a position
                // field are still kept.
                DraftRankings draftRankings = new DraftRankings(sport, "STD", rankingsArray.getJSONObject(i));
                draftRankings.setType("USER_IMPORTED");
                rankingsList.add(draftRankings);
                if (rankingsArray.getJSONObject(i).has("position")) {
                    if (rankingsArray.getJSONObject(i).getString("position").equals("Overall")) {
                        updatedDate=new Date(rankingsArray.getJSONObject(i).getLong("lastModified"));
                    }
                    // player_count ends as the largest count among entries that have a position;
                    // it stays 0 when none do.
                    if (rankingsArray.getJSONObject(i).has("count") && rankingsArray.getJSONObject(i).getInt("count") > player_count) {
                        player_count = rankingsArray.getJSONObject(i).getInt("count");
                    }
                }
            }
            // Required, unlike syncMode and expertCount, which fall back to 0.
            eligibilityRule=original_json.getInt("eligibilityRule");
            syncMode = original_json.optInt("syncMode", 0);
            expertCount = original_json.optInt("expertCount", 0);
        } catch (JSONException e) {
            Logger.getLogger().severe(e.toString());
        }
    }

    /**
     * Returns "-" when no date is known, and null when the date is in the future or at or before
     * the epoch. Integer division picks the bucket: 190 minutes gives 190 / 60 = 3, "3 hours ago".
     * Anything from 50 to 89 minutes gives "an hour ago", 24 to 47 hours gives "yesterday", and 50
     * hours gives "2 days ago".
     */
    public String getTimeAgo() {
        if(updatedDate==null){
            return "-";
        }
        long dateStamp=updatedDate.getTime();

        long now = System.currentTimeMillis();
        if (dateStamp > now || dateStamp <= 0) {
            return null;
        }
        final long diff = now - dateStamp;
        if (diff < MINUTE_MILLIS) {
            return "just now";
        } else if (diff < 2 * MINUTE_MILLIS) {
            return "a minute ago";
        } else if (diff < 50 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS + " minutes ago";
        } else if (diff < 90 * MINUTE_MILLIS) {
            return "an hour ago";
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS + " hours ago";
        } else if (diff < 48 * HOUR_MILLIS) {
            return "yesterday";
        } else {
            return diff / DAY_MILLIS + " days ago";
        }
    }

    public String getPlayerCount() {
        return "" + player_count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public Map getCommentsMap() {
        return commentsMap;
    }

    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    public List<DraftRankings> getRankings() {
        return rankingsList;
    }

    public List<Ranking> getNewRankings() { return rankings; }

    public void setRankings(List<Ranking> rankings) {
        this.rankings = rankings;
    }

    /**
     * Builds the JSON by concatenation on one line, since nl is empty. Only title, key, sport,
     * rankingsList and comments are written. Titles pass through escapeJSON, while keys, sport and
     * positions go in as they are. Each ranking looks like {"position":"QB","title":"QB |
     * S","key":"k","players":[11,12]}.
     */
    public String getJSON() {
        String nl = "";
        String json = "{\"title\":" + "\"" + escapeJSON(title) + "\",";
        json += "\"key\":" + "\"" + key + "\",";
        json += "\"sport\":" + "\"" + sport + "\",";
        json += "\"rankings\":[";
        boolean first = true;
        for (DraftRankings d : rankingsList) {
            if (!first) {
                json += nl + ",";
            } else {
                first = false;
            }

            json += nl + "{\"position\":" + "\"" + d.getPositionFilter() + "\",";
            json += nl + "\"title\":" + "\"" + escapeJSON(d.getTitle()) + "\",";
            json += nl + "\"key\":" + "\"" + d.getKey() + "\",";
            json += nl + "\"players\":[";
            boolean firstPlayer = true;
            for (long id : d.getPlayerIDs()) {
                if (!firstPlayer) {
                    json += "," + nl;
                } else {
                    firstPlayer = false;
                }
                json += id;
            }
            json += "]}";
        }
        json += nl + "],";
        // A null comments map is written as {}, so the field is always present.
        json += nl + "\"comments\":" + (commentsMap == null ? new JSONObject() : new JSONObject(commentsMap)) + "}";
        Timber.e(json);
        return json;
    }

    /**
     * Strips rather than escapes: backslashes, double quotes and carriage returns are removed,
     * tabs become spaces and newlines become <br/>. For example, Say "hi" followed by a newline
     * becomes Say hi<br/>. Null comes back as null, which getJSON concatenates as the text null.
     */
    public static Object escapeJSON(String str) {
        if (str == null) {
            return str;
        }
        return str.replace("\\", "").replaceAll("\"", "").replaceAll("\r", "").replaceAll("\t", " ").replaceAll("\n", "<br/>");
    }

    public String getScoring() {
        return scoring;
    }

    public void setScoring(String scoring) {
        this.scoring = scoring;
    }

    public void setExpertIds(String expertIds) {
        this.expertIds = expertIds;
    }

    public Integer getSyncMode() {
        return syncMode;
    }

    public Integer getExpertCount() {
        return expertCount;
    }

    public void setExpertCount(Integer expertCount) {
        this.expertCount = expertCount;
    }

    public String getExpertIds() {
        return expertIds;
    }

    public void setEligibilityRule(int eligibilityRule) {
        this.eligibilityRule = eligibilityRule;
    }

    public int getEligibilityRule() {
        return eligibilityRule != null ? eligibilityRule : -1;
    }

    public int getUniverse() {
        return universe != null ? universe : 0;
    }

    public void setUniverse(int universe) {
        this.universe = universe;
    }

    /**
     * Type precedence is ADP, then PRE_DRAFT, then the expert ids. An id of "-1" gives ECR, ids
     * containing ":" give COMBINE_EXPERTS, and any other id gives FANTASY_PROS_EXPERT. With null
     * ids and both flags false, no type is set.
     */
    public static DraftRankings fetchRankings(CheatSheet sheet, String posFilter, boolean isADP, boolean isPreDraftRankings, boolean addToCache) {
        // ALL in any case is shown as Overall, so "all" on a sheet titled S gives "Overall | S".
        String title = ("ALL".equalsIgnoreCase(posFilter) ? "Overall" : posFilter) + " | " + sheet.getTitle();
        DraftRankings rankings = new DraftRankings(sheet.sport, title, posFilter);
        if (isADP) {
            rankings.setType("ADP");
        } else if (isPreDraftRankings) {
            rankings.setType("PRE_DRAFT");
        } else if (sheet.getExpertIds() != null) {
            if (sheet.getExpertIds().equals("-1")) {
                rankings.setType("ECR");
            } else if (sheet.getExpertIds().contains(":")) {
                rankings.setType("COMBINE_EXPERTS");
            }
            else {
                rankings.setType("FANTASY_PROS_EXPERT");
            }
        }
        rankings.setExpertIds(sheet.getExpertIds());
        rankings.setScoring(sheet.getScoring());
        rankings.setEligibilityRule(sheet.getEligibilityRule());
        rankings.setUniverse(sheet.getUniverse());
        if (addToCache) {
            rankings.synchronize();
        }
        return rankings;
    }

    /**
     * Fills a template of position names, one per overall slot, from the positional lists, then
     * plugs the gaps from the cached overall ECR. Take the template [QB, RB, RB] with QB list [10]
     * and RB list [20, 21, 22]: the slots become 10, 20, 21, and 22 is appended. With RB list [20]
     * alone, the last RB slot takes the first unused RB from the ECR.
     */
    public static DraftRankings generateOverallRankings(CheatSheet sheet, List<DraftRankings> rankings_set) {
        SportCache cache = SportCache.getCache(sheet.sport);

        List<String> templatePlayerIds = DraftUtils.getEcrTemplate(cache, "PPR".equals(sheet.getScoring()), sheet.sport);
        List<Long> playerIds = new ArrayList<>();
        List<String> comments = new ArrayList<>();
        // playerIds, comments and templatePlayerIds stay index-aligned, with one null placeholder
        // per slot.
        for (int i = 0; i < templatePlayerIds.size(); i++) {
            playerIds.add(null);
            comments.add(null);
        }
        for (DraftRankings r : rankings_set) {
            String pos = r.getPositionFilter();
            if ("Overall".equalsIgnoreCase(pos))
                continue;
            // For nba only the G, F and C lists are merged; other sports merge every list except
            // Overall.
            if (!"nba".equals(r.getSport()) || "G".equals(pos) || "F".equals(pos) || "C".equals(pos)) {
                for (int j = 0; j < r.getPlayerIDs().size() && j < r.getComments().size(); j++) {
                    Long pid = r.getPlayerIDs().get(j);
                    // The first list that names a player decides that player's slot.
                    if (playerIds.contains(pid))
                        continue;
                    int idx = 0;
                    for (; idx < templatePlayerIds.size(); idx++) {
                        if (templatePlayerIds.get(idx).equals(pos))
                            break;
                    }
                    if (idx < templatePlayerIds.size()) {
                        // Marking the slot X stops the next player of the same position from
                        // taking it. The position comes from the list's filter, not from the
                        // player.
                        templatePlayerIds.set(idx, "X");
                        playerIds.set(idx, pid);
                        comments.set(idx, r.getComments().get(j));
                    } else {
                        playerIds.add(pid);
                        comments.add(r.getComments().get(j));
                    }
                }
            }
        }
        String title = "Overall | " + sheet.getTitle();
        DraftRankings rankings = new DraftRankings(sheet.sport, title, "Overall");
        rankings.setType("COMBINE_POSITIONAL");
        rankings.setScoring(sheet.getScoring());
        rankings.setEligibilityRule(sheet.getEligibilityRule());
        rankings.setUniverse(sheet.getUniverse());

        // Uses variant 2 for PPR scoring and 1 otherwise, matching the template choice.
        DraftRankings ecr = cache.getEcr("Overall", "PPR".equals(sheet.getScoring()) ? 2 : 1);
        for (int i = 0; i < playerIds.size(); i++) {
            // Takes the first unused ECR player whose positions string equals the slot's position
            // exactly; if none matches, the slot stays null and is dropped below.
            if (playerIds.get(i) == null) {
                String missingPos = templatePlayerIds.get(i);
                for (Long pid : ecr.getPlayerIDs()) {
                    if (playerIds.contains(pid)) {
                        continue;
                    }
                    FantasyPlayer player = cache.getPlayerFromId(pid);
                    if (player != null && missingPos.equals(player.getPositions())) {
                        playerIds.set(i, pid);
                        comments.set(i, "");
                        break;
                    }
                }
            }
        }
        for (int i = 0; i < playerIds.size(); i++) {
            if (playerIds.get(i) != null && rankings.getPlayerIDs().contains(playerIds.get(i)) == false) {
                rankings.addLine(playerIds.get(i), comments.get(i));
            }
        }
        rankings.checkFantasyPoints();
        return rankings;
    }
}
