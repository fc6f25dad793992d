/*
 * Maps the PitcherStats model onto a Realm table of 18 required double columns and moves data into
 * and out of that table. Each proxy instance holds a ProxyState, which binds it to a realm and a
 * row, and a PitcherStatsColumnInfo with the column indices. Its realmGet$/realmSet$ methods read
 * and write that row directly. A setter called while the object is still under construction either
 * drops the value or stores it as a default. The static methods build the expected schema, create
 * managed objects from JSON, bring objects in (copyOrUpdate, copy, insert, insertOrUpdate) and
 * copy managed ones back out (createDetachedCopy), using identity caches so each source object is
 * handled once per call. equals and hashCode compare Realm path, table name and row index, so two
 * proxies for the same stored row are equal.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.evdenor.android.util.RealmObjects.PitcherStats;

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
 * Subclass of PitcherStats whose accessors go to the native row held in proxyState rather than to
 * Java fields. An instance is therefore only usable after realm$injectObjectContext has filled
 * proxyState and columnInfo.
 */
public class PitcherStatsRealmProxy extends PitcherStats
    implements RealmObjectProxy, PitcherStatsRealmProxyInterface {

  /**
   * Holds, per PitcherStats property, the column index inside the table. The values come from the
   * schema at runtime, so they are looked up by property name and not assumed from declaration
   * order.
   */
  static final class PitcherStatsColumnInfo extends ColumnInfo {
    /**
     * Column index for "wins". Each of the other 17 long fields below follows the same rule, one
     * per name in FIELD_NAMES.
     */
    long winsIndex;
    long savesIndex;
    long kIndex;
    long eraIndex;
    long whipIndex;
    long blownSavesIndex;
    long lossesIndex;
    long inningsPitchedIndex;
    long hitsAllowedIndex;
    long walksAllowedIndex;
    long shoIndex;
    long hdIndex;
    long svhIndex;
    long nsvhIndex;
    long k9Index;
    long kbbIndex;
    long earnedRunsIndex;
    long walksPlusHitsIndex;

    /**
     * Resolves every index from the "PitcherStats" object schema. The 18 passed to the base equals
     * the number of addColumnDetails calls below, so adding a property means changing this count,
     * this list, FIELD_NAMES, copy and createExpectedObjectSchemaInfo together.
     */
    PitcherStatsColumnInfo(OsSchemaInfo schemaInfo) {
      super(18);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PitcherStats");
      // addColumnDetails registers the name with the base and returns the column index that the
      // accessors use; realmGet$wins, for example, reads the column stored here.
      this.winsIndex = addColumnDetails("wins", objectSchemaInfo);
      this.savesIndex = addColumnDetails("saves", objectSchemaInfo);
      this.kIndex = addColumnDetails("k", objectSchemaInfo);
      this.eraIndex = addColumnDetails("era", objectSchemaInfo);
      this.whipIndex = addColumnDetails("whip", objectSchemaInfo);
      this.blownSavesIndex = addColumnDetails("blownSaves", objectSchemaInfo);
      this.lossesIndex = addColumnDetails("losses", objectSchemaInfo);
      this.inningsPitchedIndex = addColumnDetails("inningsPitched", objectSchemaInfo);
      this.hitsAllowedIndex = addColumnDetails("hitsAllowed", objectSchemaInfo);
      this.walksAllowedIndex = addColumnDetails("walksAllowed", objectSchemaInfo);
      this.shoIndex = addColumnDetails("sho", objectSchemaInfo);
      this.hdIndex = addColumnDetails("hd", objectSchemaInfo);
      this.svhIndex = addColumnDetails("svh", objectSchemaInfo);
      this.nsvhIndex = addColumnDetails("nsvh", objectSchemaInfo);
      this.k9Index = addColumnDetails("k9", objectSchemaInfo);
      this.kbbIndex = addColumnDetails("kbb", objectSchemaInfo);
      this.earnedRunsIndex = addColumnDetails("earnedRuns", objectSchemaInfo);
      this.walksPlusHitsIndex = addColumnDetails("walksPlusHits", objectSchemaInfo);
    }

    /**
     * Copy constructor: the base copies its own bookkeeping with the given mutability, then
     * copy(src, this) fills the 18 index fields that the base does not know about.
     */
    PitcherStatsColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new PitcherStatsColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final PitcherStatsColumnInfo src = (PitcherStatsColumnInfo) rawSrc;
      final PitcherStatsColumnInfo dst = (PitcherStatsColumnInfo) rawDst;
      dst.winsIndex = src.winsIndex;
      dst.savesIndex = src.savesIndex;
      dst.kIndex = src.kIndex;
      dst.eraIndex = src.eraIndex;
      dst.whipIndex = src.whipIndex;
      dst.blownSavesIndex = src.blownSavesIndex;
      dst.lossesIndex = src.lossesIndex;
      dst.inningsPitchedIndex = src.inningsPitchedIndex;
      dst.hitsAllowedIndex = src.hitsAllowedIndex;
      dst.walksAllowedIndex = src.walksAllowedIndex;
      dst.shoIndex = src.shoIndex;
      dst.hdIndex = src.hdIndex;
      dst.svhIndex = src.svhIndex;
      dst.nsvhIndex = src.nsvhIndex;
      dst.k9Index = src.k9Index;
      dst.kbbIndex = src.kbbIndex;
      dst.earnedRunsIndex = src.earnedRunsIndex;
      dst.walksPlusHitsIndex = src.walksPlusHitsIndex;
    }
  }

  /**
   * Built once at class load. It is declared before FIELD_NAMES and static initializers run in
   * text order; that is harmless because createExpectedObjectSchemaInfo reads no other static
   * field.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Per-instance column indices, taken from the thread's object context in
   * realm$injectObjectContext; null until then.
   */
  private PitcherStatsColumnInfo columnInfo;
  /**
   * Couples this object with its Realm and its row. Null means the context was never injected, and
   * every accessor dereferences it.
   */
  private ProxyState<PitcherStats> proxyState;
  /**
   * Property names in schema order, wrapped unmodifiable so callers of getFieldNames cannot alter
   * the shared list.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("wins");
    fieldNames.add("saves");
    fieldNames.add("k");
    fieldNames.add("era");
    fieldNames.add("whip");
    fieldNames.add("blownSaves");
    fieldNames.add("losses");
    fieldNames.add("inningsPitched");
    fieldNames.add("hitsAllowed");
    fieldNames.add("walksAllowed");
    fieldNames.add("sho");
    fieldNames.add("hd");
    fieldNames.add("svh");
    fieldNames.add("nsvh");
    fieldNames.add("k9");
    fieldNames.add("kbb");
    fieldNames.add("earnedRuns");
    fieldNames.add("walksPlusHits");
    // The order matches the schema builder and the column info constructor, so position i here
    // names the i-th declared property.
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * The body only marks construction as done, so proxyState must already be set when it runs. Any
   * setter invoked before this point takes the under-construction branch.
   */
  PitcherStatsRealmProxy() {
    // From here on, every setter takes the checked direct-write path.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    if (proxyState != null) {
      return;
    }

    // The context must describe this object at the moment of the call; it is only read here, not
    // cleared.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast assumes the context carries column info for PitcherStats; any other ColumnInfo
    // subclass throws ClassCastException here.
    columnInfo = (PitcherStatsColumnInfo) context.getColumnInfo();
    proxyState = new ProxyState<PitcherStats>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // acceptDefaultValue decides whether setters called during construction store their values
    // (see realmSet$wins); excludeFields is carried along unchanged.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public double realmGet$wins() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.winsIndex);
  }

  /**
   * Takes one of two paths. While under construction, the value is dropped unless
   * acceptDefaultValue is true; when kept, it is written through the table with the trailing true
   * marking it as a default. After construction, the Realm is checked and the row is written
   * directly. Example: copy() creates its row with acceptDefaultValue false, so a realmSet$wins
   * during that construction writes nothing, and copy then sets the real value.
   */
  public void realmSet$wins(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Goes through row.getTable().setDouble with the row index, not row.setDouble, so the
      // default flag can be passed.
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.winsIndex, row.getIndex(), value, true);
      return;
    }

    // Outside construction the Realm is validated on every call. The write lands in the stored row
    // at once; no copy is kept in this object.
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.winsIndex, value);
  }

  @SuppressWarnings("cast")
  public double realmGet$saves() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.savesIndex);
  }

  /**
   * Follows the same construction rule as realmSet$wins; a value sent while acceptDefaultValue is
   * false is lost, not deferred.
   */
  public void realmSet$saves(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.savesIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.savesIndex, value);
  }

  @SuppressWarnings("cast")
  public double realmGet$k() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.kIndex);
  }

  /**
   * Writes to kIndex; createOrUpdateUsingJsonObject feeds the JSON key "k" into this setter on a
   * managed proxy.
   */
  public void realmSet$k(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.kIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.kIndex, value);
  }

  @SuppressWarnings("cast")
  public double realmGet$era() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.eraIndex);
  }

  /**
   * A JSON null for "era" never reaches this setter, because both JSON readers throw first.
   */
  public void realmSet$era(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.eraIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.eraIndex, value);
  }

  @SuppressWarnings("cast")
  public double realmGet$whip() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.whipIndex);
  }

  /**
   * copy() and createOrUpdateUsingJsonObject call this setter on a freshly created managed proxy.
   */
  public void realmSet$whip(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.whipIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.whipIndex, value);
  }

  @SuppressWarnings("cast")
  public double realmGet$blownSaves() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.blownSavesIndex);
  }

  /**
   * After construction, this setter needs a usable Realm, which is checked before the write.
   */
  public void realmSet$blownSaves(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.blownSavesIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.blownSavesIndex, value);
  }

  @SuppressWarnings("cast")
  public double realmGet$losses() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.lossesIndex);
  }

  /**
   * losses setter, following the two-branch rule of realmSet$wins.
   */
  public void realmSet$losses(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.lossesIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.lossesIndex, value);
  }

  @SuppressWarnings("cast")
  public double realmGet$inningsPitched() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.inningsPitchedIndex);
  }

  /**
   * The value is stored exactly as given, with no range check.
   */
  public void realmSet$inningsPitched(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.inningsPitchedIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.inningsPitchedIndex, value);
  }

  @SuppressWarnings("cast")
  public double realmGet$hitsAllowed() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.hitsAllowedIndex);
  }

  /**
   * Any double passed here is written without validation.
   */
  public void realmSet$hitsAllowed(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.hitsAllowedIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.hitsAllowedIndex, value);
  }

  @SuppressWarnings("cast")
  public double realmGet$walksAllowed() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.walksAllowedIndex);
  }

  /**
   * Each column is written on its own, so no relation between walksAllowed, hitsAllowed and
   * walksPlusHits is kept by this class.
   */
  public void realmSet$walksAllowed(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.walksAllowedIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.walksAllowedIndex, value);
  }

  @SuppressWarnings("cast")
  public double realmGet$sho() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.shoIndex);
  }

  /**
   * The name "sho" is used as it stands, both for the column and for the JSON key.
   */
  public void realmSet$sho(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.shoIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.shoIndex, value);
  }

  @SuppressWarnings("cast")
  public double realmGet$hd() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.hdIndex);
  }

  /**
   * During construction with acceptDefaultValue true, this setter writes through the table so the
   * default flag is recorded.
   */
  public void realmSet$hd(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.hdIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.hdIndex, value);
  }

  @SuppressWarnings("cast")
  public double realmGet$svh() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.svhIndex);
  }

  /**
   * svh setter, with the same construction and validity handling as realmSet$wins.
   */
  public void realmSet$svh(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.svhIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.svhIndex, value);
  }

  @SuppressWarnings("cast")
  public double realmGet$nsvh() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.nsvhIndex);
  }

  /**
   * nsvh setter, writing nsvhIndex.
   */
  public void realmSet$nsvh(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.nsvhIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.nsvhIndex, value);
  }

  @SuppressWarnings("cast")
  public double realmGet$k9() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.k9Index);
  }

  /**
   * The value is stored as given and is not computed here from k or inningsPitched.
   */
  public void realmSet$k9(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.k9Index, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.k9Index, value);
  }

  @SuppressWarnings("cast")
  public double realmGet$kbb() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.kbbIndex);
  }

  /**
   * kbb setter, writing kbbIndex.
   */
  public void realmSet$kbb(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.kbbIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.kbbIndex, value);
  }

  @SuppressWarnings("cast")
  public double realmGet$earnedRuns() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.earnedRunsIndex);
  }

  /**
   * earnedRuns setter, writing earnedRunsIndex.
   */
  public void realmSet$earnedRuns(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.earnedRunsIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.earnedRunsIndex, value);
  }

  @SuppressWarnings("cast")
  public double realmGet$walksPlusHits() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.walksPlusHitsIndex);
  }

  /**
   * Being last in order, this is also the final value written by copy() and the insert methods.
   */
  public void realmSet$walksPlusHits(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.walksPlusHitsIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.walksPlusHitsIndex, value);
  }

  /**
   * Describes the table Realm expects: room for 18 persisted properties and 0 computed ones, all
   * DOUBLE. The three booleans are primary key, indexed and required. No column is a key or
   * indexed, and every column is non-nullable, which is why both JSON readers reject null.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PitcherStats", 18, 0);
    builder.addPersistedProperty("wins", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("saves", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("k", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("era", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("whip", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("blownSaves", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("losses", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("inningsPitched", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("hitsAllowed", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("walksAllowed", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("sho", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("hd", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("svh", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("nsvh", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("k9", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("kbb", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("earnedRuns", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("walksPlusHits", RealmFieldType.DOUBLE, false, false, true);
    // build() runs once; the result is kept in expectedObjectSchemaInfo.
    return builder.build();
  }

  /**
   * Returns the same schema instance on every call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * The indices come from the given schema, not from expectedObjectSchemaInfo, so they reflect the
   * actual file.
   */
  public static PitcherStatsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new PitcherStatsColumnInfo(schemaInfo);
  }

  /**
   * Returns the shared unmodifiable list; trying to modify it throws
   * UnsupportedOperationException.
   */
  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  @SuppressWarnings("cast")
  public static PitcherStats createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // An empty list excludes no field from default handling.
    final List<String> excludeFields = Collections.<String> emptyList();
    PitcherStats obj = realm.createObjectInternal(PitcherStats.class, true, excludeFields);
    final PitcherStatsRealmProxyInterface objProxy = (PitcherStatsRealmProxyInterface) obj;
    // has() guards each key, so a missing key leaves its column alone; isNull then picks out an
    // explicit null, which the required column cannot hold. The order of these blocks, not the key
    // order in the JSON, decides which writes already happened when a null throws after the row
    // exists.
    if (json.has("wins")) {
      if (json.isNull("wins")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'wins' to null.");
      } else {
        objProxy.realmSet$wins((double) json.getDouble("wins"));
      }
    }
    if (json.has("saves")) {
      if (json.isNull("saves")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'saves' to null.");
      } else {
        objProxy.realmSet$saves((double) json.getDouble("saves"));
      }
    }
    if (json.has("k")) {
      if (json.isNull("k")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'k' to null.");
      } else {
        objProxy.realmSet$k((double) json.getDouble("k"));
      }
    }
    if (json.has("era")) {
      if (json.isNull("era")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'era' to null.");
      } else {
        objProxy.realmSet$era((double) json.getDouble("era"));
      }
    }
    if (json.has("whip")) {
      if (json.isNull("whip")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'whip' to null.");
      } else {
        objProxy.realmSet$whip((double) json.getDouble("whip"));
      }
    }
    if (json.has("blownSaves")) {
      if (json.isNull("blownSaves")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'blownSaves' to null.");
      } else {
        objProxy.realmSet$blownSaves((double) json.getDouble("blownSaves"));
      }
    }
    if (json.has("losses")) {
      if (json.isNull("losses")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'losses' to null.");
      } else {
        objProxy.realmSet$losses((double) json.getDouble("losses"));
      }
    }
    if (json.has("inningsPitched")) {
      if (json.isNull("inningsPitched")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'inningsPitched' to null.");
      } else {
        objProxy.realmSet$inningsPitched((double) json.getDouble("inningsPitched"));
      }
    }
    if (json.has("hitsAllowed")) {
      if (json.isNull("hitsAllowed")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'hitsAllowed' to null.");
      } else {
        objProxy.realmSet$hitsAllowed((double) json.getDouble("hitsAllowed"));
      }
    }
    if (json.has("walksAllowed")) {
      if (json.isNull("walksAllowed")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'walksAllowed' to null.");
      } else {
        objProxy.realmSet$walksAllowed((double) json.getDouble("walksAllowed"));
      }
    }
    if (json.has("sho")) {
      if (json.isNull("sho")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'sho' to null.");
      } else {
        objProxy.realmSet$sho((double) json.getDouble("sho"));
      }
    }
    if (json.has("hd")) {
      if (json.isNull("hd")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'hd' to null.");
      } else {
        objProxy.realmSet$hd((double) json.getDouble("hd"));
      }
    }
    if (json.has("svh")) {
      if (json.isNull("svh")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'svh' to null.");
      } else {
        objProxy.realmSet$svh((double) json.getDouble("svh"));
      }
    }
    if (json.has("nsvh")) {
      if (json.isNull("nsvh")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'nsvh' to null.");
      } else {
        objProxy.realmSet$nsvh((double) json.getDouble("nsvh"));
      }
    }
    if (json.has("k9")) {
      if (json.isNull("k9")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'k9' to null.");
      } else {
        objProxy.realmSet$k9((double) json.getDouble("k9"));
      }
    }
    if (json.has("kbb")) {
      if (json.isNull("kbb")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'kbb' to null.");
      } else {
        objProxy.realmSet$kbb((double) json.getDouble("kbb"));
      }
    }
    if (json.has("earnedRuns")) {
      if (json.isNull("earnedRuns")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'earnedRuns' to null.");
      } else {
        objProxy.realmSet$earnedRuns((double) json.getDouble("earnedRuns"));
      }
    }
    if (json.has("walksPlusHits")) {
      if (json.isNull("walksPlusHits")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'walksPlusHits' to null.");
      } else {
        objProxy.realmSet$walksPlusHits((double) json.getDouble("walksPlusHits"));
      }
    }
    // Returns the managed proxy, with all of its writes already in the Realm.
    return obj;
  }

  @SuppressWarnings("cast")
  public static PitcherStats createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // A plain PitcherStats, not a proxy; it becomes managed only through copyToRealm at the end.
    PitcherStats obj = new PitcherStats();
    final PitcherStatsRealmProxyInterface objProxy = (PitcherStatsRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("wins")) {
        // The null token is peeked before reading, because nextDouble cannot consume a null.
        // skipValue consumes the null before the throw.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'wins' to null.");
        } else {
          objProxy.realmSet$wins((double) reader.nextDouble());
        }
      } else if (name.equals("saves")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'saves' to null.");
        } else {
          objProxy.realmSet$saves((double) reader.nextDouble());
        }
      } else if (name.equals("k")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'k' to null.");
        } else {
          objProxy.realmSet$k((double) reader.nextDouble());
        }
      } else if (name.equals("era")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'era' to null.");
        } else {
          objProxy.realmSet$era((double) reader.nextDouble());
        }
      } else if (name.equals("whip")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'whip' to null.");
        } else {
          objProxy.realmSet$whip((double) reader.nextDouble());
        }
      } else if (name.equals("blownSaves")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'blownSaves' to null.");
        } else {
          objProxy.realmSet$blownSaves((double) reader.nextDouble());
        }
      } else if (name.equals("losses")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'losses' to null.");
        } else {
          objProxy.realmSet$losses((double) reader.nextDouble());
        }
      } else if (name.equals("inningsPitched")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'inningsPitched' to null.");
        } else {
          objProxy.realmSet$inningsPitched((double) reader.nextDouble());
        }
      } else if (name.equals("hitsAllowed")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'hitsAllowed' to null.");
        } else {
          objProxy.realmSet$hitsAllowed((double) reader.nextDouble());
        }
      } else if (name.equals("walksAllowed")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'walksAllowed' to null.");
        } else {
          objProxy.realmSet$walksAllowed((double) reader.nextDouble());
        }
      } else if (name.equals("sho")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'sho' to null.");
        } else {
          objProxy.realmSet$sho((double) reader.nextDouble());
        }
      } else if (name.equals("hd")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'hd' to null.");
        } else {
          objProxy.realmSet$hd((double) reader.nextDouble());
        }
      } else if (name.equals("svh")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'svh' to null.");
        } else {
          objProxy.realmSet$svh((double) reader.nextDouble());
        }
      } else if (name.equals("nsvh")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'nsvh' to null.");
        } else {
          objProxy.realmSet$nsvh((double) reader.nextDouble());
        }
      } else if (name.equals("k9")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'k9' to null.");
        } else {
          objProxy.realmSet$k9((double) reader.nextDouble());
        }
      } else if (name.equals("kbb")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'kbb' to null.");
        } else {
          objProxy.realmSet$kbb((double) reader.nextDouble());
        }
      } else if (name.equals("earnedRuns")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'earnedRuns' to null.");
        } else {
          objProxy.realmSet$earnedRuns((double) reader.nextDouble());
        }
      } else if (name.equals("walksPlusHits")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'walksPlusHits' to null.");
        } else {
          objProxy.realmSet$walksPlusHits((double) reader.nextDouble());
        }
      } else {
        // An unknown name has its whole value skipped, nested objects and arrays included, which
        // keeps the reader aligned on the next name.
        reader.skipValue();
      }
    }
    // Balances beginObject and leaves the reader just past this object.
    reader.endObject();
    // copyToRealm returns the managed copy, not obj; the unmanaged obj is not used after this.
    return realm.copyToRealm(obj);
  }

  public static PitcherStats copyOrUpdate(Realm realm, PitcherStats object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // An unmanaged object has no realm in its state and falls through to copy.
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // The thread check runs before the path check, so even a same-path object from another
        // thread is rejected.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          // Same path and same thread means the object already lives here; it is returned without
          // copying, and the cache is not touched.
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to the managed copies made in this operation; a hit returns
    // that copy, so a source seen twice yields one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PitcherStats) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  public static PitcherStats copy(Realm realm, PitcherStats newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PitcherStats) cachedRealmObject;
    } else {
      // rejecting default values
      PitcherStats realmObject = realm.createObjectInternal(PitcherStats.class, false, Collections.<String>emptyList());
      cache.put(newObject, (RealmObjectProxy) realmObject);
      PitcherStatsRealmProxyInterface realmObjectSource = (PitcherStatsRealmProxyInterface) newObject;
      PitcherStatsRealmProxyInterface realmObjectCopy = (PitcherStatsRealmProxyInterface) realmObject;
      // Values are read through the source's own getters, whether the source is a proxy of another
      // Realm or a plain instance.
      realmObjectCopy.realmSet$wins(realmObjectSource.realmGet$wins());
      realmObjectCopy.realmSet$saves(realmObjectSource.realmGet$saves());
      realmObjectCopy.realmSet$k(realmObjectSource.realmGet$k());
      realmObjectCopy.realmSet$era(realmObjectSource.realmGet$era());
      realmObjectCopy.realmSet$whip(realmObjectSource.realmGet$whip());
      realmObjectCopy.realmSet$blownSaves(realmObjectSource.realmGet$blownSaves());
      realmObjectCopy.realmSet$losses(realmObjectSource.realmGet$losses());
      realmObjectCopy.realmSet$inningsPitched(realmObjectSource.realmGet$inningsPitched());
      realmObjectCopy.realmSet$hitsAllowed(realmObjectSource.realmGet$hitsAllowed());
      realmObjectCopy.realmSet$walksAllowed(realmObjectSource.realmGet$walksAllowed());
      realmObjectCopy.realmSet$sho(realmObjectSource.realmGet$sho());
      realmObjectCopy.realmSet$hd(realmObjectSource.realmGet$hd());
      realmObjectCopy.realmSet$svh(realmObjectSource.realmGet$svh());
      realmObjectCopy.realmSet$nsvh(realmObjectSource.realmGet$nsvh());
      realmObjectCopy.realmSet$k9(realmObjectSource.realmGet$k9());
      realmObjectCopy.realmSet$kbb(realmObjectSource.realmGet$kbb());
      realmObjectCopy.realmSet$earnedRuns(realmObjectSource.realmGet$earnedRuns());
      realmObjectCopy.realmSet$walksPlusHits(realmObjectSource.realmGet$walksPlusHits());
      // The returned object is managed, so later edits change the stored row and not newObject.
      return realmObject;
    }
  }

  /**
   * Writes the object's values into a new row through native table calls, without creating a
   * proxy, and returns that row index. An object already managed at this Realm's path is not
   * copied; its existing row index is returned and the cache is left alone. Every value is written
   * with the default flag false.
   */
  public static long insert(Realm realm, PitcherStats object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        // Already stored here: return the existing row index without writing or caching.
        return proxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(PitcherStats.class);
    long tableNativePtr = table.getNativePtr();
    PitcherStatsColumnInfo columnInfo = (PitcherStatsColumnInfo) realm.getSchema().getColumnInfo(PitcherStats.class);
    long rowIndex = OsObject.createRow(table);
    // Records which row this object went to; the iterator overloads rely on such entries to skip
    // objects already handled.
    cache.put(object, rowIndex);
    // The getters run on the source object, while the table pointer and column indices come from
    // this Realm.
    Table.nativeSetDouble(tableNativePtr, columnInfo.winsIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$wins(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.savesIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$saves(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.kIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$k(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.eraIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$era(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.whipIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$whip(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.blownSavesIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$blownSaves(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.lossesIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$losses(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.inningsPitchedIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$inningsPitched(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.hitsAllowedIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$hitsAllowed(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.walksAllowedIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$walksAllowed(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.shoIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$sho(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.hdIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$hd(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.svhIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$svh(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.nsvhIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$nsvh(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.k9Index, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$k9(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.kbbIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$kbb(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.earnedRunsIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$earnedRuns(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.walksPlusHitsIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$walksPlusHits(), false);
    // Returns the new row's index, the same value now in the cache.
    return rowIndex;
  }

  /**
   * Inserts many objects with a single table and column-info lookup. The cache is checked per
   * object, so an object that appears twice in the iterator, or that is already in the cache, gets
   * one row. Objects already managed at this path are only recorded with their existing index.
   * Example: the iterator [a, b, a] with an empty cache creates rows for a and b only.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(PitcherStats.class);
    long tableNativePtr = table.getNativePtr();
    PitcherStatsColumnInfo columnInfo = (PitcherStatsColumnInfo) realm.getSchema().getColumnInfo(PitcherStats.class);
    // Reassigned on each pass; the cast throws ClassCastException if the iterator yields another
    // model type.
    PitcherStats object = null;
    while (objects.hasNext()) {
      object = (PitcherStats) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
            continue;
          }
        }
        // Only objects that passed both checks above reach this point, so each gets exactly one
        // new row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.winsIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$wins(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.savesIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$saves(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.kIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$k(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.eraIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$era(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.whipIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$whip(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.blownSavesIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$blownSaves(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.lossesIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$losses(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.inningsPitchedIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$inningsPitched(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.hitsAllowedIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$hitsAllowed(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.walksAllowedIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$walksAllowed(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.shoIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$sho(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.hdIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$hd(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.svhIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$svh(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.nsvhIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$nsvh(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.k9Index, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$k9(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.kbbIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$kbb(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.earnedRunsIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$earnedRuns(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.walksPlusHitsIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$walksPlusHits(), false);
      }
    }
  }

  /**
   * Follows the same steps as insert. With no primary key in the schema there is no existing row
   * to match, so every object not already managed at this path gets a new row, and managed ones
   * return their current index.
   */
  public static long insertOrUpdate(Realm realm, PitcherStats object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(PitcherStats.class);
    long tableNativePtr = table.getNativePtr();
    PitcherStatsColumnInfo columnInfo = (PitcherStatsColumnInfo) realm.getSchema().getColumnInfo(PitcherStats.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    Table.nativeSetDouble(tableNativePtr, columnInfo.winsIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$wins(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.savesIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$saves(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.kIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$k(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.eraIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$era(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.whipIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$whip(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.blownSavesIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$blownSaves(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.lossesIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$losses(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.inningsPitchedIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$inningsPitched(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.hitsAllowedIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$hitsAllowed(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.walksAllowedIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$walksAllowed(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.shoIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$sho(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.hdIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$hd(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.svhIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$svh(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.nsvhIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$nsvh(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.k9Index, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$k9(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.kbbIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$kbb(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.earnedRunsIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$earnedRuns(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.walksPlusHitsIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$walksPlusHits(), false);
    return rowIndex;
  }

  /**
   * Uses the same loop as the iterator insert; as in the single-object insertOrUpdate, no existing
   * row is looked up, so each unmanaged object not yet in the cache becomes a new row.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(PitcherStats.class);
    long tableNativePtr = table.getNativePtr();
    PitcherStatsColumnInfo columnInfo = (PitcherStatsColumnInfo) realm.getSchema().getColumnInfo(PitcherStats.class);
    PitcherStats object = null;
    while (objects.hasNext()) {
      object = (PitcherStats) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
            continue;
          }
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.winsIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$wins(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.savesIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$saves(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.kIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$k(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.eraIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$era(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.whipIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$whip(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.blownSavesIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$blownSaves(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.lossesIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$losses(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.inningsPitchedIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$inningsPitched(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.hitsAllowedIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$hitsAllowed(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.walksAllowedIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$walksAllowed(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.shoIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$sho(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.hdIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$hd(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.svhIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$svh(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.nsvhIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$nsvh(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.k9Index, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$k9(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.kbbIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$kbb(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.earnedRunsIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$earnedRuns(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.walksPlusHitsIndex, rowIndex, ((PitcherStatsRealmProxyInterface) object).realmGet$walksPlusHits(), false);
      }
    }
  }

  public static PitcherStats createDetachedCopy(PitcherStats realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // A null input yields null rather than throwing.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    PitcherStats standaloneObject;
    if (cachedObject == null) {
      standaloneObject = new PitcherStats();
      // A new source gets a fresh copy, registered at the current depth before its fields are set.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
    } else {
      if (currentDepth >= cachedObject.minDepth) {
        // Already copied at this depth or a shallower one, so the copy is reused as it is.
        return (PitcherStats) cachedObject.object;
      }
      standaloneObject = (PitcherStats) cachedObject.object;
      // Reached at a shallower depth than before: keep the same instance, record the smaller
      // depth, and refill it below.
      cachedObject.minDepth = currentDepth;
    }
    PitcherStatsRealmProxyInterface standaloneObjectProxy = (PitcherStatsRealmProxyInterface) standaloneObject;
    PitcherStatsRealmProxyInterface realmObjectSource = (PitcherStatsRealmProxyInterface) realmObject;
    // All 18 values are plain doubles, so depth never truncates them; it only affects the cache
    // bookkeeping.
    standaloneObjectProxy.realmSet$wins(realmObjectSource.realmGet$wins());
    standaloneObjectProxy.realmSet$saves(realmObjectSource.realmGet$saves());
    standaloneObjectProxy.realmSet$k(realmObjectSource.realmGet$k());
    standaloneObjectProxy.realmSet$era(realmObjectSource.realmGet$era());
    standaloneObjectProxy.realmSet$whip(realmObjectSource.realmGet$whip());
    standaloneObjectProxy.realmSet$blownSaves(realmObjectSource.realmGet$blownSaves());
    standaloneObjectProxy.realmSet$losses(realmObjectSource.realmGet$losses());
    standaloneObjectProxy.realmSet$inningsPitched(realmObjectSource.realmGet$inningsPitched());
    standaloneObjectProxy.realmSet$hitsAllowed(realmObjectSource.realmGet$hitsAllowed());
    standaloneObjectProxy.realmSet$walksAllowed(realmObjectSource.realmGet$walksAllowed());
    standaloneObjectProxy.realmSet$sho(realmObjectSource.realmGet$sho());
    standaloneObjectProxy.realmSet$hd(realmObjectSource.realmGet$hd());
    standaloneObjectProxy.realmSet$svh(realmObjectSource.realmGet$svh());
    standaloneObjectProxy.realmSet$nsvh(realmObjectSource.realmGet$nsvh());
    standaloneObjectProxy.realmSet$k9(realmObjectSource.realmGet$k9());
    standaloneObjectProxy.realmSet$kbb(realmObjectSource.realmGet$kbb());
    standaloneObjectProxy.realmSet$earnedRuns(realmObjectSource.realmGet$earnedRuns());
    standaloneObjectProxy.realmSet$walksPlusHits(realmObjectSource.realmGet$walksPlusHits());
    return standaloneObject;
  }

  @Override
  public String toString() {
    // Checked first so that the getters below, which call checkIfValid, are never reached for an
    // invalid object.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("PitcherStats = proxy[");
    stringBuilder.append("{wins:");
    stringBuilder.append(realmGet$wins());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{saves:");
    stringBuilder.append(realmGet$saves());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{k:");
    stringBuilder.append(realmGet$k());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{era:");
    stringBuilder.append(realmGet$era());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{whip:");
    stringBuilder.append(realmGet$whip());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{blownSaves:");
    stringBuilder.append(realmGet$blownSaves());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{losses:");
    stringBuilder.append(realmGet$losses());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{inningsPitched:");
    stringBuilder.append(realmGet$inningsPitched());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{hitsAllowed:");
    stringBuilder.append(realmGet$hitsAllowed());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{walksAllowed:");
    stringBuilder.append(realmGet$walksAllowed());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sho:");
    stringBuilder.append(realmGet$sho());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{hd:");
    stringBuilder.append(realmGet$hd());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{svh:");
    stringBuilder.append(realmGet$svh());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{nsvh:");
    stringBuilder.append(realmGet$nsvh());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{k9:");
    stringBuilder.append(realmGet$k9());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{kbb:");
    stringBuilder.append(realmGet$kbb());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{earnedRuns:");
    stringBuilder.append(realmGet$earnedRuns());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{walksPlusHits:");
    stringBuilder.append(realmGet$walksPlusHits());
    stringBuilder.append("}");
    // Closes the bracket opened in the prefix; the last field gets no trailing comma.
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Reading proxyState here means the object must be managed; the path identifies the Realm
    // file.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folding keeps the upper 32 bits in play before the int cast; an index below 2^32 contributes
    // itself.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    // The cast cannot fail after the class check above.
    PitcherStatsRealmProxy aPitcherStats = (PitcherStatsRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aPitcherStats.proxyState.getRealm$realm().getPath();
    // The comparison tolerates null: two null paths count as equal, and a single null counts as
    // different.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aPitcherStats.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row index is compared last, only after path and table name match.
    if (proxyState.getRow$realm().getIndex() != aPitcherStats.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

  /**
   * Returns the name that also names the schema object in PitcherStatsColumnInfo and
   * createExpectedObjectSchemaInfo.
   */
  public static String getSimpleClassName() {
    return "PitcherStats";
  }
}
