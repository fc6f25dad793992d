/*
 * Keeps one in-memory cache per sport string holding players, rankings, leagues, cheat sheets and
 * auction value calculators. They are filled from sport-prefixed JSON files in the app's files
 * directory (rankings and stats fall back to bundled assets) and from Realm Player rows.
 * loadPlayers wraps each Realm row in a FantasyPlayer and attaches the news, notes and min/max ECR
 * read from their own files. loadRankings and loadCustomScoringRankings parse one rankings file
 * into ECR, expert and ADP collections split by scoring type, and copy feature flags into the
 * "MyPreferences" SharedPreferences. Integer scoring codes are 2 for PPR, 5 for HALF and 3 for IDP
 * (expert lists only), with anything else meaning STD. ADP and hindsight rankings are static, so
 * every cache shares them, whatever its sport.
 */
package com.evdenor.android.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.collection.LongSparseArray;

import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.RealmObjects.Player;
import com.evdenor.draft.AuctionValueCalculator;
import com.evdenor.draft.CustomScoringSettings;
import com.evdenor.draft.FootballAuctionValueCalculator;
import com.evdenor.draft.ScheduledDraft;
import com.evdenor.stats.ZeileProjections;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//----------------------------------------------------------------------------------------
public class SportCache {

    private static final Logger log = Logger.getLogger();

    /**
     * Sport key matched by getCache and used as the prefix of every file name and preference key
     * this cache reads.
     */
    private String sport;
    /**
     * Registry shared by all callers of getCache, searched linearly.
     */
    private static List<SportCache> caches = new ArrayList<>();

    /**
     * Returns the registered cache whose sport equals the argument, creating and registering one
     * on first use. The match is case-sensitive, so "nfl" and "NFL" get separate caches.
     */
    public static SportCache getCache(String sport) {
        for (SportCache cache : caches) {
            if (cache.sport.equals(sport))
                return cache;
        }
        SportCache cache = new SportCache(sport);
        caches.add(cache);
        return cache;
    }

    /**
     * Built directly, a cache is not added to the registry, so getCache will not return it.
     */
    public SportCache(String sport) {
        this.sport = sport;
    }

    //----------------------------------------------------------------------------------------

    // players
    private long playersCreated = 0;
    /**
     * Players keyed by their fpId; replaced as a whole by loadPlayers and reloadPlayers.
     */
    private LongSparseArray<FantasyPlayer> allPlayers = new LongSparseArray<>();

    // reports
    private static DraftRankings adpRankingsSTD = null;
    /**
     * STD ECR rankings keyed by each ranking's position filter; an entry with a filter already
     * present replaces the earlier one.
     */
    private Map<String, DraftRankings> ecrRankingsSTD = new HashMap<>();
    /**
     * STD expert rankings; only refreshECR adds to this list.
     */
    private List<DraftRankings> expertsRankingsSTD = new ArrayList<>();

    private static DraftRankings adpRankingsPPR = null;
    private Map<String, DraftRankings> ecrRankingsPPR = new HashMap<>();
    private List<DraftRankings> expertsRankingsPPR = new ArrayList<>();

    private static DraftRankings adpRankingsHALF = null;
    private Map<String, DraftRankings> ecrRankingsHALF = new HashMap<>();
    private List<DraftRankings> expertsRankingsHALF = new ArrayList<>();

    private List<DraftRankings> expertsRankingsIDP = new ArrayList<>();

    /**
     * Set from the "adp_hindsight" array, where each entry overwrites the last, so the final entry
     * wins; static, so shared across sports.
     */
    private static DraftRankings adpHindsightHALF = null;
    private static DraftRankings adpHindsightSTD = null;
    private static DraftRankings adpHindsightPPR = null;

    private static DraftRankings rookieRankings = null;

    /**
     * Maps a numeric user id, parsed from a JSON key of "teams_hindsight", to that key's value as
     * a string; read by findHindsightTeam.
     */
    private HashMap<Long, String> team_hindsight = new HashMap<Long, String>();


    // leagues/drafts
    private List<ScheduledDraft> allLeagues = new ArrayList<>();
    /**
     * Leagues whose draft type is not 3; a subset of allLeagues that holds the same ScheduledDraft
     * objects.
     */
    private List<ScheduledDraft> nonAuctionLeagues = new ArrayList<>();
    private List<CheatSheet> cheatSheets = new ArrayList<>();
    /**
     * Empty until a leagues file or JSON object supplies "userKey"; resetLeagues empties it again.
     */
    private String userKey = "";

    /**
     * Rankings stored under a caller-chosen key; emptied by loadRankings,
     * loadCustomScoringRankings and resetLeagues.
     */
    private Map<String, DraftRankings> transformedRankings = new HashMap<>();
    /**
     * Football calculators keyed by sport plus the custom scoring key; emptied at the same points
     * as transformedRankings.
     */
    private Map<String, FootballAuctionValueCalculator> footballCalculators = new HashMap<>();

    /**
     * Dynasty ECR by position filter; clearRankings leaves it alone, so entries persist across
     * reloads until the same filter is read again.
     */
    private Map<String, DraftRankings> ecrDynasty = new HashMap<>();

    public boolean didLoadCSFromNetwork = false;
    /**
     * Set only when custom-scoring rankings are read from assets without an exception, even if
     * that read counted zero rankings.
     */
    public boolean hasLoadedCustomScoring = false;

    //----------------------------------------------------------------------------------------

    public boolean isLoaded() {
        // Needs both players and STD expert rankings. Because only refreshECR fills that expert
        // list, this stays false after loadRankings alone.
        return allPlayers.size() > 0 && expertsRankingsSTD != null && expertsRankingsSTD.size() > 0;
    }

    //----------------------------------------------------------------------------------------

    public LongSparseArray<FantasyPlayer> getPlayers(ContextWrapper wrapper) {
        // When not loaded, loadPlayers runs; it returns at once if players already exist, so the
        // same map comes back either way.
        if (isLoaded())
            return allPlayers;
        else
            loadPlayers(wrapper);
        return allPlayers;
    }

    /**
     * Returns null for a null id; LongSparseArray.get also gives null for an id it doesn't hold.
     */
    public FantasyPlayer getPlayerFromId(Long id) {
        if (allPlayers != null && id != null)
            return allPlayers.get(id);
        else
            return null;
    }

