/*
 * Builds the view holder for the auction_roster_layout resource. Both inflate overloads create the
 * view tree and hand its root to bind, so bind's checks run on every path. bind looks up six
 * required child views by id and stores them with the root in final fields. If a child is missing,
 * a NullPointerException names its id. If the root is not a RelativeLayout, a ClassCastException
 * is thrown.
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

public final class AuctionRosterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView playerBid;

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
   * Same object as rootView: bind fills both from the one root view, cast twice.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private AuctionRosterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView playerBid, @NonNull TextView playerBye,
      @NonNull CircularImageView playerImage, @NonNull TextView playerName,
      @NonNull TextView playerPick, @NonNull TextView playerPosTv,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.playerBid = playerBid;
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
  public static AuctionRosterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no layout params from a container, and the new view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionRosterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent, and bind
    // receives the right view. Any parent only supplies layout params. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.auction_roster_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionRosterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are missing the first one in this order
    // is reported. For example, if player_bid and player_name are both absent, the message names
    // player_bid.
    missingId: {
      id = R.id.player_bid;
      TextView playerBid = ViewBindings.findChildViewById(rootView, id);
      if (playerBid == null) {
        break missingId;
      }

      id = R.id.player_bye;
      TextView playerBye = ViewBindings.findChildViewById(rootView, id);
      if (playerBye == null) {
        break missingId;
      }

      id = R.id.player_image;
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

      // The cast comes after all six lookups, so a missing child is reported before a wrong root
      // type would be.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new AuctionRosterLayoutBinding((RelativeLayout) rootView, playerBid, playerBye,
          playerImage, playerName, playerPick, playerPosTv, rootLayout);
    }
    // Only a break reaches here, so id still holds the lookup that failed. getResourceName gives a
    // form like com.evdenor.android:id/player_pick for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
