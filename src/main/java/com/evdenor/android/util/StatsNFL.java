/*
 * Holds one player's NFL stat line as public double fields, filled once from a stored NFLStats
 * record, and offers three ways to read or change it. getValue turns a numeric stat index into a
 * field value or a small derived sum. Each field also has a public getter and setter, and
 * updateDouble and getDouble reach those at run time through reflection, building the accessor
 * name from a property string. All these paths share the same fields, so a value written through
 * updateDouble is what getValue and the getters later return.
 */
package com.evdenor.android.util;

import android.util.Log;

import com.evdenor.android.util.RealmObjects.NFLStats;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A mutable value holder whose fields are public; the getters and setters repeat direct field
 * access, but the reflective helpers below can only reach a stat through them.
 */
public class StatsNFL {

    /**
     * Raw per-player counters; each starts at 0, so any counter the constructor does not fill
     * reads as 0 in getValue and the getters.
     */
    public double passAtt = 0;
    public double passComp = 0;
    public double passYds = 0;
    public double passTDs = 0;
    public double passInts = 0;
    public double rushAtt = 0;
    public double rushYds = 0;
    public double rushTDs = 0;
    public double recAtt = 0;
    public double recYds = 0;
    public double recTDs = 0;
    public double fumbles = 0;
    public double returnTDs = 0;
    public double twoPt = 0;
    public double fieldGoals = 0;
    public double extraPoints = 0;
    public double defSacks = 0;
    public double defInts = 0;
    public double defTDs = 0;
    /**
     * The seven defGamesPointsAllowed_ counters map, in declaration order, to getValue indices 22
     * through 28.
     */
    public double defGamesPointsAllowed_0 = 0;
    public double defGamesPointsAllowed_2_6 = 0;
    public double defGamesPointsAllowed_7_13 = 0;
    public double defGamesPointsAllowed_14_20 = 0;
    public double defGamesPointsAllowed_21_27 = 0;
    public double defGamesPointsAllowed_28_34 = 0;
    public double defGamesPointsAllowed_35_plus = 0;
    public double defSafeties = 0;
    public double defForcedFumbles = 0;
    public double defFumblesRecovered = 0;
    public double defReturnTDs = 0;
    public double defSoloTackles = 0;
    public double defAssistTackles = 0;
    public double defPassesDefended = 0;
    public double defTacklesForLoss = 0;

    /**
     * Ready-made point totals copied from the stored record; this class never recomputes them from
     * the counters above.
     */
    public double pointsPPR = 0;
    public double pointsSTD = 0;
    public double pointsHalf = 0;

    /**
     * Copies every counter and all three point totals field by field from the record's realm
     * accessors, so adding a stat means adding a field, a line here, a getter and setter pair and,
     * if it should be selectable by index, a getValue case.
     */
    public StatsNFL(NFLStats nflStats) {
        // A null record leaves every field at 0 instead of throwing, which gives an empty stat
        // line.
        if (nflStats == null) return;
        passAtt =  nflStats.realmGet$passAtt();
        passComp =  nflStats.realmGet$passComp();
        passYds = nflStats.realmGet$passYds();
        passTDs =  nflStats.realmGet$passTDs();
        passInts = nflStats.realmGet$passInts();
        rushAtt =  nflStats.realmGet$rushAtt();
        rushYds = nflStats.realmGet$rushYds();
        rushTDs =  nflStats.realmGet$rushTDs();
        recAtt =  nflStats.realmGet$recAtt();
        recYds = nflStats.realmGet$recYds();
        recTDs =  nflStats.realmGet$recTDs();
        fumbles =  nflStats.realmGet$fumbles();
        returnTDs =  nflStats.realmGet$returnTDs();
        twoPt =  nflStats.realmGet$twoPt();
        fieldGoals =  nflStats.realmGet$fieldGoals();
        extraPoints =  nflStats.realmGet$extraPoints();
        defSacks =  nflStats.realmGet$defSacks();
        defInts =  nflStats.realmGet$defInts();
        defTDs =  nflStats.realmGet$defTDs();
        defGamesPointsAllowed_0 =  nflStats.realmGet$defGamesPointsAllowed_0();
        defGamesPointsAllowed_2_6 =  nflStats.realmGet$defGamesPointsAllowed_2_6();
        defGamesPointsAllowed_7_13 =  nflStats.realmGet$defGamesPointsAllowed_7_13();
        defGamesPointsAllowed_14_20 =  nflStats.realmGet$defGamesPointsAllowed_14_20();
        defGamesPointsAllowed_21_27 =  nflStats.realmGet$defGamesPointsAllowed_21_27();
        defGamesPointsAllowed_28_34 =  nflStats.realmGet$defGamesPointsAllowed_28_34();
        defGamesPointsAllowed_35_plus =  nflStats.realmGet$defGamesPointsAllowed_35_plus();
        defSafeties =  nflStats.realmGet$defSafeties();
        defForcedFumbles =  nflStats.realmGet$defForcedFumbles();
        defFumblesRecovered =  nflStats.realmGet$defFumblesRecovered();
        defReturnTDs =  nflStats.realmGet$defReturnTDs();
        defSoloTackles =  nflStats.realmGet$defSoloTackles();
        defAssistTackles =  nflStats.realmGet$defAssistTackles();
        defPassesDefended =  nflStats.realmGet$defPassesDefended();
        defTacklesForLoss =  nflStats.realmGet$defTacklesForLoss();
        pointsSTD =  nflStats.realmGet$pointsSTD();
        pointsPPR =  nflStats.realmGet$pointsPPR();
        pointsHalf =  nflStats.realmGet$pointsHalf();
    }

