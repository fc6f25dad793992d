/*
 * Runs background sync jobs picked by the TYPE int extra. Most jobs download JSON into a private
 * file and then ask SportCache to load it, and the action named in BROADCAST_TYPE, if given, is
 * broadcast when the job returns. The PLAYERS job also upserts the Realm player table, and during
 * that import it starts a chain of delayed stat imports that write stat objects onto stored Player
 * rows: checkStats, then either getStatsNFL or getPitcherStats followed by getHitterStats. The
 * chain usually ends by reloading players and sending the players display broadcast. Two boolean
 * preferences, reloadedStatsForPoints and reloadHindsightPoints_v2, choose the year the chain
 * starts from and record its progress, and a per-sport last-check time throttles the player
 * download.
 */
package com.evdenor.android.util;

import android.app.IntentService;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evdenor.android.CheatSheetActivity;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.RealmObjects.HitterStats;
import com.evdenor.android.util.RealmObjects.NFLStats;
import com.evdenor.android.util.RealmObjects.PitcherStats;
import com.evdenor.android.util.RealmObjects.Player;

import io.realm.Realm;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As an IntentService, it handles queued intents one at a time on a worker thread, so
 * onHandleIntent may block on the downloads done through syncFile.
 */
public class SyncJsonFilesService extends IntentService {

    /**
     * The name passed to super names the worker thread.
     */
    public SyncJsonFilesService() {
        super("SyncJsonFilesService");
    }

    private static final Logger log = Logger.getLogger();
    /**
     * Millisecond marks taken from System.nanoTime, stored under short keys as the player and
     * stats chain moves forward; each run replaces the earlier values.
     */
    public HashMap<String, Long> timings = new HashMap<String, Long>();

    /**
     * Extra holding the action string of the completion broadcast sent at the end of
     * onHandleIntent.
     */
    public static final String BROADCAST_TYPE = "BROADCAST_TYPE";
    /**
     * Int extra that chooses the job. A missing extra reads as 0, which matches no job, but the
     * completion broadcast is still sent.
     */
    public static final String TYPE = "TYPE";
    public static final int PLAYERS = 1;
    public static final int LEAGUES = 2;
    public static final int CLEAN_LEAGUES = 3;
    public static final int CHEAT_SHEETS = 4;
    public static final int DELETE_CHEAT_SHEETS = 5;
    public static final int CUSTOM_SCORING = 6;
    public static final String DELETE_DRAFT_KEY = "DELETE_DRAFT_KEY";
    public static final String CHEAT_SHEET_KEY = "CHEAT_SHEET_KEY";
    public static final String OVERRIDE_TAGS = "OVERRIDE_TAGS";
    public static final String FROM_CHEAT_SHEET = "FROM_CHEAT_SHEET";
    /**
     * Read as a boolean extra on LEAGUES intents; when true the league request gets action=sync
     * appended.
     */
    public static final String SYNC_LEAGUES = "com.evdenor.android.util.SyncJsonFilesService.syncPlayers";
    public static final String RELOAD_CHEAT_SHEETS = "com.evdenor.android.util.SyncJsonFilesService.reloadCheatSheets";
    public static final String START_NEW_CHEATSHEET= "com.evdenor.android.util.SyncJsonFilesService.startNewCheatSheets";
    public static final String RELOAD_PLAYERS = "com.evdenor.android.util.SyncJsonFilesService.reloadPlayers";
    public static final String RELOAD_LEAGUES = "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues";
    /**
     * Extra on the CUSTOM_SCORING completion broadcast, carrying whether the rankings file was
     * written.
     */
    public static final String CUSTOM_SCORING_LEAGUE = "com.evdenor.android.util.SyncJsonFilesService.customScoringLeague";

    /**
     * Set when a CHEAT_SHEETS intent carries FROM_CHEAT_SHEET. Nothing here sets it back to false,
     * so later downloads by this instance also fire the activity callback in syncFile.
     */
    boolean fromCheatSheet = false;

