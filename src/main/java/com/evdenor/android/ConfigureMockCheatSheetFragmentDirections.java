/*
 * Gives this fragment's navigation helpers: a private constructor blocks instances, and each
 * static method returns the NavGraphDirections global action of the same name. Only the
 * waiting-room action takes an argument, the draft's UUID string, and returns a typed action.
 */
package com.evdenor.android;

import androidx.navigation.NavDirections;

public class ConfigureMockCheatSheetFragmentDirections {
  private ConfigureMockCheatSheetFragmentDirections() {
  }

  public static NavDirections actionGlobalLeagueFragment() {
    return NavGraphDirections.actionGlobalLeagueFragment();
  }

  public static NavDirections actionGlobalDraftTrendDetailsFragment() {
    return NavGraphDirections.actionGlobalDraftTrendDetailsFragment();
  }

  public static NavDirections actionGlobalNavDrafts() {
    return NavGraphDirections.actionGlobalNavDrafts();
  }

  /**
   * The draftUuid is passed unchanged to the NavGraphDirections factory that builds the typed
   * waiting-room action.
   */
  public static NavGraphDirections.ActionGlobalWaitingRoomFragment actionGlobalWaitingRoomFragment(
      String draftUuid) {
    return NavGraphDirections.actionGlobalWaitingRoomFragment(draftUuid);
  }

  public static NavDirections actionGlobalCreateCheatSheetFragment() {
    return NavGraphDirections.actionGlobalCreateCheatSheetFragment();
  }

  public static NavDirections actionGlobalConfigureMockFragment() {
    return NavGraphDirections.actionGlobalConfigureMockFragment();
  }

  public static NavDirections actionGlobalCustomMockFragment() {
    return NavGraphDirections.actionGlobalCustomMockFragment();
  }

  public static NavDirections actionGlobalCheatsheetMockFragment() {
    return NavGraphDirections.actionGlobalCheatsheetMockFragment();
  }

  public static NavDirections actionGlobalCustomMockDraftAgainstFragment() {
    return NavGraphDirections.actionGlobalCustomMockDraftAgainstFragment();
  }

  public static NavDirections actionGlobalCustomMockDraftIntelFragment() {
    return NavGraphDirections.actionGlobalCustomMockDraftIntelFragment();
  }
}
