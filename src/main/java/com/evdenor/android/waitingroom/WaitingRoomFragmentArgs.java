/*
 * Carries the waiting-room screen's one required navigation argument, the multiUserDraft string,
 * in a private map under the key "multiUserDraft". Values come in through fromBundle,
 * fromSavedStateHandle or the Builder, and each path rejects a missing or null value. toBundle and
 * toSavedStateHandle write the same key back out, so a round trip through either form gives an
 * equal object.
 */
package com.evdenor.android.waitingroom;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WaitingRoomFragmentArgs implements NavArgs {
  @SuppressWarnings("unused")
  private final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from the static factories or Builder.build, which are the
   * places that check the required value.
   */
  private WaitingRoomFragmentArgs() {
  }

  @SuppressWarnings("unused")
  private WaitingRoomFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static WaitingRoomFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WaitingRoomFragmentArgs __result = new WaitingRoomFragmentArgs();
    // Sets the class loader before reading, so values unparcelled from the bundle resolve against
    // this app's classes.
    bundle.setClassLoader(WaitingRoomFragmentArgs.class.getClassLoader());
    // A missing key and a key that holds null both throw IllegalArgumentException, because the
    // argument has no default; for example, a bundle holding only some other key fails here.
    if (bundle.containsKey("multiUserDraft")) {
      String multiUserDraft;
      multiUserDraft = bundle.getString("multiUserDraft");
      if (multiUserDraft == null) {
        throw new IllegalArgumentException("Argument \"multiUserDraft\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("multiUserDraft", multiUserDraft);
    } else {
      throw new IllegalArgumentException("Required argument \"multiUserDraft\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @CheckResult
  public static WaitingRoomFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    WaitingRoomFragmentArgs __result = new WaitingRoomFragmentArgs();
    if (savedStateHandle.contains("multiUserDraft")) {
      String multiUserDraft;
      multiUserDraft = savedStateHandle.get("multiUserDraft");
      if (multiUserDraft == null) {
        throw new IllegalArgumentException("Argument \"multiUserDraft\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("multiUserDraft", multiUserDraft);
    } else {
      throw new IllegalArgumentException("Required argument \"multiUserDraft\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getMultiUserDraft() {
    // The unchecked cast holds because every writer of this key stores a non-null String.
    return (String) arguments.get("multiUserDraft");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only when it is present; objects made through the factories or Builder always
    // hold it, so the bundle always gets a value.
    if (arguments.containsKey("multiUserDraft")) {
      String multiUserDraft = (String) arguments.get("multiUserDraft");
      __result.putString("multiUserDraft", multiUserDraft);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @CheckResult
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("multiUserDraft")) {
      String multiUserDraft = (String) arguments.get("multiUserDraft");
      __result.set("multiUserDraft", multiUserDraft);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WaitingRoomFragmentArgs that = (WaitingRoomFragmentArgs) object;
    // Checks key presence first, then compares the values with a null-safe equals.
    if (arguments.containsKey("multiUserDraft") != that.arguments.containsKey("multiUserDraft")) {
      return false;
    }
    if (getMultiUserDraft() != null ? !getMultiUserDraft().equals(that.getMultiUserDraft()) : that.getMultiUserDraft() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash depends only on the draft value, matching equals: two args objects with the same
    // string get the same hash.
    result = 31 * result + (getMultiUserDraft() != null ? getMultiUserDraft().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WaitingRoomFragmentArgs{"
        + "multiUserDraft=" + getMultiUserDraft()
        + "}";
  }

  /**
   * Starts from an existing args object or a draft string. setMultiUserDraft replaces the value
   * with the same null check, and build returns a new args object.
   */
  public static final class Builder {
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    public Builder(WaitingRoomFragmentArgs original) {
      // putAll fills this builder's own map, so later setter calls leave the original args object
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String multiUserDraft) {
      if (multiUserDraft == null) {
        throw new IllegalArgumentException("Argument \"multiUserDraft\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("multiUserDraft", multiUserDraft);
    }

    @NonNull
    public WaitingRoomFragmentArgs build() {
      // The private constructor copies this map with putAll, so changing the builder after build
      // does not reach the built object.
      WaitingRoomFragmentArgs result = new WaitingRoomFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMultiUserDraft(@NonNull String multiUserDraft) {
      if (multiUserDraft == null) {
        throw new IllegalArgumentException("Argument \"multiUserDraft\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("multiUserDraft", multiUserDraft);
      return this;
    }

    @NonNull
    public String getMultiUserDraft() {
      return (String) arguments.get("multiUserDraft");
    }
  }
}
