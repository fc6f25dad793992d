/*
 * Binds toast_image_layout, a RelativeLayout root holding a close area, an image, and title and
 * subtitle text views. bind looks up closeRL, imageView, subtitleTV and titleTV in that order and
 * throws with the first missing one's resource name, while layoutHolder is the root itself. Both
 * inflate overloads produce the tree and go through the same bind checks.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ToastImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout closeRL;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView, not a child view.
   */
  @NonNull
  public final RelativeLayout layoutHolder;

  @NonNull
  public final TextView subtitleTV;

  @NonNull
  public final TextView titleTV;

  private ToastImageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closeRL, @NonNull ImageView imageView,
      @NonNull RelativeLayout layoutHolder, @NonNull TextView subtitleTV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.closeRL = closeRL;
    this.imageView = imageView;
    this.layoutHolder = layoutHolder;
    this.subtitleTV = subtitleTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toast_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastImageLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.closeRL;
      RelativeLayout closeRL = ViewBindings.findChildViewById(rootView, id);
      if (closeRL == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This cast sits between lookups. If closeRL and imageView exist but the root is not a
      // RelativeLayout, it throws ClassCastException before subtitleTV or titleTV are checked.
      RelativeLayout layoutHolder = (RelativeLayout) rootView;

      id = R.id.subtitleTV;
      TextView subtitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new ToastImageLayoutBinding((RelativeLayout) rootView, closeRL, imageView,
          layoutHolder, subtitleTV, titleTV);
    }
    // For example, with only titleTV absent, id is R.id.titleTV here and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
