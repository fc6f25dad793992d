/*
 * Rebuilds the local Realm player store from the network. Each handled intent deletes all Player,
 * NFLStats, HitterStats and PitcherStats rows, then downloads the player list for the configured
 * sport. Every later step is started from the success callback of the step before, so the
 * downloads run one after another and a failed download ends the chain. For football the stat
 * chain runs LAST_YEAR and then CURRENT_YEAR. For baseball it loads pitcher stat blocks and then
 * hitter stat blocks. Each callback opens and closes its own Realm instance and links parsed stat
 * objects to the Player found by id.
 */
package com.evdenor.android.util;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.RealmObjects.HitterStats;
import com.evdenor.android.util.RealmObjects.NFLStats;
import com.evdenor.android.util.RealmObjects.PitcherStats;
import com.evdenor.android.util.RealmObjects.Player;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As an IntentService, onHandleIntent runs on the service's worker thread and handles one intent
 * at a time.
 */
public class LoadDataScratchService extends IntentService {
    private static final Logger log = Logger.getLogger();

    /**
     * The name passed to super is the name given to the IntentService worker thread.
     */
    public LoadDataScratchService() {
        super("LoadDataScratchService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // A null intent does nothing. Otherwise the whole store is wiped before any download
        // starts, so the tables stay empty until the player callback writes new rows.
        if (intent != null) {
            // One instance serves all four deletions and is closed before the download; every
            // callback below opens its own.
            final Realm realm = Realm.getDefaultInstance();
            // The result set is built outside the transaction and captured by the anonymous
            // Transaction, which is why it is declared final.
            final RealmResults<Player> results = realm.where(Player.class).findAll();
            // Each table is cleared in its own transaction, so if one deletion throws, the earlier
            // ones stay committed and the later ones never run.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    results.deleteAllFromRealm();
                }
            });


