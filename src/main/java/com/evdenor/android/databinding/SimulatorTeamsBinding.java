/*
 * Binds the simulator_teams layout, a LinearLayout root holding an icon, a RecyclerView and a
 * Spinner, to three public fields. bind checks iv_team_icon, team_rv and teamSpinner in that order
 * and throws a NullPointerException naming the first one not found. The inflate overloads only
 * create the tree and then call bind.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class SimulatorTeamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamIcon;

  @NonNull
  public final RecyclerView teamRv;

  @NonNull
  public final Spinner teamSpinner;

  private SimulatorTeamsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeamIcon,
      @NonNull RecyclerView teamRv, @NonNull Spinner teamSpinner) {
    this.rootView = rootView;
    this.ivTeamIcon = ivTeamIcon;
    this.teamRv = teamRv;
    this.teamSpinner = teamSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulatorTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing attaches the view and its layout params come only from the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, the one bind expects; a
    // non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.simulator_teams, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulatorTeamsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_team_icon;
      ImageView ivTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamIcon == null) {
        break missingId;
      }

      id = R.id.team_rv;
      RecyclerView teamRv = ViewBindings.findChildViewById(rootView, id);
      if (teamRv == null) {
        break missingId;
      }

      id = R.id.teamSpinner;
      Spinner teamSpinner = ViewBindings.findChildViewById(rootView, id);
      if (teamSpinner == null) {
        break missingId;
      }

      // Built only when all three lookups succeed; the LinearLayout cast comes last, so a wrongly
      // typed root surfaces as ClassCastException, not as a missing id.
      return new SimulatorTeamsBinding((LinearLayout) rootView, ivTeamIcon, teamRv, teamSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
