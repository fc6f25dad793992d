/*
 * Maps the NFLStats model onto a Realm table of 37 required double columns, so reads and writes on
 * a managed object go straight to a stored row instead of to Java fields. NFLStatsColumnInfo
 * resolves each column's position by name from the live schema. Every realmGet$/realmSet$ pair
 * uses those positions through the shared proxyState, which realm$injectObjectContext must fill
 * before any accessor runs. The static methods move data in and out of the store: two JSON readers
 * build rows from a JSONObject or a streaming JsonReader, copy and copyOrUpdate turn an unmanaged
 * object into a managed one, insert and insertOrUpdate write rows straight through the native
 * table, and createDetachedCopy does the reverse into a plain NFLStats. The expected schema,
 * FIELD_NAMES, the column lookups, the JSON key checks and toString all repeat the same 37 names
 * in the same order, so a field added or renamed must change in each of them.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.evdenor.android.util.RealmObjects.NFLStats;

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
 * Subclass of NFLStats that replaces field storage with row access. Because it also implements
 * NFLStatsRealmProxyInterface, the static methods below can cast either a managed proxy or a plain
 * NFLStats to that interface and call the same realmGet$/realmSet$ names on it. An instance is
 * only usable once its proxyState and columnInfo are set. Its values live in the row, so two
 * proxies on the same row see each other's writes.
 */
