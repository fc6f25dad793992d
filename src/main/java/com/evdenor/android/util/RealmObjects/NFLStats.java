/*
 * Holds one set of numeric football stats as Realm-persisted doubles. Each stat can be reached
 * three ways: plain getX/setX accessors, realmGet$/realmSet$ methods that fulfil
 * NFLStatsRealmProxyInterface, and string-keyed reflective access through updateDouble and
 * getDouble. The public accessors call realmGet$/realmSet$ rather than touching fields, so a Realm
 * proxy subclass that overrides those methods is the one that answers. The constructor injects the
 * object context when the instance is a proxy, and only then zeroes every stat through realmSet$.
 * The reflective pair builds a method name from a field name, so field, accessor and realmSet$
 * names have to stay in step.
 */
package com.evdenor.android.util.RealmObjects;

import android.util.Log;

import io.realm.RealmObject;
import io.realm.NFLStatsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Extends RealmObject and implements the proxy interface itself. The realmGet$ and realmSet$
 * bodies at the bottom of this class are therefore the ones that run whenever the instance is not
 * a subclass that overrides them.
 */
public class NFLStats extends RealmObject
        implements NFLStatsRealmProxyInterface {

    /**
     * The fields are public, yet no getter or setter below reads or writes them directly. They go
     * through realmGet$ and realmSet$, which a proxy subclass can override, so code that wants the
     * value such an instance reports must use the accessors rather than the field.
     */
    public double passAtt;
    public double passComp;
    public double passYds;
    public double passTDs;
    public double passInts;
    public double rushAtt;
    public double rushYds;
    public double rushTDs;
    public double recAtt;
    public double recYds;
    public double recTDs;
    public double fumbles;
    public double returnTDs;
    public double twoPt;
    public double fieldGoals;
    public double extraPoints;
    public double defSacks;
    public double defInts;
    public double defTDs;
    /**
     * Seven fields whose names carry a range with underscores. The reflective methods reach them
     * by the full raw name, e.g. "defGamesPointsAllowed_35_plus" is turned into
     * setDefGamesPointsAllowed_35_plus.
     */
    public double defGamesPointsAllowed_0;
    public double defGamesPointsAllowed_2_6;
    public double defGamesPointsAllowed_7_13;
    public double defGamesPointsAllowed_14_20;
    public double defGamesPointsAllowed_21_27;
    public double defGamesPointsAllowed_28_34;
    public double defGamesPointsAllowed_35_plus;
    public double defSafeties;
    public double defForcedFumbles;
    public double defFumblesRecovered;
    public double defReturnTDs;
    public double defSoloTackles;
    public double defAssistTackles;
    public double defPassesDefended;
    public double defTacklesForLoss;
    /**
     * The three points fields are stored like any other stat. Nothing in this class computes them
     * from the counts above, so whoever writes the counts must also write these.
     */
    public double pointsPPR;
    public double pointsSTD;
    public double pointsHalf;

    /**
     * Each public getter returns realmGet$ of its field and each setter hands its argument to
     * realmSet$, with no range check or rounding. Any double, including a negative value or NaN,
     * is stored exactly as given.
     */
    public double getPassAtt() {
        return realmGet$passAtt();
    }

    public void setPassAtt(double passAtt) {
        realmSet$passAtt(passAtt);
    }

    public double getPassComp() {
        return realmGet$passComp();
    }

    public void setPassComp(double passComp) {
        realmSet$passComp(passComp);
    }

    public double getPassYds() {
        return realmGet$passYds();
    }

    public void setPassYds(double passYds) {
        realmSet$passYds(passYds);
    }

    public double getPassTDs() {
        return realmGet$passTDs();
    }

    public void setPassTDs(double passTDs) {
        realmSet$passTDs(passTDs);
    }

    public double getPassInts() {
        return realmGet$passInts();
    }

    public void setPassInts(double passInts) {
        realmSet$passInts(passInts);
    }

    public double getRushAtt() {
        return realmGet$rushAtt();
    }

    public void setRushAtt(double rushAtt) {
        realmSet$rushAtt(rushAtt);
    }

    public double getRushYds() {
        return realmGet$rushYds();
    }

    public void setRushYds(double rushYds) {
        realmSet$rushYds(rushYds);
    }

    public double getRushTDs() {
        return realmGet$rushTDs();
    }

    public void setRushTDs(double rushTDs) {
        realmSet$rushTDs(rushTDs);
    }

    public double getRecAtt() {
        return realmGet$recAtt();
    }

    public void setRecAtt(double recAtt) {
        realmSet$recAtt(recAtt);
    }

    public double getRecYds() {
        return realmGet$recYds();
    }

    public void setRecYds(double recYds) {
        realmSet$recYds(recYds);
    }

    public double getRecTDs() {
        return realmGet$recTDs();
    }

    public void setRecTDs(double recTDs) {
        realmSet$recTDs(recTDs);
    }

    public double getFumbles() {
        return realmGet$fumbles();
    }

    public void setFumbles(double fumbles) {
        realmSet$fumbles(fumbles);
    }

    public double getReturnTDs() {
        return realmGet$returnTDs();
    }

    public void setReturnTDs(double returnTDs) {
        realmSet$returnTDs(returnTDs);
    }

    public double getTwoPt() {
        return realmGet$twoPt();
    }

    public void setTwoPt(double twoPt) {
        realmSet$twoPt(twoPt);
    }

    public double getFieldGoals() {
        return realmGet$fieldGoals();
    }

    public void setFieldGoals(double fieldGoals) {
        realmSet$fieldGoals(fieldGoals);
    }

    public double getExtraPoints() {
        return realmGet$extraPoints();
    }

    public void setExtraPoints(double extraPoints) {
        realmSet$extraPoints(extraPoints);
    }

    public double getDefSacks() {
        return realmGet$defSacks();
    }

    public void setDefSacks(double defSacks) {
        realmSet$defSacks(defSacks);
    }

    public double getDefInts() {
        return realmGet$defInts();
    }

    public void setDefInts(double defInts) {
        realmSet$defInts(defInts);
    }

    public double getDefTDs() {
        return realmGet$defTDs();
    }

    public void setDefTDs(double defTDs) {
        realmSet$defTDs(defTDs);
    }

    /**
     * Accessor names keep the underscores of the field names. That is what lets updateDouble and
     * getDouble find them from the raw field string, since only the first letter is changed there.
     */
    public double getDefGamesPointsAllowed_0() {
        return realmGet$defGamesPointsAllowed_0();
    }

    public void setDefGamesPointsAllowed_0(double defGamesPointsAllowed_0) {
        realmSet$defGamesPointsAllowed_0(defGamesPointsAllowed_0);
    }

    public double getDefGamesPointsAllowed_2_6() {
        return realmGet$defGamesPointsAllowed_2_6();
    }

    public void setDefGamesPointsAllowed_2_6(double defGamesPointsAllowed_2_6) {
        realmSet$defGamesPointsAllowed_2_6(defGamesPointsAllowed_2_6);
    }

    public double getDefGamesPointsAllowed_7_13() {
        return realmGet$defGamesPointsAllowed_7_13();
    }

    public void setDefGamesPointsAllowed_7_13(double defGamesPointsAllowed_7_13) {
        realmSet$defGamesPointsAllowed_7_13(defGamesPointsAllowed_7_13);
    }

    public double getDefGamesPointsAllowed_14_20() {
        return realmGet$defGamesPointsAllowed_14_20();
    }

    public void setDefGamesPointsAllowed_14_20(double defGamesPointsAllowed_14_20) {
        realmSet$defGamesPointsAllowed_14_20(defGamesPointsAllowed_14_20);
    }

    public double getDefGamesPointsAllowed_21_27() {
        return realmGet$defGamesPointsAllowed_21_27();
    }

    public void setDefGamesPointsAllowed_21_27(double defGamesPointsAllowed_21_27) {
        realmSet$defGamesPointsAllowed_21_27(defGamesPointsAllowed_21_27);
    }

    public double getDefGamesPointsAllowed_28_34() {
        return realmGet$defGamesPointsAllowed_28_34();
    }

    public void setDefGamesPointsAllowed_28_34(double defGamesPointsAllowed_28_34) {
        realmSet$defGamesPointsAllowed_28_34(defGamesPointsAllowed_28_34);
    }

    public double getDefGamesPointsAllowed_35_plus() {
        return realmGet$defGamesPointsAllowed_35_plus();
    }

    public void setDefGamesPointsAllowed_35_plus(double defGamesPointsAllowed_35_plus) {
        realmSet$defGamesPointsAllowed_35_plus(defGamesPointsAllowed_35_plus);
    }

    public double getDefSafeties() {
        return realmGet$defSafeties();
    }

    public void setDefSafeties(double defSafeties) {
        realmSet$defSafeties(defSafeties);
    }

    public double getDefForcedFumbles() {
        return realmGet$defForcedFumbles();
    }

    public void setDefForcedFumbles(double defForcedFumbles) {
        realmSet$defForcedFumbles(defForcedFumbles);
    }

    public double getDefFumblesRecovered() {
        return realmGet$defFumblesRecovered();
    }

    public void setDefFumblesRecovered(double defFumblesRecovered) {
        realmSet$defFumblesRecovered(defFumblesRecovered);
    }

    public double getDefReturnTDs() {
        return realmGet$defReturnTDs();
    }

    public void setDefReturnTDs(double defReturnTDs) {
        realmSet$defReturnTDs(defReturnTDs);
    }

    public double getDefSoloTackles() {
        return realmGet$defSoloTackles();
    }

    public void setDefSoloTackles(double defSoloTackles) {
        realmSet$defSoloTackles(defSoloTackles);
    }

    public double getDefAssistTackles() {
        return realmGet$defAssistTackles();
    }

    public void setDefAssistTackles(double defAssistTackles) {
        realmSet$defAssistTackles(defAssistTackles);
    }

    public double getDefPassesDefended() {
        return realmGet$defPassesDefended();
    }

    public void setDefPassesDefended(double defPassesDefended) {
        realmSet$defPassesDefended(defPassesDefended);
    }

    public double getDefTacklesForLoss() {
        return realmGet$defTacklesForLoss();
    }

    public void setDefTacklesForLoss(double defTacklesForLoss) {
        realmSet$defTacklesForLoss(defTacklesForLoss);
    }

    /**
     * The points accessors follow the same delegation as the counts; setting one has no effect on
     * the others or on any count.
     */
    public double getPointsPPR() {
        return realmGet$pointsPPR();
    }

    public void setPointsPPR(double pointsPPR) {
        realmSet$pointsPPR(pointsPPR);
    }

    public double getPointsSTD() {
        return realmGet$pointsSTD();
    }

    public void setPointsSTD(double pointsSTD) {
        realmSet$pointsSTD(pointsSTD);
    }

    public double getPointsHalf() {
        return realmGet$pointsHalf();
    }

    public void setPointsHalf(double pointsHalf) {
        realmSet$pointsHalf(pointsHalf);
    }

    /**
     * Realm needs a public no-argument constructor for model classes; this one also leaves every
     * stat at 0.
     */
    public NFLStats(){
        // The context is injected before any setter runs. On a proxy instance, each realmSet$ call
        // below dispatches to the proxy's override rather than to the plain field assignment at
        // the bottom of this class, and that override needs the context in place.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // All 37 stats are reset here one by one. A new field needs its own line, otherwise its
        // start value never passes through realmSet$.
        realmSet$passAtt(0);
        realmSet$passComp(0);
        realmSet$passYds(0);
        realmSet$passTDs(0);
        realmSet$passInts(0);
        realmSet$rushAtt(0);
        realmSet$rushYds(0);
        realmSet$rushTDs(0);
        realmSet$recAtt(0);
        realmSet$recYds(0);
        realmSet$recTDs(0);
        realmSet$fumbles(0);
        realmSet$returnTDs(0);
        realmSet$twoPt(0);
        realmSet$fieldGoals(0);
        realmSet$extraPoints(0);
        realmSet$defSacks(0);
        realmSet$defInts(0);
        realmSet$defTDs(0);
        realmSet$defGamesPointsAllowed_0(0);
        realmSet$defGamesPointsAllowed_2_6(0);
        realmSet$defGamesPointsAllowed_7_13(0);
        realmSet$defGamesPointsAllowed_14_20(0);
        realmSet$defGamesPointsAllowed_21_27(0);
        realmSet$defGamesPointsAllowed_28_34(0);
        realmSet$defGamesPointsAllowed_35_plus(0);
        realmSet$defSafeties(0);
        realmSet$defForcedFumbles(0);
        realmSet$defFumblesRecovered(0);
        realmSet$defReturnTDs(0);
        realmSet$defSoloTackles(0);
        realmSet$defAssistTackles(0);
        realmSet$defPassesDefended(0);
        realmSet$defTacklesForLoss(0);
        realmSet$pointsPPR(0);
        realmSet$pointsSTD(0);
        realmSet$pointsHalf(0);
    }

    // Calls the matching setter by reflection, e.g. "passAtt" -> setPassAtt(double)
    public void updateDouble(String field, double value){
        // Upper-cases only the first character and keeps the rest as given: "passAtt" gives
        // setPassAtt, while "passatt" gives setPassatt, which is not found. An empty string makes
        // substring throw StringIndexOutOfBoundsException and null throws NullPointerException;
        // neither is caught in this method.
        String methodGetName = "set" + field.substring(0,1).toUpperCase() + field.substring(1);
        Method m2;
        try {
            // Searches the runtime class for a public method taking one primitive double, so on a
            // proxy subclass the inherited setter is still found. A method with a Double parameter
            // would not match.
            m2 = getClass().getMethod(methodGetName, double.class);
            try {
                // The double is boxed for invoke and unboxed again for the setter, which then
                // reaches realmSet$ through normal dispatch.
                m2.invoke(this, value);
            } catch (IllegalArgumentException e) {
                // Every failure is logged with the built method name as the tag and then
                // swallowed. The caller gets no return value or exception telling it the value was
                // not stored.
                Log.e(methodGetName, "invoke");
            } catch (IllegalAccessException e) {
                Log.e(methodGetName, "invoke");
            } catch (InvocationTargetException e) {
                Log.e(methodGetName, "invoke");
            }
        } catch (SecurityException e) {
            // An unknown field name ends here as NoSuchMethodException; the object is left exactly
            // as it was.
            Log.e(methodGetName, "getClass");
        } catch (NoSuchMethodException e) {
            Log.e(methodGetName, "getClass");
        }
    }

    // Calls the matching getter by reflection; returns 0.0 when it can't be called
    public Double getDouble(String field){
        // Same name building as updateDouble, e.g. "rushYds" becomes getRushYds, with the same
        // exceptions for an empty or null field.
        String methodGetName = "get" + field.substring(0,1).toUpperCase() + field.substring(1);
        Method m2;
        try {
            // Looks for a public method with no parameters; every stat getter in this class takes
            // none and returns a primitive double.
            m2 = getClass().getMethod(methodGetName);
            try {
                // invoke boxes the getter's double into a Double, which is what the cast receives;
                // for "passYds" holding 250 the result is Double 250.0.
                return (Double) m2.invoke(this);
            } catch (IllegalArgumentException e) {
                // The two reflection failures get distinct log messages so they can be told apart
                // in the log.
                Log.e(methodGetName, "invoke int1");
            } catch (IllegalAccessException e) {
                Log.e(methodGetName, "invoke int2");
            } catch (InvocationTargetException e) {
                // An exception thrown inside the getter arrives wrapped, so the message logged is
                // taken from its cause.
                Log.e(methodGetName, e.getCause().getLocalizedMessage());
            }
        } catch (SecurityException e) {
        } catch (NoSuchMethodException e) {
        }
        // Reached after any caught failure, including an unknown field name, which is not logged
        // at all. Callers cannot tell that case apart from a stat that really holds 0.
        return 0.0;
    }

    /**
     * The realmGet$ methods return the plain Java fields and are listed alphabetically rather than
     * in declaration order; the order has no effect. They are the base implementation, used when
     * no proxy subclass overrides them.
     */
    @Override
    public double realmGet$defAssistTackles() {
        return defAssistTackles;
    }

    @Override
    public double realmGet$defForcedFumbles() {
        return defForcedFumbles;
    }

    @Override
    public double realmGet$defFumblesRecovered() {
        return defFumblesRecovered;
    }

    /**
     * The range-named getters sort by string, so 14_20 comes before 2_6 here; each still returns
     * only its own field.
     */
    @Override
    public double realmGet$defGamesPointsAllowed_0() {
        return defGamesPointsAllowed_0;
    }

    @Override
    public double realmGet$defGamesPointsAllowed_14_20() {
        return defGamesPointsAllowed_14_20;
    }

    @Override
    public double realmGet$defGamesPointsAllowed_21_27() {
        return defGamesPointsAllowed_21_27;
    }

    @Override
    public double realmGet$defGamesPointsAllowed_28_34() {
        return defGamesPointsAllowed_28_34;
    }

    @Override
    public double realmGet$defGamesPointsAllowed_2_6() {
        return defGamesPointsAllowed_2_6;
    }

    @Override
    public double realmGet$defGamesPointsAllowed_35_plus() {
        return defGamesPointsAllowed_35_plus;
    }

    @Override
    public double realmGet$defGamesPointsAllowed_7_13() {
        return defGamesPointsAllowed_7_13;
    }

    @Override
    public double realmGet$defInts() {
        return defInts;
    }

    @Override
    public double realmGet$defPassesDefended() {
        return defPassesDefended;
    }

    @Override
    public double realmGet$defReturnTDs() {
        return defReturnTDs;
    }

    @Override
    public double realmGet$defSacks() {
        return defSacks;
    }

    @Override
    public double realmGet$defSafeties() {
        return defSafeties;
    }

    @Override
    public double realmGet$defSoloTackles() {
        return defSoloTackles;
    }

    @Override
    public double realmGet$defTDs() {
        return defTDs;
    }

    @Override
    public double realmGet$defTacklesForLoss() {
        return defTacklesForLoss;
    }

    @Override
    public double realmGet$extraPoints() {
        return extraPoints;
    }

    @Override
    public double realmGet$fieldGoals() {
        return fieldGoals;
    }

    @Override
    public double realmGet$fumbles() {
        return fumbles;
    }

    @Override
    public double realmGet$passAtt() {
        return passAtt;
    }

    @Override
    public double realmGet$passComp() {
        return passComp;
    }

    @Override
    public double realmGet$passInts() {
        return passInts;
    }

    @Override
    public double realmGet$passTDs() {
        return passTDs;
    }

    @Override
    public double realmGet$passYds() {
        return passYds;
    }

    /**
     * The points getters sit among the counts alphabetically but behave the same: a plain field
     * read with no calculation.
     */
    @Override
    public double realmGet$pointsHalf() {
        return pointsHalf;
    }

    @Override
    public double realmGet$pointsPPR() {
        return pointsPPR;
    }

    @Override
    public double realmGet$pointsSTD() {
        return pointsSTD;
    }

    @Override
    public double realmGet$recAtt() {
        return recAtt;
    }

    @Override
    public double realmGet$recTDs() {
        return recTDs;
    }

    @Override
    public double realmGet$recYds() {
        return recYds;
    }

    @Override
    public double realmGet$returnTDs() {
        return returnTDs;
    }

    @Override
    public double realmGet$rushAtt() {
        return rushAtt;
    }

    @Override
    public double realmGet$rushTDs() {
        return rushTDs;
    }

    @Override
    public double realmGet$rushYds() {
        return rushYds;
    }

    @Override
    public double realmGet$twoPt() {
        return twoPt;
    }

    /**
     * Each realmSet$ assigns its field with no validation. On a plain instance these are what the
     * constructor and every public setter end up calling.
     */
    @Override
    public void realmSet$defAssistTackles(double defAssistTackles) {
        this.defAssistTackles = defAssistTackles;
    }

    @Override
    public void realmSet$defForcedFumbles(double defForcedFumbles) {
        this.defForcedFumbles = defForcedFumbles;
    }

    @Override
    public void realmSet$defFumblesRecovered(double defFumblesRecovered) {
        this.defFumblesRecovered = defFumblesRecovered;
    }

    /**
     * The range-named setters follow the same alphabetical order as their getters; each writes
     * only the field in its name.
     */
    @Override
    public void realmSet$defGamesPointsAllowed_0(double defGamesPointsAllowed_0) {
        this.defGamesPointsAllowed_0 = defGamesPointsAllowed_0;
    }

    @Override
    public void realmSet$defGamesPointsAllowed_14_20(double defGamesPointsAllowed_14_20) {
        this.defGamesPointsAllowed_14_20 = defGamesPointsAllowed_14_20;
    }

    @Override
    public void realmSet$defGamesPointsAllowed_21_27(double defGamesPointsAllowed_21_27) {
        this.defGamesPointsAllowed_21_27 = defGamesPointsAllowed_21_27;
    }

    @Override
    public void realmSet$defGamesPointsAllowed_28_34(double defGamesPointsAllowed_28_34) {
        this.defGamesPointsAllowed_28_34 = defGamesPointsAllowed_28_34;
    }

    @Override
    public void realmSet$defGamesPointsAllowed_2_6(double defGamesPointsAllowed_2_6) {
        this.defGamesPointsAllowed_2_6 = defGamesPointsAllowed_2_6;
    }

    @Override
    public void realmSet$defGamesPointsAllowed_35_plus(double defGamesPointsAllowed_35_plus) {
        this.defGamesPointsAllowed_35_plus = defGamesPointsAllowed_35_plus;
    }

    @Override
    public void realmSet$defGamesPointsAllowed_7_13(double defGamesPointsAllowed_7_13) {
        this.defGamesPointsAllowed_7_13 = defGamesPointsAllowed_7_13;
    }

    @Override
    public void realmSet$defInts(double defInts) {
        this.defInts = defInts;
    }

    @Override
    public void realmSet$defPassesDefended(double defPassesDefended) {
        this.defPassesDefended = defPassesDefended;
    }

    @Override
    public void realmSet$defReturnTDs(double defReturnTDs) {
        this.defReturnTDs = defReturnTDs;
    }

    @Override
    public void realmSet$defSacks(double defSacks) {
        this.defSacks = defSacks;
    }

    @Override
    public void realmSet$defSafeties(double defSafeties) {
        this.defSafeties = defSafeties;
    }

    @Override
    public void realmSet$defSoloTackles(double defSoloTackles) {
        this.defSoloTackles = defSoloTackles;
    }

    @Override
    public void realmSet$defTDs(double defTDs) {
        this.defTDs = defTDs;
    }

    @Override
    public void realmSet$defTacklesForLoss(double defTacklesForLoss) {
        this.defTacklesForLoss = defTacklesForLoss;
    }

    @Override
    public void realmSet$extraPoints(double extraPoints) {
        this.extraPoints = extraPoints;
    }

    @Override
    public void realmSet$fieldGoals(double fieldGoals) {
        this.fieldGoals = fieldGoals;
    }

    @Override
    public void realmSet$fumbles(double fumbles) {
        this.fumbles = fumbles;
    }

    /**
     * Called by setPassAtt, by the constructor's reset and, through setPassAtt, by
     * updateDouble("passAtt", value).
     */
    @Override
    public void realmSet$passAtt(double passAtt) {
        this.passAtt = passAtt;
    }

    @Override
    public void realmSet$passComp(double passComp) {
        this.passComp = passComp;
    }

    @Override
    public void realmSet$passInts(double passInts) {
        this.passInts = passInts;
    }

    @Override
    public void realmSet$passTDs(double passTDs) {
        this.passTDs = passTDs;
    }

    @Override
    public void realmSet$passYds(double passYds) {
        this.passYds = passYds;
    }

    /**
     * Writing a points value here leaves the counts untouched, and writing a count never updates
     * the points.
     */
    @Override
    public void realmSet$pointsHalf(double pointsHalf) {
        this.pointsHalf = pointsHalf;
    }

    @Override
    public void realmSet$pointsPPR(double pointsPPR) {
        this.pointsPPR = pointsPPR;
    }

    @Override
    public void realmSet$pointsSTD(double pointsSTD) {
        this.pointsSTD = pointsSTD;
    }

    @Override
    public void realmSet$recAtt(double recAtt) {
        this.recAtt = recAtt;
    }

    @Override
    public void realmSet$recTDs(double recTDs) {
        this.recTDs = recTDs;
    }

    @Override
    public void realmSet$recYds(double recYds) {
        this.recYds = recYds;
    }

    @Override
    public void realmSet$returnTDs(double returnTDs) {
        this.returnTDs = returnTDs;
    }

    @Override
    public void realmSet$rushAtt(double rushAtt) {
        this.rushAtt = rushAtt;
    }

    @Override
    public void realmSet$rushTDs(double rushTDs) {
        this.rushTDs = rushTDs;
    }

    @Override
    public void realmSet$rushYds(double rushYds) {
        this.rushYds = rushYds;
    }

    @Override
    public void realmSet$twoPt(double twoPt) {
        this.twoPt = twoPt;
    }
}
