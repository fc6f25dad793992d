/*
 * Binds the auction_roster_header layout, whose root is a RelativeLayout, into typed fields for
 * six child views and the root. inflate creates the tree and passes its root to bind. bind looks
 * each id up in turn and, when one is missing, throws a NullPointerException naming it. Any
 * instance it returns has every field set and non-null.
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

public final class AuctionRosterHeaderBinding implements ViewBinding {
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
   * The same object as rootView; bind fills both fields from the root view it was given.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private AuctionRosterHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView playerBid,
      @NonNull TextView playerBye, @NonNull CircularImageView playerImage,
      @NonNull TextView playerName, @NonNull TextView playerPick, @NonNull TextView playerPosTv,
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
  public static AuctionRosterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionRosterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot is false so inflate returns the
    // header's root for bind to check.
    View root = inflater.inflate(R.layout.auction_roster_header, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionRosterHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any lookup skips the return and goes to the throw below.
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

      // This layout uses the id player_name, while the other auction bindings use playerName. The
      // field is named playerName either way.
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

      // No null check is needed because rootView is a non-null argument; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Reached only when all six lookups succeed.
      return new AuctionRosterHeaderBinding((RelativeLayout) rootView, playerBid, playerBye,
          playerImage, playerName, playerPick, playerPosTv, rootLayout);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
