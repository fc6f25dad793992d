package com.evdenor.android;

import static com.evdenor.draft.SixPlayerBoard.*;
import static org.junit.Assert.assertEquals;

import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.SportCache;
import com.evdenor.draft.DraftRobot;
import com.evdenor.draft.SixPlayerBoard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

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

    private SportCache cache;
    private DraftRankings rankings;

    @Before
    public void players() throws Exception {
        cache = SportCache.getCache("nfl");
        rankings = SixPlayerBoard.load();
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
