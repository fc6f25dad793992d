/*
 * Wraps the signed-out side menu layout, inflating it or binding an existing view, and exposes the
 * root plus six views as final fields. The inflate overloads lead into bind, which resolves five
 * children by id in a fixed order and reuses the root for the sixth field. The binding is built
 * only when every lookup succeeds; otherwise an exception names the first id that was not found.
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

public final class SideMenuSignedOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loginButtonView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView registerButtonView;

  @NonNull
  public final TextView sideNavHeaderView;

  @NonNull
  public final TextView sideNavTextView;

  /**
   * Holds the same object as the root, taken from bind's cast rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout signedOutSideLayout;

  private SideMenuSignedOutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView loginButtonView, @NonNull ImageView logoView,
      @NonNull TextView registerButtonView, @NonNull TextView sideNavHeaderView,
      @NonNull TextView sideNavTextView, @NonNull RelativeLayout signedOutSideLayout) {
    this.rootView = rootView;
    this.loginButtonView = loginButtonView;
    this.logoView = logoView;
    this.registerButtonView = registerButtonView;
    this.sideNavHeaderView = sideNavHeaderView;
    this.sideNavTextView = sideNavTextView;
    this.signedOutSideLayout = signedOutSideLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuSignedOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuSignedOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root that parent's layout params.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.side_menu_signed_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuSignedOutBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be reported by name.
    int id;
    // The id is set before each lookup, so a break exits with the id of the first missing view. If
    // loginButtonView and logoView are found but registerButtonView is not, the error names
    // registerButtonView and the remaining two lookups are skipped.
    missingId: {
      id = R.id.loginButtonView;
      TextView loginButtonView = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonView == null) {
        break missingId;
      }

      id = R.id.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.registerButtonView;
      TextView registerButtonView = ViewBindings.findChildViewById(rootView, id);
      if (registerButtonView == null) {
        break missingId;
      }

      id = R.id.sideNavHeaderView;
      TextView sideNavHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (sideNavHeaderView == null) {
        break missingId;
      }

      id = R.id.sideNavTextView;
      TextView sideNavTextView = ViewBindings.findChildViewById(rootView, id);
      if (sideNavTextView == null) {
        break missingId;
      }

      // The root doubles as this layout; a root of any other type fails the cast with
      // ClassCastException.
      RelativeLayout signedOutSideLayout = (RelativeLayout) rootView;

      return new SideMenuSignedOutBinding((RelativeLayout) rootView, loginButtonView, logoView,
          registerButtonView, sideNavHeaderView, sideNavTextView, signedOutSideLayout);
    }
    // The numeric id is resolved to its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
