/*
 * Exposes the navigation graph's global actions from this screen's own directions class, so
 * callers can build NavDirections without referring to NavGraphDirections. Each static method
 * forwards to the matching NavGraphDirections factory and returns its result unchanged. The class
 * keeps no state, so calls can be made in any order.
 */
package com.evdenor.android.league;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evdenor.android.NavGraphDirections;

public class MyLeaguesFragmentDirections {
  /**
   * The private constructor stops the class from being instantiated, leaving it as a holder for
   * static factories only.
   */
  private MyLeaguesFragmentDirections() {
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
   * This is the only factory that takes an argument. It returns the concrete action type rather
   * than plain NavDirections, and passes the non-null draftId straight through.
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
