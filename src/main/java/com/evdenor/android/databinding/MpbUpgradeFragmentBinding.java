/*
 * Binds the upgrade-screen layout to typed view references. `inflate` builds
 * `R.layout.mpb_upgrade_fragment` and hands the tree to `bind`. `bind` looks up five required
 * child views by id and wraps them, with the root, in a holder whose fields are all final. If the
 * layout lacks any of the five ids, `bind` throws a NullPointerException naming the first missing
 * id, so a caller gets either a complete binding or none.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.google.android.material.appbar.AppBarLayout;

public final class MpbUpgradeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final Button downloadBtn;

  @NonNull
  public final LinearLayout infoHolder;

  @NonNull
  public final Toolbar toolbar;

  private MpbUpgradeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout bottomRl, @NonNull Button downloadBtn,
      @NonNull LinearLayout infoHolder, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomRl = bottomRl;
    this.downloadBtn = downloadBtn;
    this.infoHolder = infoHolder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpbUpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpbUpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment
    // happens solely through the explicit `addView` below, so `parent` must be non-null whenever
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.mpb_upgrade_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpbUpgradeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in `id` before searching, so when a break leaves the block, `id`
    // still holds the first missing id. For example, if `appbar` and `bottom_rl` are found but
    // `download_btn` is absent, the message ends with the resource name of `download_btn`, and
    // `info_holder` and `toolbar` are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_rl;
      RelativeLayout bottomRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.download_btn;
      Button downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.info_holder;
      LinearLayout infoHolder = ViewBindings.findChildViewById(rootView, id);
      if (infoHolder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout, even
      // though every lookup succeeded.
      return new MpbUpgradeFragmentBinding((RelativeLayout) rootView, appbar, bottomRl, downloadBtn,
          infoHolder, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
