/*
 * Starts the sync service under Robolectric with the PLAYERS type, then polls until the top ECR
 * player can be found in the NFL cache, running the main looper while it waits. It then checks the
 * size of the Overall ranking and the top player's name. It also checks two flags in
 * MyPreferences, and that ConfigUtils.CURRENT_YEAR matches the currentYear the rankings feed
 * reports.
 */
package com.evdenor.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.evdenor.android.ui.ConfigUtils;

import io.realm.Realm;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.evdenor.android.AppHost;

/**
 * The player sync (SyncJsonFilesService TYPE 1) against the stub server: players reach Realm and
 * the sport cache, the rankings file fills the ECR lists, and the feed's flags and season reach
 * the preferences and ConfigUtils.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncJsonFilesServiceTest {

    @BeforeClass
    public static void server() {
        AppHost.Companion.getServer();
    }

    @Test
    public void playerSyncFillsTheCacheAndTheFlags() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Realm must be initialised before the service or the cache opens it.
        Realm.init(app);
        Intent intent = new Intent(app, SyncJsonFilesService.class).putExtra(SyncJsonFilesService.TYPE, SyncJsonFilesService.PLAYERS);
        // startCommand(0, 1) passes no flags and start ID 1, as a system start would.
        Robolectric.buildService(SyncJsonFilesService.class, intent).create().startCommand(0, 1);

        SportCache cache = SportCache.getCache("nfl");
        // Waits at most 20 seconds; when time runs out, the assertions below report which part is
        // still missing.
        long end = System.currentTimeMillis() + 20000;
        while (cache.getPlayerFromId(firstRanked(cache)) == null && System.currentTimeMillis() < end) {
            // Runs tasks queued on the main looper, so work posted there can progress while the
            // test thread waits.
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            // Once the rankings exist, the players are reloaded from Realm so that any written
            // since the last load become visible.
            if (cache.getEcr("Overall", 1) != null) {
                cache.reloadPlayers(app);
            }
        }
        DraftRankings overall = cache.getEcr("Overall", 1);
        assertNotNull("ECR Overall from the rankings file", overall);
        // More than 100 IDs rules out an empty or barely filled ranking.
        assertTrue(overall.getPlayerIDs().size() > 100);
        FantasyPlayer top = cache.getPlayerFromId(overall.getPlayerIDs().get(0));
        assertNotNull("the top ranked player came through Realm", top);
        assertTrue(top.getFullName().length() > 0);

        SharedPreferences prefs = app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("simulator", false));
        assertTrue(prefs.getBoolean("auctions", false));
        // The \A delimiter makes the whole response one token, so next() returns the full feed.
        String feed = new java.util.Scanner(new java.net.URL(FPNetwork.P1Server + "json/rankings?sport=nfl").openStream(), "UTF-8").useDelimiter("\\A").next();
        assertEquals(String.valueOf(new org.json.JSONObject(feed).getInt("currentYear")), ConfigUtils.CURRENT_YEAR);
    }

    private static Long firstRanked(SportCache cache) {
        DraftRankings overall = cache.getEcr("Overall", 1);
        // Returns null both while the rankings are missing and while they are empty, which keeps
        // the loop waiting.
        return overall == null || overall.getPlayerIDs().isEmpty() ? null : overall.getPlayerIDs().get(0);
    }
}
