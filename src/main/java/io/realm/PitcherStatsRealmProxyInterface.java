package io.realm;

/**
 * All pitcher stats are doubles. Rate values such as era, whip, k9 and kbb are stored alongside
 * the counts they relate to, and nothing here derives one from another.
 */
public interface PitcherStatsRealmProxyInterface {
    public double realmGet$blownSaves();
    public void realmSet$blownSaves(double value);
    public double realmGet$earnedRuns();
    public void realmSet$earnedRuns(double value);
    public double realmGet$era();
    public void realmSet$era(double value);
    public double realmGet$hd();
    public void realmSet$hd(double value);
    public double realmGet$hitsAllowed();
    public void realmSet$hitsAllowed(double value);
    public double realmGet$inningsPitched();
    public void realmSet$inningsPitched(double value);
    public double realmGet$k();
    public void realmSet$k(double value);
    public double realmGet$k9();
    public void realmSet$k9(double value);
    public double realmGet$kbb();
    public void realmSet$kbb(double value);
    public double realmGet$losses();
    public void realmSet$losses(double value);
    public double realmGet$nsvh();
    public void realmSet$nsvh(double value);
    public double realmGet$saves();
    public void realmSet$saves(double value);
    public double realmGet$sho();
    public void realmSet$sho(double value);
    public double realmGet$svh();
    public void realmSet$svh(double value);
    public double realmGet$walksAllowed();
    public void realmSet$walksAllowed(double value);
    public double realmGet$walksPlusHits();
    public void realmSet$walksPlusHits(double value);
    public double realmGet$whip();
    public void realmSet$whip(double value);
    public double realmGet$wins();
    public void realmSet$wins(double value);
}
