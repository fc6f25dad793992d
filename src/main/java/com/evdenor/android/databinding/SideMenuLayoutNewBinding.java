/*
 * Gives typed access to the side_menu_layout_new layout, whose RelativeLayout root also serves as
 * sideMenuLayout. Besides plain views, it holds two nested bindings. These are built by locating
 * the included signed-in and signed-out views and passing each one to its own binding class's
 * bind. inflate delegates to bind, which looks up the children in declaration order. It constructs
 * the outer binding only after every lookup and both nested binds have completed. A child missing
 * at this level throws a NullPointerException naming its ID.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * This is used to access the views of this layout without needing to call {@link android.app.Activity#findViewById} or {@link android.view.View#findViewById}.
 */
public final class SideMenuLayoutNewBinding implements ViewBinding {
  /**
   * Same object as sideMenuLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adminLl;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final RelativeLayout sideMenuLayout;

  /**
   * A nested binding rather than a raw view, so callers reach the included layout's children
   * through this object.
   */
  @NonNull
  public final SideMenuSignedInBinding sideMenuSignedIn;

  @NonNull
  public final SideMenuSignedOutBinding sideMenuSignedOut;

  @NonNull
  public final ImageView sideMenulogoFooter;

  /**
   * Private, so instances come only from bind with all plain views found and both nested bindings
   * built.
   */
  private SideMenuLayoutNewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adminLl,
      @NonNull LinearLayout settingsLayout, @NonNull RelativeLayout sideMenuLayout,
      @NonNull SideMenuSignedInBinding sideMenuSignedIn,
      @NonNull SideMenuSignedOutBinding sideMenuSignedOut, @NonNull ImageView sideMenulogoFooter) {
    this.rootView = rootView;
    this.adminLl = adminLl;
    this.settingsLayout = settingsLayout;
    this.sideMenuLayout = sideMenuLayout;
    this.sideMenuSignedIn = sideMenuSignedIn;
    this.sideMenuSignedOut = sideMenuSignedOut;
    this.sideMenulogoFooter = sideMenulogoFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the menu is created detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the menu's own root for bind; attaching to parent
    // is a separate addView step.
    View root = inflater.inflate(R.layout.side_menu_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id on the view that could not be
    // found at this level.
    missingId: {
      id = R.id.admin_ll;
      LinearLayout adminLl = ViewBindings.findChildViewById(rootView, id);
      if (adminLl == null) {
        break missingId;
      }

      id = R.id.settingsLayout;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      // The root is used directly as sideMenuLayout, so nothing is searched here and id keeps
      // R.id.settingsLayout.
      RelativeLayout sideMenuLayout = (RelativeLayout) rootView;

      id = R.id.side_menu_signed_in;
      // The included root is fetched as a plain View and null-checked first, so a missing include
      // is reported with side_menu_signed_in's ID before any nested bind runs.
      View sideMenuSignedIn = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuSignedIn == null) {
        break missingId;
      }
      // The nested bind receives only the included subtree, so its own lookups search beneath this
      // view rather than the whole side menu.
      SideMenuSignedInBinding binding_sideMenuSignedIn = SideMenuSignedInBinding.bind(sideMenuSignedIn);

      id = R.id.side_menu_signed_out;
      View sideMenuSignedOut = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuSignedOut == null) {
        break missingId;
      }
      // The signed-in binding is completed before the signed-out view is searched, following the
      // field order.
      SideMenuSignedOutBinding binding_sideMenuSignedOut = SideMenuSignedOutBinding.bind(sideMenuSignedOut);

      id = R.id.sideMenulogoFooter;
      ImageView sideMenulogoFooter = ViewBindings.findChildViewById(rootView, id);
      if (sideMenulogoFooter == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already stored as sideMenuLayout.
      return new SideMenuLayoutNewBinding((RelativeLayout) rootView, adminLl, settingsLayout,
          sideMenuLayout, binding_sideMenuSignedIn, binding_sideMenuSignedOut, sideMenulogoFooter);
    }
    // Only IDs looked up at this level can appear here; the nested bind calls do not pass through
    // this labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
