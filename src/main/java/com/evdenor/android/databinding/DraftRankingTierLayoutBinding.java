/*
 * Exposes the views of the draft_ranking_tier_layout as typed fields. Its root ConstraintLayout is
 * also stored as clDraftRankingsTierLabel. inflate creates the layout and hands it to bind. bind
 * resolves a text label and two plain views by id, then builds the binding, throwing for the first
 * id not found.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class DraftRankingTierLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clDraftRankingsTierLabel;

  @NonNull
  public final TextView tvDraftRankingsTierLabel;

  /**
   * Typed as plain View, so whatever widget carries this id is accepted without a type check.
   */
  @NonNull
  public final View vDraftRankingsTierLabelOne;

  @NonNull
  public final View vDraftRankingsTierLabelTwo;

  private DraftRankingTierLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDraftRankingsTierLabel,
      @NonNull TextView tvDraftRankingsTierLabel, @NonNull View vDraftRankingsTierLabelOne,
      @NonNull View vDraftRankingsTierLabelTwo) {
    this.rootView = rootView;
    this.clDraftRankingsTierLabel = clDraftRankingsTierLabel;
    this.tvDraftRankingsTierLabel = tvDraftRankingsTierLabel;
    this.vDraftRankingsTierLabelOne = vDraftRankingsTierLabelOne;
    this.vDraftRankingsTierLabelTwo = vDraftRankingsTierLabelTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftRankingTierLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftRankingTierLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built without being attached; when attachToParent is true it is added
    // afterwards, so a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.draft_ranking_tier_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftRankingTierLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type throws ClassCastException even if
      // every child is present.
      ConstraintLayout clDraftRankingsTierLabel = (ConstraintLayout) rootView;

      id = R.id.tv_draft_rankings_tier_label;
      TextView tvDraftRankingsTierLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftRankingsTierLabel == null) {
        break missingId;
      }

      id = R.id.v_draft_rankings_tier_label_one;
      View vDraftRankingsTierLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (vDraftRankingsTierLabelOne == null) {
        break missingId;
      }

      id = R.id.v_draft_rankings_tier_label_two;
      View vDraftRankingsTierLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (vDraftRankingsTierLabelTwo == null) {
        break missingId;
      }

      return new DraftRankingTierLayoutBinding((ConstraintLayout) rootView,
          clDraftRankingsTierLabel, tvDraftRankingsTierLabel, vDraftRankingsTierLabelOne,
          vDraftRankingsTierLabelTwo);
    }
    // Reached only after a break, with id naming the missing view; a missing
    // v_draft_rankings_tier_label_two gives a message ending in
    // id/v_draft_rankings_tier_label_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
