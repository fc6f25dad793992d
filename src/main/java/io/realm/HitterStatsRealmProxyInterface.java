/*
 * Declares a get and set method pair for each of seventeen batting statistics, all typed double.
 * The realmGet$/realmSet$ naming is Realm's convention for routing a persisted field's reads and
 * writes through its proxy. PlayerRealmProxyInterface links three HitterStats objects to each
 * player through its hitter fields.
 */
package io.realm;

public interface HitterStatsRealmProxyInterface {
    /**
     * Counts such as atBats are doubles like battingAverage, so every pair shares one signature.
     */
    public double realmGet$atBats();
    public void realmSet$atBats(double value);
    public double realmGet$battingAverage();
    public void realmSet$battingAverage(double value);
    public double realmGet$bb();
    public void realmSet$bb(double value);
    public double realmGet$caughtStealing();
    public void realmSet$caughtStealing(double value);
    public double realmGet$doubles();
    public void realmSet$doubles(double value);
    public double realmGet$hits();
    public void realmSet$hits(double value);
    public double realmGet$hr();
    public void realmSet$hr(double value);
    public double realmGet$obp();
    public void realmSet$obp(double value);
    public double realmGet$ops();
    public void realmSet$ops(double value);
    public double realmGet$rbi();
    public void realmSet$rbi(double value);
    public double realmGet$runs();
    public void realmSet$runs(double value);
    public double realmGet$sb();
    public void realmSet$sb(double value);
    public double realmGet$singles();
    public void realmSet$singles(double value);
    public double realmGet$slg();
    public void realmSet$slg(double value);
    public double realmGet$strikeouts();
    public void realmSet$strikeouts(double value);
    public double realmGet$tb();
    public void realmSet$tb(double value);
    /**
     * Pairs run in alphabetical field order, each getter just before its setter.
     */
    public double realmGet$triples();
    public void realmSet$triples(double value);
}
