/*
 * Carries one required String argument, rosterPositions, for a navigation destination and converts
 * it to and from a Bundle or SavedStateHandle. Both factories throw IllegalArgumentException when
 * the value is missing or null; the Builder sets it and build copies its map into a new instance.
 * Equality and hashing depend only on that value.
 */
package com.evdenor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RosterSelectFragmentArgs implements NavArgs {
  /**
   * Map keyed by argument name; only rosterPositions is stored, and every instance made by the
   * factories or Builder holds it.
   */
  private final HashMap arguments = new HashMap();

  private RosterSelectFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RosterSelectFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RosterSelectFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RosterSelectFragmentArgs __result = new RosterSelectFragmentArgs();
    // Sets this class's loader before reading so values the bundle unparcels resolve against the
    // app's classes.
    bundle.setClassLoader(RosterSelectFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("rosterPositions")) {
      String rosterPositions;
      rosterPositions = bundle.getString("rosterPositions");
      // A key present with a null value is rejected like a missing one, which keeps
      // getRosterPositions non-null.
      if (rosterPositions == null) {
        throw new IllegalArgumentException("Argument \"rosterPositions\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("rosterPositions", rosterPositions);
    } else {
      throw new IllegalArgumentException("Required argument \"rosterPositions\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RosterSelectFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RosterSelectFragmentArgs __result = new RosterSelectFragmentArgs();
    if (savedStateHandle.contains("rosterPositions")) {
      String rosterPositions;
      // The untyped get is cast to String on assignment, so a stored value of another type throws
      // ClassCastException here.
      rosterPositions = savedStateHandle.get("rosterPositions");
      if (rosterPositions == null) {
        throw new IllegalArgumentException("Argument \"rosterPositions\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("rosterPositions", rosterPositions);
    } else {
      throw new IllegalArgumentException("Required argument \"rosterPositions\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRosterPositions() {
    return (String) arguments.get("rosterPositions");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is present in every instance built by the factories or Builder, so the bundle always
    // carries rosterPositions and fromBundle can rebuild an equal instance.
    if (arguments.containsKey("rosterPositions")) {
      String rosterPositions = (String) arguments.get("rosterPositions");
      __result.putString("rosterPositions", rosterPositions);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("rosterPositions")) {
      String rosterPositions = (String) arguments.get("rosterPositions");
      __result.set("rosterPositions", rosterPositions);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RosterSelectFragmentArgs that = (RosterSelectFragmentArgs) object;
    if (arguments.containsKey("rosterPositions") != that.arguments.containsKey("rosterPositions")) {
      return false;
    }
    // Null-safe string comparison; with only one argument the whole check comes down to comparing
    // the two strings.
    if (getRosterPositions() != null ? !getRosterPositions().equals(that.getRosterPositions()) : that.getRosterPositions() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the string's hash into a start of 1 with multiplier 31, so equal args hash equally; a
    // null value would give 31 * 1 + 0 = 31.
    result = 31 * result + (getRosterPositions() != null ? getRosterPositions().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RosterSelectFragmentArgs{"
        + "rosterPositions=" + getRosterPositions()
        + "}";
  }

  /**
   * build copies the map via putAll, so later setRosterPositions calls on this Builder leave
   * instances already built unchanged.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RosterSelectFragmentArgs original) {
      // Copies the original's entries, so edits made through this Builder never reach the
      // original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String rosterPositions) {
      // Enforces the @NonNull annotation at runtime, since the annotation alone does not stop a
      // null argument.
      if (rosterPositions == null) {
        throw new IllegalArgumentException("Argument \"rosterPositions\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rosterPositions", rosterPositions);
    }

    @NonNull
    public RosterSelectFragmentArgs build() {
      RosterSelectFragmentArgs result = new RosterSelectFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRosterPositions(@NonNull String rosterPositions) {
      if (rosterPositions == null) {
        throw new IllegalArgumentException("Argument \"rosterPositions\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rosterPositions", rosterPositions);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRosterPositions() {
      return (String) arguments.get("rosterPositions");
    }
  }
}
