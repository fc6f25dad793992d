/*
 * Binds the activity_keepers_team layout to typed fields. inflate builds the view tree, then bind
 * finds the rank text view and the team holder under the root and passes them, with the root, to
 * the private constructor. A missing view stops binding with a NullPointerException.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityKeepersTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView playerRank;

  @NonNull
  public final LinearLayout teamHolderLl;

  private ActivityKeepersTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView playerRank, @NonNull LinearLayout teamHolderLl) {
    this.rootView = rootView;
    this.playerRank = playerRank;
    this.teamHolderLl = teamHolderLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeepersTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeepersTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout
    // parameters. The root is added by hand below, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_keepers_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeepersTeamBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.playerRank;
      TextView playerRank = ViewBindings.findChildViewById(rootView, id);
      if (playerRank == null) {
        break missingId;
      }

      id = R.id.team_holder_ll;
      LinearLayout teamHolderLl = ViewBindings.findChildViewById(rootView, id);
      if (teamHolderLl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityKeepersTeamBinding((RelativeLayout) rootView, playerRank, teamHolderLl);
    }
    // id still holds the failed lookup's ID because each step sets it before searching, so a
    // missing playerRank yields a message ending in id/playerRank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
