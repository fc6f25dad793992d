package com.evdenor.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.RealmObjects.Player;
import com.evdenor.android.util.SportCache;
import com.evdenor.draft.DraftRobot;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pick Predictor drafts forward for the teams that pick before the user and counts who they take:
 * those players are gone (100%), the rest are still there when the user picks.
 */
@RunWith(RobolectricTestRunner.class)
public class PickPredictorTest {

    private static final long QB1 = 9101, QB2 = 9102, RB1 = 9103, WR1 = 9104, TE1 = 9105, RB2 = 9106;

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

    private List<DraftRobot> teams(int count, List<String> roster) {
        List<DraftRobot> robots = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            robots.add(DraftRobot.create(i + 1, "Team " + (i + 1), rankings, "nfl", roster, -1, 0, roster.size()));
        }
        return robots;
    }

    @Test
    public void theTeamsBeforeTheUserTakeTheirNeeds() {
        List<String> roster = Arrays.asList("QB", "RB", "WR", "TE", "BN");
        Map<String, Integer> positions = new HashMap<>();
        PickPredictor predictor = new PickPredictor(null, cache, new HashSet<>(), teams(3, roster), new ArrayList<>(),
                roster.size(), 2, "STD", 1, rankings, 1, positions, -1, 0, null);

        // Seats 0 and 1 pick before the user at seat 2; each fills its empty QB slot first.
        assertEquals(2, predictor.getPickPredicted());
        assertEquals(1.0, predictor.getPercentPick(QB1), 0.0);
        assertEquals(1.0, predictor.getPercentPick(QB2), 0.0);
        assertEquals(0.0, predictor.getPercentPick(RB1), 0.0);
        assertEquals(Integer.valueOf(2), positions.get("QB"));
    }

    @Test
    public void takenPlayersAndTheLoggedPicksAreSkipped() {
        List<String> roster = Arrays.asList("QB", "RB", "WR", "TE", "BN");
        // QB1 went first overall; the next team (seat 1) picks, then it is the user's turn (seat 2).
        PickPredictor predictor = new PickPredictor(null, cache, new HashSet<>(Arrays.asList(QB1)), teams(3, roster),
                new ArrayList<>(Arrays.asList(QB1)), roster.size(), 2, "STD", 1, rankings, 1, null, -1, 0, null);

        assertEquals(1, predictor.getPickPredicted());
        assertEquals(0.0, predictor.getPercentPick(QB1), 0.0);
        assertEquals(1.0, predictor.getPercentPick(QB2), 0.0);
    }
}
