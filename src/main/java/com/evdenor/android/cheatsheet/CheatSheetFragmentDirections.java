/*
 * Static shortcuts that let CheatSheetFragment reach the navigation graph's global actions. Each
 * method only delegates to the NavGraphDirections method of the same name and returns its result
 * unchanged, so destinations and arguments are defined there. Only the waiting-room action takes
 * an argument, the draft id. The class has no state and cannot be instantiated.
 */
package com.evdenor.android.cheatsheet;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evdenor.android.NavGraphDirections;

public class CheatSheetFragmentDirections {
  /**
   * Private so the class serves only as a holder of static methods.
   */
  private CheatSheetFragmentDirections() {
  }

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
   * Returns the specific action type rather than plain NavDirections, so the draftId passed in
   * travels with the navigation.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalWaitingRoomFragment actionGlobalWaitingRoomFragment(
      @NonNull String draftId) {
    return NavGraphDirections.actionGlobalWaitingRoomFragment(draftId);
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
}
