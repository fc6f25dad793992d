/*
 * Binds the activity_upgrade layout, a RelativeLayout root whose required children are exposed as
 * typed final fields. top_rl is looked up as a LinearLayout while bottom_rl is a RelativeLayout.
 * Both inflate overloads hand the root to bind, which checks the IDs in a fixed order, fails on
 * the first one missing, and otherwise builds the binding through the private constructor.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subheaderTv;

  /**
   * Typed LinearLayout; the view under top_rl must be that class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout topRl;

  @NonNull
  public final TextView upgradeLevelTv;

  private ActivityUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomRl, @NonNull TextView headerTv, @NonNull ImageView imageView,
      @NonNull TextView subheaderTv, @NonNull LinearLayout topRl,
      @NonNull TextView upgradeLevelTv) {
    this.rootView = rootView;
    this.bottomRl = bottomRl;
    this.headerTv = headerTv;
    this.imageView = imageView;
    this.subheaderTv = subheaderTv;
    this.topRl = topRl;
    this.upgradeLevelTv = upgradeLevelTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below so bind gets the layout
    // root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order; e.g. if header_tv and top_rl are both missing, header_tv is
    // reported because it comes first.
    missingId: {
      id = R.id.bottom_rl;
      RelativeLayout bottomRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subheader_tv;
      TextView subheaderTv = ViewBindings.findChildViewById(rootView, id);
      if (subheaderTv == null) {
        break missingId;
      }

      id = R.id.top_rl;
      LinearLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.upgrade_level_tv;
      TextView upgradeLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLevelTv == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root class throws ClassCastException
      // even after all lookups succeed.
      return new ActivityUpgradeBinding((RelativeLayout) rootView, bottomRl, headerTv, imageView,
          subheaderTv, topRl, upgradeLevelTv);
    }
    // Reached only through a break, with id still holding the failed lookup, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
