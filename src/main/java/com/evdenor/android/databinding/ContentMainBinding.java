/*
 * Wraps the content_main layout, whose root is a RelativeLayout, and exposes its bottom navigation
 * bar, navigation host fragment container and simulator frame as typed fields. Callers either
 * inflate the layout through one of the inflate methods or pass an existing root view to bind.
 * Both paths end in bind, which looks up every required child and either returns a fully populated
 * instance or throws.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final FrameLayout simulatorContainer;

  private ContentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull RelativeLayout mainContainer,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull FrameLayout simulatorContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.mainContainer = mainContainer;
    this.navHostFragment = navHostFragment;
    this.simulatorContainer = simulatorContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters while attachToRoot stays false. Attaching, if
    // asked, is done by addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // mainContainer is the root itself, so it needs no null check. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.simulator_container;
      FrameLayout simulatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (simulatorContainer == null) {
        break missingId;
      }

      return new ContentMainBinding((RelativeLayout) rootView, bottomNavigation, mainContainer,
          navHostFragment, simulatorContainer);
    }
    // Example: if nav_host_fragment is absent, id still holds R.id.nav_host_fragment, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