    @Override
    protected void onHandleIntent(Intent intent) {
        // Stays false unless a CUSTOM_SCORING intent with a draftKey gets its file written; the
        // broadcast reports this value.
        boolean customScoringSynced = false;
        if (intent != null) {
            if (intent.getIntExtra(TYPE, 0) == PLAYERS) {
                long start = System.currentTimeMillis();
                // Runs before the file downloads. When the last check is recent it skips the Realm
                // refresh and only sends the display broadcast.
                getPlayerData("nfl");

                // Four downloads run in order, each into its own nfl_ file. A failure in one is
                // logged inside syncFile and the rest still run, so the cache may load an older
                // saved copy of any file.
                syncFile(FPNetwork.P1Server + "json/rankings?sport=nfl", "nfl" + "_rankings.json");
                syncFile(FPNetwork.PartnersServer + "api/v1/news.php?output=JSON&days=30&sport=" + "NFL" + "&api_key=YOUR_API_KEY", "nfl" + "_news.json");
                syncFile(FPNetwork.PartnersServer + "api/v1/notes.php?output=JSON&days=120&sport=" + "NFL" + "&api_key=YOUR_API_KEY", "nfl" + "_notes.json");
                syncFile(FPNetwork.PartnersServer + "api/v1/player-rankings.php?output=JSON&range=true&min=true&week=0&sport=" + "NFL" + "&api_key=YOUR_API_KEY", "nfl" + "_ecr.json");

                // Runs only after all four downloads have returned, so the cache reads the newest
                // files written.
                SportCache.getCache("nfl").loadPlayers(this);
                SportCache.getCache("nfl").loadRankings(this);
                Log.v("SyncTime", ((System.currentTimeMillis() - start) / 1000.0) + " s");
            } else if (intent.getIntExtra(TYPE, 0) == LEAGUES) {
                // With an empty key no request is made, and the cached leagues are reset instead.
                String forceKey = LogInService.getApiKey(this);
                if (forceKey.isEmpty()) {
                    SportCache.getCache("nfl").resetLeagues();
                } else {
                    try {
                        String action = "";
                        if (intent.getBooleanExtra(SYNC_LEAGUES, false)) {
                            action = "&action=sync";
                            Log.e("Sync", "Leagues");
                        }

                        // Example with key K and SYNC_LEAGUES true:
                        // json/userLeagues?sport=nfl&forceKey=K&action=sync after the P1Server
                        // prefix, which syncFile then swaps for the configured server.
                        String url = FPNetwork.P1Server + "json/userLeagues?sport=nfl&forceKey=" + forceKey + action;
                        // A draft deletion is sent as extra query parameters on the same league
                        // request, and the response is still saved as nfl_leagues.json.
                        if (intent.hasExtra(DELETE_DRAFT_KEY)) {
                            url += "&deleteDraftKey=" + intent.getStringExtra(DELETE_DRAFT_KEY) + "&device=android";
                        }
                        syncFile(url, "nfl" + "_leagues.json");
                        // Loads whatever file exists, so if syncFile wrote nothing the previously
                        // saved leagues are used.
                        SportCache.getCache("nfl").loadLeagues(this);
                    } catch (Exception e) {
                        // syncFile handles its own errors, so anything caught here comes from
                        // building the request or from the cache load.
                        Log.e("SyncJsonFileLeagueError", e.toString());
                    }
                }
            } else if (intent.getIntExtra(TYPE, 0) == CHEAT_SHEETS) {
                String forceKey = LogInService.getApiKey(this);
                if (forceKey.isEmpty()) {
                    SportCache.getCache("nfl").resetCheatSheets();
                } else {
                    try {
                        // When true, the request gets a bare tags parameter and the player tags
                        // are reloaded after the sheets.
                        boolean overrideTags = intent.getBooleanExtra(OVERRIDE_TAGS, false);
                        String url = FPNetwork.P1Server + "json/userCheatSheets?sport=nfl&forceKey=" + forceKey;
                        if (overrideTags) {
                            url += "&tags";
                        }
                        // Only the presence of the extra matters; its value is never read.
                        if (intent.hasExtra(FROM_CHEAT_SHEET)) {
                            fromCheatSheet = true;
                        }
                        syncFile(url, "nfl" + "_cheatsheets.json");
                        SportCache.getCache("nfl").loadCheatSheets(this);
                        if (overrideTags) {
                            SportCache.getCache("nfl").loadPlayerTags(this);
                        }
                    } catch (Exception e) {
                        Log.e("SyncJsonFileCSError", e.toString());
                    }
                }
                // Set after every CHEAT_SHEETS job, including an empty key, a failed download or
                // an exception above.
                SportCache.getCache("nfl").didLoadCSFromNetwork = true;
            } else if (intent.getIntExtra(TYPE, 0) == DELETE_CHEAT_SHEETS) {
                String forceKey = LogInService.getApiKey(this);
                if (forceKey.isEmpty()) {
                    SportCache.getCache("nfl").resetCheatSheets();
                } else {
                    try {
                        // The response to the delete request overwrites nfl_cheatsheets.json,
                        // which is then loaded as the current list.
                        String cheatSheeKey = intent.getStringExtra(CHEAT_SHEET_KEY);
                        String url = FPNetwork.P1Server + "json/deleteUserCheatSheet?sport=nfl&forceKey=" + forceKey;
                        syncFile(url + "&key=" + cheatSheeKey, "nfl" + "_cheatsheets.json");
                        // Unlike the CHEAT_SHEETS job, this flag is not set when the key is empty,
                        // and it is set before the load rather than after.
                        SportCache.getCache("nfl").didLoadCSFromNetwork = true;
                        SportCache.getCache("nfl").loadCheatSheets(this);
                    } catch (Exception e) {
                        Log.e("SyncJsonFileCSError", e.toString());
                    }

                }

            } else if (intent.getIntExtra(TYPE, 0) == CLEAN_LEAGUES) {
                // Truncates the saved leagues file to zero bytes and leaves the cache as it is.
                cleanFile("nfl" + "_leagues.json");
            } else if (intent.getIntExtra(TYPE, 0) == CUSTOM_SCORING) {
                // Without a draftKey no request is made, and the broadcast reports false.
                if (intent.hasExtra("draftKey")) {
                    String draftKey = intent.getStringExtra("draftKey");
                    String url = FPNetwork.P1Server + "json/rankings?sport=nfl&key=" + draftKey;
                    Log.e("customScoringUrl", url);
                    // Example: draftKey D is saved as nfl_D_rankings.json, kept apart from the
                    // default nfl_rankings.json written by the PLAYERS job.
                    customScoringSynced = syncFile(url, "nfl_" + draftKey + "_rankings.json");
                }
            }
        }

        // The broadcast is sent after every job type whenever BROADCAST_TYPE is given, even if the
        // sync failed or TYPE matched nothing; for custom scoring it tells whether the file was
        // written. setPackage limits delivery to this app.
        if (intent != null && intent.getStringExtra(BROADCAST_TYPE) != null) {
            // The caller chooses the action string, and sheetKey is copied back unchanged when
            // present.
            Intent broadcastIntent = new Intent(intent.getStringExtra(BROADCAST_TYPE));
            if (intent.hasExtra("sheetKey")) {
                broadcastIntent.putExtra("sheetKey", intent.getStringExtra("sheetKey"));
            }
            if (intent.getIntExtra(TYPE, 0) == CUSTOM_SCORING) {
                broadcastIntent.putExtra(CUSTOM_SCORING_LEAGUE, customScoringSynced);
            }
            broadcastIntent.setPackage(this.getPackageName());
            sendBroadcast(broadcastIntent);
        }
    }

