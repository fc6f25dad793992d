/*
 * Builds the view holder for cheatsheet_bottomsheet_layout. Both inflate overloads create the tree
 * and pass its root to bind. bind casts the root to ConstraintLayout, then looks up nine required
 * children by id in a fixed order. Only when all nine are found does bind call the private
 * constructor. So every public field of a returned holder refers to a view in the bound tree. The
 * first missing child stops the lookups and throws a NullPointerException with that child's
 * resource name.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class CheatsheetBottomsheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, filled from the root by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout clCheatsheetBottomsheetLayout;

  /**
   * Each public field is set once from bind's lookups and is non-null, because the constructor
   * runs only after every lookup succeeds.
   */
  @NonNull
  public final EditText etCheatsheetBottomsheetPlayerNotes;

  @NonNull
  public final EditText etCheatsheetBottomsheetPlayerRankBox;

  @NonNull
  public final ImageView ivCheatsheetBottomsheetAddNoteIcon;

  @NonNull
  public final ImageView ivCheatsheetBottomsheetDragbar;

  @NonNull
  public final ImageView ivCheatsheetBottomsheetPlayerDelete;

  @NonNull
  public final ImageView ivCheatsheetBottomsheetPlayerImage;

  @NonNull
  public final LinearLayout llCheatsheetBottomsheetPlayerTag;

  @NonNull
  public final TextView tvCheatsheetBottomsheetPlayerInfo;

  @NonNull
  public final TextView tvCheatsheetBottomsheetPlayerName;

  /**
   * Private, so bind is the only way to get an instance. Every holder has therefore passed the
   * missing-view checks.
   */
  private CheatsheetBottomsheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCheatsheetBottomsheetLayout,
      @NonNull EditText etCheatsheetBottomsheetPlayerNotes,
      @NonNull EditText etCheatsheetBottomsheetPlayerRankBox,
      @NonNull ImageView ivCheatsheetBottomsheetAddNoteIcon,
      @NonNull ImageView ivCheatsheetBottomsheetDragbar,
      @NonNull ImageView ivCheatsheetBottomsheetPlayerDelete,
      @NonNull ImageView ivCheatsheetBottomsheetPlayerImage,
      @NonNull LinearLayout llCheatsheetBottomsheetPlayerTag,
      @NonNull TextView tvCheatsheetBottomsheetPlayerInfo,
      @NonNull TextView tvCheatsheetBottomsheetPlayerName) {
    this.rootView = rootView;
    this.clCheatsheetBottomsheetLayout = clCheatsheetBottomsheetLayout;
    this.etCheatsheetBottomsheetPlayerNotes = etCheatsheetBottomsheetPlayerNotes;
    this.etCheatsheetBottomsheetPlayerRankBox = etCheatsheetBottomsheetPlayerRankBox;
    this.ivCheatsheetBottomsheetAddNoteIcon = ivCheatsheetBottomsheetAddNoteIcon;
    this.ivCheatsheetBottomsheetDragbar = ivCheatsheetBottomsheetDragbar;
    this.ivCheatsheetBottomsheetPlayerDelete = ivCheatsheetBottomsheetPlayerDelete;
    this.ivCheatsheetBottomsheetPlayerImage = ivCheatsheetBottomsheetPlayerImage;
    this.llCheatsheetBottomsheetPlayerTag = llCheatsheetBottomsheetPlayerTag;
    this.tvCheatsheetBottomsheetPlayerInfo = tvCheatsheetBottomsheetPlayerInfo;
    this.tvCheatsheetBottomsheetPlayerName = tvCheatsheetBottomsheetPlayerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheatsheetBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout params from a container are not applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheatsheetBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent, and bind
    // receives the tree it expects.
    View root = inflater.inflate(R.layout.cheatsheet_bottomsheet_layout, parent, false);
    if (attachToParent) {
      // Added only after inflation. A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheatsheetBottomsheetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // The cast is first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any of the nine lookups.
      ConstraintLayout clCheatsheetBottomsheetLayout = (ConstraintLayout) rootView;

      // Each step sets id before its lookup, so after a break id names the failed view. When
      // several are missing, the earliest in this order is reported.
      id = R.id.et_cheatsheet_bottomsheet_player_notes;
      EditText etCheatsheetBottomsheetPlayerNotes = ViewBindings.findChildViewById(rootView, id);
      if (etCheatsheetBottomsheetPlayerNotes == null) {
        break missingId;
      }

      id = R.id.et_cheatsheet_bottomsheet_player_rank_box;
      EditText etCheatsheetBottomsheetPlayerRankBox = ViewBindings.findChildViewById(rootView, id);
      if (etCheatsheetBottomsheetPlayerRankBox == null) {
        break missingId;
      }

      id = R.id.iv_cheatsheet_bottomsheet_add_note_icon;
      ImageView ivCheatsheetBottomsheetAddNoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheatsheetBottomsheetAddNoteIcon == null) {
        break missingId;
      }

      id = R.id.iv_cheatsheet_bottomsheet_dragbar;
      ImageView ivCheatsheetBottomsheetDragbar = ViewBindings.findChildViewById(rootView, id);
      if (ivCheatsheetBottomsheetDragbar == null) {
        break missingId;
      }

      id = R.id.iv_cheatsheet_bottomsheet_player_delete;
      ImageView ivCheatsheetBottomsheetPlayerDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCheatsheetBottomsheetPlayerDelete == null) {
        break missingId;
      }

      id = R.id.iv_cheatsheet_bottomsheet_player_image;
      ImageView ivCheatsheetBottomsheetPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCheatsheetBottomsheetPlayerImage == null) {
        break missingId;
      }

      // The result is assigned as a LinearLayout. If the view with this id is of another type, the
      // assignment throws ClassCastException rather than reporting the view missing.
      id = R.id.ll_cheatsheet_bottomsheet_player_tag;
      LinearLayout llCheatsheetBottomsheetPlayerTag = ViewBindings.findChildViewById(rootView, id);
      if (llCheatsheetBottomsheetPlayerTag == null) {
        break missingId;
      }

      id = R.id.tv_cheatsheet_bottomsheet_player_info;
      TextView tvCheatsheetBottomsheetPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCheatsheetBottomsheetPlayerInfo == null) {
        break missingId;
      }

      id = R.id.tv_cheatsheet_bottomsheet_player_name;
      TextView tvCheatsheetBottomsheetPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCheatsheetBottomsheetPlayerName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new CheatsheetBottomsheetLayoutBinding((ConstraintLayout) rootView,
          clCheatsheetBottomsheetLayout, etCheatsheetBottomsheetPlayerNotes,
          etCheatsheetBottomsheetPlayerRankBox, ivCheatsheetBottomsheetAddNoteIcon,
          ivCheatsheetBottomsheetDragbar, ivCheatsheetBottomsheetPlayerDelete,
          ivCheatsheetBottomsheetPlayerImage, llCheatsheetBottomsheetPlayerTag,
          tvCheatsheetBottomsheetPlayerInfo, tvCheatsheetBottomsheetPlayerName);
    }
    // getResourceName gives a form like
    // com.evdenor.android:id/tv_cheatsheet_bottomsheet_player_name. The exception carries it so
    // the failing id is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
