/*
 * Looks up the six views of the draft-against layout by ID under a ScrollView root and keeps them
 * as final fields, so a fragment can reach them without its own findViewById calls. Both inflate
 * overloads build the layout and then hand its root to bind, which is the one place views are
 * resolved. The private constructor is called only from bind, after every lookup has passed its
 * null check. So bind either returns an object with every field set, or throws naming the first ID
 * it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * View binding for fragment_configure_mock_draft_against, whose root is a ScrollView.
 */
public final class FragmentConfigureMockDraftAgainstBinding implements ViewBinding {
  /**
   * Holds a binding for the included upgrade button layout rather than the raw View; it is built
   * from the view found under btn_draft_against_upgrade.
   */
  @NonNull
  public final PremiumButtonBinding btnDraftAgainstUpgrade;

  @NonNull
  public final ImageView ivAllExpertsCheckmark;

  @NonNull
  public final ImageView ivFpExpertsCheckmark;

  @NonNull
  public final TextView tvDraftAgainstAllExperts;

  @NonNull
  public final TextView tvDraftAgainstEvdeNor;

  @NonNull
  public final TextView tvMockSetupPremiumTrialTextDraftAgainst;

  @NonNull
  private final ScrollView rootView;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null first.
   */
  private FragmentConfigureMockDraftAgainstBinding(@NonNull ScrollView rootView,
      @NonNull PremiumButtonBinding btnDraftAgainstUpgrade,
      @NonNull ImageView ivAllExpertsCheckmark,
      @NonNull ImageView ivFpExpertsCheckmark,
      @NonNull TextView tvDraftAgainstAllExperts,
      @NonNull TextView tvDraftAgainstEvdeNor,
      @NonNull TextView tvMockSetupPremiumTrialTextDraftAgainst) {
    this.rootView = rootView;
    this.btnDraftAgainstUpgrade = btnDraftAgainstUpgrade;
    this.ivAllExpertsCheckmark = ivAllExpertsCheckmark;
    this.ivFpExpertsCheckmark = ivFpExpertsCheckmark;
    this.tvDraftAgainstAllExperts = tvDraftAgainstAllExperts;
    this.tvDraftAgainstEvdeNor = tvDraftAgainstEvdeNor;
    this.tvMockSetupPremiumTrialTextDraftAgainst = tvMockSetupPremiumTrialTextDraftAgainst;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigureMockDraftAgainstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigureMockDraftAgainstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, because with true it would return the parent
    // instead of the layout root, and bind would then search the wrong view. The parent is still
    // passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_configure_mock_draft_against, parent, false);
    // A true attachToParent needs a non-null parent, since the root goes straight to
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigureMockDraftAgainstBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // code after the block reports that first missing view. Lookups run in field order and stop at
    // the first failure.
    missingId: {
      id = R.id.btn_draft_against_upgrade;
      View btnDraftAgainstUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnDraftAgainstUpgrade == null) {
        break missingId;
      }
      PremiumButtonBinding binding_btnDraftAgainstUpgrade = PremiumButtonBinding.bind(btnDraftAgainstUpgrade);

      id = R.id.iv_all_experts_checkmark;
      ImageView ivAllExpertsCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivAllExpertsCheckmark == null) {
        break missingId;
      }

      id = R.id.iv_fp_experts_checkmark;
      ImageView ivFpExpertsCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivFpExpertsCheckmark == null) {
        break missingId;
      }

      id = R.id.tv_draft_against_all_experts;
      TextView tvDraftAgainstAllExperts = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftAgainstAllExperts == null) {
        break missingId;
      }

      id = R.id.tv_draft_against_evde_nor;
      TextView tvDraftAgainstEvdeNor = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftAgainstEvdeNor == null) {
        break missingId;
      }

      id = R.id.tv_mock_setup_premium_trial_text_draft_against;
      TextView tvMockSetupPremiumTrialTextDraftAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tvMockSetupPremiumTrialTextDraftAgainst == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; a root of any other class fails here
      // with ClassCastException, after all the ID checks have passed.
      return new FragmentConfigureMockDraftAgainstBinding((ScrollView) rootView, binding_btnDraftAgainstUpgrade, ivAllExpertsCheckmark, ivFpExpertsCheckmark, tvDraftAgainstAllExperts, tvDraftAgainstEvdeNor, tvMockSetupPremiumTrialTextDraftAgainst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
