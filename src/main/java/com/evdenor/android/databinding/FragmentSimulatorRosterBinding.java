/*
 * Binds the fragment_simulator_roster layout, a header text, an inner LinearLayout and a team
 * spinner under a LinearLayout root, to typed fields. The inflate overloads build the tree and
 * call bind. bind resolves those three views by id, reuses the root as rostersLayout, and throws
 * naming the first absent view.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentSimulatorRosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rosterHeaderTv;

  @NonNull
  public final LinearLayout rosterView;

  @NonNull
  public final LinearLayout rostersLayout;

  @NonNull
  public final Spinner teamSpinner;

  private FragmentSimulatorRosterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rosterHeaderTv, @NonNull LinearLayout rosterView,
      @NonNull LinearLayout rostersLayout, @NonNull Spinner teamSpinner) {
    this.rootView = rootView;
    this.rosterHeaderTv = rosterHeaderTv;
    this.rosterView = rosterView;
    this.rostersLayout = rostersLayout;
    this.teamSpinner = teamSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimulatorRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimulatorRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout's LinearLayout root, which bind
    // casts. A non-null parent still supplies layout parameters, and a parent must be present if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_simulator_roster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimulatorRosterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.roster_header_tv;
      TextView rosterHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (rosterHeaderTv == null) {
        break missingId;
      }

      id = R.id.rosterView;
      LinearLayout rosterView = ViewBindings.findChildViewById(rootView, id);
      if (rosterView == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so it cannot trigger the missing-view error.
      // A root that is not a LinearLayout throws ClassCastException here, after the first two
      // views have been found.
      LinearLayout rostersLayout = (LinearLayout) rootView;

      id = R.id.teamSpinner;
      Spinner teamSpinner = ViewBindings.findChildViewById(rootView, id);
      if (teamSpinner == null) {
        break missingId;
      }

      return new FragmentSimulatorRosterBinding((LinearLayout) rootView, rosterHeaderTv,
          rosterView, rostersLayout, teamSpinner);
    }
    // Reached only through a break, with id holding the first lookup that returned null; for
    // example, teamSpinner if the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
