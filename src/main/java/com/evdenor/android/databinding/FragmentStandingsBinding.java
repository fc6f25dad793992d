/*
 * Binds the fragment_standings layout to typed fields: a ConstraintLayout root, two LinearLayouts
 * and a spinner. inflate builds the tree without attaching it first, then calls bind. bind looks
 * up the two LinearLayouts and the spinner by id and stores the root a second time as
 * standingsFragment. It throws a NullPointerException naming the first id it could not find.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentStandingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutStandings;

  @NonNull
  public final LinearLayout scrollViewStandings;

  /**
   * Same object as rootView and getRoot; bind sets it from the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout standingsFragment;

  @NonNull
  public final Spinner standingsSpinner;

  private FragmentStandingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayoutStandings, @NonNull LinearLayout scrollViewStandings,
      @NonNull ConstraintLayout standingsFragment, @NonNull Spinner standingsSpinner) {
    this.rootView = rootView;
    this.linearLayoutStandings = linearLayoutStandings;
    this.scrollViewStandings = scrollViewStandings;
    this.standingsFragment = standingsFragment;
    this.standingsSpinner = standingsSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ConstraintLayout root that bind casts,
    // not the parent. Attaching, when asked, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.linearLayoutStandings;
      LinearLayout linearLayoutStandings = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStandings == null) {
        break missingId;
      }

      id = R.id.scrollViewStandings;
      LinearLayout scrollViewStandings = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewStandings == null) {
        break missingId;
      }

      // Cast rather than looked up. A root of another type throws ClassCastException here, after
      // the two LinearLayouts were found but before the spinner is checked.
      ConstraintLayout standingsFragment = (ConstraintLayout) rootView;

      id = R.id.standingsSpinner;
      Spinner standingsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (standingsSpinner == null) {
        break missingId;
      }

      return new FragmentStandingsBinding((ConstraintLayout) rootView, linearLayoutStandings,
          scrollViewStandings, standingsFragment, standingsSpinner);
    }
    // id holds whichever lookup failed first; if only standingsSpinner is absent, the message ends
    // with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
