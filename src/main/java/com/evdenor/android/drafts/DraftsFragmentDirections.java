/*
 * Supplies NavDirections as static methods. Four actions are built here from action ids in R, and
 * ten global actions are delegated to NavGraphDirections. None of these methods need an instance,
 * which the private constructor prevents.
 */
package com.evdenor.android.drafts;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evdenor.android.NavGraphDirections;
import com.evdenor.android.R;

public class DraftsFragmentDirections {
  private DraftsFragmentDirections() {
  }

  /**
   * Each of these four wraps an action id in ActionOnlyNavDirections, which carries the id and no
   * arguments, so navigating with it passes nothing to the destination.
   */
  @NonNull
  public static NavDirections actionNavDraftsToConfigureMockFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_drafts_to_configureMockFragment);
  }

  @NonNull
  public static NavDirections actionNavDraftsToPerfectDraftLandingFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_drafts_to_perfectDraftLandingFragment);
  }

  @NonNull
  public static NavDirections actionNavDraftsToSeeAllDraftFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_drafts_to_seeAllDraftFragment);
  }

  @NonNull
  public static NavDirections actionNavDraftsToDraftTrendDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_drafts_to_draftTrendDetailsFragment);
  }

  /**
   * The global actions below make the same ten NavGraphDirections calls as
   * DraftTrendDetailsFragmentDirections, so both classes lead to the same destinations for them.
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
   * The waiting room action requires a non-null liveUrl, which is handed on to NavGraphDirections
   * as is.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalWaitingRoomFragment actionGlobalWaitingRoomFragment(
      @NonNull String liveUrl) {
    return NavGraphDirections.actionGlobalWaitingRoomFragment(liveUrl);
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
