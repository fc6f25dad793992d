/*
 * Binds the auction_draft_log_row layout, whose root is a RelativeLayout, into typed fields for
 * six child views plus that root. inflate creates the tree and always sends it through bind, and
 * bind checks each id in turn. If any id is missing, it throws a NullPointerException naming that
 * id instead of returning an instance.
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

public final class AuctionDraftLogRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bidValue;

  /**
   * Not found by id: bind assigns the root view itself, so this is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final CircularImageView playerImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerPick;

  @NonNull
  public final TextView positionTv;

  @NonNull
  public final TextView teamName;

  private AuctionDraftLogRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView bidValue,
      @NonNull RelativeLayout playerContainer, @NonNull CircularImageView playerImage,
      @NonNull TextView playerName, @NonNull TextView playerPick, @NonNull TextView positionTv,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.bidValue = bidValue;
    this.playerContainer = playerContainer;
    this.playerImage = playerImage;
    this.playerName = playerName;
    this.playerPick = playerPick;
    this.positionTv = positionTv;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionDraftLogRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionDraftLogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so that bind receives the row's root
    // rather than the parent. A true attachToParent needs a non-null parent for the addView call
    // below.
    View root = inflater.inflate(R.layout.auction_draft_log_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionDraftLogRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each lookup share one failure path: a break skips the return and
    // goes to the throw below.
    missingId: {
      id = R.id.bid_value;
      // id was set on the line before, so if bid_value is absent the exception names bid_value.
      TextView bidValue = ViewBindings.findChildViewById(rootView, id);
      if (bidValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException before any later
      // lookup runs.
      RelativeLayout playerContainer = (RelativeLayout) rootView;

      id = R.id.player_image;
      CircularImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.playerPick;
      TextView playerPick = ViewBindings.findChildViewById(rootView, id);
      if (playerPick == null) {
        break missingId;
      }

      id = R.id.position_tv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is passed twice, as rootView and as
      // playerContainer.
      return new AuctionDraftLogRowBinding((RelativeLayout) rootView, bidValue, playerContainer,
          playerImage, playerName, playerPick, positionTv, teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
