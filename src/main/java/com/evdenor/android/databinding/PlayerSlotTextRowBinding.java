/*
 * Binds the player_slot_text_row layout. The ConstraintLayout root doubles as clPlayerSlotTextRow,
 * and a divider View and a TextView are found by ID beneath it. inflate builds the tree and calls
 * bind, which throws NullPointerException naming the first absent ID.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class PlayerSlotTextRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayerSlotTextRow;

  /**
   * Typed as a plain View, so LinearLayout or other subclass methods need a cast.
   */
  @NonNull
  public final View llExpertListDivider;

  @NonNull
  public final TextView tvMoveSlotPopup;

  private PlayerSlotTextRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayerSlotTextRow, @NonNull View llExpertListDivider,
      @NonNull TextView tvMoveSlotPopup) {
    this.rootView = rootView;
    this.clPlayerSlotTextRow = clPlayerSlotTextRow;
    this.llExpertListDivider = llExpertListDivider;
    this.tvMoveSlotPopup = tvMoveSlotPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSlotTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerSlotTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this row's root; addView attaches it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.player_slot_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSlotTextRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any lookup, so it cannot reach the missing-ID path; a root that
      // is not a ConstraintLayout throws ClassCastException here, before id is assigned.
      ConstraintLayout clPlayerSlotTextRow = (ConstraintLayout) rootView;

      // If ll_expert_list_divider is absent, bind breaks out here, and tv_move_slot_popup is never
      // searched, so the error names the divider.
      id = R.id.ll_expert_list_divider;
      View llExpertListDivider = ViewBindings.findChildViewById(rootView, id);
      if (llExpertListDivider == null) {
        break missingId;
      }

      id = R.id.tv_move_slot_popup;
      TextView tvMoveSlotPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveSlotPopup == null) {
        break missingId;
      }

      return new PlayerSlotTextRowBinding((ConstraintLayout) rootView, clPlayerSlotTextRow,
          llExpertListDivider, tvMoveSlotPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
