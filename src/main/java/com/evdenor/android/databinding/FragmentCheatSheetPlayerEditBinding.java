/*
 * Exposes the views of fragment_cheat_sheet_player_edit as typed fields: the player line, a
 * CardView tag container and six text views for player details, the tag and the left and right
 * labels. Either inflate overload passes the inflated root to bind, which looks each child up in
 * turn and throws naming the first one missing; otherwise it calls the private constructor. Unlike
 * the LinearLayout roots of the other cheat sheet layouts, the root here is a RelativeLayout and
 * also serves as playerContainer.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentCheatSheetPlayerEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because the RelativeLayout root carries the playerContainer ID.
   */
  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final LinearLayout playerLine;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerRank;

  @NonNull
  public final TextView playerTag;

  @NonNull
  public final CardView playerTagView;

  @NonNull
  public final TextView playerTeam;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private FragmentCheatSheetPlayerEditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout playerContainer, @NonNull LinearLayout playerLine,
      @NonNull TextView playerName, @NonNull TextView playerRank, @NonNull TextView playerTag,
      @NonNull CardView playerTagView, @NonNull TextView playerTeam, @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
    this.playerLine = playerLine;
    this.playerName = playerName;
    this.playerRank = playerRank;
    this.playerTag = playerTag;
    this.playerTagView = playerTagView;
    this.playerTeam = playerTeam;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheatSheetPlayerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheatSheetPlayerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only shapes the layout params; addView below attaches
    // the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cheat_sheet_player_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheatSheetPlayerEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any break id holds the ID just tried, so the error after the block names the missing
    // view. Every break follows an id assignment, which lets the compiler accept reading id below.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws a
      // ClassCastException and never reaches the missing-view message.
      RelativeLayout playerContainer = (RelativeLayout) rootView;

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

      id = R.id.playerTag;
      TextView playerTag = ViewBindings.findChildViewById(rootView, id);
      if (playerTag == null) {
        break missingId;
      }

      id = R.id.playerTagView;
      // The result is cast to CardView at this assignment, so a view with this ID of another type
      // throws a ClassCastException rather than breaking out.
      CardView playerTagView = ViewBindings.findChildViewById(rootView, id);
      if (playerTagView == null) {
        break missingId;
      }

      id = R.id.playerTeam;
      TextView playerTeam = ViewBindings.findChildViewById(rootView, id);
      if (playerTeam == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only when all eight child lookups have found a view.
      return new FragmentCheatSheetPlayerEditBinding((RelativeLayout) rootView, playerContainer,
          playerLine, playerName, playerRank, playerTag, playerTagView, playerTeam, tvLeft,
          tvRight);
    }
    // For example, a layout lacking tvRight ends the lookups on the last step, and the message
    // ends with id/tvRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
