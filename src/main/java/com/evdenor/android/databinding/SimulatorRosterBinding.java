/*
 * Binds the simulator_roster layout, a LinearLayout root holding a RecyclerView and a team
 * Spinner, to typed fields. The inflate overloads inflate the layout and pass its root to bind,
 * which looks up roster_rv and then teamSpinner and throws a NullPointerException naming whichever
 * it finds missing first.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class SimulatorRosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rosterRv;

  @NonNull
  public final Spinner teamSpinner;

  /**
   * Only bind calls this, after both children were found, so neither field is null.
   */
  private SimulatorRosterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rosterRv,
      @NonNull Spinner teamSpinner) {
    this.rootView = rootView;
    this.rosterRv = rosterRv;
    this.teamSpinner = teamSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulatorRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching happens through
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.simulator_roster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulatorRosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.roster_rv;
      RecyclerView rosterRv = ViewBindings.findChildViewById(rootView, id);
      if (rosterRv == null) {
        break missingId;
      }

      id = R.id.teamSpinner;
      Spinner teamSpinner = ViewBindings.findChildViewById(rootView, id);
      if (teamSpinner == null) {
        break missingId;
      }

      // The root cast runs only after both lookups pass, so a missing child is reported before a
      // root of the wrong class can raise ClassCastException.
      return new SimulatorRosterBinding((LinearLayout) rootView, rosterRv, teamSpinner);
    }
    // id still holds the lookup that returned null, for example R.id.teamSpinner when only the
    // RecyclerView was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