    /**
     * Downloads address into the private file outputName, replacing its content when any bytes
     * arrive. Exceptions are logged and not rethrown, so callers go on to load whatever file is
     * present. Returns whether any bytes were written.
     */
    private boolean syncFile(String address, String outputName) {

        // P1 requests go to the server chosen in the preferences
        SharedPreferences preferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        // A saved admin_server value wins; FPNetwork.DWDomain is used only when none is stored.
        String adminServerAddress = preferences.getString("admin_server", FPNetwork.DWDomain);

        // Only addresses containing P1Server are redirected, to the host saved under admin_server.
        // The Partners URLs pass through unchanged.
        // A saved value is a host name; the default may be a full URL when the server setting
        // points the app at another base.
        address = address.replace(FPNetwork.P1Server, adminServerAddress.contains("://") ? adminServerAddress : "https://" + adminServerAddress + "/");

        // Stays null until the first chunk arrives, so an empty body or a failed connection leaves
        // any existing file untouched. At the end, its null check is also the return value.
        FileOutputStream stream = null;
        InputStream input = null;
        int DOWNLOAD_BUFFER_LINE_SIZE = 1024;
        try {
            // Any exception from building the URL through reading the body is caught below and
            // logged.
            URL url = new URL(address);
            URLConnection connection = url.openConnection();
            connection.connect();

            // download the file
            input = new BufferedInputStream(
                    connection.getInputStream());
            // Each read fills at most 1024 bytes and count may be smaller, so only the first count
            // bytes of data are written each pass.
            byte data[] = new byte[DOWNLOAD_BUFFER_LINE_SIZE];
            int count;
            while ((count = input.read(data)) != -1) {
                if (stream == null) {
                    // Opening in MODE_PRIVATE replaces the old file's content, which is why
                    // opening waits for the first real bytes.
                    stream = openFileOutput(outputName, MODE_PRIVATE);
                }
                stream.write(data, 0, count);
            }
            // Reached only after the body has been read to the end and at least one chunk was
            // written.
            if (stream != null) {
                // CheatSheetActivity.callback is called on the main looper, not on this worker
                // thread. The runnable checks fromCheatSheet when it runs, not when it is posted.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (fromCheatSheet) {
                            CheatSheetActivity.callback.onDownloadFinished();
                        }
                    }
                };
                mainHandler.post(myRunnable);
                stream.flush();
                stream.close();
            }
            input.close();
        } catch (Exception e) {
            log.severe(e.toString());
        } finally {
            // Both streams are closed again here whatever happened above; closing an already
            // closed Java stream has no effect, so the earlier closes do no harm.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (Exception e) {
                log.severe(e.toString());
            }
            try {
                if (input != null) {
                    input.close();
                }
            } catch (Exception e) {
                log.severe(e.toString());
            }
        }
        log.info(outputName);
        // True once any byte has arrived, because stream is never set back to null after closing.
        // False for an empty body or any failure before the first chunk.
        return stream != null;
    }

    /**
     * Opening a private file for writing truncates it, so closing it at once leaves an empty file.
     * Errors are only logged.
     */
    public void cleanFile(String outputName) {
        FileOutputStream stream = null;
        try {
            stream = openFileOutput(outputName, MODE_PRIVATE);
            stream.flush();
            stream.close();
        } catch (Exception e) {
            log.severe(e.toString());
        }
    }

    public void getPlayerData(final String sport) {

        SharedPreferences preferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        // The constant fallback is used when no check time has been saved for this sport.
        Date lastCheckedDate = new Date(preferences.getLong(sport + "_last_check", 1737048027000L));

        long diff = System.currentTimeMillis() - lastCheckedDate.getTime();
        // Integer division drops the remainder: a gap of 5 h 59 min gives 5 and skips the
        // download, while 6 h gives 6 and goes ahead.
        Long hours = (diff / 1000) / 3600;
        if (hours > 5) {

            timings.put("p_s", System.nanoTime() / 1000000L);
            new DefaultHttpClient();
            // Asks for players updated since one day (86,400,000 ms) before the last check,
            // formatted as yyyy-MM-dd in the device time zone, so the day of the last check is
            // fully covered.
            String updateDate = android.text.format.DateFormat.format("yyyy-MM-dd", new Date(lastCheckedDate.getTime() - (24 * 60 * 60 * 1000))).toString();

            final ArrayList<String> fieldNames = new ArrayList<String>();
            Field[] fields = Player.class.getFields();
            for (Field field : fields) {
                fieldNames.add(field.getName());
            }


            // The request is only built and sent here. The response is handled in
            // onDownloadFinished below, and the last-check time is saved there, not here.
            new FPNetwork(FPNetwork.PartnersServer, "api/v1/players.php?sport=" + sport.toUpperCase() + "&update=" + updateDate, new FPNetwork.NetworkCallbackInterface() {

                @Override
                public void onDownloadFinished(JSONObject response) {
                    timings.put("p_d_c", System.nanoTime() / 1000000L);

                    // Opened inside the callback because Realm instances are bound to the thread
                    // that opens them; the finally block closes it.
                    final Realm thread_realm = Realm.getDefaultInstance();

                    try {
                        final JSONArray _players = response.getJSONArray("players");

                        // The whole players array is upserted by primary key in one transaction,
                        // so either every row changes or, after an exception, none do.
                        thread_realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                try {
                                    thread_realm.createOrUpdateAllFromJson(Player.class, _players);
                                } catch (Throwable ex) {
                                    SharedPreferences preferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
                                    // Same year rule as the success path: LAST_YEAR unless both
                                    // preference flags are true, then CURRENT_YEAR.
                                    if (preferences.getBoolean("reloadedStatsForPoints", false)) {
                                        if (!preferences.getBoolean("reloadHindsightPoints_v2", false)) {
                                            checkStats(ConfigUtils.LAST_YEAR, sport);
                                        } else {
                                            checkStats(ConfigUtils.CURRENT_YEAR, sport);
                                        }
                                    } else {
                                        checkStats(ConfigUtils.LAST_YEAR, sport);
                                    }

                                    throw ex;
                                }

                                // checkStats is called while this write transaction is still open,
                                // which is why it waits on a timer and checks for a running
                                // transaction before importing.
                                SharedPreferences preferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
                                if (!preferences.getBoolean("reloadedStatsForPoints", false)) {
                                    checkStats(ConfigUtils.LAST_YEAR, sport);
                                } else {
                                    if (!preferences.getBoolean("reloadHindsightPoints_v2", false)) {
                                        checkStats(ConfigUtils.LAST_YEAR, sport);
                                    } else {
                                        checkStats(ConfigUtils.CURRENT_YEAR, sport);
                                    }
                                }
                            }
                        });

                        // Stored only after the transaction returns normally, so a failed import
                        // is retried by the next PLAYERS job however recent the attempt was.
                        SharedPreferences preferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
                        java.util.Date date = new java.util.Date();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putLong(sport + "_last_check", date.getTime());
                        editor.commit();

                    } catch (JSONException e) {
                        // Reached when the players entry is missing or not an array; the
                        // transaction never starts and the check time is not saved.
                        log.severe(e.toString());
                    } finally {
                        thread_realm.close();
                    }
                }

                @Override
                public void onDownloadFailed(String error) {
                }
            }, this).download();
        } else {
            // With a recent check the display broadcast goes out at once, so listeners still get
            // their signal without a refresh.
            Intent intent = new Intent("com.evdenor.android.util.LoadPlayersService.displayevent");
            intent.setPackage(this.getPackageName());
            sendBroadcast(intent);
        }

    }

    /**
     * Waits 5000 ms on a new Timer thread and then starts the stats import for year. If a fresh
     * Realm instance reports an open transaction, it calls itself again, adding another 5-second
     * wait. When ConfigUtils.isNFL is false it starts the pitcher import for CURRENT_YEAR and does
     * not use year.
     */
    public void checkStats(final String year, final String sport) {

        final Timer myt = new Timer(); // create timer

        myt.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the single run lets the timer's thread end.
                myt.cancel();
                // Opened only to check the transaction state and closed before any import starts.
                Realm timerRealm = Realm.getDefaultInstance();
                boolean inTransaction = timerRealm.isInTransaction();
                timerRealm.close();
                if (inTransaction) {
                    checkStats(year, sport);
                } else if (ConfigUtils.isNFL()) {
                    timings.put("p_p_c", System.nanoTime() / 1000000L);
                    getStatsNFL(year, sport);
                } else {
                    getPitcherStats(ConfigUtils.CURRENT_YEAR);
                }
            }
        }, 5000);

    }

    /**
     * Downloads one year of NFL stats from DraftwizardServer and writes them onto stored Player
     * rows in a single transaction. It then moves the chain on according to year and the two
     * preference flags. A failed download or parse error ends the chain with no broadcast.
     */
    public void getStatsNFL(final String year, final String sport) {

        new FPNetwork(FPNetwork.DraftwizardServer, "json/stats?sport=" + sport + "&year=" + year, new FPNetwork.NetworkCallbackInterface() {

            @Override
            public void onDownloadFinished(JSONObject response) {
                Realm defaultRealm = Realm.getDefaultInstance();
                try {
                    JSONObject allPlayersJSON = response.getJSONObject("players");
                    Iterator<String> keysIterator = allPlayersJSON.keys();

                    // Positional schema: entry j of a player's array is written to fields[j], so
                    // this order must match the server's array order.
                    String[] fields = new String[]{"pointsSTD", "pointsPPR", "pointsHalf", "passAtt", "passComp", "passYds", "passTDs", "passInts",
                            "rushAtt", "rushYds", "rushTDs", "recAtt", "recYds", "recTDs", "fumbles", "returnTDs",
                            "twoPt", "fieldGoals", "extraPoints", "defSacks", "defInts", "defTDs",
                            "defGamesPointsAllowed_0", "defGamesPointsAllowed_2_6", "defGamesPointsAllowed_7_13",
                            "defGamesPointsAllowed_14_20", "defGamesPointsAllowed_21_27",
                            "defGamesPointsAllowed_28_34", "defGamesPointsAllowed_35_plus", "defSafeties", "defForcedFumbles",
                            "defFumblesRecovered", "defReturnTDs", "defSoloTackles", "defAssistTackles",
                            "defPassesDefended", "defTacklesForLoss"};

                    defaultRealm.beginTransaction();

                    while (keysIterator.hasNext()) {
                        String key = keysIterator.next();
                        // Keys are parsed as integer player ids. Ids with no stored Player are
                        // skipped, so stats attach only to players already imported.
                        Player player = getPlayer(Integer.parseInt(key), defaultRealm);
                        if (player == null)
                            continue;

                        JSONArray statsArray = allPlayersJSON.getJSONArray(key);
                        NFLStats stats;
                        // Slot choice: CURRENT_YEAR reuses the projections object,
                        // PERFECT_DRAFT_YEAR - 1 reuses the perfect-draft object, and any other
                        // year reuses nflStats. A missing object is created inside the open
                        // transaction.
                        if (year.equals(ConfigUtils.CURRENT_YEAR)) {
                            if (player.realmGet$nflProjections() != null) {
                                stats = player.realmGet$nflProjections();
                            } else {
                                stats = defaultRealm.createObject(NFLStats.class);
                            }
                        } else if (Integer.parseInt(year) == ConfigUtils.PERFECT_DRAFT_YEAR - 1) {
                            if (player.realmGet$perfectDraftYearStats() != null) {
                                stats = player.realmGet$perfectDraftYearStats();
                            } else {
                                stats = defaultRealm.createObject(NFLStats.class);
                            }
                        } else {
                            if (player.realmGet$nflStats() != null) {
                                stats = player.realmGet$nflStats();
                            } else {
                                stats = defaultRealm.createObject(NFLStats.class);
                            }
                        }

                        // i and j always move together. Example: a 3-entry array updates only
                        // pointsSTD, pointsPPR and pointsHalf and leaves the rest of a reused
                        // object as it was. An entry that is not a number is skipped and the loop
                        // goes on.
                        for (int i = 0, j = 0; i < fields.length; i++, j++) {
                            String name = fields[i];
                            if (j < statsArray.length()) {
                                try {
                                    stats.updateDouble(name, statsArray.getDouble(j));
                                } catch (JSONException jsonException) {

                                }
                            }
                        }

                        // Any year other than CURRENT_YEAR is stored as nflStats, including the
                        // PERFECT_DRAFT_YEAR - 1 case.
                        if (year.equals(ConfigUtils.CURRENT_YEAR)) {
                            player.realmSet$nflProjections(stats);
                        } else {
                            player.realmSet$nflStats(stats);
                        }

                        // For PERFECT_DRAFT_YEAR, the same object is also linked as the
                        // perfect-draft stats.
                        if (Integer.parseInt(year) == ConfigUtils.PERFECT_DRAFT_YEAR) {
                            player.setPerfectDraftYearStats(stats);
                        }

                    }

                    // Every player's changes commit together. The Realm is closed here, so no
                    // Realm object from this instance is used in the steps below.
                    defaultRealm.commitTransaction();

                    defaultRealm.close();

                    timings.put("s_c", System.nanoTime() / 1000000L);
                    SharedPreferences preferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);

                    // After LAST_YEAR, both flags are set, players are reloaded and the
                    // CURRENT_YEAR import starts.
                    if (year.equals(ConfigUtils.LAST_YEAR)) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("reloadHindsightPoints_v2", true);
                        editor.apply();
                        SportCache.getCache("nfl").reloadPlayers((ContextWrapper) getApplicationContext());
                    }

                    // With both flags now true, later PLAYERS jobs start the chain from
                    // CURRENT_YEAR in getPlayerData.
                    if (year.equals(ConfigUtils.LAST_YEAR)) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("reloadedStatsForPoints", true);
                        editor.apply();
                        getStatsNFL(ConfigUtils.CURRENT_YEAR, sport);
                    } else {
                        // Example: with the hindsight flag unset, a CURRENT_YEAR run schedules
                        // LAST_YEAR. That run sets the flag and runs CURRENT_YEAR again, which
                        // then reaches the else branch and ends with a reload and the display
                        // broadcast.
                        if (!preferences.getBoolean("reloadHindsightPoints_v2", false)) {
                            checkStats(ConfigUtils.LAST_YEAR, sport);
                        } else {
                            SportCache.getCache("nfl").reloadPlayers((ContextWrapper) getApplicationContext());
                            Intent intent = new Intent("com.evdenor.android.util.LoadPlayersService.displayevent");
                            intent.setPackage(getPackageName());
                            sendBroadcast(intent);
                        }
                    }

                } catch (JSONException e) {
                    // A parse error cancels the open transaction so no player keeps partial stats,
                    // and the chain stops without a broadcast.
                    Log.e("SyncJsonFileStatsError", e.toString());
                    if (!defaultRealm.isClosed()) {
                        if (defaultRealm.isInTransaction()) {
                            defaultRealm.cancelTransaction();
                        }
                        defaultRealm.close();
                    }
                }
            }

            @Override
            public void onDownloadFailed(String error) {

            }
        }, this).download();
    }

    /**
     * Downloads one year of positional hitter and pitcher arrays from DraftwizardServer and writes
     * them onto stored Player rows in one transaction. CURRENT_YEAR fills projections, LAST_YEAR
     * fills season stats and any other year fills the last-three slot. On success it reloads
     * players and sends the display broadcast, without starting any other import.
     */
    public void getStats(final String year, final String sport) {

        new FPNetwork(FPNetwork.DraftwizardServer, "json/stats?sport=" + sport + "&year=" + year, new FPNetwork.NetworkCallbackInterface() {

            @Override
            public void onDownloadFinished(JSONObject response) {
                Realm defaultRealm = Realm.getDefaultInstance();
                try {
                    JSONObject allPlayersJSON = response.getJSONObject("players");
                    Iterator<String> keysIterator = allPlayersJSON.keys();
                    log.info("Year = " + year);

                    // Entry j of a player's array goes to hitterFields[j] for hitters or
                    // pitcherFields[j] for pitchers, for as many entries as both the array and the
                    // field list have.
                    String[] hitterFields = new String[]{"hr", "runs", "rbi", "sb", "battingAverage", "obp", "slg", "ops", "atBats", "hits", "singles",
                            "doubles", "triples", "tb", "bb", "strikeouts", "caughtStealing"};
                    String[] pitcherFields = new String[]{"wins", "saves", "k", "era", "whip", "blownSaves", "losses", "inningsPitched",
                            "hitsAllowed", "sho", "hd", "svh", "nsvh", "k9", "kbb", "walksAllowed", "earnedRuns", "walksPlusHits"};

                    defaultRealm.beginTransaction();

                    while (keysIterator.hasNext()) {
                        String key = keysIterator.next();
                        Player player = getPlayer(Integer.parseInt(key), defaultRealm);
                        if (player == null)
                            continue;

                        JSONArray statsArray = allPlayersJSON.getJSONArray(key);
                        HitterStats stats;
                        PitcherStats pstats;
                        // Any position string containing the letter P routes the player to the
                        // pitcher objects, for example SP or RP.
                        boolean isPitcher = player.getPrimary_position().contains("P");
                        if (!isPitcher) {
                            if (year.equals(ConfigUtils.CURRENT_YEAR)) {
                                if (player.realmGet$hitterProjections() != null) {
                                    stats = player.realmGet$hitterProjections();
                                } else {
                                    stats = defaultRealm.createObject(HitterStats.class);
                                }
                            } else if (year.equals(ConfigUtils.LAST_YEAR)) {
                                if (player.realmGet$hitterStats() != null) {
                                    stats = player.realmGet$hitterStats();
                                } else {
                                    stats = defaultRealm.createObject(HitterStats.class);
                                }
                            } else {
                                if (player.realmGet$hitterStatsLastThree() != null) {
                                    stats = player.realmGet$hitterStatsLastThree();
                                } else {
                                    stats = defaultRealm.createObject(HitterStats.class);
                                }
                            }

                            // Fields past the end of a short array keep their old values, because
                            // the object may be reused from an earlier import.
                            for (int i = 0, j = 0; i < hitterFields.length; i++, j++) {
                                String name = hitterFields[i];
                                if (j < statsArray.length()) {
                                    try {
                                        stats.updateDouble(name, statsArray.getDouble(j));
                                    } catch (JSONException jsonException) {

                                    }
                                }
                            }

                            // The link is set again even for a reused object, so a newly created
                            // object gets attached to the player.
                            if (year.equals(ConfigUtils.CURRENT_YEAR)) {
                                player.realmSet$hitterProjections(stats);
                            } else if (year.equals(ConfigUtils.LAST_YEAR)) {
                                player.realmSet$hitterStats(stats);
                            } else {
                                player.realmSet$hitterStatsLastThree(stats);
                            }
                        } else {
                            if (year.equals(ConfigUtils.CURRENT_YEAR)) {
                                if (player.realmGet$pitcherProjections() != null) {
                                    pstats = player.realmGet$pitcherProjections();
                                } else {
                                    pstats = defaultRealm.createObject(PitcherStats.class);
                                }
                            } else if (year.equals(ConfigUtils.LAST_YEAR)) {
                                if (player.realmGet$pitcherStats() != null) {
                                    pstats = player.realmGet$pitcherStats();
                                } else {
                                    pstats = defaultRealm.createObject(PitcherStats.class);
                                }
                            } else {
                                if (player.realmGet$pitcherStatsLastThree() != null) {
                                    pstats = player.realmGet$pitcherStatsLastThree();
                                } else {
                                    pstats = defaultRealm.createObject(PitcherStats.class);
                                }
                            }
                            for (int i = 0, j = 0; i < pitcherFields.length; i++, j++) {
                                String name = pitcherFields[i];
                                if (j < statsArray.length()) {
                                    try {
                                        pstats.updateDouble(name, statsArray.getDouble(j));
                                    } catch (JSONException jsonException) {

                                    }
                                }
                            }
                            if (year.equals(ConfigUtils.CURRENT_YEAR)) {
                                player.realmSet$pitcherProjections(pstats);
                            } else if (year.equals(ConfigUtils.LAST_YEAR)) {
                                player.realmSet$pitcherStats(pstats);
                            } else {
                                player.realmSet$pitcherStatsLastThree(pstats);
                            }
                        }
                    }

                    // A single commit covers all players; the reload and broadcast follow only
                    // after it.
                    defaultRealm.commitTransaction();

                    defaultRealm.close();

                    SportCache.getCache("nfl").reloadPlayers((ContextWrapper) getApplicationContext());

                    Intent intent = new Intent("com.evdenor.android.util.LoadPlayersService.displayevent");
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                } catch (JSONException e) {
                    // As in the NFL import, a parse error cancels the transaction and nothing is
                    // broadcast.
                    Log.e("SyncJsonFileStatsError", e.toString());
                    if (!defaultRealm.isClosed()) {
                        if (defaultRealm.isInTransaction()) {
                            defaultRealm.cancelTransaction();
                        }
                        defaultRealm.close();
                    }
                }
            }

            @Override
            public void onDownloadFailed(String error) {

            }
        }, this).download();
    }

    /**
     * Downloads pitcher projections or stats from APIServer, where each player is an object with
     * named keys rather than a positional array. Those keys are mapped onto PitcherStats fields
     * and written in one transaction, and then getHitterStats is started for CURRENT_YEAR.
     */
    public void getPitcherStats(final String year) {
        final ArrayList<String> fieldNames = new ArrayList<String>();
        // The public fields of PitcherStats, found by reflection, are the list of stat names that
        // may be written; renaming such a field changes which keys are accepted.
        Field[] fields = PitcherStats.class.getFields();
        for (Field field : fields) {
            fieldNames.add(field.getName());
        }

        // Maps short API keys to field names. An unmapped key is kept as it is, and in both cases
        // the resulting name must be among the allowed field names, or the key is skipped.
        final HashMap<String, String> columnMapping = new HashMap<String, String>();
        columnMapping.put("ave", "battingAverage");
        columnMapping.put("1b", "singles");
        columnMapping.put("2b", "doubles");
        columnMapping.put("3b", "triples");
        columnMapping.put("so", "strikeouts");
        columnMapping.put("cs", "caughtStealing");
        columnMapping.put("ab", "atBats");
        columnMapping.put("hrs", "hr");
        columnMapping.put("bs", "blownSaves");
        columnMapping.put("ip", "inningsPitched");
        columnMapping.put("sv", "saves");
        columnMapping.put("h", "hitsAllowed");
        columnMapping.put("bbi", "walksAllowed");
        columnMapping.put("w", "wins");
        columnMapping.put("l", "losses");
        columnMapping.put("er", "earnedRuns");
        columnMapping.put("wp", "walksPlusHits");

        String urlstring;
        // CURRENT_YEAR asks for projections and LAST_YEAR for that season's stats. Any other year
        // asks for a three-season range ending at LAST_YEAR: with LAST_YEAR L the range is
        // L-2:L-1:L.
        if (year.equals(ConfigUtils.CURRENT_YEAR)) {
            urlstring = "v2/json/mlb/" + year + "/projections?position=P";
        } else if (year.equals(ConfigUtils.LAST_YEAR)) {
            urlstring = "v2/json/mlb/" + year + "/stats?position=P";
        } else {
            int lastYear = Integer.parseInt(ConfigUtils.LAST_YEAR);
            urlstring = "v2/json/mlb/" + year + "/stats?position=P&range=" + (lastYear - 2) + ":" + (lastYear - 1) + ":" + lastYear;
        }
        new FPNetwork(FPNetwork.APIServer, urlstring, new FPNetwork.NetworkCallbackInterface() {
            @Override
            public void onDownloadFinished(JSONObject response) {
                final Realm realm = Realm.getDefaultInstance();
                // The transaction opens before parsing and is committed even when the root array
                // is missing, in which case nothing has changed.
                realm.beginTransaction();
                try {
                    String rootNode = "players";
                    String idNode = "player_id";

                    // Projection responses have a different shape: the root is player and ids are
                    // under fpid, while stats responses use players and player_id.
                    if (year.equals(ConfigUtils.CURRENT_YEAR)) {
                        rootNode = "player";
                        idNode = "fpid";
                    }
                    JSONArray data = response.getJSONArray(rootNode);
                    for (int i = 0; i < data.length(); i++) {
                        PitcherStats stats;
                        JSONObject elem = data.getJSONObject(i);
                        // A bad element is logged and skipped, and the other elements in the same
                        // transaction still go through.
                        try {
                            Player player = getPlayer(elem.getInt(idNode), realm);
                            if (player != null) {
                                if (year.equals(ConfigUtils.CURRENT_YEAR)) {
                                    if (player.realmGet$pitcherProjections() != null) {
                                        stats = player.realmGet$pitcherProjections();
                                    } else {
                                        stats = realm.createObject(PitcherStats.class);
                                    }
                                } else if (year.equals(ConfigUtils.LAST_YEAR)) {
                                    if (player.realmGet$pitcherStats() != null) {
                                        stats = player.realmGet$pitcherStats();
                                    } else {
                                        stats = realm.createObject(PitcherStats.class);
                                    }
                                } else {
                                    if (player.realmGet$pitcherStatsLastThree() != null) {
                                        stats = player.realmGet$pitcherStatsLastThree();
                                    } else {
                                        stats = realm.createObject(PitcherStats.class);
                                    }
                                }
                                // Each key is checked on its own, so the order of keys in the
                                // response does not matter.
                                Iterator<String> statsKeys = elem.keys();

                                while (statsKeys.hasNext()) {
                                    String statKey = statsKeys.next();
                                    String statName = statKey;
                                    if (columnMapping.containsKey(statKey)) {
                                        statName = columnMapping.get(statKey);
                                    }

                                    if (!fieldNames.contains(statName)) continue;
                                    // String values are parsed as doubles, and an empty string
                                    // leaves the field unchanged. Other values go through
                                    // getDouble, and a JSONException there skips only that key.
                                    boolean isString = elem.get(statKey) instanceof String;
                                    try {
                                        if (isString) {
                                            String value = elem.getString(statKey);
                                            if (!value.isEmpty()) {
                                                stats.updateDouble(statName, Double.parseDouble(value));
                                            }
                                        } else {
                                            stats.updateDouble(statName, elem.getDouble(statKey));
                                        }
                                    } catch (JSONException exception) {
                                    }
                                }
                                if (year.equals(ConfigUtils.CURRENT_YEAR)) {
                                    player.realmSet$pitcherProjections(stats);
                                } else if (year.equals(ConfigUtils.LAST_YEAR)) {
                                    player.realmSet$pitcherStats(stats);
                                } else {
                                    player.realmSet$pitcherStatsLastThree(stats);
                                }
                            }
                        } catch (JSONException e) {
                            Log.e("EX", e.getLocalizedMessage());
                        }
                    }
                } catch (JSONException e) {
                    Log.e("EX1", e.getLocalizedMessage());
                }
                realm.commitTransaction();
                realm.close();
                // Hitters always follow for CURRENT_YEAR, whatever year this call was given.
                getHitterStats(ConfigUtils.CURRENT_YEAR);
            }

            @Override
            public void onDownloadFailed(String error) {
            }
        }, this).download();
    }

    /**
     * Does the same as getPitcherStats for HitterStats with position=H. It ends the chain: once
     * the transaction commits, it reloads players and sends the display broadcast.
     */
    public void getHitterStats(final String year) {
        final ArrayList<String> fieldNames = new ArrayList<String>();
        // Only the public fields of HitterStats, found by reflection, may be written.
        Field[] fields = HitterStats.class.getFields();
        for (Field field : fields) {
            fieldNames.add(field.getName());
        }

        // Same renaming as the pitcher import; keys that map to names not among the HitterStats
        // fields are dropped by the check below.
        final HashMap<String, String> columnMapping = new HashMap<String, String>();
        columnMapping.put("ave", "battingAverage");
        columnMapping.put("1b", "singles");
        columnMapping.put("2b", "doubles");
        columnMapping.put("3b", "triples");
        columnMapping.put("so", "strikeouts");
        columnMapping.put("cs", "caughtStealing");
        columnMapping.put("ab", "atBats");
        columnMapping.put("hrs", "hr");
        columnMapping.put("bs", "blownSaves");
        columnMapping.put("ip", "inningsPitched");
        columnMapping.put("sv", "saves");
        columnMapping.put("h", "hitsAllowed");
        columnMapping.put("bbi", "walksAllowed");
        columnMapping.put("w", "wins");
        columnMapping.put("l", "losses");
        columnMapping.put("er", "earnedRuns");
        columnMapping.put("wp", "walksPlusHits");

        String urlstring;
        if (year.equals(ConfigUtils.CURRENT_YEAR)) {
            urlstring = "v2/json/mlb/" + year + "/projections?position=H";
        } else if (year.equals(ConfigUtils.LAST_YEAR)) {
            urlstring = "v2/json/mlb/" + year + "/stats?position=H";
        } else {
            int lastYear = Integer.parseInt(ConfigUtils.LAST_YEAR);
            // Example: with LAST_YEAR L, a year that is neither current nor last requests
            // range=L-2:L-1:L.
            urlstring = "v2/json/mlb/" + year + "/stats?position=H&range=" + (lastYear - 2) + ":" + (lastYear - 1) + ":" + lastYear;
        }
        new FPNetwork(FPNetwork.APIServer, urlstring, new FPNetwork.NetworkCallbackInterface() {
            @Override
            public void onDownloadFinished(JSONObject response) {
                final Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                try {
                    String rootNode = "players";
                    String idNode = "player_id";

                    if (year.equals(ConfigUtils.CURRENT_YEAR)) {
                        rootNode = "player";
                        idNode = "fpid";
                    }
                    // A missing root array is caught below, and the empty transaction still
                    // commits.
                    JSONArray data = response.getJSONArray(rootNode);
                    for (int i = 0; i < data.length(); i++) {
                        HitterStats stats;
                        JSONObject elem = data.getJSONObject(i);
                        try {
                            Player player = getPlayer(elem.getInt(idNode), realm);
                            if (player != null) {
                                if (year.equals(ConfigUtils.CURRENT_YEAR)) {
                                    if (player.realmGet$hitterProjections() != null) {
                                        stats = player.realmGet$hitterProjections();
                                    } else {
                                        stats = realm.createObject(HitterStats.class);
                                    }
                                } else if (year.equals(ConfigUtils.LAST_YEAR)) {
                                    if (player.realmGet$hitterStats() != null) {
                                        stats = player.realmGet$hitterStats();
                                    } else {
                                        stats = realm.createObject(HitterStats.class);
                                    }
                                } else {
                                    if (player.realmGet$hitterStatsLastThree() != null) {
                                        stats = player.realmGet$hitterStatsLastThree();
                                    } else {
                                        stats = realm.createObject(HitterStats.class);
                                    }
                                }
                                Iterator<String> statsKeys = elem.keys();

                                while (statsKeys.hasNext()) {
                                    String statKey = statsKeys.next();
                                    String statName = statKey;
                                    if (columnMapping.containsKey(statKey)) {
                                        statName = columnMapping.get(statKey);
                                    }

                                    if (!fieldNames.contains(statName)) continue;
                                    boolean isString = elem.get(statKey) instanceof String;
                                    try {
                                        if (isString) {
                                            String value = elem.getString(statKey);
                                            if (!value.isEmpty()) {
                                                stats.updateDouble(statName, Double.parseDouble(value));
                                            }
                                        } else {
                                            stats.updateDouble(statName, elem.getDouble(statKey));
                                        }
                                    } catch (JSONException exception) {
                                    }
                                }

                                if (year.equals(ConfigUtils.CURRENT_YEAR)) {
                                    player.realmSet$hitterProjections(stats);
                                } else if (year.equals(ConfigUtils.LAST_YEAR)) {
                                    player.realmSet$hitterStats(stats);
                                } else {
                                    player.realmSet$hitterStatsLastThree(stats);
                                }
                            }
                        } catch (JSONException e) {
                            Log.e("EX", e.getLocalizedMessage());
                        }
                    }
                } catch (JSONException e) {
                    Log.e("EX1", e.getLocalizedMessage());
                }
                // The commit, reload and broadcast run even after a root parse error, so listeners
                // are told the chain has ended.
                realm.commitTransaction();
                realm.close();
                Log.e("Send Brodcast", "Stats");
                SportCache.getCache("nfl").reloadPlayers((ContextWrapper) getApplicationContext());

                Intent intent = new Intent("com.evdenor.android.util.LoadPlayersService.displayevent");
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            }

            @Override
            public void onDownloadFailed(String error) {
            }
        }, this).download();
    }

    /**
     * Returns the first Player whose player_id matches, or null when none exists. The result is a
     * live object of the given Realm, so it is used on that Realm's thread and changed only inside
     * its write transaction.
     */
    public static Player getPlayer(int playerID, Realm realm) {
        Player player = realm.where(Player.class)
                .equalTo("player_id", Integer.valueOf(playerID))
                .findFirst();
        return player;
    }
}
