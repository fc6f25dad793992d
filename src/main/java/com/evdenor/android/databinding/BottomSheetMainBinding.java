/*
 * Builds the view holder for bottom_sheet_main. The inflate overloads create the view tree and
 * pass its root to bind. bind casts the root to LinearLayout and finds two child layouts by id. If
 * either child is missing, a NullPointerException reports its id.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class BottomSheetMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root by cast rather than by id lookup.
   */
  @NonNull
  public final LinearLayout activityAddMenuBottom;

  @NonNull
  public final LinearLayout addLeagueLayout;

  @NonNull
  public final LinearLayout startDraftLayout;

  private BottomSheetMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAddMenuBottom, @NonNull LinearLayout addLeagueLayout,
      @NonNull LinearLayout startDraftLayout) {
    this.rootView = rootView;
    this.activityAddMenuBottom = activityAddMenuBottom;
    this.addLeagueLayout = addLeagueLayout;
    this.startDraftLayout = startDraftLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the result is the layout root. A true
    // attachToParent adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // A root of another type fails here with ClassCastException, before either child lookup.
      LinearLayout activityAddMenuBottom = (LinearLayout) rootView;

      id = R.id.add_league_layout;
      LinearLayout addLeagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLeagueLayout == null) {
        break missingId;
      }

      // Checked after add_league_layout, so if both are missing the message names
      // add_league_layout.
      id = R.id.start_draft_layout;
      LinearLayout startDraftLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDraftLayout == null) {
        break missingId;
      }

      return new BottomSheetMainBinding((LinearLayout) rootView, activityAddMenuBottom,
          addLeagueLayout, startDraftLayout);
    }
    // id holds the lookup that failed. The message reads like "Missing required view with ID:
    // com.evdenor.android:id/start_draft_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
