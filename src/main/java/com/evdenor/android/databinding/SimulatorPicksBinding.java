/*
 * Inflates or wraps the picks layout and exposes its root ConstraintLayout, a button and a
 * RecyclerView. The inflate overloads lead into bind, which finds both children by id and fails
 * with the name of the first one missing.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class SimulatorPicksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPicksLayout;

  @NonNull
  public final RecyclerView picksRv;

  private SimulatorPicksBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPicksLayout, @NonNull RecyclerView picksRv) {
    this.rootView = rootView;
    this.btnPicksLayout = btnPicksLayout;
    this.picksRv = picksRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulatorPicksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept apart from inflation so parent only supplies layout params; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.simulator_picks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulatorPicksBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept so a missing view can be reported by name.
    int id;
    // The id is assigned before each search, so on a break it names the missing view. If
    // btn_picks_layout is absent, the error names it and picks_rv is never looked up.
    missingId: {
      id = R.id.btn_picks_layout;
      Button btnPicksLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnPicksLayout == null) {
        break missingId;
      }

      id = R.id.picks_rv;
      RecyclerView picksRv = ViewBindings.findChildViewById(rootView, id);
      if (picksRv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new SimulatorPicksBinding((ConstraintLayout) rootView, btnPicksLayout, picksRv);
    }
    // getResourceName makes the exception show the id's resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
