/*
 * Binds the simulator_roster_header layout, whose RelativeLayout root holds a circular player
 * image and text views for bye, name, pick and position. The inflate overloads inflate the layout
 * and hand its root to bind, which checks five child ids in field order and throws a
 * NullPointerException naming the first missing one. rootLayout is not a child lookup but the root
 * view itself, so it and getRoot() return the same object.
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

public final class SimulatorRosterHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView playerBye;

  @NonNull
  public final CircularImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerPick;

  @NonNull
  public final TextView playerPosTv;

  /**
   * Alias of rootView, filled in bind by casting the root rather than by searching for an id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Private so that only bind creates instances, and only after every child lookup has succeeded.
   */
  private SimulatorRosterHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView playerBye, @NonNull CircularImageView playerImage,
      @NonNull TextView playerName, @NonNull TextView playerPick, @NonNull TextView playerPosTv,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.playerBye = playerBye;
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
  public static SimulatorRosterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorRosterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching is done by addView below, so attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.simulator_roster_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block's break leaves id at the lookup that failed. Example: if player_bye and
   * player_image resolve but player_name does not, the message names player_name, and player_pick
   * and player_pos_tv are never searched.
   */
  @NonNull
  public static SimulatorRosterHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_bye;
      TextView playerBye = ViewBindings.findChildViewById(rootView, id);
      if (playerBye == null) {
        break missingId;
      }

      id = R.id.player_image;
      // CircularImageView is a project view class; the result is cast to it on assignment, so an
      // id attached to another view class fails with ClassCastException rather than the missing-id
      // error.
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

      // Cast of the root itself; a root that is not a RelativeLayout throws ClassCastException
      // here, after all five children were found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new SimulatorRosterHeaderBinding((RelativeLayout) rootView, playerBye, playerImage,
          playerName, playerPick, playerPosTv, rootLayout);
    }
    // Resolves the failed numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
