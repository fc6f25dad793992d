/*
 * Binds the fragment_cheat_sheet_player layout to typed, non-null fields for its scroll view,
 * layouts and text views, so callers reach them without repeated lookups. Both inflate overloads
 * create the view tree and pass it to bind, which resolves each required child by ID and hands all
 * of them to the private constructor. Because the constructor is reachable only through bind, an
 * instance exists only when every view was found; otherwise bind throws.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentCheatSheetPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollview;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final LinearLayout layoutTag;

  /**
   * Same object as rootView: the layout's root carries this ID, so bind casts the root instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final LinearLayout playerLine;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerRank;

  @NonNull
  public final TextView playerTeam;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final TextView tvWorst;

  private FragmentCheatSheetPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollview, @NonNull LinearLayout labelLayout,
      @NonNull LinearLayout layoutTag, @NonNull LinearLayout playerContainer,
      @NonNull LinearLayout playerLine, @NonNull TextView playerName, @NonNull TextView playerRank,
      @NonNull TextView playerTeam, @NonNull LinearLayout statsLayout, @NonNull TextView tvWorst) {
    this.rootView = rootView;
    this.horizontalScrollview = horizontalScrollview;
    this.labelLayout = labelLayout;
    this.layoutTag = layoutTag;
    this.playerContainer = playerContainer;
    this.playerLine = playerLine;
    this.playerName = playerName;
    this.playerRank = playerRank;
    this.playerTeam = playerTeam;
    this.statsLayout = statsLayout;
    this.tvWorst = tvWorst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheatSheetPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no parent to build layout params from, and the returned root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheatSheetPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that fit the parent; the
    // explicit addView below does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_cheat_sheet_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheatSheetPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block sends every failed lookup to one error path after it. id always holds the
    // ID of the lookup just tried, so each assignment must stay before its lookup or the message
    // will name the wrong view.
    missingId: {
      id = R.id.horizontal_scrollview;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing under it carries this ID.
      HorizontalScrollView horizontalScrollview = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollview == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      // No lookup here: the root is the player container, and a root of another type fails with a
      // ClassCastException rather than the missing-view error.
      LinearLayout playerContainer = (LinearLayout) rootView;

      id = R.id.playerLine;
      LinearLayout playerLine = ViewBindings.findChildViewById(rootView, id);
      if (playerLine == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.playerRank;
      TextView playerRank = ViewBindings.findChildViewById(rootView, id);
      if (playerRank == null) {
        break missingId;
      }

      id = R.id.playerTeam;
      TextView playerTeam = ViewBindings.findChildViewById(rootView, id);
      if (playerTeam == null) {
        break missingId;
      }

      id = R.id.statsLayout;
      LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.tvWorst;
      TextView tvWorst = ViewBindings.findChildViewById(rootView, id);
      if (tvWorst == null) {
        break missingId;
      }

      // Reached only when all nine child lookups returned a view.
      return new FragmentCheatSheetPlayerBinding((LinearLayout) rootView, horizontalScrollview,
          labelLayout, layoutTag, playerContainer, playerLine, playerName, playerRank, playerTeam,
          statsLayout, tvWorst);
    }
    // getResourceName gives the full package:type/entry name, so a layout lacking tvWorst yields a
    // message ending in id/tvWorst.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