public class NFLStatsRealmProxy extends NFLStats
    implements RealmObjectProxy, NFLStatsRealmProxyInterface {

    /**
     * Lookup table from each field to its column position. The indexes are read from the schema at
     * run time instead of being fixed, so the proxy keeps working whatever position each property
     * has in the file. Every accessor reads its index from here on each call, so one table serves
     * all proxies that share it.
     */
    static final class NFLStatsColumnInfo extends ColumnInfo {
        /**
         * Each long below holds the column position for the field whose name it carries. A field
         * left at 0, the default for long, would make the accessors address whichever column sits
         * at position 0 rather than the intended one, so every field must be set either by the
         * schema constructor or by copy.
         */
        long passAttIndex;
        long passCompIndex;
        long passYdsIndex;
        long passTDsIndex;
        long passIntsIndex;
        long rushAttIndex;
        long rushYdsIndex;
        long rushTDsIndex;
        long recAttIndex;
        long recYdsIndex;
        long recTDsIndex;
        long fumblesIndex;
        long returnTDsIndex;
        long twoPtIndex;
        long fieldGoalsIndex;
        long extraPointsIndex;
        long defSacksIndex;
        long defIntsIndex;
        long defTDsIndex;
        /**
         * The seven defGamesPointsAllowed_* indexes keep the underscores of their property names
         * followed by "Index", the same suffix used for every other field.
         */
        long defGamesPointsAllowed_0Index;
        long defGamesPointsAllowed_2_6Index;
        long defGamesPointsAllowed_7_13Index;
        long defGamesPointsAllowed_14_20Index;
        long defGamesPointsAllowed_21_27Index;
        long defGamesPointsAllowed_28_34Index;
        long defGamesPointsAllowed_35_plusIndex;
        long defSafetiesIndex;
        long defForcedFumblesIndex;
        long defFumblesRecoveredIndex;
        long defReturnTDsIndex;
        long defSoloTacklesIndex;
        long defAssistTacklesIndex;
        long defPassesDefendedIndex;
        long defTacklesForLossIndex;
        /**
         * The last three indexes belong to the points columns, which close the field order used
         * everywhere in the class.
         */
        long pointsPPRIndex;
        long pointsSTDIndex;
        long pointsHalfIndex;

        /**
         * Builds the table from the Realm's actual schema. It fetches the NFLStats object schema
         * once, then asks for each property's column position by name and stores the result in the
         * matching field.
         */
        NFLStatsColumnInfo(OsSchemaInfo schemaInfo) {
            // The 37 passed to the base class equals the number of columns registered below, the
            // size of FIELD_NAMES and the property count given to the schema builder; all three
            // must change together when a field is added or removed.
            super(37);
            // The key "NFLStats" must be the same class name used by
            // createExpectedObjectSchemaInfo and returned by getSimpleClassName, otherwise this
            // lookup refers to a different object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NFLStats");
            // addColumnDetails records the property under its name in the base class and returns
            // its column position. The string must equal the one in FIELD_NAMES and in the schema
            // builder, because a misspelled name would not match the persisted property.
            this.passAttIndex = addColumnDetails("passAtt", objectSchemaInfo);
            this.passCompIndex = addColumnDetails("passComp", objectSchemaInfo);
            this.passYdsIndex = addColumnDetails("passYds", objectSchemaInfo);
            this.passTDsIndex = addColumnDetails("passTDs", objectSchemaInfo);
            this.passIntsIndex = addColumnDetails("passInts", objectSchemaInfo);
            this.rushAttIndex = addColumnDetails("rushAtt", objectSchemaInfo);
            this.rushYdsIndex = addColumnDetails("rushYds", objectSchemaInfo);
            this.rushTDsIndex = addColumnDetails("rushTDs", objectSchemaInfo);
            this.recAttIndex = addColumnDetails("recAtt", objectSchemaInfo);
            this.recYdsIndex = addColumnDetails("recYds", objectSchemaInfo);
            this.recTDsIndex = addColumnDetails("recTDs", objectSchemaInfo);
            this.fumblesIndex = addColumnDetails("fumbles", objectSchemaInfo);
            this.returnTDsIndex = addColumnDetails("returnTDs", objectSchemaInfo);
            this.twoPtIndex = addColumnDetails("twoPt", objectSchemaInfo);
            this.fieldGoalsIndex = addColumnDetails("fieldGoals", objectSchemaInfo);
            this.extraPointsIndex = addColumnDetails("extraPoints", objectSchemaInfo);
            this.defSacksIndex = addColumnDetails("defSacks", objectSchemaInfo);
            this.defIntsIndex = addColumnDetails("defInts", objectSchemaInfo);
            this.defTDsIndex = addColumnDetails("defTDs", objectSchemaInfo);
            // "defGamesPointsAllowed_0" and its six siblings are matched by exact string, so
            // suffixes such as _2_6 and _35_plus are part of the property names and cannot be
            // reformatted here alone.
            this.defGamesPointsAllowed_0Index = addColumnDetails("defGamesPointsAllowed_0", objectSchemaInfo);
            this.defGamesPointsAllowed_2_6Index = addColumnDetails("defGamesPointsAllowed_2_6", objectSchemaInfo);
            this.defGamesPointsAllowed_7_13Index = addColumnDetails("defGamesPointsAllowed_7_13", objectSchemaInfo);
            this.defGamesPointsAllowed_14_20Index = addColumnDetails("defGamesPointsAllowed_14_20", objectSchemaInfo);
            this.defGamesPointsAllowed_21_27Index = addColumnDetails("defGamesPointsAllowed_21_27", objectSchemaInfo);
            this.defGamesPointsAllowed_28_34Index = addColumnDetails("defGamesPointsAllowed_28_34", objectSchemaInfo);
            this.defGamesPointsAllowed_35_plusIndex = addColumnDetails("defGamesPointsAllowed_35_plus", objectSchemaInfo);
            this.defSafetiesIndex = addColumnDetails("defSafeties", objectSchemaInfo);
            this.defForcedFumblesIndex = addColumnDetails("defForcedFumbles", objectSchemaInfo);
            this.defFumblesRecoveredIndex = addColumnDetails("defFumblesRecovered", objectSchemaInfo);
            this.defReturnTDsIndex = addColumnDetails("defReturnTDs", objectSchemaInfo);
            this.defSoloTacklesIndex = addColumnDetails("defSoloTackles", objectSchemaInfo);
            this.defAssistTacklesIndex = addColumnDetails("defAssistTackles", objectSchemaInfo);
            this.defPassesDefendedIndex = addColumnDetails("defPassesDefended", objectSchemaInfo);
            this.defTacklesForLossIndex = addColumnDetails("defTacklesForLoss", objectSchemaInfo);
            // pointsPPR, pointsSTD and pointsHalf are registered last, matching their place at the
            // end of FIELD_NAMES and of the schema builder.
            this.pointsPPRIndex = addColumnDetails("pointsPPR", objectSchemaInfo);
            this.pointsSTDIndex = addColumnDetails("pointsSTD", objectSchemaInfo);
            this.pointsHalfIndex = addColumnDetails("pointsHalf", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class copies its own bookkeeping with
         * the given mutability flag, and the overridden copy then fills in the 37 index fields
         * from the source.
         */
        NFLStatsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep every index at 0, so each accessor
            // using it would read and write one and the same column.
            copy(src, this);
        }

        /**
         * Returns a fresh NFLStatsColumnInfo carrying the same indexes as this one. The mutable
         * flag is handed to the base class unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new NFLStatsColumnInfo(this, mutable);
        }

        /**
         * Transfers all 37 indexes from one table to another. Both arguments are cast to
         * NFLStatsColumnInfo, so any other ColumnInfo subclass fails with ClassCastException
         * before anything is copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NFLStatsColumnInfo src = (NFLStatsColumnInfo) rawSrc;
            final NFLStatsColumnInfo dst = (NFLStatsColumnInfo) rawDst;
            // The copy goes field by field in declaration order. Any index field left out here
            // would stay 0 in the destination and silently point at the wrong column.
            dst.passAttIndex = src.passAttIndex;
            dst.passCompIndex = src.passCompIndex;
            dst.passYdsIndex = src.passYdsIndex;
            dst.passTDsIndex = src.passTDsIndex;
            dst.passIntsIndex = src.passIntsIndex;
            dst.rushAttIndex = src.rushAttIndex;
            dst.rushYdsIndex = src.rushYdsIndex;
            dst.rushTDsIndex = src.rushTDsIndex;
            dst.recAttIndex = src.recAttIndex;
            dst.recYdsIndex = src.recYdsIndex;
            dst.recTDsIndex = src.recTDsIndex;
            dst.fumblesIndex = src.fumblesIndex;
            dst.returnTDsIndex = src.returnTDsIndex;
            dst.twoPtIndex = src.twoPtIndex;
            dst.fieldGoalsIndex = src.fieldGoalsIndex;
            dst.extraPointsIndex = src.extraPointsIndex;
            dst.defSacksIndex = src.defSacksIndex;
            dst.defIntsIndex = src.defIntsIndex;
            dst.defTDsIndex = src.defTDsIndex;
            dst.defGamesPointsAllowed_0Index = src.defGamesPointsAllowed_0Index;
            dst.defGamesPointsAllowed_2_6Index = src.defGamesPointsAllowed_2_6Index;
            dst.defGamesPointsAllowed_7_13Index = src.defGamesPointsAllowed_7_13Index;
            dst.defGamesPointsAllowed_14_20Index = src.defGamesPointsAllowed_14_20Index;
            dst.defGamesPointsAllowed_21_27Index = src.defGamesPointsAllowed_21_27Index;
            dst.defGamesPointsAllowed_28_34Index = src.defGamesPointsAllowed_28_34Index;
            dst.defGamesPointsAllowed_35_plusIndex = src.defGamesPointsAllowed_35_plusIndex;
            dst.defSafetiesIndex = src.defSafetiesIndex;
            dst.defForcedFumblesIndex = src.defForcedFumblesIndex;
            dst.defFumblesRecoveredIndex = src.defFumblesRecoveredIndex;
            dst.defReturnTDsIndex = src.defReturnTDsIndex;
            dst.defSoloTacklesIndex = src.defSoloTacklesIndex;
            dst.defAssistTacklesIndex = src.defAssistTacklesIndex;
            dst.defPassesDefendedIndex = src.defPassesDefendedIndex;
            dst.defTacklesForLossIndex = src.defTacklesForLossIndex;
            dst.pointsPPRIndex = src.pointsPPRIndex;
            dst.pointsSTDIndex = src.pointsSTDIndex;
            dst.pointsHalfIndex = src.pointsHalfIndex;
        }
    }

    /**
     * Built once when the class is initialized. Static initializers run in textual order, so this
     * schema exists before the FIELD_NAMES block below runs; neither depends on the other.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Names of all persisted fields in schema order. The static block fills it and getFieldNames
     * hands it out.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The list is filled in the same order as the columns in createExpectedObjectSchemaInfo,
        // so position 0 is "passAtt" and position 36 is "pointsHalf". A caller that pairs names
        // with positions relies on that order.
        List<String> field_names = new ArrayList<String>();
        field_names.add("passAtt");
        field_names.add("passComp");
        field_names.add("passYds");
        field_names.add("passTDs");
        field_names.add("passInts");
        field_names.add("rushAtt");
        field_names.add("rushYds");
        field_names.add("rushTDs");
        field_names.add("recAtt");
        field_names.add("recYds");
        field_names.add("recTDs");
        field_names.add("fumbles");
        field_names.add("returnTDs");
        field_names.add("twoPt");
        field_names.add("fieldGoals");
        field_names.add("extraPoints");
        field_names.add("defSacks");
        field_names.add("defInts");
        field_names.add("defTDs");
        field_names.add("defGamesPointsAllowed_0");
        field_names.add("defGamesPointsAllowed_2_6");
        field_names.add("defGamesPointsAllowed_7_13");
        field_names.add("defGamesPointsAllowed_14_20");
        field_names.add("defGamesPointsAllowed_21_27");
        field_names.add("defGamesPointsAllowed_28_34");
        field_names.add("defGamesPointsAllowed_35_plus");
        field_names.add("defSafeties");
        field_names.add("defForcedFumbles");
        field_names.add("defFumblesRecovered");
        field_names.add("defReturnTDs");
        field_names.add("defSoloTackles");
        field_names.add("defAssistTackles");
        field_names.add("defPassesDefended");
        field_names.add("defTacklesForLoss");
        field_names.add("pointsPPR");
        field_names.add("pointsSTD");
        field_names.add("pointsHalf");
        // The unmodifiable view lets getFieldNames hand the same list to every caller. An add or
        // remove through it throws UnsupportedOperationException instead of changing shared state.
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    /**
     * Column positions for this proxy, taken from the object context in realm$injectObjectContext.
     * The field has no initializer, so a value assigned while the NFLStats superclass constructor
     * is still running is not overwritten when this class's own field initialization runs.
     */
    private NFLStatsColumnInfo columnInfo;
    /**
     * Links the proxy to its Realm and row and carries the construction and default-value flags
     * that the setters consult. Like columnInfo it has no initializer, for the same reason.
     */
    private ProxyState<NFLStats> proxyState;

    /**
     * Package-private, so only classes in io.realm can create proxies. By the time this body runs,
     * proxyState must already exist through realm$injectObjectContext; otherwise the call below
     * throws NullPointerException.
     */
    NFLStatsRealmProxy() {
        // Ends the construction phase. From here on isUnderConstruction is false, so setters write
        // straight to the row after a validity check instead of taking the default-value path.
        proxyState.setConstructionFinished();
    }

    /**
     * Attaches this proxy to the Realm, row and column table held in the current thread's object
     * context.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early when the state is already set, so a second call cannot swap the row or
        // column table of a proxy already in use.
        if (this.proxyState != null) {
            return;
        }

        // The context is read from a per-thread holder. The values copied below are therefore
        // whatever the calling thread placed there for the object being created.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds NFLStatsColumnInfo; a column table of another model
        // fails here with ClassCastException.
        this.columnInfo = (NFLStatsColumnInfo) context.getColumnInfo();
        // The state object is created before any of its fields are set. Each following step copies
        // one value from the context into it, and the getters and setters need all of them.
        this.proxyState = new ProxyState<NFLStats>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides later whether values written during construction are stored as
        // defaults or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded field names are kept in the state as the context gives them; nothing in
        // this class reads them back.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads passAtt from the bound row. Every getter in this class takes the same two steps: a
     * validity check on the Realm, then a typed read at the column position held in columnInfo.
     */
    @SuppressWarnings("cast")
    public double realmGet$passAtt() {
        // checkIfValid stops the read with an exception when the owning Realm can no longer be
        // used, so a closed Realm shows up as an error rather than as a read through a stale
        // native handle.
        proxyState.getRealm$realm().checkIfValid();
        // getDouble already returns double, so the cast changes nothing, which is why the method
        // carries @SuppressWarnings("cast"). Because the column is required, no null case has to
        // be handled.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.passAttIndex);
    }

    /**
     * Writes passAtt. Every setter in this class takes one of three paths: during construction
     * without default acceptance the value is dropped, during construction with it the value is
     * stored as a default, and otherwise it is written to the row after a validity check.
     */
    public void realmSet$passAtt(double value) {
        // isUnderConstruction stays true until the constructor body calls setConstructionFinished,
        // so any realmSet$ call made while the NFLStats superclass constructor runs lands in this
        // branch.
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, the value is discarded. For example, a 0.0 assigned
            // during construction leaves the row untouched, and a later explicit set decides what
            // is stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is fetched once and then supplies both the table handle and the row index
            // for the write below.
            final Row row = proxyState.getRow$realm();
            // Writing through the table with the trailing true marks the value as a default rather
            // than an ordinary set; that flag is the difference from the path below.
            row.getTable().setDouble(columnInfo.passAttIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction the Realm is checked first, so a setter on a proxy whose Realm is
        // closed fails before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // This write goes through the row and so needs an active write transaction on the Realm;
        // without one, Realm rejects the change with an exception.
        proxyState.getRow$realm().setDouble(columnInfo.passAttIndex, value);
    }

    /**
     * Reads passComp, the field at position 1 of FIELD_NAMES, through the column position stored
     * in passCompIndex; a read on a closed Realm throws from the validity check before the row is
     * touched.
     */
    @SuppressWarnings("cast")
    public double realmGet$passComp() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.passCompIndex);
    }

    /**
     * Same three-path write as realmSet$passAtt, with passCompIndex in place of passAttIndex. A
     * method copied for a new field must change the index everywhere it appears, in both the
     * default branch and the ordinary branch.
     */
    public void realmSet$passComp(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.passCompIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.passCompIndex, value);
    }

    /**
     * Reads passYds. The value lives in the row, so two proxies bound to the same row return the
     * same number, and a write through one is seen by the other.
     */
    @SuppressWarnings("cast")
    public double realmGet$passYds() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.passYdsIndex);
    }

    /**
     * Writes passYds. realmSet$passYds(250) on a managed object inside a write transaction stores
     * 250.0, and realmGet$passYds then returns 250.0.
     */
    public void realmSet$passYds(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.passYdsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.passYdsIndex, value);
    }

    /**
     * Reads passTDs, position 3 in FIELD_NAMES. A whole-number count is held as a double, so it
     * comes back as, for example, 2.0 rather than 2.
     */
    @SuppressWarnings("cast")
    public double realmGet$passTDs() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.passTDsIndex);
    }

    /**
     * Writes passTDs. During construction, the isDefault flag of true on the table write is what
     * separates this value from one set later through the ordinary path.
     */
    public void realmSet$passTDs(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.passTDsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.passTDsIndex, value);
    }

    /**
     * Reads passInts. The getter never falls back to a field of the superclass, so a proxy whose
     * proxyState is still null fails with NullPointerException here instead of returning a plain
     * field value.
     */
    @SuppressWarnings("cast")
    public double realmGet$passInts() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.passIntsIndex);
    }

    /**
     * Writes passInts, using passIntsIndex in both the construction branch and the ordinary
     * branch, so defaults and later values land in the same column.
     */
    public void realmSet$passInts(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.passIntsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.passIntsIndex, value);
    }

    /**
     * Reads rushAtt, position 5 in FIELD_NAMES and the first of the three rush columns.
     */
    @SuppressWarnings("cast")
    public double realmGet$rushAtt() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.rushAttIndex);
    }

    /**
     * Writes rushAtt. When acceptDefaultValue is false, as with the objects copy creates, a value
     * set during construction never reaches the row, and the explicit set made by copy supplies it
     * instead.
     */
    public void realmSet$rushAtt(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.rushAttIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.rushAttIndex, value);
    }

    /**
     * Reads rushYds through rushYdsIndex. The index was resolved when the column table was built,
     * so each read costs only the validity check and the native read.
     */
    @SuppressWarnings("cast")
    public double realmGet$rushYds() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.rushYdsIndex);
    }

    /**
     * Writes rushYds. There is no range check, so a negative value such as -3.0 is stored exactly
     * as given.
     */
    public void realmSet$rushYds(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.rushYdsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.rushYdsIndex, value);
    }

    /**
     * Reads rushTDs, the last rush column, at position 7 of FIELD_NAMES.
     */
    @SuppressWarnings("cast")
    public double realmGet$rushTDs() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.rushTDsIndex);
    }

    /**
     * Writes rushTDs. The validity check comes before the write, so a closed Realm is reported
     * instead of the row being touched.
     */
    public void realmSet$rushTDs(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.rushTDsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.rushTDsIndex, value);
    }

    /**
     * Reads recAtt, position 8 in FIELD_NAMES and the first of the three rec columns.
     */
    @SuppressWarnings("cast")
    public double realmGet$recAtt() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.recAttIndex);
    }

    /**
     * Writes recAtt. The value is passed through unchanged, so fractional input like 4.5 is kept
     * as 4.5.
     */
    public void realmSet$recAtt(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.recAttIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.recAttIndex, value);
    }

    /**
     * Reads recYds. toString and the copy methods read through this same getter, so they too need
     * the Realm to be valid.
     */
    @SuppressWarnings("cast")
    public double realmGet$recYds() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.recYdsIndex);
    }

    /**
     * Writes recYds. In createOrUpdateUsingJsonObject this runs on a managed object whose
     * construction has already finished, so it takes the ordinary write path.
     */
    public void realmSet$recYds(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.recYdsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.recYdsIndex, value);
    }

    /**
     * Reads recTDs at position 10 of FIELD_NAMES; the result is a primitive double, never null,
     * because the column is required.
     */
    @SuppressWarnings("cast")
    public double realmGet$recTDs() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.recTDsIndex);
    }

    /**
     * Writes recTDs into recTDsIndex. Like every setter here it returns nothing, so a value
     * dropped during construction is not reported to the caller.
     */
    public void realmSet$recTDs(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.recTDsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.recTDsIndex, value);
    }

    /**
     * Reads fumbles, position 11. The name carries no prefix, unlike the def columns further on,
     * and it is a separate column from defForcedFumbles and defFumblesRecovered.
     */
    @SuppressWarnings("cast")
    public double realmGet$fumbles() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.fumblesIndex);
    }

    /**
     * Writes fumbles. Outside a write transaction the row write fails, so every update through
     * these setters has to run inside one.
     */
    public void realmSet$fumbles(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.fumblesIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.fumblesIndex, value);
    }

    /**
     * Reads returnTDs, position 12; it is a separate column from defReturnTDs further down.
     */
    @SuppressWarnings("cast")
    public double realmGet$returnTDs() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.returnTDsIndex);
    }

    /**
     * Writes returnTDs. defReturnTDs has its own setter and index, so setting one never changes
     * the other.
     */
    public void realmSet$returnTDs(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.returnTDsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.returnTDsIndex, value);
    }

    /**
     * Reads twoPt, position 13 in FIELD_NAMES; the JSON key, the schema property and the toString
     * label all use the same spelling "twoPt".
     */
    @SuppressWarnings("cast")
    public double realmGet$twoPt() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.twoPtIndex);
    }

    /**
     * Writes twoPt through twoPtIndex in both branches, so a default written during construction
     * and a later ordinary write address the same column.
     */
    public void realmSet$twoPt(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.twoPtIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.twoPtIndex, value);
    }

    /**
     * Reads fieldGoals, position 14 in FIELD_NAMES.
     */
    @SuppressWarnings("cast")
    public double realmGet$fieldGoals() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.fieldGoalsIndex);
    }

    /**
     * Writes fieldGoals. In the default branch the table-level setDouble is given the column, row
     * index and value explicitly, instead of writing through the row object as the ordinary branch
     * does.
     */
    public void realmSet$fieldGoals(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.fieldGoalsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.fieldGoalsIndex, value);
    }

    /**
     * Reads extraPoints, position 15, the last column before the def group.
     */
    @SuppressWarnings("cast")
    public double realmGet$extraPoints() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.extraPointsIndex);
    }

    /**
     * Writes extraPoints with the same branch order as every other setter: construction check
     * first, validity check only on the ordinary path.
     */
    public void realmSet$extraPoints(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.extraPointsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.extraPointsIndex, value);
    }

    /**
     * Reads defSacks, position 16 and the first of the def columns.
     */
    @SuppressWarnings("cast")
    public double realmGet$defSacks() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.defSacksIndex);
    }

    /**
     * Writes defSacks through defSacksIndex. createDetachedCopy does not call this method; its
     * copies are filled by the setters of plain NFLStats.
     */
    public void realmSet$defSacks(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.defSacksIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.defSacksIndex, value);
    }

    /**
     * Reads defInts at position 17, a different column from passInts.
     */
    @SuppressWarnings("cast")
    public double realmGet$defInts() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.defIntsIndex);
    }

    /**
     * Writes defInts. passInts and defInts share no state, so setting either one leaves the other
     * unchanged.
     */
    public void realmSet$defInts(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.defIntsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.defIntsIndex, value);
    }

    /**
     * Reads defTDs, position 18, which is also the last column before the defGamesPointsAllowed_*
     * group.
     */
    @SuppressWarnings("cast")
    public double realmGet$defTDs() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.defTDsIndex);
    }

    /**
     * Writes defTDs. A value dropped during construction can still be set later through this same
     * method once construction has finished.
     */
    public void realmSet$defTDs(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.defTDsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.defTDsIndex, value);
    }

    /**
     * Reads defGamesPointsAllowed_0, position 19 and the first of the seven
     * defGamesPointsAllowed_* columns.
     */
    @SuppressWarnings("cast")
    public double realmGet$defGamesPointsAllowed_0() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.defGamesPointsAllowed_0Index);
    }

    /**
     * Writes defGamesPointsAllowed_0. The JSON key, the toString label and the schema property all
     * keep the trailing _0 exactly.
     */
    public void realmSet$defGamesPointsAllowed_0(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.defGamesPointsAllowed_0Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.defGamesPointsAllowed_0Index, value);
    }

    /**
     * Reads defGamesPointsAllowed_2_6 at position 20 of FIELD_NAMES.
     */
    @SuppressWarnings("cast")
    public double realmGet$defGamesPointsAllowed_2_6() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.defGamesPointsAllowed_2_6Index);
    }

    /**
     * Writes defGamesPointsAllowed_2_6 into its own column. The seven columns of this group are
     * independent, and nothing here keeps them in any relation to each other.
     */
    public void realmSet$defGamesPointsAllowed_2_6(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.defGamesPointsAllowed_2_6Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.defGamesPointsAllowed_2_6Index, value);
    }

    /**
     * Reads defGamesPointsAllowed_7_13 at position 21.
     */
    @SuppressWarnings("cast")
    public double realmGet$defGamesPointsAllowed_7_13() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.defGamesPointsAllowed_7_13Index);
    }

    /**
     * Writes defGamesPointsAllowed_7_13. The value is stored as sent, with no check against the
     * other columns of the group.
     */
    public void realmSet$defGamesPointsAllowed_7_13(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.defGamesPointsAllowed_7_13Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.defGamesPointsAllowed_7_13Index, value);
    }

    /**
     * Reads defGamesPointsAllowed_14_20, position 22 of FIELD_NAMES.
     */
    @SuppressWarnings("cast")
    public double realmGet$defGamesPointsAllowed_14_20() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.defGamesPointsAllowed_14_20Index);
    }

    /**
     * Writes defGamesPointsAllowed_14_20 through its index in both the default branch and the
     * ordinary branch.
     */
    public void realmSet$defGamesPointsAllowed_14_20(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.defGamesPointsAllowed_14_20Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.defGamesPointsAllowed_14_20Index, value);
    }

    /**
     * Reads defGamesPointsAllowed_21_27, position 23.
     */
    @SuppressWarnings("cast")
    public double realmGet$defGamesPointsAllowed_21_27() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.defGamesPointsAllowed_21_27Index);
    }

    /**
     * Writes defGamesPointsAllowed_21_27. The insert methods do not use this setter; they write
     * the same column directly through Table.nativeSetDouble with the same index.
     */
    public void realmSet$defGamesPointsAllowed_21_27(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.defGamesPointsAllowed_21_27Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.defGamesPointsAllowed_21_27Index, value);
    }

    /**
     * Reads defGamesPointsAllowed_28_34, position 24.
     */
    @SuppressWarnings("cast")
    public double realmGet$defGamesPointsAllowed_28_34() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.defGamesPointsAllowed_28_34Index);
    }

    /**
     * Writes defGamesPointsAllowed_28_34. During copy, construction drops any default and this
     * setter then runs on the ordinary path with the source's value.
     */
    public void realmSet$defGamesPointsAllowed_28_34(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.defGamesPointsAllowed_28_34Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.defGamesPointsAllowed_28_34Index, value);
    }

    /**
     * Reads defGamesPointsAllowed_35_plus, position 25 and the last of the group.
     */
    @SuppressWarnings("cast")
    public double realmGet$defGamesPointsAllowed_35_plus() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.defGamesPointsAllowed_35_plusIndex);
    }

    /**
     * Writes defGamesPointsAllowed_35_plus. The _plus suffix is part of the stored property name
     * and of the JSON key read for it.
     */
    public void realmSet$defGamesPointsAllowed_35_plus(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.defGamesPointsAllowed_35_plusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.defGamesPointsAllowed_35_plusIndex, value);
    }

    /**
     * Reads defSafeties, position 26, the first def column after the defGamesPointsAllowed_*
     * group.
     */
    @SuppressWarnings("cast")
    public double realmGet$defSafeties() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.defSafetiesIndex);
    }

    /**
     * Writes defSafeties. The double parameter means an int argument such as 1 is widened and
     * stored as 1.0.
     */
    public void realmSet$defSafeties(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.defSafetiesIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.defSafetiesIndex, value);
    }

    /**
     * Reads defForcedFumbles at position 27 of FIELD_NAMES.
     */
    @SuppressWarnings("cast")
    public double realmGet$defForcedFumbles() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.defForcedFumblesIndex);
    }

    /**
     * Writes defForcedFumbles into defForcedFumblesIndex; its column is separate from fumbles and
     * from defFumblesRecovered.
     */
    public void realmSet$defForcedFumbles(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.defForcedFumblesIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.defForcedFumblesIndex, value);
    }

    /**
     * Reads defFumblesRecovered, position 28.
     */
    @SuppressWarnings("cast")
    public double realmGet$defFumblesRecovered() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.defFumblesRecoveredIndex);
    }

    /**
     * Writes defFumblesRecovered. Without a write transaction the ordinary path throws; during
     * construction no transaction check is made in this method.
     */
    public void realmSet$defFumblesRecovered(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.defFumblesRecoveredIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.defFumblesRecoveredIndex, value);
    }

    /**
     * Reads defReturnTDs, position 29, which is distinct from returnTDs at position 12.
     */
    @SuppressWarnings("cast")
    public double realmGet$defReturnTDs() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.defReturnTDsIndex);
    }

    /**
     * Writes defReturnTDs, leaving returnTDs untouched.
     */
    public void realmSet$defReturnTDs(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.defReturnTDsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.defReturnTDsIndex, value);
    }

    /**
     * Reads defSoloTackles, position 30.
     */
    @SuppressWarnings("cast")
    public double realmGet$defSoloTackles() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.defSoloTacklesIndex);
    }

    /**
     * Writes defSoloTackles. As with every setter here, the value is not validated, so any double,
     * including 0.0, is stored as given.
     */
    public void realmSet$defSoloTackles(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.defSoloTacklesIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.defSoloTacklesIndex, value);
    }

    /**
     * Reads defAssistTackles at position 31 of FIELD_NAMES.
     */
    @SuppressWarnings("cast")
    public double realmGet$defAssistTackles() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.defAssistTacklesIndex);
    }

    /**
     * Writes defAssistTackles. The column is separate from defSoloTackles, and nothing here keeps
     * their values in any relation to each other.
     */
    public void realmSet$defAssistTackles(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.defAssistTacklesIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.defAssistTacklesIndex, value);
    }

    /**
     * Reads defPassesDefended, position 32.
     */
    @SuppressWarnings("cast")
    public double realmGet$defPassesDefended() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.defPassesDefendedIndex);
    }

    /**
     * Writes defPassesDefended through defPassesDefendedIndex in both branches.
     */
    public void realmSet$defPassesDefended(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.defPassesDefendedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.defPassesDefendedIndex, value);
    }

    /**
     * Reads defTacklesForLoss, position 33 and the last of the def columns.
     */
    @SuppressWarnings("cast")
    public double realmGet$defTacklesForLoss() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.defTacklesForLossIndex);
    }

    /**
     * Writes defTacklesForLoss. It is the final field before the three points columns in every
     * list of fields in the class.
     */
    public void realmSet$defTacklesForLoss(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.defTacklesForLossIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.defTacklesForLossIndex, value);
    }

    /**
     * Reads pointsPPR, position 34 in FIELD_NAMES.
     */
    @SuppressWarnings("cast")
    public double realmGet$pointsPPR() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.pointsPPRIndex);
    }

    /**
     * Writes pointsPPR. Nothing in this class derives this value from the other columns; it holds
     * whatever was last set.
     */
    public void realmSet$pointsPPR(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.pointsPPRIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.pointsPPRIndex, value);
    }

    /**
     * Reads pointsSTD at position 35.
     */
    @SuppressWarnings("cast")
    public double realmGet$pointsSTD() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.pointsSTDIndex);
    }

    /**
     * Writes pointsSTD. Like pointsPPR it is stored as given, with no link to the other columns.
     */
    public void realmSet$pointsSTD(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.pointsSTDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.pointsSTDIndex, value);
    }

    /**
     * Reads pointsHalf, the final field at position 36, which is also the last entry printed by
     * toString.
     */
    @SuppressWarnings("cast")
    public double realmGet$pointsHalf() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.pointsHalfIndex);
    }

    /**
     * Writes pointsHalf, the last setter in the field order; the copy and insert methods end with
     * this column too.
     */
    public void realmSet$pointsHalf(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.pointsHalfIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.pointsHalfIndex, value);
    }

    /**
     * Describes the table this proxy expects: 37 double properties named and ordered as in
     * FIELD_NAMES. Every property is required, which is why no accessor here has to handle null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is given the class name, 37 persisted properties and 0 computed ones; the 37
        // must match the number of calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NFLStats", 37, 0);
        // The three booleans are, in order, primary key, indexed and required. false, false, true
        // for every column means the table has no key to look rows up by, no column is indexed,
        // and null is not a legal value.
        builder.addPersistedProperty("passAtt", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("passComp", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("passYds", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("passTDs", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("passInts", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("rushAtt", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("rushYds", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("rushTDs", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("recAtt", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("recYds", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("recTDs", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("fumbles", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("returnTDs", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("twoPt", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("fieldGoals", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("extraPoints", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("defSacks", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("defInts", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("defTDs", RealmFieldType.DOUBLE, false, false, true);
        // The seven defGamesPointsAllowed_* properties sit between defTDs and defSafeties in this
        // order, which FIELD_NAMES and the column lookups repeat.
        builder.addPersistedProperty("defGamesPointsAllowed_0", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("defGamesPointsAllowed_2_6", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("defGamesPointsAllowed_7_13", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("defGamesPointsAllowed_14_20", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("defGamesPointsAllowed_21_27", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("defGamesPointsAllowed_28_34", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("defGamesPointsAllowed_35_plus", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("defSafeties", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("defForcedFumbles", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("defFumblesRecovered", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("defReturnTDs", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("defSoloTackles", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("defAssistTackles", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("defPassesDefended", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("defTacklesForLoss", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("pointsPPR", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("pointsSTD", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("pointsHalf", RealmFieldType.DOUBLE, false, false, true);
        // build turns the collected property descriptions into the schema object kept in
        // expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the one schema built at class initialization, so every caller shares the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new column table for the given schema on each call. The indexes it holds depend on
     * that schema, not on anything fixed in this class.
     */
    public static NFLStatsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NFLStatsColumnInfo(schemaInfo);
    }

    /**
     * Returns the shared read-only list of field names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds a managed NFLStats from a JSONObject. It creates the row first and then sets only the
     * keys present in the JSON, in the fixed field order; any key that is not one of the 37 names
     * is never looked up and so is ignored.
     */
    @SuppressWarnings("cast")
    public static NFLStats createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object is created with default values accepted. For {"passYds": 250} only passYds is
        // set from the JSON, to 250.0, and the other 36 columns are left as construction set them.
        NFLStats obj = realm.createObjectInternal(NFLStats.class, true, Collections.<String>emptyList());
        // Casting to the interface lets the setters below be called by name on the new proxy.
        final NFLStatsRealmProxyInterface objProxy = (NFLStatsRealmProxyInterface) obj;
        // Each field is handled the same way: a missing key is skipped, a key holding JSON null is
        // rejected, and any other value is read as a double.
        if (json.has("passAtt")) {
            if (json.isNull("passAtt")) {
                // The row created above is already in the Realm when this throws, and fields set
                // before it keep their values; whether any of that is kept depends on the caller's
                // transaction.
                throw new IllegalArgumentException("Trying to set non-nullable field 'passAtt' to null.");
            } else {
                // getDouble accepts a number or a string that parses as one, so both "12" and 12
                // give 12.0; any other value makes it throw JSONException.
                objProxy.realmSet$passAtt((double) json.getDouble("passAtt"));
            }
        }
        if (json.has("passComp")) {
            if (json.isNull("passComp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'passComp' to null.");
            } else {
                objProxy.realmSet$passComp((double) json.getDouble("passComp"));
            }
        }
        if (json.has("passYds")) {
            if (json.isNull("passYds")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'passYds' to null.");
            } else {
                objProxy.realmSet$passYds((double) json.getDouble("passYds"));
            }
        }
        if (json.has("passTDs")) {
            if (json.isNull("passTDs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'passTDs' to null.");
            } else {
                objProxy.realmSet$passTDs((double) json.getDouble("passTDs"));
            }
        }
        if (json.has("passInts")) {
            if (json.isNull("passInts")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'passInts' to null.");
            } else {
                objProxy.realmSet$passInts((double) json.getDouble("passInts"));
            }
        }
        if (json.has("rushAtt")) {
            if (json.isNull("rushAtt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rushAtt' to null.");
            } else {
                objProxy.realmSet$rushAtt((double) json.getDouble("rushAtt"));
            }
        }
        if (json.has("rushYds")) {
            if (json.isNull("rushYds")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rushYds' to null.");
            } else {
                objProxy.realmSet$rushYds((double) json.getDouble("rushYds"));
            }
        }
        if (json.has("rushTDs")) {
            if (json.isNull("rushTDs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rushTDs' to null.");
            } else {
                objProxy.realmSet$rushTDs((double) json.getDouble("rushTDs"));
            }
        }
        if (json.has("recAtt")) {
            if (json.isNull("recAtt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recAtt' to null.");
            } else {
                objProxy.realmSet$recAtt((double) json.getDouble("recAtt"));
            }
        }
        if (json.has("recYds")) {
            if (json.isNull("recYds")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recYds' to null.");
            } else {
                objProxy.realmSet$recYds((double) json.getDouble("recYds"));
            }
        }
        if (json.has("recTDs")) {
            if (json.isNull("recTDs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'recTDs' to null.");
            } else {
                objProxy.realmSet$recTDs((double) json.getDouble("recTDs"));
            }
        }
        if (json.has("fumbles")) {
            if (json.isNull("fumbles")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fumbles' to null.");
            } else {
                objProxy.realmSet$fumbles((double) json.getDouble("fumbles"));
            }
        }
        if (json.has("returnTDs")) {
            if (json.isNull("returnTDs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'returnTDs' to null.");
            } else {
                objProxy.realmSet$returnTDs((double) json.getDouble("returnTDs"));
            }
        }
        if (json.has("twoPt")) {
            if (json.isNull("twoPt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'twoPt' to null.");
            } else {
                objProxy.realmSet$twoPt((double) json.getDouble("twoPt"));
            }
        }
        if (json.has("fieldGoals")) {
            if (json.isNull("fieldGoals")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fieldGoals' to null.");
            } else {
                objProxy.realmSet$fieldGoals((double) json.getDouble("fieldGoals"));
            }
        }
        if (json.has("extraPoints")) {
            if (json.isNull("extraPoints")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'extraPoints' to null.");
            } else {
                objProxy.realmSet$extraPoints((double) json.getDouble("extraPoints"));
            }
        }
        if (json.has("defSacks")) {
            if (json.isNull("defSacks")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defSacks' to null.");
            } else {
                objProxy.realmSet$defSacks((double) json.getDouble("defSacks"));
            }
        }
        if (json.has("defInts")) {
            if (json.isNull("defInts")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defInts' to null.");
            } else {
                objProxy.realmSet$defInts((double) json.getDouble("defInts"));
            }
        }
        if (json.has("defTDs")) {
            if (json.isNull("defTDs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defTDs' to null.");
            } else {
                objProxy.realmSet$defTDs((double) json.getDouble("defTDs"));
            }
        }
        // The defGamesPointsAllowed_* keys must match the property names exactly; a key spelled
        // with different underscores fails has and is skipped without error.
        if (json.has("defGamesPointsAllowed_0")) {
            if (json.isNull("defGamesPointsAllowed_0")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defGamesPointsAllowed_0' to null.");
            } else {
                objProxy.realmSet$defGamesPointsAllowed_0((double) json.getDouble("defGamesPointsAllowed_0"));
            }
        }
        if (json.has("defGamesPointsAllowed_2_6")) {
            if (json.isNull("defGamesPointsAllowed_2_6")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defGamesPointsAllowed_2_6' to null.");
            } else {
                objProxy.realmSet$defGamesPointsAllowed_2_6((double) json.getDouble("defGamesPointsAllowed_2_6"));
            }
        }
        if (json.has("defGamesPointsAllowed_7_13")) {
            if (json.isNull("defGamesPointsAllowed_7_13")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defGamesPointsAllowed_7_13' to null.");
            } else {
                objProxy.realmSet$defGamesPointsAllowed_7_13((double) json.getDouble("defGamesPointsAllowed_7_13"));
            }
        }
        if (json.has("defGamesPointsAllowed_14_20")) {
            if (json.isNull("defGamesPointsAllowed_14_20")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defGamesPointsAllowed_14_20' to null.");
            } else {
                objProxy.realmSet$defGamesPointsAllowed_14_20((double) json.getDouble("defGamesPointsAllowed_14_20"));
            }
        }
        if (json.has("defGamesPointsAllowed_21_27")) {
            if (json.isNull("defGamesPointsAllowed_21_27")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defGamesPointsAllowed_21_27' to null.");
            } else {
                objProxy.realmSet$defGamesPointsAllowed_21_27((double) json.getDouble("defGamesPointsAllowed_21_27"));
            }
        }
        if (json.has("defGamesPointsAllowed_28_34")) {
            if (json.isNull("defGamesPointsAllowed_28_34")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defGamesPointsAllowed_28_34' to null.");
            } else {
                objProxy.realmSet$defGamesPointsAllowed_28_34((double) json.getDouble("defGamesPointsAllowed_28_34"));
            }
        }
        if (json.has("defGamesPointsAllowed_35_plus")) {
            if (json.isNull("defGamesPointsAllowed_35_plus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defGamesPointsAllowed_35_plus' to null.");
            } else {
                objProxy.realmSet$defGamesPointsAllowed_35_plus((double) json.getDouble("defGamesPointsAllowed_35_plus"));
            }
        }
        if (json.has("defSafeties")) {
            if (json.isNull("defSafeties")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defSafeties' to null.");
            } else {
                objProxy.realmSet$defSafeties((double) json.getDouble("defSafeties"));
            }
        }
        if (json.has("defForcedFumbles")) {
            if (json.isNull("defForcedFumbles")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defForcedFumbles' to null.");
            } else {
                objProxy.realmSet$defForcedFumbles((double) json.getDouble("defForcedFumbles"));
            }
        }
        if (json.has("defFumblesRecovered")) {
            if (json.isNull("defFumblesRecovered")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defFumblesRecovered' to null.");
            } else {
                objProxy.realmSet$defFumblesRecovered((double) json.getDouble("defFumblesRecovered"));
            }
        }
        if (json.has("defReturnTDs")) {
            if (json.isNull("defReturnTDs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defReturnTDs' to null.");
            } else {
                objProxy.realmSet$defReturnTDs((double) json.getDouble("defReturnTDs"));
            }
        }
        if (json.has("defSoloTackles")) {
            if (json.isNull("defSoloTackles")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defSoloTackles' to null.");
            } else {
                objProxy.realmSet$defSoloTackles((double) json.getDouble("defSoloTackles"));
            }
        }
        if (json.has("defAssistTackles")) {
            if (json.isNull("defAssistTackles")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defAssistTackles' to null.");
            } else {
                objProxy.realmSet$defAssistTackles((double) json.getDouble("defAssistTackles"));
            }
        }
        if (json.has("defPassesDefended")) {
            if (json.isNull("defPassesDefended")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defPassesDefended' to null.");
            } else {
                objProxy.realmSet$defPassesDefended((double) json.getDouble("defPassesDefended"));
            }
        }
        if (json.has("defTacklesForLoss")) {
            if (json.isNull("defTacklesForLoss")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defTacklesForLoss' to null.");
            } else {
                objProxy.realmSet$defTacklesForLoss((double) json.getDouble("defTacklesForLoss"));
            }
        }
        if (json.has("pointsPPR")) {
            if (json.isNull("pointsPPR")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pointsPPR' to null.");
            } else {
                objProxy.realmSet$pointsPPR((double) json.getDouble("pointsPPR"));
            }
        }
        if (json.has("pointsSTD")) {
            if (json.isNull("pointsSTD")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pointsSTD' to null.");
            } else {
                objProxy.realmSet$pointsSTD((double) json.getDouble("pointsSTD"));
            }
        }
        // The last key checked. A JSON object with none of the 37 keys still yields a row, holding
        // only what construction wrote.
        if (json.has("pointsHalf")) {
            if (json.isNull("pointsHalf")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pointsHalf' to null.");
            } else {
                objProxy.realmSet$pointsHalf((double) json.getDouble("pointsHalf"));
            }
        }
        // Returns the managed proxy created at the start, not a plain NFLStats.
        return obj;
    }

    /**
     * Builds an unmanaged NFLStats from a streaming JsonReader and only then copies it into the
     * Realm, so no row exists until the whole JSON object has been read.
     */
    @SuppressWarnings("cast")
    public static NFLStats createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain NFLStats, not a proxy. The setters called on it are those of NFLStats itself,
        // which hold the values until copyToRealm.
        NFLStats obj = new NFLStats();
        // The cast relies on NFLStats implementing NFLStatsRealmProxyInterface.
        final NFLStatsRealmProxyInterface objProxy = (NFLStatsRealmProxyInterface) obj;
        // The reader must be positioned at the start of a JSON object; otherwise beginObject
        // throws.
        reader.beginObject();
        // Keys are processed in stream order. A repeated key is set twice and the later value
        // wins, so {"twoPt": 1, "twoPt": 2} leaves twoPt at 2.0.
        while (reader.hasNext()) {
            // The name is compared against the 37 field names in turn through the if-else chain,
            // and the first equal name handles the value.
            String name = reader.nextName();
            if (name.equals("passAtt")) {
                // peek looks at the value's token without consuming it, so a null is detected
                // before nextDouble would fail on it.
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before the exception, leaving the reader past it. No
                    // row has been written yet, since nothing reaches the Realm until copyToRealm
                    // at the end.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'passAtt' to null.");
                } else {
                    // nextDouble reads a number or a numeric string; any other value makes the
                    // reader throw, which abandons the whole object.
                    objProxy.realmSet$passAtt((double) reader.nextDouble());
                }
            } else if (name.equals("passComp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'passComp' to null.");
                } else {
                    objProxy.realmSet$passComp((double) reader.nextDouble());
                }
            } else if (name.equals("passYds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'passYds' to null.");
                } else {
                    objProxy.realmSet$passYds((double) reader.nextDouble());
                }
            } else if (name.equals("passTDs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'passTDs' to null.");
                } else {
                    objProxy.realmSet$passTDs((double) reader.nextDouble());
                }
            } else if (name.equals("passInts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'passInts' to null.");
                } else {
                    objProxy.realmSet$passInts((double) reader.nextDouble());
                }
            } else if (name.equals("rushAtt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rushAtt' to null.");
                } else {
                    objProxy.realmSet$rushAtt((double) reader.nextDouble());
                }
            } else if (name.equals("rushYds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rushYds' to null.");
                } else {
                    objProxy.realmSet$rushYds((double) reader.nextDouble());
                }
            } else if (name.equals("rushTDs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rushTDs' to null.");
                } else {
                    objProxy.realmSet$rushTDs((double) reader.nextDouble());
                }
            } else if (name.equals("recAtt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recAtt' to null.");
                } else {
                    objProxy.realmSet$recAtt((double) reader.nextDouble());
                }
            } else if (name.equals("recYds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recYds' to null.");
                } else {
                    objProxy.realmSet$recYds((double) reader.nextDouble());
                }
            } else if (name.equals("recTDs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'recTDs' to null.");
                } else {
                    objProxy.realmSet$recTDs((double) reader.nextDouble());
                }
            } else if (name.equals("fumbles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fumbles' to null.");
                } else {
                    objProxy.realmSet$fumbles((double) reader.nextDouble());
                }
            } else if (name.equals("returnTDs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'returnTDs' to null.");
                } else {
                    objProxy.realmSet$returnTDs((double) reader.nextDouble());
                }
            } else if (name.equals("twoPt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'twoPt' to null.");
                } else {
                    objProxy.realmSet$twoPt((double) reader.nextDouble());
                }
            } else if (name.equals("fieldGoals")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fieldGoals' to null.");
                } else {
                    objProxy.realmSet$fieldGoals((double) reader.nextDouble());
                }
            } else if (name.equals("extraPoints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'extraPoints' to null.");
                } else {
                    objProxy.realmSet$extraPoints((double) reader.nextDouble());
                }
            } else if (name.equals("defSacks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defSacks' to null.");
                } else {
                    objProxy.realmSet$defSacks((double) reader.nextDouble());
                }
            } else if (name.equals("defInts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defInts' to null.");
                } else {
                    objProxy.realmSet$defInts((double) reader.nextDouble());
                }
            } else if (name.equals("defTDs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defTDs' to null.");
                } else {
                    objProxy.realmSet$defTDs((double) reader.nextDouble());
                }
            } else if (name.equals("defGamesPointsAllowed_0")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defGamesPointsAllowed_0' to null.");
                } else {
                    objProxy.realmSet$defGamesPointsAllowed_0((double) reader.nextDouble());
                }
            } else if (name.equals("defGamesPointsAllowed_2_6")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defGamesPointsAllowed_2_6' to null.");
                } else {
                    objProxy.realmSet$defGamesPointsAllowed_2_6((double) reader.nextDouble());
                }
            } else if (name.equals("defGamesPointsAllowed_7_13")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defGamesPointsAllowed_7_13' to null.");
                } else {
                    objProxy.realmSet$defGamesPointsAllowed_7_13((double) reader.nextDouble());
                }
            } else if (name.equals("defGamesPointsAllowed_14_20")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defGamesPointsAllowed_14_20' to null.");
                } else {
                    objProxy.realmSet$defGamesPointsAllowed_14_20((double) reader.nextDouble());
                }
            } else if (name.equals("defGamesPointsAllowed_21_27")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defGamesPointsAllowed_21_27' to null.");
                } else {
                    objProxy.realmSet$defGamesPointsAllowed_21_27((double) reader.nextDouble());
                }
            } else if (name.equals("defGamesPointsAllowed_28_34")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defGamesPointsAllowed_28_34' to null.");
                } else {
                    objProxy.realmSet$defGamesPointsAllowed_28_34((double) reader.nextDouble());
                }
            } else if (name.equals("defGamesPointsAllowed_35_plus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defGamesPointsAllowed_35_plus' to null.");
                } else {
                    objProxy.realmSet$defGamesPointsAllowed_35_plus((double) reader.nextDouble());
                }
            } else if (name.equals("defSafeties")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defSafeties' to null.");
                } else {
                    objProxy.realmSet$defSafeties((double) reader.nextDouble());
                }
            } else if (name.equals("defForcedFumbles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defForcedFumbles' to null.");
                } else {
                    objProxy.realmSet$defForcedFumbles((double) reader.nextDouble());
                }
            } else if (name.equals("defFumblesRecovered")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defFumblesRecovered' to null.");
                } else {
                    objProxy.realmSet$defFumblesRecovered((double) reader.nextDouble());
                }
            } else if (name.equals("defReturnTDs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defReturnTDs' to null.");
                } else {
                    objProxy.realmSet$defReturnTDs((double) reader.nextDouble());
                }
            } else if (name.equals("defSoloTackles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defSoloTackles' to null.");
                } else {
                    objProxy.realmSet$defSoloTackles((double) reader.nextDouble());
                }
            } else if (name.equals("defAssistTackles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defAssistTackles' to null.");
                } else {
                    objProxy.realmSet$defAssistTackles((double) reader.nextDouble());
                }
            } else if (name.equals("defPassesDefended")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defPassesDefended' to null.");
                } else {
                    objProxy.realmSet$defPassesDefended((double) reader.nextDouble());
                }
            } else if (name.equals("defTacklesForLoss")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defTacklesForLoss' to null.");
                } else {
                    objProxy.realmSet$defTacklesForLoss((double) reader.nextDouble());
                }
            } else if (name.equals("pointsPPR")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pointsPPR' to null.");
                } else {
                    objProxy.realmSet$pointsPPR((double) reader.nextDouble());
                }
            } else if (name.equals("pointsSTD")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pointsSTD' to null.");
                } else {
                    objProxy.realmSet$pointsSTD((double) reader.nextDouble());
                }
            } else if (name.equals("pointsHalf")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pointsHalf' to null.");
                } else {
                    objProxy.realmSet$pointsHalf((double) reader.nextDouble());
                }
            } else {
                // The value of an unknown key is skipped, including nested objects or arrays, so
                // extra data in the JSON does not stop parsing.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace. The loop has already read every name, so this
        // succeeds on well-formed input.
        reader.endObject();
        // copyToRealm stores the collected values as a new managed object, and its result, not
        // obj, is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed NFLStats for the given object. An object already managed by a Realm with
     * the same path comes back unchanged, one already handled earlier in the same operation comes
     * from the cache, and anything else goes to copy.
     */
    public static NFLStats copyOrUpdate(Realm realm, NFLStats object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only a proxy can already be managed; a plain NFLStats goes straight to the cache lookup.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A proxy whose state holds no Realm is treated like an unmanaged object.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // An object from a Realm on a different thread is refused before any copy is made.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in the target Realm, so it is
                // returned as is instead of being duplicated; a different path falls through to a
                // copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies made earlier in the same operation,
        // so the same source passed twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NFLStats) cachedRealmObject;
        } else {
            // No cached copy exists, so a new row is made and filled from the source.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row for newObject, copies all 37 values into it and returns the managed proxy.
     */
    public static NFLStats copy(Realm realm, NFLStats newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The cache is checked again here, so a direct caller of copy also gets the existing copy
        // for a source it has already passed in.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (NFLStats) realmObjectProxy;
        }

        // false for default acceptance means values set while the new proxy is constructed are
        // dropped. Every column then takes the source's value from the sets below, not a
        // constructor value.
        NFLStats realmObject = realm.createObjectInternal(NFLStats.class, false, Collections.<String>emptyList());
        // The new object is cached before its fields are set, so any later lookup of the same
        // source during this operation returns this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Source and copy are used through the same interface. The source may be a plain NFLStats
        // or a proxy, and the getter of its own class answers each read.
        NFLStatsRealmProxyInterface realmObjectSource = (NFLStatsRealmProxyInterface) newObject;
        NFLStatsRealmProxyInterface realmObjectCopy = (NFLStatsRealmProxyInterface) realmObject;

        // Values are copied in FIELD_NAMES order. Each line reads one field from the source and
        // writes it to the new row, so this has to run inside a write transaction.
        realmObjectCopy.realmSet$passAtt(realmObjectSource.realmGet$passAtt());
        realmObjectCopy.realmSet$passComp(realmObjectSource.realmGet$passComp());
        realmObjectCopy.realmSet$passYds(realmObjectSource.realmGet$passYds());
        realmObjectCopy.realmSet$passTDs(realmObjectSource.realmGet$passTDs());
        realmObjectCopy.realmSet$passInts(realmObjectSource.realmGet$passInts());
        realmObjectCopy.realmSet$rushAtt(realmObjectSource.realmGet$rushAtt());
        realmObjectCopy.realmSet$rushYds(realmObjectSource.realmGet$rushYds());
        realmObjectCopy.realmSet$rushTDs(realmObjectSource.realmGet$rushTDs());
        realmObjectCopy.realmSet$recAtt(realmObjectSource.realmGet$recAtt());
        realmObjectCopy.realmSet$recYds(realmObjectSource.realmGet$recYds());
        realmObjectCopy.realmSet$recTDs(realmObjectSource.realmGet$recTDs());
        realmObjectCopy.realmSet$fumbles(realmObjectSource.realmGet$fumbles());
        realmObjectCopy.realmSet$returnTDs(realmObjectSource.realmGet$returnTDs());
        realmObjectCopy.realmSet$twoPt(realmObjectSource.realmGet$twoPt());
        realmObjectCopy.realmSet$fieldGoals(realmObjectSource.realmGet$fieldGoals());
        realmObjectCopy.realmSet$extraPoints(realmObjectSource.realmGet$extraPoints());
        realmObjectCopy.realmSet$defSacks(realmObjectSource.realmGet$defSacks());
        realmObjectCopy.realmSet$defInts(realmObjectSource.realmGet$defInts());
        realmObjectCopy.realmSet$defTDs(realmObjectSource.realmGet$defTDs());
        realmObjectCopy.realmSet$defGamesPointsAllowed_0(realmObjectSource.realmGet$defGamesPointsAllowed_0());
        realmObjectCopy.realmSet$defGamesPointsAllowed_2_6(realmObjectSource.realmGet$defGamesPointsAllowed_2_6());
        realmObjectCopy.realmSet$defGamesPointsAllowed_7_13(realmObjectSource.realmGet$defGamesPointsAllowed_7_13());
        realmObjectCopy.realmSet$defGamesPointsAllowed_14_20(realmObjectSource.realmGet$defGamesPointsAllowed_14_20());
        realmObjectCopy.realmSet$defGamesPointsAllowed_21_27(realmObjectSource.realmGet$defGamesPointsAllowed_21_27());
        realmObjectCopy.realmSet$defGamesPointsAllowed_28_34(realmObjectSource.realmGet$defGamesPointsAllowed_28_34());
        realmObjectCopy.realmSet$defGamesPointsAllowed_35_plus(realmObjectSource.realmGet$defGamesPointsAllowed_35_plus());
        realmObjectCopy.realmSet$defSafeties(realmObjectSource.realmGet$defSafeties());
        realmObjectCopy.realmSet$defForcedFumbles(realmObjectSource.realmGet$defForcedFumbles());
        realmObjectCopy.realmSet$defFumblesRecovered(realmObjectSource.realmGet$defFumblesRecovered());
        realmObjectCopy.realmSet$defReturnTDs(realmObjectSource.realmGet$defReturnTDs());
        realmObjectCopy.realmSet$defSoloTackles(realmObjectSource.realmGet$defSoloTackles());
        realmObjectCopy.realmSet$defAssistTackles(realmObjectSource.realmGet$defAssistTackles());
        realmObjectCopy.realmSet$defPassesDefended(realmObjectSource.realmGet$defPassesDefended());
        realmObjectCopy.realmSet$defTacklesForLoss(realmObjectSource.realmGet$defTacklesForLoss());
        realmObjectCopy.realmSet$pointsPPR(realmObjectSource.realmGet$pointsPPR());
        realmObjectCopy.realmSet$pointsSTD(realmObjectSource.realmGet$pointsSTD());
        realmObjectCopy.realmSet$pointsHalf(realmObjectSource.realmGet$pointsHalf());
        // Returns the managed proxy, which is also the value now stored in the cache for
        // newObject.
        return realmObject;
    }

    /**
     * Writes an NFLStats straight into the native table and returns its row index without creating
     * a proxy. An object already managed by a Realm at the same path is not written again; its
     * current row index is returned.
     */
    public static long insert(Realm realm, NFLStats object, Map<RealmModel, Long> cache) {
        // The shortcut needs all three conditions: the object is a proxy, its state holds a Realm,
        // and that Realm has the same path as the target. Otherwise a fresh row is made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table, native pointer and column table are fetched once and reused for all 37 writes
        // below.
        Table table = realm.getTable(NFLStats.class);
        long tableNativePtr = table.getNativePtr();
        // The column table comes from the target Realm's schema, so the indexes fit this file even
        // if another Realm places the columns differently.
        NFLStatsColumnInfo columnInfo = (NFLStatsColumnInfo) realm.getSchema().getColumnInfo(NFLStats.class);
        // createRow appends one empty row and returns its index, which then identifies the object
        // in the cache and in the return value.
        long rowIndex = OsObject.createRow(table);
        // The cache entry is made before the values are written, keyed by the source object.
        cache.put(object, rowIndex);
        // The final false marks each write as an ordinary value, not a default. The values come
        // from the source's getters, so a proxy source must still be valid.
        Table.nativeSetDouble(tableNativePtr, columnInfo.passAttIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passAtt(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.passCompIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passComp(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.passYdsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passYds(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.passTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passTDs(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.passIntsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passInts(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.rushAttIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$rushAtt(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.rushYdsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$rushYds(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.rushTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$rushTDs(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.recAttIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$recAtt(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.recYdsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$recYds(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.recTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$recTDs(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.fumblesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$fumbles(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.returnTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$returnTDs(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.twoPtIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$twoPt(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.fieldGoalsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$fieldGoals(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.extraPointsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$extraPoints(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defSacksIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defSacks(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defIntsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defInts(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defTDs(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_0Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_0(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_2_6Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_2_6(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_7_13Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_7_13(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_14_20Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_14_20(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_21_27Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_21_27(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_28_34Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_28_34(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_35_plusIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_35_plus(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defSafetiesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defSafeties(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defForcedFumblesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defForcedFumbles(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defFumblesRecoveredIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defFumblesRecovered(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defReturnTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defReturnTDs(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defSoloTacklesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defSoloTackles(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defAssistTacklesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defAssistTackles(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defPassesDefendedIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defPassesDefended(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defTacklesForLossIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defTacklesForLoss(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.pointsPPRIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$pointsPPR(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.pointsSTDIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$pointsSTD(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.pointsHalfIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$pointsHalf(), false);
        // Returns the index createRow gave for the new row.
        return rowIndex;
    }

    /**
     * Inserts many objects in one pass, sharing the table, pointer and column table, and records
     * each source's row index in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(NFLStats.class);
        long tableNativePtr = table.getNativePtr();
        NFLStatsColumnInfo columnInfo = (NFLStatsColumnInfo) realm.getSchema().getColumnInfo(NFLStats.class);
        // Each element is cast to NFLStats. An element of another model class fails with
        // ClassCastException at that point, after the earlier elements were already written.
        NFLStats object = null;
        while (objects.hasNext()) {
            object = (NFLStats) objects.next();
            // Objects already in the cache are skipped, so a source that appears twice in the
            // iterator, or was inserted earlier with the same cache, produces one row.
            if(!cache.containsKey(object)) {
                // A managed object from a Realm at the same path is only recorded with its
                // existing row index and is not written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    // Any other object gets a new row, which is cached before its values are
                    // written.
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    // Writes follow FIELD_NAMES order with false for the default flag, as in the
                    // single-object insert.
                    Table.nativeSetDouble(tableNativePtr, columnInfo.passAttIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passAtt(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.passCompIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passComp(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.passYdsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passYds(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.passTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passTDs(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.passIntsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passInts(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.rushAttIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$rushAtt(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.rushYdsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$rushYds(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.rushTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$rushTDs(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.recAttIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$recAtt(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.recYdsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$recYds(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.recTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$recTDs(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.fumblesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$fumbles(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.returnTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$returnTDs(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.twoPtIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$twoPt(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.fieldGoalsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$fieldGoals(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.extraPointsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$extraPoints(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defSacksIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defSacks(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defIntsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defInts(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defTDs(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_0Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_0(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_2_6Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_2_6(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_7_13Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_7_13(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_14_20Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_14_20(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_21_27Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_21_27(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_28_34Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_28_34(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_35_plusIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_35_plus(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defSafetiesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defSafeties(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defForcedFumblesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defForcedFumbles(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defFumblesRecoveredIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defFumblesRecovered(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defReturnTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defReturnTDs(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defSoloTacklesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defSoloTackles(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defAssistTacklesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defAssistTackles(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defPassesDefendedIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defPassesDefended(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defTacklesForLossIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defTacklesForLoss(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pointsPPRIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$pointsPPR(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pointsSTDIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$pointsSTD(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pointsHalfIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$pointsHalf(), false);
                }
            }
        }
    }

    /**
     * Writes an NFLStats into the native table and returns its row index. A same-path managed
     * object returns its own index; any other object gets a new row filled from its getters, as in
     * the single-object insert.
     */
    public static long insertOrUpdate(Realm realm, NFLStats object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table, pointer and column table are resolved from the target Realm once per call.
        Table table = realm.getTable(NFLStats.class);
        long tableNativePtr = table.getNativePtr();
        NFLStatsColumnInfo columnInfo = (NFLStatsColumnInfo) realm.getSchema().getColumnInfo(NFLStats.class);
        // The schema declares no primary key, so every object that gets past the shortcut is given
        // a newly appended row.
        long rowIndex = OsObject.createRow(table);
        // The object is cached before its values are written, keyed by the source.
        cache.put(object, rowIndex);
        // Each column is set from the source's getter with false for the default flag, in
        // FIELD_NAMES order.
        Table.nativeSetDouble(tableNativePtr, columnInfo.passAttIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passAtt(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.passCompIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passComp(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.passYdsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passYds(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.passTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passTDs(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.passIntsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passInts(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.rushAttIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$rushAtt(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.rushYdsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$rushYds(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.rushTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$rushTDs(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.recAttIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$recAtt(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.recYdsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$recYds(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.recTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$recTDs(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.fumblesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$fumbles(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.returnTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$returnTDs(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.twoPtIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$twoPt(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.fieldGoalsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$fieldGoals(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.extraPointsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$extraPoints(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defSacksIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defSacks(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defIntsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defInts(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defTDs(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_0Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_0(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_2_6Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_2_6(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_7_13Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_7_13(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_14_20Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_14_20(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_21_27Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_21_27(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_28_34Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_28_34(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_35_plusIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_35_plus(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defSafetiesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defSafeties(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defForcedFumblesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defForcedFumbles(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defFumblesRecoveredIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defFumblesRecovered(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defReturnTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defReturnTDs(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defSoloTacklesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defSoloTackles(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defAssistTacklesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defAssistTackles(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defPassesDefendedIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defPassesDefended(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.defTacklesForLossIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defTacklesForLoss(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.pointsPPRIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$pointsPPR(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.pointsSTDIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$pointsSTD(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.pointsHalfIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$pointsHalf(), false);
        return rowIndex;
    }

    /**
     * Bulk form: walks the iterator once, skips sources already in the cache, records same-path
     * managed objects by their row index, and appends and fills a row for every other object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(NFLStats.class);
        long tableNativePtr = table.getNativePtr();
        NFLStatsColumnInfo columnInfo = (NFLStatsColumnInfo) realm.getSchema().getColumnInfo(NFLStats.class);
        NFLStats object = null;
        while (objects.hasNext()) {
            object = (NFLStats) objects.next();
            // A source seen before, in this iterator or an earlier call sharing the cache, is not
            // written a second time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    // A new row is appended and cached before its 37 values are written.
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.passAttIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passAtt(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.passCompIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passComp(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.passYdsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passYds(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.passTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passTDs(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.passIntsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$passInts(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.rushAttIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$rushAtt(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.rushYdsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$rushYds(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.rushTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$rushTDs(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.recAttIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$recAtt(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.recYdsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$recYds(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.recTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$recTDs(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.fumblesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$fumbles(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.returnTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$returnTDs(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.twoPtIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$twoPt(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.fieldGoalsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$fieldGoals(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.extraPointsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$extraPoints(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defSacksIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defSacks(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defIntsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defInts(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defTDs(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_0Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_0(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_2_6Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_2_6(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_7_13Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_7_13(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_14_20Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_14_20(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_21_27Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_21_27(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_28_34Index, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_28_34(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defGamesPointsAllowed_35_plusIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defGamesPointsAllowed_35_plus(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defSafetiesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defSafeties(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defForcedFumblesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defForcedFumbles(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defFumblesRecoveredIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defFumblesRecovered(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defReturnTDsIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defReturnTDs(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defSoloTacklesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defSoloTackles(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defAssistTacklesIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defAssistTackles(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defPassesDefendedIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defPassesDefended(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.defTacklesForLossIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$defTacklesForLoss(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pointsPPRIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$pointsPPR(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pointsSTDIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$pointsSTD(), false);
                    Table.nativeSetDouble(tableNativePtr, columnInfo.pointsHalfIndex, rowIndex, ((NFLStatsRealmProxyInterface) object).realmGet$pointsHalf(), false);
                }
            }
        }
    }

    /**
     * Builds or refreshes an unmanaged NFLStats holding the values of realmObject, limited by
     * depth, with the cache keeping one copy per source.
     */
    public static NFLStats createDetachedCopy(NFLStats realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth or for null input the result is null; for example currentDepth 2 with
        // maxDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cache entry pairs the unmanaged copy with the smallest depth at which it was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NFLStats unmanagedObject;
        if (cachedObject == null) {
            // A new plain NFLStats is created for a source not seen before.
            unmanagedObject = new NFLStats();
            // It is cached with the current depth before its values are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A cached copy met again at the same or a greater depth is returned unchanged;
                // one filled at depth 1 and met at depth 3 is reused without copying again.
                return (NFLStats)cachedObject.object;
            }
            // A cached copy met at a smaller depth, such as depth 0 after depth 2, is refilled in
            // place and its recorded depth lowered to 0, so any later encounter at depth 0 or more
            // reuses it.
            unmanagedObject = (NFLStats)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The copy is written through the interface, so the setters used are those of plain
        // NFLStats, not the row setters of a proxy.
        NFLStatsRealmProxyInterface unmanagedCopy = (NFLStatsRealmProxyInterface) unmanagedObject;
        NFLStatsRealmProxyInterface realmSource = (NFLStatsRealmProxyInterface) realmObject;
        // Each value is read from the managed source, which must still be valid, and stored in the
        // unmanaged copy. After this the copy no longer follows changes to the row.
        unmanagedCopy.realmSet$passAtt(realmSource.realmGet$passAtt());
        unmanagedCopy.realmSet$passComp(realmSource.realmGet$passComp());
        unmanagedCopy.realmSet$passYds(realmSource.realmGet$passYds());
        unmanagedCopy.realmSet$passTDs(realmSource.realmGet$passTDs());
        unmanagedCopy.realmSet$passInts(realmSource.realmGet$passInts());
        unmanagedCopy.realmSet$rushAtt(realmSource.realmGet$rushAtt());
        unmanagedCopy.realmSet$rushYds(realmSource.realmGet$rushYds());
        unmanagedCopy.realmSet$rushTDs(realmSource.realmGet$rushTDs());
        unmanagedCopy.realmSet$recAtt(realmSource.realmGet$recAtt());
        unmanagedCopy.realmSet$recYds(realmSource.realmGet$recYds());
        unmanagedCopy.realmSet$recTDs(realmSource.realmGet$recTDs());
        unmanagedCopy.realmSet$fumbles(realmSource.realmGet$fumbles());
        unmanagedCopy.realmSet$returnTDs(realmSource.realmGet$returnTDs());
        unmanagedCopy.realmSet$twoPt(realmSource.realmGet$twoPt());
        unmanagedCopy.realmSet$fieldGoals(realmSource.realmGet$fieldGoals());
        unmanagedCopy.realmSet$extraPoints(realmSource.realmGet$extraPoints());
        unmanagedCopy.realmSet$defSacks(realmSource.realmGet$defSacks());
        unmanagedCopy.realmSet$defInts(realmSource.realmGet$defInts());
        unmanagedCopy.realmSet$defTDs(realmSource.realmGet$defTDs());
        unmanagedCopy.realmSet$defGamesPointsAllowed_0(realmSource.realmGet$defGamesPointsAllowed_0());
        unmanagedCopy.realmSet$defGamesPointsAllowed_2_6(realmSource.realmGet$defGamesPointsAllowed_2_6());
        unmanagedCopy.realmSet$defGamesPointsAllowed_7_13(realmSource.realmGet$defGamesPointsAllowed_7_13());
        unmanagedCopy.realmSet$defGamesPointsAllowed_14_20(realmSource.realmGet$defGamesPointsAllowed_14_20());
        unmanagedCopy.realmSet$defGamesPointsAllowed_21_27(realmSource.realmGet$defGamesPointsAllowed_21_27());
        unmanagedCopy.realmSet$defGamesPointsAllowed_28_34(realmSource.realmGet$defGamesPointsAllowed_28_34());
        unmanagedCopy.realmSet$defGamesPointsAllowed_35_plus(realmSource.realmGet$defGamesPointsAllowed_35_plus());
        unmanagedCopy.realmSet$defSafeties(realmSource.realmGet$defSafeties());
        unmanagedCopy.realmSet$defForcedFumbles(realmSource.realmGet$defForcedFumbles());
        unmanagedCopy.realmSet$defFumblesRecovered(realmSource.realmGet$defFumblesRecovered());
        unmanagedCopy.realmSet$defReturnTDs(realmSource.realmGet$defReturnTDs());
        unmanagedCopy.realmSet$defSoloTackles(realmSource.realmGet$defSoloTackles());
        unmanagedCopy.realmSet$defAssistTackles(realmSource.realmGet$defAssistTackles());
        unmanagedCopy.realmSet$defPassesDefended(realmSource.realmGet$defPassesDefended());
        unmanagedCopy.realmSet$defTacklesForLoss(realmSource.realmGet$defTacklesForLoss());
        unmanagedCopy.realmSet$pointsPPR(realmSource.realmGet$pointsPPR());
        unmanagedCopy.realmSet$pointsSTD(realmSource.realmGet$pointsSTD());
        unmanagedCopy.realmSet$pointsHalf(realmSource.realmGet$pointsHalf());

        // Returns the unmanaged instance, which is also the one held in the cache.
        return unmanagedObject;
    }

    /**
     * Produces text like NFLStats = proxy[{passAtt:12.0},{passComp:8.0},...,{pointsHalf:3.5}],
     * listing every field in FIELD_NAMES order with values in StringBuilder's double formatting.
     */
    @Override
    public String toString() {
        // An invalid object, for example one whose row has been deleted, prints "Invalid object"
        // instead of failing in the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field is printed as {name:value}, with a comma between entries.
        StringBuilder stringBuilder = new StringBuilder("NFLStats = proxy[");
        stringBuilder.append("{passAtt:");
        stringBuilder.append(realmGet$passAtt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passComp:");
        stringBuilder.append(realmGet$passComp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passYds:");
        stringBuilder.append(realmGet$passYds());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passTDs:");
        stringBuilder.append(realmGet$passTDs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passInts:");
        stringBuilder.append(realmGet$passInts());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rushAtt:");
        stringBuilder.append(realmGet$rushAtt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rushYds:");
        stringBuilder.append(realmGet$rushYds());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rushTDs:");
        stringBuilder.append(realmGet$rushTDs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recAtt:");
        stringBuilder.append(realmGet$recAtt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recYds:");
        stringBuilder.append(realmGet$recYds());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recTDs:");
        stringBuilder.append(realmGet$recTDs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fumbles:");
        stringBuilder.append(realmGet$fumbles());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{returnTDs:");
        stringBuilder.append(realmGet$returnTDs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{twoPt:");
        stringBuilder.append(realmGet$twoPt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fieldGoals:");
        stringBuilder.append(realmGet$fieldGoals());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{extraPoints:");
        stringBuilder.append(realmGet$extraPoints());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defSacks:");
        stringBuilder.append(realmGet$defSacks());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defInts:");
        stringBuilder.append(realmGet$defInts());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defTDs:");
        stringBuilder.append(realmGet$defTDs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defGamesPointsAllowed_0:");
        stringBuilder.append(realmGet$defGamesPointsAllowed_0());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defGamesPointsAllowed_2_6:");
        stringBuilder.append(realmGet$defGamesPointsAllowed_2_6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defGamesPointsAllowed_7_13:");
        stringBuilder.append(realmGet$defGamesPointsAllowed_7_13());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defGamesPointsAllowed_14_20:");
        stringBuilder.append(realmGet$defGamesPointsAllowed_14_20());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defGamesPointsAllowed_21_27:");
        stringBuilder.append(realmGet$defGamesPointsAllowed_21_27());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defGamesPointsAllowed_28_34:");
        stringBuilder.append(realmGet$defGamesPointsAllowed_28_34());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defGamesPointsAllowed_35_plus:");
        stringBuilder.append(realmGet$defGamesPointsAllowed_35_plus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defSafeties:");
        stringBuilder.append(realmGet$defSafeties());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defForcedFumbles:");
        stringBuilder.append(realmGet$defForcedFumbles());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defFumblesRecovered:");
        stringBuilder.append(realmGet$defFumblesRecovered());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defReturnTDs:");
        stringBuilder.append(realmGet$defReturnTDs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defSoloTackles:");
        stringBuilder.append(realmGet$defSoloTackles());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defAssistTackles:");
        stringBuilder.append(realmGet$defAssistTackles());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defPassesDefended:");
        stringBuilder.append(realmGet$defPassesDefended());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defTacklesForLoss:");
        stringBuilder.append(realmGet$defTacklesForLoss());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pointsPPR:");
        stringBuilder.append(realmGet$pointsPPR());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pointsSTD:");
        stringBuilder.append(realmGet$pointsSTD());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pointsHalf:");
        stringBuilder.append(realmGet$pointsHalf());
        stringBuilder.append("}");
        // The closing bracket follows the last entry directly, because commas are only appended
        // between entries.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state so copyOrUpdate, insert and the other static methods can find this
     * object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same three values equals compares, so
     * proxies that are equal hash alike.
     */
    @Override
    public int hashCode() {
        // Reading the path needs a bound proxyState; a proxy whose state is still null throws
        // NullPointerException here.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and mixes in each part with a factor of 31; a null path or table name adds
        // 0 instead of failing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR with its upper half. Index 5 gives 5, and
        // index 2^32 + 3 gives (2^32 + 3) ^ 1 = 2^32 + 2, which casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, whatever values they hold.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a proxy is never equal to a plain NFLStats, even one
        // holding the same numbers.
        if (o == null || getClass() != o.getClass()) return false;

        // The cast is safe here because the class was checked on the line above.
        NFLStatsRealmProxy aNFLStats = (NFLStatsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aNFLStats.proxyState.getRealm$realm().getPath();
        // Paths are compared with null allowed on both sides; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNFLStats.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same way as paths, so two null names are equal as well.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the row indexes must match: rows 4 and 4 in the same table and file are equal,
        // rows 4 and 5 are not.
        return proxyState.getRow$realm().getIndex() == aNFLStats.proxyState.getRow$realm().getIndex();
    }

    /**
     * Returns the same name used for the schema and for the column lookup.
     */
    public static String getSimpleClassName() {
        return "NFLStats";
    }
}
