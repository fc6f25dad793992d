/*
 * Builds the view holder for bottom_sheet_edit_league_options. Both inflate overloads end in bind.
 * bind takes the root itself as a LinearLayout field, then finds three option layouts beneath it
 * by id. A missing option view throws a NullPointerException naming its id. Callers get back only
 * a fully populated holder.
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

public final class BottomSheetEditLeagueOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. It comes from the root by cast, not from a child lookup.
   */
  @NonNull
  public final LinearLayout activityAddMenuBottom;

  @NonNull
  public final LinearLayout duplicateLeagueLayout;

  @NonNull
  public final LinearLayout editLeagueLayout;

  @NonNull
  public final LinearLayout removeLeagueLayout;

  private BottomSheetEditLeagueOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAddMenuBottom, @NonNull LinearLayout duplicateLeagueLayout,
      @NonNull LinearLayout editLeagueLayout, @NonNull LinearLayout removeLeagueLayout) {
    this.rootView = rootView;
    this.activityAddMenuBottom = activityAddMenuBottom;
    this.duplicateLeagueLayout = duplicateLeagueLayout;
    this.editLeagueLayout = editLeagueLayout;
    this.removeLeagueLayout = removeLeagueLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditLeagueOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditLeagueOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and bind gets the right
    // argument. Any parent only supplies layout params. attachToParent true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.bottom_sheet_edit_league_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditLeagueOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout throws ClassCastException before
      // any child is looked up.
      LinearLayout activityAddMenuBottom = (LinearLayout) rootView;

      id = R.id.duplicate_league_layout;
      LinearLayout duplicateLeagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (duplicateLeagueLayout == null) {
        break missingId;
      }

      id = R.id.edit_league_layout;
      LinearLayout editLeagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLeagueLayout == null) {
        break missingId;
      }

      id = R.id.remove_league_layout;
      LinearLayout removeLeagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeLeagueLayout == null) {
        break missingId;
      }

      return new BottomSheetEditLeagueOptionsBinding((LinearLayout) rootView,
          activityAddMenuBottom, duplicateLeagueLayout, editLeagueLayout, removeLeagueLayout);
    }
    // id holds the lookup that failed. For example, it is R.id.edit_league_layout when
    // duplicate_league_layout was found but edit_league_layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
