/*
 * Holds the one required navigation argument, the string "selectedLeagueKey", in a map and
 * converts it to and from a Bundle or a SavedStateHandle. fromBundle, fromSavedStateHandle and the
 * Builder all reject a missing or null key with IllegalArgumentException. As a result every
 * instance they produce holds a non-null key. The writer methods copy the key only when the map
 * contains it, and equality and hashing depend on that key alone.
 */
package com.evdenor.android;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class LeagueSelectFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; the no-argument constructor leaves it empty, and the
   * factory methods fill it before returning.
   */
  private final HashMap arguments = new HashMap();

  private LeagueSelectFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LeagueSelectFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LeagueSelectFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LeagueSelectFragmentArgs __result = new LeagueSelectFragmentArgs();
    // Values read from the bundle are unparcelled with this class's loader.
    bundle.setClassLoader(LeagueSelectFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectedLeagueKey")) {
      String selectedLeagueKey;
      selectedLeagueKey = bundle.getString("selectedLeagueKey");
      if (selectedLeagueKey == null) {
        throw new IllegalArgumentException("Argument \"selectedLeagueKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedLeagueKey", selectedLeagueKey);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedLeagueKey\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LeagueSelectFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LeagueSelectFragmentArgs __result = new LeagueSelectFragmentArgs();
    if (savedStateHandle.contains("selectedLeagueKey")) {
      String selectedLeagueKey;
      // The generic get is assigned to a String, so a stored value of another type fails here with
      // ClassCastException.
      selectedLeagueKey = savedStateHandle.get("selectedLeagueKey");
      if (selectedLeagueKey == null) {
        throw new IllegalArgumentException("Argument \"selectedLeagueKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedLeagueKey", selectedLeagueKey);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedLeagueKey\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getSelectedLeagueKey() {
    // Non-null for any instance made by the factories or the Builder, since all of them refuse a
    // null key.
    return (String) arguments.get("selectedLeagueKey");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance always has the key when built by the shown code, so this check only matters for
    // an empty map.
    if (arguments.containsKey("selectedLeagueKey")) {
      String selectedLeagueKey = (String) arguments.get("selectedLeagueKey");
      __result.putString("selectedLeagueKey", selectedLeagueKey);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("selectedLeagueKey")) {
      String selectedLeagueKey = (String) arguments.get("selectedLeagueKey");
      __result.set("selectedLeagueKey", selectedLeagueKey);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LeagueSelectFragmentArgs that = (LeagueSelectFragmentArgs) object;
    // Two instances differ if only one holds the key, before the values are compared at all.
    if (arguments.containsKey("selectedLeagueKey") != that.arguments.containsKey("selectedLeagueKey")) {
      return false;
    }
    if (getSelectedLeagueKey() != null ? !getSelectedLeagueKey().equals(that.getSelectedLeagueKey()) : that.getSelectedLeagueKey() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With key k the result is 31 + k.hashCode(); with no key it is 31, the same as for a null
    // value.
    result = 31 * result + (getSelectedLeagueKey() != null ? getSelectedLeagueKey().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LeagueSelectFragmentArgs{"
        + "selectedLeagueKey=" + getSelectedLeagueKey()
        + "}";
  }

  @SuppressWarnings("unused")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(LeagueSelectFragmentArgs original) {
      // Copies the original's map, so setting a key on the builder leaves the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String selectedLeagueKey) {
      if (selectedLeagueKey == null) {
        throw new IllegalArgumentException("Argument \"selectedLeagueKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedLeagueKey", selectedLeagueKey);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LeagueSelectFragmentArgs build() {
      // The constructor copies this map, so later setSelectedLeagueKey calls do not alter
      // instances already built.
      LeagueSelectFragmentArgs result = new LeagueSelectFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSelectedLeagueKey(@NonNull String selectedLeagueKey) {
      if (selectedLeagueKey == null) {
        throw new IllegalArgumentException("Argument \"selectedLeagueKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedLeagueKey", selectedLeagueKey);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getSelectedLeagueKey() {
      return (String) arguments.get("selectedLeagueKey");
    }
  }
}
