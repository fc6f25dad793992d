/*
 * Estimates which players will be taken before the user's next turn by simulating the draft
 * forward from the current pick log. Each simulation runs robot drafters fed one rankings list and
 * returns the players it predicts. The first constructor runs once per expert rankings set and
 * counts how many runs named each player. The second runs once on a given rankings and can also
 * tally predicted positions into a map the caller passes in. getPercentPick turns a player's count
 * into a share of the runs, and both constructors leave all results in fields for the getters.
 */
package com.evdenor.android;

import android.app.Activity;

import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.OverallTemplates;
import com.evdenor.android.util.SportCache;
import com.evdenor.draft.CustomScoringSettings;
import com.evdenor.draft.DraftRobot;
import com.evdenor.draft.ScheduledDraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PickPredictor {
    private static final Logger log = Logger.getLogger();

    private int rankingsCount;//count of rankings used in making prediction
    /**
     * Size of one simulated prediction list. In the multi-rankings constructor this is the size
     * from the first run that predicted anyone.
     */
    private int pickPredicted;
    private String scoring;
    /**
     * Only set for NFL; for other sports it stays 0 when passed to getExpertsRankings.
     */
    private int scoringType;
    private int teamCount, userPos;
    private Map<Long, Integer> pickMap = new HashMap<Long, Integer>();//count of times player appeared in a prediction
    private SportCache cache;
    private int totalRounds;
    private int eligibilityRule;
    private int universe;
    private ScheduledDraft scheduledDraft;
    private CustomScoringSettings customScoringSettings;

    public PickPredictor(Activity activity, SportCache cache, Set<Long> playersTaken, List<DraftRobot> drafters, List<Long> pickLog, int totalRounds, int userPos, String scoring, int qbsForEachTeam, int skipLimit, String teamType, int eligibilityRule, int universe, ScheduledDraft scheduledDraft) {
        this.cache = cache;
        this.totalRounds = totalRounds;
        this.teamCount = drafters.size();
        this.userPos = userPos;
        this.eligibilityRule = eligibilityRule;
        this.universe = universe;
        this.scheduledDraft = scheduledDraft;
        // The user's drafter holds the custom scoring. userPos must index drafters, and a non-null
        // result stops QB reordering and MLB backfill.
        customScoringSettings = drafters.get(userPos).getCustomScoringDraft();
        // HALF maps to 5, PPR to 2, and STD or any other string to 1.
        if (ConfigUtils.isNFL()) {
            if (scoring.equals("HALF")) {
                this.scoringType = 5;
            } else if (scoring.equals("PPR")) {
                this.scoringType = 2;
            } else if (scoring.equals("STD")) {
                this.scoringType = 1;
            } else {
                this.scoringType = 1;
            }
        }
        List<DraftRankings> rankings = cache.getExpertsRankings(activity,scoringType);
        for (DraftRankings r : rankings) {
            // Empty rankings are logged and skipped, so they add to neither rankingsCount nor
            // pickMap.
            if (r.getPlayerIDs().isEmpty()) {
                log.severe(r.getTitle() + " is EMPTY");
            } else {
                DraftRankings reorderedRankings = null;
                // With custom scoring this constructor uses the rankings unchanged. The
                // single-rankings constructor instead calls applyCustomScoring.
                if (customScoringSettings != null) {
                    reorderedRankings = r;
                } else {
                    if (qbsForEachTeam >= 2) {
                        // The template code is chosen at random for the team count, so two
                        // predictors built from the same input may differ.
                        reorderedRankings = r.reorderQBsWithTemplate(OverallTemplates.getTemplate(OverallTemplates.getRandomTemplateCode(teamCount)));
                    } else {
                        if (r.getSport().equals("mlb")) {
                            reorderedRankings = r.backFill(new ArrayList<DraftRankings>());
                        } else {
                            reorderedRankings = r;
                        }
                    }
                }

                List<Long> predAns = processWithRankings(playersTaken, drafters, reorderedRankings, pickLog, skipLimit, null, scoring);
                // The check runs again after an empty run, so the first non-empty run sets the
                // value. For example, run sizes 0, 5, 6 leave it at 5.
                if (pickPredicted == 0) {
                    pickPredicted = predAns.size();
                }
                // Only runs that predicted someone count toward the divisor used in
                // getPercentPick.
                if (predAns.size() > 0) {
                    rankingsCount++;
                }
                // A player named in 3 of 4 counted runs ends with a count of 3.
                for (Long pid : predAns) {
                    if (pickMap.containsKey(pid)) {
                        pickMap.put(pid, pickMap.get(pid) + 1);
                    } else {
                        pickMap.put(pid, 1);
                    }
                }
            }
        }
    }

    public PickPredictor(AbstractDraftActivity activity, SportCache cache, Set<Long> playersTaken, List<DraftRobot> drafters, List<Long> pickLog, int totalRounds, int userPos, String scoring, int qbsForEachTeam, DraftRankings rankings, int skipLimit, Map<String,Integer> draftedPositionCounts, int eligibilityRule, int universe, ScheduledDraft scheduledDraft) {
        this.cache = cache;
        this.totalRounds = totalRounds;
        this.teamCount = drafters.size();
        this.userPos = userPos;
        // Fixed at 1 because there is a single run, so getPercentPick gives 1.0 for every
        // predicted player.
        this.rankingsCount = 1;
        this.eligibilityRule = eligibilityRule;
        this.universe = universe;
        this.scheduledDraft = scheduledDraft;
        customScoringSettings = drafters.get(userPos).getCustomScoringDraft();
        // The position tally in draftedPositionCounts is filled only by this constructor; the
        // other passes null.
        List<Long> predAns = null;
        if (customScoringSettings != null) {
            DraftRankings customRankings = rankings.applyCustomScoring(customScoringSettings, activity);
            predAns = processWithRankings(playersTaken, drafters, customRankings, pickLog, skipLimit, draftedPositionCounts, scoring);
        } else {
            DraftRankings reorderedRankings;
            if (qbsForEachTeam >= 2) {
                reorderedRankings = rankings.reorderQBsWithTemplate(OverallTemplates.getTemplate(OverallTemplates.getRandomTemplateCode(teamCount)));
            } else {
                reorderedRankings = rankings;
            }
            predAns = processWithRankings(playersTaken, drafters, reorderedRankings, pickLog, skipLimit, draftedPositionCounts, scoring);
        }
        this.pickPredicted = predAns.size();
        for (Long pid : predAns) {
            // A single run means each predicted player appears once.
            pickMap.put(pid, 1);
        }
    }

    //return max of 100
    public double getPercentPick(long playerID) {
        if (pickMap.containsKey(playerID)) {
            // The count divided by the number of runs gives a share from 0 to 1; for example, 3 of
            // 4 runs gives 0.75.
            return rankingsCount > 0 ? new Double(pickMap.get(playerID)) / rankingsCount : 100.0;
        } else {
            return 0.0;
        }
    }

    //draft forward from a given rankings (with simulator players)
    private List<Long> processWithRankings(Set<Long> playersTaken, List<DraftRobot> drafters, DraftRankings rankings, List<Long> pickLog,
                                           int skipLimit, Map<String,Integer> draftedPositionCounts, String scoring) {
        // The simulation picks for the robots returned by copyWithRankings, each fed this
        // rankings, not for the drafter objects passed in.
        List<DraftRobot> drafterCopies = new ArrayList<DraftRobot>();

        for (DraftRobot d : drafters) {
            DraftRobot dc = d.copyWithRankings(rankings);

            d.getCustomScoringDraft();
            drafterCopies.add(dc);
        }

        // Starts with the players already taken. The same set and list go to every simulatePick
        // call, so the state carries from one simulated pick to the next.
        Set<Long> missedPlayers = new HashSet<Long>();
        missedPlayers.addAll(playersTaken);
        List<Long> pickPredictions = new ArrayList<Long>();
        if (drafterCopies.isEmpty()) {
            return pickPredictions;
        }
        int numSkips = 0;
        // With no scheduled draft, a snake order is worked out here. Otherwise the scheduled
        // draft's own order is followed from the first unlogged pick.
        if (scheduledDraft == null) {
            int lastPos = -1;
            int currentRound = 1;
            int step = 1;
            // The bound covers every logged pick plus skipLimit + 1 more rounds. With 30 logged
            // picks, 12 teams and skipLimit 2, the loop runs 66 times unless a break ends it
            // first.
            for (int i = 0; i < pickLog.size() + drafterCopies.size() * (skipLimit + 1); i++) {
                // Snake walk with 3 teams gives positions 0,1,2,2,1,0,0,1. Each time the position
                // runs past an end, the direction flips, the position steps back inside, and the
                // round goes up by one.
                lastPos += step;
                if (lastPos < 0 || lastPos >= teamCount) {
                    step = -step;
                    lastPos += step;
                    currentRound++;
                }
                // A slot counts as open when it lies past the log or holds null or -1. Open slots
                // are simulated; logged picks only move the position forward.
                boolean skip = !(i < pickLog.size() && pickLog.get(i) != null && pickLog.get(i) != -1);
                if (skip) {
                    if (lastPos == userPos && !pickPredictions.isEmpty()) {//if someone picks before "me", skip me if enough people have gone before me (actual draft may get closer to the latest simmed pick)
                        // When the user's slot comes up after at least one prediction, this counts
                        // a passed turn. With skipLimit 1, the run stops at the user's next turn,
                        // so only the picks before it are predicted. If the user is on the clock
                        // with nothing predicted yet, the user's own pick is simulated too.
                        numSkips++;
                        if (numSkips >= skipLimit) {
                            break;
                        }
                    }
                    Long pick = SimulatorActivity.simulatePick(cache, pickPredictions, missedPlayers, drafterCopies.get(lastPos), currentRound, totalRounds, drafterCopies.size(), scheduledDraft);
                    // A pick may come back null. When the caller gave a map, each simulated pick
                    // adds one to its position's count, and the caller's map is changed in place.
                    if (draftedPositionCounts != null && pick != null) {
                        FantasyPlayer p = cache.getPlayerFromId(pick);
                        if (p != null) {
                            if (draftedPositionCounts.containsKey(p.getPosition())) {
                                draftedPositionCounts.put(p.getPosition(), draftedPositionCounts.get(p.getPosition()) + 1);
                            } else {
                                draftedPositionCounts.put(p.getPosition(), 1);
                            }
                        }
                    }
                }
            }
        } else {
            // Starts at the first unlogged overall pick and reads team, round and place in round
            // from the draft order.
            for (int p = pickLog.size(); p < scheduledDraft.getDraftOrder().getTotalPicks(); p++) {
                int userTeamId = scheduledDraft.getDraftOrder().getTeamId(p);
                int round = scheduledDraft.getDraftOrder().getRound(p);
                int posInRound = scheduledDraft.getDraftOrder().getPosInRound(p);
                // Keeper slots are not simulated and do not count toward the user's skips.
                if (scheduledDraft.getKeeperAtPosition(p) == null) { //skip keepers
                    if (userTeamId == scheduledDraft.getUserTeamId() && !pickPredictions.isEmpty()) {//if someone picks before "me", skip me if enough people have gone before me (actual draft may get closer to the latest simmed pick)
                        numSkips++;
                        if (numSkips >= skipLimit) {
                            break;
                        }
                    }
                    // In a scheduled draft, the robot is found by team id rather than by position
                    // in the list.
                    DraftRobot drafter = SimulatorActivity.getDrafterForTeamId(drafterCopies, userTeamId);
                    Long pick = SimulatorActivity.simulatePick(cache, pickPredictions, missedPlayers, drafter, round, totalRounds, drafterCopies.size(), scheduledDraft);
                    if (draftedPositionCounts != null && pick != null) {
                        FantasyPlayer fp = cache.getPlayerFromId(pick);
                        if (fp != null) {
                            if (draftedPositionCounts.containsKey(fp.getPosition())) {
                                draftedPositionCounts.put(fp.getPosition(), draftedPositionCounts.get(fp.getPosition()) + 1);
                            } else {
                                draftedPositionCounts.put(fp.getPosition(), 1);
                            }
                        }
                    }
                }
            }
        }
        return pickPredictions;
    }

    public int getPickPredicted() {
        return pickPredicted;
    }

    /**
     * Returns the live map, so callers see and can change the predictor's counts.
     */
    public Map<Long,Integer> getPickMap() {
        return pickMap;
    }
}
