/*
 * Wraps the draft_rankings_picks_round_layout, exposing its single round-label text view next to
 * the root. inflate builds the layout and calls bind. bind either returns the binding or throws
 * naming the absent view.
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

public final class DraftRankingsPicksRoundLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDraftPicksRoundLabel;

  private DraftRankingsPicksRoundLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDraftPicksRoundLabel) {
    this.rootView = rootView;
    this.tvDraftPicksRoundLabel = tvDraftPicksRoundLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftRankingsPicksRoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftRankingsPicksRoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attachment, if requested, uses addView and
    // so needs a non-null parent.
    View root = inflater.inflate(R.layout.draft_rankings_picks_round_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftRankingsPicksRoundLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id is reported.
    int id;
    // With one lookup, the only way out of this block before the return is a missing
    // tv_draft_picks_round_label.
    missingId: {
      id = R.id.tv_draft_picks_round_label;
      TextView tvDraftPicksRoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftPicksRoundLabel == null) {
        break missingId;
      }

      return new DraftRankingsPicksRoundLayoutBinding((ConstraintLayout) rootView,
          tvDraftPicksRoundLabel);
    }
    // Produces a message ending in id/tv_draft_picks_round_label, the only id this bind can
    // report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
