/*
 * Maps the HitterStats model onto a Realm table of seventeen required double columns and moves its
 * data into and out of that table. HitterStatsColumnInfo looks up each column's index from the
 * opened schema once. Every managed getter and setter then reads or writes the row held in
 * proxyState through those indexes. Static helpers build the expected schema, create managed
 * objects from a JSONObject or a JSON stream, copy unmanaged objects into a Realm, insert rows in
 * bulk through native table calls, and make detached copies. realm$injectObjectContext must run
 * before any accessor, equals or hashCode, since all of them use proxyState and columnInfo. Adding
 * a field means extending each of these per-field lists.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed view of one HitterStats row. It subclasses the model so callers keep the model type,
 * while every realmGet$ and realmSet$ call goes to the database row instead of to Java fields.
 */
public class HitterStatsRealmProxy extends com.evdenor.android.util.RealmObjects.HitterStats
    implements RealmObjectProxy, HitterStatsRealmProxyInterface {

    /**
     * Holds the table column index for each field. Each index is found by column name, so the
     * accessors do not depend on the order of columns in the file. The seventeen fields here must
     * stay in step with the seventeen addColumnDetails calls and the seventeen assignments in
     * copy.
     */
    static final class HitterStatsColumnInfo extends ColumnInfo {
        /**
         * Each index is set once by the schema constructor and afterwards changed only by copy. An
         * index that points at the wrong column would make its accessors read or write a different
         * stat without any error.
         */
        long hrIndex;
        long runsIndex;
        long rbiIndex;
        long sbIndex;
        long battingAverageIndex;
        long obpIndex;
        long slgIndex;
        long opsIndex;
        long atBatsIndex;
        long hitsIndex;
        long singlesIndex;
        long doublesIndex;
        long triplesIndex;
        long tbIndex;
        long bbIndex;
        long strikeoutsIndex;
        long caughtStealingIndex;

        HitterStatsColumnInfo(OsSchemaInfo schemaInfo) {
            // 17 is the column count given to the base class. It must match the number of
            // addColumnDetails calls below.
            super(17);
            // Looks the class up under the name "HitterStats". The schema builder and
            // getSimpleClassName use the same name, so the three must be changed together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HitterStats");
            // addColumnDetails records the column name and returns the index found in
            // objectSchemaInfo. The index therefore reflects the file that was actually opened,
            // not the declaration order in this class.
            this.hrIndex = addColumnDetails("hr", objectSchemaInfo);
            this.runsIndex = addColumnDetails("runs", objectSchemaInfo);
            this.rbiIndex = addColumnDetails("rbi", objectSchemaInfo);
            this.sbIndex = addColumnDetails("sb", objectSchemaInfo);
            this.battingAverageIndex = addColumnDetails("battingAverage", objectSchemaInfo);
            this.obpIndex = addColumnDetails("obp", objectSchemaInfo);
            this.slgIndex = addColumnDetails("slg", objectSchemaInfo);
            this.opsIndex = addColumnDetails("ops", objectSchemaInfo);
            this.atBatsIndex = addColumnDetails("atBats", objectSchemaInfo);
            this.hitsIndex = addColumnDetails("hits", objectSchemaInfo);
            this.singlesIndex = addColumnDetails("singles", objectSchemaInfo);
            this.doublesIndex = addColumnDetails("doubles", objectSchemaInfo);
            this.triplesIndex = addColumnDetails("triples", objectSchemaInfo);
            this.tbIndex = addColumnDetails("tb", objectSchemaInfo);
            this.bbIndex = addColumnDetails("bb", objectSchemaInfo);
            this.strikeoutsIndex = addColumnDetails("strikeouts", objectSchemaInfo);
            this.caughtStealingIndex = addColumnDetails("caughtStealing", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The super call carries over the base state and
         * passes the mutable flag unchanged. copy(src, this) then fills in the seventeen indexes
         * that the base class does not hold.
         */
        HitterStatsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new HitterStatsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final HitterStatsColumnInfo src = (HitterStatsColumnInfo) rawSrc;
            final HitterStatsColumnInfo dst = (HitterStatsColumnInfo) rawDst;
            // Every index field must be assigned here. In a fresh copy made by the copy
            // constructor, an index left out would stay 0 and point its accessors at the first
            // column.
            dst.hrIndex = src.hrIndex;
            dst.runsIndex = src.runsIndex;
            dst.rbiIndex = src.rbiIndex;
            dst.sbIndex = src.sbIndex;
            dst.battingAverageIndex = src.battingAverageIndex;
            dst.obpIndex = src.obpIndex;
            dst.slgIndex = src.slgIndex;
            dst.opsIndex = src.opsIndex;
            dst.atBatsIndex = src.atBatsIndex;
            dst.hitsIndex = src.hitsIndex;
            dst.singlesIndex = src.singlesIndex;
            dst.doublesIndex = src.doublesIndex;
            dst.triplesIndex = src.triplesIndex;
            dst.tbIndex = src.tbIndex;
            dst.bbIndex = src.bbIndex;
            dst.strikeoutsIndex = src.strikeoutsIndex;
            dst.caughtStealingIndex = src.caughtStealingIndex;
        }
    }

    /**
     * Built once when the class loads, and getExpectedObjectSchemaInfo returns this same instance
     * on every call. It is initialised before FIELD_NAMES, which causes no problem because
     * createExpectedObjectSchemaInfo does not read that list.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static final List<String> FIELD_NAMES;
    static {
        // Names are added in the same order as the properties in createExpectedObjectSchemaInfo
        // and the indexes in HitterStatsColumnInfo.
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("hr");
        fieldNames.add("runs");
        fieldNames.add("rbi");
        fieldNames.add("sb");
        fieldNames.add("battingAverage");
        fieldNames.add("obp");
        fieldNames.add("slg");
        fieldNames.add("ops");
        fieldNames.add("atBats");
        fieldNames.add("hits");
        fieldNames.add("singles");
        fieldNames.add("doubles");
        fieldNames.add("triples");
        fieldNames.add("tb");
        fieldNames.add("bb");
        fieldNames.add("strikeouts");
        fieldNames.add("caughtStealing");
        // The list is wrapped as unmodifiable so getFieldNames can hand out the shared list
        // itself. Any attempt to add to it or remove from it throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Null until realm$injectObjectContext runs. Every accessor dereferences it without checking.
     */
    private HitterStatsColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the accept-default flag and the excluded fields for this managed
     * instance. equals, hashCode and the static helpers all reach the row through it.
     */
    private ProxyState<com.evdenor.android.util.RealmObjects.HitterStats> proxyState;

    /**
     * Package-private, so only code in the io.realm package can create a proxy. The body calls
     * setConstructionFinished on proxyState, so proxyState must already be non-null when this
     * runs. Until that call, the setters take their under-construction branch.
     */
    HitterStatsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when the proxy has already been injected, so a second call cannot swap the
        // Realm or row under an existing proxy.
        if (this.proxyState != null) {
            return;
        }

        // The context holds the Realm, row, column info and flags prepared for the object being
        // created. They are copied out one by one below.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HitterStatsColumnInfo) context.getColumnInfo();
        // proxyState is created first and then filled, so the Realm, row and flags all end up on
        // the single instance that the accessors use.
        this.proxyState = new ProxyState<com.evdenor.android.util.RealmObjects.HitterStats>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called before construction finishes are written to the
        // row as defaults or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public double realmGet$hr() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.hrIndex);
    }

    public void realmSet$hr(double value) {
        // Before construction finishes, a write either goes to the table with the default flag
        // set, or is dropped when the context did not accept default values.
        if (proxyState.isUnderConstruction()) {
            // For example, copy() creates its row with acceptDefaultValue false, so a value set
            // here during construction is ignored and the source values copied in afterwards are
            // the ones that stay.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Before construction finishes, the row is addressed through its table and index. The
            // final true argument marks the value as a default.
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.hrIndex, row$realm.getIndex(), value, true);
            return;
        }

        // After construction, every write checks the Realm first. Realm then rejects a write to a
        // managed row made outside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.hrIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$runs() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.runsIndex);
    }

    /**
     * Each setter differs from realmSet$hr only in the column index it writes. The
     * under-construction rules and the validity check are the same.
     */
    public void realmSet$runs(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.runsIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.runsIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$rbi() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.rbiIndex);
    }

    /**
     * When the context accepts defaults, as for the row created in createOrUpdateUsingJsonObject,
     * a value set here during construction is written to the row as a default rather than dropped.
     */
    public void realmSet$rbi(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.rbiIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.rbiIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$sb() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.sbIndex);
    }

    public void realmSet$sb(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.sbIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.sbIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$battingAverage() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.battingAverageIndex);
    }

    /**
     * Writing hits or atBats does not change this column, and writing this column does not change
     * them. Keeping the values consistent is up to the caller.
     */
    public void realmSet$battingAverage(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.battingAverageIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.battingAverageIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$obp() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.obpIndex);
    }

    /**
     * After construction, this and every other setter writes straight to the row. Any other
     * managed object for the same row then reads the new value, because getters always read from
     * the row.
     */
    public void realmSet$obp(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.obpIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.obpIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$slg() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.slgIndex);
    }

    public void realmSet$slg(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.slgIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.slgIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$ops() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.opsIndex);
    }

    public void realmSet$ops(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.opsIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.opsIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$atBats() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.atBatsIndex);
    }

    public void realmSet$atBats(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.atBatsIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.atBatsIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$hits() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.hitsIndex);
    }

    public void realmSet$hits(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.hitsIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.hitsIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$singles() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.singlesIndex);
    }

    public void realmSet$singles(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.singlesIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.singlesIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$doubles() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.doublesIndex);
    }

    public void realmSet$doubles(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.doublesIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.doublesIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$triples() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.triplesIndex);
    }

    public void realmSet$triples(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.triplesIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.triplesIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$tb() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.tbIndex);
    }

    public void realmSet$tb(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.tbIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.tbIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$bb() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.bbIndex);
    }

    public void realmSet$bb(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.bbIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.bbIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$strikeouts() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.strikeoutsIndex);
    }

    public void realmSet$strikeouts(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.strikeoutsIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.strikeoutsIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$caughtStealing() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.caughtStealingIndex);
    }

    /**
     * No setter checks ranges, so a negative or NaN value is stored exactly as given.
     */
    public void realmSet$caughtStealing(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setDouble(columnInfo.caughtStealingIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.caughtStealingIndex, value);
    }

    /**
     * Declares the table as the Realm file should hold it: the name "HitterStats", 17 persisted
     * properties and 0 computed ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HitterStats", 17, 0);
        // The three booleans after the type mean primary key, indexed and required. Every column
        // here is a required, unindexed, non-key double, which is why both JSON readers reject
        // null values.
        builder.addPersistedProperty("hr", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("runs", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("rbi", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("sb", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("battingAverage", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("obp", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("slg", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("ops", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("atBats", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("hits", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("singles", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("doubles", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("triples", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("tb", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("bb", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("strikeouts", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("caughtStealing", RealmFieldType.DOUBLE, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a new schema.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The indexes in the returned object are valid only for the schema passed in, so a new one is
     * needed for each opened schema.
     */
    public static HitterStatsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HitterStatsColumnInfo(schemaInfo);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static com.evdenor.android.util.RealmObjects.HitterStats createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The managed row is created first with defaults accepted, and then each key present in
        // json overwrites its column. Keys that are missing keep whatever the new row holds.
        // Unknown keys are ignored because only the seventeen names are checked.
        final com.evdenor.android.util.RealmObjects.HitterStats obj = realm.createObjectInternal(com.evdenor.android.util.RealmObjects.HitterStats.class, true, Collections.emptyList());
        final HitterStatsRealmProxyInterface objProxy = (HitterStatsRealmProxyInterface) obj;
        // has and isNull are checked separately. A key mapped to JSON null exists but cannot go
        // into a required column, so it throws IllegalArgumentException. Fields handled before it
        // have already been written to the new row.
        if (json.has("hr")) {
            if (json.isNull("hr")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hr' to null.");
            }
            // getDouble accepts a JSON number or a string that parses as one, so 12 and "12" both
            // give 12.0. Any other value throws JSONException.
            objProxy.realmSet$hr((double) json.getDouble("hr"));
        }
        if (json.has("runs")) {
            if (json.isNull("runs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'runs' to null.");
            }
            objProxy.realmSet$runs((double) json.getDouble("runs"));
        }
        if (json.has("rbi")) {
            if (json.isNull("rbi")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rbi' to null.");
            }
            objProxy.realmSet$rbi((double) json.getDouble("rbi"));
        }
        if (json.has("sb")) {
            if (json.isNull("sb")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sb' to null.");
            }
            objProxy.realmSet$sb((double) json.getDouble("sb"));
        }
        if (json.has("battingAverage")) {
            if (json.isNull("battingAverage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'battingAverage' to null.");
            }
            objProxy.realmSet$battingAverage((double) json.getDouble("battingAverage"));
        }
        if (json.has("obp")) {
            if (json.isNull("obp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'obp' to null.");
            }
            objProxy.realmSet$obp((double) json.getDouble("obp"));
        }
        if (json.has("slg")) {
            if (json.isNull("slg")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'slg' to null.");
            }
            objProxy.realmSet$slg((double) json.getDouble("slg"));
        }
        if (json.has("ops")) {
            if (json.isNull("ops")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ops' to null.");
            }
            objProxy.realmSet$ops((double) json.getDouble("ops"));
        }
        if (json.has("atBats")) {
            if (json.isNull("atBats")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'atBats' to null.");
            }
            objProxy.realmSet$atBats((double) json.getDouble("atBats"));
        }
        if (json.has("hits")) {
            if (json.isNull("hits")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hits' to null.");
            }
            objProxy.realmSet$hits((double) json.getDouble("hits"));
        }
        if (json.has("singles")) {
            if (json.isNull("singles")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'singles' to null.");
            }
            objProxy.realmSet$singles((double) json.getDouble("singles"));
        }
        if (json.has("doubles")) {
            if (json.isNull("doubles")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'doubles' to null.");
            }
            objProxy.realmSet$doubles((double) json.getDouble("doubles"));
        }
        if (json.has("triples")) {
            if (json.isNull("triples")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'triples' to null.");
            }
            objProxy.realmSet$triples((double) json.getDouble("triples"));
        }
        if (json.has("tb")) {
            if (json.isNull("tb")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tb' to null.");
            }
            objProxy.realmSet$tb((double) json.getDouble("tb"));
        }
        if (json.has("bb")) {
            if (json.isNull("bb")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bb' to null.");
            }
            objProxy.realmSet$bb((double) json.getDouble("bb"));
        }
        if (json.has("strikeouts")) {
            if (json.isNull("strikeouts")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'strikeouts' to null.");
            }
            objProxy.realmSet$strikeouts((double) json.getDouble("strikeouts"));
        }
        if (json.has("caughtStealing")) {
            if (json.isNull("caughtStealing")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'caughtStealing' to null.");
            }
            objProxy.realmSet$caughtStealing((double) json.getDouble("caughtStealing"));
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.evdenor.android.util.RealmObjects.HitterStats createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unlike the JSONObject variant, values are collected in an unmanaged HitterStats and
        // copied into the Realm only after the whole object has been read. A failure partway
        // through therefore writes no row.
        final com.evdenor.android.util.RealmObjects.HitterStats obj = new com.evdenor.android.util.RealmObjects.HitterStats();
        final HitterStatsRealmProxyInterface objProxy = (HitterStatsRealmProxyInterface) obj;
        // beginObject needs the next token to open an object. The loop consumes every member so
        // that endObject below finds the object's end.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("hr")) {
                // The null token is skipped before the exception is thrown, so the reader is left
                // past that value, although the enclosing object is not closed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hr' to null.");
                } else {
                    objProxy.realmSet$hr((double) reader.nextDouble());
                }
            } else if (name.equals("runs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'runs' to null.");
                } else {
                    objProxy.realmSet$runs((double) reader.nextDouble());
                }
            } else if (name.equals("rbi")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rbi' to null.");
                } else {
                    objProxy.realmSet$rbi((double) reader.nextDouble());
                }
            } else if (name.equals("sb")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sb' to null.");
                } else {
                    objProxy.realmSet$sb((double) reader.nextDouble());
                }
            } else if (name.equals("battingAverage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'battingAverage' to null.");
                } else {
                    objProxy.realmSet$battingAverage((double) reader.nextDouble());
                }
            } else if (name.equals("obp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'obp' to null.");
                } else {
                    objProxy.realmSet$obp((double) reader.nextDouble());
                }
            } else if (name.equals("slg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'slg' to null.");
                } else {
                    objProxy.realmSet$slg((double) reader.nextDouble());
                }
            } else if (name.equals("ops")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ops' to null.");
                } else {
                    objProxy.realmSet$ops((double) reader.nextDouble());
                }
            } else if (name.equals("atBats")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'atBats' to null.");
                } else {
                    objProxy.realmSet$atBats((double) reader.nextDouble());
                }
            } else if (name.equals("hits")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hits' to null.");
                } else {
                    objProxy.realmSet$hits((double) reader.nextDouble());
                }
            } else if (name.equals("singles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'singles' to null.");
                } else {
                    objProxy.realmSet$singles((double) reader.nextDouble());
                }
            } else if (name.equals("doubles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'doubles' to null.");
                } else {
                    objProxy.realmSet$doubles((double) reader.nextDouble());
                }
            } else if (name.equals("triples")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'triples' to null.");
                } else {
                    objProxy.realmSet$triples((double) reader.nextDouble());
                }
            } else if (name.equals("tb")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tb' to null.");
                } else {
                    objProxy.realmSet$tb((double) reader.nextDouble());
                }
            } else if (name.equals("bb")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bb' to null.");
                } else {
                    objProxy.realmSet$bb((double) reader.nextDouble());
                }
            } else if (name.equals("strikeouts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'strikeouts' to null.");
                } else {
                    objProxy.realmSet$strikeouts((double) reader.nextDouble());
                }
            } else if (name.equals("caughtStealing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'caughtStealing' to null.");
                } else {
                    objProxy.realmSet$caughtStealing((double) reader.nextDouble());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra JSON keys do not stop the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the filled unmanaged object into a managed row. The managed instance
        // it returns is what the caller gets, not obj.
        return realm.copyToRealm(obj);
    }

    public static com.evdenor.android.util.RealmObjects.HitterStats copyOrUpdate(Realm realm, com.evdenor.android.util.RealmObjects.HitterStats object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object that already belongs to a Realm is handled first. One from another thread is
        // refused. One from a Realm at the same path is returned unchanged because it already
        // lives there.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a different file on the same thread falls through and is
                // copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        com.evdenor.android.util.RealmObjects.HitterStats realmObject = null;
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already made during this operation, so a
        // source seen twice yields one row.
        RealmObjectProxy cachedProxy = (RealmObjectProxy)cache.get(object);
        if (cachedProxy != null) {
            realmObject = (com.evdenor.android.util.RealmObjects.HitterStats) cachedProxy;
        } else {
            realmObject = copy(realm, object, update, cache);
        }
        return realmObject;
    }

    public static com.evdenor.android.util.RealmObjects.HitterStats copy(Realm realm, com.evdenor.android.util.RealmObjects.HitterStats newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A cached proxy means this source was already copied in the same operation, so that proxy
        // is returned instead of a second row being created.
        RealmObjectProxy cachedProxy = (RealmObjectProxy)cache.get(newObject);
        if (cachedProxy != null) {
            return (com.evdenor.android.util.RealmObjects.HitterStats) cachedProxy;
        }
        // acceptDefaultValue is false, so values set during the proxy's construction are dropped.
        // The row gets its values only from the copies below.
        com.evdenor.android.util.RealmObjects.HitterStats realmObject = realm.createObjectInternal(com.evdenor.android.util.RealmObjects.HitterStats.class, false, Collections.<String>emptyList());
        // The new proxy is registered before its fields are filled, so any lookup of this source
        // for the rest of the operation finds this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        HitterStatsRealmProxyInterface realmObjectSource = (HitterStatsRealmProxyInterface) newObject;
        HitterStatsRealmProxyInterface realmObjectCopy = (HitterStatsRealmProxyInterface) realmObject;
        // Each value is read from the source through its getter and written through the managed
        // setter. Because construction has finished, that setter checks the Realm and needs an
        // open write transaction.
        realmObjectCopy.realmSet$hr((double) realmObjectSource.realmGet$hr());
        realmObjectCopy.realmSet$runs((double) realmObjectSource.realmGet$runs());
        realmObjectCopy.realmSet$rbi((double) realmObjectSource.realmGet$rbi());
        realmObjectCopy.realmSet$sb((double) realmObjectSource.realmGet$sb());
        realmObjectCopy.realmSet$battingAverage((double) realmObjectSource.realmGet$battingAverage());
        realmObjectCopy.realmSet$obp((double) realmObjectSource.realmGet$obp());
        realmObjectCopy.realmSet$slg((double) realmObjectSource.realmGet$slg());
        realmObjectCopy.realmSet$ops((double) realmObjectSource.realmGet$ops());
        realmObjectCopy.realmSet$atBats((double) realmObjectSource.realmGet$atBats());
        realmObjectCopy.realmSet$hits((double) realmObjectSource.realmGet$hits());
        realmObjectCopy.realmSet$singles((double) realmObjectSource.realmGet$singles());
        realmObjectCopy.realmSet$doubles((double) realmObjectSource.realmGet$doubles());
        realmObjectCopy.realmSet$triples((double) realmObjectSource.realmGet$triples());
        realmObjectCopy.realmSet$tb((double) realmObjectSource.realmGet$tb());
        realmObjectCopy.realmSet$bb((double) realmObjectSource.realmGet$bb());
        realmObjectCopy.realmSet$strikeouts((double) realmObjectSource.realmGet$strikeouts());
        realmObjectCopy.realmSet$caughtStealing((double) realmObjectSource.realmGet$caughtStealing());
        return realmObject;
    }

    public static long insert(Realm realm, com.evdenor.android.util.RealmObjects.HitterStats object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at the same path returns its existing row index and
        // adds no row. This branch does not put the object into cache.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table pointer and column info are fetched once and reused for all seventeen native
        // writes.
        Table table = realm.getTable(com.evdenor.android.util.RealmObjects.HitterStats.class);
        long tableNativePtr = table.getNativePtr();
        HitterStatsColumnInfo columnInfo = (HitterStatsColumnInfo) realm.getSchema().getColumnInfo(com.evdenor.android.util.RealmObjects.HitterStats.class);
        // A new empty row is created and its index is put into cache before any value is written.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // nativeSetDouble writes by table pointer, column and row without going through a proxy.
        // The final false marks each value as explicit rather than a default. Values come from the
        // source's getters, whatever kind of object it is.
        Table.nativeSetDouble(tableNativePtr, columnInfo.hrIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$hr(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.runsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$runs(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.rbiIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$rbi(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.sbIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$sb(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.battingAverageIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$battingAverage(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.obpIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$obp(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.slgIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$slg(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.opsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$ops(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.atBatsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$atBats(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.hitsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$hits(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.singlesIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$singles(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.doublesIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$doubles(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.triplesIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$triples(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.tbIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$tb(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.bbIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$bb(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.strikeoutsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$strikeouts(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.caughtStealingIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$caughtStealing(), false);
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table and column info are resolved once for the whole iterator, not once per object.
        Table table = realm.getTable(com.evdenor.android.util.RealmObjects.HitterStats.class);
        long tableNativePtr = table.getNativePtr();
        HitterStatsColumnInfo columnInfo = (HitterStatsColumnInfo) realm.getSchema().getColumnInfo(com.evdenor.android.util.RealmObjects.HitterStats.class);
        com.evdenor.android.util.RealmObjects.HitterStats object = null;
        while (objects.hasNext()) {
            object = (com.evdenor.android.util.RealmObjects.HitterStats) objects.next();
            // Objects already in cache are skipped, so a repeated instance does not create another
            // row. For example, the sequence a, b, a adds two rows, not three.
            if(!cache.containsKey(object)) {
                // A managed object at the same path is recorded with its existing row index and
                // not duplicated.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each remaining object gets a new row, written column by column exactly as in the
                // single-object insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetDouble(tableNativePtr, columnInfo.hrIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$hr(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.runsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$runs(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.rbiIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$rbi(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.sbIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$sb(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.battingAverageIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$battingAverage(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.obpIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$obp(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.slgIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$slg(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.opsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$ops(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.atBatsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$atBats(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.hitsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$hits(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.singlesIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$singles(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.doublesIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$doubles(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.triplesIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$triples(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.tbIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$tb(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.bbIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$bb(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.strikeoutsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$strikeouts(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.caughtStealingIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$caughtStealing(), false);
            }
        }
    }

    /**
     * Handles input the same way as insert. A managed object from the same path returns its row,
     * and any other object gets a new row with all seventeen values.
     */
    public static long insertOrUpdate(Realm realm, com.evdenor.android.util.RealmObjects.HitterStats object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.evdenor.android.util.RealmObjects.HitterStats.class);
        long tableNativePtr = table.getNativePtr();
        HitterStatsColumnInfo columnInfo = (HitterStatsColumnInfo) realm.getSchema().getColumnInfo(com.evdenor.android.util.RealmObjects.HitterStats.class);
        // A new row is created for each unmanaged object. The schema declares no primary key, so
        // there is nothing to match an existing row against.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.hrIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$hr(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.runsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$runs(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.rbiIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$rbi(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.sbIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$sb(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.battingAverageIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$battingAverage(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.obpIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$obp(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.slgIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$slg(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.opsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$ops(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.atBatsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$atBats(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.hitsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$hits(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.singlesIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$singles(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.doublesIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$doubles(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.triplesIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$triples(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.tbIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$tb(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.bbIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$bb(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.strikeoutsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$strikeouts(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.caughtStealingIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$caughtStealing(), false);
        return rowIndex;
    }

    /**
     * Applies the same per-object rules as the bulk insert, and cache again keeps repeated
     * instances from adding extra rows.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.evdenor.android.util.RealmObjects.HitterStats.class);
        long tableNativePtr = table.getNativePtr();
        HitterStatsColumnInfo columnInfo = (HitterStatsColumnInfo) realm.getSchema().getColumnInfo(com.evdenor.android.util.RealmObjects.HitterStats.class);
        com.evdenor.android.util.RealmObjects.HitterStats object = null;
        while (objects.hasNext()) {
            object = (com.evdenor.android.util.RealmObjects.HitterStats) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetDouble(tableNativePtr, columnInfo.hrIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$hr(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.runsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$runs(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.rbiIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$rbi(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.sbIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$sb(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.battingAverageIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$battingAverage(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.obpIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$obp(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.slgIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$slg(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.opsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$ops(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.atBatsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$atBats(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.hitsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$hits(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.singlesIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$singles(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.doublesIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$doubles(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.triplesIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$triples(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.tbIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$tb(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.bbIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$bb(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.strikeoutsIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$strikeouts(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.caughtStealingIndex, rowIndex, ((HitterStatsRealmProxyInterface)object).realmGet$caughtStealing(), false);
            }
        }
    }

    public static com.evdenor.android.util.RealmObjects.HitterStats createDetachedCopy(com.evdenor.android.util.RealmObjects.HitterStats realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at currentDepth 0 makes a copy, while a call at currentDepth 1
        // returns null. A null realmObject also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache maps each managed object to its detached copy and the smallest depth at which that
        // object has been reached.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.evdenor.android.util.RealmObjects.HitterStats standaloneObject;
        if (cachedObject == null) {
            // A new plain HitterStats is made and cached before any copying, so repeated
            // references to one managed object share a single detached instance.
            standaloneObject = new com.evdenor.android.util.RealmObjects.HitterStats();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // If the object was already copied at the same or a shallower depth, that copy is
            // returned as is. For example, if it was cached at minDepth 2, a call at depth 3
            // returns it, while a call at depth 1 fills it again.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.evdenor.android.util.RealmObjects.HitterStats)cachedObject.object;
            }
            standaloneObject = (com.evdenor.android.util.RealmObjects.HitterStats)cachedObject.object;
            // Lowering minDepth records that the copy is now reached at the shallower depth, so
            // later deeper visits return early.
            cachedObject.minDepth = currentDepth;
        }
        HitterStatsRealmProxyInterface standaloneObjectProxy = (HitterStatsRealmProxyInterface) standaloneObject;
        HitterStatsRealmProxyInterface realmObjectProxy = (HitterStatsRealmProxyInterface) realmObject;
        // All seventeen values are read through the managed getters, which need the Realm to still
        // be valid, and are stored on the detached object.
        standaloneObjectProxy.realmSet$hr((double) realmObjectProxy.realmGet$hr());
        standaloneObjectProxy.realmSet$runs((double) realmObjectProxy.realmGet$runs());
        standaloneObjectProxy.realmSet$rbi((double) realmObjectProxy.realmGet$rbi());
        standaloneObjectProxy.realmSet$sb((double) realmObjectProxy.realmGet$sb());
        standaloneObjectProxy.realmSet$battingAverage((double) realmObjectProxy.realmGet$battingAverage());
        standaloneObjectProxy.realmSet$obp((double) realmObjectProxy.realmGet$obp());
        standaloneObjectProxy.realmSet$slg((double) realmObjectProxy.realmGet$slg());
        standaloneObjectProxy.realmSet$ops((double) realmObjectProxy.realmGet$ops());
        standaloneObjectProxy.realmSet$atBats((double) realmObjectProxy.realmGet$atBats());
        standaloneObjectProxy.realmSet$hits((double) realmObjectProxy.realmGet$hits());
        standaloneObjectProxy.realmSet$singles((double) realmObjectProxy.realmGet$singles());
        standaloneObjectProxy.realmSet$doubles((double) realmObjectProxy.realmGet$doubles());
        standaloneObjectProxy.realmSet$triples((double) realmObjectProxy.realmGet$triples());
        standaloneObjectProxy.realmSet$tb((double) realmObjectProxy.realmGet$tb());
        standaloneObjectProxy.realmSet$bb((double) realmObjectProxy.realmGet$bb());
        standaloneObjectProxy.realmSet$strikeouts((double) realmObjectProxy.realmGet$strikeouts());
        standaloneObjectProxy.realmSet$caughtStealing((double) realmObjectProxy.realmGet$caughtStealing());
        return standaloneObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one whose row was deleted or whose Realm was closed, prints
        // "Invalid object" instead of letting the getters throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like HitterStats =
        // proxy[{hr:12.0},{runs:30.0},...,{caughtStealing:2.0}], with each double in Java's
        // default format.
        StringBuilder stringBuilder = new StringBuilder("HitterStats = proxy[");
        stringBuilder.append("{hr:");
        stringBuilder.append(realmGet$hr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{runs:");
        stringBuilder.append(realmGet$runs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rbi:");
        stringBuilder.append(realmGet$rbi());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sb:");
        stringBuilder.append(realmGet$sb());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{battingAverage:");
        stringBuilder.append(realmGet$battingAverage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obp:");
        stringBuilder.append(realmGet$obp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slg:");
        stringBuilder.append(realmGet$slg());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ops:");
        stringBuilder.append(realmGet$ops());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{atBats:");
        stringBuilder.append(realmGet$atBats());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hits:");
        stringBuilder.append(realmGet$hits());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{singles:");
        stringBuilder.append(realmGet$singles());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{doubles:");
        stringBuilder.append(realmGet$doubles());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{triples:");
        stringBuilder.append(realmGet$triples());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tb:");
        stringBuilder.append(realmGet$tb());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bb:");
        stringBuilder.append(realmGet$bb());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{strikeouts:");
        stringBuilder.append(realmGet$strikeouts());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caughtStealing:");
        stringBuilder.append(realmGet$caughtStealing());
        stringBuilder.append("}");
        // Closes the bracket opened in the prefix. Only the last field is not followed by a comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives Realm code and the static helpers here access to this object's Realm and row
        // index.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the Realm path, the table name and the row index, the same three
        // values equals compares, so equal proxies get equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts from 17. The path contributes 31*17 plus its hash, and the table name adds 31
        // times that plus its own hash. A null path or name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. rowIndex 5 gives 5, while rowIndex 4294967299
        // (high word 1, low word 3) gives 2, since 3 XOR 1 is 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same class, so a managed proxy never equals an unmanaged
        // HitterStats, even when every value matches.
        if (o == null || getClass() != o.getClass()) return false;

        HitterStatsRealmProxy aHitterStats = (HitterStatsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aHitterStats.proxyState.getRealm$realm().getPath();
        // Proxies are equal only when they point at the same row of the same table in the same
        // Realm file. Field values are never compared. The path comparison also treats two null
        // paths as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHitterStats.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aHitterStats.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the table-level class name, matching the name used by the schema builder and the
     * column info lookup.
     */
    public static String getSimpleClassName() {
        return "HitterStats";
    }
}
