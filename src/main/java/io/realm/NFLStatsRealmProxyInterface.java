/*
 * Declares a get and set method pair for each football statistic that a Realm-stored NFLStats
 * object holds, every value typed double. Names fall into groups by prefix: def for defensive
 * figures and pass, rec and rush for offensive ones, plus a few standalone kicking, turnover and
 * scoring fields. PlayerRealmProxyInterface reaches this type through its nflProjections, nflStats
 * and perfectDraftYearStats fields, so one shape serves all three.
 */
package io.realm;

public interface NFLStatsRealmProxyInterface {
    public double realmGet$defAssistTackles();
    public void realmSet$defAssistTackles(double value);
    public double realmGet$defForcedFumbles();
    public void realmSet$defForcedFumbles(double value);
    public double realmGet$defFumblesRecovered();
    public void realmSet$defFumblesRecovered(double value);
    /**
     * The points-allowed buckets are named by range and listed in string order. That is why _14_20
     * comes before _2_6: the character 1 sorts ahead of 2.
     */
    public double realmGet$defGamesPointsAllowed_0();
    public void realmSet$defGamesPointsAllowed_0(double value);
    public double realmGet$defGamesPointsAllowed_14_20();
    public void realmSet$defGamesPointsAllowed_14_20(double value);
    public double realmGet$defGamesPointsAllowed_21_27();
    public void realmSet$defGamesPointsAllowed_21_27(double value);
    public double realmGet$defGamesPointsAllowed_28_34();
    public void realmSet$defGamesPointsAllowed_28_34(double value);
    public double realmGet$defGamesPointsAllowed_2_6();
    public void realmSet$defGamesPointsAllowed_2_6(double value);
    public double realmGet$defGamesPointsAllowed_35_plus();
    public void realmSet$defGamesPointsAllowed_35_plus(double value);
    public double realmGet$defGamesPointsAllowed_7_13();
    public void realmSet$defGamesPointsAllowed_7_13(double value);
    /**
     * Being double, defInts, defSacks and the other defensive counts accept whatever value their
     * setter is given. Nothing here limits them to whole numbers or to zero and above.
     */
    public double realmGet$defInts();
    public void realmSet$defInts(double value);
    public double realmGet$defPassesDefended();
    public void realmSet$defPassesDefended(double value);
    public double realmGet$defReturnTDs();
    public void realmSet$defReturnTDs(double value);
    public double realmGet$defSacks();
    public void realmSet$defSacks(double value);
    public double realmGet$defSafeties();
    public void realmSet$defSafeties(double value);
    public double realmGet$defSoloTackles();
    public void realmSet$defSoloTackles(double value);
    public double realmGet$defTDs();
    public void realmSet$defTDs(double value);
    public double realmGet$defTacklesForLoss();
    public void realmSet$defTacklesForLoss(double value);
    /**
     * The kicking fields sit between the def and pass groups only because the pairs follow
     * alphabetical order.
     */
    public double realmGet$extraPoints();
    public void realmSet$extraPoints(double value);
    public double realmGet$fieldGoals();
    public void realmSet$fieldGoals(double value);
    public double realmGet$fumbles();
    public void realmSet$fumbles(double value);
    public double realmGet$passAtt();
    public void realmSet$passAtt(double value);
    public double realmGet$passComp();
    public void realmSet$passComp(double value);
    public double realmGet$passInts();
    public void realmSet$passInts(double value);
    public double realmGet$passTDs();
    public void realmSet$passTDs(double value);
    public double realmGet$passYds();
    public void realmSet$passYds(double value);
    /**
     * Three point totals are kept side by side, named Half, PPR and STD, each with its own setter.
     * This interface does not compute any of them from the others.
     */
    public double realmGet$pointsHalf();
    public void realmSet$pointsHalf(double value);
    public double realmGet$pointsPPR();
    public void realmSet$pointsPPR(double value);
    public double realmGet$pointsSTD();
    public void realmSet$pointsSTD(double value);
    public double realmGet$recAtt();
    public void realmSet$recAtt(double value);
    public double realmGet$recTDs();
    public void realmSet$recTDs(double value);
    public double realmGet$recYds();
    public void realmSet$recYds(double value);
    /**
     * returnTDs is a separate field from defReturnTDs, so setting one leaves the other unchanged.
     */
    public double realmGet$returnTDs();
    public void realmSet$returnTDs(double value);
    public double realmGet$rushAtt();
    public void realmSet$rushAtt(double value);
    public double realmGet$rushTDs();
    public void realmSet$rushTDs(double value);
    public double realmGet$rushYds();
    public void realmSet$rushYds(double value);
    /**
     * twoPt closes the list as the last name alphabetically.
     */
    public double realmGet$twoPt();
    public void realmSet$twoPt(double value);
}
