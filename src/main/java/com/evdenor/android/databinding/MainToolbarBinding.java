/*
 * Binds the views of the main_toolbar layout, whose root is an AppBarLayout. Only the logo image
 * and the toolbar are looked up by id. The app bar field is the root itself, so appBarLayout and
 * getRoot return the same object. bind throws a NullPointerException naming the first of the two
 * children it cannot find.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.google.android.material.appbar.AppBarLayout;

public final class MainToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Always the same object as rootView: bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final Toolbar toolbar;

  private MainToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView logoIv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.logoIv = logoIv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast happens before any lookup. A root that is not an AppBarLayout therefore fails
      // with ClassCastException before logo_iv is searched.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      // logo_iv is checked before toolbar, so it is the one reported when both are missing.
      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as appBarLayout.
      return new MainToolbarBinding((AppBarLayout) rootView, appBarLayout, logoIv, toolbar);
    }
    // Names the missing child by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
