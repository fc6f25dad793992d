/*
 * Wraps one pitcher record and one hitter record, either of which may be null. Each stat is
 * exposed as a double through a null check on the side that owns it: the pitching getters read
 * only pitcherStats, and the batting getters read only hitterStats. No value is computed here;
 * getters such as getEra, getWhip and getOps pass on the stored value. Nothing is cached, so each
 * call reads the wrapped record again.
 */
package com.evdenor.android.util;

import com.evdenor.android.util.RealmObjects.HitterStats;
import com.evdenor.android.util.RealmObjects.PitcherStats;

/**
 * A player's batting and pitching stats of one period side by side, so one lookup serves
 * hitters and pitchers. A missing side reads as 0.
 */
public class CombinedStats {
    /**
     * Null for a player with no pitching line in the period; every pitching getter then returns 0.
     */
    private final PitcherStats pitcherStats;
    /**
     * Null when there is no batting line; every batting getter then returns 0.
     */
    private final HitterStats hitterStats;

    /**
     * Both arguments may be null; with both null, every getter returns 0.
     */
    public CombinedStats(PitcherStats pitcherStats, HitterStats hitterStats) {
        this.pitcherStats = pitcherStats;
        this.hitterStats = hitterStats;
    }

    public double getWhip() {
        return pitcherStats == null ? 0 : pitcherStats.getWhip();
    }

    public double getWins() {
        return pitcherStats == null ? 0 : pitcherStats.getWins();
    }

    public double getSaves() {
        return pitcherStats == null ? 0 : pitcherStats.getSaves();
    }

    /**
     * An absent pitcher side returns 0 here, so this value alone cannot tell an absent side from a
     * stored ERA of 0.
     */
    public double getEra() {
        return pitcherStats == null ? 0 : pitcherStats.getEra();
    }

    public double getK() {
        return pitcherStats == null ? 0 : pitcherStats.getK();
    }

    public double getBlownSaves() {
        return pitcherStats == null ? 0 : pitcherStats.getBlownSaves();
    }

    public double getLosses() {
        return pitcherStats == null ? 0 : pitcherStats.getLosses();
    }

    public double getInningsPitched() {
        return pitcherStats == null ? 0 : pitcherStats.getInningsPitched();
    }

    public double getHitsAllowed() {
        return pitcherStats == null ? 0 : pitcherStats.getHitsAllowed();
    }

    public double getWalksAllowed() {
        return pitcherStats == null ? 0 : pitcherStats.getWalksAllowed();
    }

    public double getSho() {
        return pitcherStats == null ? 0 : pitcherStats.getSho();
    }

    public double getHd() {
        return pitcherStats == null ? 0 : pitcherStats.getHd();
    }

    public double getSvh() {
        return pitcherStats == null ? 0 : pitcherStats.getSvh();
    }

    public double getNsvh() {
        return pitcherStats == null ? 0 : pitcherStats.getNsvh();
    }

    public double getK9() {
        return pitcherStats == null ? 0 : pitcherStats.getK9();
    }

    public double getKbb() {
        return pitcherStats == null ? 0 : pitcherStats.getKbb();
    }

    public double getEarnedRuns() {
        return pitcherStats == null ? 0 : pitcherStats.getEarnedRuns();
    }

    /**
     * The batting getters start here, each with the same null check applied to hitterStats.
     */
    public double getRuns() {
        return hitterStats == null ? 0 : hitterStats.getRuns();
    }

    public double getHr() {
        return hitterStats == null ? 0 : hitterStats.getHr();
    }

    public double getRbi() {
        return hitterStats == null ? 0 : hitterStats.getRbi();
    }

    public double getSb() {
        return hitterStats == null ? 0 : hitterStats.getSb();
    }

    /**
     * As with the pitching rates, a missing batting side reads as an average of 0 rather than as
     * no value.
     */
    public double getBattingAverage() {
        return hitterStats == null ? 0 : hitterStats.getBattingAverage();
    }

    public double getObp() {
        return hitterStats == null ? 0 : hitterStats.getObp();
    }

    public double getSlg() {
        return hitterStats == null ? 0 : hitterStats.getSlg();
    }

    public double getOps() {
        return hitterStats == null ? 0 : hitterStats.getOps();
    }

    public double getAtBats() {
        return hitterStats == null ? 0 : hitterStats.getAtBats();
    }

    public double getHits() {
        return hitterStats == null ? 0 : hitterStats.getHits();
    }

    public double getSingles() {
        return hitterStats == null ? 0 : hitterStats.getSingles();
    }

    public double getDoubles() {
        return hitterStats == null ? 0 : hitterStats.getDoubles();
    }

    public double getTriples() {
        return hitterStats == null ? 0 : hitterStats.getTriples();
    }

    public double getTb() {
        return hitterStats == null ? 0 : hitterStats.getTb();
    }

    public double getBb() {
        return hitterStats == null ? 0 : hitterStats.getBb();
    }

    public double getStrikeouts() {
        return hitterStats == null ? 0 : hitterStats.getStrikeouts();
    }

    public double getCaughtStealing() {
        return hitterStats == null ? 0 : hitterStats.getCaughtStealing();
    }
}
