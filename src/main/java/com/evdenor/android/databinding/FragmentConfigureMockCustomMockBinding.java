/*
 * Gives typed access to the views of the fragment_configure_mock_custom_mock layout, with two of
 * them held as nested bindings. inflate builds the view tree and hands its root to bind, and bind
 * can also be called on a tree that is already inflated. bind looks up each required view in a
 * fixed order. It then either constructs the object through the private constructor with all ten
 * references, or throws an exception naming the first id it could not find. It follows the same
 * pattern as FragmentConfigureMockCheatSheetBinding and differs only in the layout and the set of
 * views.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentConfigureMockCustomMockBinding implements ViewBinding {
  /**
   * Stored as the SyncLeagueButtonBinding built from the view with id btn_custom_mock_sync_league,
   * rather than as a plain View.
   */
  @NonNull
  public final SyncLeagueButtonBinding btnCustomMockSyncLeague;

  /**
   * Likewise a nested PremiumButtonBinding, built from the view with id btn_custom_mock_upgrade.
   */
  @NonNull
  public final PremiumButtonBinding btnCustomMockUpgrade;

  @NonNull
  public final ConstraintLayout clCustomMock;

  @NonNull
  public final ImageView ivCustomMockPremiumFlag;

  @NonNull
  public final ImageView ivCustomMockTiers;

  @NonNull
  public final RecyclerView rvCustomMockLeagueSelect;

  @NonNull
  public final TextView tvCustomMockDesc;

  @NonNull
  public final TextView tvCustomMockLeagueSelectLabel;

  @NonNull
  public final TextView tvDraftAgainst;

  @NonNull
  public final TextView tvMockSetupPremiumTrialTextCustomMock;

  /**
   * The root that getRoot returns. bind requires the view passed to it to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private FragmentConfigureMockCustomMockBinding(@NonNull ScrollView rootView,
      @NonNull SyncLeagueButtonBinding btnCustomMockSyncLeague,
      @NonNull PremiumButtonBinding btnCustomMockUpgrade,
      @NonNull ConstraintLayout clCustomMock, @NonNull ImageView ivCustomMockPremiumFlag,
      @NonNull ImageView ivCustomMockTiers, @NonNull RecyclerView rvCustomMockLeagueSelect,
      @NonNull TextView tvCustomMockDesc, @NonNull TextView tvCustomMockLeagueSelectLabel,
      @NonNull TextView tvDraftAgainst, @NonNull TextView tvMockSetupPremiumTrialTextCustomMock) {
    this.rootView = rootView;
    this.btnCustomMockSyncLeague = btnCustomMockSyncLeague;
    this.btnCustomMockUpgrade = btnCustomMockUpgrade;
    this.clCustomMock = clCustomMock;
    this.ivCustomMockPremiumFlag = ivCustomMockPremiumFlag;
    this.ivCustomMockTiers = ivCustomMockTiers;
    this.rvCustomMockLeagueSelect = rvCustomMockLeagueSelect;
    this.tvCustomMockDesc = tvCustomMockDesc;
    this.tvCustomMockLeagueSelectLabel = tvCustomMockLeagueSelectLabel;
    this.tvDraftAgainst = tvDraftAgainst;
    this.tvMockSetupPremiumTrialTextCustomMock = tvMockSetupPremiumTrialTextCustomMock;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentConfigureMockCustomMockBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigureMockCustomMockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout parameters, and attaching happens below
    // through addView when requested. A null parent combined with attachToParent true fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_configure_mock_custom_mock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigureMockCustomMockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null. If tv_draft_against is missing, the
    // eight earlier lookups succeed, id holds R.id.tv_draft_against, and the break leads to a
    // message of "Missing required view with ID: " followed by that resource's full name.
    missingId: {
      id = R.id.btn_custom_mock_sync_league;
      View btnCustomMockSyncLeague = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomMockSyncLeague == null) {
        break missingId;
      }
      // Both nested bindings are created inline as their root views are found. Whatever
      // SyncLeagueButtonBinding.bind throws leaves this method unchanged, before any later id is
      // checked.
      SyncLeagueButtonBinding binding_btnCustomMockSyncLeague = SyncLeagueButtonBinding.bind(btnCustomMockSyncLeague);

      id = R.id.btn_custom_mock_upgrade;
      View btnCustomMockUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomMockUpgrade == null) {
        break missingId;
      }
      PremiumButtonBinding binding_btnCustomMockUpgrade = PremiumButtonBinding.bind(btnCustomMockUpgrade);

      id = R.id.cl_custom_mock;
      ConstraintLayout clCustomMock = ViewBindings.findChildViewById(rootView, id);
      if (clCustomMock == null) {
        break missingId;
      }

      id = R.id.iv_custom_mock_premium_flag;
      ImageView ivCustomMockPremiumFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomMockPremiumFlag == null) {
        break missingId;
      }

      id = R.id.iv_custom_mock_tiers;
      ImageView ivCustomMockTiers = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomMockTiers == null) {
        break missingId;
      }

      id = R.id.rv_custom_mock_league_select;
      RecyclerView rvCustomMockLeagueSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomMockLeagueSelect == null) {
        break missingId;
      }

      id = R.id.tv_custom_mock_desc;
      TextView tvCustomMockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMockDesc == null) {
        break missingId;
      }

      id = R.id.tv_custom_mock_league_select_label;
      TextView tvCustomMockLeagueSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMockLeagueSelectLabel == null) {
        break missingId;
      }

      id = R.id.tv_draft_against;
      TextView tvDraftAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftAgainst == null) {
        break missingId;
      }

      id = R.id.tv_mock_setup_premium_trial_text_custom_mock;
      TextView tvMockSetupPremiumTrialTextCustomMock = ViewBindings.findChildViewById(rootView, id);
      if (tvMockSetupPremiumTrialTextCustomMock == null) {
        break missingId;
      }

      // Requires the root to be a ScrollView. Any other root type throws ClassCastException here,
      // after all ten lookups have succeeded.
      return new FragmentConfigureMockCustomMockBinding((ScrollView) rootView,
          binding_btnCustomMockSyncLeague, binding_btnCustomMockUpgrade, clCustomMock,
          ivCustomMockPremiumFlag, ivCustomMockTiers, rvCustomMockLeagueSelect, tvCustomMockDesc,
          tvCustomMockLeagueSelectLabel, tvDraftAgainst, tvMockSetupPremiumTrialTextCustomMock);
    }
    // Reached only by a break from the block above, with id still set to the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
