/*
 * Exposes the global navigation actions of NavGraphDirections under this fragment's name. Each
 * static method returns the NavGraphDirections action of the same name, so the destinations and
 * arguments are defined there. The private constructor keeps the class from being instantiated, so
 * it serves only as a holder of static methods.
 */
package com.evdenor.android.drafts;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evdenor.android.NavGraphDirections;

public class SeeAllDraftFragmentDirections {
  private SeeAllDraftFragmentDirections() {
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
   * The only action here that takes an argument: scheduledKey is passed through unchanged, and the
   * return type is NavGraphDirections' own action class rather than plain NavDirections.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalWaitingRoomFragment actionGlobalWaitingRoomFragment(
      String scheduledKey) {
    return NavGraphDirections.actionGlobalWaitingRoomFragment(scheduledKey);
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
