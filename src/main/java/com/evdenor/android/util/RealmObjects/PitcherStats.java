/*
 * Holds one set of pitching numbers as a Realm model, every value a double, with hand-written
 * getters and setters that read and write the fields directly. updateDouble and getDouble let a
 * caller pick a stat by a field name known only at runtime: each builds a "set" or "get" method
 * name from that field name and invokes it through reflection. They can reach a stat only if its
 * accessor follows that naming. Rates such as era, whip, k9 and kbb are stored like the counts and
 * are never recomputed from them here.
 */
package com.evdenor.android.util.RealmObjects;

import android.util.Log;

import io.realm.RealmObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

public class PitcherStats extends RealmObject {

    /**
     * AccessLevel.NONE stops Lombok from generating accessors, so the hand-written getX and setX
     * methods below are the only ones. Their names must stay the field name with its first letter
     * upper-cased, or updateDouble and getDouble no longer find them.
     */
    @Setter(value = AccessLevel.NONE)
    @Getter(value = AccessLevel.NONE)
    public double wins;
    @Setter(value = AccessLevel.NONE)
    @Getter(value = AccessLevel.NONE)
    public double saves;
    @Setter(value = AccessLevel.NONE)
    @Getter(value = AccessLevel.NONE)
    public double k;
    @Setter(value = AccessLevel.NONE)
    @Getter(value = AccessLevel.NONE)
    public double era;
    @Setter(value = AccessLevel.NONE)
    @Getter(value = AccessLevel.NONE)
    public double whip;
    @Setter(value = AccessLevel.NONE)
    @Getter(value = AccessLevel.NONE)
    public double inningsPitched;
    @Setter(value = AccessLevel.NONE)
    @Getter(value = AccessLevel.NONE)
    public double hitsAllowed;
    @Setter(value = AccessLevel.NONE)
    @Getter(value = AccessLevel.NONE)
    public double blownSaves;
    @Setter(value = AccessLevel.NONE)
    @Getter(value = AccessLevel.NONE)
    public double losses;
    @Setter(value = AccessLevel.NONE)
    @Getter(value = AccessLevel.NONE)
    public double walksAllowed;
    @Setter(value = AccessLevel.NONE)
    @Getter(value = AccessLevel.NONE)
    public double sho;
    @Setter(value = AccessLevel.NONE)
    @Getter(value = AccessLevel.NONE)
    public double hd;
    @Setter(value = AccessLevel.NONE)
    @Getter(value = AccessLevel.NONE)
    public double svh;
    @Setter(value = AccessLevel.NONE)
    @Getter(value = AccessLevel.NONE)
    public double nsvh;
    @Setter(value = AccessLevel.NONE)
    @Getter(value = AccessLevel.NONE)
    public double k9;
    @Setter(value = AccessLevel.NONE)
    @Getter(value = AccessLevel.NONE)
    public double kbb;
    @Setter(value = AccessLevel.NONE)
    @Getter(value = AccessLevel.NONE)
    public double earnedRuns;
    @Setter(value = AccessLevel.NONE)
    @Getter(value = AccessLevel.NONE)
    public double walksPlusHits;

    /**
     * Starts every one of the 18 stats at 0.0; a Realm model class also needs this public
     * no-argument constructor.
     */
    public PitcherStats() {
        this.wins = 0.0;
        this.saves = 0.0;
        this.k = 0.0;
        this.era = 0.0;
        this.whip = 0.0;
        this.blownSaves = 0.0;
        this.losses = 0.0;
        this.inningsPitched = 0.0;
        this.hitsAllowed = 0.0;
        this.walksAllowed = 0.0;
        this.sho = 0.0;
        this.hd = 0.0;
        this.svh = 0.0;
        this.nsvh = 0.0;
        this.k9 = 0.0;
        this.kbb = 0.0;
        this.earnedRuns = 0.0;
        this.walksPlusHits = 0.0;
    }

    public double getWins() {
        return this.wins;
    }

    public void setWins(double wins) {
        this.wins = wins;
    }

    public double getSaves() {
        return this.saves;
    }

    public void setSaves(double saves) {
        this.saves = saves;
    }

    public double getK() {
        return this.k;
    }

    public void setK(double k) {
        this.k = k;
    }

    /**
     * era is stored like the counts: changing earnedRuns or inningsPitched through their setters
     * leaves it unchanged.
     */
    public double getEra() {
        return this.era;
    }

    public void setEra(double era) {
        this.era = era;
    }

    /**
     * whip is likewise stored, not derived from walksPlusHits and inningsPitched.
     */
    public double getWhip() {
        return this.whip;
    }

    public void setWhip(double whip) {
        this.whip = whip;
    }

