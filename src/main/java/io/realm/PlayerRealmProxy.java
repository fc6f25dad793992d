package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.evdenor.android.util.RealmObjects.HitterStats;
import com.evdenor.android.util.RealmObjects.NFLStats;
import com.evdenor.android.util.RealmObjects.PitcherStats;
import com.evdenor.android.util.RealmObjects.Player;

import io.realm.exceptions.RealmException;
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
 * Row-backed subclass of Player. Each realmGet$/realmSet$ override reads or writes the bound row
 * instead of a Java field, so an instance holds no field data of its own. An instance is usable
 * only after realm$injectObjectContext has set columnInfo and proxyState, because every accessor
 * uses both without a null check.
 */
public class PlayerRealmProxy extends Player
    implements RealmObjectProxy, PlayerRealmProxyInterface {

    /**
     * Caches the table column index of every Player property, so accessors never look a column up
     * by name. The values depend on the schema actually stored in the file, which is why they are
     * resolved at runtime and not written as constants.
     */
    static final class PlayerColumnInfo extends ColumnInfo {
        /**
         * Each field holds the index that addColumnDetails returned for the property of the same
         * name. Accessors pass these to Row and Table calls, so a wrong index silently reads or
         * writes another column.
         */
        long player_idIndex;
        long player_nameIndex;
        long short_nameIndex;
        long first_nameIndex;
        long last_nameIndex;
        long reverse_nameIndex;
        long position_idIndex;
        long team_idIndex;
        long filenameIndex;
        long sportsdata_player_idIndex;
        long image_urlIndex;
        long large_image_urlIndex;
        long square_image_urlIndex;
        long rank_ecrIndex;
        long rank_adpIndex;
        long primary_positionIndex;
        long yahoo_positionsIndex;
        long espn_positionsIndex;
        long cbs_positionsIndex;
        long rts_positionsIndex;
        long birthdateIndex;
        long ageIndex;
        long throw_handIndex;
        long bat_handIndex;
        long hitterProjectionsIndex;
        long hitterStatsIndex;
        long hitterStatsLastThreeIndex;
        long pitcherProjectionsIndex;
        long pitcherStatsIndex;
        long pitcherStatsLastThreeIndex;
        long nflStatsIndex;
        long perfectDraftYearStatsIndex;
        long nflProjectionsIndex;

        /**
         * Resolves all 33 indices from the live schema's Player entry. Adding a persisted property
         * needs a new field here, a line in copy(ColumnInfo, ColumnInfo), an entry in FIELD_NAMES,
         * a builder call in createExpectedObjectSchemaInfo, and a larger count in super(...).
         */
        PlayerColumnInfo(OsSchemaInfo schemaInfo) {
            // 33 is the column count this ColumnInfo is sized for. It must equal the number of
            // addColumnDetails calls below and the property count given to the schema builder.
            super(33);
            // Looks up the schema entry by the string "Player". This is the same name that
            // getSimpleClassName returns and that the builder registers, so all three must change
            // together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Player");
            // addColumnDetails records the column's details in the base class and returns its
            // index, which is kept in the typed field so accessors can read it directly.
            this.player_idIndex = addColumnDetails("player_id", objectSchemaInfo);
            this.player_nameIndex = addColumnDetails("player_name", objectSchemaInfo);
            this.short_nameIndex = addColumnDetails("short_name", objectSchemaInfo);
            this.first_nameIndex = addColumnDetails("first_name", objectSchemaInfo);
            this.last_nameIndex = addColumnDetails("last_name", objectSchemaInfo);
            this.reverse_nameIndex = addColumnDetails("reverse_name", objectSchemaInfo);
            this.position_idIndex = addColumnDetails("position_id", objectSchemaInfo);
            this.team_idIndex = addColumnDetails("team_id", objectSchemaInfo);
            this.filenameIndex = addColumnDetails("filename", objectSchemaInfo);
            this.sportsdata_player_idIndex = addColumnDetails("sportsdata_player_id", objectSchemaInfo);
            this.image_urlIndex = addColumnDetails("image_url", objectSchemaInfo);
            this.large_image_urlIndex = addColumnDetails("large_image_url", objectSchemaInfo);
            this.square_image_urlIndex = addColumnDetails("square_image_url", objectSchemaInfo);
            this.rank_ecrIndex = addColumnDetails("rank_ecr", objectSchemaInfo);
            this.rank_adpIndex = addColumnDetails("rank_adp", objectSchemaInfo);
            this.primary_positionIndex = addColumnDetails("primary_position", objectSchemaInfo);
            this.yahoo_positionsIndex = addColumnDetails("yahoo_positions", objectSchemaInfo);
            this.espn_positionsIndex = addColumnDetails("espn_positions", objectSchemaInfo);
            this.cbs_positionsIndex = addColumnDetails("cbs_positions", objectSchemaInfo);
            this.rts_positionsIndex = addColumnDetails("rts_positions", objectSchemaInfo);
            this.birthdateIndex = addColumnDetails("birthdate", objectSchemaInfo);
            this.ageIndex = addColumnDetails("age", objectSchemaInfo);
            this.throw_handIndex = addColumnDetails("throw_hand", objectSchemaInfo);
            this.bat_handIndex = addColumnDetails("bat_hand", objectSchemaInfo);
            // The last nine entries are object links. Their indices go to isNullLink, getLink,
            // setLink and nullifyLink rather than to the string or long accessors.
            this.hitterProjectionsIndex = addColumnDetails("hitterProjections", objectSchemaInfo);
            this.hitterStatsIndex = addColumnDetails("hitterStats", objectSchemaInfo);
            this.hitterStatsLastThreeIndex = addColumnDetails("hitterStatsLastThree", objectSchemaInfo);
            this.pitcherProjectionsIndex = addColumnDetails("pitcherProjections", objectSchemaInfo);
            this.pitcherStatsIndex = addColumnDetails("pitcherStats", objectSchemaInfo);
            this.pitcherStatsLastThreeIndex = addColumnDetails("pitcherStatsLastThree", objectSchemaInfo);
            this.nflStatsIndex = addColumnDetails("nflStats", objectSchemaInfo);
            this.perfectDraftYearStatsIndex = addColumnDetails("perfectDraftYearStats", objectSchemaInfo);
            this.nflProjectionsIndex = addColumnDetails("nflProjections", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes care of the mutable flag
         * and its own details, then copy(src, this) fills the 33 typed index fields, which the
         * base constructor cannot know about.
         */
        PlayerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Must run after super(...) so the typed fields receive src's values. If it were
            // skipped, every index would stay 0 and all accessors would point at column index 0.
            copy(src, this);
        }

        /**
         * Returns a separate PlayerColumnInfo with the same indices, mutable or not as requested.
         * The indices are primitive copies, so later changes to this instance do not affect the
         * returned snapshot.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PlayerColumnInfo(this, mutable);
        }

        /**
         * Copies every typed index from src to dst, field by field. Both arguments are cast to
         * PlayerColumnInfo, so any other ColumnInfo subclass fails with ClassCastException. A
         * field left out here would keep dst's previous value.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PlayerColumnInfo src = (PlayerColumnInfo) rawSrc;
            final PlayerColumnInfo dst = (PlayerColumnInfo) rawDst;
            dst.player_idIndex = src.player_idIndex;
            dst.player_nameIndex = src.player_nameIndex;
            dst.short_nameIndex = src.short_nameIndex;
            dst.first_nameIndex = src.first_nameIndex;
            dst.last_nameIndex = src.last_nameIndex;
            dst.reverse_nameIndex = src.reverse_nameIndex;
            dst.position_idIndex = src.position_idIndex;
            dst.team_idIndex = src.team_idIndex;
            dst.filenameIndex = src.filenameIndex;
            dst.sportsdata_player_idIndex = src.sportsdata_player_idIndex;
            dst.image_urlIndex = src.image_urlIndex;
            dst.large_image_urlIndex = src.large_image_urlIndex;
            dst.square_image_urlIndex = src.square_image_urlIndex;
            dst.rank_ecrIndex = src.rank_ecrIndex;
            dst.rank_adpIndex = src.rank_adpIndex;
            dst.primary_positionIndex = src.primary_positionIndex;
            dst.yahoo_positionsIndex = src.yahoo_positionsIndex;
            dst.espn_positionsIndex = src.espn_positionsIndex;
            dst.cbs_positionsIndex = src.cbs_positionsIndex;
            dst.rts_positionsIndex = src.rts_positionsIndex;
            dst.birthdateIndex = src.birthdateIndex;
            dst.ageIndex = src.ageIndex;
            dst.throw_handIndex = src.throw_handIndex;
            dst.bat_handIndex = src.bat_handIndex;
            dst.hitterProjectionsIndex = src.hitterProjectionsIndex;
            dst.hitterStatsIndex = src.hitterStatsIndex;
            dst.hitterStatsLastThreeIndex = src.hitterStatsLastThreeIndex;
            dst.pitcherProjectionsIndex = src.pitcherProjectionsIndex;
            dst.pitcherStatsIndex = src.pitcherStatsIndex;
            dst.pitcherStatsLastThreeIndex = src.pitcherStatsLastThreeIndex;
            dst.nflStatsIndex = src.nflStatsIndex;
            dst.perfectDraftYearStatsIndex = src.perfectDraftYearStatsIndex;
            dst.nflProjectionsIndex = src.nflProjectionsIndex;
        }
    }

    /**
     * Built once at class load by createExpectedObjectSchemaInfo. getExpectedObjectSchemaInfo
     * returns this same instance on every call instead of rebuilding it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set from the object context in realm$injectObjectContext. Every accessor reads its column
     * index through this field, so all proxies created with the same context share one index
     * mapping.
     */
    private PlayerColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the row, the construction flag, and the default-value and
     * excluded-field settings. It is null until realm$injectObjectContext runs, which is what lets
     * that method's null check act as a one-time guard.
     */
    private ProxyState<Player> proxyState;
    /**
     * Property names in the same order as the ColumnInfo fields and the schema builder calls. The
     * list is filled in the static block below and exposed read-only through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("player_id");
        fieldNames.add("player_name");
        fieldNames.add("short_name");
        fieldNames.add("first_name");
        fieldNames.add("last_name");
        fieldNames.add("reverse_name");
        fieldNames.add("position_id");
        fieldNames.add("team_id");
        fieldNames.add("filename");
        fieldNames.add("sportsdata_player_id");
        fieldNames.add("image_url");
        fieldNames.add("large_image_url");
        fieldNames.add("square_image_url");
        fieldNames.add("rank_ecr");
        fieldNames.add("rank_adp");
        fieldNames.add("primary_position");
        fieldNames.add("yahoo_positions");
        fieldNames.add("espn_positions");
        fieldNames.add("cbs_positions");
        fieldNames.add("rts_positions");
        fieldNames.add("birthdate");
        fieldNames.add("age");
        fieldNames.add("throw_hand");
        fieldNames.add("bat_hand");
        fieldNames.add("hitterProjections");
        fieldNames.add("hitterStats");
        fieldNames.add("hitterStatsLastThree");
        fieldNames.add("pitcherProjections");
        fieldNames.add("pitcherStats");
        fieldNames.add("pitcherStatsLastThree");
        fieldNames.add("nflStats");
        fieldNames.add("perfectDraftYearStats");
        fieldNames.add("nflProjections");
        // The unmodifiable view stops callers of getFieldNames from changing the shared list. The
        // backing ArrayList is held only by this local variable.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be non-null when this body runs. The only assignment to it is in
     * realm$injectObjectContext, so that method has to have run during superclass construction,
     * taking the row from the object context that the caller prepared.
     */
    PlayerRealmProxy() {
        // Ends the construction phase. Every realmSet$ call made before this line took the
        // default-value branch of the setters; every later call writes to the row through the
        // ordinary, validated path.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this instance to the row described by the shared object context: the Realm, the row,
     * the column info, and the acceptDefaultValue and excludeFields settings that the setters'
     * construction branch reads. Callers fill the context before creating a PlayerRealmProxy and
     * clear it afterwards, as createOrUpdateUsingJsonObject and copyOrUpdate do in try/finally
     * blocks.
     */
    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // Returns early on a second call, so an already-bound proxy is never moved to whatever row
        // the context holds at that later moment.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with Player column info. A context prepared for
        // another model class throws ClassCastException here.
        this.columnInfo = (PlayerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Player>(this);
        // The four settings are copied out of the context here because callers clear the context
        // right after construction. The proxy keeps its own copy for the rest of its life.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Primary key getter. It reads the 64-bit integer cell and narrows it to int, which loses
     * nothing as long as the key was stored from an int, as every creating path in this class
     * does.
     */
    @Override
    public int realmGet$player_id() {
        // checkIfValid throws if the owning Realm is closed or is used from a thread other than
        // its own, so a stale proxy fails loudly instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.player_idIndex);
    }

    /**
     * player_id cannot change once its row exists. A write during construction is dropped, and any
     * later write throws RealmException. The key is set only when the row is created, by
     * createObjectInternal or createRowWithPrimaryKey.
     */
    @Override
    public void realmSet$player_id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // As of now Realm does not allow primary keys to be changed.
        if (true) {
            // The Realm is validated before the throw, so a closed or wrong-thread Realm reports
            // that problem rather than the primary-key message.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'player_id' cannot be changed after object was created.");
        }
    }

    /**
     * Returns the stored text or null. The column is declared not required in
     * createExpectedObjectSchemaInfo, so null is a legal stored value.
     */
    @Override
    public String realmGet$player_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.player_nameIndex);
    }

    /**
     * There are two write paths. During construction the value counts as a default and is written
     * only if the context accepts defaults. Afterwards it is an ordinary write that checks the
     * Realm first. In both paths null clears the cell instead of storing text.
     */
    @Override
    public void realmSet$player_name(String value) {
        // isUnderConstruction stays true until the constructor calls setConstructionFinished, so
        // only setter calls made while the object is being built enter this branch.
        if (proxyState.isUnderConstruction()) {
            // The update paths build proxies for existing rows with acceptDefaultValue false.
            // Returning here keeps any construction-time value from overwriting what is already
            // stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction branch writes through the Table, using the row's index and a final
            // true flag that marks the value as a default. After construction the Row setters are
            // used instead.
            final Row row = proxyState.getRow$realm();
            // Null and non-null take different Table calls because a null string is stored as a
            // null cell, not as empty text.
            if (value == null) {
                row.getTable().setNull(columnInfo.player_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.player_nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        // The construction branch above makes no validity check. This one guards every ordinary
        // write, such as those made by update(), copy() and the JSON readers.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Clears the cell to null. Reading it back through realmGet$player_name then returns
            // null rather than an empty string.
            proxyState.getRow$realm().setNull(columnInfo.player_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.player_nameIndex, value);
        }
    }

    /**
     * Same nullable read as player_name, against short_nameIndex. Any stored text is returned
     * unchanged, without trimming or formatting.
     */
    @Override
    public String realmGet$short_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.short_nameIndex);
    }

    /**
     * Follows the player_name setter. Defaults are kept only when the context accepts them, null
     * becomes a null cell, and ordinary writes validate the Realm first.
     */
    @Override
    public void realmSet$short_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.short_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.short_nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.short_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.short_nameIndex, value);
        }
    }

    /**
     * Returns whatever first_name text was written last, whether it came from a setter, a JSON
     * reader or a native insert; all of them write the same column.
     */
    @Override
    public String realmGet$first_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.first_nameIndex);
    }

    /**
     * Example: a JSON update containing "first_name": null reaches the ordinary branch after
     * construction and calls setNull, which clears any name stored before.
     */
    @Override
    public void realmSet$first_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.first_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.first_nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.first_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.first_nameIndex, value);
        }
    }

    /**
     * Nullable text read. A value written by insertOrUpdate as null reads back here as null.
     */
    @Override
    public String realmGet$last_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.last_nameIndex);
    }

    /**
     * Example: copy() creates its row with acceptDefaultValue false. Any last_name assigned during
     * construction therefore returns at the default check, and the value copied from the source is
     * written afterwards through the ordinary branch.
     */
    @Override
    public void realmSet$last_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.last_nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.last_nameIndex, value);
        }
    }

    /**
     * Reads the reverse_name column as stored. Nothing keeps it consistent with first_name or
     * last_name; each column is written independently.
     */
    @Override
    public String realmGet$reverse_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.reverse_nameIndex);
    }

    /**
     * update() calls this with whatever the source object holds. A null in the source clears the
     * stored value rather than leaving it unchanged.
     */
    @Override
    public void realmSet$reverse_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reverse_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.reverse_nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reverse_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.reverse_nameIndex, value);
        }
    }

    /**
     * position_id is a nullable string column, unlike the integer primary key player_id. Its text
     * is returned as stored, with no parsing.
     */
    @Override
    public String realmGet$position_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.position_idIndex);
    }

    /**
     * Same two-branch write as the other string setters. The setters for scalar columns never
     * consult excludeFields, which only the link setters check.
     */
    @Override
    public void realmSet$position_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.position_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.position_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.position_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.position_idIndex, value);
        }
    }

    /**
     * Nullable text read. An empty string and null are distinct values and both come back exactly
     * as stored.
     */
    @Override
    public String realmGet$team_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.team_idIndex);
    }

    /**
     * Writing the value a column already holds still performs a row write; none of these setters
     * compares against the current content first.
     */
    @Override
    public void realmSet$team_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.team_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.team_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.team_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.team_idIndex, value);
        }
    }

    /**
     * Reads the filename column as plain text. No path handling is applied to it.
     */
    @Override
    public String realmGet$filename() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.filenameIndex);
    }

    /**
     * During construction with acceptDefaultValue true, as in the JSON create path, a filename
     * assigned at that stage is kept unless the JSON later supplies its own value.
     */
    @Override
    public void realmSet$filename(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.filenameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.filenameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.filenameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.filenameIndex, value);
        }
    }

    /**
     * Nullable text read against sportsdata_player_idIndex. This column is separate from the
     * numeric player_id key, and nothing links the two.
     */
    @Override
    public String realmGet$sportsdata_player_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sportsdata_player_idIndex);
    }

    /**
     * A string column unrelated to the primary key. Changing it never moves the row or affects
     * lookups by player_id, which use only the integer key column.
     */
    @Override
    public void realmSet$sportsdata_player_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sportsdata_player_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sportsdata_player_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sportsdata_player_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sportsdata_player_idIndex, value);
        }
    }

    /**
     * Reads the stored image_url text. Nothing here checks that it is a well-formed address.
     */
    @Override
    public String realmGet$image_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.image_urlIndex);
    }

    /**
     * Accepts any string, including empty text. Empty text is stored as-is and stays distinct from
     * null.
     */
    @Override
    public void realmSet$image_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.image_urlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.image_urlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.image_urlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.image_urlIndex, value);
        }
    }

    /**
     * Nullable text read for large_image_url, independent of the other two image columns.
     */
    @Override
    public String realmGet$large_image_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.large_image_urlIndex);
    }

    /**
     * Same default-value and null handling as image_url. Setting one image column never touches
     * the others.
     */
    @Override
    public void realmSet$large_image_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.large_image_urlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.large_image_urlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.large_image_urlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.large_image_urlIndex, value);
        }
    }

    /**
     * Nullable text read for square_image_url.
     */
    @Override
    public String realmGet$square_image_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.square_image_urlIndex);
    }

    /**
     * Two-branch write like the other string columns. In the ordinary branch a closed Realm makes
     * checkIfValid throw before the row is touched.
     */
    @Override
    public void realmSet$square_image_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.square_image_urlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.square_image_urlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.square_image_urlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.square_image_urlIndex, value);
        }
    }

    /**
     * A required integer column, so it can never be null. The long cell is read and narrowed to
     * int.
     */
    @Override
    public int realmGet$rank_ecr() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rank_ecrIndex);
    }

    /**
     * There is no null branch: the parameter is a primitive int and the column is required. The
     * construction branch still honors acceptDefaultValue, so a value assigned during construction
     * is stored only when the context accepts defaults.
     */
    @Override
    public void realmSet$rank_ecr(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rank_ecrIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rank_ecrIndex, value);
    }

    /**
     * Same narrowing read as rank_ecr. Values stored from an int come back unchanged.
     */
    @Override
    public int realmGet$rank_adp() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rank_adpIndex);
    }

    /**
     * The value is widened from int to long for storage and narrowed back by the getter, so any
     * int, including negative values and 0, round-trips exactly.
     */
    @Override
    public void realmSet$rank_adp(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rank_adpIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rank_adpIndex, value);
    }

    /**
     * Nullable text read for primary_position. It is a separate column from the four position-list
     * strings that follow.
     */
    @Override
    public String realmGet$primary_position() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.primary_positionIndex);
    }

    /**
     * Same two-branch write as the other strings. Nothing ties this value to the position-list
     * columns, so each one must be set on its own.
     */
    @Override
    public void realmSet$primary_position(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.primary_positionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.primary_positionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.primary_positionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.primary_positionIndex, value);
        }
    }

    /**
     * Nullable text read. The position-list value is returned as one string and is not split into
     * entries.
     */
    @Override
    public String realmGet$yahoo_positions() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.yahoo_positionsIndex);
    }

    /**
     * Stores the whole position-list string as a single cell; nothing is split or checked.
     */
    @Override
    public void realmSet$yahoo_positions(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.yahoo_positionsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.yahoo_positionsIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.yahoo_positionsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.yahoo_positionsIndex, value);
        }
    }

    /**
     * Nullable text read of a second position-list column, stored independently of the first.
     */
    @Override
    public String realmGet$espn_positions() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.espn_positionsIndex);
    }

    /**
     * Two-branch string write. Example: createUsingJsonStream sets this value on a plain Player,
     * not on this proxy, and copyToRealm later carries it into the row.
     */
    @Override
    public void realmSet$espn_positions(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.espn_positionsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.espn_positionsIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.espn_positionsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.espn_positionsIndex, value);
        }
    }

    /**
     * Nullable text read of a third position-list column.
     */
    @Override
    public String realmGet$cbs_positions() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cbs_positionsIndex);
    }

    /**
     * Two-branch string write. After construction a null value calls setNull on the row.
     */
    @Override
    public void realmSet$cbs_positions(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cbs_positionsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cbs_positionsIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cbs_positionsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cbs_positionsIndex, value);
        }
    }

    /**
     * Nullable text read of the fourth position-list column.
     */
    @Override
    public String realmGet$rts_positions() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rts_positionsIndex);
    }

    /**
     * Same write rules as the other position-list setters. A value passed in while defaults are
     * refused is dropped without an error.
     */
    @Override
    public void realmSet$rts_positions(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rts_positionsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.rts_positionsIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rts_positionsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.rts_positionsIndex, value);
        }
    }

    /**
     * birthdate is stored as plain text. No date parsing or checking happens, so any string passed
     * in is kept exactly as given.
     */
    @Override
    public String realmGet$birthdate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.birthdateIndex);
    }

    /**
     * Stores the date text as-is. The required integer age column is not derived from it or kept
     * in step with it.
     */
    @Override
    public void realmSet$birthdate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.birthdateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.birthdateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.birthdateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.birthdateIndex, value);
        }
    }

    /**
     * A required integer read from the long cell and narrowed to int.
     */
    @Override
    public int realmGet$age() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ageIndex);
    }

    /**
     * The JSON readers reject a null age with IllegalArgumentException before they get here,
     * because this setter takes a primitive and cannot represent null.
     */
    @Override
    public void realmSet$age(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ageIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ageIndex, value);
    }

    /**
     * Nullable text read for throw_hand. Any value the caller stored is returned, with no fixed
     * set of allowed codes.
     */
    @Override
    public String realmGet$throw_hand() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.throw_handIndex);
    }

    /**
     * Two-branch string write. A null passed after construction clears the stored hand value.
     */
    @Override
    public void realmSet$throw_hand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.throw_handIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.throw_handIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.throw_handIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.throw_handIndex, value);
        }
    }

    /**
     * Nullable text read for bat_hand, independent of throw_hand.
     */
    @Override
    public String realmGet$bat_hand() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bat_handIndex);
    }

    /**
     * Same default-value and null handling as throw_hand.
     */
    @Override
    public void realmSet$bat_hand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bat_handIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.bat_handIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bat_handIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bat_handIndex, value);
        }
    }

    /**
     * Returns null for an empty link. Otherwise it asks the Realm for a HitterStats object bound
     * to the row index stored in the link, with no defaults and no excluded fields for that
     * construction.
     */
    @SuppressWarnings("cast")
    @Override
    public HitterStats realmGet$hitterProjections() {
        proxyState.getRealm$realm().checkIfValid();
        // isNullLink is tested first because an empty link has no target row whose index could be
        // handed to get().
        if (proxyState.getRow$realm().isNullLink(columnInfo.hitterProjectionsIndex)) {
            return null;
        }
        return (HitterStats) proxyState.getRealm$realm().get(HitterStats.class, proxyState.getRow$realm().getLink(columnInfo.hitterProjectionsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Points this row's link at a managed HitterStats row, or clears the link on null. During
     * construction an unmanaged value is first copied into the Realm so that it has a row index to
     * link to.
     */
    @Override
    public void realmSet$hitterProjections(HitterStats value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in excludeFields are skipped entirely during construction.
            // createOrUpdateUsingJsonObject lists the links present in its JSON, so a
            // construction-time value is not copied into the Realm only to be replaced moments
            // later.
            if (proxyState.getExcludeFields$realm().contains("hitterProjections")) {
                return;
            }
            // Only the construction branch copies unmanaged values into the Realm. In the ordinary
            // branch below, the value goes straight to checkValidObject. The cast assumes the
            // owning Realm is a typed Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.hitterProjectionsIndex);
            } else {
                // Checks the value is a valid managed object suitable for this Realm before its
                // row index is read.
                proxyState.checkValidObject(value);
                // Stores the target's row index in the link column with the default flag set,
                // matching the scalar writes made during construction.
                row.getTable().setLink(columnInfo.hitterProjectionsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Ordinary path: validate the Realm, then clear the link or set it to the target's row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.hitterProjectionsIndex);
        } else {
            proxyState.checkValidObject(value);
            // The link stores only the target row's index. Later changes to that HitterStats are
            // visible through this link because both refer to the same row.
            proxyState.getRow$realm().setLink(columnInfo.hitterProjectionsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the hitterStats link the same way as hitterProjections. Both columns may point at the
     * same HitterStats row, since nothing here requires different targets.
     */
    @SuppressWarnings("cast")
    @Override
    public HitterStats realmGet$hitterStats() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.hitterStatsIndex)) {
            return null;
        }
        return (HitterStats) proxyState.getRealm$realm().get(HitterStats.class, proxyState.getRow$realm().getLink(columnInfo.hitterStatsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same construction, exclusion and validation steps as realmSet$hitterProjections, against the
     * hitterStats column. A null value clears only this link.
     */
    @Override
    public void realmSet$hitterStats(HitterStats value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("hitterStats")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.hitterStatsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.hitterStatsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.hitterStatsIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.hitterStatsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Resolves the hitterStatsLastThree link, or returns null when it is empty.
     */
    @SuppressWarnings("cast")
    @Override
    public HitterStats realmGet$hitterStatsLastThree() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.hitterStatsLastThreeIndex)) {
            return null;
        }
        return (HitterStats) proxyState.getRealm$realm().get(HitterStats.class, proxyState.getRow$realm().getLink(columnInfo.hitterStatsLastThreeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Exclusion is checked against the literal "hitterStatsLastThree", which must match the string
     * that createOrUpdateUsingJsonObject adds. If the two differed, a construction-time value
     * would be copied in before the JSON value.
     */
    @Override
    public void realmSet$hitterStatsLastThree(HitterStats value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("hitterStatsLastThree")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.hitterStatsLastThreeIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.hitterStatsLastThreeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.hitterStatsLastThreeIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.hitterStatsLastThreeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Resolves the link to a PitcherStats object. The cast holds because the schema declares this
     * column as a link to PitcherStats.
     */
    @SuppressWarnings("cast")
    @Override
    public PitcherStats realmGet$pitcherProjections() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.pitcherProjectionsIndex)) {
            return null;
        }
        return (PitcherStats) proxyState.getRealm$realm().get(PitcherStats.class, proxyState.getRow$realm().getLink(columnInfo.pitcherProjectionsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Setting null only clears the link. The PitcherStats row it pointed to stays in its own
     * table.
     */
    @Override
    public void realmSet$pitcherProjections(PitcherStats value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pitcherProjections")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.pitcherProjectionsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.pitcherProjectionsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.pitcherProjectionsIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.pitcherProjectionsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the pitcherStats link. An empty link returns null before any lookup is made.
     */
    @SuppressWarnings("cast")
    @Override
    public PitcherStats realmGet$pitcherStats() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.pitcherStatsIndex)) {
            return null;
        }
        return (PitcherStats) proxyState.getRealm$realm().get(PitcherStats.class, proxyState.getRow$realm().getLink(columnInfo.pitcherStatsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links to a managed PitcherStats row. During construction an unmanaged value is copied in
     * first; afterwards it must already be managed, or checkValidObject rejects it.
     */
    @Override
    public void realmSet$pitcherStats(PitcherStats value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pitcherStats")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.pitcherStatsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.pitcherStatsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.pitcherStatsIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.pitcherStatsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Resolves the pitcherStatsLastThree link to a PitcherStats object, or returns null.
     */
    @SuppressWarnings("cast")
    @Override
    public PitcherStats realmGet$pitcherStatsLastThree() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.pitcherStatsLastThreeIndex)) {
            return null;
        }
        return (PitcherStats) proxyState.getRealm$realm().get(PitcherStats.class, proxyState.getRow$realm().getLink(columnInfo.pitcherStatsLastThreeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same steps as the other link setters. The exclusion name is checked only while the object is
     * under construction.
     */
    @Override
    public void realmSet$pitcherStatsLastThree(PitcherStats value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pitcherStatsLastThree")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.pitcherStatsLastThreeIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.pitcherStatsLastThreeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.pitcherStatsLastThreeIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.pitcherStatsLastThreeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Resolves the nflStats link to an NFLStats object bound to the linked row.
     */
    @SuppressWarnings("cast")
    @Override
    public NFLStats realmGet$nflStats() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.nflStatsIndex)) {
            return null;
        }
        return (NFLStats) proxyState.getRealm$realm().get(NFLStats.class, proxyState.getRow$realm().getLink(columnInfo.nflStatsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes the nflStats link. During construction an unmanaged value becomes a new row through
     * copyToRealm before it is linked.
     */
    @Override
    public void realmSet$nflStats(NFLStats value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("nflStats")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.nflStatsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.nflStatsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.nflStatsIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.nflStatsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the perfectDraftYearStats link, which also targets NFLStats and may share a target row
     * with nflStats.
     */
    @SuppressWarnings("cast")
    @Override
    public NFLStats realmGet$perfectDraftYearStats() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.perfectDraftYearStatsIndex)) {
            return null;
        }
        return (NFLStats) proxyState.getRealm$realm().get(NFLStats.class, proxyState.getRow$realm().getLink(columnInfo.perfectDraftYearStatsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same link write. A null value, during construction or after it, nullifies the link without
     * deleting any row.
     */
    @Override
    public void realmSet$perfectDraftYearStats(NFLStats value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("perfectDraftYearStats")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.perfectDraftYearStatsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.perfectDraftYearStatsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.perfectDraftYearStatsIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.perfectDraftYearStatsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Resolves the nflProjections link, the third column that targets NFLStats.
     */
    @SuppressWarnings("cast")
    @Override
    public NFLStats realmGet$nflProjections() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.nflProjectionsIndex)) {
            return null;
        }
        return (NFLStats) proxyState.getRealm$realm().get(NFLStats.class, proxyState.getRow$realm().getLink(columnInfo.nflProjectionsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Last of the nine link setters, with the same order: check construction, check exclusion,
     * copy an unmanaged value if needed, validate, link.
     */
    @Override
    public void realmSet$nflProjections(NFLStats value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("nflProjections")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.nflProjectionsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.nflProjectionsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.nflProjectionsIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.nflProjectionsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Describes the table layout this model expects: 33 persisted properties with their types,
     * nullability and link targets, in the same order as PlayerColumnInfo and FIELD_NAMES. Its
     * flags explain the null handling elsewhere: required columns reject null in the JSON readers,
     * and nullable ones accept it.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 33 persisted and 0 computed properties. The first count must match the number of
        // property calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Player", 33, 0);
        // The three flags mark player_id as primary key, indexed and required. This is why it
        // cannot be null and why lookups search it with findFirstLong and nativeFindFirstInt.
        builder.addPersistedProperty("player_id", RealmFieldType.INTEGER, true, true, true);
        // String columns are not primary, not indexed and not required, so they accept null. The
        // setters' setNull branches depend on this.
        builder.addPersistedProperty("player_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("short_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("first_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("last_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("reverse_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("position_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("team_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("filename", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sportsdata_player_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("image_url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("large_image_url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("square_image_url", RealmFieldType.STRING, false, false, false);
        // rank_ecr, rank_adp and age are required integers that match primitive int fields. The
        // JSON readers turn a null for any of them into IllegalArgumentException.
        builder.addPersistedProperty("rank_ecr", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("rank_adp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("primary_position", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("yahoo_positions", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("espn_positions", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cbs_positions", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rts_positions", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("birthdate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("age", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("throw_hand", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("bat_hand", RealmFieldType.STRING, false, false, false);
        // Each object link names its target class by string. The nine links cover three target
        // types, three links each.
        builder.addPersistedLinkProperty("hitterProjections", RealmFieldType.OBJECT, "HitterStats");
        builder.addPersistedLinkProperty("hitterStats", RealmFieldType.OBJECT, "HitterStats");
        builder.addPersistedLinkProperty("hitterStatsLastThree", RealmFieldType.OBJECT, "HitterStats");
        builder.addPersistedLinkProperty("pitcherProjections", RealmFieldType.OBJECT, "PitcherStats");
        builder.addPersistedLinkProperty("pitcherStats", RealmFieldType.OBJECT, "PitcherStats");
        builder.addPersistedLinkProperty("pitcherStatsLastThree", RealmFieldType.OBJECT, "PitcherStats");
        builder.addPersistedLinkProperty("nflStats", RealmFieldType.OBJECT, "NFLStats");
        builder.addPersistedLinkProperty("perfectDraftYearStats", RealmFieldType.OBJECT, "NFLStats");
        builder.addPersistedLinkProperty("nflProjections", RealmFieldType.OBJECT, "NFLStats");
        // Freezes the description. The result is kept in the static expectedObjectSchemaInfo
        // field.
        return builder.build();
    }

    /**
     * Returns the instance built at class load; no new schema info is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info resolved against the given schema, through the 33-column
     * constructor above.
     */
    public static PlayerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PlayerColumnInfo(schemaInfo);
    }

    /**
     * The class name used as the schema key. It must equal the strings in PlayerColumnInfo's
     * lookup and in the builder.
     */
    public static String getSimpleClassName() {
        return "Player";
    }

    /**
     * Returns the shared unmodifiable name list. Trying to modify it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Turns a JSONObject into a managed Player. With update true and a row already holding the
     * JSON's player_id, that row is reused and only keys present in the JSON are written.
     * Otherwise a new row is created with that key. Nested link objects are built by their own
     * types' JSON readers with the same update flag, and keys absent from the JSON leave their
     * columns as they were or at their construction values.
     */
    @SuppressWarnings("cast")
    public static Player createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the nine link fields, the only names ever added to this list.
        final List<String> excludeFields = new ArrayList<String>(9);
        Player obj = null;
        // Update lookup: find a row by player_id. If none matches, obj stays null and the method
        // falls through to create a new row.
        if (update) {
            Table table = realm.getTable(Player.class);
            long pkColumnIndex = ((PlayerColumnInfo) realm.getSchema().getColumnInfo(Player.class)).player_idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so a JSON without player_id
            // skips the lookup and later reaches the missing-key error.
            if (!json.isNull("player_id")) {
                // Searches the integer key column with the value read as a long. A hit gives the
                // index of the row to update.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("player_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The shared object context carries the row to the proxy constructor. It is filled
                // just before construction and cleared in finally, so no later construction picks
                // up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false and nothing is excluded. Any value assigned
                    // while the proxy is being built is dropped, so the existing row keeps its
                    // stored values until the JSON overwrites them.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Player.class), false, Collections.<String> emptyList());
                    // Builds a proxy bound to the found row. realm$injectObjectContext reads the
                    // row from the context set on the line above.
                    obj = new io.realm.PlayerRealmProxy();
                } finally {
                    // Runs even if construction throws, so the context never keeps a stale row.
                    objectContext.clear();
                }
            }
        }
        // Reached for plain inserts and for updates that found no matching row.
        if (obj == null) {
            // Each link key present in the JSON is excluded, so construction skips its value and
            // the JSON value is applied below. A link key absent from the JSON keeps whatever
            // construction assigns.
            if (json.has("hitterProjections")) {
                excludeFields.add("hitterProjections");
            }
            if (json.has("hitterStats")) {
                excludeFields.add("hitterStats");
            }
            if (json.has("hitterStatsLastThree")) {
                excludeFields.add("hitterStatsLastThree");
            }
            if (json.has("pitcherProjections")) {
                excludeFields.add("pitcherProjections");
            }
            if (json.has("pitcherStats")) {
                excludeFields.add("pitcherStats");
            }
            if (json.has("pitcherStatsLastThree")) {
                excludeFields.add("pitcherStatsLastThree");
            }
            if (json.has("nflStats")) {
                excludeFields.add("nflStats");
            }
            if (json.has("perfectDraftYearStats")) {
                excludeFields.add("perfectDraftYearStats");
            }
            if (json.has("nflProjections")) {
                excludeFields.add("nflProjections");
            }
            // The primary key field must be present. A JSON null is passed on as a null key value;
            // anything else is read with getInt.
            if (json.has("player_id")) {
                if (json.isNull("player_id")) {
                    // Hands a null primary key value to createObjectInternal, along with the
                    // collected exclusions.
                    obj = (io.realm.PlayerRealmProxy) realm.createObjectInternal(Player.class, null, true, excludeFields);
                } else {
                    // Creates the row with this key and acceptDefaultValue true. Values assigned
                    // during construction are therefore stored for every field not excluded above.
                    obj = (io.realm.PlayerRealmProxy) realm.createObjectInternal(Player.class, json.getInt("player_id"), true, excludeFields);
                }
            } else {
                // Only the create path can reach this throw. An update that found its row skipped
                // this block entirely.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'player_id'.");
            }
        }
        // objProxy is the same object as obj, seen through the interface that exposes the
        // realmSet$ methods.
        final PlayerRealmProxyInterface objProxy = (PlayerRealmProxyInterface) obj;
        // Pattern for every nullable string: an absent key leaves the column alone, a JSON null
        // clears it, and any other value is stored as text. Example: {"player_name": null} calls
        // realmSet$player_name(null), which sets the cell to null.
        if (json.has("player_name")) {
            if (json.isNull("player_name")) {
                objProxy.realmSet$player_name(null);
            } else {
                objProxy.realmSet$player_name((String) json.getString("player_name"));
            }
        }
        // Same pattern for short_name. Because the object is already past construction, these
        // writes go through the ordinary, validated branch of the setter.
        if (json.has("short_name")) {
            if (json.isNull("short_name")) {
                objProxy.realmSet$short_name(null);
            } else {
                objProxy.realmSet$short_name((String) json.getString("short_name"));
            }
        }
        if (json.has("first_name")) {
            if (json.isNull("first_name")) {
                objProxy.realmSet$first_name(null);
            } else {
                objProxy.realmSet$first_name((String) json.getString("first_name"));
            }
        }
        if (json.has("last_name")) {
            if (json.isNull("last_name")) {
                objProxy.realmSet$last_name(null);
            } else {
                objProxy.realmSet$last_name((String) json.getString("last_name"));
            }
        }
        if (json.has("reverse_name")) {
            if (json.isNull("reverse_name")) {
                objProxy.realmSet$reverse_name(null);
            } else {
                objProxy.realmSet$reverse_name((String) json.getString("reverse_name"));
            }
        }
        if (json.has("position_id")) {
            if (json.isNull("position_id")) {
                objProxy.realmSet$position_id(null);
            } else {
                objProxy.realmSet$position_id((String) json.getString("position_id"));
            }
        }
        if (json.has("team_id")) {
            if (json.isNull("team_id")) {
                objProxy.realmSet$team_id(null);
            } else {
                objProxy.realmSet$team_id((String) json.getString("team_id"));
            }
        }
        if (json.has("filename")) {
            if (json.isNull("filename")) {
                objProxy.realmSet$filename(null);
            } else {
                objProxy.realmSet$filename((String) json.getString("filename"));
            }
        }
        // Same nullable-string pattern. The value is stored as text even though the column name
        // ends in _id; it has no relation to the integer key.
        if (json.has("sportsdata_player_id")) {
            if (json.isNull("sportsdata_player_id")) {
                objProxy.realmSet$sportsdata_player_id(null);
            } else {
                objProxy.realmSet$sportsdata_player_id((String) json.getString("sportsdata_player_id"));
            }
        }
        if (json.has("image_url")) {
            if (json.isNull("image_url")) {
                objProxy.realmSet$image_url(null);
            } else {
                objProxy.realmSet$image_url((String) json.getString("image_url"));
            }
        }
        if (json.has("large_image_url")) {
            if (json.isNull("large_image_url")) {
                objProxy.realmSet$large_image_url(null);
            } else {
                objProxy.realmSet$large_image_url((String) json.getString("large_image_url"));
            }
        }
        if (json.has("square_image_url")) {
            if (json.isNull("square_image_url")) {
                objProxy.realmSet$square_image_url(null);
            } else {
                objProxy.realmSet$square_image_url((String) json.getString("square_image_url"));
            }
        }
        // A required int column: a JSON null throws IllegalArgumentException instead of storing 0.
        // The fields handled before this point have already been written to the row when the
        // exception is thrown.
        if (json.has("rank_ecr")) {
            if (json.isNull("rank_ecr")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rank_ecr' to null.");
            } else {
                objProxy.realmSet$rank_ecr((int) json.getInt("rank_ecr"));
            }
        }
        if (json.has("rank_adp")) {
            if (json.isNull("rank_adp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rank_adp' to null.");
            } else {
                objProxy.realmSet$rank_adp((int) json.getInt("rank_adp"));
            }
        }
        if (json.has("primary_position")) {
            if (json.isNull("primary_position")) {
                objProxy.realmSet$primary_position(null);
            } else {
                objProxy.realmSet$primary_position((String) json.getString("primary_position"));
            }
        }
        if (json.has("yahoo_positions")) {
            if (json.isNull("yahoo_positions")) {
                objProxy.realmSet$yahoo_positions(null);
            } else {
                objProxy.realmSet$yahoo_positions((String) json.getString("yahoo_positions"));
            }
        }
        if (json.has("espn_positions")) {
            if (json.isNull("espn_positions")) {
                objProxy.realmSet$espn_positions(null);
            } else {
                objProxy.realmSet$espn_positions((String) json.getString("espn_positions"));
            }
        }
        if (json.has("cbs_positions")) {
            if (json.isNull("cbs_positions")) {
                objProxy.realmSet$cbs_positions(null);
            } else {
                objProxy.realmSet$cbs_positions((String) json.getString("cbs_positions"));
            }
        }
        if (json.has("rts_positions")) {
            if (json.isNull("rts_positions")) {
                objProxy.realmSet$rts_positions(null);
            } else {
                objProxy.realmSet$rts_positions((String) json.getString("rts_positions"));
            }
        }
        if (json.has("birthdate")) {
            if (json.isNull("birthdate")) {
                objProxy.realmSet$birthdate(null);
            } else {
                objProxy.realmSet$birthdate((String) json.getString("birthdate"));
            }
        }
        // Same null rejection as the rank fields. A present numeric age is written through
        // realmSet$age.
        if (json.has("age")) {
            if (json.isNull("age")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'age' to null.");
            } else {
                objProxy.realmSet$age((int) json.getInt("age"));
            }
        }
        if (json.has("throw_hand")) {
            if (json.isNull("throw_hand")) {
                objProxy.realmSet$throw_hand(null);
            } else {
                objProxy.realmSet$throw_hand((String) json.getString("throw_hand"));
            }
        }
        if (json.has("bat_hand")) {
            if (json.isNull("bat_hand")) {
                objProxy.realmSet$bat_hand(null);
            } else {
                objProxy.realmSet$bat_hand((String) json.getString("bat_hand"));
            }
        }
        // Link pattern: a JSON null clears the link. A JSON object is first turned into a managed
        // HitterStats by that type's own reader and then linked.
        if (json.has("hitterProjections")) {
            if (json.isNull("hitterProjections")) {
                objProxy.realmSet$hitterProjections(null);
            } else {
                // The same update flag goes to the nested reader, which decides for its own type
                // whether to reuse a row or create one.
                HitterStats hitterProjectionsObj = HitterStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("hitterProjections"), update);
                objProxy.realmSet$hitterProjections(hitterProjectionsObj);
            }
        }
        if (json.has("hitterStats")) {
            if (json.isNull("hitterStats")) {
                objProxy.realmSet$hitterStats(null);
            } else {
                HitterStats hitterStatsObj = HitterStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("hitterStats"), update);
                objProxy.realmSet$hitterStats(hitterStatsObj);
            }
        }
        if (json.has("hitterStatsLastThree")) {
            if (json.isNull("hitterStatsLastThree")) {
                objProxy.realmSet$hitterStatsLastThree(null);
            } else {
                HitterStats hitterStatsLastThreeObj = HitterStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("hitterStatsLastThree"), update);
                objProxy.realmSet$hitterStatsLastThree(hitterStatsLastThreeObj);
            }
        }
        // PitcherStats links follow the same pattern through PitcherStatsRealmProxy's reader. Each
        // of the three keys is read from its own JSON sub-object.
        if (json.has("pitcherProjections")) {
            if (json.isNull("pitcherProjections")) {
                objProxy.realmSet$pitcherProjections(null);
            } else {
                PitcherStats pitcherProjectionsObj = PitcherStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("pitcherProjections"), update);
                objProxy.realmSet$pitcherProjections(pitcherProjectionsObj);
            }
        }
        if (json.has("pitcherStats")) {
            if (json.isNull("pitcherStats")) {
                objProxy.realmSet$pitcherStats(null);
            } else {
                PitcherStats pitcherStatsObj = PitcherStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("pitcherStats"), update);
                objProxy.realmSet$pitcherStats(pitcherStatsObj);
            }
        }
        if (json.has("pitcherStatsLastThree")) {
            if (json.isNull("pitcherStatsLastThree")) {
                objProxy.realmSet$pitcherStatsLastThree(null);
            } else {
                PitcherStats pitcherStatsLastThreeObj = PitcherStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("pitcherStatsLastThree"), update);
                objProxy.realmSet$pitcherStatsLastThree(pitcherStatsLastThreeObj);
            }
        }
        if (json.has("nflStats")) {
            if (json.isNull("nflStats")) {
                objProxy.realmSet$nflStats(null);
            } else {
                // NFLStats links use NFLStatsRealmProxy's reader. Three different keys can each
                // produce a separate object from their own JSON.
                NFLStats nflStatsObj = NFLStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("nflStats"), update);
                objProxy.realmSet$nflStats(nflStatsObj);
            }
        }
        if (json.has("perfectDraftYearStats")) {
            if (json.isNull("perfectDraftYearStats")) {
                objProxy.realmSet$perfectDraftYearStats(null);
            } else {
                NFLStats perfectDraftYearStatsObj = NFLStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("perfectDraftYearStats"), update);
                objProxy.realmSet$perfectDraftYearStats(perfectDraftYearStatsObj);
            }
        }
        if (json.has("nflProjections")) {
            if (json.isNull("nflProjections")) {
                objProxy.realmSet$nflProjections(null);
            } else {
                NFLStats nflProjectionsObj = NFLStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("nflProjections"), update);
                objProxy.realmSet$nflProjections(nflProjectionsObj);
            }
        }
        // Returns the managed object: either the proxy reused for an existing row or the newly
        // created one.
        return obj;
    }

    /**
     * Streams one JSON object into a plain, unmanaged Player, then copies it into the Realm in one
     * step at the end. Unknown keys are skipped, and nested links are read by the target types'
     * stream readers from the same reader. Unlike the JSONObject reader it has no update mode; the
     * final call is copyToRealm.
     */
    @SuppressWarnings("cast")
    public static Player createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Tracks whether player_id appeared anywhere in the object, since JSON keys can arrive in
        // any order.
        boolean jsonHasPrimaryKey = false;
        // A plain Player, not a proxy, so its realmSet$ methods are Player's own. Nothing reaches
        // this Player's row until copyToRealm.
        final Player obj = new Player();
        final PlayerRealmProxyInterface objProxy = (PlayerRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object. beginObject fails otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            // Each pass reads one key, then exactly one value through the branch below, so the
            // reader stays aligned on key/value pairs.
            String name = reader.nextName();
            // Keys are matched exactly and case-sensitively with String.equals; a differently
            // cased key falls through to skipValue.
            if (name.equals("player_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, leaving the reader just past
                    // the offending value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'player_id' to null.");
                } else {
                    // nextInt fails if the token cannot be read as an int, for example a
                    // fractional number.
                    objProxy.realmSet$player_id((int) reader.nextInt());
                }
                // Set after any accepted value. A repeated player_id key simply calls the setter
                // again, and the later value wins.
                jsonHasPrimaryKey = true;
            } else if (name.equals("player_name")) {
                // peek separates a JSON null from a string. nextString cannot consume a null
                // token, so the null is skipped explicitly and null is stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$player_name(null);
                } else {
                    objProxy.realmSet$player_name((String) reader.nextString());
                }
            } else if (name.equals("short_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$short_name(null);
                } else {
                    objProxy.realmSet$short_name((String) reader.nextString());
                }
            } else if (name.equals("first_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$first_name(null);
                } else {
                    objProxy.realmSet$first_name((String) reader.nextString());
                }
            } else if (name.equals("last_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$last_name(null);
                } else {
                    objProxy.realmSet$last_name((String) reader.nextString());
                }
            } else if (name.equals("reverse_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$reverse_name(null);
                } else {
                    objProxy.realmSet$reverse_name((String) reader.nextString());
                }
            } else if (name.equals("position_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$position_id(null);
                } else {
                    objProxy.realmSet$position_id((String) reader.nextString());
                }
            } else if (name.equals("team_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$team_id(null);
                } else {
                    objProxy.realmSet$team_id((String) reader.nextString());
                }
            } else if (name.equals("filename")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$filename(null);
                } else {
                    objProxy.realmSet$filename((String) reader.nextString());
                }
            } else if (name.equals("sportsdata_player_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sportsdata_player_id(null);
                } else {
                    objProxy.realmSet$sportsdata_player_id((String) reader.nextString());
                }
            } else if (name.equals("image_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$image_url(null);
                } else {
                    objProxy.realmSet$image_url((String) reader.nextString());
                }
            } else if (name.equals("large_image_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$large_image_url(null);
                } else {
                    objProxy.realmSet$large_image_url((String) reader.nextString());
                }
            } else if (name.equals("square_image_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$square_image_url(null);
                } else {
                    objProxy.realmSet$square_image_url((String) reader.nextString());
                }
            } else if (name.equals("rank_ecr")) {
                // A null for this required int aborts the whole read with
                // IllegalArgumentException. At that point the Player itself has no row yet.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rank_ecr' to null.");
                } else {
                    objProxy.realmSet$rank_ecr((int) reader.nextInt());
                }
            } else if (name.equals("rank_adp")) {
                // Same null rejection for rank_adp. A numeric value is read with nextInt and set
                // on the unmanaged Player.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rank_adp' to null.");
                } else {
                    objProxy.realmSet$rank_adp((int) reader.nextInt());
                }
            } else if (name.equals("primary_position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$primary_position(null);
                } else {
                    objProxy.realmSet$primary_position((String) reader.nextString());
                }
            } else if (name.equals("yahoo_positions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$yahoo_positions(null);
                } else {
                    objProxy.realmSet$yahoo_positions((String) reader.nextString());
                }
            } else if (name.equals("espn_positions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$espn_positions(null);
                } else {
                    objProxy.realmSet$espn_positions((String) reader.nextString());
                }
            } else if (name.equals("cbs_positions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cbs_positions(null);
                } else {
                    objProxy.realmSet$cbs_positions((String) reader.nextString());
                }
            } else if (name.equals("rts_positions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rts_positions(null);
                } else {
                    objProxy.realmSet$rts_positions((String) reader.nextString());
                }
            } else if (name.equals("birthdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$birthdate(null);
                } else {
                    objProxy.realmSet$birthdate((String) reader.nextString());
                }
            } else if (name.equals("age")) {
                // Same rule for age: a null token is consumed and then rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'age' to null.");
                } else {
                    objProxy.realmSet$age((int) reader.nextInt());
                }
            } else if (name.equals("throw_hand")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$throw_hand(null);
                } else {
                    objProxy.realmSet$throw_hand((String) reader.nextString());
                }
            } else if (name.equals("bat_hand")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bat_hand(null);
                } else {
                    objProxy.realmSet$bat_hand((String) reader.nextString());
                }
            } else if (name.equals("hitterProjections")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hitterProjections(null);
                } else {
                    // The nested reader consumes the whole sub-object from the same stream and
                    // returns a HitterStats, which is then set on the unmanaged Player.
                    HitterStats hitterProjectionsObj = HitterStatsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$hitterProjections(hitterProjectionsObj);
                }
            } else if (name.equals("hitterStats")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hitterStats(null);
                } else {
                    HitterStats hitterStatsObj = HitterStatsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$hitterStats(hitterStatsObj);
                }
            } else if (name.equals("hitterStatsLastThree")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hitterStatsLastThree(null);
                } else {
                    HitterStats hitterStatsLastThreeObj = HitterStatsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$hitterStatsLastThree(hitterStatsLastThreeObj);
                }
            } else if (name.equals("pitcherProjections")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pitcherProjections(null);
                } else {
                    // PitcherStats sub-objects are read by PitcherStatsRealmProxy from the shared
                    // reader, which leaves the stream just past the sub-object.
                    PitcherStats pitcherProjectionsObj = PitcherStatsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$pitcherProjections(pitcherProjectionsObj);
                }
            } else if (name.equals("pitcherStats")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pitcherStats(null);
                } else {
                    PitcherStats pitcherStatsObj = PitcherStatsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$pitcherStats(pitcherStatsObj);
                }
            } else if (name.equals("pitcherStatsLastThree")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pitcherStatsLastThree(null);
                } else {
                    PitcherStats pitcherStatsLastThreeObj = PitcherStatsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$pitcherStatsLastThree(pitcherStatsLastThreeObj);
                }
            } else if (name.equals("nflStats")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$nflStats(null);
                } else {
                    // NFLStats sub-objects are handled the same way through NFLStatsRealmProxy's
                    // stream reader.
                    NFLStats nflStatsObj = NFLStatsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$nflStats(nflStatsObj);
                }
            } else if (name.equals("perfectDraftYearStats")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$perfectDraftYearStats(null);
                } else {
                    NFLStats perfectDraftYearStatsObj = NFLStatsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$perfectDraftYearStats(perfectDraftYearStatsObj);
                }
            } else if (name.equals("nflProjections")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$nflProjections(null);
                } else {
                    NFLStats nflProjectionsObj = NFLStatsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$nflProjections(nflProjectionsObj);
                }
            } else {
                // Unknown keys are skipped whole, including any nested objects or arrays, so extra
                // JSON fields are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the caller's reader continues after this object.
        reader.endObject();
        // Checked only after the whole object has been read, so the key may appear anywhere. If it
        // never appears, the read fails before anything is copied into the Realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'player_id'.");
        }
        // Copies the unmanaged object and its links into the Realm and returns the managed copy,
        // not obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for copying a Player into this Realm. An object already managed by the same
     * Realm file is returned untouched, and one owned by another thread's Realm is rejected. With
     * update true and an existing row for the key, that row is updated in place; otherwise copy
     * creates a new row. The cache maps source objects to their managed results, so shared or
     * cyclic references end up as a single row.
     */
    public static Player copyOrUpdate(Realm realm, Player object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only proxies can already be bound to a Realm. Unmanaged Players skip the ownership
        // checks and go straight to copying.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy with no Realm attached is treated like an unmanaged object and copied.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                io.realm.BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects cannot cross threads, so a proxy from another thread's Realm is
                // refused outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the same database: the object is already stored and is
                // returned as is, with no copy or update.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in this operation returns its earlier result. This is
        // what stops endless recursion on cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Player) cachedRealmObject;
        }

        io.realm.PlayerRealmProxy realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has this key, which
        // turns the update into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Player.class);
            long pkColumnIndex = ((PlayerColumnInfo) realm.getSchema().getColumnInfo(Player.class)).player_idIndex;
            // Reads the source's int primary key and searches the key column for it.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((PlayerRealmProxyInterface) object).realmGet$player_id());
            // No row has this key, so there is nothing to update.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue is false because the proxy for the existing row must not
                    // take construction-time values; update() writes every field next.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Player.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.PlayerRealmProxy();
                    // Cached before update() runs, so links that lead back to this source object
                    // reuse this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clears the shared context even if construction failed, as in the JSON update
                    // path.
                    objectContext.clear();
                }
            }
        }
        // Example: with update true and a row for player_id 7, update() overwrites that row's
        // fields. With update true but no such row, or with update false, copy() creates the row
        // for key 7.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's player_id and copies every other field into it. Link
     * targets are copied through their own copyOrUpdate with the caller's update flag, and cached
     * results are reused.
     */
    public static Player copy(Realm realm, Player newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Returns the earlier copy if this same source object was already copied in this
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Player) cachedRealmObject;
        }

        // acceptDefaultValue false: values assigned during construction are not stored, since
        // every field is set from the source right after.
        Player realmObject = realm.createObjectInternal(Player.class, ((PlayerRealmProxyInterface) newObject).realmGet$player_id(), false, Collections.<String>emptyList());
        // Caching the new object before the links are copied lets a link that leads back to this
        // Player resolve to this row instead of copying it again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        PlayerRealmProxyInterface realmObjectSource = (PlayerRealmProxyInterface) newObject;
        PlayerRealmProxyInterface realmObjectCopy = (PlayerRealmProxyInterface) realmObject;

        // Scalars are copied through the setters, so each write goes through the proxy's ordinary,
        // validated path.
        realmObjectCopy.realmSet$player_name(realmObjectSource.realmGet$player_name());
        realmObjectCopy.realmSet$short_name(realmObjectSource.realmGet$short_name());
        realmObjectCopy.realmSet$first_name(realmObjectSource.realmGet$first_name());
        realmObjectCopy.realmSet$last_name(realmObjectSource.realmGet$last_name());
        realmObjectCopy.realmSet$reverse_name(realmObjectSource.realmGet$reverse_name());
        realmObjectCopy.realmSet$position_id(realmObjectSource.realmGet$position_id());
        realmObjectCopy.realmSet$team_id(realmObjectSource.realmGet$team_id());
        realmObjectCopy.realmSet$filename(realmObjectSource.realmGet$filename());
        realmObjectCopy.realmSet$sportsdata_player_id(realmObjectSource.realmGet$sportsdata_player_id());
        realmObjectCopy.realmSet$image_url(realmObjectSource.realmGet$image_url());
        realmObjectCopy.realmSet$large_image_url(realmObjectSource.realmGet$large_image_url());
        realmObjectCopy.realmSet$square_image_url(realmObjectSource.realmGet$square_image_url());
        realmObjectCopy.realmSet$rank_ecr(realmObjectSource.realmGet$rank_ecr());
        realmObjectCopy.realmSet$rank_adp(realmObjectSource.realmGet$rank_adp());
        realmObjectCopy.realmSet$primary_position(realmObjectSource.realmGet$primary_position());
        realmObjectCopy.realmSet$yahoo_positions(realmObjectSource.realmGet$yahoo_positions());
        realmObjectCopy.realmSet$espn_positions(realmObjectSource.realmGet$espn_positions());
        realmObjectCopy.realmSet$cbs_positions(realmObjectSource.realmGet$cbs_positions());
        realmObjectCopy.realmSet$rts_positions(realmObjectSource.realmGet$rts_positions());
        realmObjectCopy.realmSet$birthdate(realmObjectSource.realmGet$birthdate());
        realmObjectCopy.realmSet$age(realmObjectSource.realmGet$age());
        realmObjectCopy.realmSet$throw_hand(realmObjectSource.realmGet$throw_hand());
        realmObjectCopy.realmSet$bat_hand(realmObjectSource.realmGet$bat_hand());

        // Link copy: null stays null, an already-copied target is reused from the cache, and
        // anything else is copied or updated by its own type's copyOrUpdate.
        HitterStats hitterProjectionsObj = realmObjectSource.realmGet$hitterProjections();
        if (hitterProjectionsObj == null) {
            realmObjectCopy.realmSet$hitterProjections(null);
        } else {
            // The cache lookup makes a target shared by several links of this Player, or by other
            // objects in the same operation, map to one managed object.
            HitterStats cachehitterProjections = (HitterStats) cache.get(hitterProjectionsObj);
            if (cachehitterProjections != null) {
                realmObjectCopy.realmSet$hitterProjections(cachehitterProjections);
            } else {
                // The recursive call adds its own result to the same cache, so later links to the
                // same HitterStats reuse it.
                realmObjectCopy.realmSet$hitterProjections(HitterStatsRealmProxy.copyOrUpdate(realm, hitterProjectionsObj, update, cache));
            }
        }

        HitterStats hitterStatsObj = realmObjectSource.realmGet$hitterStats();
        if (hitterStatsObj == null) {
            realmObjectCopy.realmSet$hitterStats(null);
        } else {
            HitterStats cachehitterStats = (HitterStats) cache.get(hitterStatsObj);
            if (cachehitterStats != null) {
                realmObjectCopy.realmSet$hitterStats(cachehitterStats);
            } else {
                realmObjectCopy.realmSet$hitterStats(HitterStatsRealmProxy.copyOrUpdate(realm, hitterStatsObj, update, cache));
            }
        }

        HitterStats hitterStatsLastThreeObj = realmObjectSource.realmGet$hitterStatsLastThree();
        if (hitterStatsLastThreeObj == null) {
            realmObjectCopy.realmSet$hitterStatsLastThree(null);
        } else {
            HitterStats cachehitterStatsLastThree = (HitterStats) cache.get(hitterStatsLastThreeObj);
            if (cachehitterStatsLastThree != null) {
                realmObjectCopy.realmSet$hitterStatsLastThree(cachehitterStatsLastThree);
            } else {
                realmObjectCopy.realmSet$hitterStatsLastThree(HitterStatsRealmProxy.copyOrUpdate(realm, hitterStatsLastThreeObj, update, cache));
            }
        }

        PitcherStats pitcherProjectionsObj = realmObjectSource.realmGet$pitcherProjections();
        if (pitcherProjectionsObj == null) {
            realmObjectCopy.realmSet$pitcherProjections(null);
        } else {
            PitcherStats cachepitcherProjections = (PitcherStats) cache.get(pitcherProjectionsObj);
            if (cachepitcherProjections != null) {
                realmObjectCopy.realmSet$pitcherProjections(cachepitcherProjections);
            } else {
                realmObjectCopy.realmSet$pitcherProjections(PitcherStatsRealmProxy.copyOrUpdate(realm, pitcherProjectionsObj, update, cache));
            }
        }

        PitcherStats pitcherStatsObj = realmObjectSource.realmGet$pitcherStats();
        if (pitcherStatsObj == null) {
            realmObjectCopy.realmSet$pitcherStats(null);
        } else {
            PitcherStats cachepitcherStats = (PitcherStats) cache.get(pitcherStatsObj);
            if (cachepitcherStats != null) {
                realmObjectCopy.realmSet$pitcherStats(cachepitcherStats);
            } else {
                realmObjectCopy.realmSet$pitcherStats(PitcherStatsRealmProxy.copyOrUpdate(realm, pitcherStatsObj, update, cache));
            }
        }

        PitcherStats pitcherStatsLastThreeObj = realmObjectSource.realmGet$pitcherStatsLastThree();
        if (pitcherStatsLastThreeObj == null) {
            realmObjectCopy.realmSet$pitcherStatsLastThree(null);
        } else {
            PitcherStats cachepitcherStatsLastThree = (PitcherStats) cache.get(pitcherStatsLastThreeObj);
            if (cachepitcherStatsLastThree != null) {
                realmObjectCopy.realmSet$pitcherStatsLastThree(cachepitcherStatsLastThree);
            } else {
                realmObjectCopy.realmSet$pitcherStatsLastThree(PitcherStatsRealmProxy.copyOrUpdate(realm, pitcherStatsLastThreeObj, update, cache));
            }
        }

        NFLStats nflStatsObj = realmObjectSource.realmGet$nflStats();
        if (nflStatsObj == null) {
            realmObjectCopy.realmSet$nflStats(null);
        } else {
            NFLStats cachenflStats = (NFLStats) cache.get(nflStatsObj);
            if (cachenflStats != null) {
                realmObjectCopy.realmSet$nflStats(cachenflStats);
            } else {
                realmObjectCopy.realmSet$nflStats(NFLStatsRealmProxy.copyOrUpdate(realm, nflStatsObj, update, cache));
            }
        }

        NFLStats perfectDraftYearStatsObj = realmObjectSource.realmGet$perfectDraftYearStats();
        if (perfectDraftYearStatsObj == null) {
            realmObjectCopy.realmSet$perfectDraftYearStats(null);
        } else {
            NFLStats cacheperfectDraftYearStats = (NFLStats) cache.get(perfectDraftYearStatsObj);
            if (cacheperfectDraftYearStats != null) {
                realmObjectCopy.realmSet$perfectDraftYearStats(cacheperfectDraftYearStats);
            } else {
                realmObjectCopy.realmSet$perfectDraftYearStats(NFLStatsRealmProxy.copyOrUpdate(realm, perfectDraftYearStatsObj, update, cache));
            }
        }

        // The last link follows the same three cases; once it is set the copy is complete.
        NFLStats nflProjectionsObj = realmObjectSource.realmGet$nflProjections();
        if (nflProjectionsObj == null) {
            realmObjectCopy.realmSet$nflProjections(null);
        } else {
            NFLStats cachenflProjections = (NFLStats) cache.get(nflProjectionsObj);
            if (cachenflProjections != null) {
                realmObjectCopy.realmSet$nflProjections(cachenflProjections);
            } else {
                realmObjectCopy.realmSet$nflProjections(NFLStatsRealmProxy.copyOrUpdate(realm, nflProjectionsObj, update, cache));
            }
        }
        // Returns the new managed object, which is also the cache entry for newObject.
        return realmObject;
    }

    /**
     * Writes one Player straight into the table through native calls, without building managed
     * objects, and returns its row index. A new row is created for the key, and a key that already
     * exists raises a duplicate primary key error. Null strings and null links are left unset on
     * the fresh row. Linked objects are inserted recursively with a shared cache from source
     * object to row index.
     */
    public static long insert(Realm realm, Player object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already stored in this Realm file is not inserted again; its own row index
            // is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Player.class);
        // The native table pointer is fetched once and reused for every write below.
        long tableNativePtr = table.getNativePtr();
        // Column indices come from the Realm's schema for Player, the same values a proxy's
        // columnInfo holds.
        PlayerColumnInfo columnInfo = (PlayerColumnInfo) realm.getSchema().getColumnInfo(Player.class);
        long pkColumnIndex = columnInfo.player_idIndex;
        PlayerRealmProxyInterface playerObj = (PlayerRealmProxyInterface) object;
        Integer primaryKeyValue = playerObj.realmGet$player_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // Searches the key column. A hit means a row with this player_id already exists.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, playerObj.realmGet$player_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row and sets its primary key in one call. The returned index is where
            // all the writes below go.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, playerObj.realmGet$player_id());
        } else {
            // insert never updates: a matching key throws instead of touching the existing row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are written, so a linked object that points back to this
        // Player finds its row in the cache.
        cache.put(object, rowIndex);
        String realmGet$player_name = playerObj.realmGet$player_name();
        // Null strings are skipped because the cell on a freshly created row holds no earlier
        // value. insertOrUpdate, by contrast, writes nulls explicitly.
        if (realmGet$player_name != null) {
            // The final false writes the value as an ordinary value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.player_nameIndex, rowIndex, realmGet$player_name, false);
        }
        String realmGet$short_name = playerObj.realmGet$short_name();
        if (realmGet$short_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.short_nameIndex, rowIndex, realmGet$short_name, false);
        }
        String realmGet$first_name = playerObj.realmGet$first_name();
        if (realmGet$first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.first_nameIndex, rowIndex, realmGet$first_name, false);
        }
        String realmGet$last_name = playerObj.realmGet$last_name();
        if (realmGet$last_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_nameIndex, rowIndex, realmGet$last_name, false);
        }
        String realmGet$reverse_name = playerObj.realmGet$reverse_name();
        if (realmGet$reverse_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reverse_nameIndex, rowIndex, realmGet$reverse_name, false);
        }
        String realmGet$position_id = playerObj.realmGet$position_id();
        if (realmGet$position_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.position_idIndex, rowIndex, realmGet$position_id, false);
        }
        String realmGet$team_id = playerObj.realmGet$team_id();
        if (realmGet$team_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team_idIndex, rowIndex, realmGet$team_id, false);
        }
        String realmGet$filename = playerObj.realmGet$filename();
        if (realmGet$filename != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filenameIndex, rowIndex, realmGet$filename, false);
        }
        String realmGet$sportsdata_player_id = playerObj.realmGet$sportsdata_player_id();
        if (realmGet$sportsdata_player_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sportsdata_player_idIndex, rowIndex, realmGet$sportsdata_player_id, false);
        }
        String realmGet$image_url = playerObj.realmGet$image_url();
        if (realmGet$image_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.image_urlIndex, rowIndex, realmGet$image_url, false);
        }
        String realmGet$large_image_url = playerObj.realmGet$large_image_url();
        if (realmGet$large_image_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.large_image_urlIndex, rowIndex, realmGet$large_image_url, false);
        }
        String realmGet$square_image_url = playerObj.realmGet$square_image_url();
        if (realmGet$square_image_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.square_image_urlIndex, rowIndex, realmGet$square_image_url, false);
        }
        // Required ints are always written, since they have no null state to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.rank_ecrIndex, rowIndex, playerObj.realmGet$rank_ecr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rank_adpIndex, rowIndex, playerObj.realmGet$rank_adp(), false);
        String realmGet$primary_position = playerObj.realmGet$primary_position();
        if (realmGet$primary_position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.primary_positionIndex, rowIndex, realmGet$primary_position, false);
        }
        String realmGet$yahoo_positions = playerObj.realmGet$yahoo_positions();
        if (realmGet$yahoo_positions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yahoo_positionsIndex, rowIndex, realmGet$yahoo_positions, false);
        }
        String realmGet$espn_positions = playerObj.realmGet$espn_positions();
        if (realmGet$espn_positions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.espn_positionsIndex, rowIndex, realmGet$espn_positions, false);
        }
        String realmGet$cbs_positions = playerObj.realmGet$cbs_positions();
        if (realmGet$cbs_positions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cbs_positionsIndex, rowIndex, realmGet$cbs_positions, false);
        }
        String realmGet$rts_positions = playerObj.realmGet$rts_positions();
        if (realmGet$rts_positions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rts_positionsIndex, rowIndex, realmGet$rts_positions, false);
        }
        String realmGet$birthdate = playerObj.realmGet$birthdate();
        if (realmGet$birthdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthdateIndex, rowIndex, realmGet$birthdate, false);
        }
        // age is written unconditionally, like the two rank columns.
        Table.nativeSetLong(tableNativePtr, columnInfo.ageIndex, rowIndex, playerObj.realmGet$age(), false);
        String realmGet$throw_hand = playerObj.realmGet$throw_hand();
        if (realmGet$throw_hand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.throw_handIndex, rowIndex, realmGet$throw_hand, false);
        }
        String realmGet$bat_hand = playerObj.realmGet$bat_hand();
        if (realmGet$bat_hand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bat_handIndex, rowIndex, realmGet$bat_hand, false);
        }

        // Link handling: reuse the target's row index from the cache if it is already inserted,
        // otherwise insert it now, then point this row's link at it.
        HitterStats hitterProjectionsObj = playerObj.realmGet$hitterProjections();
        if (hitterProjectionsObj != null) {
            Long cacheitterProjections = cache.get(hitterProjectionsObj);
            if (cacheitterProjections == null) {
                // The recursive insert returns the target's row index and records it in the same
                // cache.
                cacheitterProjections = HitterStatsRealmProxy.insert(realm, hitterProjectionsObj, cache);
            }
            // Link writes use the raw row index from above; no managed object is created for the
            // target.
            Table.nativeSetLink(tableNativePtr, columnInfo.hitterProjectionsIndex, rowIndex, cacheitterProjections, false);
        }

        HitterStats hitterStatsObj = playerObj.realmGet$hitterStats();
        if (hitterStatsObj != null) {
            Long cacheitterStats = cache.get(hitterStatsObj);
            if (cacheitterStats == null) {
                cacheitterStats = HitterStatsRealmProxy.insert(realm, hitterStatsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.hitterStatsIndex, rowIndex, cacheitterStats, false);
        }

        HitterStats hitterStatsLastThreeObj = playerObj.realmGet$hitterStatsLastThree();
        if (hitterStatsLastThreeObj != null) {
            Long cacheitterStatsLastThree = cache.get(hitterStatsLastThreeObj);
            if (cacheitterStatsLastThree == null) {
                cacheitterStatsLastThree = HitterStatsRealmProxy.insert(realm, hitterStatsLastThreeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.hitterStatsLastThreeIndex, rowIndex, cacheitterStatsLastThree, false);
        }

        PitcherStats pitcherProjectionsObj = playerObj.realmGet$pitcherProjections();
        if (pitcherProjectionsObj != null) {
            Long cacheitcherProjections = cache.get(pitcherProjectionsObj);
            if (cacheitcherProjections == null) {
                cacheitcherProjections = PitcherStatsRealmProxy.insert(realm, pitcherProjectionsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pitcherProjectionsIndex, rowIndex, cacheitcherProjections, false);
        }

        PitcherStats pitcherStatsObj = playerObj.realmGet$pitcherStats();
        if (pitcherStatsObj != null) {
            Long cacheitcherStats = cache.get(pitcherStatsObj);
            if (cacheitcherStats == null) {
                cacheitcherStats = PitcherStatsRealmProxy.insert(realm, pitcherStatsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pitcherStatsIndex, rowIndex, cacheitcherStats, false);
        }

        PitcherStats pitcherStatsLastThreeObj = playerObj.realmGet$pitcherStatsLastThree();
        if (pitcherStatsLastThreeObj != null) {
            Long cacheitcherStatsLastThree = cache.get(pitcherStatsLastThreeObj);
            if (cacheitcherStatsLastThree == null) {
                cacheitcherStatsLastThree = PitcherStatsRealmProxy.insert(realm, pitcherStatsLastThreeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pitcherStatsLastThreeIndex, rowIndex, cacheitcherStatsLastThree, false);
        }

        // Same three steps for the NFLStats links. A duplicate key in a linked object throws from
        // the nested insert.
        NFLStats nflStatsObj = playerObj.realmGet$nflStats();
        if (nflStatsObj != null) {
            Long cachenflStats = cache.get(nflStatsObj);
            if (cachenflStats == null) {
                cachenflStats = NFLStatsRealmProxy.insert(realm, nflStatsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.nflStatsIndex, rowIndex, cachenflStats, false);
        }

        NFLStats perfectDraftYearStatsObj = playerObj.realmGet$perfectDraftYearStats();
        if (perfectDraftYearStatsObj != null) {
            Long cacheperfectDraftYearStats = cache.get(perfectDraftYearStatsObj);
            if (cacheperfectDraftYearStats == null) {
                cacheperfectDraftYearStats = NFLStatsRealmProxy.insert(realm, perfectDraftYearStatsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.perfectDraftYearStatsIndex, rowIndex, cacheperfectDraftYearStats, false);
        }

        NFLStats nflProjectionsObj = playerObj.realmGet$nflProjections();
        if (nflProjectionsObj != null) {
            Long cachenflProjections = cache.get(nflProjectionsObj);
            if (cachenflProjections == null) {
                cachenflProjections = NFLStatsRealmProxy.insert(realm, nflProjectionsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.nflProjectionsIndex, rowIndex, cachenflProjections, false);
        }
        // Returns the index of the row created for this Player.
        return rowIndex;
    }

    /**
     * Batch form of insert. It runs the same steps for each Player in the iterator, resolving the
     * table, column info and key column once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Player.class);
        long tableNativePtr = table.getNativePtr();
        PlayerColumnInfo columnInfo = (PlayerColumnInfo) realm.getSchema().getColumnInfo(Player.class);
        long pkColumnIndex = columnInfo.player_idIndex;
        Player object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only Player objects.
            object = (Player) objects.next();
            // Objects already in the cache, for example ones inserted earlier in this batch as
            // link targets, are skipped so nothing is inserted twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A Player already stored in this Realm is only recorded in the cache with
                        // its existing row index, so later links can point at it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                PlayerRealmProxyInterface playerObj = (PlayerRealmProxyInterface) object;
                Integer primaryKeyValue = playerObj.realmGet$player_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, playerObj.realmGet$player_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((PlayerRealmProxyInterface) object).realmGet$player_id());
                } else {
                    // As in the single-object insert, a repeated key throws. An earlier Player in
                    // the same batch with the same player_id triggers this too, because it created
                    // the row.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before links are resolved, for the same cycle reason as in the
                // single-object insert.
                cache.put(object, rowIndex);
                String realmGet$player_name = ((PlayerRealmProxyInterface) object).realmGet$player_name();
                if (realmGet$player_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.player_nameIndex, rowIndex, realmGet$player_name, false);
                }
                String realmGet$short_name = ((PlayerRealmProxyInterface) object).realmGet$short_name();
                if (realmGet$short_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.short_nameIndex, rowIndex, realmGet$short_name, false);
                }
                String realmGet$first_name = ((PlayerRealmProxyInterface) object).realmGet$first_name();
                if (realmGet$first_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.first_nameIndex, rowIndex, realmGet$first_name, false);
                }
                String realmGet$last_name = ((PlayerRealmProxyInterface) object).realmGet$last_name();
                if (realmGet$last_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_nameIndex, rowIndex, realmGet$last_name, false);
                }
                String realmGet$reverse_name = ((PlayerRealmProxyInterface) object).realmGet$reverse_name();
                if (realmGet$reverse_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reverse_nameIndex, rowIndex, realmGet$reverse_name, false);
                }
                String realmGet$position_id = ((PlayerRealmProxyInterface) object).realmGet$position_id();
                if (realmGet$position_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.position_idIndex, rowIndex, realmGet$position_id, false);
                }
                String realmGet$team_id = ((PlayerRealmProxyInterface) object).realmGet$team_id();
                if (realmGet$team_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.team_idIndex, rowIndex, realmGet$team_id, false);
                }
                String realmGet$filename = ((PlayerRealmProxyInterface) object).realmGet$filename();
                if (realmGet$filename != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filenameIndex, rowIndex, realmGet$filename, false);
                }
                String realmGet$sportsdata_player_id = ((PlayerRealmProxyInterface) object).realmGet$sportsdata_player_id();
                if (realmGet$sportsdata_player_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sportsdata_player_idIndex, rowIndex, realmGet$sportsdata_player_id, false);
                }
                String realmGet$image_url = ((PlayerRealmProxyInterface) object).realmGet$image_url();
                if (realmGet$image_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.image_urlIndex, rowIndex, realmGet$image_url, false);
                }
                String realmGet$large_image_url = ((PlayerRealmProxyInterface) object).realmGet$large_image_url();
                if (realmGet$large_image_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.large_image_urlIndex, rowIndex, realmGet$large_image_url, false);
                }
                String realmGet$square_image_url = ((PlayerRealmProxyInterface) object).realmGet$square_image_url();
                if (realmGet$square_image_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.square_image_urlIndex, rowIndex, realmGet$square_image_url, false);
                }
                // Required ints are written on every object, read through the interface cast each
                // time.
                Table.nativeSetLong(tableNativePtr, columnInfo.rank_ecrIndex, rowIndex, ((PlayerRealmProxyInterface) object).realmGet$rank_ecr(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.rank_adpIndex, rowIndex, ((PlayerRealmProxyInterface) object).realmGet$rank_adp(), false);
                String realmGet$primary_position = ((PlayerRealmProxyInterface) object).realmGet$primary_position();
                if (realmGet$primary_position != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.primary_positionIndex, rowIndex, realmGet$primary_position, false);
                }
                String realmGet$yahoo_positions = ((PlayerRealmProxyInterface) object).realmGet$yahoo_positions();
                if (realmGet$yahoo_positions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.yahoo_positionsIndex, rowIndex, realmGet$yahoo_positions, false);
                }
                String realmGet$espn_positions = ((PlayerRealmProxyInterface) object).realmGet$espn_positions();
                if (realmGet$espn_positions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.espn_positionsIndex, rowIndex, realmGet$espn_positions, false);
                }
                String realmGet$cbs_positions = ((PlayerRealmProxyInterface) object).realmGet$cbs_positions();
                if (realmGet$cbs_positions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cbs_positionsIndex, rowIndex, realmGet$cbs_positions, false);
                }
                String realmGet$rts_positions = ((PlayerRealmProxyInterface) object).realmGet$rts_positions();
                if (realmGet$rts_positions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rts_positionsIndex, rowIndex, realmGet$rts_positions, false);
                }
                String realmGet$birthdate = ((PlayerRealmProxyInterface) object).realmGet$birthdate();
                if (realmGet$birthdate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.birthdateIndex, rowIndex, realmGet$birthdate, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ageIndex, rowIndex, ((PlayerRealmProxyInterface) object).realmGet$age(), false);
                String realmGet$throw_hand = ((PlayerRealmProxyInterface) object).realmGet$throw_hand();
                if (realmGet$throw_hand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.throw_handIndex, rowIndex, realmGet$throw_hand, false);
                }
                String realmGet$bat_hand = ((PlayerRealmProxyInterface) object).realmGet$bat_hand();
                if (realmGet$bat_hand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bat_handIndex, rowIndex, realmGet$bat_hand, false);
                }

                // Link fields are resolved per object. A target shared between Players in the
                // batch is inserted once and then found in the cache.
                HitterStats hitterProjectionsObj = ((PlayerRealmProxyInterface) object).realmGet$hitterProjections();
                if (hitterProjectionsObj != null) {
                    Long cacheitterProjections = cache.get(hitterProjectionsObj);
                    if (cacheitterProjections == null) {
                        cacheitterProjections = HitterStatsRealmProxy.insert(realm, hitterProjectionsObj, cache);
                    }
                    // Here the link is set through the Table object rather than the native call
                    // used in the single-object insert, with the same column, row, target index
                    // and non-default flag.
                    table.setLink(columnInfo.hitterProjectionsIndex, rowIndex, cacheitterProjections, false);
                }

                HitterStats hitterStatsObj = ((PlayerRealmProxyInterface) object).realmGet$hitterStats();
                if (hitterStatsObj != null) {
                    Long cacheitterStats = cache.get(hitterStatsObj);
                    if (cacheitterStats == null) {
                        cacheitterStats = HitterStatsRealmProxy.insert(realm, hitterStatsObj, cache);
                    }
                    table.setLink(columnInfo.hitterStatsIndex, rowIndex, cacheitterStats, false);
                }

                HitterStats hitterStatsLastThreeObj = ((PlayerRealmProxyInterface) object).realmGet$hitterStatsLastThree();
                if (hitterStatsLastThreeObj != null) {
                    Long cacheitterStatsLastThree = cache.get(hitterStatsLastThreeObj);
                    if (cacheitterStatsLastThree == null) {
                        cacheitterStatsLastThree = HitterStatsRealmProxy.insert(realm, hitterStatsLastThreeObj, cache);
                    }
                    table.setLink(columnInfo.hitterStatsLastThreeIndex, rowIndex, cacheitterStatsLastThree, false);
                }

                PitcherStats pitcherProjectionsObj = ((PlayerRealmProxyInterface) object).realmGet$pitcherProjections();
                if (pitcherProjectionsObj != null) {
                    Long cacheitcherProjections = cache.get(pitcherProjectionsObj);
                    if (cacheitcherProjections == null) {
                        cacheitcherProjections = PitcherStatsRealmProxy.insert(realm, pitcherProjectionsObj, cache);
                    }
                    table.setLink(columnInfo.pitcherProjectionsIndex, rowIndex, cacheitcherProjections, false);
                }

                PitcherStats pitcherStatsObj = ((PlayerRealmProxyInterface) object).realmGet$pitcherStats();
                if (pitcherStatsObj != null) {
                    Long cacheitcherStats = cache.get(pitcherStatsObj);
                    if (cacheitcherStats == null) {
                        cacheitcherStats = PitcherStatsRealmProxy.insert(realm, pitcherStatsObj, cache);
                    }
                    table.setLink(columnInfo.pitcherStatsIndex, rowIndex, cacheitcherStats, false);
                }

                PitcherStats pitcherStatsLastThreeObj = ((PlayerRealmProxyInterface) object).realmGet$pitcherStatsLastThree();
                if (pitcherStatsLastThreeObj != null) {
                    Long cacheitcherStatsLastThree = cache.get(pitcherStatsLastThreeObj);
                    if (cacheitcherStatsLastThree == null) {
                        cacheitcherStatsLastThree = PitcherStatsRealmProxy.insert(realm, pitcherStatsLastThreeObj, cache);
                    }
                    table.setLink(columnInfo.pitcherStatsLastThreeIndex, rowIndex, cacheitcherStatsLastThree, false);
                }

                NFLStats nflStatsObj = ((PlayerRealmProxyInterface) object).realmGet$nflStats();
                if (nflStatsObj != null) {
                    Long cachenflStats = cache.get(nflStatsObj);
                    if (cachenflStats == null) {
                        cachenflStats = NFLStatsRealmProxy.insert(realm, nflStatsObj, cache);
                    }
                    table.setLink(columnInfo.nflStatsIndex, rowIndex, cachenflStats, false);
                }

                NFLStats perfectDraftYearStatsObj = ((PlayerRealmProxyInterface) object).realmGet$perfectDraftYearStats();
                if (perfectDraftYearStatsObj != null) {
                    Long cacheperfectDraftYearStats = cache.get(perfectDraftYearStatsObj);
                    if (cacheperfectDraftYearStats == null) {
                        cacheperfectDraftYearStats = NFLStatsRealmProxy.insert(realm, perfectDraftYearStatsObj, cache);
                    }
                    table.setLink(columnInfo.perfectDraftYearStatsIndex, rowIndex, cacheperfectDraftYearStats, false);
                }

                NFLStats nflProjectionsObj = ((PlayerRealmProxyInterface) object).realmGet$nflProjections();
                if (nflProjectionsObj != null) {
                    Long cachenflProjections = cache.get(nflProjectionsObj);
                    if (cachenflProjections == null) {
                        cachenflProjections = NFLStatsRealmProxy.insert(realm, nflProjectionsObj, cache);
                    }
                    table.setLink(columnInfo.nflProjectionsIndex, rowIndex, cachenflProjections, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching player_id updates the existing row instead of failing. Every
     * column is written, nulls and null links included, so the stored row ends up matching the
     * object. Linked objects go through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Player object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Player.class);
        long tableNativePtr = table.getNativePtr();
        PlayerColumnInfo columnInfo = (PlayerColumnInfo) realm.getSchema().getColumnInfo(Player.class);
        long pkColumnIndex = columnInfo.player_idIndex;
        PlayerRealmProxyInterface playerObj = (PlayerRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = playerObj.realmGet$player_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, playerObj.realmGet$player_id());
        }
        // There is no duplicate check: if the key was found, rowIndex already points at the row to
        // overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((PlayerRealmProxyInterface) object).realmGet$player_id());
        }
        // Cached before the field writes, so links back to this object during recursion resolve to
        // this row.
        cache.put(object, rowIndex);
        String realmGet$player_name = playerObj.realmGet$player_name();
        if (realmGet$player_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.player_nameIndex, rowIndex, realmGet$player_name, false);
        } else {
            // Null is written explicitly because an existing row may hold an older value; skipping
            // it would leave that old text behind.
            Table.nativeSetNull(tableNativePtr, columnInfo.player_nameIndex, rowIndex, false);
        }
        String realmGet$short_name = playerObj.realmGet$short_name();
        if (realmGet$short_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.short_nameIndex, rowIndex, realmGet$short_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.short_nameIndex, rowIndex, false);
        }
        String realmGet$first_name = playerObj.realmGet$first_name();
        if (realmGet$first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.first_nameIndex, rowIndex, realmGet$first_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.first_nameIndex, rowIndex, false);
        }
        String realmGet$last_name = playerObj.realmGet$last_name();
        if (realmGet$last_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_nameIndex, rowIndex, realmGet$last_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_nameIndex, rowIndex, false);
        }
        String realmGet$reverse_name = playerObj.realmGet$reverse_name();
        if (realmGet$reverse_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reverse_nameIndex, rowIndex, realmGet$reverse_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reverse_nameIndex, rowIndex, false);
        }
        String realmGet$position_id = playerObj.realmGet$position_id();
        if (realmGet$position_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.position_idIndex, rowIndex, realmGet$position_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.position_idIndex, rowIndex, false);
        }
        String realmGet$team_id = playerObj.realmGet$team_id();
        if (realmGet$team_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team_idIndex, rowIndex, realmGet$team_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.team_idIndex, rowIndex, false);
        }
        String realmGet$filename = playerObj.realmGet$filename();
        if (realmGet$filename != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filenameIndex, rowIndex, realmGet$filename, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filenameIndex, rowIndex, false);
        }
        String realmGet$sportsdata_player_id = playerObj.realmGet$sportsdata_player_id();
        if (realmGet$sportsdata_player_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sportsdata_player_idIndex, rowIndex, realmGet$sportsdata_player_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sportsdata_player_idIndex, rowIndex, false);
        }
        String realmGet$image_url = playerObj.realmGet$image_url();
        if (realmGet$image_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.image_urlIndex, rowIndex, realmGet$image_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.image_urlIndex, rowIndex, false);
        }
        String realmGet$large_image_url = playerObj.realmGet$large_image_url();
        if (realmGet$large_image_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.large_image_urlIndex, rowIndex, realmGet$large_image_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.large_image_urlIndex, rowIndex, false);
        }
        String realmGet$square_image_url = playerObj.realmGet$square_image_url();
        if (realmGet$square_image_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.square_image_urlIndex, rowIndex, realmGet$square_image_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.square_image_urlIndex, rowIndex, false);
        }
        // Required ints are overwritten unconditionally, even when the row already holds the same
        // value.
        Table.nativeSetLong(tableNativePtr, columnInfo.rank_ecrIndex, rowIndex, playerObj.realmGet$rank_ecr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rank_adpIndex, rowIndex, playerObj.realmGet$rank_adp(), false);
        String realmGet$primary_position = playerObj.realmGet$primary_position();
        if (realmGet$primary_position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.primary_positionIndex, rowIndex, realmGet$primary_position, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.primary_positionIndex, rowIndex, false);
        }
        String realmGet$yahoo_positions = playerObj.realmGet$yahoo_positions();
        if (realmGet$yahoo_positions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yahoo_positionsIndex, rowIndex, realmGet$yahoo_positions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.yahoo_positionsIndex, rowIndex, false);
        }
        String realmGet$espn_positions = playerObj.realmGet$espn_positions();
        if (realmGet$espn_positions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.espn_positionsIndex, rowIndex, realmGet$espn_positions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.espn_positionsIndex, rowIndex, false);
        }
        String realmGet$cbs_positions = playerObj.realmGet$cbs_positions();
        if (realmGet$cbs_positions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cbs_positionsIndex, rowIndex, realmGet$cbs_positions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cbs_positionsIndex, rowIndex, false);
        }
        String realmGet$rts_positions = playerObj.realmGet$rts_positions();
        if (realmGet$rts_positions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rts_positionsIndex, rowIndex, realmGet$rts_positions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rts_positionsIndex, rowIndex, false);
        }
        String realmGet$birthdate = playerObj.realmGet$birthdate();
        if (realmGet$birthdate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birthdateIndex, rowIndex, realmGet$birthdate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.birthdateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ageIndex, rowIndex, playerObj.realmGet$age(), false);
        String realmGet$throw_hand = playerObj.realmGet$throw_hand();
        if (realmGet$throw_hand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.throw_handIndex, rowIndex, realmGet$throw_hand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.throw_handIndex, rowIndex, false);
        }
        String realmGet$bat_hand = playerObj.realmGet$bat_hand();
        if (realmGet$bat_hand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bat_handIndex, rowIndex, realmGet$bat_hand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bat_handIndex, rowIndex, false);
        }

        // Link handling mirrors insert, but targets are written by their own insertOrUpdate rather
        // than insert.
        HitterStats hitterProjectionsObj = playerObj.realmGet$hitterProjections();
        if (hitterProjectionsObj != null) {
            Long cacheitterProjections = cache.get(hitterProjectionsObj);
            if (cacheitterProjections == null) {
                cacheitterProjections = HitterStatsRealmProxy.insertOrUpdate(realm, hitterProjectionsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.hitterProjectionsIndex, rowIndex, cacheitterProjections, false);
        } else {
            // A null link is cleared on the row. The old target row itself is not removed.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.hitterProjectionsIndex, rowIndex);
        }

        HitterStats hitterStatsObj = playerObj.realmGet$hitterStats();
        if (hitterStatsObj != null) {
            Long cacheitterStats = cache.get(hitterStatsObj);
            if (cacheitterStats == null) {
                cacheitterStats = HitterStatsRealmProxy.insertOrUpdate(realm, hitterStatsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.hitterStatsIndex, rowIndex, cacheitterStats, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.hitterStatsIndex, rowIndex);
        }

        HitterStats hitterStatsLastThreeObj = playerObj.realmGet$hitterStatsLastThree();
        if (hitterStatsLastThreeObj != null) {
            Long cacheitterStatsLastThree = cache.get(hitterStatsLastThreeObj);
            if (cacheitterStatsLastThree == null) {
                cacheitterStatsLastThree = HitterStatsRealmProxy.insertOrUpdate(realm, hitterStatsLastThreeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.hitterStatsLastThreeIndex, rowIndex, cacheitterStatsLastThree, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.hitterStatsLastThreeIndex, rowIndex);
        }

        PitcherStats pitcherProjectionsObj = playerObj.realmGet$pitcherProjections();
        if (pitcherProjectionsObj != null) {
            Long cacheitcherProjections = cache.get(pitcherProjectionsObj);
            if (cacheitcherProjections == null) {
                cacheitcherProjections = PitcherStatsRealmProxy.insertOrUpdate(realm, pitcherProjectionsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pitcherProjectionsIndex, rowIndex, cacheitcherProjections, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pitcherProjectionsIndex, rowIndex);
        }

        PitcherStats pitcherStatsObj = playerObj.realmGet$pitcherStats();
        if (pitcherStatsObj != null) {
            Long cacheitcherStats = cache.get(pitcherStatsObj);
            if (cacheitcherStats == null) {
                cacheitcherStats = PitcherStatsRealmProxy.insertOrUpdate(realm, pitcherStatsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pitcherStatsIndex, rowIndex, cacheitcherStats, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pitcherStatsIndex, rowIndex);
        }

        PitcherStats pitcherStatsLastThreeObj = playerObj.realmGet$pitcherStatsLastThree();
        if (pitcherStatsLastThreeObj != null) {
            Long cacheitcherStatsLastThree = cache.get(pitcherStatsLastThreeObj);
            if (cacheitcherStatsLastThree == null) {
                cacheitcherStatsLastThree = PitcherStatsRealmProxy.insertOrUpdate(realm, pitcherStatsLastThreeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pitcherStatsLastThreeIndex, rowIndex, cacheitcherStatsLastThree, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pitcherStatsLastThreeIndex, rowIndex);
        }

        NFLStats nflStatsObj = playerObj.realmGet$nflStats();
        if (nflStatsObj != null) {
            Long cachenflStats = cache.get(nflStatsObj);
            if (cachenflStats == null) {
                cachenflStats = NFLStatsRealmProxy.insertOrUpdate(realm, nflStatsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.nflStatsIndex, rowIndex, cachenflStats, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.nflStatsIndex, rowIndex);
        }

        NFLStats perfectDraftYearStatsObj = playerObj.realmGet$perfectDraftYearStats();
        if (perfectDraftYearStatsObj != null) {
            Long cacheperfectDraftYearStats = cache.get(perfectDraftYearStatsObj);
            if (cacheperfectDraftYearStats == null) {
                cacheperfectDraftYearStats = NFLStatsRealmProxy.insertOrUpdate(realm, perfectDraftYearStatsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.perfectDraftYearStatsIndex, rowIndex, cacheperfectDraftYearStats, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.perfectDraftYearStatsIndex, rowIndex);
        }

        NFLStats nflProjectionsObj = playerObj.realmGet$nflProjections();
        if (nflProjectionsObj != null) {
            Long cachenflProjections = cache.get(nflProjectionsObj);
            if (cachenflProjections == null) {
                cachenflProjections = NFLStatsRealmProxy.insertOrUpdate(realm, nflProjectionsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.nflProjectionsIndex, rowIndex, cachenflProjections, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.nflProjectionsIndex, rowIndex);
        }
        // Returns the index of the created or updated row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the table lookups done once, outside the loop. For each
     * object it follows the single-object version, including explicit null writes and link
     * clearing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Player.class);
        long tableNativePtr = table.getNativePtr();
        PlayerColumnInfo columnInfo = (PlayerColumnInfo) realm.getSchema().getColumnInfo(Player.class);
        long pkColumnIndex = columnInfo.player_idIndex;
        Player object = null;
        while (objects.hasNext()) {
            object = (Player) objects.next();
            // Skips objects already written during this batch, for instance as link targets of an
            // earlier Player, so each is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A Player already managed by this Realm file is only recorded with its row
                    // index; its fields are not rewritten.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                PlayerRealmProxyInterface playerObj = (PlayerRealmProxyInterface) object;
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = playerObj.realmGet$player_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, playerObj.realmGet$player_id());
                }
                // Two Players with the same key in one batch write to the same row, so the later
                // one's values win.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((PlayerRealmProxyInterface) object).realmGet$player_id());
                }
                cache.put(object, rowIndex);
                String realmGet$player_name = ((PlayerRealmProxyInterface) object).realmGet$player_name();
                if (realmGet$player_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.player_nameIndex, rowIndex, realmGet$player_name, false);
                } else {
                    // As in the single-object version, a null string clears the cell on a reused
                    // row.
                    Table.nativeSetNull(tableNativePtr, columnInfo.player_nameIndex, rowIndex, false);
                }
                String realmGet$short_name = ((PlayerRealmProxyInterface) object).realmGet$short_name();
                if (realmGet$short_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.short_nameIndex, rowIndex, realmGet$short_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.short_nameIndex, rowIndex, false);
                }
                String realmGet$first_name = ((PlayerRealmProxyInterface) object).realmGet$first_name();
                if (realmGet$first_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.first_nameIndex, rowIndex, realmGet$first_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.first_nameIndex, rowIndex, false);
                }
                String realmGet$last_name = ((PlayerRealmProxyInterface) object).realmGet$last_name();
                if (realmGet$last_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_nameIndex, rowIndex, realmGet$last_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.last_nameIndex, rowIndex, false);
                }
                String realmGet$reverse_name = ((PlayerRealmProxyInterface) object).realmGet$reverse_name();
                if (realmGet$reverse_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reverse_nameIndex, rowIndex, realmGet$reverse_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reverse_nameIndex, rowIndex, false);
                }
                String realmGet$position_id = ((PlayerRealmProxyInterface) object).realmGet$position_id();
                if (realmGet$position_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.position_idIndex, rowIndex, realmGet$position_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.position_idIndex, rowIndex, false);
                }
                String realmGet$team_id = ((PlayerRealmProxyInterface) object).realmGet$team_id();
                if (realmGet$team_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.team_idIndex, rowIndex, realmGet$team_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.team_idIndex, rowIndex, false);
                }
                String realmGet$filename = ((PlayerRealmProxyInterface) object).realmGet$filename();
                if (realmGet$filename != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.filenameIndex, rowIndex, realmGet$filename, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.filenameIndex, rowIndex, false);
                }
                String realmGet$sportsdata_player_id = ((PlayerRealmProxyInterface) object).realmGet$sportsdata_player_id();
                if (realmGet$sportsdata_player_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sportsdata_player_idIndex, rowIndex, realmGet$sportsdata_player_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sportsdata_player_idIndex, rowIndex, false);
                }
                String realmGet$image_url = ((PlayerRealmProxyInterface) object).realmGet$image_url();
                if (realmGet$image_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.image_urlIndex, rowIndex, realmGet$image_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.image_urlIndex, rowIndex, false);
                }
                String realmGet$large_image_url = ((PlayerRealmProxyInterface) object).realmGet$large_image_url();
                if (realmGet$large_image_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.large_image_urlIndex, rowIndex, realmGet$large_image_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.large_image_urlIndex, rowIndex, false);
                }
                String realmGet$square_image_url = ((PlayerRealmProxyInterface) object).realmGet$square_image_url();
                if (realmGet$square_image_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.square_image_urlIndex, rowIndex, realmGet$square_image_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.square_image_urlIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.rank_ecrIndex, rowIndex, ((PlayerRealmProxyInterface) object).realmGet$rank_ecr(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.rank_adpIndex, rowIndex, ((PlayerRealmProxyInterface) object).realmGet$rank_adp(), false);
                String realmGet$primary_position = ((PlayerRealmProxyInterface) object).realmGet$primary_position();
                if (realmGet$primary_position != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.primary_positionIndex, rowIndex, realmGet$primary_position, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.primary_positionIndex, rowIndex, false);
                }
                String realmGet$yahoo_positions = ((PlayerRealmProxyInterface) object).realmGet$yahoo_positions();
                if (realmGet$yahoo_positions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.yahoo_positionsIndex, rowIndex, realmGet$yahoo_positions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.yahoo_positionsIndex, rowIndex, false);
                }
                String realmGet$espn_positions = ((PlayerRealmProxyInterface) object).realmGet$espn_positions();
                if (realmGet$espn_positions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.espn_positionsIndex, rowIndex, realmGet$espn_positions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.espn_positionsIndex, rowIndex, false);
                }
                String realmGet$cbs_positions = ((PlayerRealmProxyInterface) object).realmGet$cbs_positions();
                if (realmGet$cbs_positions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cbs_positionsIndex, rowIndex, realmGet$cbs_positions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cbs_positionsIndex, rowIndex, false);
                }
                String realmGet$rts_positions = ((PlayerRealmProxyInterface) object).realmGet$rts_positions();
                if (realmGet$rts_positions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rts_positionsIndex, rowIndex, realmGet$rts_positions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rts_positionsIndex, rowIndex, false);
                }
                String realmGet$birthdate = ((PlayerRealmProxyInterface) object).realmGet$birthdate();
                if (realmGet$birthdate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.birthdateIndex, rowIndex, realmGet$birthdate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.birthdateIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ageIndex, rowIndex, ((PlayerRealmProxyInterface) object).realmGet$age(), false);
                String realmGet$throw_hand = ((PlayerRealmProxyInterface) object).realmGet$throw_hand();
                if (realmGet$throw_hand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.throw_handIndex, rowIndex, realmGet$throw_hand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.throw_handIndex, rowIndex, false);
                }
                String realmGet$bat_hand = ((PlayerRealmProxyInterface) object).realmGet$bat_hand();
                if (realmGet$bat_hand != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bat_handIndex, rowIndex, realmGet$bat_hand, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bat_handIndex, rowIndex, false);
                }

                // Links are written or cleared for every object, so a Player without a projection
                // loses any link its row had before.
                HitterStats hitterProjectionsObj = ((PlayerRealmProxyInterface) object).realmGet$hitterProjections();
                if (hitterProjectionsObj != null) {
                    Long cacheitterProjections = cache.get(hitterProjectionsObj);
                    if (cacheitterProjections == null) {
                        cacheitterProjections = HitterStatsRealmProxy.insertOrUpdate(realm, hitterProjectionsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.hitterProjectionsIndex, rowIndex, cacheitterProjections, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.hitterProjectionsIndex, rowIndex);
                }

                HitterStats hitterStatsObj = ((PlayerRealmProxyInterface) object).realmGet$hitterStats();
                if (hitterStatsObj != null) {
                    Long cacheitterStats = cache.get(hitterStatsObj);
                    if (cacheitterStats == null) {
                        cacheitterStats = HitterStatsRealmProxy.insertOrUpdate(realm, hitterStatsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.hitterStatsIndex, rowIndex, cacheitterStats, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.hitterStatsIndex, rowIndex);
                }

                HitterStats hitterStatsLastThreeObj = ((PlayerRealmProxyInterface) object).realmGet$hitterStatsLastThree();
                if (hitterStatsLastThreeObj != null) {
                    Long cacheitterStatsLastThree = cache.get(hitterStatsLastThreeObj);
                    if (cacheitterStatsLastThree == null) {
                        cacheitterStatsLastThree = HitterStatsRealmProxy.insertOrUpdate(realm, hitterStatsLastThreeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.hitterStatsLastThreeIndex, rowIndex, cacheitterStatsLastThree, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.hitterStatsLastThreeIndex, rowIndex);
                }

                PitcherStats pitcherProjectionsObj = ((PlayerRealmProxyInterface) object).realmGet$pitcherProjections();
                if (pitcherProjectionsObj != null) {
                    Long cacheitcherProjections = cache.get(pitcherProjectionsObj);
                    if (cacheitcherProjections == null) {
                        cacheitcherProjections = PitcherStatsRealmProxy.insertOrUpdate(realm, pitcherProjectionsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pitcherProjectionsIndex, rowIndex, cacheitcherProjections, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.pitcherProjectionsIndex, rowIndex);
                }

                PitcherStats pitcherStatsObj = ((PlayerRealmProxyInterface) object).realmGet$pitcherStats();
                if (pitcherStatsObj != null) {
                    Long cacheitcherStats = cache.get(pitcherStatsObj);
                    if (cacheitcherStats == null) {
                        cacheitcherStats = PitcherStatsRealmProxy.insertOrUpdate(realm, pitcherStatsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pitcherStatsIndex, rowIndex, cacheitcherStats, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.pitcherStatsIndex, rowIndex);
                }

                PitcherStats pitcherStatsLastThreeObj = ((PlayerRealmProxyInterface) object).realmGet$pitcherStatsLastThree();
                if (pitcherStatsLastThreeObj != null) {
                    Long cacheitcherStatsLastThree = cache.get(pitcherStatsLastThreeObj);
                    if (cacheitcherStatsLastThree == null) {
                        cacheitcherStatsLastThree = PitcherStatsRealmProxy.insertOrUpdate(realm, pitcherStatsLastThreeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pitcherStatsLastThreeIndex, rowIndex, cacheitcherStatsLastThree, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.pitcherStatsLastThreeIndex, rowIndex);
                }

                NFLStats nflStatsObj = ((PlayerRealmProxyInterface) object).realmGet$nflStats();
                if (nflStatsObj != null) {
                    Long cachenflStats = cache.get(nflStatsObj);
                    if (cachenflStats == null) {
                        cachenflStats = NFLStatsRealmProxy.insertOrUpdate(realm, nflStatsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.nflStatsIndex, rowIndex, cachenflStats, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.nflStatsIndex, rowIndex);
                }

                NFLStats perfectDraftYearStatsObj = ((PlayerRealmProxyInterface) object).realmGet$perfectDraftYearStats();
                if (perfectDraftYearStatsObj != null) {
                    Long cacheperfectDraftYearStats = cache.get(perfectDraftYearStatsObj);
                    if (cacheperfectDraftYearStats == null) {
                        cacheperfectDraftYearStats = NFLStatsRealmProxy.insertOrUpdate(realm, perfectDraftYearStatsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.perfectDraftYearStatsIndex, rowIndex, cacheperfectDraftYearStats, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.perfectDraftYearStatsIndex, rowIndex);
                }

                NFLStats nflProjectionsObj = ((PlayerRealmProxyInterface) object).realmGet$nflProjections();
                if (nflProjectionsObj != null) {
                    Long cachenflProjections = cache.get(nflProjectionsObj);
                    if (cachenflProjections == null) {
                        cachenflProjections = NFLStatsRealmProxy.insertOrUpdate(realm, nflProjectionsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.nflProjectionsIndex, rowIndex, cachenflProjections, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.nflProjectionsIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Player tree from a managed one, following links up to maxDepth levels.
     * The cache maps each managed object to its copy and to the shallowest depth at which it was
     * copied. Shared and cyclic objects therefore become one copy, and a later visit from a
     * shallower depth can extend a copy first made deeper.
     */
    public static Player createDetachedCopy(Player realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, the result is null. Example: with maxDepth 1 and
        // the Player at depth 0, linked stats are requested at depth 1, and anything they link to
        // at depth 2.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Player unmanagedObject = null;
        // A lookup on the managed source decides between making a new copy and reusing one.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            // A new unmanaged Player. Its setters are Player's own, so changes to the copy never
            // reach the database.
            unmanagedObject = new Player();
            // Cached before the links are copied, so a cycle back to this Player returns the same
            // copy instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Player)cachedObject.object;
            }
            // Reached at a shallower depth than before: the same copy is refilled below and its
            // links are rebuilt with more depth to spare. Example: first copied at depth 2 and now
            // met at depth 1, minDepth becomes 1 and the links are copied at depth 2 instead of 3.
            unmanagedObject = (Player)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        PlayerRealmProxyInterface unmanagedCopy = (PlayerRealmProxyInterface) unmanagedObject;
        PlayerRealmProxyInterface realmSource = (PlayerRealmProxyInterface) realmObject;
        // The primary key is copied here, unlike in copy() and update(), because on an unmanaged
        // Player it is an ordinary field.
        unmanagedCopy.realmSet$player_id(realmSource.realmGet$player_id());
        unmanagedCopy.realmSet$player_name(realmSource.realmGet$player_name());
        unmanagedCopy.realmSet$short_name(realmSource.realmGet$short_name());
        unmanagedCopy.realmSet$first_name(realmSource.realmGet$first_name());
        unmanagedCopy.realmSet$last_name(realmSource.realmGet$last_name());
        unmanagedCopy.realmSet$reverse_name(realmSource.realmGet$reverse_name());
        unmanagedCopy.realmSet$position_id(realmSource.realmGet$position_id());
        unmanagedCopy.realmSet$team_id(realmSource.realmGet$team_id());
        unmanagedCopy.realmSet$filename(realmSource.realmGet$filename());
        unmanagedCopy.realmSet$sportsdata_player_id(realmSource.realmGet$sportsdata_player_id());
        unmanagedCopy.realmSet$image_url(realmSource.realmGet$image_url());
        unmanagedCopy.realmSet$large_image_url(realmSource.realmGet$large_image_url());
        unmanagedCopy.realmSet$square_image_url(realmSource.realmGet$square_image_url());
        unmanagedCopy.realmSet$rank_ecr(realmSource.realmGet$rank_ecr());
        unmanagedCopy.realmSet$rank_adp(realmSource.realmGet$rank_adp());
        unmanagedCopy.realmSet$primary_position(realmSource.realmGet$primary_position());
        unmanagedCopy.realmSet$yahoo_positions(realmSource.realmGet$yahoo_positions());
        unmanagedCopy.realmSet$espn_positions(realmSource.realmGet$espn_positions());
        unmanagedCopy.realmSet$cbs_positions(realmSource.realmGet$cbs_positions());
        unmanagedCopy.realmSet$rts_positions(realmSource.realmGet$rts_positions());
        unmanagedCopy.realmSet$birthdate(realmSource.realmGet$birthdate());
        unmanagedCopy.realmSet$age(realmSource.realmGet$age());
        unmanagedCopy.realmSet$throw_hand(realmSource.realmGet$throw_hand());
        unmanagedCopy.realmSet$bat_hand(realmSource.realmGet$bat_hand());

        // Deep copy of hitterProjections
        unmanagedCopy.realmSet$hitterProjections(HitterStatsRealmProxy.createDetachedCopy(realmSource.realmGet$hitterProjections(), currentDepth + 1, maxDepth, cache));

        // Deep copy of hitterStats
        unmanagedCopy.realmSet$hitterStats(HitterStatsRealmProxy.createDetachedCopy(realmSource.realmGet$hitterStats(), currentDepth + 1, maxDepth, cache));

        // Deep copy of hitterStatsLastThree
        unmanagedCopy.realmSet$hitterStatsLastThree(HitterStatsRealmProxy.createDetachedCopy(realmSource.realmGet$hitterStatsLastThree(), currentDepth + 1, maxDepth, cache));

        // Deep copy of pitcherProjections
        unmanagedCopy.realmSet$pitcherProjections(PitcherStatsRealmProxy.createDetachedCopy(realmSource.realmGet$pitcherProjections(), currentDepth + 1, maxDepth, cache));

        // Deep copy of pitcherStats
        unmanagedCopy.realmSet$pitcherStats(PitcherStatsRealmProxy.createDetachedCopy(realmSource.realmGet$pitcherStats(), currentDepth + 1, maxDepth, cache));

        // Deep copy of pitcherStatsLastThree
        unmanagedCopy.realmSet$pitcherStatsLastThree(PitcherStatsRealmProxy.createDetachedCopy(realmSource.realmGet$pitcherStatsLastThree(), currentDepth + 1, maxDepth, cache));

        // Deep copy of nflStats
        unmanagedCopy.realmSet$nflStats(NFLStatsRealmProxy.createDetachedCopy(realmSource.realmGet$nflStats(), currentDepth + 1, maxDepth, cache));

        // Deep copy of perfectDraftYearStats
        unmanagedCopy.realmSet$perfectDraftYearStats(NFLStatsRealmProxy.createDetachedCopy(realmSource.realmGet$perfectDraftYearStats(), currentDepth + 1, maxDepth, cache));

        // Deep copy of nflProjections
        unmanagedCopy.realmSet$nflProjections(NFLStatsRealmProxy.createDetachedCopy(realmSource.realmGet$nflProjections(), currentDepth + 1, maxDepth, cache));

        // Returns the detached copy. Changes to it reach the Realm only if it is copied back, for
        // example through copyOrUpdate.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed Player with the fields of newObject. player_id is left
     * untouched, since it is the key both share. Each link is taken from the cache or copied with
     * update true.
     */
    static Player update(Realm realm, Player realmObject, Player newObject, Map<RealmModel, RealmObjectProxy> cache) {
        PlayerRealmProxyInterface realmObjectTarget = (PlayerRealmProxyInterface) realmObject;
        PlayerRealmProxyInterface realmObjectSource = (PlayerRealmProxyInterface) newObject;
        // Every non-key field is written, nulls included, so a field that is null in newObject
        // clears the stored value.
        realmObjectTarget.realmSet$player_name(realmObjectSource.realmGet$player_name());
        realmObjectTarget.realmSet$short_name(realmObjectSource.realmGet$short_name());
        realmObjectTarget.realmSet$first_name(realmObjectSource.realmGet$first_name());
        realmObjectTarget.realmSet$last_name(realmObjectSource.realmGet$last_name());
        realmObjectTarget.realmSet$reverse_name(realmObjectSource.realmGet$reverse_name());
        realmObjectTarget.realmSet$position_id(realmObjectSource.realmGet$position_id());
        realmObjectTarget.realmSet$team_id(realmObjectSource.realmGet$team_id());
        realmObjectTarget.realmSet$filename(realmObjectSource.realmGet$filename());
        realmObjectTarget.realmSet$sportsdata_player_id(realmObjectSource.realmGet$sportsdata_player_id());
        realmObjectTarget.realmSet$image_url(realmObjectSource.realmGet$image_url());
        realmObjectTarget.realmSet$large_image_url(realmObjectSource.realmGet$large_image_url());
        realmObjectTarget.realmSet$square_image_url(realmObjectSource.realmGet$square_image_url());
        realmObjectTarget.realmSet$rank_ecr(realmObjectSource.realmGet$rank_ecr());
        realmObjectTarget.realmSet$rank_adp(realmObjectSource.realmGet$rank_adp());
        realmObjectTarget.realmSet$primary_position(realmObjectSource.realmGet$primary_position());
        realmObjectTarget.realmSet$yahoo_positions(realmObjectSource.realmGet$yahoo_positions());
        realmObjectTarget.realmSet$espn_positions(realmObjectSource.realmGet$espn_positions());
        realmObjectTarget.realmSet$cbs_positions(realmObjectSource.realmGet$cbs_positions());
        realmObjectTarget.realmSet$rts_positions(realmObjectSource.realmGet$rts_positions());
        realmObjectTarget.realmSet$birthdate(realmObjectSource.realmGet$birthdate());
        realmObjectTarget.realmSet$age(realmObjectSource.realmGet$age());
        realmObjectTarget.realmSet$throw_hand(realmObjectSource.realmGet$throw_hand());
        realmObjectTarget.realmSet$bat_hand(realmObjectSource.realmGet$bat_hand());

        // Link update: null clears the link, a cached result is reused, and anything else goes to
        // the target type's copyOrUpdate.
        HitterStats hitterProjectionsObj = realmObjectSource.realmGet$hitterProjections();
        if (hitterProjectionsObj == null) {
            realmObjectTarget.realmSet$hitterProjections(null);
        } else {
            HitterStats cachehitterProjections = (HitterStats) cache.get(hitterProjectionsObj);
            if (cachehitterProjections != null) {
                realmObjectTarget.realmSet$hitterProjections(cachehitterProjections);
            } else {
                // update() is reached only when the outer call asked for an update, so passing
                // true keeps the nested copies consistent with it.
                realmObjectTarget.realmSet$hitterProjections(HitterStatsRealmProxy.copyOrUpdate(realm, hitterProjectionsObj, true, cache));
            }
        }

        HitterStats hitterStatsObj = realmObjectSource.realmGet$hitterStats();
        if (hitterStatsObj == null) {
            realmObjectTarget.realmSet$hitterStats(null);
        } else {
            HitterStats cachehitterStats = (HitterStats) cache.get(hitterStatsObj);
            if (cachehitterStats != null) {
                realmObjectTarget.realmSet$hitterStats(cachehitterStats);
            } else {
                realmObjectTarget.realmSet$hitterStats(HitterStatsRealmProxy.copyOrUpdate(realm, hitterStatsObj, true, cache));
            }
        }

        HitterStats hitterStatsLastThreeObj = realmObjectSource.realmGet$hitterStatsLastThree();
        if (hitterStatsLastThreeObj == null) {
            realmObjectTarget.realmSet$hitterStatsLastThree(null);
        } else {
            HitterStats cachehitterStatsLastThree = (HitterStats) cache.get(hitterStatsLastThreeObj);
            if (cachehitterStatsLastThree != null) {
                realmObjectTarget.realmSet$hitterStatsLastThree(cachehitterStatsLastThree);
            } else {
                realmObjectTarget.realmSet$hitterStatsLastThree(HitterStatsRealmProxy.copyOrUpdate(realm, hitterStatsLastThreeObj, true, cache));
            }
        }

        PitcherStats pitcherProjectionsObj = realmObjectSource.realmGet$pitcherProjections();
        if (pitcherProjectionsObj == null) {
            realmObjectTarget.realmSet$pitcherProjections(null);
        } else {
            PitcherStats cachepitcherProjections = (PitcherStats) cache.get(pitcherProjectionsObj);
            if (cachepitcherProjections != null) {
                realmObjectTarget.realmSet$pitcherProjections(cachepitcherProjections);
            } else {
                realmObjectTarget.realmSet$pitcherProjections(PitcherStatsRealmProxy.copyOrUpdate(realm, pitcherProjectionsObj, true, cache));
            }
        }

        PitcherStats pitcherStatsObj = realmObjectSource.realmGet$pitcherStats();
        if (pitcherStatsObj == null) {
            realmObjectTarget.realmSet$pitcherStats(null);
        } else {
            PitcherStats cachepitcherStats = (PitcherStats) cache.get(pitcherStatsObj);
            if (cachepitcherStats != null) {
                realmObjectTarget.realmSet$pitcherStats(cachepitcherStats);
            } else {
                realmObjectTarget.realmSet$pitcherStats(PitcherStatsRealmProxy.copyOrUpdate(realm, pitcherStatsObj, true, cache));
            }
        }

        PitcherStats pitcherStatsLastThreeObj = realmObjectSource.realmGet$pitcherStatsLastThree();
        if (pitcherStatsLastThreeObj == null) {
            realmObjectTarget.realmSet$pitcherStatsLastThree(null);
        } else {
            PitcherStats cachepitcherStatsLastThree = (PitcherStats) cache.get(pitcherStatsLastThreeObj);
            if (cachepitcherStatsLastThree != null) {
                realmObjectTarget.realmSet$pitcherStatsLastThree(cachepitcherStatsLastThree);
            } else {
                realmObjectTarget.realmSet$pitcherStatsLastThree(PitcherStatsRealmProxy.copyOrUpdate(realm, pitcherStatsLastThreeObj, true, cache));
            }
        }

        NFLStats nflStatsObj = realmObjectSource.realmGet$nflStats();
        if (nflStatsObj == null) {
            realmObjectTarget.realmSet$nflStats(null);
        } else {
            NFLStats cachenflStats = (NFLStats) cache.get(nflStatsObj);
            if (cachenflStats != null) {
                realmObjectTarget.realmSet$nflStats(cachenflStats);
            } else {
                realmObjectTarget.realmSet$nflStats(NFLStatsRealmProxy.copyOrUpdate(realm, nflStatsObj, true, cache));
            }
        }

        NFLStats perfectDraftYearStatsObj = realmObjectSource.realmGet$perfectDraftYearStats();
        if (perfectDraftYearStatsObj == null) {
            realmObjectTarget.realmSet$perfectDraftYearStats(null);
        } else {
            NFLStats cacheperfectDraftYearStats = (NFLStats) cache.get(perfectDraftYearStatsObj);
            if (cacheperfectDraftYearStats != null) {
                realmObjectTarget.realmSet$perfectDraftYearStats(cacheperfectDraftYearStats);
            } else {
                realmObjectTarget.realmSet$perfectDraftYearStats(NFLStatsRealmProxy.copyOrUpdate(realm, perfectDraftYearStatsObj, true, cache));
            }
        }

        // The last link is handled like the others; after it the row matches newObject in every
        // field except the key.
        NFLStats nflProjectionsObj = realmObjectSource.realmGet$nflProjections();
        if (nflProjectionsObj == null) {
            realmObjectTarget.realmSet$nflProjections(null);
        } else {
            NFLStats cachenflProjections = (NFLStats) cache.get(nflProjectionsObj);
            if (cachenflProjections != null) {
                realmObjectTarget.realmSet$nflProjections(cachenflProjections);
            } else {
                realmObjectTarget.realmSet$nflProjections(NFLStatsRealmProxy.copyOrUpdate(realm, nflProjectionsObj, true, cache));
            }
        }
        // Returns the same managed object it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Builds a readable listing of every field for logging. An invalid object gets a fixed marker
     * instead of a read of its row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below calls checkIfValid and would throw for a
        // deleted row or a closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Player = proxy[");
        stringBuilder.append("{player_id:");
        // Ints are appended as numbers. Strings are appended as text, or the word null when unset.
        stringBuilder.append(realmGet$player_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{player_name:");
        stringBuilder.append(realmGet$player_name() != null ? realmGet$player_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{short_name:");
        stringBuilder.append(realmGet$short_name() != null ? realmGet$short_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{first_name:");
        stringBuilder.append(realmGet$first_name() != null ? realmGet$first_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_name:");
        stringBuilder.append(realmGet$last_name() != null ? realmGet$last_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reverse_name:");
        stringBuilder.append(realmGet$reverse_name() != null ? realmGet$reverse_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position_id:");
        stringBuilder.append(realmGet$position_id() != null ? realmGet$position_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{team_id:");
        stringBuilder.append(realmGet$team_id() != null ? realmGet$team_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filename:");
        stringBuilder.append(realmGet$filename() != null ? realmGet$filename() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sportsdata_player_id:");
        stringBuilder.append(realmGet$sportsdata_player_id() != null ? realmGet$sportsdata_player_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image_url:");
        stringBuilder.append(realmGet$image_url() != null ? realmGet$image_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{large_image_url:");
        stringBuilder.append(realmGet$large_image_url() != null ? realmGet$large_image_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{square_image_url:");
        stringBuilder.append(realmGet$square_image_url() != null ? realmGet$square_image_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rank_ecr:");
        stringBuilder.append(realmGet$rank_ecr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rank_adp:");
        stringBuilder.append(realmGet$rank_adp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{primary_position:");
        stringBuilder.append(realmGet$primary_position() != null ? realmGet$primary_position() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yahoo_positions:");
        stringBuilder.append(realmGet$yahoo_positions() != null ? realmGet$yahoo_positions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{espn_positions:");
        stringBuilder.append(realmGet$espn_positions() != null ? realmGet$espn_positions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cbs_positions:");
        stringBuilder.append(realmGet$cbs_positions() != null ? realmGet$cbs_positions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rts_positions:");
        stringBuilder.append(realmGet$rts_positions() != null ? realmGet$rts_positions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthdate:");
        stringBuilder.append(realmGet$birthdate() != null ? realmGet$birthdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{age:");
        stringBuilder.append(realmGet$age());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{throw_hand:");
        stringBuilder.append(realmGet$throw_hand() != null ? realmGet$throw_hand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bat_hand:");
        stringBuilder.append(realmGet$bat_hand() != null ? realmGet$bat_hand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hitterProjections:");
        // Links print only the target type name or "null", never the target's fields, which keeps
        // the output short and avoids following cycles.
        stringBuilder.append(realmGet$hitterProjections() != null ? "HitterStats" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hitterStats:");
        stringBuilder.append(realmGet$hitterStats() != null ? "HitterStats" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hitterStatsLastThree:");
        stringBuilder.append(realmGet$hitterStatsLastThree() != null ? "HitterStats" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pitcherProjections:");
        stringBuilder.append(realmGet$pitcherProjections() != null ? "PitcherStats" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pitcherStats:");
        stringBuilder.append(realmGet$pitcherStats() != null ? "PitcherStats" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pitcherStatsLastThree:");
        stringBuilder.append(realmGet$pitcherStatsLastThree() != null ? "PitcherStats" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nflStats:");
        stringBuilder.append(realmGet$nflStats() != null ? "NFLStats" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{perfectDraftYearStats:");
        stringBuilder.append(realmGet$perfectDraftYearStats() != null ? "NFLStats" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nflProjections:");
        stringBuilder.append(realmGet$nflProjections() != null ? "NFLStats" : "null");
        stringBuilder.append("}");
        // Example output: Player =
        // proxy[{player_id:7},{player_name:null},...,{nflProjections:null}].
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding. copyOrUpdate, insert and insertOrUpdate read the owning Realm and
     * row index through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash combines the Realm file path, table name and row index, the same three values that
     * equals compares, so equal proxies hash alike. Field values play no part, so the hash does
     * not change when fields are edited.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination: each part multiplies the running result by 31 and adds its
        // own hash, with 0 for a null name.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Index 5 gives 5. Index 4294967297 (2^32 + 1) gives
        // 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same row of the same table in the same Realm
     * file, whatever their field values. A plain Player never equals a proxy, because the classes
     * differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof keeps the relation symmetric between
        // this proxy and a plain Player.
        if (o == null || getClass() != o.getClass()) return false;

        PlayerRealmProxy aPlayer = (PlayerRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPlayer.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: the paths match when both are null or when both are equal
        // strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPlayer.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last. The same path and table with different rows means
        // different objects.
        if (proxyState.getRow$realm().getIndex() != aPlayer.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
