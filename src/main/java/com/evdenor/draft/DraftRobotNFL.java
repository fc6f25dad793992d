/*
 * Implements the NFL-specific draft-robot rules by overriding the DraftRobot hooks: which roster
 * slot a player fills, when a position is blocked, when to trade a pick for a better player, how
 * to choose bench picks and how wide the ADP window is. The hooks read inherited state:
 * posStarters, emptyPositions, rankings, the players list, sport and universe. blockPosition is
 * the shared gate; findBetterPlayer and findBenchPlayer call it before they suggest RBs, TEs, QBs,
 * WRs or defenders. considerTEasWR is fixed at construction and changes how findBenchPlayer treats
 * tight ends. findBenchPlayer also rewrites the caller's prefVals map in place.
 */
package com.evdenor.draft;

import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.SportCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DraftRobotNFL extends DraftRobot {

    private static final Logger log = Logger.getLogger();

    /**
     * True when the league has no dedicated TE slot but has a flex slot that takes TEs, so bench
     * choice folds the TE preference into WR.
     */
    private boolean considerTEasWR = false;

    /**
     * Runs the superclass setup for the "nfl" sport first, then reads posStarters, so the
     * superclass must have filled it from the positions list by this point.
     */
    public DraftRobotNFL(int teamId, String robotHome, DraftRankings draftRankings, List<String> positions, int totalNumPlayers){
        super(teamId, robotHome, draftRankings, "nfl", positions, -1, 0);
        this.i = totalNumPlayers;

        positionsToCheckADP.add("RB");
        positionsToCheckADP.add("WR");
        positionsToCheckADP.add("TE");
        // QB is checked against ADP only when exactly one QB starts; superflex or two-QB leagues
        // leave it out.
        if(posStarters.containsKey("QB") && posStarters.get("QB") == 1.0){
            positionsToCheckADP.add("QB");
        }

        // For example, positions with "WR/TE" and no "TE" set the flag; a league with both "TE"
        // and "WR/TE" leaves it false.
        if(!positions.contains("TE") && (positions.contains("WR/TE") || positions.contains("WR/RB/TE") || positions.contains("QB/WR/RB/TE"))){
            considerTEasWR = true;
        }
    }

    /**
     * Returns the slot name the player would fill, or null. A superclass answer other than "BN" is
     * used directly. Otherwise the method looks for an empty slot that matches the player's
     * position, so a bench answer from the superclass becomes a flex slot or null.
     */
    @Override
    public String needsPlayerAs(FantasyPlayer player) {
        if(player == null) return null;
        String returnVal = super.needsPlayerAs(player, false);
        if(returnVal != null && !returnVal.equals("BN")) return returnVal;

        // Defense players prefer a "D/ST" slot over "DST"; when neither is empty, control falls
        // through to the final null.
        if(player.getPosition().equals("DEF")){
            if(emptyPositions.contains("D/ST")){
                return "D/ST";
            }else if(emptyPositions.contains("DST")){
                return "DST";
            }
        }else if(player.getPosition().equals("QB")){
            // Empty slot names are split on "/" and may use one-letter or full codes: "Q/W/R/T"
            // and "QB/WR/RB/TE" both match a QB. The first match in emptyPositions iteration order
            // wins.
            for(String s : emptyPositions){
                if(Arrays.asList(s.split("/")).contains("Q") || Arrays.asList(s.split("/")).contains("QB")){
                    return s;
                }
            }
        }else if(player.getPosition().equals("WR")){
            for(String s : emptyPositions){
                if(Arrays.asList(s.split("/")).contains("W") || Arrays.asList(s.split("/")).contains("WR")){
                    return s;
                }
            }
        }else if(player.getPosition().equals("RB")){
            for(String s : emptyPositions){
                if(Arrays.asList(s.split("/")).contains("R") || Arrays.asList(s.split("/")).contains("RB")){
                    return s;
                }
            }
        }else if(player.getPosition().equals("TE")){
            for(String s : emptyPositions){
                if(Arrays.asList(s.split("/")).contains("T") || Arrays.asList(s.split("/")).contains("TE")){
                    return s;
                }
            }
        }

        // Kickers, defenders and players whose empty slots have all been checked end up here.
        return null;
    }

    /**
     * From pick 5 on, returns the best-ranked untaken player inside the ADP window for the first
     * of RB, QB, WR that starts at least two and is still at least two starters short. Returns
     * null otherwise.
     */
    @Override
    protected FantasyPlayer findPlayerAtMajorPosition(Set<Long> takenPlayers,
                                                      SportCache cache, int pick,
                                                      int minPlayerADP, int maxPlayerADP,
                                                      Map<String, Integer> posCount) {
        if(pick >= 5){
            String[] positionsArray = {"RB", "QB", "WR"};
            for(String s : positionsArray){
                // Example: with 2 RB starters, RB qualifies only while 0 RBs are owned; with 3
                // starters, while at most 1 is owned.
                if(posStarters.containsKey(s) && posStarters.get(s) >= 2 && (!posCount.containsKey(s) || posCount.get(s) <= (posStarters.get(s) - 2))){
                    for(long l : rankings.getPlayerIDs()){
                        if(!takenPlayers.contains(l)) {
                            FantasyPlayer p = cache.getPlayerFromId(l);
                            if(checkPlayerADP(p, minPlayerADP, maxPlayerADP)){
                                if(s.equalsIgnoreCase(p.getPosition())) {
                                    return p;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns true when the robot should avoid drafting the given position now. Limits come from
     * the configured maximum, QB depth, recent pick runs found by walking playerIDs backwards from
     * the newest entry, and, for defenders, round-based quotas. Positions with no branch are never
     * blocked past the maximum check.
     */
    @Override
    protected boolean blockPosition(Map<String, Integer> posCount, boolean robotsPreferPosition, List<Long> playerIDs, int curPlayers, int totalTeams, int roundNumber, String position){
        // A maximum of -1 means no cap; otherwise owning the maximum blocks the position.
        if(getPositionMaximum(position) != -1 && posCount.containsKey(position) && posCount.get(position) >= getPositionMaximum(position)){
            return true;
        }
        if(position.equals("QB")){
            // With one QB starter (or fewer), a fourth QB is never drafted once three are owned.
            if(posStarters.containsKey("QB") && posCount.containsKey("QB") && posStarters.get("QB") <= 1 && posCount.get("QB") >= 3){
                return true;
            }
        }else if(position.equals("RB")){
            // From round 5, when robots prefer positions and more than 8 picks exist, RBs are
            // blocked only if the 8 most recent picks were all RBs. Any other pick, or an unknown
            // player, ends the check with false.
            if(roundNumber >= 5 && robotsPreferPosition && playerIDs != null && playerIDs.size() > 8){
                SportCache cache = SportCache.getCache(sport);
                for(int i = 0; i < 8; i++){
                    FantasyPlayer pTemp = cache.getPlayerFromId(playerIDs.get(playerIDs.size() - 1 - i));
                    if(pTemp == null || !pTemp.getPosition().equals("RB")){
                        return false;
                    }
                }
                return true;
            }
        }else if(position.equals("TE")){
            // Leagues starting two or more TEs never block TE; otherwise TE is blocked when the
            // single most recent pick was a TE.
            if(posStarters.containsKey("TE") && posStarters.get("TE") > 1){
                return false;
            }else if(robotsPreferPosition && playerIDs != null && playerIDs.size() >= 1){
                SportCache cache = SportCache.getCache(sport);
                for(int i = 0; i < 1; i++){
                    FantasyPlayer pTemp = cache.getPlayerFromId(playerIDs.get(playerIDs.size() - 1 - i));
                    if(pTemp == null || !pTemp.getPosition().equals("TE")){
                        return false;
                    }
                }
                return true;
            }
        }else if(position.equals("DL") || position.equals("DE") || position.equals("DT") || position.equals("LB") || position.equals("DB") || position.equals("S") || position.equals("CB") || position.equals("IDP")){
            // Defensive players are only gated when robots prefer positions; otherwise they are
            // never blocked here.
            if(!robotsPreferPosition) return false;
            int emptySpots = 0;
            for(String s : emptyPositions){
                if(!s.equals("BN")) emptySpots++;
            }
            // If the non-bench empty slots are at least the round number, enough rounds remain to
            // fill them and nothing is blocked.
            if(emptySpots >= roundNumber) return false;
            SportCache cache = SportCache.getCache(sport);
            //count the offensive starter slots (RB, QB, WR, TE), plus one
            double numPositions = 0.0;
            String[] nonDefaultPos = {"RB", "QB", "WR", "TE"};
            for(String s : nonDefaultPos){
                if(posStarters.containsKey(s)){
                    numPositions += posStarters.get(s);
                }
            }
            numPositions += 1.0;
            // Example: 1 QB, 2 RB, 3 WR and 1 TE starters give 7 + 1 = 8, so round = 8.
            int round = (int) numPositions;

            // When curPlayers is within two of round, only the last 2 picks of the players list
            // are checked for a defensive run, otherwise the last 3.
            int probablePlayers = 3;
            if(curPlayers <= round + 2){
                probablePlayers = 2;
            }

            // The players list must be longer than the window; its last probablePlayers entries
            // all being IDP-eligible blocks the position.
            if(players.size() > probablePlayers) {
                boolean allDEF = true;
                for(int i = 0; i < probablePlayers; i++){
                    FantasyPlayer pTemp = cache.getPlayerFromId(players.get(players.size() - 1 - i));
                    if(pTemp == null || !pTemp.isEligibleAt(sport, -1, "IDP")) allDEF = false;
                }
                if (allDEF) {
                    return true;
                }
            }

            if(playerIDs != null && curPlayers <= round + 5){
                // Integer math, left to right. With 12 teams the base is 24 / 5 = 4. At curPlayers
                // 9 and round 8 it adds (2 * 2 * 12) / 5 = 9, allowing 13 defenders among all
                // picks before blocking.
                int maxAllowed = 2 * totalTeams / 5;
                if(curPlayers >= round){
                    maxAllowed += (curPlayers + 1 - round) * 2 * totalTeams / 5;
                }

                int count = 0;
                //block if too many defensive players have been taken so far
                for(int i = 0; i < playerIDs.size(); i++) {
                    FantasyPlayer pTemp = cache.getPlayerFromId(playerIDs.get(i));
                    if(pTemp != null && pTemp.isEligibleAt(sport, -1, "IDP")) count++;
                }
                if(count > maxAllowed){
                    return true;
                }
            }

            if(playerIDs != null){
                //block if the last picks are all defense
                int numDefenses = 2;
                // Example: round 8, curPlayers 10 gives 4 picks to inspect, capped at 2 * 12 / 3 =
                // 8 for a 12-team league.
                if(curPlayers > round) numDefenses = (curPlayers + 2 - round);
                int maxCheckDefenses = 2 * totalTeams / 3;
                if(numDefenses > maxCheckDefenses) numDefenses = maxCheckDefenses;
                if(playerIDs.size() > numDefenses){
                    boolean allDEF = true;
                    for(int i = 0; i < numDefenses; i++){
                        FantasyPlayer pTemp = cache.getPlayerFromId(playerIDs.get(playerIDs.size() - 1 - i));
                        if(pTemp == null || !pTemp.isEligibleAt(sport, -1, "IDP")) allDEF = false;
                    }
                    if(allDEF) return true;
                }else{
                    // When playerIDs holds no more picks than the window, defenders are blocked
                    // outright.
                    return true;
                }
            }
        }else if(position.equals("DST") || position.equals("K")){
            // numDefaultPos counts DST and K starters; even team ids add one more if the league
            // has any defensive player slot, so robots differ in timing.
            String[] nonDefaultPos = {"DST", "K"};
            int numDefaultPos = 0;
            for(String s : nonDefaultPos){
                if(posStarters.containsKey(s)){
                    numDefaultPos += posStarters.get(s);
                }
            }
            if(getTeamId() % 2 == 0){
                String[] positionsArray = {"DL", "LB", "DB", "IDP", "DE", "DT", "S", "CB"};
                for(String s : positionsArray){
                    if(posStarters.containsKey(s)){
                        numDefaultPos++;
                        break;
                    }
                }
            }
            // Example: 1 DST and 1 K starter give 2, so rounds 3 and later are blocked; round 1 is
            // never blocked by this line.
            if(roundNumber != 1 && roundNumber >= (numDefaultPos * 2 - 1)) return true;
            // In round 2 with at most two such starters, K is blocked, and DST is allowed only
            // while the K slot is still empty.
            if(roundNumber == 2 && numDefaultPos <= 2){
                if(position.equals("K")) return true;
                if(position.equals("DST")) return !emptyPositions.contains("K");
            }

        }
        return false;
    }


    /**
     * Returns a replacement for the candidate p, p itself, or null. null means no swap:
     * possibleMove is null, or it names a single non-Util slot and the TE rule found nothing. For
     * TE moves it may switch to a WR or RB; for flex moves it scans for higher-scoring players.
     */
    @Override
    protected FantasyPlayer findBetterPlayer(FantasyPlayer p, Map<String, Integer> posCount,
                                             boolean robotsPreferPosition, List<Long> playerIDs,
                                             int curPlayers, int totalTeams, int roundNumber, String rank,
                                             String possibleMove, Set<Long> takenPlayers, int minPlayerADP) {

        FantasyPlayer bestP = p;

        // bestP is set before this check, but a null move still returns null, not p.
        if(possibleMove == null) return null;

        // The TE rule applies only from round 5 and only while no RB, WR or QB slot is empty.
        if("TE".equals(possibleMove) && roundNumber >= 5 && !emptyPositions.contains("RB") && !emptyPositions.contains("WR") && !emptyPositions.contains("QB")){
            boolean blockRB = blockPosition(posCount, robotsPreferPosition, playerIDs, curPlayers, totalTeams, roundNumber, "RB");
            SportCache cache = SportCache.getCache(sport);
            FantasyPlayer firstWR = null;
            FantasyPlayer firstRB = null;
            int maxPlayerADP = getMaxAdpAllowed(minPlayerADP, robotsPreferPosition);

            for(int i = 0; i < rankings.getPlayerIDs().size(); i++){
                long l = rankings.getPlayerIDs().get(i);
                if(!takenPlayers.contains(l)) {
                    FantasyPlayer pTemp = cache.getPlayerFromId(l);
                    if(pTemp == null || !pTemp.isInUniverse(sport, universe)) continue;
                    if(checkPlayerADP(pTemp, minPlayerADP, maxPlayerADP)){
                        if ("WR".equals(pTemp.getPosition()) && firstWR == null) {
                            firstWR = pTemp;
                        }
                        if ("RB".equals(pTemp.getPosition()) && firstRB == null) {
                            firstRB = pTemp;
                        }
                        // Scanning stops once both a WR and an RB inside the ADP window and
                        // universe are found; either may stay null.
                        if(firstWR != null && firstRB != null) break;
                    }
                }
            }
            // Example: with the TE at 100 points, a WR at 96 qualifies (96 > 95). In PPR an RB at
            // 81 qualifies (81 > 80), but not in standard scoring, where it needs more than 90.
            boolean takeWR = firstWR != null
                    && rankings.getFantasyPoints(firstWR) > rankings.getFantasyPoints(p) - 5;
            boolean takeRB = !blockRB && firstRB != null
                    && (rankings.isPPR() ? rankings.getFantasyPoints(firstRB) > rankings.getFantasyPoints(p) - 20
                    : rankings.isHalfPPR() ? rankings.getFantasyPoints(firstRB) > rankings.getFantasyPoints(p) - 15
                    : rankings.getFantasyPoints(firstRB) > rankings.getFantasyPoints(p) - 10);

            // When both qualify, the WR is kept only if it strictly outscores the RB; a tie keeps
            // the RB.
            if(takeWR && takeRB){
                if(rankings.getFantasyPoints(firstWR) > rankings.getFantasyPoints(firstRB)) {
                    log.info("ignoring better RB: " + firstRB.toString() + " " + rankings.getFantasyPoints(firstWR));
                    takeRB = false;
                }else{
                    log.info("ignoring better WR: " + firstWR.toString() + " " + rankings.getFantasyPoints(firstWR));
                    takeWR = false;
                }
            }

            if(takeWR) return firstWR;
            if(takeRB) return firstRB;
        }
        // Only flex moves ("/" in the name) or Util go on to the scan; any other single slot
        // returns null.
        if(!possibleMove.contains("/") && !possibleMove.equalsIgnoreCase("Util")) return null;
        List<String> posList = Arrays.asList(possibleMove.split("/"));
        double bestPFP = rankings.getFantasyPoints(p);
        // When CURRENT_YEAR equals the literal in this check and p is an RB, a replacement must
        // beat p's points by more than 20.
        if(ConfigUtils.CURRENT_YEAR.equals("2018") && p.getPosition().equals("RB")) bestPFP += 20;
        SportCache cache = SportCache.getCache(sport);
        int maxPlayerADP = getMaxAdpAllowed(minPlayerADP, robotsPreferPosition);
        // Scans only players ranked after p; if p's id is missing from the rankings, indexOf gives
        // -1 and the scan starts at the top.
        for(int i = rankings.getPlayerIDs().indexOf(p.getFpId()) + 1; i < rankings.getPlayerIDs().size(); i++){
            long l = rankings.getPlayerIDs().get(i);
            if(!takenPlayers.contains(l)) {
                FantasyPlayer pTemp = cache.getPlayerFromId(l);
                // The highest-scoring untaken player inside the ADP window whose position fits the
                // slot replaces p; with no such player p is returned.
                if(checkPlayerADP(pTemp, minPlayerADP, maxPlayerADP) && (posList.contains(pTemp.getPosition()) || possibleMove.equalsIgnoreCase("Util")) && rankings.getFantasyPoints(pTemp) > bestPFP){
                    bestPFP = rankings.getFantasyPoints(pTemp);
                    bestP = pTemp;
                }
            }
        }
        return bestP;
    }

    /**
     * Picks a player once starters are settled, in this order. First a handcuff of the first
     * starting RB. Then early RBs. Then need-weighted positions, where an earlier-ranked player
     * for an empty defensive slot can take over. Returns null if nothing fits. prefVals is changed
     * in place and holds the caller's preference per position.
     */
    @Override
    protected FantasyPlayer findBenchPlayer(Map<String, Integer> posCount, boolean robotsPreferPosition,
                                            List<Long> playerIDs, int curPlayers, int totalTeams,
                                            int roundNumber, Set<Long> takenPlayers,
                                            int minPlayerADP, Map<String, Double> prefVals,
                                            int totalRounds) {
        SportCache cache = SportCache.getCache(sport);

        FantasyPlayer associatedPlayer = null;
        //first available player for an empty defensive slot, and its ranking index
        FantasyPlayer minStPlayer = null;
        int minStIndex = -1;
        int maxPlayerADP = getMaxAdpAllowed(minPlayerADP, robotsPreferPosition);
        boolean blockRBs = blockPosition(posCount, robotsPreferPosition, playerIDs, curPlayers, totalTeams, roundNumber, "RB");

        // The handcuff path runs only when robots don't prefer positions and RBs aren't blocked.
        if(!robotsPreferPosition && !blockRBs) {

            //look at the associated player of our first starting RB
            for (int i = 0; i < rankings.getPlayerIDs().size(); i++) {
                long l = rankings.getPlayerIDs().get(i);
                if (!players.contains(l)) continue;
                FantasyPlayer p = cache.getPlayerFromId(l);
                if(p == null || !"RB".equals(p.getPosition()) || !p.isStarter() || p.getAssociatedPlayerId() == null) continue;
                long associatedPlayerId = p.getAssociatedPlayerId();
                if (!takenPlayers.contains(associatedPlayerId)) {
                    associatedPlayer = cache.getPlayerFromId(associatedPlayerId);
                }
                break;
            }

            int checkedPlayers = 0;
            int playersPerTeam = 2;

            // The associated player is returned if it is reached in the rankings; after round 3
            // the search gives up once more than totalTeams * 2 untaken players come first, e.g.
            // 24 in a 12-team league.
            if (associatedPlayer != null) {
                for (int i = 0; i < rankings.getPlayerIDs().size(); i++) {
                    long l = rankings.getPlayerIDs().get(i);
                    if (l == associatedPlayer.getFpId()) {
                        return associatedPlayer;
                    } else if (takenPlayers.contains(l)) {
                        continue;
                    } else {
                        checkedPlayers++;
                        if (checkedPlayers > totalTeams * playersPerTeam && roundNumber > 3) {
                            break;
                        }
                    }
                }
            }
        }

        //in the early rounds, take an RB while we have fewer than twice the RB starters
        if(!blockRBs && roundNumber <= 3 && posStarters.containsKey("RB") && (!posCount.containsKey("RB") || posStarters.get("RB") * 2 > posCount.get("RB"))){
            for (int i = 0; i < rankings.getPlayerIDs().size(); i++) {
                long l = rankings.getPlayerIDs().get(i);
                if (!takenPlayers.contains(l)) {
                    FantasyPlayer p = cache.getPlayerFromId(l);
                    if(checkPlayerADP(p, minPlayerADP, maxPlayerADP) && "RB".equals(p.getPosition())) {
                        return p;
                    }
                }
            }
        }

        // Records the best-ranked untaken player who fits any empty defensive slot; minStIndex
        // stays -1 if none exists.
        if((emptyPositions.contains("DST") || emptyPositions.contains("IDP") ||
                emptyPositions.contains("DL") || emptyPositions.contains("LB") ||
                emptyPositions.contains("DB") || emptyPositions.contains("DE") ||
                emptyPositions.contains("DT") || emptyPositions.contains("S") || emptyPositions.contains("CB"))) {
            for (int i = 0; i < rankings.getPlayerIDs().size(); i++) {
                long l = rankings.getPlayerIDs().get(i);
                if (!takenPlayers.contains(l)) {
                    FantasyPlayer pTemp = cache.getPlayerFromId(l);
                    if(pTemp == null) continue;
                    if(((emptyPositions.contains("DST") && pTemp.isEligibleAt(sport, -1, "DST")) ||
                            (emptyPositions.contains("IDP") && pTemp.isEligibleAt(sport, -1, "IDP")) ||
                            (emptyPositions.contains("DL") && pTemp.isEligibleAt(sport, -1, "DL")) ||
                            (emptyPositions.contains("LB") && pTemp.isEligibleAt(sport, -1, "LB")) ||
                            (emptyPositions.contains("DB") && pTemp.isEligibleAt(sport, -1, "DB")) ||
                            (emptyPositions.contains("DE") && pTemp.isEligibleAt(sport, -1, "DE")) ||
                            (emptyPositions.contains("DT") && pTemp.isEligibleAt(sport, -1, "DT")) ||
                            (emptyPositions.contains("S") && pTemp.isEligibleAt(sport, -1, "S")) ||
                            (emptyPositions.contains("CB") && pTemp.isEligibleAt(sport, -1, "CB")))) {
                        minStIndex = i;
                        minStPlayer = pTemp;
                        break;
                    }
                }
            }
        }

        // Each entry is scaled by owned / starters, so a lower value means more need. A position
        // missing from posCount or posStarters gets infinity and sorts last.
        for (String pos : prefVals.keySet()) {
            if (posCount.get(pos) == null || posStarters.get(pos) == null){
                prefVals.put(pos, Double.POSITIVE_INFINITY);
            } else if(pos.equals("QB") || pos.equals("TE") || pos.equals("DST") || pos.equals("K") || pos.equals("DL") || pos.equals("LB") || pos.equals("DB") || pos.equals("IDP") || pos.equals("DE") || pos.equals("DT") || pos.equals("S") || pos.equals("CB")){
                if(posCount.get(pos) < posStarters.get(pos) * 2){
                    // Example: QB with pref 10, 1 owned of 1 starter gives 10 * 1 / 1 = 10, then
                    // *5 = 50; owning 2 (twice the starters) gives infinity.
                    prefVals.put(pos, prefVals.get(pos) * posCount.get(pos) / posStarters.get(pos));
                    if(pos.equals("QB") && posCount.get(pos) == 1) prefVals.put(pos, prefVals.get(pos) * 5.0);
                    else if(pos.equals("TE")){
                        if("PPR".equals(rankings.getScoring())) prefVals.put(pos, prefVals.get(pos) * 5);
                        else prefVals.put(pos, prefVals.get(pos) * 6);
                    }else if(pos.equals("DL") || pos.equals("LB") || pos.equals("DB") || pos.equals("IDP") || pos.equals("DE") || pos.equals("DT") || pos.equals("S") || pos.equals("CB")){
                        if(posStarters.get(pos) < 2) prefVals.put(pos, prefVals.get(pos) * 1.8);
                    }
                }else{
                    prefVals.put(pos, Double.POSITIVE_INFINITY);
                }
            }else{
                // RB and WR are never capped. Example: RB pref 10, 1 owned of 2 starters gives 5,
                // then *0.5 = 2.5; owning none gives 0, the strongest need.
                prefVals.put(pos, prefVals.get(pos) * posCount.get(pos) / posStarters.get(pos));
                if(pos.equals("RB")) prefVals.put(pos, prefVals.get(pos) * 0.5);
                else if(pos.equals("WR")) prefVals.put(pos, prefVals.get(pos) * 0.6);
            }
        }

        // TE need is added into WR and its own entry dropped, since TEs then compete for WR-type
        // slots.
        if (considerTEasWR && prefVals.containsKey("WR") && prefVals.containsKey("TE")) {
            prefVals.put("WR", prefVals.get("WR") + prefVals.get("TE"));
            prefVals.remove("TE");
        }
        // DST and K are never chosen here, and blocked positions are also removed before ranking.
        prefVals.remove("DST");
        prefVals.remove("K");
        if(blockPosition(posCount, robotsPreferPosition, playerIDs, curPlayers, totalTeams, roundNumber, "TE")) {
            prefVals.remove("TE");
        }
        if(blockRBs){
            prefVals.remove("RB");
        }
        if(blockPosition(posCount, robotsPreferPosition, playerIDs, curPlayers, totalTeams, roundNumber, "QB")){
            prefVals.remove("QB");
        }
        if(blockPosition(posCount, robotsPreferPosition, playerIDs, curPlayers, totalTeams, roundNumber, "WR")){
            prefVals.remove("WR");
        }
        if(blockPosition(posCount, robotsPreferPosition, playerIDs, curPlayers, totalTeams, roundNumber, "IDP")){
            prefVals.remove("IDP");
            prefVals.remove("DB");
            prefVals.remove("LB");
            prefVals.remove("DL");
            prefVals.remove("DE");
            prefVals.remove("DT");
            prefVals.remove("S");
            prefVals.remove("CB");
        }

        List<Double> prefValList = new ArrayList<>();
        for (double val : prefVals.values()) {
            prefValList.add(val);
        }
        // Ascending sort, so positions are tried from lowest value (most needed) upward; each
        // value is matched back to its map entries.
        Collections.sort(prefValList);

        //lowest preference value is the most needed position
        for(double val : prefValList) {
            for(Map.Entry<String, Double> entry : prefVals.entrySet()) {
                if(entry.getValue().equals(val)){
                    FantasyPlayer p = null;
                    for (int i = 0; i < rankings.getPlayerIDs().size(); i++) {
                        long l = rankings.getPlayerIDs().get(i);
                        if (takenPlayers.contains(l)) {
                            continue;
                        } else {
                            p = cache.getPlayerFromId(l);
                            if(p == null) continue;
                            // The ADP window is ignored in leagues over 12 teams or in the last
                            // few rounds (curPlayers >= totalRounds - 3).
                            if(totalTeams > 12 || curPlayers >= totalRounds - 3 || checkPlayerADP(p, minPlayerADP, maxPlayerADP)){
                                if(entry.getKey().equalsIgnoreCase(p.getPosition())) {
                                    // A defensive player ranked before the chosen one is taken
                                    // instead.
                                    if(minStIndex != -1 && minStIndex < i) return minStPlayer;

                                    // When TEs count as WRs, the best untaken TE ranked above this
                                    // WR is compared by points at their ranking indexes. The TE is
                                    // returned only if it scores more; otherwise the WR is
                                    // returned.
                                    if(entry.getKey().equals("WR") && considerTEasWR){
                                        for(int j = 0; j < i; j++){
                                            long l2 = rankings.getPlayerIDs().get(j);
                                            if (takenPlayers.contains(l2)) {
                                                continue;
                                            }else{
                                                FantasyPlayer p2 = cache.getPlayerFromId(l2);
                                                if(p2 == null) continue;
                                                if(p2.getPosition().equals("TE")){
                                                    if(rankings.getFantasyPoints(j) > rankings.getFantasyPoints(i)){
                                                        return p2;
                                                    }else{
                                                        return p;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    return p;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when every remaining position has no eligible untaken player.
        return null;
    }

    /**
     * Upper ADP bound for candidates; unbounded when robots don't prefer positions. Otherwise the
     * bound widens with minPlayerADP: +15 up to 5, +25 up to 50, +40 up to 100, +50 beyond. For
     * example, 30 gives 55 and 120 gives 170.
     */
    @Override
    protected int getMaxAdpAllowed(int minPlayerADP, boolean robotsPreferPosition) {
        int maxPlayerADP = Integer.MAX_VALUE;
        if(robotsPreferPosition){
            if(minPlayerADP<=5) {
                maxPlayerADP = minPlayerADP + 15;
            }
            else if(minPlayerADP<=24 || minPlayerADP<=50) {
                maxPlayerADP = minPlayerADP + 25;
            }
            else if(minPlayerADP<=100) {
                maxPlayerADP = minPlayerADP + 40;
            }
            else {
                maxPlayerADP = minPlayerADP + 50;
            }
        }
        return maxPlayerADP;
    }

    /**
     * Starters are never moved for NFL robots.
     */
    @Override
    protected boolean shouldMoveStarters() {
        return false;
    }
}