    /**
     * Maps a stat index to a value: 0 to 2 are the point totals in the order STD, PPR, Half (not
     * their field order), 3 to 36 follow the counters in declaration order, and 37 and 38 are
     * sums. Any other index, negatives included, returns 0, so an unknown index looks the same as
     * a stat of zero.
     */
    public double getValue(int stat) {
        switch (stat) {
            case 0:
                return pointsSTD;
            case 1:
                return pointsPPR;
            case 2:
                return pointsHalf;
            case 3:
                return passAtt;
            case 4:
                return passComp;
            case 5:
                return passYds;
            case 6:
                return passTDs;
            case 7:
                return passInts;
            case 8:
                return rushAtt;
            case 9:
                return rushYds;
            case 10:
                return rushTDs;
            case 11:
                return recAtt;
            case 12:
                return recYds;
            case 13:
                return recTDs;
            case 14:
                return fumbles;
            case 15:
                return returnTDs;
            case 16:
                return twoPt;
            case 17:
                return fieldGoals;
            case 18:
                return extraPoints;
            case 19:
                return defSacks;
            case 20:
                return defInts;
            case 21:
                return defTDs;
            case 22:
                return defGamesPointsAllowed_0;
            case 23:
                return defGamesPointsAllowed_2_6;
            case 24:
                return defGamesPointsAllowed_7_13;
            case 25:
                return defGamesPointsAllowed_14_20;
            case 26:
                return defGamesPointsAllowed_21_27;
            case 27:
                return defGamesPointsAllowed_28_34;
            case 28:
                return defGamesPointsAllowed_35_plus;
            case 29:
                return defSafeties;
            case 30:
                return defForcedFumbles;
            case 31:
                return defFumblesRecovered;
            case 32:
                return defReturnTDs;
            case 33:
                return defSoloTackles;
            case 34:
                return defAssistTackles;
            case 35:
                return defPassesDefended;
            case 36:
                return defTacklesForLoss;
            // Sums passing, rushing and receiving yards; for example passYds 250, rushYds 30 and
            // recYds 12 give 292.
            case 37: // total yards
                return passYds + rushYds + recYds;
            // Adds only passing, receiving and rushing touchdowns, leaving out returnTDs and
            // defTDs; for example passTDs 2, recTDs 0 and rushTDs 1 give 3.
            case 38: // total touchdowns
                return passTDs + recTDs + rushTDs;
            default:
                return 0;
        }
    }

    /**
     * Each accessor name is "get" or "set" plus the field name with its first letter upper-cased;
     * updateDouble and getDouble look them up by exactly that name, so renaming one breaks
     * string-based access to that stat.
     */
    public double getPassAtt() {
        return passAtt;
    }

    public void setPassAtt(double passAtt) {
        this.passAtt = passAtt;
    }

    public double getPassComp() {
        return passComp;
    }

    public void setPassComp(double passComp) {
        this.passComp = passComp;
    }

    public double getPassYds() {
        return passYds;
    }

    public void setPassYds(double passYds) {
        this.passYds = passYds;
    }

    public double getPassTDs() {
        return passTDs;
    }

    public void setPassTDs(double passTDs) {
        this.passTDs = passTDs;
    }

    public double getPassInts() {
        return passInts;
    }

    public void setPassInts(double passInts) {
        this.passInts = passInts;
    }

    public double getRushAtt() {
        return rushAtt;
    }

