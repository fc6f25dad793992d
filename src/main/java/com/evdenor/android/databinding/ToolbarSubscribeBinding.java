/*
 * Binds toolbar_subscribe, a Toolbar root holding a done TextView and a logo ImageView. bind
 * requires both children, throwing with the resource name of the first one missing, and exposes
 * the root a second time as toolbarSubscribe. Both inflate overloads run the same bind checks.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ToolbarSubscribeBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final ImageView logo;

  /**
   * Same object as rootView, because bind assigns it by casting the root.
   */
  @NonNull
  public final Toolbar toolbarSubscribe;

  private ToolbarSubscribeBinding(@NonNull Toolbar rootView, @NonNull TextView done,
      @NonNull ImageView logo, @NonNull Toolbar toolbarSubscribe) {
    this.rootView = rootView;
    this.done = done;
    this.logo = logo;
    this.toolbarSubscribe = toolbarSubscribe;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root. A true attachToParent then calls
    // addView on parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.toolbar_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSubscribeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The cast comes after both lookups succeed, so missing children are reported before a wrong
      // root type causes ClassCastException.
      Toolbar toolbarSubscribe = (Toolbar) rootView;

      return new ToolbarSubscribeBinding((Toolbar) rootView, done, logo, toolbarSubscribe);
    }
    // For example, if done is found but logo is absent, id is left as R.id.logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
