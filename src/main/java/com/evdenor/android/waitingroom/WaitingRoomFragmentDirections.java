/*
 * Static entry points for navigating away from the waiting-room screen. Each method delegates to
 * the global action of the same name in NavGraphDirections. Only actionGlobalWaitingRoomFragment
 * takes an argument, the multiUserDraft string, and it returns NavGraphDirections' typed action
 * class instead of plain NavDirections.
 */
package com.evdenor.android.waitingroom;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evdenor.android.NavGraphDirections;

public class WaitingRoomFragmentDirections {
  /**
   * Private, because the class holds only static methods and is never instantiated.
   */
  private WaitingRoomFragmentDirections() {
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
   * Takes the draft string the waiting room requires; WaitingRoomFragmentArgs throws when
   * navigation arrives without it.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalWaitingRoomFragment actionGlobalWaitingRoomFragment(
      @NonNull String multiUserDraft) {
    return NavGraphDirections.actionGlobalWaitingRoomFragment(multiUserDraft);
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
