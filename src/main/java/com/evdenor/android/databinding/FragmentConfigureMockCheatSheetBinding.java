/*
 * Wraps the inflated fragment_configure_mock_cheat_sheet layout in typed references, so callers
 * reach its views without doing their own id lookups. inflate builds the view tree and passes its
 * root to bind. bind can also be called directly on a tree that already holds this layout. bind
 * finds every required view in a fixed order and only then builds the object through the private
 * constructor. If any one view is missing, it throws instead of returning a partial binding. All
 * fields are final and set once, so an instance keeps the same views for its whole life.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * An instance exists only after bind has found all eleven child views, so no field is null once
 * construction finishes.
 */
public final class FragmentConfigureMockCheatSheetBinding implements ViewBinding {
  /**
   * Held as the PremiumButtonBinding built from the view with this id, not as the view itself.
   */
  @NonNull
  public final PremiumButtonBinding btnCustomMockCheatSheetUpgrade;

  @NonNull
  public final Button btnMockCheatSheetCreateNew;

  @NonNull
  public final ConstraintLayout clCustomMockCheatSheet;

  @NonNull
  public final ConstraintLayout clMockCheatSheetCreateNew;

  @NonNull
  public final ImageView ivCustomMockCheatSheetPremiumFlag;

  @NonNull
  public final ImageView ivCustomMockCheatSheetTiers;

  @NonNull
  public final RecyclerView rvMockCheatSheet;

  @NonNull
  public final TextView tvCustomMockCheatSheet;

  @NonNull
  public final TextView tvCustomMockCheatSheetDesc;

  @NonNull
  public final TextView tvMockCheatSheetDesc;

  @NonNull
  public final TextView tvMockSetupPremiumTrialTextCheatSheet;

  /**
   * The top-level view that getRoot returns. It is the same view bind was given, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Private so that bind is the only way to create an instance, and bind checks every view first.
   */
  private FragmentConfigureMockCheatSheetBinding(@NonNull ScrollView rootView,
      @NonNull PremiumButtonBinding btnCustomMockCheatSheetUpgrade,
      @NonNull Button btnMockCheatSheetCreateNew,
      @NonNull ConstraintLayout clCustomMockCheatSheet,
      @NonNull ConstraintLayout clMockCheatSheetCreateNew,
      @NonNull ImageView ivCustomMockCheatSheetPremiumFlag,
      @NonNull ImageView ivCustomMockCheatSheetTiers, @NonNull RecyclerView rvMockCheatSheet,
      @NonNull TextView tvCustomMockCheatSheet, @NonNull TextView tvCustomMockCheatSheetDesc,
      @NonNull TextView tvMockCheatSheetDesc,
      @NonNull TextView tvMockSetupPremiumTrialTextCheatSheet) {
    this.rootView = rootView;
    this.btnCustomMockCheatSheetUpgrade = btnCustomMockCheatSheetUpgrade;
    this.btnMockCheatSheetCreateNew = btnMockCheatSheetCreateNew;
    this.clCustomMockCheatSheet = clCustomMockCheatSheet;
    this.clMockCheatSheetCreateNew = clMockCheatSheetCreateNew;
    this.ivCustomMockCheatSheetPremiumFlag = ivCustomMockCheatSheetPremiumFlag;
    this.ivCustomMockCheatSheetTiers = ivCustomMockCheatSheetTiers;
    this.rvMockCheatSheet = rvMockCheatSheet;
    this.tvCustomMockCheatSheet = tvCustomMockCheatSheet;
    this.tvCustomMockCheatSheetDesc = tvCustomMockCheatSheetDesc;
    this.tvMockCheatSheetDesc = tvMockCheatSheetDesc;
    this.tvMockSetupPremiumTrialTextCheatSheet = tvMockSetupPremiumTrialTextCheatSheet;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static FragmentConfigureMockCheatSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigureMockCheatSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView separately lets the inflater use parent for the
    // root's layout parameters, while attachment stays under this method's control. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_configure_mock_cheat_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as a tree inflated elsewhere.
    return bind(root);
  }

  @NonNull
  public static FragmentConfigureMockCheatSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block ends at the first missing view. The break skips the return and falls
    // through to the throw, with id still holding the id that failed. For example, if
    // rv_mock_cheat_sheet is absent, the first six lookups succeed, id is set to
    // R.id.rv_mock_cheat_sheet, the seventh lookup returns null, and the exception names that
    // resource.
    missingId: {
      id = R.id.btn_custom_mock_cheat_sheet_upgrade;
      View btnCustomMockCheatSheetUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomMockCheatSheetUpgrade == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining ids are
      // checked. Anything PremiumButtonBinding.bind throws therefore propagates ahead of a later
      // missing-view error.
      PremiumButtonBinding binding_btnCustomMockCheatSheetUpgrade = PremiumButtonBinding.bind(btnCustomMockCheatSheetUpgrade);

      id = R.id.btn_mock_cheat_sheet_create_new;
      Button btnMockCheatSheetCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (btnMockCheatSheetCreateNew == null) {
        break missingId;
      }

      id = R.id.cl_custom_mock_cheat_sheet;
      ConstraintLayout clCustomMockCheatSheet = ViewBindings.findChildViewById(rootView, id);
      if (clCustomMockCheatSheet == null) {
        break missingId;
      }

      id = R.id.cl_mock_cheat_sheet_create_new;
      ConstraintLayout clMockCheatSheetCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (clMockCheatSheetCreateNew == null) {
        break missingId;
      }

      id = R.id.iv_custom_mock_cheat_sheet_premium_flag;
      ImageView ivCustomMockCheatSheetPremiumFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomMockCheatSheetPremiumFlag == null) {
        break missingId;
      }

      id = R.id.iv_custom_mock_cheat_sheet_tiers;
      ImageView ivCustomMockCheatSheetTiers = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomMockCheatSheetTiers == null) {
        break missingId;
      }

      id = R.id.rv_mock_cheat_sheet;
      RecyclerView rvMockCheatSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvMockCheatSheet == null) {
        break missingId;
      }

      id = R.id.tv_custom_mock_cheat_sheet;
      TextView tvCustomMockCheatSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMockCheatSheet == null) {
        break missingId;
      }

      id = R.id.tv_custom_mock_cheat_sheet_desc;
      TextView tvCustomMockCheatSheetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMockCheatSheetDesc == null) {
        break missingId;
      }

      id = R.id.tv_mock_cheat_sheet_desc;
      TextView tvMockCheatSheetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMockCheatSheetDesc == null) {
        break missingId;
      }

      id = R.id.tv_mock_setup_premium_trial_text_cheat_sheet;
      TextView tvMockSetupPremiumTrialTextCheatSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvMockSetupPremiumTrialTextCheatSheet == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView. A root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentConfigureMockCheatSheetBinding((ScrollView) rootView,
          binding_btnCustomMockCheatSheetUpgrade, btnMockCheatSheetCreateNew,
          clCustomMockCheatSheet, clMockCheatSheetCreateNew, ivCustomMockCheatSheetPremiumFlag,
          ivCustomMockCheatSheetTiers, rvMockCheatSheet, tvCustomMockCheatSheet,
          tvCustomMockCheatSheetDesc, tvMockCheatSheetDesc, tvMockSetupPremiumTrialTextCheatSheet);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
