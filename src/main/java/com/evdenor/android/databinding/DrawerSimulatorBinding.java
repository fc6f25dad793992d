/*
 * Holds typed references to the views of the drawer_simulator layout, whose root is a
 * NavigationView. The inflate overloads build the view tree from R.layout.drawer_simulator and
 * pass it to bind. bind looks up the three included settings layouts by id, wraps each in its own
 * binding and returns an instance. A missing id ends in a NullPointerException that names it.
 * Instances are made only through bind, and every field is final, so a binding does not change
 * after construction.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.google.android.material.navigation.NavigationView;

public final class DrawerSimulatorBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final NavDraftClockSetttingBinding navDraftClockLayout;

  @NonNull
  public final NavDraftSettingsBinding navDraftSettingsLayout;

  @NonNull
  public final NavLiveDraftSettingsBinding navLiveDraftSettingsLayout;

  /**
   * bind assigns the root itself here rather than a looked-up child, so this field and getRoot
   * return one object.
   */
  @NonNull
  public final NavigationView simulatorNavView;

  private DrawerSimulatorBinding(@NonNull NavigationView rootView,
      @NonNull NavDraftClockSetttingBinding navDraftClockLayout,
      @NonNull NavDraftSettingsBinding navDraftSettingsLayout,
      @NonNull NavLiveDraftSettingsBinding navLiveDraftSettingsLayout,
      @NonNull NavigationView simulatorNavView) {
    this.rootView = rootView;
    this.navDraftClockLayout = navDraftClockLayout;
    this.navDraftSettingsLayout = navDraftSettingsLayout;
    this.navLiveDraftSettingsLayout = navLiveDraftSettingsLayout;
    this.simulatorNavView = simulatorNavView;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerSimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the view is added by hand below when requested.
    // Passing parent still lets the inflater build layout params for the root. attachToParent true
    // needs a non-null parent, because parent.addView is called on it.
    View root = inflater.inflate(R.layout.drawer_simulator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerSimulatorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it is missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that was not found. The lookups run in the order below, so the first missing one is
    // the one reported.
    missingId: {
      id = R.id.nav_draft_clock_layout;
      View navDraftClockLayout = ViewBindings.findChildViewById(rootView, id);
      if (navDraftClockLayout == null) {
        break missingId;
      }
      // Each included layout's view is handed to its own binding's bind before the next lookup
      // runs.
      NavDraftClockSetttingBinding binding_navDraftClockLayout = NavDraftClockSetttingBinding.bind(navDraftClockLayout);

      id = R.id.nav_draft_settings_layout;
      View navDraftSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (navDraftSettingsLayout == null) {
        break missingId;
      }
      NavDraftSettingsBinding binding_navDraftSettingsLayout = NavDraftSettingsBinding.bind(navDraftSettingsLayout);

      id = R.id.nav_live_draft_settings_layout;
      View navLiveDraftSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (navLiveDraftSettingsLayout == null) {
        break missingId;
      }
      NavLiveDraftSettingsBinding binding_navLiveDraftSettingsLayout = NavLiveDraftSettingsBinding.bind(navLiveDraftSettingsLayout);

      // A root that is not a NavigationView throws ClassCastException here instead of the
      // missing-view error.
      NavigationView simulatorNavView = (NavigationView) rootView;

      return new DrawerSimulatorBinding((NavigationView) rootView, binding_navDraftClockLayout,
          binding_navDraftSettingsLayout, binding_navLiveDraftSettingsLayout, simulatorNavView);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
