/*
 * Supplies NavDirections for navigation from the configure-mock screen: one method wraps the local
 * action to the stat category screen in ActionOnlyNavDirections, and each other method returns the
 * matching global action from NavGraphDirections.
 */
package com.evdenor.android;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ConfigureMockFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private ConfigureMockFragmentDirections() {
  }

  public static NavDirections actionConfigureMockFragmentToStatCategoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_configureMockFragment_to_statCategoryFragment);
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
   * The only action here that carries an argument; leagueId is passed straight to
   * NavGraphDirections and its typed result is returned.
   */
  public static NavGraphDirections.ActionGlobalWaitingRoomFragment actionGlobalWaitingRoomFragment(
      String leagueId) {
    return NavGraphDirections.actionGlobalWaitingRoomFragment(leagueId);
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
