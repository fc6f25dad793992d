/*
 * Wraps the move_player_slot_popup layout, whose root is a LinearLayout. bind performs no child
 * lookups: it checks the root for null and casts it. llMovePlayerSlotPopup and getRoot refer to
 * the same view, and this class adds nothing to it.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdenor.android.R;

public final class MovePlayerSlotPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llMovePlayerSlotPopup;

  private MovePlayerSlotPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMovePlayerSlotPopup) {
    this.rootView = rootView;
    this.llMovePlayerSlotPopup = llMovePlayerSlotPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovePlayerSlotPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovePlayerSlotPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the popup's own root is returned and passed to bind. Attaching
    // to the parent happens afterwards only when requested.
    View root = inflater.inflate(R.layout.move_player_slot_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovePlayerSlotPopupBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this explicit check reports a
    // null root as a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a LinearLayout, so no instance is
    // built around a root of the wrong type.
    LinearLayout llMovePlayerSlotPopup = (LinearLayout) rootView;

    return new MovePlayerSlotPopupBinding((LinearLayout) rootView, llMovePlayerSlotPopup);
  }
}
