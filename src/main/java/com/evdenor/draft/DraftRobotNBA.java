package com.evdenor.draft;

import com.evdenor.android.util.DraftRankings;

import java.util.List;

/**
 * Basketball robot: the base robot's picking by need and rank, with no sport-specific rules.
 */
public class DraftRobotNBA extends DraftRobot {

    public DraftRobotNBA(int teamId, String team, DraftRankings draftRankings, List<String> rosterPositions) {
        super(teamId, team, draftRankings, "nba", rosterPositions, -1, 0);
    }
}
