/*
 * Binds the draft_board_cell layout, whose LinearLayout root contains a card, a constraint layout,
 * two images and six TextViews. The inflate methods create the tree and call bind. bind looks up
 * ten children by id in declaration order and uses the root itself for llDraftBoardCell. It
 * constructs the binding only if every lookup succeeded. The first failed lookup ends the search
 * with a NullPointerException carrying that view's resource name.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * A view binding class for the layout/draft_board_cell.xml file.
 */
public final class DraftBoardCellBinding implements ViewBinding {
  /**
   * Same object as llDraftBoardCell, so getRoot and that field return one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clDraftCell;

  @NonNull
  public final ImageView ivDraftSimCellClock;

  @NonNull
  public final LinearLayout llDraftBoardCell;

  @NonNull
  public final TextView playerInfo;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView roundTv;

  @NonNull
  public final TextView roundTvUndrafted;

  @NonNull
  public final TextView tvCountdownClockDraftBoardCell;

  /**
   * Despite its tv prefix this is an ImageView, so the view with id tv_draft_cell_player_image
   * must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvDraftCellPlayerImage;

  @NonNull
  public final TextView tvYourPickDraftCell;

  private DraftBoardCellBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clDraftCell, @NonNull ImageView ivDraftSimCellClock,
      @NonNull LinearLayout llDraftBoardCell, @NonNull TextView playerInfo,
      @NonNull TextView playerName, @NonNull TextView roundTv, @NonNull TextView roundTvUndrafted,
      @NonNull TextView tvCountdownClockDraftBoardCell, @NonNull ImageView tvDraftCellPlayerImage,
      @NonNull TextView tvYourPickDraftCell) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clDraftCell = clDraftCell;
    this.ivDraftSimCellClock = ivDraftSimCellClock;
    this.llDraftBoardCell = llDraftBoardCell;
    this.playerInfo = playerInfo;
    this.playerName = playerName;
    this.roundTv = roundTv;
    this.roundTvUndrafted = roundTvUndrafted;
    this.tvCountdownClockDraftBoardCell = tvCountdownClockDraftBoardCell;
    this.tvDraftCellPlayerImage = tvDraftCellPlayerImage;
    this.tvYourPickDraftCell = tvYourPickDraftCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftBoardCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the cell's root layout attributes are not resolved and the view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftBoardCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens solely through addView below,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.draft_board_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftBoardCellBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each id is searched for separately from the root, so cardView and clDraftCell only have to
      // sit somewhere below it, not under a particular intermediate parent.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_draft_cell;
      ConstraintLayout clDraftCell = ViewBindings.findChildViewById(rootView, id);
      if (clDraftCell == null) {
        break missingId;
      }

      id = R.id.iv_draft_sim_cell_clock;
      ImageView ivDraftSimCellClock = ViewBindings.findChildViewById(rootView, id);
      if (ivDraftSimCellClock == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root itself is llDraftBoardCell; this throws
      // ClassCastException before any later lookup if the root is not a LinearLayout.
      LinearLayout llDraftBoardCell = (LinearLayout) rootView;

      id = R.id.player_info;
      TextView playerInfo = ViewBindings.findChildViewById(rootView, id);
      if (playerInfo == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.round_tv;
      TextView roundTv = ViewBindings.findChildViewById(rootView, id);
      if (roundTv == null) {
        break missingId;
      }

      id = R.id.round_tv_undrafted;
      TextView roundTvUndrafted = ViewBindings.findChildViewById(rootView, id);
      if (roundTvUndrafted == null) {
        break missingId;
      }

      id = R.id.tv_countdown_clock_draft_board_cell;
      TextView tvCountdownClockDraftBoardCell = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownClockDraftBoardCell == null) {
        break missingId;
      }

      id = R.id.tv_draft_cell_player_image;
      ImageView tvDraftCellPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftCellPlayerImage == null) {
        break missingId;
      }

      id = R.id.tv_your_pick_draft_cell;
      TextView tvYourPickDraftCell = ViewBindings.findChildViewById(rootView, id);
      if (tvYourPickDraftCell == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root is cast again for the private rootView field, which
      // yields the same object as llDraftBoardCell.
      return new DraftBoardCellBinding((LinearLayout) rootView, cardView, clDraftCell,
          ivDraftSimCellClock, llDraftBoardCell, playerInfo, playerName, roundTv, roundTvUndrafted,
          tvCountdownClockDraftBoardCell, tvDraftCellPlayerImage, tvYourPickDraftCell);
    }
    // Example: if round_tv_undrafted is absent, the six checks up to round_tv pass, id holds
    // R.id.round_tv_undrafted, and the lookups for the countdown clock, player image and your-pick
    // text are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
