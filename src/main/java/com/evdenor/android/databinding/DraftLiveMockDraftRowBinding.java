/*
 * Wraps the draft_live_mock_draft_row layout in typed view references. inflate builds the layout,
 * optionally attaches it, and delegates to bind. bind resolves six children by id, takes the root
 * as rowLayout, and calls the private constructor. If a child is absent, bind throws rather than
 * returning a partial binding, so every public field is non-null on a returned instance.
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

public final class DraftLiveMockDraftRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final TextView draftSubtitle;

  @NonNull
  public final TextView draftTitle;

  @NonNull
  public final TextView multiDraftTime;

  /**
   * Not a separate child: bind assigns the root view here, so this and getRoot refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final TextView startText;

  @NonNull
  public final RelativeLayout startTimeLayout;

  private DraftLiveMockDraftRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout divider, @NonNull TextView draftSubtitle,
      @NonNull TextView draftTitle, @NonNull TextView multiDraftTime,
      @NonNull ConstraintLayout rowLayout, @NonNull TextView startText,
      @NonNull RelativeLayout startTimeLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.draftSubtitle = draftSubtitle;
    this.draftTitle = draftTitle;
    this.multiDraftTime = multiDraftTime;
    this.rowLayout = rowLayout;
    this.startText = startText;
    this.startTimeLayout = startTimeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftLiveMockDraftRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftLiveMockDraftRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for it. The view is
    // never attached during inflation. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.draft_live_mock_draft_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftLiveMockDraftRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Leaving the block early skips the return, so control reaches the exception code with id set
    // to the lookup that failed.
    missingId: {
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

      id = R.id.multi_draft_time;
      TextView multiDraftTime = ViewBindings.findChildViewById(rootView, id);
      if (multiDraftTime == null) {
        break missingId;
      }

      // The root cast sits between lookups. A missing divider, subtitle, title or multi_draft_time
      // is reported before the root's type is checked. A wrong root type is reported before
      // start_text and start_time_layout are searched.
      ConstraintLayout rowLayout = (ConstraintLayout) rootView;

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

      return new DraftLiveMockDraftRowBinding((ConstraintLayout) rootView, divider, draftSubtitle,
          draftTitle, multiDraftTime, rowLayout, startText, startTimeLayout);
    }
    // For example, a missing start_text gives "Missing required view with ID: " followed by the
    // resource name ending in id/start_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