    /**
     * Picks the map by scoring code and looks up the position filter. For example, getEcr("QB", 5)
     * reads the HALF map, and an unknown filter yields null.
     */
    public DraftRankings getEcr(String posFilter, int scoring) {
        try {
            if (scoring == 2)
                return ecrRankingsPPR.get(posFilter);
            else if (scoring == 5)
                return ecrRankingsHALF.get(posFilter);
            else
                return ecrRankingsSTD.get(posFilter);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Dynasty rankings exist only in one STD map, so there is no scoring argument; a missing
     * filter yields null.
     */
    public DraftRankings getDynastyRankings(String posFilter) {
        try {
            return ecrDynasty.get(posFilter);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the shared static ADP for the scoring code, or null if no composite ADP has been
     * read or set.
     */
    public DraftRankings getAdp(int scoring) {
        if (scoring == 2)
            return adpRankingsPPR;
        else if (scoring == 5)
            return adpRankingsHALF;
        else
            return adpRankingsSTD;
    }

    /**
     * The list is loaded only when the STD list is null, then chosen by code: 3 gives IDP, 2 PPR,
     * 5 HALF, anything else STD. The returned list is the cache's own, so changes made by the
     * caller change the cache.
     */
    public List<DraftRankings> getExpertsRankings(ContextWrapper wrapper, int scoring) {
        if (expertsRankingsSTD == null)
            loadRankings(wrapper);

        if (scoring == 3) {
            return expertsRankingsIDP != null ? expertsRankingsIDP : new ArrayList<DraftRankings>();
        } else if (scoring == 2) {
            return expertsRankingsPPR != null ? expertsRankingsPPR : new ArrayList<DraftRankings>();
        } else if (scoring == 5) {
            return expertsRankingsHALF != null ? expertsRankingsHALF : new ArrayList<DraftRankings>();
        } else {
            return expertsRankingsSTD != null ? expertsRankingsSTD : new ArrayList<DraftRankings>();
        }
    }
    /**
     * Null when no rankings were stored under the key.
     */
    public DraftRankings getTransformedRankings(String key) {
        if (transformedRankings.containsKey(key))
            return transformedRankings.get(key);
        else
            return null;
    }
    //----------------------------------------------------------------------------------------

    public void setADPRankings(DraftRankings dr, int scoring) {
        // Writes the static fields, so the new ADP is seen by every cache and by the static
        // getPlayerADP methods.
        if (scoring == 2) {
            adpRankingsPPR = dr;
        } else if (scoring == 5) {
            adpRankingsHALF = dr;
        } else {
            adpRankingsSTD = dr;
        }
    }
    /**
     * The key is stamped onto the rankings so that getRankings, which compares keys, can find them
     * later by the same key.
     */
    public void setTransformedRankings(String key, DraftRankings rankings) {
        rankings.setKey(key);
        transformedRankings.put(key, rankings);
    }
    /**
     * Replacing the map first defeats the early return in loadPlayers, forcing a full re-read from
     * Realm.
     */
    public void reloadPlayers(ContextWrapper wrapper) {
        allPlayers = new LongSparseArray<>();
        loadPlayers(wrapper);
    }

    /**
     * Returns the player count. The last-check timestamp is refreshed from preferences on every
     * call, before the early return, and defaults to 0.
     */
    public int loadPlayers(ContextWrapper wrapper) {
        // the players are as old as their last sync
        playersCreated = wrapper.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getLong(sport + "_last_check", 0);

        if (allPlayers.size() > 0)
            return allPlayers.size();

        // load saved news and notes
        HashMap<Long, JSONObject> allNews = getNews(wrapper);
        HashMap<Long, JSONArray> allNotes = getNotes(wrapper);
        JSONObject minMaxEcr = getMinMax(wrapper);

        // Read into a map of its own and kept once read, so a reader never gets a map still filling.
        LongSparseArray<FantasyPlayer> read = new LongSparseArray<>();
        long start = System.currentTimeMillis();
        try {
            // A failure is only logged. The finally block still installs the map, so players built
            // before the failure stay available.
            readPlayerJson(read, allNews, allNotes, minMaxEcr);
        } catch (Exception e) {
            log.severe(e.toString());
        } finally {
            allPlayers = read;
        }
        if (allPlayers.size() > 0)
            log.info("Loaded From FilesDir: " + allPlayers.size() + " " + sport + " players in " + (System.currentTimeMillis() - start) + "ms");
        return allPlayers.size();
    }

    /**
     * The first parameter hides the field of the same name, so players go into the map passed in,
     * not straight into the cache. It queries every Player row from the default Realm instance,
     * wraps each one for this sport, attaches news, notes and min/max ranks looked up by fpId, and
     * stores it by fpId.
     */
    private void readPlayerJson(LongSparseArray<FantasyPlayer> allPlayers,
                                HashMap<Long, JSONObject> news,
                                HashMap<Long, JSONArray> notes,
                                JSONObject minMax) throws IOException, JSONException {

        Realm realm = Realm.getDefaultInstance();
        RealmResults players = realm.where(Player.class).findAll();
        long startTime = System.nanoTime();
        for (Object object : players) {
            FantasyPlayer player = new FantasyPlayer(sport, (Player) object);
            // set player news if there is any
            if (news != null && news.containsKey(player.getFpId())) {
                JSONObject newsJSON = news.get(player.getFpId());
                player.addNews(new PlayerNews(newsJSON));
            }
            // set player notes if there is any
            if (notes != null && notes.containsKey(player.getFpId())) {
                JSONArray objNotesArray = notes.get(player.getFpId());
                // prefer EvdeNor notes, otherwise add all notes
                boolean hasFPNotes = false;
                for (int i = 0; i < objNotesArray.length(); i++) {
                    if (objNotesArray.getJSONObject(i).has("display_name") && objNotesArray.getJSONObject(i).getString("display_name").contains("EvdeNor")) {
                        player.addNote(new ExpertNote(objNotesArray.getJSONObject(i)));
                        hasFPNotes = true;
                    }
                }
                if (!hasFPNotes) {
                    for (int i = 0; i < objNotesArray.length(); i++) {
                        player.addNote(new ExpertNote(objNotesArray.getJSONObject(i)));
                    }
                }
            }
            // Min/max entries are keyed by the player id as a string, matching the JSON object
            // keys built by getMinMax.
            if (minMax != null && minMax.has(String.valueOf(player.getFpId()))) {
                JSONObject playerMinMax = minMax.getJSONObject(String.valueOf(player.getFpId()));
                if (playerMinMax.has("ECR_MIN"))
                    player.setEcrMin(readRanks(playerMinMax.getJSONObject("ECR_MIN")));
                if (playerMinMax.has("ECR_MAX"))
                    player.setEcrMax(readRanks(playerMinMax.getJSONObject("ECR_MAX")));
            }
            // A second row with the same fpId replaces the first player.
            allPlayers.put(player.getFpId(), player);
        }

        long endTime = System.nanoTime();
        long duration = (endTime - startTime) / 1000000; //divide by 1000000 to convert nanoseconds to milliseconds

        // Closed only after every row has been wrapped, because the loop reads from the live Realm
        // results.
        realm.close();

        log.info(allPlayers.size() + " players created");
    }

    /**
     * Flattens a rank object into "TYPE_keyvalue;" segments, with no separator between key and
     * value. For example, {"PPR":{"QB":"3"}} becomes "PPR_QB3;". For MLB every top-level key is
     * treated as STD. Otherwise only the STD, PPR and HALF sub-objects are read, in that order,
     * and other keys are ignored.
     */
    private String readRanks(JSONObject jObj) throws JSONException {
        String minMax = "";
        if (ConfigUtils.isMLB()) {
            for (Iterator<String> it = jObj.keys(); it.hasNext(); ) {
                String key = it.next();
                minMax += "STD_" + key + jObj.getString(key) + ";";
            }
        } else {
            for (String type : "STD,PPR,HALF".split(",")) {
                if (jObj.has(type)) {
                    for (Iterator<String> it = jObj.getJSONObject(type).keys(); it.hasNext(); ) {
                        String key = it.next();
                        minMax += type + "_" + key + jObj.getJSONObject(type).getString(key) + ";";
                    }
                }
            }
        }
        return minMax;
    }

    /**
     * Reads "<sport>_news.json" from the files directory and indexes its "news" array by
     * player_id. Returns null when the file is missing, unparsable or has no "news" key.
     */
    private HashMap<Long, JSONObject> getNews(ContextWrapper wrapper) {
        String fileName = sport + "_news.json";

        long start = System.currentTimeMillis();

        JSONArray newsArray = null;
        // first try load file dir
        try {
            File file = new File(wrapper.getFilesDir(), fileName);
            BufferedReader reader = new BufferedReader(new FileReader(file));

            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();

            JSONObject data = new JSONObject(builder.toString());
            if (data.has("news")) {
                newsArray = data.getJSONArray("news");
            }
        } catch (Exception e) {
            log.severe(e.toString());
        }

        if (newsArray != null) {
            HashMap<Long, JSONObject> news = new HashMap<>();
            try {
                for (int i = 0; i < newsArray.length(); i++) {
                    JSONObject obj = newsArray.getJSONObject(i);
                    // Only the first entry per player_id is kept and entries without one are
                    // skipped; a later exception leaves the map as filled so far.
                    if (obj.has("player_id") && !news.containsKey(obj.getLong("player_id"))) {
                        news.put(obj.getLong("player_id"), obj);
                    }
                }
            } catch (Exception e) {
                log.severe(e.toString());
            }
            log.info("Loaded From FilesDir: " + newsArray.length() + " news in " + (System.currentTimeMillis() - start) + "ms");
            return news;
        }
        return null;
    }

    /**
     * Same pattern as getNews for "<sport>_notes.json", mapping each player_id to its entry's
     * "notes" array.
     */
    private HashMap<Long, JSONArray> getNotes(ContextWrapper wrapper) {

        String fileName = sport + "_notes.json";

        long start = System.currentTimeMillis();

        JSONArray notesArray = null;
        // first try load file dir
        try {
            File file = new File(wrapper.getFilesDir(), fileName);
            BufferedReader reader = new BufferedReader(new FileReader(file));

            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();

            JSONObject data = new JSONObject(builder.toString());
            if (data.has("notes"))
                notesArray = data.getJSONArray("notes");
        } catch (Exception e) {
            log.severe(e.toString());
        }

        if (notesArray != null) {
            HashMap<Long, JSONArray> notes = new HashMap<>();
            try {
                for (int i = 0; i < notesArray.length(); i++) {
                    JSONObject obj = notesArray.getJSONObject(i);
                    // getLong runs before the has check, so an entry lacking "player_id" throws
                    // and ends the loop, keeping the entries already mapped.
                    if (!notes.containsKey(obj.getLong("player_id")) && obj.has("notes")) {
                        notes.put(obj.getLong("player_id"), obj.getJSONArray("notes"));
                    }
                }
            } catch (Exception e) {
                log.severe(e.toString());
            }
            log.info("Loaded From FilesDir: " + notesArray.length() + " notes in " + (System.currentTimeMillis() - start) + "ms");
            return notes;
        }
        return null;
    }

    /**
     * Reads "<sport>_ecr.json" and maps each player's "id" string to its "rank" value.
     * readPlayerJson expects that value to be an object holding ECR_MIN and/or ECR_MAX.
     */
    private JSONObject getMinMax(ContextWrapper wrapper) {
        String fileName = sport + "_ecr.json";
        long start = System.currentTimeMillis();
        JSONArray statsArray = null;

        try {
            File file = new File(wrapper.getFilesDir(), fileName);
            BufferedReader reader = new BufferedReader(new FileReader(file));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
            JSONObject data = new JSONObject(builder.toString());
            if (data.has("players"))
                statsArray = data.getJSONArray("players");
        } catch (Exception e) {
            log.severe(e.toString());
        }

        JSONObject allStats = null;
        if (statsArray != null) {
            allStats = new JSONObject();
            try {
                for (int i = 0; i < statsArray.length(); i++) {
                    JSONObject obj = statsArray.getJSONObject(i);
                    // First entry per id wins; entries without "rank" are skipped.
                    if (!allStats.has(obj.getString("id")) && obj.has("rank")) {
                        allStats.put(obj.getString("id"), obj.get("rank"));
                    }
                }
            } catch (Exception e) {
                log.severe(e.toString());
            }
            log.info("Loaded From FilesDir: " + statsArray.length() + " ecr min max in " + (System.currentTimeMillis() - start) + "ms");
            return allStats;
        }

        return null;

    }

    /**
     * Returns the "players" object of "<sport>_stats_<year>.json", trying the files directory
     * first and then assets, or null if neither yields it.
     */
    private JSONObject getStats(ContextWrapper wrapper, int year) {
        String fileName = sport + "_stats_" + year + ".json";
        long start = System.currentTimeMillis();
        JSONObject playersStats = null;

        // first try load file dir
        try {
            File file = new File(wrapper.getFilesDir(), fileName);
            BufferedReader reader = new BufferedReader(new FileReader(file));

            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();

            JSONObject data = new JSONObject(builder.toString());
            if (data.has("players"))
                playersStats = data.getJSONObject("players");
        } catch (Exception ex) {
            log.severe(ex.toString());
        }

        // The asset fallback also runs when the file exists but has no "players" key or fails to
        // parse.
        if (playersStats != null) {
            log.info("Loaded From FilesDir: " + year + " stats in " + (System.currentTimeMillis() - start) + "ms");
        } else {
            // then try assets
            start = System.currentTimeMillis();
            InputStream ins;
            try {
                ins = wrapper.getApplicationContext().getAssets().open(fileName);
                BufferedReader reader = new BufferedReader(new InputStreamReader(ins));

                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                reader.close();

                JSONObject data = new JSONObject(builder.toString());
                if (data.has("players"))
                    playersStats = data.getJSONObject("players");
            } catch (Exception e) {
                log.severe(e.toString());
            }
            // Logged even when the asset read failed, in which case the result is null.
            log.info("Loaded From AssetManager: " + year + " stats in " + (System.currentTimeMillis() - start) + "ms");
        }
        return playersStats;
    }


    //----------------------------------------------------------------------------------------

    /** Replaces every rankings collection with an empty one. */
    private void clearRankings() {
        // Setting the static ADP fields to null here clears ADP for every sport's cache. Dynasty,
        // hindsight and team hindsight data are left untouched.
        ecrRankingsSTD = new HashMap<>();
        expertsRankingsSTD = new ArrayList<>();
        adpRankingsSTD = null;

        ecrRankingsPPR = new HashMap<>();
        expertsRankingsPPR = new ArrayList<>();
        adpRankingsPPR = null;

        ecrRankingsHALF = new HashMap<>();
        expertsRankingsHALF = new ArrayList<>();
        adpRankingsHALF = null;
        expertsRankingsIDP = new ArrayList<>();
    }

    /**
     * Returns how many rankings were read, as counted by readRankingsJSON.
     */
    public int loadRankings(ContextWrapper wrapper) {
        clearRankings();

        // Transformed rankings and calculators are dropped because they were built from the
        // rankings being replaced.
        transformedRankings = new HashMap<>();
        footballCalculators = new HashMap<>();


        String fileName = sport + "_rankings.json";
        long start = System.currentTimeMillis();

        // first try load file dir
        int loaded = 0;
        try {
            File file = new File(wrapper.getFilesDir(), fileName);
            loaded = readRankingsJSON(new BufferedReader(new FileReader(file)), wrapper);
        } catch (Exception ex) {
            log.severe(ex.toString());
        }

        // Zero means the files-directory read failed, was missing or held no counted rankings; in
        // each case the bundled asset is tried next.
        if (loaded > 0) {
            log.info("Loaded From FilesDir:  " + loaded + " " + sport + " rankings in " + (System.currentTimeMillis() - start) + "ms");
        } else {
            // Clearing again drops whatever a partial read put in the collections before it threw,
            // so the asset data does not mix with it.
            clearRankings();
            // then try assets
            start = System.currentTimeMillis();
            InputStream ins;
            try {
                ins = wrapper.getApplicationContext().getAssets().open(fileName);
                loaded = readRankingsJSON(new BufferedReader(new InputStreamReader(ins)), wrapper);
            } catch (Exception e) {
                log.severe(e.toString());
            }
            log.info("Loaded From AssetManager: " + loaded + " " + sport + " rankings in " + (System.currentTimeMillis() - start) + "ms");
        }
        return loaded;
    }

    /**
     * Same flow as loadRankings, but for "<sport>_<key>_rankings.json". Only a read from assets
     * sets hasLoadedCustomScoring; a read from the files directory does not.
     */
    public int loadCustomScoringRankings(ContextWrapper wrapper, String key) {
        clearRankings();

        transformedRankings = new HashMap<>();
        footballCalculators = new HashMap<>();

        String fileName  = sport + "_" + key + "_rankings.json";
        long start = System.currentTimeMillis();
        int loaded = 0;

        // first try load file dir
        try {
            File file = new File(wrapper.getFilesDir(), fileName);
            loaded = readRankingsJSON(new BufferedReader(new FileReader(file)), wrapper);
        } catch (Exception ex) {
            log.severe(ex.toString());
        }

        if (loaded > 0) {
            log.info("Loaded From FilesDir:  " + loaded + " " + sport + " rankings in " + (System.currentTimeMillis() - start) + "ms");
        } else {
            clearRankings();
            // then try assets
            start = System.currentTimeMillis();
            InputStream ins;
            try {
                ins = wrapper.getApplicationContext().getAssets().open(fileName);
                loaded = readRankingsJSON(new BufferedReader(new InputStreamReader(ins)), wrapper);
                hasLoadedCustomScoring = true;
            } catch (Exception e) {
                log.severe(e.toString());
            }
            log.info("Loaded From AssetManager: " + loaded + " " + sport + " rankings in " + (System.currentTimeMillis() - start) + "ms");
        }
        return loaded;
    }

    /**
     * Reads the whole stream, saves flags to preferences, then parses rankings arrays by key and
     * returns a count. Each entry of ecr, ecr_dyn, ecr_ppr, experts_ppr, ecr_half and experts_idp
     * counts, ADP counts only composite entries, and hindsight data is not counted. The keys
     * "experts" and "experts_half" are not read here.
     */
    private int readRankingsJSON(BufferedReader reader, ContextWrapper wrapper) throws IOException, JSONException {
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            builder.append(line);
        }
        reader.close();

        JSONObject data = new JSONObject(builder.toString());
        // A flag whose value is not a boolean makes getBoolean throw, which stops the read before
        // commit, so no flag is saved and the caller sees zero.
        String[] keys = {"cheatSheetCreator", "simulator", "leagueImports", "showMPBMain", "showMPBModal", "closed", "previewMode", "auctions", "multiUserDrafts", "perfectDraft"};
        SharedPreferences settings = wrapper.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        for (String key : keys) {
            if (data.has(key))
                editor.putBoolean(key, data.getBoolean(key));
        }
        if (data.has("perfectDraftYear")) {
            // optInt falls back to ConfigUtils.PERFECT_DRAFT_YEAR when the value isn't numeric.
            ConfigUtils.setPerfectDraftYear(data.optInt("perfectDraftYear", ConfigUtils.PERFECT_DRAFT_YEAR));
        }
        if(data.has("currentYear")){
            // A non-numeric "currentYear" sets the year to -1.
            ConfigUtils.setCurrentYear(data.optInt("currentYear", -1));
        }
        if (data.has("message")) {
            editor.putString("message", data.getString("message"));
        }
        // Committed before any rankings are parsed, so the flags are saved even if a later array
        // fails.
        editor.commit();

        int loaded = 0;
        if (data.has("ecr")) {
            JSONArray arr = data.getJSONArray("ecr");
            for (int i = 0; i < arr.length(); i++) {
                // Each entry counts even when its position filter replaces an earlier one. For
                // example, two "QB" entries add 2 to the count but leave one map entry.
                DraftRankings d = new DraftRankings(sport, "STD", arr.getJSONObject(i));
                ecrRankingsSTD.put(d.getPositionFilter(), d);
                loaded++;
                Log.e("tierMap", d.getTierMap().toString());

            }
        }
        if (data.has("ecr_dyn")) {
            JSONArray arr = data.getJSONArray("ecr_dyn");
            for (int i = 0; i < arr.length(); i++) {
                DraftRankings d = new DraftRankings(sport, "STD", arr.getJSONObject(i));
                ecrDynasty.put(d.getPositionFilter(),d);
                loaded++;
            }
        }

        if (data.has("adp")) {
            JSONArray arr = data.getJSONArray("adp");
            for (int i = 0; i < arr.length(); i++) {
                DraftRankings d = new DraftRankings(sport, "STD", arr.getJSONObject(i));
                // Only entries whose title contains "composite" (any case) are kept and counted;
                // if several match, the last one wins.
                if (d.getTitle().toLowerCase().contains("composite")) {
                    adpRankingsSTD = d;
                    loaded++;
                }
            }
        }
        if (data.has("ecr_ppr")) {
            JSONArray arr = data.getJSONArray("ecr_ppr");
            for (int i = 0; i < arr.length(); i++) {
                DraftRankings d = new DraftRankings(sport, "PPR", arr.getJSONObject(i));
                ecrRankingsPPR.put(d.getPositionFilter(), d);
                loaded++;
            }
        }
        if (data.has("experts_ppr")) {
            JSONArray arr = data.getJSONArray("experts_ppr");
            for (int i = 0; i < arr.length(); i++) {
                DraftRankings d = new DraftRankings(sport, "PPR", arr.getJSONObject(i));
                expertsRankingsPPR.add(d);
                loaded++;
            }
        }

        if (data.has("adp_ppr")) {
            JSONArray arr = data.getJSONArray("adp_ppr");
            for (int i = 0; i < arr.length(); i++) {
                DraftRankings d = new DraftRankings(sport, "PPR", arr.getJSONObject(i));
                if (d.getTitle().toLowerCase().contains("composite")) {
                    adpRankingsPPR = d;
                    loaded++;
                }
            }
        }

        if (data.has("ecr_half")) {
            JSONArray arr = data.getJSONArray("ecr_half");
            for (int i = 0; i < arr.length(); i++) {
                DraftRankings d = new DraftRankings(sport, "HALF", arr.getJSONObject(i));
                ecrRankingsHALF.put(d.getPositionFilter(), d);
                loaded++;
            }
        }

        if (data.has("adp_half")) {
            JSONArray arr = data.getJSONArray("adp_half");
            for (int i = 0; i < arr.length(); i++) {
                DraftRankings d = new DraftRankings(sport, "HALF", arr.getJSONObject(i));
                if (d.getTitle().toLowerCase().contains("composite")) {
                    adpRankingsHALF = d;
                    loaded++;
                }
            }
        }

        if (data.has("adp_hindsight")) {
            JSONArray arr = data.getJSONArray("adp_hindsight");
            for (int i = 0; i < arr.length(); i++) {
                // Every entry overwrites the static field, so only the last survives.
                DraftRankings d = new DraftRankings(sport, "HALF", arr.getJSONObject(i));
                adpHindsightHALF = d;
            }
        }
        // team hindsight here
        if (data.has("teams_hindsight")) {
            JSONObject jObject = data.getJSONObject("teams_hindsight");
            Iterator<String> keys_team = jObject.keys();

            while (keys_team.hasNext()) {
                String key_team = keys_team.next();
                String value = jObject.get(key_team).toString();
                // Keys must parse as longs; a non-numeric key throws NumberFormatException, which
                // ends the read and is caught by the callers' catch of Exception.
                team_hindsight.put(Long.parseLong(key_team), value);


            }
        }


        if (data.has("experts_idp")) {
            JSONArray arr = data.getJSONArray("experts_idp");
            for (int i = 0; i < arr.length(); i++) {
                DraftRankings d = new DraftRankings(sport, "IDP", arr.getJSONObject(i));
                expertsRankingsIDP.add(d);
                loaded++;
            }
        }

        return loaded;
    }

    /**
     * Merges network data into the current collections without clearing them first. ECR entries
     * replace those with the same position filter, expert lists are appended and ADP is replaced.
     * Unlike readRankingsJSON it reads "experts" and "experts_half", but not "ecr_dyn" or
     * "experts_idp". The first exception silently stops processing, keeping whatever was merged
     * before it.
     */
    public void refreshECR(JSONObject data) {
        try {
            if (data.has("ecr")) {
                JSONArray arr = data.getJSONArray("ecr");
                for (int i = 0; i < arr.length(); i++) {
                    DraftRankings d = new DraftRankings(sport, "STD", arr.getJSONObject(i));
                    ecrRankingsSTD.put(d.getPositionFilter(), d);
                }
            }
            if (data.has("experts")) {
                JSONArray arr = data.getJSONArray("experts");
                for (int i = 0; i < arr.length(); i++) {
                    DraftRankings d = new DraftRankings(sport, "STD", arr.getJSONObject(i));
                    // Appended rather than replaced, so refreshing with the same data twice lists
                    // each expert twice.
                    expertsRankingsSTD.add(d);
                }
            }
            if (data.has("adp")) {
                JSONArray arr = data.getJSONArray("adp");
                for (int i = 0; i < arr.length(); i++) {
                    DraftRankings d = new DraftRankings(sport, "STD", arr.getJSONObject(i));
                    if (d.getTitle().toLowerCase().contains("composite"))
                        adpRankingsSTD = d;
                }
            }
            //PPR Lines here
            if (data.has("ecr_ppr")) {
                JSONArray arr = data.getJSONArray("ecr_ppr");
                for (int i = 0; i < arr.length(); i++) {
                    DraftRankings d = new DraftRankings(sport, "PPR", arr.getJSONObject(i));
                    ecrRankingsPPR.put(d.getPositionFilter(), d);
                }
            }
            if (data.has("experts_ppr")) {
                JSONArray arr = data.getJSONArray("experts_ppr");
                for (int i = 0; i < arr.length(); i++) {
                    DraftRankings d = new DraftRankings(sport, "PPR", arr.getJSONObject(i));
                    expertsRankingsPPR.add(d);
                }
            }
            if (data.has("adp_ppr")) {
                JSONArray arr = data.getJSONArray("adp_ppr");
                for (int i = 0; i < arr.length(); i++) {
                    DraftRankings d = new DraftRankings(sport, "PPR", arr.getJSONObject(i));
                    if (d.getTitle().toLowerCase().contains("composite"))
                        adpRankingsPPR = d;
                }
            }

            //HALF lines here
            if (data.has("ecr_half")) {
                JSONArray arr = data.getJSONArray("ecr_half");
                for (int i = 0; i < arr.length(); i++) {
                    DraftRankings d = new DraftRankings(sport, "HALF", arr.getJSONObject(i));
                    ecrRankingsHALF.put(d.getPositionFilter(), d);
                }
            }
            if (data.has("experts_half")) {
                JSONArray arr = data.getJSONArray("experts_half");
                for (int i = 0; i < arr.length(); i++) {
                    DraftRankings d = new DraftRankings(sport, "HALF", arr.getJSONObject(i));
                    expertsRankingsHALF.add(d);
                }
            }
            if (data.has("adp_half")) {
                JSONArray arr = data.getJSONArray("adp_half");
                for (int i = 0; i < arr.length(); i++) {
                    DraftRankings d = new DraftRankings(sport, "HALF", arr.getJSONObject(i));
                    if (d.getTitle().toLowerCase().contains("composite"))
                        adpRankingsHALF = d;
                }
            }
            //HALF hindsight lines here
            if (data.has("adp_hindsight")) {
                JSONArray arr = data.getJSONArray("adp_hindsight");
                for (int i = 0; i < arr.length(); i++) {
                    DraftRankings d = new DraftRankings(sport, "HALF", arr.getJSONObject(i));
                    adpHindsightHALF = d;
                }
            }
            if (data.has("teams_hindsight")) {
                JSONObject jObject = data.getJSONObject("teams_hindsight");
                Iterator<String> keys_team = jObject.keys();

                while (keys_team.hasNext()) {
                    String key_team = keys_team.next();
                    String value = jObject.get(key_team).toString();
                    team_hindsight.put(Long.parseLong(key_team), value);


                }
            }
        } catch (Exception ex) {
        }
    }


    //----------------------------------------------------------------------------------------

    public String getPositions(boolean overall) {
        // For example, nfl with overall true gives "Overall,QB,RB,WR,TE,K,DST". An unknown sport
        // gives "" or "Overall," with a trailing comma.
        String positions = "";
        if (overall)
            positions += "Overall,";

        if ("nfl".equals(sport))
            positions += "QB,RB,WR,TE,K,DST";
        else if ("nba".equals(sport))
            positions += "PG,SG,SF,PF,C,G,F";
        else if ("mlb".equals(sport))
            positions += "C,1B,2B,SS,3B,IF,DH,OF,SP,RP";
        return positions;
    }
    //----------------------------------------------------------------------------------------

    public void resetLeagues() {
        // Dropping the transformed rankings and football calculators along with the leagues means
        // they get rebuilt on next use.
        allLeagues = new ArrayList<>();
        nonAuctionLeagues = new ArrayList<>();
        userKey = "";

        transformedRankings = new HashMap<>();
        footballCalculators = new HashMap<>();

    }

    /**
     * Reads "<sport>_leagues.json" after a reset and returns how many leagues were added. An empty
     * file returns 0. A missing file or a missing "leagues" key is logged, also giving 0.
     */
    public int loadLeagues(ContextWrapper wrapper) {
        resetLeagues();

        String fileName = sport + "_leagues.json";
        long start = System.currentTimeMillis();
        int loaded = 0;
        try {
            File file = new File(wrapper.getFilesDir(), fileName);

            BufferedReader reader = new BufferedReader(new FileReader(file));

            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();

            String str = builder.toString();
            if (str.isEmpty())
                return loaded;
            JSONObject data = new JSONObject(str);
            JSONArray arr = data.getJSONArray("leagues");
            for (int i = 0; i < arr.length(); i++) {
                ScheduledDraft draft = new ScheduledDraft(sport, arr.getJSONObject(i));
                allLeagues.add(draft);
                // Drafts of type 3 are left out of nonAuctionLeagues.
                if (draft.getDraftType() != 3) {
                    nonAuctionLeagues.add(draft);
                }
                loaded++;
            }

            if (data.has("userKey")) {
                userKey = data.getString("userKey");
            }
            log.info("created " + loaded + " " + sport + " leagues in " + (System.currentTimeMillis() - start) + "ms");
            // If parsing fails partway, the leagues added before the failure stay in both lists
            // and the catch below returns their count.
            return loaded;

        } catch (Exception e) {
            log.severe(e.toString());
        }
        return loaded;

    }

    /**
     * Appends without resetting, so leagues already loaded are duplicated unless resetLeagues ran
     * first. Errors are swallowed, leaving whatever was added before them.
     */
    public void loadLeagues(JSONObject data) {
        try {
            JSONArray arr = data.getJSONArray("leagues");
            for (int i = 0; i < arr.length(); i++) {
                ScheduledDraft draft = new ScheduledDraft(sport, arr.getJSONObject(i));
                allLeagues.add(draft);
                if (draft.getDraftType() != 3) {
                    nonAuctionLeagues.add(draft);
                }
            }

            if (data.has("userKey")) {
                userKey = data.getString("userKey");
            }

        } catch (Exception e) {
        }
    }

    /**
     * Swaps the first league with a matching key in place, keeping its position. Does nothing when
     * no key matches. nonAuctionLeagues still holds the old object.
     */
    public void replaceLeague(String key, ScheduledDraft sDraft) {
        for (int i = 0; i < allLeagues.size(); i++) {
            if (allLeagues.get(i).getKey().equals(key)) {
                allLeagues.remove(i);
                allLeagues.add(i, sDraft);
                break;
            }
        }
    }

    /**
     * Returns a fresh empty list without loading when getUsername gives an empty string. Otherwise
     * it loads on demand and returns the cache's own list; a file with no leagues is read again on
     * every call.
     */
    public List<ScheduledDraft> getLeagues(ContextWrapper wrapper, boolean includeAuction) {
        if (LogInService.getUsername(wrapper).isEmpty())
            return new ArrayList<>();
        if (allLeagues == null || allLeagues.isEmpty())
            loadLeagues(wrapper);
        return (includeAuction) ? allLeagues : nonAuctionLeagues;
    }
    /**
     * This overload never loads from disk; it only returns what is already cached.
     */
    public List<ScheduledDraft> getLeagues(Context context, boolean includeAuction) {
        if (LogInService.getUsername(context).isEmpty())
            return new ArrayList<>();
        return (includeAuction) ? allLeagues : nonAuctionLeagues;
    }
    //----------------------------------------------------------------------------------------

    public void resetCheatSheets() {
        cheatSheets = new ArrayList<>();
    }

    public int loadCheatSheets(ContextWrapper wrapper) {
        // Read into a list of its own and kept once read, so a reader never gets a list still
        // filling (getCheatSheets would load the file again into the same list).
        List<CheatSheet> read = new ArrayList<>();

        String fileName = sport + "_cheatsheets.json";
        long start = System.currentTimeMillis();
        int loaded = 0;
        try {
            File file = new File(wrapper.getFilesDir(), fileName);

            BufferedReader reader = new BufferedReader(new FileReader(file));

            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();

            String str = builder.toString();
            // Returning here still runs the finally block, so an empty file replaces the cached
            // sheets with an empty list.
            if (str.isEmpty())
                return loaded;
            JSONObject data = new JSONObject(str);
            JSONArray arr = data.getJSONArray("cheatSheets");
            // Logs the raw cheat sheet array at error level on every load.
            Log.e("cheatsheetLoad", arr.toString());
            loaded = 0;
            for (int i = 0; i < arr.length(); i++) {
                CheatSheet cheatSheet = new CheatSheet(sport, arr.getJSONObject(i));
                read.add(cheatSheet);
                loaded++;
            }
            log.info("created " + loaded + " " + sport + " cheat sheets in " + (System.currentTimeMillis() - start) + "ms");
            return loaded;

        } catch (Exception e) {
            log.severe(e.toString());
        } finally {
            cheatSheets = read;
        }
        return loaded;
    }

    /**
     * Reads tag strings from the same cheat sheets file and hands them to PlayerTags with kind 1
     * for targets, 2 for sleepers and 3 for avoids. A missing kind is passed as "". The result is
     * the sum of the setTags return values.
     */
    public int loadPlayerTags(ContextWrapper wrapper) {
        String fileName = sport + "_cheatsheets.json";
        long start = System.currentTimeMillis();
        int loaded = 0;
        try {
            File file = new File(wrapper.getFilesDir(), fileName);

            BufferedReader reader = new BufferedReader(new FileReader(file));

            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();

            String str = builder.toString();
            if (str.isEmpty())
                return loaded;
            JSONObject data = new JSONObject(str);
            if (data.has("targets") || data.has("avoids") || data.has("sleepers")) {
                loaded += PlayerTags.setTags(wrapper, data.has("targets") ? data.getString("targets") : "", 1);
                loaded += PlayerTags.setTags(wrapper, data.has("sleepers") ? data.getString("sleepers") : "", 2);
                loaded += PlayerTags.setTags(wrapper, data.has("avoids") ? data.getString("avoids") : "", 3);
            }
            log.info("created " + loaded + " " + sport + " player tags in " + (System.currentTimeMillis() - start) + "ms");

        } catch (Exception e) {
            log.severe(e.toString());
        }
        return loaded;
    }

    /**
     * Like getLeagues: empty when the username is empty, otherwise loaded on demand and returned
     * as the cache's own list.
     */
    public List<CheatSheet> getCheatSheets(ContextWrapper wrapper) {
        if (LogInService.getUsername(wrapper).isEmpty())
            return new ArrayList<>();
        if (cheatSheets == null || cheatSheets.isEmpty())
            loadCheatSheets(wrapper);
        return cheatSheets;
    }


    //----------------------------------------------------------------------------------------

    public String getUserKey() {
        return userKey;
    }

    /**
     * Searches STD experts, PPR experts, STD ECR, PPR ECR, then transformed rankings, and returns
     * the first whose key equals rankingsKey. HALF and IDP rankings are not searched, and a key
     * not found anywhere gives null.
     */
    public DraftRankings getRankings(String rankingsKey, ContextWrapper wrapper) {
        if (rankingsKey == null)
            return null;

        // check experts
        List<DraftRankings> experts = getExpertsRankings(wrapper, 1);
        for (DraftRankings e : experts) {
            if (rankingsKey.equals(e.getKey()))
                return e;
        }
        experts = getExpertsRankings(wrapper, 2);
        for (DraftRankings e : experts) {
            if (rankingsKey.equals(e.getKey()))
                return e;
        }

        // check ecr
        for (DraftRankings r : ecrRankingsSTD.values()) {
            if (rankingsKey.equals(r.getKey()))
                return r;
        }
        for (DraftRankings r : ecrRankingsPPR.values()) {
            if (rankingsKey.equals(r.getKey()))
                return r;
        }

        // otherwise it is a transformed ranking
        return getTransformedRankings(rankingsKey);
    }

    /**
     * Returns a 1-based ADP rank from the shared ADP for "PPR", "HALF" or anything else as STD
     * (case-sensitive), or -1 when that ADP is null or lacks the player. For example, with IDs
     * [12, 7, 30], player 7 gives 2.
     */
    public static int getPlayerADP(Long fpId, String scoring) {
        DraftRankings adpRankings = null;
        if (scoring.equals("PPR")) {
            adpRankings = adpRankingsPPR;
        } else if (scoring.equals("HALF")) {
            adpRankings = adpRankingsHALF;
        } else {
            adpRankings = adpRankingsSTD;
        }
        return (adpRankings != null && adpRankings.getPlayerIDs().contains(fpId)) ?
                adpRankings.getPlayerIDs().indexOf(fpId) + 1 : -1;
    }


    /**
     * Instance form of the string overload; it reads the same static ADP fields and gives the same
     * result.
     */
    public int getPlayerADPKotlin(Long fpId, String scoring) {
        DraftRankings adpRankings = null;
        if (scoring.equals("PPR")) {
            adpRankings = adpRankingsPPR;
        } else if (scoring.equals("HALF")) {
            adpRankings = adpRankingsHALF;
        } else {
            adpRankings = adpRankingsSTD;
        }
        return (adpRankings != null && adpRankings.getPlayerIDs().contains(fpId)) ?
                adpRankings.getPlayerIDs().indexOf(fpId) + 1 : -1;
    }
    /**
     * Same lookup selected by integer code: 2 is PPR, 5 is HALF, anything else STD.
     */
    public static int getPlayerADP(Long fpId, int scoring) {
        DraftRankings adpRankings = null;
        if (scoring == 2) {
            adpRankings = adpRankingsPPR;
        } else if (scoring == 5) {
            adpRankings = adpRankingsHALF;
        } else {
            adpRankings = adpRankingsSTD;
        }
        return (adpRankings != null && adpRankings.getPlayerIDs().contains(fpId)) ?
                adpRankings.getPlayerIDs().indexOf(fpId) + 1 : -1;
    }
    /**
     * Returns -1 for any arguments.
     */
    public static int getPlayerADP(boolean overall, String scoring, FantasyPlayer player, ScheduledDraft sDraft) {
        return -1;
    }

    /**
     * Only NFL uses the given scoring code; other sports always look up the STD ADP (code 0).
     */
    public int getPlayerADPKotlin(Long fpId, int scoring) {
        if (ConfigUtils.isNFL()) {
            return SportCache.getPlayerADP(fpId, scoring);
        }
        return SportCache.getPlayerADP(fpId, 0);
    }


    /**
     * The last-check timestamp taken at the most recent loadPlayers call; 0 before any load.
     */
    public long getPlayersCreated() {
        return playersCreated;
    }

    /**
     * Looks up the player's fpId under the draft's integer scoring code.
     */
    public static int getPlayerADP(FantasyPlayer player, ScheduledDraft sDraft) {
        return SportCache.getPlayerADP(player.getFpId(), sDraft.getScoring());
    }

    //------------------------------------------------------------------------------------------------

    public FootballAuctionValueCalculator getFootballCalculator(String sport, CustomScoringSettings data, ContextWrapper context) {
        String key = sport;
        if (data != null) {
            key = sport + data.getKey();
        }

        if (footballCalculators.containsKey(key))
            return footballCalculators.get(key);

        FootballAuctionValueCalculator calc = new FootballAuctionValueCalculator(sport, context);
        if (data != null) {
            // Counts slots in the comma-separated positions. For example, "QB,RB,RB,WR,BN" gives
            // QB 1, RB 2, WR 1 and BN 1.
            Map<String, Integer> positions = new HashMap<>();
            String[] posArray = data.getPositions().split(",");
            for (String pos : posArray) {
                if (positions.containsKey(pos))
                    positions.put(pos, positions.get(pos) + 1);
                else
                    positions.put(pos, 1);
            }

            String[] possiblePositions = new String[]{};
            if (this.sport.equals("nfl")) {
                possiblePositions = new String[]{"QB", "RB", "WR", "TE", "WR/RB", "WR/RB/TE", "WR/TE", "RB/TE", "QB/WR/RB/TE", "DST", "K", "BN"};
            } else {
                possiblePositions = new String[]{"C", "1B", "2B", "SS", "3B", "OF", "SP", "RP", "BN", "Util", "P", "CI", "MI", "IF", "LF", "CF", "RF"};
            }
            // Every listed position is given a count, with 0 when absent, so slots not named in
            // the settings are cleared. Names outside the list are ignored.
            for (String position : possiblePositions) {
                if (data != null) {
                    if (positions.containsKey(position))
                        calc.setPositionCount(position, positions.get(position));
                    else
                        calc.setPositionCount(position, 0);
                }
            }

            calc.setCustomFootballLeague(data);
        }
        // Processing happens before the calculator is cached, so callers always get a processed
        // calculator.
        calc.process();

        footballCalculators.put(key, calc);

        return calc;
    }

    /**
     * Cached calculators keyed by league shape and scoring; unlike footballCalculators, no method
     * here empties this map.
     */
    private Map<String, AuctionValueCalculator> calculatorMap = new HashMap<>();
    /**
     * The key encodes team, expert and bench counts and posType, then either every non-zero point
     * value or the scoring string. For example, 12 teams, 5 experts, 6 bench, "std" and scoring
     * "PPR" gives "AVC_T12_E5_U6_std_PPR". Synchronized so that concurrent callers don't both
     * build and process the same calculator.
     */
    public synchronized AuctionValueCalculator getCalculator(int teamCount, int expertCount, int bNCount, String posType, String scoring, CustomScoringSettings data, ContextWrapper context) {
        String key = "AVC_T" + teamCount + "_E" + expertCount + "_U" + bNCount + "_" + posType;
        // In points leagues the scoring argument is not part of the key; settings differing only
        // in zero-valued points share a calculator.
        if (data != null && data.isPoints()) {
            for (int i = 0; i < ZeileProjections.SHORT_NAMES.length; i++) {
                if (data.getPoints(i) != 0) {
                    key += "_" + ZeileProjections.SHORT_NAMES[i] + data.getPoints(i);
                }
            }
        } else {
            key += "_" + scoring;
        }
        if (calculatorMap.containsKey(key) && calculatorMap.get(key) != null) {
            return calculatorMap.get(key);
        }

        AuctionValueCalculator calc = new AuctionValueCalculator(teamCount, expertCount, bNCount, posType, scoring, context);
        // Called even when data is null or not a points league.
        calc.setPointsLeague(data);
        calc.process();

        calculatorMap.put(key, calc);
        return calc;
    }

    public boolean hasLoadedCustomScoring() {
        return hasLoadedCustomScoring;
    }

    public boolean hasNoLeagues(ContextWrapper wrapper, boolean isTiers){
        // True only for a user with a non-empty username and an empty league list; each getLeagues
        // call may read the leagues file.
        return !LogInService.getUsername(wrapper).isEmpty() && getLeagues(wrapper, isTiers) != null && getLeagues(wrapper, isTiers).size() <= 0;
    }

    /**
     * Both getters return the same shared HALF hindsight ADP, or null when none has been read.
     */
    public DraftRankings getAdpHindsight() {
        return adpHindsightHALF;
    }
    public DraftRankings getADPHindsightRanking() {
        return adpHindsightHALF;
    }

    /**
     * Returns the stored team string for the user id, or "" when there is none.
     */
    public String findHindsightTeam(long user_id) {
        String hindsightTeam = "";
        if (team_hindsight.containsKey(user_id)) {
            hindsightTeam = team_hindsight.get(user_id);
            return hindsightTeam;
        } else {
            return hindsightTeam;
        }
    }

}
