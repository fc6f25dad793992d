/*
 * Turns player projections into football auction dollar values and renders them as HTML tables.
 * process drives the flow: it ranks every projected player by points, derives fractional per-team
 * position minimums from slot, flex and bench counts, and fills one player pool per position. It
 * then scores each eligible player against position baselines and splits a dollar pot, computed
 * from tb, teams and the pool size, in proportion to those scores. The ranking, minimums, pools
 * and value maps are shared fields that later calls such as printValues, getOverallRankings and
 * getStarterCount read. The class is also its own CustomScoringSettings, passing itself to the
 * projection code when custom scoring is on.
 */
package com.evdenor.draft;

import android.content.ContextWrapper;

import androidx.collection.LongSparseArray;

import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.SportCache;
import com.evdenor.stats.FootballProjections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class FootballAuctionValueCalculator extends AuctionValueCalculator implements CustomScoringSettings {

    private static final Logger log = Logger.getLogger(FootballAuctionValueCalculator.class.getName());

    private boolean showPoints = true;
    /**
     * Compared against "STD", "HALF", "PPR" and "CUSTOM" below; any other value falls into the STD
     * branches of the format checks.
     */
    private String scoring = "STD";
    /**
     * When true, calculateRankingsFromProjections passes this object as the scoring settings; only
     * setCustomFootballLeague turns it on.
     */
    private boolean useCustomScoring = false;
    private double passTD = 4.0;         // passing touchdown
    private double passYdsPts = 1.0;     // passing yards
    private double passYdsUnit = 25.0;   // passing yards per point
    private double passInt = -2.0;       // interception thrown
    private double passAtt = 0.0;        // passing attempt
    private double passComp = 0.0;       // completed pass
    private double recTD = 6.0;       // receiving touchdown
    private double recYdsPts = 1.0;      // receiving yards
    private double recYdsUnit = 10.0;   // receiving yards per point
    private double recWR = 0.0;          // reception (wide receiver)
    private double recRB = 0.0;          // reception (running back)
    private double recTE = 0.0;          // reception (tight end)
    private double rushTD = 6.0;      // rushing touchdown
    private double rushYdsPts = 1.0;     // rushing yards
    private double rushYdsUnit = 10.0;   // rushing yards per point
    private double rushAtt = 0.0;        // rush attempt
    private double retTD = 0.0;       // return touchdown (punt, kick, int)
    private double fumble = -2.0;        // fumble lost
    private double twoPtConv = 2.0;     // two point conversion (pass, run, rec)
    private double soloTacke = 1.5;  // solo tackle
    private double assistedTackle = 0.75;   // assisted tackle
    private double tackleForLoss = 2.5;  // tackle for a loss
    private double fumbleForced = 4.0;   // forced fumble
    private double fumbleRecovered = 4.0;   // recover opponent fumble
    private double idpInt = 5.0;         // defensive interception
    private double idpTD = 6.0;       // defensive touchdown
    private double idpSafety = 2.0;      // safety
    private double idpSack = 4.0;        // sack
    private double passDef = 1.5;        // pass defended
    /**
     * Both are recomputed in computeMinimums from the per-team minimums and later pick the
     * multipliers applied to QB and WR values.
     */
    private boolean isRBheavy = false;
    private boolean isQB2 = false;
    /**
     * Each flag allows one extra bonus in process: points above the Nth-best pooled player, where
     * N is starters, 1.5 times starters or half the starters, times teams.
     */
    private boolean useStarterBaseline = true;
    private boolean useReserveBaseline = true;
    private boolean useEliteBaseline = true;

    private boolean useTweaks2014 = false;

    /**
     * Copy of the per-team minimums taken before bench shares are added, so it counts starting
     * slots plus flex shares only; process reads it for the viable starter, reserve and elite
     * counts.
     */
    private HashMap<String, Double> startersCount; // starters count same as min
    /**
     * Set once the league has no TE slot but flex slots give TEs a share; WR and TE are then
     * valued as one "WR/TE" position and TE is skipped.
     */
    private boolean considerTEasWR;
    /**
     * Multiplier on every IDP value in process; setIdpBoost sets it to DEFAULT_IDP_VALUE times the
     * boost.
     */
    private double idpValue = 1.0;
    private static final double DEFAULT_IDP_VALUE = 1.0;

    /**
     * The index of each position here is also its index in positionsPools, so the order must stay
     * fixed while pools exist.
     */
    private static final List<String> FOOTBALL_POSITIONS =
            Arrays.asList("QB", "RB", "WR", "TE", "DST", "K", "DL", "LB", "DB");

    /**
     * Starts from a default lineup of one QB, two RB, three WR, one TE, one DST, one K and six
     * bench slots, with every flex and IDP slot at zero; callers change positionCounts before
     * process.
     */
    public FootballAuctionValueCalculator(final String format, final ContextWrapper contextRef) {
        super("nfl", contextRef);
        tb = 200;
        this.scoring = format;
        positionCounts = new HashMap<>();
        positionCounts.put("QB", 1);
        positionCounts.put("RB", 2);
        positionCounts.put("WR", 3);
        positionCounts.put("WR/RB", 0);
        positionCounts.put("WR/RB/TE", 0);
        positionCounts.put("WR/TE", 0);
        positionCounts.put("RB/TE", 0);
        positionCounts.put("QB/WR/RB/TE", 0);
        positionCounts.put("TE", 1);
        positionCounts.put("DST", 1);
        positionCounts.put("K", 1);
        positionCounts.put("BN", 6);
        positionCounts.put("DL", 0);
        positionCounts.put("LB", 0);
        positionCounts.put("DB", 0);
        positionCounts.put("IDP", 0);
        positionCounts.put("DE", 0);
        positionCounts.put("DT", 0);
        positionCounts.put("S", 0);
        positionCounts.put("CB", 0);
    }

    /**
     * Builds the rankings to calculate auction values from, using the projected points
     * of every player (with custom scoring when enabled)
     */
    private void calculateRankingsFromProjections() {

        // Rebuilds zeileRankings from scratch on each call, so earlier point orders do not carry
        // over.
        final SportCache sportCache = SportCache.getCache(sport);

        zeileRankings = new DraftRankings(sport, "Projected Rankings", "Overall");
        // Parallel to the lines added to zeileRankings: the nth point value belongs to the nth
        // added player, which setFantasyPoints relies on.
        List<Double> points = new ArrayList<>();
        LongSparseArray<FantasyPlayer> players = sportCache.getPlayers(contextRef);

        for (int i = 0; i < players.size(); i++) {
            FantasyPlayer player = players.get(players.keyAt(i));

            if (player != null) {
                // Players with a zero projection or in the out-for-the-season set get no ranking
                // line, so they never reach the pools or the value maps.
                if (player.getPointsProj() != 0.0 && !FantasyPlayer.PLAYERS_OUT_FOR_THE_SEASON.contains(player.getFpId())) {
                    zeileRankings.addLine(player.getFpId(), "");
                    // Passing null instead of this makes the projection code score by the scoring
                    // string alone.
                    double calculatedPoints = FootballProjections.getCustomPoints(player, useCustomScoring ? this : null, scoring, 2024);
                    // per-player projection discounts
                    if (player.getFpId() == 11645) {
                        // Fixed discount for four specific ids; for example, 200 projected points
                        // times .965 gives 193.
                        calculatedPoints *= .965;
                    } else if (player.getFpId() == 9869) {
                        calculatedPoints *= .97;
                    } else if (player.getFpId() == 11180) {
                        calculatedPoints *= .98;
                    } else if (player.getFpId() == 9001) {
                        calculatedPoints *= .99;
                    }
                    points.add(calculatedPoints);
                }
            }
        }

        // Must come after the loop so that the point list and the ranking lines have the same
        // length and order.
        zeileRankings.setFantasyPoints(points);
        zeileRankings.reorderByFantasyPoints();
    }


    @Override
    public void computeMinimums() {
        // Rebuilt on every call; each football position starts at its own slot count, and the flex
        // and bench shares below are added on top.
        positionMinimums = new HashMap<>();
        for (String pos : FOOTBALL_POSITIONS) {
            setPositionMinimum(pos, getPositionCount(pos));
        }

        // DE and DT slots count toward the DL minimum, and CB and S slots toward DB, since values
        // are only computed for DL, LB and DB.
        if (getPositionCount("DE") > 0) {
            int count = getPositionCount("DE");
            setPositionMinimum("DL", getPositionMinimum("DL") + count);
        }
        if (getPositionCount("DT") > 0) {
            int count = getPositionCount("DT");
            setPositionMinimum("DL", getPositionMinimum("DL") + count);
        }
        if (getPositionCount("CB") > 0) {
            int count = getPositionCount("CB");
            setPositionMinimum("DB", getPositionMinimum("DB") + count);
        }
        if (getPositionCount("S") > 0) {
            int count = getPositionCount("S");
            setPositionMinimum("DB", getPositionMinimum("DB") + count);
        }

        // CUSTOM scoring is mapped to a standard format by points per WR reception: 0.75 or more
        // counts as PPR, 0.25 up to 0.75 as HALF, less as STD; for example, recWR 0.5 gives HALF.
        String format = scoring;
        if ("CUSTOM".equals(format)) {
            if (recWR >= .75) {
                format = "PPR";
            } else if (recWR >= .25) {
                format = "HALF";
            } else {
                format = "STD";
            }
        }
        // Each flex slot is split fractionally among the positions it allows; for example, one
        // WR/RB slot in STD adds 0.35 to WR and 0.65 to RB.
        if (getPositionCount("WR/RB") > 0) {
            int count = getPositionCount("WR/RB");
            String[] positions = "WR/RB".split("/");
            double[] pcts;
            if ("PPR".equals(format)) {
                pcts = new double[]{.5, .5};
            } else if ("HALF".equals(format)) {
                pcts = new double[]{.45, .55};
            } else {
                pcts = new double[]{.35, .65};
            }
            for (int i = 0; i < positions.length && i < pcts.length; i++) {
                double positionCount = getPositionMinimum(positions[i]);
                setPositionMinimum(positions[i], positionCount + pcts[i] * count);
            }
        }
        // Shares for WR, RB and TE in that order, matching the split of "WR/RB/TE".
        if (getPositionCount("WR/RB/TE") > 0) {
            int count = getPositionCount("WR/RB/TE");
            String[] positions = "WR/RB/TE".split("/");
            double[] pcts;
            if ("PPR".equals(format)) {
                pcts = new double[]{.45, .45, .10};
            } else if ("HALF".equals(format)) {
                pcts = new double[]{.40, .50, .10};
            } else {
                pcts = new double[]{.30, .60, .10};
            }
            for (int i = 0; i < positions.length && i < pcts.length; i++) {
                double positionCount = getPositionMinimum(positions[i]);
                setPositionMinimum(positions[i], positionCount + pcts[i] * count);
            }
        }
        if (getPositionCount("WR/TE") > 0) {
            int count = getPositionCount("WR/TE");
            String[] positions = "WR/TE".split("/");
            double[] pcts = new double[]{.90, .10};
            for (int i = 0; i < positions.length && i < pcts.length; i++) {
                double positionCount = getPositionMinimum(positions[i]);
                setPositionMinimum(positions[i], positionCount + pcts[i] * count);
            }
        }
        if (getPositionCount("RB/TE") > 0) {
            int count = getPositionCount("RB/TE");
            String[] positions = "RB/TE".split("/");
            double[] pcts = new double[]{.90, .10};
            for (int i = 0; i < positions.length && i < pcts.length; i++) {
                double positionCount = getPositionMinimum(positions[i]);
                setPositionMinimum(positions[i], positionCount + pcts[i] * count);
            }
        }
        // A superflex slot is split mostly to QB: one such slot adds 0.90 to the QB minimum,
        // lifting a one-QB league to 1.9, which sets isQB2 below.
        if (getPositionCount("QB/WR/RB/TE") > 0) {
            int count = getPositionCount("QB/WR/RB/TE");
            String[] positions = "QB/WR/RB/TE".split("/");
            double[] pcts = new double[]{0.90, 0.04, 0.04, 0.01};
            for (int i = 0; i < positions.length && i < pcts.length; i++) {
                double positionCount = getPositionMinimum(positions[i]);
                setPositionMinimum(positions[i], positionCount + pcts[i] * count);
            }
        }
        // IDP slots are split among DL, LB and DB by the fixed shares 0.40, 0.50 and 0.10.
        if (getPositionCount("IDP") > 0) {
            int count = getPositionCount("IDP");
            String format2 = "DL/LB/DB";
            String[] positions = format2.split("/");
            double[] pcts = new double[]{.40, .50, .10};
            for (int i = 0; i < positions.length && i < pcts.length; i++) {
                double positionCount = getPositionMinimum(positions[i]);
                setPositionMinimum(positions[i], positionCount + pcts[i] * count);
            }
        }

        // A zero TE slot count with a positive TE minimum can only come from flex shares; WR/TE
        // then gets the combined minimum, for example 3.35 WR plus 0.10 TE gives 3.45.
        if (getPositionCount("TE") == 0 && getPositionMinimum("TE") > 0.0) {
            considerTEasWR = true;
            setPositionMinimum("WR/TE", getPositionMinimum("WR") + getPositionMinimum("TE"));
        }

        // Snapshot taken here, before bench shares are added, so starter-based counts in process
        // exclude the bench.
        startersCount = new HashMap<>();
        for (String pos : positionMinimums.keySet()) {
            startersCount.put(pos, positionMinimums.get(pos));
        }
        isRBheavy = getPositionMinimum("RB") > getPositionMinimum("WR");
        // With the default single QB slot, only flex shares can reach 1.7, for example 1 plus 0.90
        // from a superflex slot.
        isQB2 = getPositionMinimum("QB") >= 1.7;
        int benchCount = positionCounts.get("BN");
        // Bench slots are split among QB, WR, RB and TE by relative weights, scaled to the
        // league's starting needs and normalised by their sum.
        if (benchCount > 0) {
            String[] positions = "QB/WR/RB/TE".split("/");
            double[] pcts;
            if ("PPR".equals(format)) {
                pcts = new double[]{10, 35, 45, 10};
            } else if ("HALF".equals(format)) {
                pcts = new double[]{10, 33, 47, 10};
            } else {
                pcts = new double[]{10, 30, 50, 10};
            }
            // A weight is scaled by the ratio of the minimum to its usual value only outside a
            // normal band; for example, a QB minimum of 2 turns weight 10 into 20, while 1.2
            // leaves it at 10.
            if (getPositionMinimum("QB") >= 1.5 || getPositionMinimum("QB") <= .5) {
                pcts[0] = pcts[0] / 1 * getPositionMinimum("QB");
            }
            if (getPositionMinimum("WR") >= 4 || getPositionMinimum("WR") <= 2) {
                pcts[1] = pcts[1] / 3 * getPositionMinimum("WR");
            }
            if (getPositionMinimum("RB") >= 3 || getPositionMinimum("RB") <= 1.5) {
                pcts[2] = pcts[2] / 2 * getPositionMinimum("RB");
            }
            if (getPositionMinimum("TE") >= 1.5 || getPositionMinimum("TE") <= .5) {
                pcts[3] = pcts[3] / 1 * getPositionMinimum("TE");
            }
            // When custom reception points differ across WR, RB and TE, each weight moves by its
            // relative gap to the average, clamped to plus or minus half; for example, recWR 1,
            // recRB 0.5 and recTE 1.5 give an average of 1 and changes of 0, -0.5 and +0.5.
            if (useCustomScoring && !(recWR == recRB && recWR == recTE && recTE == recRB)) {
                double recAvg = (recWR + recRB + recTE) / 3.0;
                if (recAvg > 0) {
                    double change2 = (recWR - recAvg) / recAvg;
                    double change3 = (recRB - recAvg) / recAvg;
                    double change4 = (recTE - recAvg) / recAvg;
                    if (change2 > 0.5) {
                        change2 = 0.5;
                    } else if (change2 < -0.5) {
                        change2 = -0.5;
                    }
                    if (change3 > 0.5) {
                        change3 = 0.5;
                    } else if (change3 < -0.5) {
                        change3 = -0.5;
                    }
                    if (change4 > 0.5) {
                        change4 = 0.5;
                    } else if (change4 < -0.5) {
                        change4 = -0.5;
                    }
                    pcts[1] = pcts[1] * (1 + change2);
                    pcts[2] = pcts[2] * (1 + change3);
                    pcts[3] = pcts[3] * (1 + change4);
                }
            }

            double totalPct = 0;
            for (double pct : pcts) {
                totalPct += pct;
            }
            // Guards the divisions by totalPct below if every weight was scaled to zero.
            if (totalPct == 0) {
                totalPct = 1;
            }
            // League-wide RB and WR counts: teams times bench share plus per-team minimum; for
            // example, 12 teams with 3.0 RB bench share and 2 RB slots give 60.
            double rbTotal = teams * (pcts[2] * benchCount / totalPct + getPositionMinimum(positions[2]));
            double wrTotal = teams * (pcts[1] * benchCount / totalPct + getPositionMinimum(positions[1]));
            // Above 120 combined WR and RB, weight shifts from RB to WR by 0.6 per extra player,
            // capped at 25 percent; for example, a total of 150 gives 18, so WR weight times 1.18
            // and RB weight times 0.82.
            if (rbTotal + wrTotal > 120) {
                double wrStrength = (rbTotal + wrTotal - 120) * 0.6;
                if (wrStrength > 25) {
                    wrStrength = 25;
                }
                pcts[1] = pcts[1] * (100 + wrStrength) / 100;
                pcts[2] = pcts[2] * (100 - wrStrength) / 100;

                totalPct = 0;
                for (double pct : pcts) {
                    totalPct += pct;
                }
                if (totalPct == 0) {
                    totalPct = 1;
                }
                rbTotal = teams * (pcts[2] * benchCount / totalPct + getPositionMinimum(positions[2]));
                wrTotal = teams * (pcts[1] * benchCount / totalPct + getPositionMinimum(positions[1]));
            }

            // Adds each share of the bench count; for example, STD weights 10, 30, 50 and 10 with
            // six bench slots add 0.6 QB, 1.8 WR, 3.0 RB and 0.6 TE.
            for (int i = 0; i < positions.length && i < pcts.length; i++) {
                double positionCount = getPositionMinimum(positions[i]);
                setPositionMinimum(positions[i], positionCount + pcts[i] * benchCount / totalPct);
            }
        }
        // Caps each minimum at the whole-number part of that position's maximum, with bench shares
        // included.
        for (String pos : positionMaximums.keySet()) {
            if (getPositionMinimum(pos) > positionMaximums.get(pos).intValue()) {
                setPositionMinimum(pos, positionMaximums.get(pos).intValue());
            }
        }
        // Recomputed because bench shares have changed the WR and TE minimums since the first sum.
        if (considerTEasWR) {
            setPositionMinimum("WR/TE", getPositionMinimum("WR") + getPositionMinimum("TE"));
        }
    }

    @Override
    public void process() {
        // Order matters: the ranking must exist before minimums and pools, and checkPlayerPool
        // reads the minimums computed just before it.
        long t1 = System.currentTimeMillis();
        calculateRankingsFromProjections();
        long t2 = System.currentTimeMillis();
        log.info("calculateRankingsFromProjections took " + (t2 - t1) + " ms");
        computeMinimums();
        checkPlayerPool();
        final SportCache sportCache = SportCache.getCache(sport);

        // Same CUSTOM-to-format mapping as in computeMinimums, used here to pick the WR
        // multiplier.
        String format = scoring;
        if ("CUSTOM".equals(format)) {
            if (recWR >= .75) {
                format = "PPR";
            } else if (recWR >= .25) {
                format = "HALF";
            } else {
                format = "STD";
            }
        }

        for (int i = 0; i < FOOTBALL_POSITIONS.size(); i++) {
            // An empty pool means the position has no minimum; it adds no map to allVorps, so
            // indexes in allVorps do not line up with FOOTBALL_POSITIONS.
            if (positionsPools.get(i).size() == 0) {
                continue;
            }
            String currentPosition = FOOTBALL_POSITIONS.get(i);

            if (considerTEasWR) {
                if (currentPosition.equals("WR")) {
                    currentPosition = "WR/TE";
                } else if (currentPosition.equals("TE")) {
                    continue;
                }
            }

            // vorps holds raw projected points per eligible player; currentVorps receives the
            // final values for this position.
            HashMap<Long, Double> vorps = new HashMap<Long, Double>();
            HashMap<Long, Double> currentVorps = new HashMap<Long, Double>();
            // Ends as the lowest point total among pooled players at this position, the
            // replacement level that every player's value is measured from.
            double minStarterPoints = Double.POSITIVE_INFINITY;
            List<Double> allStarterPoints = new ArrayList<Double>();
            List<Double> allPoints = new ArrayList<Double>();

            // Loop over all ranked players eligible at this position
            for (Long futureId : zeileRankings.getPlayerIDs()) {
                FantasyPlayer player = sportCache.getPlayerFromId(futureId);
                if (player != null) {
                    if (player.isEligibleAt(sport, eligibility, currentPosition)) {
                        double points = zeileRankings.getFantasyPoints(player);

                        // keep all players in the pool; others need a minimum of points for their position
                        if (!positionsPools.get(i).contains(futureId)) {
                            // Players outside the pool need a floor of projected points to be
                            // valued at all; for example, a QB with 90 points is skipped while a
                            // pooled QB with 90 is kept.
                            double minPoints;
                            if (player.getPositions().equals("K")) {
                                minPoints = 110;
                            } else if (player.getPositions().equals("QB")) {
                                minPoints = 100;
                            } else if (player.getPositions().equals("WR")) {
                                minPoints = 50;
                            } else if (player.getPositions().equals("TE")) {
                                minPoints = 50;
                            } else if (player.isEligibleAt(sport, eligibility, "IDP")) {
                                minPoints = 50;
                            } else {
                                minPoints = 25;
                            }
                            if (points < minPoints) {
                                continue;
                            }
                        }

                        vorps.put(futureId, points);

                        allPoints.add(points);

                        if (positionsPools.get(i).contains(futureId)) {
                            allStarterPoints.add(points);
                            if (minStarterPoints > points) {
                                minStarterPoints = points;
                            }
                        }
                    }
                }
            }

            // sort the points from highest to lowest
            Collections.sort(allPoints);
            Collections.reverse(allPoints);
            Collections.sort(allStarterPoints);
            Collections.reverse(allStarterPoints);
            // With 32 or more pooled QBs, the QB baseline is the 32nd-best pooled score instead of
            // the lowest.
            if ("QB".equals(currentPosition) && allStarterPoints.size() >= 32) {
                minStarterPoints = allStarterPoints.get(31);
            }

            for (Long playerID : vorps.keySet()) {
                // compute points and add to position VORP map
                int rank = allPoints.indexOf(vorps.get(playerID));
                FantasyPlayer player = sportCache.getPlayerFromId(playerID);
                // Points above replacement; for example, 250 points against a 180 baseline gives
                // 70.
                double vorp = vorps.get(playerID) - minStarterPoints;

                if (useTweaks2014) {
                    if ("QB".equals(currentPosition)) {
                        if (isQB2) {
                            if ("PPR".equals(format)) {
                                vorp /= 1.35;
                            } else if ("HALF".equals(format)) {
                                vorp /= 1.455;
                            } else {
                                vorp /= 1.6;
                            }
                        } else {
                            vorp /= 1.1;
                        }
                    } else if ("WR".equals(currentPosition)) {
                        if (isRBheavy) {
                            if ("PPR".equals(format)) {
                                vorp /= 0.98;
                            } else if ("HALF".equals(format)) {
                                vorp /= 0.965;
                            } else {
                                vorp /= 0.95;
                            }
                        } else {
                            if ("PPR".equals(format)) {
                                vorp /= 0.96;
                            } else if ("HALF".equals(format)) {
                                vorp /= 0.93;
                            } else {
                                vorp /= 0.9;
                            }
                        }
                    } else if ("RB".equals(currentPosition)) {
                        double percent = 90 - rank;
                        if (isRBheavy) {
                            percent = 95 - rank / 2;
                        }
                        vorp = vorp * percent / 100d;
                    }
                }

                // Pooled players never go below zero, while players outside the pool keep negative
                // values, which pushes them under $1 when dollars are spread.
                if (vorp < 0 && playerPool.contains(playerID)) {
                    vorp = 0;
                }

                currentVorps.put(playerID, vorp);

                // Casting truncates; for example, 12 teams with 2.65 RB starters give 31 starters,
                // 47 reserves and 15 elite, and the elite count is then capped at 12.
                int viableStarterCount = (int) (teams * startersCount.get(currentPosition));
                int viableReserveCount = (int) ((teams * 1.5) * startersCount.get(currentPosition));
                int viableEliteCount = (int) ((teams * 0.5) * startersCount.get(currentPosition));

                if ("QB".equals(currentPosition) && viableReserveCount > 31) {
                    viableReserveCount = 31;
                }

                // DST, K and IDP positions get no starter, reserve or elite bonus, only the
                // replacement-level value.
                if (currentPosition.equals("DST") || currentPosition.equals("K") ||
                        currentPosition.equals("DL") || currentPosition.equals("LB") ||
                        currentPosition.equals("DB")) {
                    viableReserveCount = 0;
                    viableStarterCount = 0;
                    viableEliteCount = 0;
                }

                if (viableEliteCount > 12) {
                    viableEliteCount = 12;
                }

                // add the points above the starter, reserve and elite baselines
                if (useStarterBaseline && viableStarterCount > 0) {
                    // Bonus for points above the Nth-best pooled score; when the pool holds fewer
                    // than N players, its last player is the baseline, and points below it add
                    // nothing.
                    double customStarterPoints = zeileRankings.getFantasyPoints(player);
                    double boardMinStarter;
                    if (viableStarterCount <= allStarterPoints.size()) {
                        boardMinStarter = allStarterPoints.get(viableStarterCount - 1);
                    } else {
                        boardMinStarter = allStarterPoints.get(allStarterPoints.size() - 1);
                    }
                    double marginalVORPStarter = customStarterPoints - boardMinStarter;
                    if (marginalVORPStarter < 0) {
                        marginalVORPStarter = 0;
                    }
                    currentVorps.put(playerID, currentVorps.get(playerID) + marginalVORPStarter);
                }

                if (useReserveBaseline && viableReserveCount > 0) {
                    double customStarterPoints = zeileRankings.getFantasyPoints(player);
                    double boardMinReserve;
                    if (viableReserveCount <= allStarterPoints.size()) {
                        boardMinReserve = allStarterPoints.get(viableReserveCount - 1);
                    } else {
                        boardMinReserve = allStarterPoints.get(allStarterPoints.size() - 1);
                    }
                    double marginalVORPReserve = customStarterPoints - boardMinReserve;
                    if (marginalVORPReserve < 0) {
                        marginalVORPReserve = 0;
                    }
                    currentVorps.put(playerID, currentVorps.get(playerID) + marginalVORPReserve);
                }

                if (useEliteBaseline && viableEliteCount > 0) {
                    double customStarterPoints = zeileRankings.getFantasyPoints(player);
                    double boardMinElite;
                    if (viableEliteCount <= allStarterPoints.size()) {
                        boardMinElite = allStarterPoints.get(viableEliteCount - 1);
                    } else {
                        boardMinElite = allStarterPoints.get(allStarterPoints.size() - 1);
                    }
                    double marginalVORPElite = customStarterPoints - boardMinElite;
                    if (marginalVORPElite < 0) {
                        marginalVORPElite = 0;
                    }
                    currentVorps.put(playerID, currentVorps.get(playerID) + marginalVORPElite);
                }

                // Position weighting after the bonuses: DST halved, QB raised 10 percent unless
                // the league starts about two QBs, WR cut in PPR and HALF, and IDP scaled by
                // idpValue times a per-position factor.
                if ("DST".equals(currentPosition)) {
                    currentVorps.put(playerID, currentVorps.get(playerID) / 2.0);
                } else if ("QB".equals(currentPosition)) {
                    if (!isQB2) {
                        double score = currentVorps.get(playerID) * 1.1;
                        currentVorps.put(playerID, score);
                    }
                } else if ("WR".equals(currentPosition)) {
                    if ("PPR".equals(format)) {
                        currentVorps.put(playerID, currentVorps.get(playerID) * 0.83);
                    } else if ("HALF".equals(format)) {
                        currentVorps.put(playerID, currentVorps.get(playerID) * 0.915);
                    } else {
                        currentVorps.put(playerID, currentVorps.get(playerID) * 1.0);
                    }
                } else if ("DL".equals(currentPosition)) {
                    currentVorps.put(playerID, currentVorps.get(playerID) * idpValue * 1.4);
                } else if ("LB".equals(currentPosition)) {
                    currentVorps.put(playerID, currentVorps.get(playerID) * idpValue * 2.0);
                } else if ("DB".equals(currentPosition)) {
                    currentVorps.put(playerID, currentVorps.get(playerID) * idpValue * 1.0);
                }
            }
            // One map per valued position; a player eligible at several positions appears in
            // several maps, and the largest value is used below.
            allVorps.add(currentVorps);
        }

        // get sum of vorps
        double valueSum = 0;
        // Pot to spread: tb times teams, less one dollar per pooled player and one per starting
        // kicker; for example, 200 times 12 minus 180 minus 12 gives 2208.
        double valuePiToSpread = (((double) tb) * teams) - playerPool.size() - (teams * getPositionMinimum("K"));
        for (Long playerID : playerPool) {
            final FantasyPlayer player = sportCache.getPlayerFromId(playerID);
            if (player == null || player.getPositions().equals("K")) {
                // Kickers are left out of valueSum because they receive a fixed $1 below.
                continue;	// Don't count kickers in the normal vorp pool
            }
            Double vorpCheck = null;
            for (Map<Long, Double> vorpsMap : allVorps) {
                if (vorpsMap.containsKey(playerID)) {
                    if (vorpCheck == null || vorpCheck < vorpsMap.get(playerID)) {
                        vorpCheck = vorpsMap.get(playerID);
                    }
                }
            }
            if (vorpCheck != null) {
                valueSum += vorpCheck;
            }
        }

        // Each value is its share of valueSum times the pot, plus $1 in the pool or minus $1
        // outside it; for example, 50 of a 1000 sum with a 2208 pot gives 111.4 in the pool.
        for (Long playerID : zeileRankings.getPlayerIDs()) {
            final FantasyPlayer player = sportCache.getPlayerFromId(playerID);
            if (player == null) {
                continue;
            }
            if (playerPool.contains(playerID) && player.getPositions().equals("K")) {
                auctionValues.put(playerID, 1.0);	// starting kickers are valued at $1
                continue;
            }
            Double vorp = null;
            for (Map<Long, Double> vorpsMap : allVorps) {
                if (vorpsMap.containsKey(playerID)) {
                    if (vorp == null || vorp < vorpsMap.get(playerID)) {
                        vorp = vorpsMap.get(playerID);
                    }
                }
            }
            if (vorp != null) {
                if (playerPool.contains(playerID)) {
                    vorp = vorp / valueSum * valuePiToSpread + 1.0;
                    auctionValues.put(playerID, vorp);
                } else {
                    vorp = vorp / valueSum * valuePiToSpread + -1.0;
                    auctionValues.put(playerID, vorp);
                }
            }
        }

        //Adjust for keeper purchases
        if (useKeeperInflation) {
            // Keepers are zeroed and the rest scaled by the pot left after keeper costs over the
            // pot left after the keepers' computed values; for example, a pot of 2208, costs of
            // 100 and values of 300 give 2108 / 1908, about 1.105.
            double totalValue = 0.0;
            double totalKeeperCosts = 0.0;
            for (Long keeperID : keeperCost.keySet()) {
                totalKeeperCosts += keeperCost.get(keeperID);
                if (auctionValues.get(keeperID) != null) {
                    totalValue += auctionValues.get(keeperID);
                }
                auctionValues.put(keeperID, 0.0);
            }

            // Avoids dividing by zero when the keepers' values equal the whole pot.
            if (valuePiToSpread != totalValue) {
                inflation = (valuePiToSpread - totalKeeperCosts) / (valuePiToSpread - totalValue);
            } else {
                inflation = 0.0;
            }

            for (Long playerID : auctionValues.keySet()) {
                auctionValues.put(playerID, inflation * auctionValues.get(playerID));
            }
        }
    }

    @Override
    protected void checkPlayerPool() {
        // don't recompute
        if (!playerPool.isEmpty()) {
            // The pool is built once per object; later calls keep the first pools even if minimums
            // change.
            return;
        }
        final SportCache sportCache = SportCache.getCache(sport);

        // fill each position's pool with the top eligible players
        for (int i = 0; i < FOOTBALL_POSITIONS.size(); i++) {
            // Added before any skip so that every position index gets a list and
            // positionsPools.get(i) matches FOOTBALL_POSITIONS.get(i).
            positionsPools.add(new ArrayList<Long>());

            String currentPosition = FOOTBALL_POSITIONS.get(i);
            if (considerTEasWR) {
                if (currentPosition.equals("WR")) {
                    currentPosition = "WR/TE";
                } else if (currentPosition.equals("TE")) {
                    continue;
                }
            }
            if (getPositionMinimum(currentPosition) == 0.0) {
                continue;
            }

            for (Long i_playerID : zeileRankings.getPlayerIDs()) {
                FantasyPlayer player = sportCache.getPlayerFromId(i_playerID);
                if (player == null) {
                    continue;
                }

                if (!player.isEligibleAt(sport, eligibility, currentPosition)) {
                    continue;
                }

                // A player lands in only one position pool: the first position in list order where
                // they are eligible and still unpooled.
                if (playerPool.contains(i_playerID)) {
                    continue;
                }

                if (!player.isInUniverse(sport, universe)) {
                    continue;
                }

                // Walks the ranking best-first, so each pool holds the top eligible players; at
                // least one is added before the size check.
                positionsPools.get(i).add(i_playerID);
                playerPool.add(i_playerID);

                // don't compute tons of positions that we'll never need
                if (positionsPools.get(i).size() >= (int) (teams * getPositionMinimum(currentPosition))) {
                    break;
                }
            }
        }
    }

    @Override
    public String printValues(String prefix, String[] divs) {
        // Lists only pooled players unless the three-argument form is called with showNonAuctioned
        // set.
        return printValues(prefix, divs, false);
    }

    /**
     * Builds one HTML table per requested division, listing pooled non-keeper players in pool
     * order with points and dollar value; a table is returned only if it listed at least one
     * pooled player.
     */
    public String printValues(String prefix, String[] divs, boolean showNonAuctioned) {
        StringBuilder buffer = new StringBuilder();

        final SportCache sportCache = SportCache.getCache(sport);

        for (String currentPosition : divs) {

            /* Collect the HTML and know whether it is has real data and is worth returning */
            boolean valuesFound = false;
            // Buffered separately so a table with no pooled players can be dropped at the end.
            StringBuilder previousData = new StringBuilder();

            // Mirrors the WR/TE merge used when the pools were built, so WR tables list the
            // combined pool and TE tables are left out.
            if (considerTEasWR) {
                if (currentPosition.equals("WR")) {
                    currentPosition = "WR/TE";
                } else if (currentPosition.equals("TE")) {
                    continue;
                }
            }

            previousData.append("<div style='float:left;margin:10px; border:1px solid gray'>");
            previousData.append("<table class='ValueTable' id='" + currentPosition + "Table'><thead>");
            previousData.append("<th></th><th>" + currentPosition + "</th>");

            if (showPoints) {
                previousData.append("<th>Points</th>");
            }

            previousData.append("<th class='DefaultSortCol AuctionControls'>Value</th>");
            previousData.append("</thead><tbody>");

            for (Long playerID : playerPool) {

                // skip keepers
                if (isKeeper(playerID)) {
                    continue;
                }

                FantasyPlayer player = sportCache.getPlayerFromId(playerID);
                if (player == null) {
                    continue;
                }

                if (!player.isEligibleAt(sport, eligibility, currentPosition)) {
                    continue;
                }

                if (!player.isInUniverse(sport, universe)) {
                    continue;
                }

                valuesFound = true;
                Double vorp = auctionValues.get(playerID);

                // Row attributes carry the player id, rounded dollar value (0 when none) and
                // points; the class list names every position the player is eligible at.
                previousData.append("<tr pid='" + player.getFpId());
                previousData.append("' v='");
                if (vorp == null) {
                    previousData.append("0");
                } else {
                    previousData.append(df0.format(vorp));
                }
                previousData.append("' pts='");
                previousData.append(df0.format(zeileRankings.getFantasyPoints(player)));
                previousData.append("' class='");
                String[] positions = {"QB", "RB", "WR", "TE", "DST", "K", "IDP", "DL", "LB", "DB"};
                for (String posi : positions) {
                    if (player.isEligibleAt(sport, -1, posi)) {
                        previousData.append(" Player" + posi);
                    }
                }
                previousData.append("'");

                previousData.append("><td class='RankCell'></td><td>");
                // the Overall table shows the player's full description
                if (currentPosition.equals("Overall")) {
                    previousData.append(player.toString());
                } else {
                    previousData.append(player.getFullName());
                    if (!player.getPositions().equals("DST")) {
                        previousData.append(", " + player.getRealTeam());
                    }
                }
                if (showPoints) {
                    previousData.append("</td><td class='AlignRight'>" + df0.format(zeileRankings.getFantasyPoints(player)));
                }
                previousData.append("</td><td class='AlignRight DollarValue AuctionControls'>");
                if (vorp == null) {
                    previousData.append("--");
                } else {
                    previousData.append("$" + df0.format(vorp));
                }
                previousData.append("</td></tr>");
            }
            // Non-pool players follow in ranking order at $0, ending at the first one under 25
            // projected points.
            if (showNonAuctioned) {
                for (Long playerID : zeileRankings.getPlayerIDs()) {
                    if (playerPool.contains(playerID)) {
                        continue; // pool players are already listed
                    }
                    FantasyPlayer player = sportCache.getPlayerFromId(playerID);
                    if (player == null) {
                        continue;
                    }
                    if (!player.isEligibleAt(sport, eligibility, currentPosition)) {
                        continue;
                    }
                    if (!player.isInUniverse(sport, universe)) {
                        continue;
                    }
                    if (zeileRankings.getFantasyPoints(player) < 25.0) {
                        break;
                    }
                    previousData.append("<tr pid='" + player.getFpId());
                    previousData.append("' v='0'><td>");
                    previousData.append(player.getFullName());
                    if (!player.getPositions().equals("DST")) {
                        previousData.append(", " + player.getRealTeam());
                    }
                    if (showPoints) {
                        previousData.append("</td><td class='AlignRight'>" + df0.format(zeileRankings.getFantasyPoints(player)) + "");
                    }
                    previousData.append("</td><td class='AlignRight DollarValue AuctionControls'>$0");
                    previousData.append("</td></tr>");
                }
            }

            previousData.append("</tbody></table>");
            previousData.append("</div>");

            if (valuesFound) {
                buffer.append(previousData.toString());
            }
        }

        return buffer.toString();
    }

    public void setShowPoints(boolean showPoints) {
        this.showPoints = showPoints;
    }

    public void setScoring(String s) {
        scoring = s;
    }

    public void setRecWR(double s) {
        recWR = s;
    }

    public void setRecRB(double s) {
        recRB = s;
    }

    public void setRecTE(double s) {
        recTE = s;
    }

    @Override
    public String getScoring() {
        return scoring;
    }

    @Override
    public int getTeamCount() {
        return 12;
    }

    @Override
    public int getUniverse() {
        return 0;
    }

    @Override
    public String getStats() {
        return "27,26,28,30,32,5,2,10,12,13";
    }

    @Override
    public double getRecWR() {
        return recWR;
    }

    @Override
    public double getRecTD() {
        return recTD;
    }

    @Override
    public double getRecYdsPts() {
        return recYdsPts;
    }

    @Override
    public double getRecYdsUnit() {
        return recYdsUnit;
    }

    @Override
    public double getRecRB() {
        return recRB;
    }

    @Override
    public double getRecTE() {
        return recTE;
    }

    @Override
    public double getRushTD() {
        return rushTD;
    }

    @Override
    public double getRushYdsPts() {
        return rushYdsPts;
    }

    @Override
    public double getRushYdsUnit() {
        return rushYdsUnit;
    }

    @Override
    public double getRushAtt() {
        return rushAtt;
    }

    @Override
    public double getPassTD() {
        return passTD;
    }

    @Override
    public double getPassYdsPts() {
        return passYdsPts;
    }

    @Override
    public double getPassYdsUnit() {
        return passYdsUnit;
    }

    @Override
    public double getPassAtt() {
        return passAtt;
    }

    @Override
    public double getPassComp() {
        return passComp;
    }

    @Override
    public double getPassInt() {
        return passInt;
    }

    @Override
    public double getRetTD() {
        return retTD;
    }

    @Override
    public double getFumble() {
        return fumble;
    }

    @Override
    public double getTwoPtConv() {
        return twoPtConv;
    }

    @Override
    public double getSoloTackle() {
        return soloTacke;
    }

    @Override
    public double getAssistedTackle() {
        return assistedTackle;
    }

    @Override
    public double getTackleForLoss() {
        return tackleForLoss;
    }

    @Override
    public double getFumbleForced() {
        return fumbleForced;
    }

    @Override
    public double getFumbleRecovered() {
        return fumbleRecovered;
    }

    @Override
    public double getIdpInt() {
        return idpInt;
    }

    @Override
    public double getIdpTD() {
        return idpTD;
    }

    @Override
    public double getIdpSafety() {
        return idpSafety;
    }

    @Override
    public double getIdpSack() {
        return idpSack;
    }

    @Override
    public double getPassDef() {
        return passDef;
    }

    @Override
    public boolean isPoints() {
        return false;
    }

    @Override
    public int getEligibilityRule() {
        return -1;
    }

    public void setCustomFootballLeague(CustomScoringSettings settings) {
        // CUSTOM copies every scoring value; PPR sets only the three reception values to 1.0; any
        // other scoring keeps the current values.
        if (settings.getScoring().equals("CUSTOM")) {
            this.passTD = settings.getPassTD();
            this.passYdsPts = settings.getPassYdsPts();
            this.passYdsUnit = settings.getPassYdsUnit();
            this.passInt = settings.getPassInt();
            this.passAtt = settings.getPassAtt();
            this.passComp = settings.getPassComp();
            this.recTD = settings.getRecTD();
            this.recYdsPts = settings.getRecYdsPts();
            this.recYdsUnit = settings.getRecYdsUnit();
            this.recWR = settings.getRecWR();
            this.recRB = settings.getRecRB();
            this.recTE = settings.getRecTE();
            this.rushTD = settings.getRushTD();
            this.rushYdsPts = settings.getRushYdsPts();
            this.rushYdsUnit = settings.getRushYdsUnit();
            this.rushAtt = settings.getRushAtt();
            this.retTD = settings.getRetTD();
            this.fumble = settings.getFumble();
            this.twoPtConv = settings.getTwoPtConv();
            this.soloTacke = settings.getSoloTackle();
            this.assistedTackle = settings.getAssistedTackle();
            this.tackleForLoss = settings.getTackleForLoss();
            this.fumbleForced = settings.getFumbleForced();
            this.fumbleRecovered = settings.getFumbleRecovered();
            this.idpInt = settings.getIdpInt();
            this.idpTD = settings.getIdpTD();
            this.idpSafety = settings.getIdpSafety();
            this.idpSack = settings.getIdpSack();
            this.passDef = settings.getPassDef();
            // support custom auction with PPR values populated
        } else if (settings.getScoring().equals("PPR")) {
            this.recWR = 1.0;
            this.recRB = 1.0;
            this.recTE = 1.0;
        }
        // Switches to CUSTOM in every case, so later format checks use recWR: after a PPR call
        // they resolve to PPR, and with default reception points to STD.
        this.scoring = "CUSTOM";
        this.useCustomScoring = true;
    }

    public Double getProjectedPoints(FantasyPlayer player) {
        // Reads the ranking built by the last process call, with custom scoring and the per-player
        // discounts already applied.
        return zeileRankings.getFantasyPoints(player);
    }

    @Override
    public double getPoints(int week) {
        return 0;
    }

    @Override
    public double getPoints(String scoringType, FantasyPlayer player, int week) {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public String getPositions() {
        // Repeats each slot name once per slot, separated by commas; for example, QB 1 and RB 2
        // give "QB,RB,RB" in the map's iteration order.
        String myPos = "";
        for (String p : positionCounts.keySet()) {
            for (int i = 0; i < positionCounts.get(p); i++) {
                if (!myPos.isEmpty()) {
                    myPos += ",";
                }
                myPos += p;
            }
        }
        return myPos;
    }

    public DraftRankings getOverallRankings() {
        // Orders every valued in-universe player by auction value rather than projected points,
        // reusing the points column of a fresh ranking.
        DraftRankings rankings = new DraftRankings(sport, "", "Overall");
        final SportCache cache = SportCache.getCache(sport);
        List<Double> order = new ArrayList<Double>();
        for (Long playerID : auctionValues.keySet()) {
            FantasyPlayer player = cache.getPlayerFromId(playerID);
            if (player == null || !player.isInUniverse(sport, universe)) {
                continue;
            }
            Double value = getAuctionValue(playerID);

            if (value != null) {
                rankings.addLine(playerID, "");
                order.add(value);
            }
        }
        rankings.setFantasyPoints(order);
        rankings.reorderByFantasyPoints();

        return rankings;
    }

    public void setIdpBoost(double adjust) {
        // For example, a boost of 1.5 makes LB values 1.5 times 2.0, or 3 times their base value.
        idpValue = DEFAULT_IDP_VALUE * adjust;
    }

    public double getStarterCount(String position){
        // Reads the snapshot taken before bench shares, so the result can be fractional, such as
        // 2.65; positions without an entry give 0.
        return startersCount.get(position) != null ? startersCount.get(position) : 0;
    }
}
