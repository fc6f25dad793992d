/*
 * Builds the navigation requests that leave the cheat-sheet creation screen. Three nested action
 * classes each keep one argument in a private map, expose it as a Bundle through getArguments, and
 * pair it with a fixed action id from R.id. Callers create an action through a static factory
 * method, may overwrite the value with the chainable setter, and then pass the object to a
 * navigation controller. The remaining static methods forward to NavGraphDirections, so graph-wide
 * actions can be reached from this screen without naming the graph-level class. Equality and
 * hashing of each action depend on its single argument and its action id.
 */
package com.evdenor.android.cheatsheet;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evdenor.android.NavGraphDirections;
import com.evdenor.android.R;

import java.util.HashMap;

/**
 * Holds only static factories; the private constructor prevents instances.
 */
public class CreateCheatSheetFragmentDirections {
  private CreateCheatSheetFragmentDirections() {
  }

  /**
   * The league key is required: a null fails right away in the action's constructor with
   * IllegalArgumentException, before any navigation happens.
   */
  @NonNull
  public static ActionCreateCheatSheetFragmentToLeagueSelectFragment actionCreateCheatSheetFragmentToLeagueSelectFragment(
      @NonNull String selectedLeagueKey) {
    return new ActionCreateCheatSheetFragmentToLeagueSelectFragment(selectedLeagueKey);
  }

  /**
   * Unlike the string arguments, the flag is a primitive, so it cannot be null and needs no check.
   */
  @NonNull
  public static ActionCreateCheatSheetFragmentToExpertSyncFragment actionCreateCheatSheetFragmentToExpertSyncFragment(
      boolean isExpertSync) {
    return new ActionCreateCheatSheetFragmentToExpertSyncFragment(isExpertSync);
  }

  @NonNull
  public static ActionCreateCheatSheetFragmentToRosterSelectFragment actionCreateCheatSheetFragmentToRosterSelectFragment(
      @NonNull String rosterPositions) {
    return new ActionCreateCheatSheetFragmentToRosterSelectFragment(rosterPositions);
  }

  /**
   * Each global forwarder returns whatever NavGraphDirections produces; of these, only the
   * waiting-room one takes an argument.
   */
  @NonNull
  public static NavDirections actionGlobalLeagueFragment() {
    return NavGraphDirections.actionGlobalLeagueFragment();
  }

