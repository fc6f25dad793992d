/*
 * Static navigation shortcuts for the new-league tab screen: each method forwards, with no
 * changes, to the method of the same name on NavGraphDirections and returns the NavDirections that
 * the app-wide navigation graph builds. Callers pass the result to a NavController. Only the
 * waiting-room action takes an argument, and it returns the graph's own action type so that
 * callers can set further arguments on it before navigating.
 */
package com.evdenor.android.league.newTab;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evdenor.android.NavGraphDirections;

public class NewLeagueTabFragmentDirections {
  /**
   * The private constructor keeps this a holder of static methods that is never instantiated.
   */
  private NewLeagueTabFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalLeagueFragment() {
    return com.evdenor.android.NavGraphDirections.actionGlobalLeagueFragment();
  }

  @NonNull
  public static NavDirections actionGlobalDraftTrendDetailsFragment() {
    return com.evdenor.android.NavGraphDirections.actionGlobalDraftTrendDetailsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalNavDrafts() {
    return com.evdenor.android.NavGraphDirections.actionGlobalNavDrafts();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalWaitingRoomFragment actionGlobalWaitingRoomFragment(
      @NonNull String mockId) {
    return com.evdenor.android.NavGraphDirections.actionGlobalWaitingRoomFragment(mockId);
  }

  @NonNull
  public static NavDirections actionGlobalCreateCheatSheetFragment() {
    return com.evdenor.android.NavGraphDirections.actionGlobalCreateCheatSheetFragment();
  }

  @NonNull
  public static NavDirections actionGlobalConfigureMockFragment() {
    return com.evdenor.android.NavGraphDirections.actionGlobalConfigureMockFragment();
  }

  @NonNull
  public static NavDirections actionGlobalCustomMockFragment() {
    return com.evdenor.android.NavGraphDirections.actionGlobalCustomMockFragment();
  }

  @NonNull
  public static NavDirections actionGlobalCheatsheetMockFragment() {
    return com.evdenor.android.NavGraphDirections.actionGlobalCheatsheetMockFragment();
  }

  @NonNull
  public static NavDirections actionGlobalCustomMockDraftAgainstFragment() {
    return com.evdenor.android.NavGraphDirections.actionGlobalCustomMockDraftAgainstFragment();
  }

  @NonNull
  public static NavDirections actionGlobalCustomMockDraftIntelFragment() {
    return com.evdenor.android.NavGraphDirections.actionGlobalCustomMockDraftIntelFragment();
  }
}
