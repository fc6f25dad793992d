/*
 * Binds the simulator_roster_layout layout: a RelativeLayout root with a circular player image and
 * text views for bye, name, pick and position. It declares the same five child ids and field types
 * as SimulatorRosterHeaderBinding but inflates a different layout resource. The inflate overloads
 * inflate and then call bind, which checks the ids in field order and throws a
 * NullPointerException naming the first missing one; rootLayout is the root view itself, so it
 * equals getRoot().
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

public final class SimulatorRosterLayoutBinding implements ViewBinding {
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
   * Alias of rootView, set in bind by casting the root rather than by searching for an id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Private so that bind, which null-checks every child first, is the only way to obtain an
   * instance.
   */
  private SimulatorRosterLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static SimulatorRosterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorRosterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching is left to addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.simulator_roster_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. Example: if player_bye, player_image and player_name resolve
   * but player_pick does not, id is R.id.player_pick at the break, the message names it, and
   * player_pos_tv is never searched.
   */
  @NonNull
  public static SimulatorRosterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_bye;
      TextView playerBye = ViewBindings.findChildViewById(rootView, id);
      if (playerBye == null) {
        break missingId;
      }

      id = R.id.player_image;
      // The result is cast to CircularImageView on assignment, so an id bound to another view
      // class raises ClassCastException instead of the missing-id error.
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

      // A root that is not a RelativeLayout throws ClassCastException here, after all five
      // children were found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new SimulatorRosterLayoutBinding((RelativeLayout) rootView, playerBye, playerImage,
          playerName, playerPick, playerPosTv, rootLayout);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
