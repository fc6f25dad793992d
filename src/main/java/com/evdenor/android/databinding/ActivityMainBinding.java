/*
 * Binds the activity_main layout, whose root is a DrawerLayout, by finding two included
 * sub-layouts and wrapping each in its own binding class. inflate builds the tree and calls bind.
 * bind finds app_bar_main and side_menu_layout_new below the root, passes each found view to
 * AppBarMainBinding.bind and SideMenuLayoutNewBinding.bind, and stores the results together with
 * the root.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBarMain;

  /**
   * Refers to the same object as rootView and getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SideMenuLayoutNewBinding sideMenuLayoutNew;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain,
      @NonNull DrawerLayout drawerLayout, @NonNull SideMenuLayoutNewBinding sideMenuLayoutNew) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.sideMenuLayoutNew = sideMenuLayoutNew;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root as the returned view. Attachment, when requested, is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_main;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // The app bar's nested binding is built before the side menu is searched for.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      // No lookup is needed here because the root itself is the drawer. The cast throws
      // ClassCastException if the layout's top element has another class.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.side_menu_layout_new;
      View sideMenuLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuLayoutNew == null) {
        break missingId;
      }
      SideMenuLayoutNewBinding binding_sideMenuLayoutNew = SideMenuLayoutNewBinding.bind(sideMenuLayoutNew);

      return new ActivityMainBinding((DrawerLayout) rootView, binding_appBarMain, drawerLayout,
          binding_sideMenuLayoutNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