    public void setRushAtt(double rushAtt) {
        this.rushAtt = rushAtt;
    }

    public double getRushYds() {
        return rushYds;
    }

    public void setRushYds(double rushYds) {
        this.rushYds = rushYds;
    }

    public double getRushTDs() {
        return rushTDs;
    }

    public void setRushTDs(double rushTDs) {
        this.rushTDs = rushTDs;
    }

    public double getRecAtt() {
        return recAtt;
    }

    public void setRecAtt(double recAtt) {
        this.recAtt = recAtt;
    }

    public double getRecYds() {
        return recYds;
    }

    public void setRecYds(double recYds) {
        this.recYds = recYds;
    }

    public double getRecTDs() {
        return recTDs;
    }

    public void setRecTDs(double recTDs) {
        this.recTDs = recTDs;
    }

    public double getFumbles() {
        return fumbles;
    }

    public void setFumbles(double fumbles) {
        this.fumbles = fumbles;
    }

    public double getReturnTDs() {
        return returnTDs;
    }

    public void setReturnTDs(double returnTDs) {
        this.returnTDs = returnTDs;
    }

    public double getTwoPt() {
        return twoPt;
    }

    public void setTwoPt(double twoPt) {
        this.twoPt = twoPt;
    }

    public double getFieldGoals() {
        return fieldGoals;
    }

    public void setFieldGoals(double fieldGoals) {
        this.fieldGoals = fieldGoals;
    }

    public double getExtraPoints() {
        return extraPoints;
    }

    public void setExtraPoints(double extraPoints) {
        this.extraPoints = extraPoints;
    }

    public double getDefSacks() {
        return defSacks;
    }

    public void setDefSacks(double defSacks) {
        this.defSacks = defSacks;
    }

    public double getDefInts() {
        return defInts;
    }

    public void setDefInts(double defInts) {
        this.defInts = defInts;
    }

    public double getDefTDs() {
        return defTDs;
    }

    public void setDefTDs(double defTDs) {
        this.defTDs = defTDs;
    }

    /**
     * Underscores in names such as defGamesPointsAllowed_2_6 carry into the accessor, so the
     * property string given to the reflective helpers must keep them too.
     */
    public double getDefGamesPointsAllowed_0() {
        return defGamesPointsAllowed_0;
    }

    public void setDefGamesPointsAllowed_0(double defGamesPointsAllowed_0) {
        this.defGamesPointsAllowed_0 = defGamesPointsAllowed_0;
    }

    public double getDefGamesPointsAllowed_2_6() {
        return defGamesPointsAllowed_2_6;
    }

    public void setDefGamesPointsAllowed_2_6(double defGamesPointsAllowed_2_6) {
        this.defGamesPointsAllowed_2_6 = defGamesPointsAllowed_2_6;
    }

    public double getDefGamesPointsAllowed_7_13() {
        return defGamesPointsAllowed_7_13;
    }

    public void setDefGamesPointsAllowed_7_13(double defGamesPointsAllowed_7_13) {
        this.defGamesPointsAllowed_7_13 = defGamesPointsAllowed_7_13;
    }

    public double getDefGamesPointsAllowed_14_20() {
        return defGamesPointsAllowed_14_20;
    }

    public void setDefGamesPointsAllowed_14_20(double defGamesPointsAllowed_14_20) {
        this.defGamesPointsAllowed_14_20 = defGamesPointsAllowed_14_20;
    }

    public double getDefGamesPointsAllowed_21_27() {
        return defGamesPointsAllowed_21_27;
    }

    public void setDefGamesPointsAllowed_21_27(double defGamesPointsAllowed_21_27) {
        this.defGamesPointsAllowed_21_27 = defGamesPointsAllowed_21_27;
    }

    public double getDefGamesPointsAllowed_28_34() {
        return defGamesPointsAllowed_28_34;
    }

    public void setDefGamesPointsAllowed_28_34(double defGamesPointsAllowed_28_34) {
        this.defGamesPointsAllowed_28_34 = defGamesPointsAllowed_28_34;
    }

    public double getDefGamesPointsAllowed_35_plus() {
        return defGamesPointsAllowed_35_plus;
    }

    public void setDefGamesPointsAllowed_35_plus(double defGamesPointsAllowed_35_plus) {
        this.defGamesPointsAllowed_35_plus = defGamesPointsAllowed_35_plus;
    }

    public double getDefSafeties() {
        return defSafeties;
    }

    public void setDefSafeties(double defSafeties) {
        this.defSafeties = defSafeties;
    }

