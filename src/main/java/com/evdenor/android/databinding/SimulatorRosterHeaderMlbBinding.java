/*
 * Binds the simulator_roster_header_mlb layout: a RelativeLayout root with a circular player image
 * and text views for name, pick and position, and no bye view, unlike
 * SimulatorRosterHeaderBinding. inflate builds the layout and passes its root to bind, which
 * checks four child ids in order and throws a NullPointerException naming the first one missing.
 * rootLayout is the root itself, so it equals getRoot().
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.android.ui.CircularImageView;

public final class SimulatorRosterHeaderMlbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerPick;

  @NonNull
  public final TextView playerPosTv;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Private so only bind builds instances, after every lookup returned non-null.
   */
  private SimulatorRosterHeaderMlbBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImageView playerImage, @NonNull TextView playerName,
      @NonNull TextView playerPick, @NonNull TextView playerPosTv,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.playerPick = playerPick;
    this.playerPosTv = playerPosTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulatorRosterHeaderMlbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorRosterHeaderMlbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; with attachToParent true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.simulator_roster_header_mlb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If player_image is absent, id is still R.id.player_image when the block breaks, so the message
   * names it and the three later ids are never searched.
   */
  @NonNull
  public static SimulatorRosterHeaderMlbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_image;
      // The lookup result is cast to CircularImageView on assignment, so a view of another class
      // under player_image raises ClassCastException before the null check.
      CircularImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.player_pick;
      TextView playerPick = ViewBindings.findChildViewById(rootView, id);
      if (playerPick == null) {
        break missingId;
      }

      id = R.id.player_pos_tv;
      TextView playerPosTv = ViewBindings.findChildViewById(rootView, id);
      if (playerPosTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, only after all four
      // children were found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new SimulatorRosterHeaderMlbBinding((RelativeLayout) rootView, playerImage, playerName,
          playerPick, playerPosTv, rootLayout);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
