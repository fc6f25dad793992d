/*
 * Binds the fragment_predictor_upgrade layout to typed references for an upgrade button, a close
 * icon, header and logo images, two image rows with their texts, and a divider. inflate creates
 * the tree and passes its root to bind. bind checks the ten children in a fixed order, then
 * constructs the instance from them. The constructor is private, so every public field is non-null
 * on any instance a caller can obtain. getRoot returns the ConstraintLayout root.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentPredictorUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivPremiumLogo;

  @NonNull
  public final ImageView ivWhyGoPremiumOne;

  @NonNull
  public final ImageView ivWhyGoPremiumTwo;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView tvUpgradeDesc;

  @NonNull
  public final TextView tvWhyGoPremium;

  /**
   * Typed only as View, so the layout may use any view class for v_divider and callers get no
   * subclass methods.
   */
  @NonNull
  public final View vDivider;

  private FragmentPredictorUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpgrade, @NonNull ImageView ivClose, @NonNull ImageView ivHeader,
      @NonNull ImageView ivPremiumLogo, @NonNull ImageView ivWhyGoPremiumOne,
      @NonNull ImageView ivWhyGoPremiumTwo, @NonNull TextView tvLearnMore,
      @NonNull TextView tvUpgradeDesc, @NonNull TextView tvWhyGoPremium, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.ivPremiumLogo = ivPremiumLogo;
    this.ivWhyGoPremiumOne = ivWhyGoPremiumOne;
    this.ivWhyGoPremiumTwo = ivWhyGoPremiumTwo;
    this.tvLearnMore = tvLearnMore;
    this.tvUpgradeDesc = tvUpgradeDesc;
    this.tvWhyGoPremium = tvWhyGoPremium;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPredictorUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root keeps only its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPredictorUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's top view, which bind needs;
    // attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.fragment_predictor_upgrade, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPredictorUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so when a null result breaks out, id still names the
    // first missing view. If both iv_close and tv_learn_more were absent, only iv_close would be
    // reported.
    missingId: {
      id = R.id.btn_upgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_premium_logo;
      ImageView ivPremiumLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPremiumLogo == null) {
        break missingId;
      }

      id = R.id.iv_why_go_premium_one;
      ImageView ivWhyGoPremiumOne = ViewBindings.findChildViewById(rootView, id);
      if (ivWhyGoPremiumOne == null) {
        break missingId;
      }

      id = R.id.iv_why_go_premium_two;
      ImageView ivWhyGoPremiumTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivWhyGoPremiumTwo == null) {
        break missingId;
      }

      id = R.id.tv_learn_more;
      TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_desc;
      TextView tvUpgradeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDesc == null) {
        break missingId;
      }

      id = R.id.tv_why_go_premium;
      TextView tvWhyGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyGoPremium == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups succeed, so a wrong root
      // type surfaces as a ClassCastException rather than the missing-view error.
      return new FragmentPredictorUpgradeBinding((ConstraintLayout) rootView, btnUpgrade, ivClose,
          ivHeader, ivPremiumLogo, ivWhyGoPremiumOne, ivWhyGoPremiumTwo, tvLearnMore,
          tvUpgradeDesc, tvWhyGoPremium, vDivider);
    }
    // Resolves the missing id to its resource name so the exception names the view instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