    public double getDefForcedFumbles() {
        return defForcedFumbles;
    }

    public void setDefForcedFumbles(double defForcedFumbles) {
        this.defForcedFumbles = defForcedFumbles;
    }

    public double getDefFumblesRecovered() {
        return defFumblesRecovered;
    }

    public void setDefFumblesRecovered(double defFumblesRecovered) {
        this.defFumblesRecovered = defFumblesRecovered;
    }

    public double getDefReturnTDs() {
        return defReturnTDs;
    }

    public void setDefReturnTDs(double defReturnTDs) {
        this.defReturnTDs = defReturnTDs;
    }

    public double getDefSoloTackles() {
        return defSoloTackles;
    }

    public void setDefSoloTackles(double defSoloTackles) {
        this.defSoloTackles = defSoloTackles;
    }

    public double getDefAssistTackles() {
        return defAssistTackles;
    }

    public void setDefAssistTackles(double defAssistTackles) {
        this.defAssistTackles = defAssistTackles;
    }

    public double getDefPassesDefended() {
        return defPassesDefended;
    }

    public void setDefPassesDefended(double defPassesDefended) {
        this.defPassesDefended = defPassesDefended;
    }

    public double getDefTacklesForLoss() {
        return defTacklesForLoss;
    }

    public void setDefTacklesForLoss(double defTacklesForLoss) {
        this.defTacklesForLoss = defTacklesForLoss;
    }

    public double getPointsPPR() {
        return pointsPPR;
    }

    public void setPointsPPR(double pointsPPR) {
        this.pointsPPR = pointsPPR;
    }

    public double getPointsSTD() {
        return pointsSTD;
    }

    public void setPointsSTD(double pointsSTD) {
        this.pointsSTD = pointsSTD;
    }

    public double getPointsHalf() {
        return pointsHalf;
    }

    public void setPointsHalf(double pointsHalf) {
        this.pointsHalf = pointsHalf;
    }

    /**
     * Sets one stat by name through its public setter; for example "rushYds" resolves to
     * setRushYds(double). A failed lookup or invoke is logged with the setter name as the tag and
     * leaves the object unchanged, and none of those failures reaches the caller.
     */
    public void updateDouble(String property, double value) {
        // Only the first character is upper-cased, so the property must already match the field's
        // camelCase; a null or empty property throws here, before the try block is reached.
        String methodName = "set" + property.substring(0, 1).toUpperCase() + property.substring(1);

        Method method;
        try {
            // getMethod searches public methods only and needs the exact parameter type
            // double.class, so a setter taking Double or int would not be found.
            method = this.getClass().getMethod( methodName, double.class );
            try {
                method.invoke( this, value );
            } catch (IllegalArgumentException e) {
                Log.e(methodName, "invoke");
            } catch (IllegalAccessException e) {
                Log.e(methodName, "invoke");
            } catch (InvocationTargetException e) {
                Log.e(methodName, "invoke");
            }
        }  catch (SecurityException e) {
            Log.e(methodName, "getClass");
        } catch (NoSuchMethodException e) {
            Log.e(methodName, "getClass");
        }
    }

    /**
     * Reads one stat by name through its public no-argument getter; for example "pointsHalf" calls
     * getPointsHalf() and the value comes back boxed. A missing getter or a failed invoke yields 0
     * instead of an error, and lookup failures are not logged at all.
     */
    public Double getDouble(String inProperty)  {
        Method method;
        double property = 0;
        // Built the same way as in updateDouble, so the same casing rule and the same failure on a
        // null or empty name apply.
        String methodName = "get" + inProperty.substring(0, 1).toUpperCase() + inProperty.substring(1);
        try {
            method = this.getClass().getMethod(methodName);
            try {
                // invoke boxes the getter's primitive double into a Double, and this cast unboxes
                // it back into property.
                property = (Double) method.invoke(this);
            } catch (IllegalArgumentException e) {
                Log.e(methodName, "invoke int1");
            } catch (IllegalAccessException e) {
                Log.e(methodName, "invoke int2");
            } catch (InvocationTargetException e) {
                // When the getter itself throws, the log shows the underlying exception's message
                // instead of the wrapper's.
                Throwable cause = e.getCause();
                Log.e(methodName, cause.getLocalizedMessage());
            }
        } catch (SecurityException e) {
        } catch (NoSuchMethodException e) {
        }
        // Autoboxed to Double on return; on every failure path property still holds its starting
        // 0.
        return property;
    }

}
