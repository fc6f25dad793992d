/*
 * Holds typed references to the pick-clock choice layout: six check images and six text views
 * under a LinearLayout root, one of each for fifteen, thirty, sixty, ninety, two minutes and no
 * clock. inflate builds the layout and passes its root to bind, which searches the children by id,
 * all images before any text view. The first id not found ends the search with a
 * NullPointerException naming it; otherwise all twelve fields are filled. Instances come only from
 * bind, so a binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * View binding for configure_mock_pick_clock_popup, whose root is a LinearLayout.
 */
public final class ConfigureMockPickClockPopupBinding implements ViewBinding {
  /**
   * Declared and looked up in alphabetical order of name, not in the order of the clock lengths.
   */
  @NonNull
  public final ImageView ivPickClockFifteenPopupCheck;

  @NonNull
  public final ImageView ivPickClockNinetyPopupCheck;

  @NonNull
  public final ImageView ivPickClockNoClockPopupCheck;

  @NonNull
  public final ImageView ivPickClockSixtyPopupCheck;

  @NonNull
  public final ImageView ivPickClockThirtyPopupCheck;

  @NonNull
  public final ImageView ivPickClockTwoMinutesPopupCheck;

  @NonNull
  public final TextView tvPickClockFifteenPopup;

  @NonNull
  public final TextView tvPickClockNinetyPopup;

  @NonNull
  public final TextView tvPickClockNoClockPopup;

  @NonNull
  public final TextView tvPickClockSixtyPopup;

  @NonNull
  public final TextView tvPickClockThirtyPopup;

  @NonNull
  public final TextView tvPickClockTwoMinutesPopup;

  /**
   * Private and returned by getRoot, typed as the LinearLayout bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so bind is the only caller and passes views it has already found.
   */
  private ConfigureMockPickClockPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPickClockFifteenPopupCheck,
      @NonNull ImageView ivPickClockNinetyPopupCheck,
      @NonNull ImageView ivPickClockNoClockPopupCheck,
      @NonNull ImageView ivPickClockSixtyPopupCheck,
      @NonNull ImageView ivPickClockThirtyPopupCheck,
      @NonNull ImageView ivPickClockTwoMinutesPopupCheck,
      @NonNull TextView tvPickClockFifteenPopup,
      @NonNull TextView tvPickClockNinetyPopup,
      @NonNull TextView tvPickClockNoClockPopup,
      @NonNull TextView tvPickClockSixtyPopup,
      @NonNull TextView tvPickClockThirtyPopup,
      @NonNull TextView tvPickClockTwoMinutesPopup) {
    this.rootView = rootView;
    this.ivPickClockFifteenPopupCheck = ivPickClockFifteenPopupCheck;
    this.ivPickClockNinetyPopupCheck = ivPickClockNinetyPopupCheck;
    this.ivPickClockNoClockPopupCheck = ivPickClockNoClockPopupCheck;
    this.ivPickClockSixtyPopupCheck = ivPickClockSixtyPopupCheck;
    this.ivPickClockThirtyPopupCheck = ivPickClockThirtyPopupCheck;
    this.ivPickClockTwoMinutesPopupCheck = ivPickClockTwoMinutesPopupCheck;
    this.tvPickClockFifteenPopup = tvPickClockFifteenPopup;
    this.tvPickClockNinetyPopup = tvPickClockNinetyPopup;
    this.tvPickClockNoClockPopup = tvPickClockNoClockPopup;
    this.tvPickClockSixtyPopup = tvPickClockSixtyPopup;
    this.tvPickClockThirtyPopup = tvPickClockThirtyPopup;
    this.tvPickClockTwoMinutesPopup = tvPickClockTwoMinutesPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureMockPickClockPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureMockPickClockPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so inflate returns the layout's root rather than the parent; it is
    // added separately so bind still searches this layout.
    View root = inflater.inflate(R.layout.configure_mock_pick_clock_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureMockPickClockPopupBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a failed lookup it names the missing view in the error.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping every later lookup and the
    // return.
    missingId: {
      id = R.id.iv_pick_clock_fifteen_popup_check;
      ImageView ivPickClockFifteenPopupCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPickClockFifteenPopupCheck == null) {
        break missingId;
      }

      id = R.id.iv_pick_clock_ninety_popup_check;
      ImageView ivPickClockNinetyPopupCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPickClockNinetyPopupCheck == null) {
        break missingId;
      }

      id = R.id.iv_pick_clock_no_clock_popup_check;
      ImageView ivPickClockNoClockPopupCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPickClockNoClockPopupCheck == null) {
        break missingId;
      }

      id = R.id.iv_pick_clock_sixty_popup_check;
      ImageView ivPickClockSixtyPopupCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPickClockSixtyPopupCheck == null) {
        break missingId;
      }

      id = R.id.iv_pick_clock_thirty_popup_check;
      ImageView ivPickClockThirtyPopupCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPickClockThirtyPopupCheck == null) {
        break missingId;
      }

      id = R.id.iv_pick_clock_two_minutes_popup_check;
      ImageView ivPickClockTwoMinutesPopupCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPickClockTwoMinutesPopupCheck == null) {
        break missingId;
      }

      // Text views are searched only after all six images, so when an image and a text view are
      // both missing the image's id is reported.
      id = R.id.tv_pick_clock_fifteen_popup;
      TextView tvPickClockFifteenPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvPickClockFifteenPopup == null) {
        break missingId;
      }

      id = R.id.tv_pick_clock_ninety_popup;
      TextView tvPickClockNinetyPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvPickClockNinetyPopup == null) {
        break missingId;
      }

      id = R.id.tv_pick_clock_no_clock_popup;
      TextView tvPickClockNoClockPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvPickClockNoClockPopup == null) {
        break missingId;
      }

      id = R.id.tv_pick_clock_sixty_popup;
      TextView tvPickClockSixtyPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvPickClockSixtyPopup == null) {
        break missingId;
      }

      id = R.id.tv_pick_clock_thirty_popup;
      TextView tvPickClockThirtyPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvPickClockThirtyPopup == null) {
        break missingId;
      }

      id = R.id.tv_pick_clock_two_minutes_popup;
      TextView tvPickClockTwoMinutesPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvPickClockTwoMinutesPopup == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ConfigureMockPickClockPopupBinding((LinearLayout) rootView, ivPickClockFifteenPopupCheck, ivPickClockNinetyPopupCheck, ivPickClockNoClockPopupCheck, ivPickClockSixtyPopupCheck, ivPickClockThirtyPopupCheck, ivPickClockTwoMinutesPopupCheck, tvPickClockFifteenPopup, tvPickClockNinetyPopup, tvPickClockNoClockPopup, tvPickClockSixtyPopup, tvPickClockThirtyPopup, tvPickClockTwoMinutesPopup);
    }
    // If iv_pick_clock_sixty_popup_check is absent, the fifteen, ninety and no-clock images are
    // found, the sixty lookup fails, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
