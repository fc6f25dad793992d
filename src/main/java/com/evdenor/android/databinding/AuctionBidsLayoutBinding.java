/*
 * Binds the auction_bids_layout view tree, rooted at a LinearLayout, to final fields for its five
 * team text views. It looks up the same IDs in the same order as AuctionBidsHeaderBinding but
 * inflates a different layout. inflate builds the tree and passes its root to bind. bind casts the
 * root to rootLayout, then searches each text view and throws on the first absent one. A binding
 * therefore exists only when every field is present.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class AuctionBidsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, cast in bind, so it is the same instance as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView teamLastBid;

  @NonNull
  public final TextView teamLeft;

  @NonNull
  public final TextView teamMax;

  @NonNull
  public final TextView teamNameTv;

  @NonNull
  public final TextView teamPlayers;

  /**
   * Private, so in this code bind is its only caller. The five TextView arguments there must
   * follow this parameter order exactly, since mismatches would still compile.
   */
  private AuctionBidsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView teamLastBid, @NonNull TextView teamLeft,
      @NonNull TextView teamMax, @NonNull TextView teamNameTv, @NonNull TextView teamPlayers) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.teamLastBid = teamLastBid;
    this.teamLeft = teamLeft;
    this.teamMax = teamMax;
    this.teamNameTv = teamNameTv;
    this.teamPlayers = teamPlayers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionBidsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionBidsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout parameters. attachToParent true
    // therefore needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.auction_bids_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search runs top to bottom below rootView and halts at the first null. A tree lacking
   * team_left and team_players reports team_left and never searches further.
   */
  @NonNull
  public static AuctionBidsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before any
      // missing-view check.
      LinearLayout rootLayout = (LinearLayout) rootView;
      TextView teamLastBid = ViewBindings.findChildViewById(rootView, R.id.team_last_bid);
      if (teamLastBid == null) {
        id = R.id.team_last_bid;
        break missingId;
      }
      TextView teamLeft = ViewBindings.findChildViewById(rootView, R.id.team_left);
      if (teamLeft == null) {
        id = R.id.team_left;
        break missingId;
      }
      TextView teamMax = ViewBindings.findChildViewById(rootView, R.id.team_max);
      if (teamMax == null) {
        id = R.id.team_max;
        break missingId;
      }
      TextView teamNameTv = ViewBindings.findChildViewById(rootView, R.id.team_name_tv);
      if (teamNameTv == null) {
        id = R.id.team_name_tv;
        break missingId;
      }
      TextView teamPlayers = ViewBindings.findChildViewById(rootView, R.id.team_players);
      if (teamPlayers == null) {
        id = R.id.team_players;
        break missingId;
      }
      // Passes the root twice, once as rootView and once as rootLayout.
      return new AuctionBidsLayoutBinding((LinearLayout) rootView, rootLayout, teamLastBid,
          teamLeft, teamMax, teamNameTv, teamPlayers);
    }
    // Reached only through a break. id names the first absent view, which appears in
    // package:id/name form at the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
