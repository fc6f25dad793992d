/*
 * Builds navigation directions for global actions: each static factory wraps one action ID in a
 * NavDirections object that a NavController can follow. Actions without arguments use
 * ActionOnlyNavDirections. The waiting-room action needs a multiUserDraft string, so its own
 * nested class keeps the value in a map and copies it into a Bundle when navigation asks for
 * arguments. Equality on that class compares both the argument and the action ID.
 */
package com.evdenor.android;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class NavGraphDirections {
  /**
   * The private constructor means the class is only used through its static factories.
   */
  private NavGraphDirections() {
  }

  public static NavDirections actionGlobalLeagueFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_leagueFragment);
  }

  public static NavDirections actionGlobalDraftTrendDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_draftTrendDetailsFragment);
  }

  public static NavDirections actionGlobalNavDrafts() {
    return new ActionOnlyNavDirections(R.id.action_global_nav_drafts);
  }

  /**
   * The draft string is required here and passed to the constructor, so every instance starts with
   * the multiUserDraft key present.
   */
  public static ActionGlobalWaitingRoomFragment actionGlobalWaitingRoomFragment(
      @NonNull String multiUserDraft) {
    return new ActionGlobalWaitingRoomFragment(multiUserDraft);
  }

  public static NavDirections actionGlobalCreateCheatSheetFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_createCheatSheetFragment);
  }

  public static NavDirections actionGlobalConfigureMockFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_configureMockFragment);
  }

  public static NavDirections actionGlobalCustomMockFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_customMockFragment);
  }

  public static NavDirections actionGlobalCheatsheetMockFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_cheatsheetMockFragment);
  }

  public static NavDirections actionGlobalCustomMockDraftAgainstFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_customMockDraftAgainstFragment);
  }

  public static NavDirections actionGlobalCustomMockDraftIntelFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_customMockDraftIntelFragment);
  }

  public static class ActionGlobalWaitingRoomFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; multiUserDraft is its only key, and getArguments and the
     * getter read it back.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalWaitingRoomFragment(@NonNull String multiUserDraft) {
      // The annotation is not enforced at runtime, so a null value is rejected here with
      // IllegalArgumentException instead of being stored.
      if (multiUserDraft == null) {
        throw new IllegalArgumentException("Argument \"multiUserDraft\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("multiUserDraft", multiUserDraft);
    }

    @NonNull
    public ActionGlobalWaitingRoomFragment setMultiUserDraft(@NonNull String multiUserDraft) {
      // The setter applies the same null check as the constructor, replaces the stored value and
      // returns this so calls can be chained.
      if (multiUserDraft == null) {
        throw new IllegalArgumentException("Argument \"multiUserDraft\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("multiUserDraft", multiUserDraft);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only keys present in the map are copied, so an absent key would give an empty Bundle
      // rather than a null string entry.
      if (arguments.containsKey("multiUserDraft")) {
        String multiUserDraft = (String) arguments.get("multiUserDraft");
        __result.putString("multiUserDraft", multiUserDraft);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMultiUserDraft() {
      return (String) arguments.get("multiUserDraft");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalWaitingRoomFragment that = (ActionGlobalWaitingRoomFragment) object;
      // Key presence is compared first, so an absent key and a key stored with null are never
      // treated as equal.
      if (arguments.containsKey("multiUserDraft") != that.arguments.containsKey("multiUserDraft")) {
        return false;
      }
      if (getMultiUserDraft() != null ? !getMultiUserDraft().equals(that.getMultiUserDraft()) : that.getMultiUserDraft() != null) {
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
      // Matches equals: a null draft counts as 0, then the action ID is added using the multiplier
      // 31. For a draft hash h and action ID a, the result is 31 * (31 + h) + a.
      result = 31 * result + (getMultiUserDraft() != null ? getMultiUserDraft().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalWaitingRoomFragment(actionId=" + getActionId() + "){"
          + "multiUserDraft=" + getMultiUserDraft()
          + "}";
    }

    @Override
    public int getActionId() {
      // The ID is fixed for the class, so two instances differ only by their draft string.
      return R.id.action_global_waitingRoomFragment;
    }
  }
}
