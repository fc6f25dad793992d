/*
 * Holds typed references to the views of the league layout, so callers can reach them without
 * looking each one up. An instance comes from inflate, which inflates R.layout.fragment_league and
 * hands the root to bind, or from bind called on a root that is already inflated. bind resolves
 * every child by id before the private constructor stores them. The root must be a LinearLayout,
 * and it also fills playerContainer, so both fields point at the same view.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentLeagueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leagueHost;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView leagueTeams;

  @NonNull
  public final ImageButton optionBtn;

  /**
   * Same object as rootView, because bind casts the root into this field instead of searching for
   * a child.
   */
  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final TextView scoringTv;

  private FragmentLeagueBinding(@NonNull LinearLayout rootView, @NonNull TextView leagueHost,
      @NonNull TextView leagueName, @NonNull TextView leagueTeams,
      @NonNull ImageButton optionBtn, @NonNull LinearLayout playerContainer,
      @NonNull TextView scoringTv) {
    this.rootView = rootView;
    this.leagueHost = leagueHost;
    this.leagueName = leagueName;
    this.leagueTeams = leagueTeams;
    this.optionBtn = optionBtn;
    this.playerContainer = playerContainer;
    this.scoringTv = scoringTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and no parent-derived layout params
    // are built for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. Attaching happens below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.leagueHost;
      // Each id is stored before its lookup, so after a break id names the first view in this
      // order that was not found.
      TextView leagueHost = ViewBindings.findChildViewById(rootView, id);
      if (leagueHost == null) {
        break missingId;
      }

      id = R.id.leagueName;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.leagueTeams;
      TextView leagueTeams = ViewBindings.findChildViewById(rootView, id);
      if (leagueTeams == null) {
        break missingId;
      }

      id = R.id.option_btn;
      ImageButton optionBtn = ViewBindings.findChildViewById(rootView, id);
      if (optionBtn == null) {
        break missingId;
      }

      // The root itself becomes playerContainer. A root that is not a LinearLayout throws
      // ClassCastException here, and only once the first four lookups have passed.
      LinearLayout playerContainer = (LinearLayout) rootView;

      id = R.id.scoringTv;
      TextView scoringTv = ViewBindings.findChildViewById(rootView, id);
      if (scoringTv == null) {
        break missingId;
      }

      return new FragmentLeagueBinding((LinearLayout) rootView, leagueHost, leagueName, leagueTeams,
          optionBtn, playerContainer, scoringTv);
    }
    // Converts the numeric id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
