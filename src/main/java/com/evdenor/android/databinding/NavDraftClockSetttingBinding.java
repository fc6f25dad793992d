/*
 * Wraps the draft clock settings panel, `R.layout.nav_draft_clock_settting`, in a typed holder.
 * `inflate` builds the tree and forwards it to `bind`, which resolves five required child views
 * and stores them with the root. A missing view stops `bind` with a NullPointerException naming
 * the first absent id, so no field is ever null once an instance exists.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class NavDraftClockSetttingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clockLabel;

  /**
   * A bare view reference; this binding sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView clockSettingsRv;

  @NonNull
  public final Switch clockSwitch;

  @NonNull
  public final RelativeLayout drawerDraftClockLayout;

  @NonNull
  public final ImageView icBackClock;

  private NavDraftClockSetttingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clockLabel, @NonNull RecyclerView clockSettingsRv,
      @NonNull Switch clockSwitch, @NonNull RelativeLayout drawerDraftClockLayout,
      @NonNull ImageView icBackClock) {
    this.rootView = rootView;
    this.clockLabel = clockLabel;
    this.clockSettingsRv = clockSettingsRv;
    this.clockSwitch = clockSwitch;
    this.drawerDraftClockLayout = drawerDraftClockLayout;
    this.icBackClock = icBackClock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDraftClockSetttingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; the caller must add
    // `getRoot` to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDraftClockSetttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; calling with `attachToParent` true and a null
    // parent fails at `addView`.
    View root = inflater.inflate(R.layout.nav_draft_clock_settting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDraftClockSetttingBinding bind(@NonNull View rootView) {
    int id;
    // `id` tracks the lookup in progress. For example, if `clock_label` and `clock_settings_rv`
    // are found but `clock_switch` is not, the break leaves `id` equal to `R.id.clock_switch`, and
    // `drawer_draft_clock_layout` and `ic_back_clock` are never searched.
    missingId: {
      id = R.id.clock_label;
      TextView clockLabel = ViewBindings.findChildViewById(rootView, id);
      if (clockLabel == null) {
        break missingId;
      }

      id = R.id.clock_settings_rv;
      RecyclerView clockSettingsRv = ViewBindings.findChildViewById(rootView, id);
      if (clockSettingsRv == null) {
        break missingId;
      }

      id = R.id.clock_switch;
      Switch clockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clockSwitch == null) {
        break missingId;
      }

      id = R.id.drawer_draft_clock_layout;
      RelativeLayout drawerDraftClockLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerDraftClockLayout == null) {
        break missingId;
      }

      id = R.id.ic_back_clock;
      ImageView icBackClock = ViewBindings.findChildViewById(rootView, id);
      if (icBackClock == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NavDraftClockSetttingBinding((LinearLayout) rootView, clockLabel, clockSettingsRv,
          clockSwitch, drawerDraftClockLayout, icBackClock);
    }
    // Converts the failing numeric id into its resource name so the exception message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
