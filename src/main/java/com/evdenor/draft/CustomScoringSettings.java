/*
 * Declares the read-only view of a league's scoring configuration. It covers general settings:
 * whether the league scores by points, a key, the team count, the scoring, positions and stats
 * strings, the universe and the eligibility rule. It then gives one double per scored statistic,
 * with each yardage statistic split into a points getter and a unit getter. Implementers also
 * supply two getPoints overloads keyed by overall pick, one of them scoped to a key and a single
 * FantasyPlayer.
 */
package com.evdenor.draft;

import com.evdenor.android.util.FantasyPlayer;

public interface CustomScoringSettings {
    public boolean isPoints();
    public String getKey();
    public int getTeamCount();
    public String getScoring();
    public String getPositions();
    public String getStats();
    public int getUniverse();
    public int getEligibilityRule();

    public double getPassYdsPts();
    public double getPassYdsUnit();
    public double getPassTD();
    public double getPassInt();
    public double getPassComp();
    public double getPassAtt();
    public double getRushYdsPts();
    public double getRushYdsUnit();
    public double getRushTD();
    public double getRushAtt();
    public double getRecYdsPts();
    public double getRecYdsUnit();
    public double getRecTD();
    public double getRecRB();
    public double getRecWR();
    public double getRecTE();
    public double getTwoPtConv();
    public double getFumble();
    public double getFumbleRecovered();
    public double getRetTD();
    public double getPassDef();
    public double getIdpTD();
    public double getIdpSack();
    public double getIdpInt();
    public double getIdpSafety();
    public double getSoloTackle();
    public double getAssistedTackle();
    public double getTackleForLoss();
    public double getFumbleForced();

    public double getPoints(int overallPick);
    public double getPoints(String key, FantasyPlayer player, int overallPick);
}
