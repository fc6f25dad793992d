/*
 * Holds one set of batting statistics as a Realm-persisted object, with every stat stored as a
 * double. The constructor first injects the object context when the instance is a
 * RealmObjectProxy, then zeroes each stat through its public setter. Each public getter and setter
 * only forwards to the matching realmGet$ or realmSet$ method, which reads or writes the plain
 * field here, so a subclass overriding those methods sees every access made through the accessors.
 * updateDouble and getDouble reach the same accessors by building a method name from a property
 * string and calling it by reflection.
 */
package com.evdenor.android.util.RealmObjects;

import android.util.Log;

import io.realm.RealmObject;
import io.realm.HitterStatsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HitterStats extends RealmObject
        implements HitterStatsRealmProxyInterface {

    /**
     * The fields are public, so code that assigns them directly skips realmSet$ and any override
     * of it; only the accessors below go through the interface methods.
     */
    public double hr;
    public double runs;
    public double rbi;
    public double sb;
    public double battingAverage;
    public double obp;
    public double slg;
    public double ops;
    public double atBats;

    public double hits;
    public double singles;
    public double doubles;
    public double triples;
    public double tb;
    public double bb;
    public double strikeouts;
    public double caughtStealing;

    public HitterStats() {
        // This is true only for a subclass that also implements RealmObjectProxy. Its context is
        // injected before the setter calls below, so an overriding realmSet$ already has it when
        // the zeroing writes run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Java already defaults these fields to 0.0, so these calls matter only where realmSet$ is
        // overridden; each zero then passes through the override rather than landing in the field
        // alone.
        setHr(0);
        setRuns(0);
        setRbi(0);
        setSb(0);
        setBattingAverage(0);
        setObp(0);
        setSlg(0);
        setOps(0);
        setAtBats(0);

        setHits(0);
        setSingles(0);
        setDoubles(0);
        setTriples(0);
        setTb(0);
        setBb(0);
        setStrikeouts(0);
        setCaughtStealing(0);
    }

    public double getHr(){ return realmGet$hr(); }
    public void setHr(double hr) { realmSet$hr(hr); }

    public double getRuns(){ return realmGet$runs(); }
    public void setRuns(double runs) { realmSet$runs(runs); }

    public double getRbi() { return realmGet$rbi(); }
    public void setRbi(double rbi) { realmSet$rbi(rbi); }

    public double getSb() { return realmGet$sb(); }
    public void setSb(double sb) { realmSet$sb(sb); }

    public double getBattingAverage() { return realmGet$battingAverage(); }
    public void setBattingAverage(double battingAverage) { realmSet$battingAverage(battingAverage); }

    public double getObp() { return realmGet$obp(); }
    public void setObp(double obp) { realmSet$obp(obp); }

    public double getSlg() { return realmGet$slg(); }
    public void setSlg(double slg) { realmSet$slg(slg); }

    /**
     * No accessor derives one stat from another, so setting obp or slg leaves ops unchanged, and
     * setting singles, doubles or triples leaves tb unchanged.
     */
    public double getOps() { return realmGet$ops(); }
    public void setOps(double ops) { realmSet$ops(ops); }

    public double getAtBats() { return realmGet$atBats(); }
    public void setAtBats(double atBats) { realmSet$atBats(atBats); }

    public double getHits() { return realmGet$hits(); }
    public void setHits(double hits) { realmSet$hits(hits); }

    public double getSingles() { return realmGet$singles(); }
    public void setSingles(double singles) { realmSet$singles(singles); }

    public double getDoubles() { return realmGet$doubles(); }
    public void setDoubles(double doubles) { realmSet$doubles(doubles); }

    public double getTriples() { return realmGet$triples(); }
    public void setTriples(double triples) { realmSet$triples(triples); }

    public double getTb() { return realmGet$tb(); }
    public void setTb(double tb) { realmSet$tb(tb); }

    public double getBb() { return realmGet$bb(); }
    public void setBb(double bb) { realmSet$bb(bb); }

    public double getStrikeouts() { return realmGet$strikeouts(); }
    public void setStrikeouts(double strikeouts) { realmSet$strikeouts(strikeouts); }

    public double getCaughtStealing() { return realmGet$caughtStealing(); }
    public void setCaughtStealing(double caughtStealing) { realmSet$caughtStealing(caughtStealing); }

    // Sets a stat by name via its setter, e.g. "hr" -> setHr
    public void updateDouble(String property, double value) {
        // Only the first character is uppercased: "hr" gives "setHr" and "battingAverage" gives
        // "setBattingAverage", but "battingaverage" gives "setBattingaverage", which does not
        // exist. An empty property makes substring throw StringIndexOutOfBoundsException and a
        // null property throws NullPointerException; neither is caught here.
        String sName = "set" + property.substring(0, 1).toUpperCase() + property.substring(1);
        try {
            // getMethod searches the runtime class and its public inherited methods, and needs a
            // parameter of primitive double, so only the double setters above match.
            Method m = this.getClass().getMethod(sName, double.class);
            try {
                m.invoke(this, value);
            } catch (IllegalArgumentException e) {
                // Every failure is logged with the setter name as the tag, and the stat keeps its
                // old value; no exception reaches the caller.
                Log.e(sName, "invoke");
            } catch (IllegalAccessException e) {
                Log.e(sName, "invoke");
            } catch (InvocationTargetException e) {
                Log.e(sName, "invoke");
            }
        } catch (SecurityException e) {
            Log.e(sName, "getClass");
        } catch (NoSuchMethodException e) {
            Log.e(sName, "getClass");
        }
    }

    // Reads a stat by name via its getter, e.g. "hr" -> getHr; 0.0 on failure
    public Double getDouble(String property) {
        // The name is built the same way as in updateDouble, so "obp" resolves to getObp, and
        // empty or null input throws the same uncaught exceptions.
        String gName = "get" + property.substring(0, 1).toUpperCase() + property.substring(1);
        try {
            Method m = this.getClass().getMethod(gName);
            try {
                // invoke returns the boxed result as an Object. The cast unboxes it to double, and
                // the return then boxes it again as Double.
                return (double) m.invoke(this);
            } catch (IllegalArgumentException e) {
                Log.e(gName, "invoke int1");
            } catch (IllegalAccessException e) {
                Log.e(gName, "invoke int2");
            } catch (InvocationTargetException e) {
                // Only this branch logs the cause's own message. The lookup failures caught just
                // below are not logged at all.
                Log.e(gName, e.getCause().getLocalizedMessage());
            }
        } catch (SecurityException | NoSuchMethodException e) {
        }
        // Every caught failure ends here, so a property that cannot be read returns the same 0.0
        // as a stat whose value is zero.
        return 0.0;
    }

    /**
     * The realmGet$ methods return the backing field with no conversion; the public getters above
     * reach these, not the fields.
     */
    @Override
    public double realmGet$atBats() {
        return atBats;
    }

    @Override
    public double realmGet$battingAverage() {
        return battingAverage;
    }

    @Override
    public double realmGet$bb() {
        return bb;
    }

    @Override
    public double realmGet$caughtStealing() {
        return caughtStealing;
    }

    @Override
    public double realmGet$doubles() {
        return doubles;
    }

    @Override
    public double realmGet$hits() {
        return hits;
    }

    @Override
    public double realmGet$hr() {
        return hr;
    }

    @Override
    public double realmGet$obp() {
        return obp;
    }

    @Override
    public double realmGet$ops() {
        return ops;
    }

    @Override
    public double realmGet$rbi() {
        return rbi;
    }

    @Override
    public double realmGet$runs() {
        return runs;
    }

    @Override
    public double realmGet$sb() {
        return sb;
    }

    @Override
    public double realmGet$singles() {
        return singles;
    }

    @Override
    public double realmGet$slg() {
        return slg;
    }

    @Override
    public double realmGet$strikeouts() {
        return strikeouts;
    }

    @Override
    public double realmGet$tb() {
        return tb;
    }

    @Override
    public double realmGet$triples() {
        return triples;
    }

    /**
     * The realmSet$ methods store the value with no checks, so negative, NaN or infinite values
     * are kept as given.
     */
    @Override
    public void realmSet$atBats(double atBats) {
        this.atBats = atBats;
    }

    @Override
    public void realmSet$battingAverage(double battingAverage) {
        this.battingAverage = battingAverage;
    }

    @Override
    public void realmSet$bb(double bb) {
        this.bb = bb;
    }

    @Override
    public void realmSet$caughtStealing(double caughtStealing) {
        this.caughtStealing = caughtStealing;
    }

    @Override
    public void realmSet$doubles(double doubles) {
        this.doubles = doubles;
    }

    @Override
    public void realmSet$hits(double hits) {
        this.hits = hits;
    }

    @Override
    public void realmSet$hr(double hr) {
        this.hr = hr;
    }

    @Override
    public void realmSet$obp(double obp) {
        this.obp = obp;
    }

    @Override
    public void realmSet$ops(double ops) {
        this.ops = ops;
    }

    @Override
    public void realmSet$rbi(double rbi) {
        this.rbi = rbi;
    }

    @Override
    public void realmSet$runs(double runs) {
        this.runs = runs;
    }

    @Override
    public void realmSet$sb(double sb) {
        this.sb = sb;
    }

    @Override
    public void realmSet$singles(double singles) {
        this.singles = singles;
    }

    @Override
    public void realmSet$slg(double slg) {
        this.slg = slg;
    }

    @Override
    public void realmSet$strikeouts(double strikeouts) {
        this.strikeouts = strikeouts;
    }

    @Override
    public void realmSet$tb(double tb) {
        this.tb = tb;
    }

    /**
     * This is the last interface setter. Its field is reset to zero by setTriples in the
     * constructor like every other stat.
     */
    @Override
    public void realmSet$triples(double triples) {
        this.triples = triples;
    }
}
