/*
 * Binds the row_draft_item layout to a holder with thirteen public view fields plus the private
 * root. inflate produces the view tree, and bind resolves twelve children by id in the
 * alphabetical order of their field names. bind stops at the first child it cannot find and throws
 * with that child's resource name. The root itself fills rowDraft, so rowDraft and getRoot()
 * return the same ConstraintLayout. Because the lookup order is fixed, a layout lacking several
 * ids always reports the earliest one in that order.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class RowDraftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView assistant;

  @NonNull
  public final LinearLayout bottomBorder;

  @NonNull
  public final TextView draftSubtitle;

  @NonNull
  public final TextView draftTitle;

  @NonNull
  public final RelativeLayout gradeBackground;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final TextView multiDraftTime;

  @NonNull
  public final ImageView rightChevron;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView roundStatus;

  /**
   * Not looked up by id: bind assigns the root view here, so this field duplicates rootView.
   */
  @NonNull
  public final ConstraintLayout rowDraft;

  @NonNull
  public final TextView startText;

  @NonNull
  public final RelativeLayout startTimeLayout;

  private RowDraftItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView assistant,
      @NonNull LinearLayout bottomBorder, @NonNull TextView draftSubtitle,
      @NonNull TextView draftTitle, @NonNull RelativeLayout gradeBackground,
      @NonNull TextView gradeText, @NonNull TextView multiDraftTime,
      @NonNull ImageView rightChevron, @NonNull RelativeLayout rightLayout,
      @NonNull TextView roundStatus, @NonNull ConstraintLayout rowDraft,
      @NonNull TextView startText, @NonNull RelativeLayout startTimeLayout) {
    this.rootView = rootView;
    this.assistant = assistant;
    this.bottomBorder = bottomBorder;
    this.draftSubtitle = draftSubtitle;
    this.draftTitle = draftTitle;
    this.gradeBackground = gradeBackground;
    this.gradeText = gradeText;
    this.multiDraftTime = multiDraftTime;
    this.rightChevron = rightChevron;
    this.rightLayout = rightLayout;
    this.roundStatus = roundStatus;
    this.rowDraft = rowDraft;
    this.startText = startText;
    this.startTimeLayout = startTimeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDraftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's layout_ attributes give it no layout params
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is attached by hand afterwards so that
    // bind works on the row's root rather than on the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.row_draft_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDraftItemBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    missingId: {
      // findChildViewById searches below rootView. A null result for any id jumps past the return
      // to the throw, skipping the remaining lookups.
      id = R.id.assistant;
      TextView assistant = ViewBindings.findChildViewById(rootView, id);
      if (assistant == null) {
        break missingId;
      }

      id = R.id.bottom_border;
      LinearLayout bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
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

      // Unlike its neighbours, this id is camel-cased. The lookup uses R.id.gradeText exactly, so
      // the layout must declare that spelling.
      id = R.id.gradeText;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.multi_draft_time;
      TextView multiDraftTime = ViewBindings.findChildViewById(rootView, id);
      if (multiDraftTime == null) {
        break missingId;
      }

      id = R.id.right_chevron;
      ImageView rightChevron = ViewBindings.findChildViewById(rootView, id);
      if (rightChevron == null) {
        break missingId;
      }

      id = R.id.right_layout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.round_status;
      TextView roundStatus = ViewBindings.findChildViewById(rootView, id);
      if (roundStatus == null) {
        break missingId;
      }

      // The cast sits between lookups. If an earlier child is missing, that missing view is
      // reported instead of a wrong root type. A root that is not a ConstraintLayout throws
      // ClassCastException only after the first ten children were found.
      ConstraintLayout rowDraft = (ConstraintLayout) rootView;

      id = R.id.start_text;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.start_time_layout;
      RelativeLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      return new RowDraftItemBinding((ConstraintLayout) rootView, assistant, bottomBorder,
          draftSubtitle, draftTitle, gradeBackground, gradeText, multiDraftTime, rightChevron,
          rightLayout, roundStatus, rowDraft, startText, startTimeLayout);
    }
    // Reached only through a break. id still holds the last id tried, which is the one whose
    // lookup returned null, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
