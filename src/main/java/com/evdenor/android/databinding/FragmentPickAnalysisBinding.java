/*
 * Binds the fragment_pick_analysis layout to typed view references. inflate builds the view tree
 * and passes its root to bind. bind looks up three spinners, a RecyclerView and a ConstraintLayout
 * below that root, then hands them to the private constructor, which stores them in final fields.
 * Callers can only get an instance through inflate or bind, so every public field is non-null once
 * an instance exists. getRoot returns the RelativeLayout root for a fragment to use as its view.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentPickAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner rankingsSpinner;

  @NonNull
  public final Spinner reachSpinner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final ConstraintLayout spinnerLayout;

  private FragmentPickAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner rankingsSpinner, @NonNull Spinner reachSpinner,
      @NonNull RecyclerView recyclerView, @NonNull Spinner sortSpinner,
      @NonNull ConstraintLayout spinnerLayout) {
    this.rootView = rootView;
    this.rankingsSpinner = rankingsSpinner;
    this.reachSpinner = reachSpinner;
    this.recyclerView = recyclerView;
    this.sortSpinner = sortSpinner;
    this.spinnerLayout = spinnerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false and applied by hand below, so this
    // returns the layout's own root rather than the parent; parent, when given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_pick_analysis, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so callers that attach must pass a
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup yields null and the block is left, id
    // names the first missing view in this order and later views go unchecked.
    missingId: {
      id = R.id.rankingsSpinner;
      Spinner rankingsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rankingsSpinner == null) {
        break missingId;
      }

      id = R.id.reachSpinner;
      Spinner reachSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reachSpinner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sortSpinner;
      Spinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      ConstraintLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      return new FragmentPickAnalysisBinding((RelativeLayout) rootView, rankingsSpinner,
          reachSpinner, recyclerView, sortSpinner, spinnerLayout);
    }
    // Converts the numeric id into its resource name in package:type/entry form, so the message
    // names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
