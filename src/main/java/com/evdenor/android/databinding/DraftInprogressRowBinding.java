/*
 * Holds typed references to the views of the draft_inprogress_row layout. Either inflate overload
 * builds that layout and passes the new root to bind. bind finds six children by id, reuses the
 * root itself as rowLayout, and hands everything to the private constructor. Every field is final
 * and set once, so one instance describes one inflated row.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.CircleProgressBar;
import com.evdenor.android.R;

public final class DraftInprogressRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressBar circleProgress;

  @NonNull
  public final ConstraintLayout currentRoundLayout;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final TextView draftSubtitle;

  @NonNull
  public final TextView draftTitle;

  @NonNull
  public final TextView roundTv;

  /**
   * Same object as the view returned by getRoot, because bind casts the root view instead of
   * searching for a child with this name.
   */
  @NonNull
  public final ConstraintLayout rowLayout;

  private DraftInprogressRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressBar circleProgress, @NonNull ConstraintLayout currentRoundLayout,
      @NonNull LinearLayout divider, @NonNull TextView draftSubtitle,
      @NonNull TextView draftTitle, @NonNull TextView roundTv,
      @NonNull ConstraintLayout rowLayout) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.currentRoundLayout = currentRoundLayout;
    this.divider = divider;
    this.draftSubtitle = draftSubtitle;
    this.draftTitle = draftTitle;
    this.roundTv = roundTv;
    this.rowLayout = rowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftInprogressRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftInprogressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the parent only supplies layout parameters. Attaching, when
    // asked, happens through addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.draft_inprogress_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftInprogressRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried, so
    // the code after the block can name exactly that view.
    missingId: {
      id = R.id.circle_progress;
      CircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.current_round_layout;
      ConstraintLayout currentRoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentRoundLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.draft_subtitle;
      TextView draftSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (draftSubtitle == null) {
        break missingId;
      }

      id = R.id.draft_title;
      TextView draftTitle = ViewBindings.findChildViewById(rootView, id);
      if (draftTitle == null) {
        break missingId;
      }

      id = R.id.round_tv;
      TextView roundTv = ViewBindings.findChildViewById(rootView, id);
      if (roundTv == null) {
        break missingId;
      }

      // The cast succeeds only for a ConstraintLayout root. Any other root type raises
      // ClassCastException here, and only after all six child lookups have passed.
      ConstraintLayout rowLayout = (ConstraintLayout) rootView;

      return new DraftInprogressRowBinding((ConstraintLayout) rootView, circleProgress,
          currentRoundLayout, divider, draftSubtitle, draftTitle, roundTv, rowLayout);
    }
    // getResourceName gives the id in package:type/entry form, so a missing round_tv produces a
    // message ending in id/round_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
