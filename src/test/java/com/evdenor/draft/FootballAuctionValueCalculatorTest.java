/*
 * Fills Realm with generated NFL players whose projections shrink geometrically within each
 * position, then reloads the NFL cache. The calculator is then run for a 12-team STD league and
 * values within a position are compared. ids records every player id in insertion order, so the
 * i-th player of position p sits at the sum of the earlier COUNTS plus i.
 */
package com.evdenor.draft;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.evdenor.android.util.RealmObjects.NFLStats;
import com.evdenor.android.util.RealmObjects.Player;
import com.evdenor.android.util.SportCache;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Auction values come from projected points over each position's replacement level: within a
 * position more points cost more, and a starter-worthy player is worth at least a dollar.
 */
@RunWith(RobolectricTestRunner.class)
public class FootballAuctionValueCalculatorTest {

    /**
     * Parallel arrays: COUNTS[p] players play POSITIONS[p], and the best of them projects TOP[p]
     * points.
     */
    private static final String[] POSITIONS = {"QB", "RB", "WR", "TE", "DST", "K"};
    private static final int[] COUNTS = {24, 48, 60, 24, 16, 16};
    private static final double[] TOP = {380, 300, 290, 220, 150, 150};

    private final List<Long> ids = new ArrayList<>();

    @Before
    public void players() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Realm.init(app);
        JSONArray players = new JSONArray();
        // Ids start at 20000 and rise by one per player, 188 in all (24+48+60+24+16+16).
        long id = 20000;
        for (int p = 0; p < POSITIONS.length; p++) {
            for (int i = 0; i < COUNTS[p]; i++) {
                players.put(new JSONObject().put("player_id", id).put("player_name", POSITIONS[p] + " " + i)
                        .put("short_name", POSITIONS[p] + i).put("position_id", POSITIONS[p])
                        .put("positions", POSITIONS[p]).put("team_id", "KC"));
                ids.add(id++);
            }
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.createOrUpdateAllFromJson(Player.class, players);
        int n = 0;
        for (int p = 0; p < POSITIONS.length; p++) {
            for (int i = 0; i < COUNTS[p]; i++) {
                // Walks the same nesting as the insert, so n lines up with p and i.
                Player player = realm.where(Player.class).equalTo("player_id", ids.get(n++).intValue()).findFirst();
                // Each rank keeps 97% of the one above it: QB 0 projects 380 and QB 1 368.6; RB 20
                // gets 300 × 0.97^20, about 163.
                double points = TOP[p] * Math.pow(0.97, i);
                NFLStats projection = realm.createObject(NFLStats.class);
                // Projection and season stats carry the same STD points, so either one gives the
                // same order.
                projection.setPointsSTD(points);
                NFLStats season = realm.createObject(NFLStats.class);
                season.setPointsSTD(points);
                player.realmSet$nflProjections(projection);
                player.realmSet$nflStats(season);
            }
        }
        realm.commitTransaction();
        realm.close();
        // Reloads after the commit so the cache sees the new stats.
        SportCache.getCache("nfl").reloadPlayers(app);
    }

    @Test
    public void morePointsCostMoreWithinAPosition() {
        FootballAuctionValueCalculator calc = new FootballAuctionValueCalculator("STD", ApplicationProvider.getApplicationContext());
        calc.setTeams(12);
        calc.process();

        // The 24 QBs come first, so ids.get(COUNTS[0]) is RB 0 (300 points) and COUNTS[0] + 20 is
        // RB 20 (about 163).
        long qb1 = ids.get(0), qb2 = ids.get(1), rb1 = ids.get(COUNTS[0]);
        assertTrue(calc.getAuctionValue(qb1) > calc.getAuctionValue(qb2));
        // QB 1, the second-best QB, still has to be worth at least one dollar.
        assertTrue(calc.getAuctionValue(qb2) >= 1);
        assertTrue(calc.getAuctionValue(rb1) > calc.getAuctionValue(ids.get(COUNTS[0] + 20)));
    }
}
