/*
 * Holds typed references to the scoring-settings choice layout: three check images and three text
 * views under a LinearLayout root. inflate builds the layout and hands its root to bind, which
 * looks up each child by id, the images first. The first lookup that fails raises a
 * NullPointerException naming that id, so any binding returned has all six views set.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * View binding for configure_mock_scoring_settings_popup, whose root is a LinearLayout.
 */
public final class ConfigureMockScoringSettingsPopupBinding implements ViewBinding {
  @NonNull
  public final ImageView ivScoringHalfPprPopupCheck;

  @NonNull
  public final ImageView ivScoringPprPopupCheck;

  @NonNull
  public final ImageView ivScoringStandardPopupCheck;

  @NonNull
  public final TextView tvScoringHalfPprPopup;

  @NonNull
  public final TextView tvScoringPprPopup;

  @NonNull
  public final TextView tvScoringStandardPopup;

  /**
   * Private and exposed through getRoot as the LinearLayout bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances are built only by bind from views it has found.
   */
  private ConfigureMockScoringSettingsPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivScoringHalfPprPopupCheck,
      @NonNull ImageView ivScoringPprPopupCheck,
      @NonNull ImageView ivScoringStandardPopupCheck,
      @NonNull TextView tvScoringHalfPprPopup,
      @NonNull TextView tvScoringPprPopup,
      @NonNull TextView tvScoringStandardPopup) {
    this.rootView = rootView;
    this.ivScoringHalfPprPopupCheck = ivScoringHalfPprPopupCheck;
    this.ivScoringPprPopupCheck = ivScoringPprPopupCheck;
    this.ivScoringStandardPopupCheck = ivScoringStandardPopupCheck;
    this.tvScoringHalfPprPopup = tvScoringHalfPprPopup;
    this.tvScoringPprPopup = tvScoringPprPopup;
    this.tvScoringStandardPopup = tvScoringStandardPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureMockScoringSettingsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureMockScoringSettingsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so inflate returns this layout's root, not the parent; attaching it
    // afterwards keeps bind working on the layout itself.
    View root = inflater.inflate(R.layout.configure_mock_scoring_settings_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureMockScoringSettingsPopupBinding bind(@NonNull View rootView) {
    // Keeps the id being tried, so after a failed lookup it identifies the missing view.
    int id;
    // A failed lookup breaks out of this block, skipping the remaining lookups and the return.
    missingId: {
      id = R.id.iv_scoring_half_ppr_popup_check;
      ImageView ivScoringHalfPprPopupCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivScoringHalfPprPopupCheck == null) {
        break missingId;
      }

      id = R.id.iv_scoring_ppr_popup_check;
      ImageView ivScoringPprPopupCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivScoringPprPopupCheck == null) {
        break missingId;
      }

      id = R.id.iv_scoring_standard_popup_check;
      ImageView ivScoringStandardPopupCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivScoringStandardPopupCheck == null) {
        break missingId;
      }

      id = R.id.tv_scoring_half_ppr_popup;
      TextView tvScoringHalfPprPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvScoringHalfPprPopup == null) {
        break missingId;
      }

      id = R.id.tv_scoring_ppr_popup;
      TextView tvScoringPprPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvScoringPprPopup == null) {
        break missingId;
      }

      id = R.id.tv_scoring_standard_popup;
      TextView tvScoringStandardPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvScoringStandardPopup == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ConfigureMockScoringSettingsPopupBinding((LinearLayout) rootView, ivScoringHalfPprPopupCheck, ivScoringPprPopupCheck, ivScoringStandardPopupCheck, tvScoringHalfPprPopup, tvScoringPprPopup, tvScoringStandardPopup);
    }
    // If iv_scoring_ppr_popup_check is missing, the half-PPR image is found, the PPR lookup fails,
    // and the message names the PPR check id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
