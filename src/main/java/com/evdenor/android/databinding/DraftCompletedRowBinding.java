/*
 * Binds the draft_completed_row layout: a ConstraintLayout root containing a LinearLayout divider,
 * title and subtitle TextViews, a RelativeLayout grade background and the gradeText TextView. The
 * inflate methods build the view and pass it to bind. bind looks up five children by id in order
 * and then reuses the root as rowLayout. Any absent child ends bind with a NullPointerException
 * naming it, before the root is cast.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * A view binding class for the layout/draft_completed_row.xml file.
 */
public final class DraftCompletedRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id divider must be a LinearLayout or a subclass, not a
   * plain View.
   */
  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final TextView draftSubtitle;

  @NonNull
  public final TextView draftTitle;

  @NonNull
  public final RelativeLayout gradeBackground;

  @NonNull
  public final TextView gradeText;

  /**
   * Same object as the private root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rowLayout;

  private DraftCompletedRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout divider, @NonNull TextView draftSubtitle, @NonNull TextView draftTitle,
      @NonNull RelativeLayout gradeBackground, @NonNull TextView gradeText,
      @NonNull ConstraintLayout rowLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.draftSubtitle = draftSubtitle;
    this.draftTitle = draftTitle;
    this.gradeBackground = gradeBackground;
    this.gradeText = gradeText;
    this.rowLayout = rowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftCompletedRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row's root layout attributes are not resolved against a list or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftCompletedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.draft_completed_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftCompletedRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run before the root is cast, so a missing child is reported before any problem
      // with the root's type shows up.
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

      id = R.id.grade_background;
      RelativeLayout gradeBackground = ViewBindings.findChildViewById(rootView, id);
      if (gradeBackground == null) {
        break missingId;
      }

      id = R.id.gradeText;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      // Taken from the root rather than looked up by id; throws ClassCastException here if the
      // root is not a ConstraintLayout.
      ConstraintLayout rowLayout = (ConstraintLayout) rootView;

      return new DraftCompletedRowBinding((ConstraintLayout) rootView, divider, draftSubtitle,
          draftTitle, gradeBackground, gradeText, rowLayout);
    }
    // Example: with gradeText absent, the first four lookups succeed, id is left at
    // R.id.gradeText, and the message ends in id/gradeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
