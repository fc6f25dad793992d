/*
 * Gives typed access to one draft position item in the waiting room. The RelativeLayout root holds
 * a plain background View, a FrameLayout, a position TextView, a RippleBackground from the
 * skyfishjy library, a team ImageView and a team name TextView. The inflate overloads build the
 * tree and pass its root to bind. bind finds the six children in declaration order and throws at
 * the first one that is absent. The binding exists only when all six are present, so callers can
 * read the fields without null checks.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.skyfishjy.library.RippleBackground;

public final class WaitingRoomDraftPositionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View circleBackground;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView positionPlaceHolder;

  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final ImageView teamIcon;

  @NonNull
  public final TextView teamName;

  private WaitingRoomDraftPositionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View circleBackground, @NonNull FrameLayout frameLayout,
      @NonNull TextView positionPlaceHolder, @NonNull RippleBackground rippleBackground,
      @NonNull ImageView teamIcon, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.circleBackground = circleBackground;
    this.frameLayout = frameLayout;
    this.positionPlaceHolder = positionPlaceHolder;
    this.rippleBackground = rippleBackground;
    this.teamIcon = teamIcon;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingRoomDraftPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingRoomDraftPositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The returned root is the item layout itself, which
    // bind and callers such as list adapters rely on.
    View root = inflater.inflate(R.layout.waiting_room_draft_position_item, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingRoomDraftPositionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Search order: circle_background, frameLayout, position_place_holder, ripple_background,
    // teamIcon, team_name. Snake-case IDs map to camel-case fields.
    missingId: {
      id = R.id.circle_background;
      View circleBackground = ViewBindings.findChildViewById(rootView, id);
      if (circleBackground == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.position_place_holder;
      TextView positionPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (positionPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ripple_background;
      // A view with this ID that is not a RippleBackground fails with a cast error, not the
      // missing-view exception.
      RippleBackground rippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (rippleBackground == null) {
        break missingId;
      }

      id = R.id.teamIcon;
      ImageView teamIcon = ViewBindings.findChildViewById(rootView, id);
      if (teamIcon == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. All six references are handed over in constructor
      // order.
      return new WaitingRoomDraftPositionItemBinding((RelativeLayout) rootView, circleBackground,
          frameLayout, positionPlaceHolder, rippleBackground, teamIcon, teamName);
    }
    // id holds the last ID searched. For example, with team_name absent and all others present,
    // the message names team_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
