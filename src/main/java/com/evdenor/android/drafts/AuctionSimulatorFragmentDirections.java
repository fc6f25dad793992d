/*
 * Lists the navigation actions available from the auction simulator screen. It only holds static
 * forwarders, and each one returns the matching global action from NavGraphDirections unchanged.
 * Callers pass the result to a NavController to navigate.
 */
package com.evdenor.android.drafts;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evdenor.android.NavGraphDirections;

public class AuctionSimulatorFragmentDirections {
  /**
   * Private so the class is only used through its static methods.
   */
  private AuctionSimulatorFragmentDirections() {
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

  /**
   * The only action here that takes an argument. It returns the specific action type carrying
   * roomId instead of plain NavDirections.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalWaitingRoomFragment actionGlobalWaitingRoomFragment(
      @NonNull String roomId) {
    return com.evdenor.android.NavGraphDirections.actionGlobalWaitingRoomFragment(roomId);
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