    public double getBlownSaves() {
        return this.blownSaves;
    }

    public void setBlownSaves(double blownSaves) {
        this.blownSaves = blownSaves;
    }

    public double getLosses() {
        return this.losses;
    }

    public void setLosses(double losses) {
        this.losses = losses;
    }

    public double getInningsPitched() {
        return this.inningsPitched;
    }

    public void setInningsPitched(double inningsPitched) {
        this.inningsPitched = inningsPitched;
    }

    public double getHitsAllowed() {
        return this.hitsAllowed;
    }

    public void setHitsAllowed(double hitsAllowed) {
        this.hitsAllowed = hitsAllowed;
    }

    public double getWalksAllowed() {
        return this.walksAllowed;
    }

    public void setWalksAllowed(double walksAllowed) {
        this.walksAllowed = walksAllowed;
    }

    public double getSho() {
        return this.sho;
    }

    public void setSho(double sho) {
        this.sho = sho;
    }

    public double getHd() {
        return this.hd;
    }

    public void setHd(double hd) {
        this.hd = hd;
    }

    public double getSvh() {
        return this.svh;
    }

    public void setSvh(double svh) {
        this.svh = svh;
    }

    public double getNsvh() {
        return this.nsvh;
    }

    public void setNsvh(double nsvh) {
        this.nsvh = nsvh;
    }

    /**
     * k9 and kbb, like era and whip, change only when their own setters run.
     */
    public double getK9() {
        return this.k9;
    }

    public void setK9(double k9) {
        this.k9 = k9;
    }

    public double getKbb() {
        return this.kbb;
    }

    public void setKbb(double kbb) {
        this.kbb = kbb;
    }

    public double getEarnedRuns() {
        return this.earnedRuns;
    }

    public void setEarnedRuns(double earnedRuns) {
        this.earnedRuns = earnedRuns;
    }

    public double getWalksPlusHits() {
        return this.walksPlusHits;
    }

    public void setWalksPlusHits(double walksPlusHits) {
        this.walksPlusHits = walksPlusHits;
    }

    // Calls the setter named after the given field through reflection.
    public void updateDouble(String fieldName, double value) {
        // Upper-cases only the first character with Locale.ROOT and keeps the rest, so
        // "inningsPitched" becomes "setInningsPitched" and "k9" becomes "setK9". An empty
        // fieldName makes substring throw StringIndexOutOfBoundsException, which is not caught
        // here.
        String methodName = "set" + fieldName.substring(0, 1).toUpperCase(Locale.ROOT) + fieldName.substring(1);
        try {
            // Only a public setter taking a primitive double matches. A mis-cased name such as
            // "ERA" builds "setERA", finds nothing and lands in the NoSuchMethodException branch.
            Method method = getClass().getMethod(methodName, Double.TYPE);
            try {
                method.invoke(this, new Object[]{Double.valueOf(value)});
            } catch (IllegalArgumentException e) {
                // Every failure in this method is logged with the setter name as tag and the
                // failing stage as message, then swallowed, so the call returns normally and the
                // field keeps its old value.
                Log.e(methodName, "invoke");
            } catch (IllegalAccessException e) {
                Log.e(methodName, "invoke");
            } catch (InvocationTargetException e) {
                Log.e(methodName, "invoke");
            }
        } catch (SecurityException e) {
            Log.e(methodName, "getClass");
        } catch (NoSuchMethodException e) {
            Log.e(methodName, "getClass");
        }
    }

    // Calls the getter named after the given field through reflection; 0.0 if it can't be called.
    public Double getDouble(String fieldName) {
        // Same name rule as updateDouble with a "get" prefix, so getDouble("walksPlusHits") calls
        // getWalksPlusHits().
        String methodName = "get" + fieldName.substring(0, 1).toUpperCase(Locale.ROOT) + fieldName.substring(1);
        try {
            Method method = getClass().getMethod(methodName, new Class[0]);
            try {
                // invoke boxes the primitive double the getter returns into a Double, which is
                // unboxed here and boxed again as the method's Double result.
                return ((Double) method.invoke(this, new Object[0])).doubleValue();
            } catch (IllegalArgumentException e) {
                Log.e(methodName, "invoke int1");
            } catch (IllegalAccessException e) {
                Log.e(methodName, "invoke int2");
            } catch (InvocationTargetException e) {
                // The message comes from the exception the getter itself threw.
                Log.e(methodName, e.getCause().getLocalizedMessage());
            }
        } catch (SecurityException | NoSuchMethodException e) {
        }
        // Reached after any logged invoke failure and also, with nothing logged, when the getter
        // is missing, so getDouble("ERA") returns 0.0 just as an unset era does.
        return Double.valueOf(0.0d);
    }
}