  @NonNull
  public static NavDirections actionGlobalDraftTrendDetailsFragment() {
    return NavGraphDirections.actionGlobalDraftTrendDetailsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalNavDrafts() {
    return NavGraphDirections.actionGlobalNavDrafts();
  }

  /**
   * Returns the graph-level action class rather than plain NavDirections, so the caller can still
   * use that class's own setters.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalWaitingRoomFragment actionGlobalWaitingRoomFragment(
      @NonNull String draftKey) {
    return NavGraphDirections.actionGlobalWaitingRoomFragment(draftKey);
  }

  @NonNull
  public static NavDirections actionGlobalCreateCheatSheetFragment() {
    return NavGraphDirections.actionGlobalCreateCheatSheetFragment();
  }

  @NonNull
  public static NavDirections actionGlobalConfigureMockFragment() {
    return NavGraphDirections.actionGlobalConfigureMockFragment();
  }

  @NonNull
  public static NavDirections actionGlobalCustomMockFragment() {
    return NavGraphDirections.actionGlobalCustomMockFragment();
  }

  @NonNull
  public static NavDirections actionGlobalCheatsheetMockFragment() {
    return NavGraphDirections.actionGlobalCheatsheetMockFragment();
  }

  @NonNull
  public static NavDirections actionGlobalCustomMockDraftAgainstFragment() {
    return NavGraphDirections.actionGlobalCustomMockDraftAgainstFragment();
  }

  @NonNull
  public static NavDirections actionGlobalCustomMockDraftIntelFragment() {
    return NavGraphDirections.actionGlobalCustomMockDraftIntelFragment();
  }

  public static class ActionCreateCheatSheetFragmentToLeagueSelectFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor and the setter are the only writers and both
     * reject null, so the key is always present with a non-null String.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCreateCheatSheetFragmentToLeagueSelectFragment(
        @NonNull String selectedLeagueKey) {
      // Checked at runtime because the NonNull annotation is not enforced by the language.
      if (selectedLeagueKey == null) {
        throw new IllegalArgumentException("Argument \"selectedLeagueKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedLeagueKey", selectedLeagueKey);
    }

    /**
     * Replaces the value given to the constructor and returns this, so calls can be chained before
     * navigating.
     */
    @NonNull
    public ActionCreateCheatSheetFragmentToLeagueSelectFragment setSelectedLeagueKey(
        @NonNull String selectedLeagueKey) {
      if (selectedLeagueKey == null) {
        throw new IllegalArgumentException("Argument \"selectedLeagueKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedLeagueKey", selectedLeagueKey);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so a caller that changes the returned Bundle does
      // not change this action.
      Bundle __result = new Bundle();
      // The guard would leave the key out of the Bundle if it had never been set, though the
      // constructor always sets it.
      if (arguments.containsKey("selectedLeagueKey")) {
        String selectedLeagueKey = (String) arguments.get("selectedLeagueKey");
        __result.putString("selectedLeagueKey", selectedLeagueKey);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedLeagueKey() {
      return (String) arguments.get("selectedLeagueKey");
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
      ActionCreateCheatSheetFragmentToLeagueSelectFragment that = (ActionCreateCheatSheetFragmentToLeagueSelectFragment) object;
      // Key presence is compared before the value, so a missing key and a key mapped to null are
      // not treated as equal.
      if (arguments.containsKey("selectedLeagueKey") != that.arguments.containsKey("selectedLeagueKey")) {
          return false;
      }
      if (getSelectedLeagueKey() != null ? !getSelectedLeagueKey().equals(that.getSelectedLeagueKey()) : that.getSelectedLeagueKey() != null) {
          return false;
      }
      // getActionId returns the same constant for every instance of this class, so after the class
      // check this step never fails; it keeps equals in line with hashCode, which mixes in the id.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For a key whose hashCode is h and an action id a, the result is 31 * (31 + h) + a; a null
      // key would contribute 0 in place of h.
      result = 31 * result + (getSelectedLeagueKey() != null ? getSelectedLeagueKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the numeric action id, not its resource name, followed by the argument.
      return "ActionCreateCheatSheetFragmentToLeagueSelectFragment(actionId=" + getActionId() + "){"
          + "selectedLeagueKey=" + getSelectedLeagueKey()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of this action in the navigation graph; the navigation controller uses it to
      // look up the destination.
      return R.id.action_createCheatSheetFragment_to_leagueSelectFragment;
    }
  }

  /**
   * Its Bundle key "isExpertSync" is the one ExpertSyncFragmentArgs.fromBundle requires, so the
   * expert sync screen can read the flag without failing.
   */
  public static class ActionCreateCheatSheetFragmentToExpertSyncFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCreateCheatSheetFragmentToExpertSyncFragment(boolean isExpertSync) {
      // The boolean is autoboxed to Boolean when stored in the raw map.
      this.arguments.put("isExpertSync", isExpertSync);
    }

    @NonNull
    public ActionCreateCheatSheetFragmentToExpertSyncFragment setIsExpertSync(boolean isExpertSync) {
      this.arguments.put("isExpertSync", isExpertSync);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isExpertSync")) {
        // The cast unboxes the stored Boolean; the containsKey guard means an absent key is
        // skipped rather than unboxed as null.
        boolean isExpertSync = (boolean) arguments.get("isExpertSync");
        __result.putBoolean("isExpertSync", isExpertSync);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsExpertSync() {
      // Unboxing a missing value would throw NullPointerException, but every instance is created
      // with the flag set.
      return (boolean) arguments.get("isExpertSync");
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
      ActionCreateCheatSheetFragmentToExpertSyncFragment that = (ActionCreateCheatSheetFragmentToExpertSyncFragment) object;
      if (arguments.containsKey("isExpertSync") != that.arguments.containsKey("isExpertSync")) {
          return false;
      }
      if (getIsExpertSync() != that.getIsExpertSync()) {
          return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The flag contributes 1 or 0; for true and action id a the result is 31 * 32 + a, that is
      // 992 + a.
      result = 31 * result + (getIsExpertSync() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCreateCheatSheetFragmentToExpertSyncFragment(actionId=" + getActionId() + "){"
          + "isExpertSync=" + getIsExpertSync()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_createCheatSheetFragment_to_expertSyncFragment;
    }
  }

  /**
   * The roster positions travel as a single String, which this class stores and forwards without
   * parsing.
   */
  public static class ActionCreateCheatSheetFragmentToRosterSelectFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCreateCheatSheetFragmentToRosterSelectFragment(@NonNull String rosterPositions) {
      // Same null rule as the league key: a null is rejected in both the constructor and the
      // setter.
      if (rosterPositions == null) {
        throw new IllegalArgumentException("Argument \"rosterPositions\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rosterPositions", rosterPositions);
    }

    @NonNull
    public ActionCreateCheatSheetFragmentToRosterSelectFragment setRosterPositions(
        @NonNull String rosterPositions) {
      if (rosterPositions == null) {
        throw new IllegalArgumentException("Argument \"rosterPositions\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("rosterPositions", rosterPositions);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("rosterPositions")) {
        String rosterPositions = (String) arguments.get("rosterPositions");
        __result.putString("rosterPositions", rosterPositions);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRosterPositions() {
      return (String) arguments.get("rosterPositions");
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
      ActionCreateCheatSheetFragmentToRosterSelectFragment that = (ActionCreateCheatSheetFragmentToRosterSelectFragment) object;
      // As with the league key, key presence is compared before the value.
      if (arguments.containsKey("rosterPositions") != that.arguments.containsKey("rosterPositions")) {
          return false;
      }
      if (getRosterPositions() != null ? !getRosterPositions().equals(that.getRosterPositions()) : that.getRosterPositions() != null) {
          return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getRosterPositions() != null ? getRosterPositions().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCreateCheatSheetFragmentToRosterSelectFragment(actionId=" + getActionId() + "){"
          + "rosterPositions=" + getRosterPositions()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      // One fixed id per class, as with the other two actions.
      return R.id.action_createCheatSheetFragment_to_rosterSelectFragment;
    }
  }
}
