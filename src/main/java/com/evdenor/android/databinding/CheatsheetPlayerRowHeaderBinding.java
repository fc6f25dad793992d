/*
 * Builds the view holder for cheatsheet_player_row_header. Both inflate overloads create the tree
 * and pass its root to bind. bind casts the root to ConstraintLayout and looks up seven required
 * children by id in a fixed order. Only if all are found does it call the private constructor. So
 * every field of a returned holder is a non-null view from that tree. The first missing child
 * stops the lookups and throws a NullPointerException with its resource name.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class CheatsheetPlayerRowHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, filled by casting the root rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout clCheatsheetPlayerRowHeader;

  @NonNull
  public final ImageView ivCheatsheetEditPlayerRanking;

  @NonNull
  public final ImageView ivCheatsheetPlayerPicture;

  @NonNull
  public final TextView tvCheatsheetEditStateDone;

  @NonNull
  public final TextView tvCheatsheetPlayerHolderEditMove;

  @NonNull
  public final TextView tvCheatsheetPlayerPosition;

  @NonNull
  public final TextView tvCheatsheetPlayerRanking;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vCheatsheetRowHeader;

  /**
   * Private, so bind is the only source of instances, and each instance has passed all seven
   * lookups.
   */
  private CheatsheetPlayerRowHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCheatsheetPlayerRowHeader,
      @NonNull ImageView ivCheatsheetEditPlayerRanking,
      @NonNull ImageView ivCheatsheetPlayerPicture,
      @NonNull TextView tvCheatsheetEditStateDone,
      @NonNull TextView tvCheatsheetPlayerHolderEditMove,
      @NonNull TextView tvCheatsheetPlayerPosition,
      @NonNull TextView tvCheatsheetPlayerRanking, @NonNull View vCheatsheetRowHeader) {
    this.rootView = rootView;
    this.clCheatsheetPlayerRowHeader = clCheatsheetPlayerRowHeader;
    this.ivCheatsheetEditPlayerRanking = ivCheatsheetEditPlayerRanking;
    this.ivCheatsheetPlayerPicture = ivCheatsheetPlayerPicture;
    this.tvCheatsheetEditStateDone = tvCheatsheetEditStateDone;
    this.tvCheatsheetPlayerHolderEditMove = tvCheatsheetPlayerHolderEditMove;
    this.tvCheatsheetPlayerPosition = tvCheatsheetPlayerPosition;
    this.tvCheatsheetPlayerRanking = tvCheatsheetPlayerRanking;
    this.vCheatsheetRowHeader = vCheatsheetRowHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheatsheetPlayerRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheatsheetPlayerRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent. With
    // attachToParent true, the view is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.cheatsheet_player_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheatsheetPlayerRowHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout clCheatsheetPlayerRowHeader = (ConstraintLayout) rootView;

      // Each step sets id before its lookup, so a break leaves id naming the failed view. With
      // both picture and ranking views missing, for example, iv_cheatsheet_edit_player_ranking is
      // reported because it is checked first.
      id = R.id.iv_cheatsheet_edit_player_ranking;
      ImageView ivCheatsheetEditPlayerRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivCheatsheetEditPlayerRanking == null) {
        break missingId;
      }

      id = R.id.iv_cheatsheet_player_picture;
      ImageView ivCheatsheetPlayerPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivCheatsheetPlayerPicture == null) {
        break missingId;
      }

      id = R.id.tv_cheatsheet_edit_state_done;
      TextView tvCheatsheetEditStateDone = ViewBindings.findChildViewById(rootView, id);
      if (tvCheatsheetEditStateDone == null) {
        break missingId;
      }

      id = R.id.tv_cheatsheet_player_holder_edit_move;
      TextView tvCheatsheetPlayerHolderEditMove = ViewBindings.findChildViewById(rootView, id);
      if (tvCheatsheetPlayerHolderEditMove == null) {
        break missingId;
      }

      id = R.id.tv_cheatsheet_player_position;
      TextView tvCheatsheetPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCheatsheetPlayerPosition == null) {
        break missingId;
      }

      id = R.id.tv_cheatsheet_player_ranking;
      TextView tvCheatsheetPlayerRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvCheatsheetPlayerRanking == null) {
        break missingId;
      }

      // Last of the seven lookups. Passing it means every required child was found.
      id = R.id.v_cheatsheet_row_header;
      View vCheatsheetRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (vCheatsheetRowHeader == null) {
        break missingId;
      }

      return new CheatsheetPlayerRowHeaderBinding((ConstraintLayout) rootView,
          clCheatsheetPlayerRowHeader, ivCheatsheetEditPlayerRanking, ivCheatsheetPlayerPicture,
          tvCheatsheetEditStateDone, tvCheatsheetPlayerHolderEditMove, tvCheatsheetPlayerPosition,
          tvCheatsheetPlayerRanking, vCheatsheetRowHeader);
    }
    // getResourceName gives a form like com.evdenor.android:id/v_cheatsheet_row_header. The
    // exception carries it so the failing id is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
