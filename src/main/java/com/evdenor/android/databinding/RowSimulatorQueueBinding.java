/*
 * Gives typed access to the views of the row_simulator_queue layout, whose ConstraintLayout root
 * is exposed both through getRoot and as rootLayout. inflate produces the layout and passes its
 * root to bind. bind looks up fourteen children by ID in declaration order and reuses the root as
 * the fifteenth public field. It constructs the binding only if none of the children is missing. A
 * missing child aborts with a NullPointerException naming that child's resource name, and a root
 * that is not a ConstraintLayout fails the cast.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * This is used to access the views of this layout without needing to call {@link android.app.Activity#findViewById} or {@link android.view.View#findViewById}.
 */
public final class RowSimulatorQueueBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; rootLayout refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById returns a generic type, so if the view with this ID were not a
   * ConstraintLayout, the assignment in bind would fail with ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout clQueueRowUnderlyingView;

  @NonNull
  public final ConstraintLayout clSimulatorQueueRow;

  @NonNull
  public final Button draftButton;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final ImageView ivSimulatorQueueLockView;

  @NonNull
  public final ImageView ivSimulatorQueueRowUnderlyingQueue;

  @NonNull
  public final ImageView ivSimulatorQueueRowUnderlyingSuggested;

  @NonNull
  public final LinearLayout llPlayerTagQueue;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final TextView playerInfo;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvQueuePickPredictor;

  @NonNull
  public final TextView tvSimulatorQueuePlayerInfoPosition;

  /**
   * Declared as plain View, so bind accepts a view of any class with this ID.
   */
  @NonNull
  public final View vRowSimulatorDivider;

  /**
   * Private; the sixteen parameters follow the field order and are supplied only by bind once
   * every lookup has succeeded.
   */
  private RowSimulatorQueueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clQueueRowUnderlyingView,
      @NonNull ConstraintLayout clSimulatorQueueRow, @NonNull Button draftButton,
      @NonNull ImageView dragIcon, @NonNull ImageView ivSimulatorQueueLockView,
      @NonNull ImageView ivSimulatorQueueRowUnderlyingQueue,
      @NonNull ImageView ivSimulatorQueueRowUnderlyingSuggested,
      @NonNull LinearLayout llPlayerTagQueue, @NonNull ImageView playerImage,
      @NonNull TextView playerInfo, @NonNull TextView playerName,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvQueuePickPredictor,
      @NonNull TextView tvSimulatorQueuePlayerInfoPosition, @NonNull View vRowSimulatorDivider) {
    this.rootView = rootView;
    this.clQueueRowUnderlyingView = clQueueRowUnderlyingView;
    this.clSimulatorQueueRow = clSimulatorQueueRow;
    this.draftButton = draftButton;
    this.dragIcon = dragIcon;
    this.ivSimulatorQueueLockView = ivSimulatorQueueLockView;
    this.ivSimulatorQueueRowUnderlyingQueue = ivSimulatorQueueRowUnderlyingQueue;
    this.ivSimulatorQueueRowUnderlyingSuggested = ivSimulatorQueueRowUnderlyingSuggested;
    this.llPlayerTagQueue = llPlayerTagQueue;
    this.playerImage = playerImage;
    this.playerInfo = playerInfo;
    this.playerName = playerName;
    this.rootLayout = rootLayout;
    this.tvQueuePickPredictor = tvQueuePickPredictor;
    this.tvSimulatorQueuePlayerInfoPosition = tvSimulatorQueuePlayerInfoPosition;
    this.vRowSimulatorDivider = vRowSimulatorDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSimulatorQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row is inflated detached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSimulatorQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row's own root is returned and passed to bind; when
    // attachToParent is true, it is added to the parent in a separate step.
    View root = inflater.inflate(R.layout.row_simulator_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSimulatorQueueBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the block's exit always carries the ID being
    // searched when a null came back; for example, if the two layouts and draft_button are found
    // but drag_icon is not, id is R.id.drag_icon at the throw.
    missingId: {
      id = R.id.cl_queue_row_underlying_view;
      // A null result means no view with this ID exists beneath rootView in the inflated
      // hierarchy.
      ConstraintLayout clQueueRowUnderlyingView = ViewBindings.findChildViewById(rootView, id);
      if (clQueueRowUnderlyingView == null) {
        break missingId;
      }

      id = R.id.cl_simulator_queue_row;
      ConstraintLayout clSimulatorQueueRow = ViewBindings.findChildViewById(rootView, id);
      if (clSimulatorQueueRow == null) {
        break missingId;
      }

      id = R.id.draft_button;
      Button draftButton = ViewBindings.findChildViewById(rootView, id);
      if (draftButton == null) {
        break missingId;
      }

      id = R.id.drag_icon;
      ImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      id = R.id.iv_simulator_queue_lock_view;
      ImageView ivSimulatorQueueLockView = ViewBindings.findChildViewById(rootView, id);
      if (ivSimulatorQueueLockView == null) {
        break missingId;
      }

      id = R.id.iv_simulator_queue_row_underlying_queue;
      ImageView ivSimulatorQueueRowUnderlyingQueue = ViewBindings.findChildViewById(rootView, id);
      if (ivSimulatorQueueRowUnderlyingQueue == null) {
        break missingId;
      }

      id = R.id.iv_simulator_queue_row_underlying_suggested;
      ImageView ivSimulatorQueueRowUnderlyingSuggested = ViewBindings.findChildViewById(rootView, id);
      if (ivSimulatorQueueRowUnderlyingSuggested == null) {
        break missingId;
      }

      id = R.id.ll_player_tag_queue;
      LinearLayout llPlayerTagQueue = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerTagQueue == null) {
        break missingId;
      }

      id = R.id.player_image;
      ImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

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

      // rootLayout is the root itself, so it has no ID to check; id still holds R.id.player_name
      // at this point, which is harmless because no break can happen here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_queue_pick_predictor;
      TextView tvQueuePickPredictor = ViewBindings.findChildViewById(rootView, id);
      if (tvQueuePickPredictor == null) {
        break missingId;
      }

      id = R.id.tv_simulator_queue_player_info_position;
      TextView tvSimulatorQueuePlayerInfoPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulatorQueuePlayerInfoPosition == null) {
        break missingId;
      }

      id = R.id.v_row_simulator_divider;
      // Typed as View, so this lookup can fail only by absence, never by the view's class.
      View vRowSimulatorDivider = ViewBindings.findChildViewById(rootView, id);
      if (vRowSimulatorDivider == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several adjacent parameters
      // share a type, such as the three ImageViews after draftButton, so a swap would still
      // compile but bind the wrong views.
      return new RowSimulatorQueueBinding((ConstraintLayout) rootView, clQueueRowUnderlyingView,
          clSimulatorQueueRow, draftButton, dragIcon, ivSimulatorQueueLockView,
          ivSimulatorQueueRowUnderlyingQueue, ivSimulatorQueueRowUnderlyingSuggested,
          llPlayerTagQueue, playerImage, playerInfo, playerName, rootLayout, tvQueuePickPredictor,
          tvSimulatorQueuePlayerInfoPosition, vRowSimulatorDivider);
    }
    // Reached only by a break, so id is always the ID of the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