            final RealmResults<NFLStats> resultsNFL = realm.where(NFLStats.class).findAll();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    resultsNFL.deleteAllFromRealm();
                }
            });

            final RealmResults<HitterStats> resultsMLBHitter = realm.where(HitterStats.class).findAll();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    resultsMLBHitter.deleteAllFromRealm();
                }
            });


            final RealmResults<PitcherStats> resultsMLBPitcher = realm.where(PitcherStats.class).findAll();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    resultsMLBPitcher.deleteAllFromRealm();
                }
            });
            realm.close();

            // Only isMLB decides the sport string, so any non-MLB configuration loads "nfl". The
            // step after the player list checks isNFL and isMLB separately.
            getPlayerData(ConfigUtils.isMLB() ? "mlb" : "nfl");


        }
    }

    /**
     * Downloads the full player list for sport, upserts it into Realm, records the load time and
     * then starts the stat chain. Example: sport "nfl" requests api/v1/players.php?sport=NFL and
     * stores the time under nfl_last_check.
     */
    public void getPlayerData(final String sport) {
        final List<String> ClassFields = new ArrayList<String>();
        Field[] fields = Player.class.getFields();


        for (Field field : fields) {
            ClassFields.add(field.getName());
        }


        FPNetwork networkCall = new FPNetwork(FPNetwork.PartnersServer, "api/v1/players.php?sport=" + sport.toUpperCase(),
                new FPNetwork.NetworkCallbackInterface() {
                    @Override
                    public void onDownloadFinished(JSONObject response) {


                        // Realm instances are confined to the thread that opened them, so the
                        // callback opens its own instance instead of reusing one.
                        final Realm thread_realm = Realm.getDefaultInstance();
                        try {
                            // Read before the transaction, so a missing or non-array "players"
                            // value throws JSONException before any write starts.
                            final JSONArray players = response.getJSONArray("players");
                            thread_realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {

                                    try {

                                        // createOrUpdateAllFromJson inserts each JSON object as a
                                        // Player and overwrites a stored row with the same primary
                                        // key. It runs on thread_realm, the same instance that
                                        // executes the transaction.
                                        thread_realm.createOrUpdateAllFromJson(Player.class, players);


                                    } finally {
                                        // Logged in finally, so the message appears even when the
                                        // insert throws. The exception still leaves execute, and
                                        // executeTransaction cancels the write and rethrows.
                                        Log.e("realm", "complete");
                                    }
                                }


                            });
                        } catch (JSONException e) {
                            // A missing "players" array is logged and ends the load; no check time
                            // is written and the stat chain does not start.
                            log.severe(e.toString());
                            thread_realm.close();
                            return;
                        }
                        thread_realm.close();

                        // Reached only after a successful insert. The current time in epoch
                        // milliseconds goes under the sport-specific key, and commit writes it
                        // synchronously before the chain continues.
                        SharedPreferences mPrefs = getSharedPreferences("MyPreferences", 0);
                        Date d = new Date();
                        SharedPreferences.Editor prefsEditor = mPrefs.edit();
                        prefsEditor.putLong(sport + "_last_check", d.getTime());
                        prefsEditor.commit();

                        // The chain is picked from ConfigUtils again rather than from sport. NFL
                        // starts at LAST_YEAR. MLB starts pitcher stats with the literal year
                        // string, which takes the range branch in getPitcherStats when it equals
                        // neither CURRENT_YEAR nor LAST_YEAR.
                        if (ConfigUtils.isNFL()) {
                            getStatsNFL(ConfigUtils.LAST_YEAR, "nfl");
                        } else if (ConfigUtils.isMLB()) {
                            getPitcherStats("151617");
                        }


                    }


                    // A failed player download does nothing, so no check time is written and no
                    // stats are loaded.
                    @Override
                    public void onDownloadFailed(String result) {


                    }


                }, LoadDataScratchService.this);
        networkCall.download();
    }

    /**
     * Loads one block of pitcher stats into existing Player rows, then starts the next block. A
     * year equal to CURRENT_YEAR fills pitcherProjections, LAST_YEAR fills pitcherStats, and any
     * other year fills pitcherStatsLastThree. Started from a year matching neither, the order is
     * that year, LAST_YEAR, CURRENT_YEAR, then getHitterStats with the same literal.
     */
    public void getPitcherStats(final String year) {

        final List<String> ClassFields = new ArrayList<String>();
        // The public field names of PitcherStats act as a whitelist: a JSON value is written only
        // when its mapped key names one of them.
        Field[] fields = PitcherStats.class.getFields();


        for (Field field : fields) {
            ClassFields.add(field.getName());
        }

        // Maps short JSON keys to PitcherStats field names; a key missing from the map is used
        // unchanged. getHitterStats builds the same map.
        final HashMap<String, String> fieldlabels = new HashMap<String, String>();

        fieldlabels.put("ave", "battingAverage");
        fieldlabels.put("1b", "singles");
        fieldlabels.put("2b", "doubles");
        fieldlabels.put("3b", "triples");
        fieldlabels.put("so", "strikeouts");
        fieldlabels.put("cs", "caughtStealing");
        fieldlabels.put("ab", "atBats");
        fieldlabels.put("hrs", "hr");
        fieldlabels.put("bs", "blownSaves");
        fieldlabels.put("ip", "inningsPitched");
        fieldlabels.put("sv", "saves");
        fieldlabels.put("h", "hitsAllowed");
        fieldlabels.put("bbi", "walksAllowed");
        fieldlabels.put("w", "wins");
        fieldlabels.put("l", "losses");
        fieldlabels.put("er", "earnedRuns");
        fieldlabels.put("wp", "walksPlusHits");


        String url = "";
        // CURRENT_YEAR asks for projections and LAST_YEAR for that year's stats. Any other year
        // asks for stats over the three years ending at LAST_YEAR. Example: LAST_YEAR "20" gives
        // range=18:19:20.
        if (year.equals(ConfigUtils.CURRENT_YEAR)) {
            url = "v2/json/mlb/" + year + "/projections?position=P";

        } else if (year.equals(ConfigUtils.LAST_YEAR)) {
            url = "v2/json/mlb/" + year + "/stats?position=P";
        } else {
            // Parsed only in this branch; a non-numeric LAST_YEAR throws NumberFormatException
            // here before any download starts.
            int last_year = Integer.parseInt(ConfigUtils.LAST_YEAR);
            url = "v2/json/mlb/" + year + "/stats?position=P&range=" + (last_year - 2) + ":" + (last_year - 1) + ":" + (last_year);

        }
        FPNetwork networkCall = new FPNetwork(FPNetwork.APIServer, url,
                new FPNetwork.NetworkCallbackInterface() {
                    @Override
                    public void onDownloadFinished(JSONObject response) {
                        String playerResponse_str;

                        // One manual transaction covers the whole response. It is committed after
                        // either JSONException path, so entries processed before a per-entry error
                        // keep their updates.
                        final Realm thread_realm = Realm.getDefaultInstance();
                        thread_realm.beginTransaction();
                        try {
                            JSONArray players;
                            String player_id = "player_id";
                            // Projection responses have a different shape: the array is under
                            // "player" and each entry's id is under "fpid". Stats responses use
                            // "players" and "player_id".
                            if (year.equals(ConfigUtils.CURRENT_YEAR)) {

                                players = response.getJSONArray("player");
                                player_id = "fpid";
                            } else {
                                players = response.getJSONArray("players");

                            }

                            for (int i = 0; i < players.length(); i++) {
                                JSONObject player_ = players.getJSONObject(i);
                                // A JSONException for one entry, such as a missing or non-numeric
                                // id, is logged and skips only that entry.
                                try {

                                    // Entries whose id matches no stored Player are ignored, so
                                    // stat loads never create players.
                                    Player foundPlayer = getPlayer(player_.getInt(player_id), thread_realm);
                                    if (foundPlayer != null) {
                                        PitcherStats stats;

                                        // Reuses the stat object already linked to this year's
                                        // slot, so keys absent from the response keep their
                                        // earlier values. Otherwise a new, unlinked PitcherStats
                                        // is created inside the open transaction.
                                        if (year.equals(ConfigUtils.CURRENT_YEAR)) {
                                            if (foundPlayer.pitcherProjections != null) {
                                                stats = foundPlayer.pitcherProjections;
                                            } else {
                                                stats = thread_realm.createObject(PitcherStats.class);

                                            }
                                        } else if (year.equals(ConfigUtils.LAST_YEAR)) {
                                            if (foundPlayer.pitcherStats != null) {
                                                stats = foundPlayer.pitcherStats;
                                            } else {
                                                stats = thread_realm.createObject(PitcherStats.class);

                                            }
                                        } else {
                                            if (foundPlayer.pitcherStatsLastThree != null) {
                                                stats = foundPlayer.pitcherStatsLastThree;
                                            } else {
                                                stats = thread_realm.createObject(PitcherStats.class);

                                            }
                                        }


                                        // Example: key "so" maps to strikeouts and is written only
                                        // if PitcherStats has a public strikeouts field. An
                                        // unmapped key is kept as-is and skipped unless a field
                                        // with that exact name exists.
                                        Iterator<String> keys = player_.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            String field_key = key;
                                            if (fieldlabels.containsKey(key)) {
                                                field_key = fieldlabels.get(key);
                                            }
                                            if (ClassFields.contains(field_key)) {

                                                // Numbers may arrive as JSON strings. A non-empty
                                                // string is parsed with Double.parseDouble, an empty
                                                // string leaves the field unchanged, and an
                                                // unparsable one is dropped by the
                                                // NumberFormatException catch. A JSON null is not a
                                                // String, so getDouble throws and that key is
                                                // skipped as well.
                                                boolean isString = player_.get(key) instanceof String;
                                                try {
                                                    if (isString) {
                                                        playerResponse_str = player_.getString(key);
                                                        if (!playerResponse_str.isEmpty()) {
                                                            double val = Double.parseDouble(playerResponse_str);
                                                            // updateDouble receives the mapped field name, not
                                                            // the raw JSON key.
                                                            stats.updateDouble(field_key, val);

                                                        }
                                                    } else {
                                                        stats.updateDouble(field_key, player_.getDouble(key));

                                                    }
                                                } catch (JSONException e) {
                                                } catch (NumberFormatException e) {
                                                }
                                            }
                                        }

                                        // Linking back is what attaches a newly created
                                        // PitcherStats to the player. The year tests here must
                                        // stay in step with the slot choice above.
                                        if (year.equals(ConfigUtils.CURRENT_YEAR)) {
                                            foundPlayer.pitcherProjections = stats;
                                        } else if (year.equals(ConfigUtils.LAST_YEAR)) {
                                            foundPlayer.pitcherStats = stats;
                                        } else {
                                            foundPlayer.pitcherStatsLastThree = stats;
                                        }
                                    }
                                } catch (JSONException e) {
                                    Log.e("EX", e.getLocalizedMessage());
                                }


                            }


                        } catch (JSONException e) {
                            // A missing array is only logged; the empty transaction is still
                            // committed and the chain still moves on.
                            Log.e("EX1", e.getLocalizedMessage());

                        }
                        thread_realm.commitTransaction();
                        thread_realm.close();
                        // The next step follows from year: the range block leads to LAST_YEAR,
                        // LAST_YEAR leads to CURRENT_YEAR, and CURRENT_YEAR starts the hitter
                        // chain with the same literal year string. Nothing follows unless isMLB is
                        // true.
                        if (ConfigUtils.isMLB()) {
                            if (year.equals(ConfigUtils.CURRENT_YEAR)) {
                                getHitterStats("151617");
                            } else if (year.equals(ConfigUtils.LAST_YEAR)) {
                                getPitcherStats(ConfigUtils.CURRENT_YEAR);
                            } else {
                                getPitcherStats(ConfigUtils.LAST_YEAR);
                            }

                        }


                    }


                    // A failed download ends the chain here, and no later pitcher or hitter block
                    // runs.
                    @Override
                    public void onDownloadFailed(String result) {

                    }


                }, LoadDataScratchService.this);
        networkCall.download();
    }

    /**
     * Same flow as getPitcherStats, but for HitterStats with position=H, filling
     * hitterProjections, hitterStats or hitterStatsLastThree. The CURRENT_YEAR block is the last
     * step of the baseball chain.
     */
    public void getHitterStats(final String year) {

        final List<String> ClassFields = new ArrayList<String>();
        // Here the whitelist is the public fields of HitterStats, so a mapped label takes effect
        // only where HitterStats declares the target field.
        Field[] fields = HitterStats.class.getFields();


        for (Field field : fields) {
            ClassFields.add(field.getName());
        }

        final HashMap<String, String> fieldlabels = new HashMap<String, String>();

        fieldlabels.put("ave", "battingAverage");
        fieldlabels.put("1b", "singles");
        fieldlabels.put("2b", "doubles");
        fieldlabels.put("3b", "triples");
        fieldlabels.put("so", "strikeouts");
        fieldlabels.put("cs", "caughtStealing");
        fieldlabels.put("ab", "atBats");
        fieldlabels.put("hrs", "hr");
        fieldlabels.put("bs", "blownSaves");
        fieldlabels.put("ip", "inningsPitched");
        fieldlabels.put("sv", "saves");
        fieldlabels.put("h", "hitsAllowed");
        fieldlabels.put("bbi", "walksAllowed");
        fieldlabels.put("w", "wins");
        fieldlabels.put("l", "losses");
        fieldlabels.put("er", "earnedRuns");
        fieldlabels.put("wp", "walksPlusHits");


        String url = "";
        if (year.equals(ConfigUtils.CURRENT_YEAR)) {
            url = "v2/json/mlb/" + year + "/projections?position=H";

        } else if (year.equals(ConfigUtils.LAST_YEAR)) {
            url = "v2/json/mlb/" + year + "/stats?position=H";
        } else {
            int last_year = Integer.parseInt(ConfigUtils.LAST_YEAR);
            url = "v2/json/mlb/" + year + "/stats?position=H&range=" + (last_year - 2) + ":" + (last_year - 1) + ":" + (last_year);

        }
        FPNetwork networkCall = new FPNetwork(FPNetwork.APIServer, url,
                new FPNetwork.NetworkCallbackInterface() {
                    @Override
                    public void onDownloadFinished(JSONObject response) {
                        String playerResponse_str;

                        final Realm thread_realm = Realm.getDefaultInstance();
                        // As for pitchers, there is one transaction per response, committed after
                        // either JSONException path.
                        thread_realm.beginTransaction();
                        try {
                            JSONArray players;
                            String player_id = "player_id";
                            if (year.equals(ConfigUtils.CURRENT_YEAR)) {

                                players = response.getJSONArray("player");
                                player_id = "fpid";
                            } else {
                                players = response.getJSONArray("players");

                            }

                            for (int i = 0; i < players.length(); i++) {
                                JSONObject player_ = players.getJSONObject(i);
                                try {

                                    Player foundPlayer = getPlayer(player_.getInt(player_id), thread_realm);
                                    if (foundPlayer != null) {
                                        HitterStats stats;

                                        // The slot chosen by year here must match the assignment
                                        // after the key loop, or stats would be read from one slot
                                        // and linked to another.
                                        if (year.equals(ConfigUtils.CURRENT_YEAR)) {
                                            if (foundPlayer.hitterProjections != null) {
                                                stats = foundPlayer.hitterProjections;
                                            } else {
                                                stats = thread_realm.createObject(HitterStats.class);

                                            }
                                        } else if (year.equals(ConfigUtils.LAST_YEAR)) {
                                            if (foundPlayer.hitterStats != null) {
                                                stats = foundPlayer.hitterStats;
                                            } else {
                                                stats = thread_realm.createObject(HitterStats.class);

                                            }
                                        } else {
                                            if (foundPlayer.hitterStatsLastThree != null) {
                                                stats = foundPlayer.hitterStatsLastThree;
                                            } else {
                                                stats = thread_realm.createObject(HitterStats.class);

                                            }
                                        }


                                        Iterator<String> keys = player_.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            String field_key = key;
                                            if (fieldlabels.containsKey(key)) {
                                                field_key = fieldlabels.get(key);
                                            }
                                            if (ClassFields.contains(field_key)) {

                                                boolean isString = player_.get(key) instanceof String;
                                                try {
                                                    if (isString) {
                                                        playerResponse_str = player_.getString(key);
                                                        if (!playerResponse_str.isEmpty()) {
                                                            double val = Double.parseDouble(playerResponse_str);
                                                            stats.updateDouble(field_key, val);

                                                        }
                                                    } else {
                                                        stats.updateDouble(field_key, player_.getDouble(key));

                                                    }
                                                } catch (JSONException e) {
                                                } catch (NumberFormatException e) {
                                                }
                                            }
                                        }

                                        if (year.equals(ConfigUtils.CURRENT_YEAR)) {
                                            foundPlayer.hitterProjections = stats;
                                        } else if (year.equals(ConfigUtils.LAST_YEAR)) {
                                            foundPlayer.hitterStats = stats;
                                        } else {
                                            foundPlayer.hitterStatsLastThree = stats;
                                        }
                                    }
                                } catch (JSONException e) {
                                    Log.e("EX", e.getLocalizedMessage());
                                }


                            }


                        } catch (JSONException e) {
                            Log.e("EX1", e.getLocalizedMessage());

                        }
                        thread_realm.commitTransaction();
                        thread_realm.close();
                        // Unlike the pitcher callback, this does not check isMLB. CURRENT_YEAR is
                        // the final step and only logs.
                        if (year.equals(ConfigUtils.CURRENT_YEAR)) {

                            Log.e("Done", "now");

                        } else if (year.equals(ConfigUtils.LAST_YEAR)) {
                            getHitterStats(ConfigUtils.CURRENT_YEAR);
                        } else {
                            getHitterStats(ConfigUtils.LAST_YEAR);
                        }


                    }


                    @Override
                    public void onDownloadFailed(String result) {

                    }


                }, LoadDataScratchService.this);
        networkCall.download();
    }

    /**
     * Returns the first Player whose player_id equals the argument, or null when none matches. The
     * result belongs to the caller's Realm and is usable only while that instance stays open on
     * its thread.
     */
    public static Player getPlayer(int player_id, Realm realm) {

        RealmQuery<Player> query = realm.where(Player.class).equalTo("player_id", player_id);
        Player player = query.findFirst();
        return player;
    }

    /**
     * Loads NFL stats for year from positional arrays keyed by player id. CURRENT_YEAR fills
     * nflProjections and any other year fills nflStats; a year equal to PERFECT_DRAFT_YEAR also
     * sets perfectDraftYearStats. Started with LAST_YEAR by getPlayerData, it then runs
     * CURRENT_YEAR and stops.
     */
    public void getStatsNFL(final String year, final String sport) {
        FPNetwork networkCall = new FPNetwork(FPNetwork.DraftwizardServer, "json/stats?sport=" + sport + "&year=" + year,
                new FPNetwork.NetworkCallbackInterface() {
                    @Override
                    public void onDownloadFinished(JSONObject response) {

                        // A JSONException skips the rest of the chain; the instance is closed
                        // either way.
                        final Realm thread_realm = Realm.getDefaultInstance();
                        try {
                            // The keys of players are player ids as strings, and each value is an
                            // array of numbers.
                            JSONObject players = response.getJSONObject("players");
                            Iterator<String> player_ids = players.keys();
                            // Positional labels: the value at index k of a player's array goes to
                            // field_mapping[k], so this order must match the server's array order.
                            // There are 37 labels, so values past index 36 are ignored.
                            String[] field_mapping = {
                                    "pointsSTD",
                                    "pointsPPR",
                                    "pointsHalf",

                                    "passAtt",
                                    "passComp",
                                    "passYds",
                                    "passTDs",
                                    "passInts",
                                    "rushAtt",
                                    "rushYds",
                                    "rushTDs",
                                    "recAtt",
                                    "recYds",
                                    "recTDs",
                                    "fumbles",
                                    "returnTDs",
                                    "twoPt",
                                    "fieldGoals",
                                    "extraPoints",
                                    "defSacks",
                                    "defInts",
                                    "defTDs",
                                    "defGamesPointsAllowed_0",
                                    "defGamesPointsAllowed_2_6",
                                    "defGamesPointsAllowed_7_13",
                                    "defGamesPointsAllowed_14_20",
                                    "defGamesPointsAllowed_21_27",
                                    "defGamesPointsAllowed_28_34",
                                    "defGamesPointsAllowed_35_plus",
                                    "defSafeties",
                                    "defForcedFumbles",
                                    "defFumblesRecovered",
                                    "defReturnTDs",
                                    "defSoloTackles",
                                    "defAssistTackles",
                                    "defPassesDefended",
                                    "defTacklesForLoss"
                            };
                            while (player_ids.hasNext()) {
                                String player_id = player_ids.next();//get player_id
                                // Each key must parse as an int for the lookup.
                                Player foundPlayer = getPlayer(Integer.parseInt(player_id), thread_realm);
                                if (foundPlayer != null) {
                                    JSONArray player_stats = players.getJSONArray(player_id);
                                    // Each player gets its own transaction, so each player's
                                    // writes are committed on their own.
                                    thread_realm.beginTransaction();
                                    NFLStats stats;
                                    if (year.equals(ConfigUtils.CURRENT_YEAR)) {
                                        if (foundPlayer.nflProjections != null) {
                                            stats = foundPlayer.nflProjections;
                                        } else {
                                            stats = thread_realm.createObject(NFLStats.class);

                                        }
                                    } else {
                                        if (foundPlayer.nflStats != null) {
                                            stats = foundPlayer.nflStats;
                                        } else {
                                            stats = thread_realm.createObject(NFLStats.class);

                                        }
                                    }


                                    // When the year equals PERFECT_DRAFT_YEAR, the object chosen
                                    // above is replaced by perfectDraftYearStats (or a new
                                    // object). That same object is then linked both to the year
                                    // slot and to perfectDraftYearStats.
                                    int perfect_draft_year = Integer.parseInt(year);
                                    if (perfect_draft_year == ConfigUtils.PERFECT_DRAFT_YEAR) {
                                        if (foundPlayer.perfectDraftYearStats != null) {
                                            stats = foundPlayer.perfectDraftYearStats;
                                        } else {
                                            stats = thread_realm.createObject(NFLStats.class);

                                        }
                                    }


                                    // i and j advance together, so j always equals i, and the loop
                                    // stops at the shorter of the two lengths. Example: an array
                                    // of 3 numbers fills pointsSTD, pointsPPR and pointsHalf, then
                                    // breaks at i = 3. A non-numeric entry is skipped and its
                                    // field keeps its value.
                                    for (int i = 0, j = 0; i < field_mapping.length; i++, j++) {
                                        String jsonLabel = field_mapping[i];

                                        if (j < player_stats.length()) {
                                            try {
                                                stats.updateDouble(jsonLabel, player_stats.getDouble(j));

                                            } catch (JSONException e) {
                                            }
                                        } else {
                                            break;
                                        }


                                    }

                                    if (year.equals(ConfigUtils.CURRENT_YEAR)) {
                                        foundPlayer.nflProjections = stats;
                                    } else {
                                        foundPlayer.nflStats = stats;
                                    }
                                    if (perfect_draft_year == ConfigUtils.PERFECT_DRAFT_YEAR) {
                                        foundPlayer.setPerfectDraftYearStats(stats);
                                    }
                                    thread_realm.commitTransaction();


                                }


                            }

                            // Closed before the next step, which opens its own instance in its own
                            // callback.
                            thread_realm.close();

                            // CURRENT_YEAR ends the chain with no further work. LAST_YEAR records
                            // reloadedStatsForPoints before loading CURRENT_YEAR. Any other year
                            // only broadcasts the display event.
                            if (year.equals(ConfigUtils.CURRENT_YEAR)) {

                            } else if (year.equals(ConfigUtils.LAST_YEAR)) {
                                SharedPreferences.Editor editor = getSharedPreferences("MyPreferences", 0).edit();

                                editor.putBoolean("reloadedStatsForPoints", true);
                                editor.commit();

                                getStatsNFL(ConfigUtils.CURRENT_YEAR, sport);
                            } else {

                                Intent broadcastIntent = new Intent("com.evdenor.android.util.LoadPlayersService.displayevent");
                                // setPackage limits delivery of the broadcast to receivers in this
                                // app.
                                broadcastIntent.setPackage(getPackageName());
                                sendBroadcast(broadcastIntent);

                            }

                        } catch (JSONException e) {
                            thread_realm.close();
                        }

                    }


                    @Override
                    public void onDownloadFailed(String result) {

                    }


                }, LoadDataScratchService.this);
        networkCall.download();
    }
}
