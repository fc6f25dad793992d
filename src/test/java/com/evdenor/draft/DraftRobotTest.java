package com.evdenor.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.RealmObjects.Player;
import com.evdenor.android.util.SportCache;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The NFL robot takes the best-ranked player who fills one of its empty starting slots, skips
 * players already taken, and leaves a position whose slots are full for later.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftRobotTest {

    private static final long QB1 = 9001, QB2 = 9002, RB1 = 9003, WR1 = 9004, TE1 = 9005, RB2 = 9006;

    private SportCache cache;
    private DraftRankings rankings;

    private static JSONObject player(long id, String name, String position) throws Exception {
        return new JSONObject().put("player_id", id).put("player_name", name).put("first_name", name)
                .put("last_name", name).put("short_name", name).put("position_id", position)
                .put("positions", position).put("team_id", "KC");
    }

    @Before
    public void players() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Realm.init(app);
        final JSONArray players = new JSONArray()
                .put(player(QB1, "Quinn", "QB")).put(player(QB2, "Quentin", "QB"))
                .put(player(RB1, "Rashad", "RB")).put(player(WR1, "Wes", "WR"))
                .put(player(TE1, "Ted", "TE")).put(player(RB2, "Ron", "RB"));
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.createOrUpdateAllFromJson(Player.class, players));
        realm.close();
        cache = SportCache.getCache("nfl");
        cache.reloadPlayers(app);
        rankings = new DraftRankings("nfl", "STD", new JSONObject().put("key", "ecr").put("title", "ECR")
                .put("position", "Overall").put("players", new JSONArray(Arrays.asList(QB1, QB2, RB1, WR1, TE1, RB2))));
    }

    private long pick(DraftRobot robot, Set<Long> taken, int pick) {
        return pick(robot, taken, pick, 4);
    }

    private long pick(DraftRobot robot, Set<Long> taken, int pick, int totalPicks) {
        long id = robot.performPick(taken, cache, pick, totalPicks, new ArrayList<>(taken), 1, null, false);
        taken.add(id);
        return id;
    }

    @Test
    public void picksTheBestPlayerForAnEmptyStartingSlot() {
        List<String> roster = Arrays.asList("QB", "RB", "WR", "TE", "BN");
        DraftRobot robot = DraftRobot.create(1, "Bot", rankings, "nfl", roster, -1, 0, roster.size());
        Set<Long> taken = new HashSet<>();

        assertEquals(QB1, pick(robot, taken, 1));
        // The second quarterback is ranked next, but the QB slot is full: the robot fills a need.
        assertEquals(RB1, pick(robot, taken, 2));
        assertEquals(WR1, pick(robot, taken, 3));
        assertEquals(TE1, pick(robot, taken, 4));
        assertEquals(Arrays.asList(QB1, RB1, WR1, TE1), robot.getPlayers().subList(0, 4));
    }

    @Test
    public void skipsPlayersOtherTeamsTook() {
        List<String> roster = Arrays.asList("QB", "RB", "WR");
        DraftRobot robot = DraftRobot.create(2, "Bot", rankings, "nfl", roster, -1, 0, roster.size());
        Set<Long> taken = new HashSet<>(Arrays.asList(QB1, QB2, RB1));

        long first = pick(robot, taken, 4);
        assertEquals(WR1, first);
        assertEquals(RB2, pick(robot, taken, 5));
        assertFalse(robot.getPlayers().contains(RB1));
    }

    @Test
    public void withManyPicksLeftAnEvenRunningBackBeatsTheTightEnd() {
        List<String> roster = Arrays.asList("QB", "RB", "WR", "TE", "BN");
        DraftRobot robot = DraftRobot.create(3, "Bot", rankings, "nfl", roster, -1, 0, roster.size());
        Set<Long> taken = new HashSet<>();
        for (int p = 1; p <= 3; p++) {
            pick(robot, taken, p, 12);
        }
        // QB, RB and WR are filled; with nine picks to go, an RB within ten points of the TE goes
        // first, to the bench.
        assertEquals(RB2, pick(robot, taken, 4, 12));
    }
}
