/*
 * Adjusts the base draft robot for baseball by controlling when it takes pitchers or hitters.
 * blockPosition stops a pitcher after a run of pitchers in the robot's own picks or across the
 * latest picks, and stops a hitter after a long run of hitters. findBenchPlayer uses blockPosition
 * to leave pitching slots out when it fills bench depth at the least filled starting positions.
 * The robot's own run comes from pickSequence, which is rebuilt from the drafted list and cleared
 * whenever a player is added or removed.
 */
package com.evdenor.draft;

import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.SportCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class DraftRobotMLB extends DraftRobot {

    private final static Logger log = Logger.getLogger(DraftRobotMLB.class.getName());

    /**
     * Holds one letter per drafted id that is in players, in draft order: P for position "P", H
     * for anything else; empty means not yet built.
     */
    String pickSequence = "";

    public DraftRobotMLB(int teamId, String name, DraftRankings draftRankings, List<String> rosterSlots, int eligibilityRule, int maxKickers, int universe) {
        super(teamId, name, draftRankings, "mlb", rosterSlots, eligibilityRule, maxKickers);
        this.universe = universe;
    }

    /**
     * Rebuilds only when the sequence is empty, so a robot with no matching picks rescans the list
     * on every call; ids unknown to the cache are left out.
     */
    private void checkPickSequence(List<Long> playersDrafted) {
        if (pickSequence.isEmpty()) {
            SportCache sportCache = SportCache.getCache(sport);
            for (int i = 0; i < playersDrafted.size(); i++) {
                if (players.contains(playersDrafted.get(i))) {
                    FantasyPlayer player = sportCache.getPlayerFromId(playersDrafted.get(i));
                    if (player != null) {
                        // Only the exact position "P" counts as a pitcher, so players listed as SP
                        // or RP add an H here.
                        pickSequence += (player.getPosition().equals("P") ? "P" : "H");
                    }
                }
            }
        }
    }

    @Override
    public boolean addPlayer(FantasyPlayer player, String posName) {
        // Clearing the sequence makes the next blockPosition call rebuild it from the updated
        // players.
        pickSequence = "";
        return super.addPlayer(player, posName);
    }

    @Override
    public boolean removePlayer(FantasyPlayer player) {
        pickSequence = "";
        return super.removePlayer(player);
    }

    @Override
    protected boolean blockPosition(Map<String, Integer> posPlayers, boolean inStartupMode, List<Long> playersDrafted, int currentRound, int pickInRound, int round, String position) {
        // Returns true when the given position should not be taken now; outside startup mode, or
        // without a drafted list, nothing is blocked.
        if (inStartupMode && playersDrafted != null) {
            // Between rounds 3 and 10, avoid long runs of pitchers or hitters
            if (currentRound >= 3 && currentRound <= 10) {
                checkPickSequence(playersDrafted);

                if (position.equals("P")) {
                    // E.g. the sequence PHPPP blocks a fourth pitcher in a row, but HPP does not.
                    if (pickSequence.endsWith("PPP")) {
                        return true;
                    }
                } else if (rosterPositions.contains("P") || rosterPositions.contains("SP")) {
                    // Don't allow more than five hitters in a row during rounds 3-10
                    if (pickSequence.endsWith("HHHHH")) {
                        return true;
                    }
                }
            }

            // Block pitchers if the most recent picks were all pitchers
            if (position.equals("P")) {
                int startTime;
                // Sets how many of the latest picks are checked: pickInRound 5 gives 7, 10 gives
                // 9, 14 gives 11, and 17 gives 12, which is raised to 13.
                if (pickInRound < 8) {
                    startTime = 7;
                } else if (pickInRound < 13) {
                    startTime = 9;
                }  else if (pickInRound < 17) {
                    startTime = pickInRound - 3;
                } else {
                    startTime = pickInRound - 5;
                }
                // Use an odd number of picks
                if (startTime % 2 == 0) {
                    startTime++;
                }

                // Needs more picks than the window; with exactly startTime picks, nothing is
                // blocked.
                if (playersDrafted.size() > startTime) {
                    SportCache sportCache = SportCache.getCache(sport);
                    // Every one of the most recent picks must be a pitcher
                    for (int i = 0; i < startTime; i++) {
                        FantasyPlayer player = sportCache.getPlayerFromId(playersDrafted.get(playersDrafted.size()-1-i));
                        if (player == null || !player.getPosition().equals("P")) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    protected FantasyPlayer findBenchPlayer(Map<String, Integer> posPlayers, boolean inStartupMode, List<Long> playersDrafted, int currentRound, int pickInRound, int round, Set<Long> ids, int overallPick, Map<String, Double> posAdp, int startingPos) {
        SportCache sportCache = SportCache.getCache(sport);
        int maxAdp = getMaxAdpAllowed(overallPick, inStartupMode);

        // Runs only with at least two BN slots; otherwise null is returned.
        if (posStarters.containsKey("BN") && posStarters.get("BN") >= 2) {
            // Collect the positions that are least filled relative to their starter count
            List<String> flexPositions = new ArrayList<>();
            boolean blockReliever = blockPosition(posPlayers, inStartupMode, playersDrafted, currentRound, pickInRound, round, "P");
            // -1 means no position has been scored yet, so the first eligible position sets the
            // starting minimum.
            double minFilled = -1;
            for (String pos: posStarters.keySet()) {
                if (!pos.equals("BN") && !pos.equals("DH") && !pos.equals("Util") && (!blockReliever || (!pos.equals("P") && !pos.equals("SP") && !pos.equals("RP")))) {
                    double filled = 0;
                    if (posPlayers.containsKey(pos)) {
                        // Fill is players held divided by starters. With C 1 of 1, OF 1 of 3 and
                        // SS 0 of 1, the ratios are 1.0, 0.33 and 0, so only SS is kept; equal
                        // lowest ratios are all kept.
                        filled = posPlayers.get(pos) / posStarters.get(pos).doubleValue();
                    }

                        if (minFilled == -1 || filled < minFilled) {
                            minFilled = filled;
                            flexPositions = new ArrayList<>();
                            flexPositions.add(pos);
                        } else if (filled == minFilled) {
                            flexPositions.add(pos);
                        }
                }
            }

            if (!flexPositions.isEmpty()) {
                // Pick the next available ranked player eligible at one of those positions
                Iterator<Long> it = rankings.getPlayerIDs().iterator();
                while (it.hasNext()) {
                    long id = it.next();
                    if (!ids.contains(id)) {
                        FantasyPlayer player = sportCache.getPlayerFromId(id);
                        if (player == null || !player.isInUniverse(sport, universe)) continue;
                        if (!checkPlayerADP(player, overallPick, maxAdp)) {
                            // A failed ADP check skips the player only while currentRound is below
                            // startingPos - 3; with startingPos 12, that means rounds before 9.
                            if (currentRound < startingPos - 3) continue;
                        }
                        for (String flexPos: flexPositions) {
                            if (player.isEligibleAt(sport, eligibilityRule, flexPos)) {
                                return player;
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

}
