/*
 * Holds typed references to the views of fragment_cheat_sheet_player_draft: an ImageButton, the
 * tag, max and worst layouts, the player line and eight text views for player details and the max
 * and worst figures. Both inflate overloads inflate the layout and pass the root to bind, which
 * finds each required child, stops at the first one missing and otherwise fills the private
 * constructor. The root LinearLayout is returned by getRoot and is also the playerContainer field.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentCheatSheetPlayerDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton draftButton;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final LinearLayout maxLayout;

  /**
   * Refers to the root view itself, because the layout's root carries the playerContainer ID.
   */
  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final LinearLayout playerLine;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerPos;

  @NonNull
  public final TextView playerRank;

  @NonNull
  public final TextView playerTeam;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMaxHeader;

  @NonNull
  public final TextView tvPPPercent;

  @NonNull
  public final TextView tvWorst;

  @NonNull
  public final TextView tvWorstHeader;

  @NonNull
  public final LinearLayout worstLayout;

  private FragmentCheatSheetPlayerDraftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton draftButton, @NonNull LinearLayout layoutTag,
      @NonNull LinearLayout maxLayout, @NonNull LinearLayout playerContainer,
      @NonNull LinearLayout playerLine, @NonNull TextView playerName, @NonNull TextView playerPos,
      @NonNull TextView playerRank, @NonNull TextView playerTeam, @NonNull TextView tvMax,
      @NonNull TextView tvMaxHeader, @NonNull TextView tvPPPercent, @NonNull TextView tvWorst,
      @NonNull TextView tvWorstHeader, @NonNull LinearLayout worstLayout) {
    this.rootView = rootView;
    this.draftButton = draftButton;
    this.layoutTag = layoutTag;
    this.maxLayout = maxLayout;
    this.playerContainer = playerContainer;
    this.playerLine = playerLine;
    this.playerName = playerName;
    this.playerPos = playerPos;
    this.playerRank = playerRank;
    this.playerTeam = playerTeam;
    this.tvMax = tvMax;
    this.tvMaxHeader = tvMaxHeader;
    this.tvPPPercent = tvPPPercent;
    this.tvWorst = tvWorst;
    this.tvWorstHeader = tvWorstHeader;
    this.worstLayout = worstLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheatSheetPlayerDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view detached and without parent-specific layout params, since no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheatSheetPlayerDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater only builds layout params from parent;
    // attaching happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cheat_sheet_player_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheatSheetPlayerDraftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the ID of the view that was not found for the
    // message after this block.
    missingId: {
      id = R.id.draftButton;
      // Here the draftButton ID must resolve to an ImageButton; the lookup's result is cast at
      // this assignment, so a view of another type throws a ClassCastException instead of breaking
      // out.
      ImageButton draftButton = ViewBindings.findChildViewById(rootView, id);
      if (draftButton == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      // The resource ID uses an underscore while the field is camel case; renaming the layout ID
      // changes R.id.max_layout and this lookup with it.
      id = R.id.max_layout;
      LinearLayout maxLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxLayout == null) {
        break missingId;
      }

      // Cast, not looked up: findChildViewById only searches below the root, and the root is the
      // player container.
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

      id = R.id.playerPos;
      TextView playerPos = ViewBindings.findChildViewById(rootView, id);
      if (playerPos == null) {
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

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMaxHeader;
      TextView tvMaxHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHeader == null) {
        break missingId;
      }

      // Looked up like the other text views; a layout without tvPPPercent fails here and the
      // message names that ID.
      id = R.id.tvPPPercent;
      TextView tvPPPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPPPercent == null) {
        break missingId;
      }

      id = R.id.tvWorst;
      TextView tvWorst = ViewBindings.findChildViewById(rootView, id);
      if (tvWorst == null) {
        break missingId;
      }

      id = R.id.tvWorstHeader;
      TextView tvWorstHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWorstHeader == null) {
        break missingId;
      }

      // Last of the fourteen child lookups; the field worstLayout comes from the worst_layout ID.
      id = R.id.worst_layout;
      LinearLayout worstLayout = ViewBindings.findChildViewById(rootView, id);
      if (worstLayout == null) {
        break missingId;
      }

      // Reached only when every one of the fourteen lookups returned a view, so no field of the
      // new binding is null.
      return new FragmentCheatSheetPlayerDraftBinding((LinearLayout) rootView, draftButton,
          layoutTag, maxLayout, playerContainer, playerLine, playerName, playerPos, playerRank,
          playerTeam, tvMax, tvMaxHeader, tvPPPercent, tvWorst, tvWorstHeader, worstLayout);
    }
    // getResourceName returns the package:type/entry form, so a missing worst_layout gives a
    // message ending in id/worst_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
