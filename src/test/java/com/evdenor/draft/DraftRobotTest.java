package com.evdenor.draft;

import static com.evdenor.draft.SixPlayerBoard.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.SportCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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

    private SportCache cache;
    private DraftRankings rankings;

    @Before
    public void players() throws Exception {
        cache = SportCache.getCache("nfl");
        rankings = SixPlayerBoard.load();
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
