/*
 * Holds the arguments the expert sync screen receives, which consist of a single required boolean
 * flag. An instance comes from a Bundle or a SavedStateHandle, and both paths throw
 * IllegalArgumentException when the flag is absent; it can also come from the nested Builder.
 * toBundle and toSavedStateHandle write the flag back under the same key. Values live in a private
 * map that each path copies into, so instances share no map with their sources.
 */
package com.evdenor.android.cheatsheet;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ExpertSyncFragmentArgs implements NavArgs {
  /**
   * Every public way to obtain an instance stores the flag, so getIsExpertSync finds a value to
   * unbox.
   */
  private final HashMap arguments = new HashMap();

  private ExpertSyncFragmentArgs() {
  }

  /**
   * Copies the builder's map, so later setter calls on the builder do not change args already
   * built.
   */
  private ExpertSyncFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ExpertSyncFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ExpertSyncFragmentArgs __result = new ExpertSyncFragmentArgs();
    // Sets this class's class loader on the bundle before any read, so unparcelling uses it.
    bundle.setClassLoader(ExpertSyncFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isExpertSync")) {
      boolean isExpertSync;
      isExpertSync = bundle.getBoolean("isExpertSync");
      __result.arguments.put("isExpertSync", isExpertSync);
    } else {
      // Without the containsKey check, getBoolean would quietly return false for a missing key;
      // with no default declared, a navigation that omits the flag fails here instead.
      throw new IllegalArgumentException("Required argument \"isExpertSync\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ExpertSyncFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ExpertSyncFragmentArgs __result = new ExpertSyncFragmentArgs();
    if (savedStateHandle.contains("isExpertSync")) {
      boolean isExpertSync;
      // The handle returns an untyped value; the cast to Boolean then unboxes to the primitive.
      isExpertSync = (Boolean) savedStateHandle.get("isExpertSync");
      __result.arguments.put("isExpertSync", isExpertSync);
    } else {
      throw new IllegalArgumentException("Required argument \"isExpertSync\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsExpertSync() {
    return (boolean) arguments.get("isExpertSync");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isExpertSync")) {
      boolean isExpertSync = (boolean) arguments.get("isExpertSync");
      __result.putBoolean("isExpertSync", isExpertSync);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // A new handle that holds only this flag and is not tied to any handle the args were read
    // from.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isExpertSync")) {
      boolean isExpertSync = (boolean) arguments.get("isExpertSync");
      __result.set("isExpertSync", isExpertSync);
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
    ExpertSyncFragmentArgs that = (ExpertSyncFragmentArgs) object;
    // Key presence is compared before the value, the same order the action classes use.
    if (arguments.containsKey("isExpertSync") != that.arguments.containsKey("isExpertSync")) {
        return false;
    }
    if (getIsExpertSync() != that.getIsExpertSync()) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The result is 32 for true and 31 for false; unlike the actions, no action id is mixed in.
    result = 31 * result + (getIsExpertSync() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ExpertSyncFragmentArgs{"
        + "isExpertSync=" + getIsExpertSync()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so changing the builder leaves the original args unchanged.
     */
    public Builder(ExpertSyncFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean isExpertSync) {
      this.arguments.put("isExpertSync", isExpertSync);
    }

    @NonNull
    public ExpertSyncFragmentArgs build() {
      ExpertSyncFragmentArgs result = new ExpertSyncFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsExpertSync(boolean isExpertSync) {
      this.arguments.put("isExpertSync", isExpertSync);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsExpertSync() {
      return (boolean) arguments.get("isExpertSync");
    }
  }
}
