/*
 * Gives typed access to the dismiss_player_popup layout, whose ConstraintLayout root holds three
 * TextViews and two divider Views. Either inflate variant produces the view tree and then calls
 * bind. bind resolves the five children by id and either returns a binding or throws a
 * NullPointerException that names the first id it could not find. The binding holds only final
 * references, so it never changes after construction.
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

/**
 * A view binding class for the layout/dismiss_player_popup.xml file.
 */
public final class DismissPlayerPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDismissCompletely;

  @NonNull
  public final TextView tvDismissThisRound;

  @NonNull
  public final TextView tvDismissTwoRounds;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View vPickClockPopupDividerOne;

  @NonNull
  public final View vPickClockPopupDividerTwo;

  private DismissPlayerPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDismissCompletely, @NonNull TextView tvDismissThisRound,
      @NonNull TextView tvDismissTwoRounds, @NonNull View vPickClockPopupDividerOne,
      @NonNull View vPickClockPopupDividerTwo) {
    this.rootView = rootView;
    this.tvDismissCompletely = tvDismissCompletely;
    this.tvDismissThisRound = tvDismissThisRound;
    this.tvDismissTwoRounds = tvDismissTwoRounds;
    this.vPickClockPopupDividerOne = vPickClockPopupDividerOne;
    this.vPickClockPopupDividerTwo = vPickClockPopupDividerTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DismissPlayerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes are not applied until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DismissPlayerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done only by the explicit addView; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dismiss_player_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DismissPlayerPopupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each id is searched for beneath the root, one at a time; a missing one breaks out of the
      // labeled block and skips the constructor entirely.
      id = R.id.tv_dismiss_completely;
      TextView tvDismissCompletely = ViewBindings.findChildViewById(rootView, id);
      if (tvDismissCompletely == null) {
        break missingId;
      }

      id = R.id.tv_dismiss_this_round;
      TextView tvDismissThisRound = ViewBindings.findChildViewById(rootView, id);
      if (tvDismissThisRound == null) {
        break missingId;
      }

      id = R.id.tv_dismiss_two_rounds;
      TextView tvDismissTwoRounds = ViewBindings.findChildViewById(rootView, id);
      if (tvDismissTwoRounds == null) {
        break missingId;
      }

      id = R.id.v_pick_clock_popup_divider_one;
      View vPickClockPopupDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (vPickClockPopupDividerOne == null) {
        break missingId;
      }

      id = R.id.v_pick_clock_popup_divider_two;
      View vPickClockPopupDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (vPickClockPopupDividerTwo == null) {
        break missingId;
      }

      // All five children were found; the cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      return new DismissPlayerPopupBinding((ConstraintLayout) rootView, tvDismissCompletely,
          tvDismissThisRound, tvDismissTwoRounds, vPickClockPopupDividerOne,
          vPickClockPopupDividerTwo);
    }
    // getResourceName turns the stored int id back into a readable name for the message; for
    // example, a missing second divider yields a message ending in
    // id/v_pick_clock_popup_divider_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
