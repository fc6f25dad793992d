/*
 * Turns the auction_cheat_sheet_header layout into an object with one final, typed field per view,
 * so callers read those views without looking them up again. Both inflate overloads build the view
 * tree and pass its root to bind, and bind also accepts a tree that already exists. bind finds
 * fourteen child views by id and uses the root itself for playerContainer. If any id is not found
 * it throws a NullPointerException that names it, so a returned instance never holds a null field.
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

public final class AuctionCheatSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton draftButton;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final LinearLayout maxLayout;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final LinearLayout playerLine;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerPos;

  @NonNull
  public final TextView playerRank;

  @NonNull
  public final TextView playerTeam;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMaxHeader;

  @NonNull
  public final TextView tvPPPercent;

  @NonNull
  public final TextView tvWorst;

  @NonNull
  public final TextView tvWorstHeader;

  @NonNull
  public final LinearLayout worstLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AuctionCheatSheetHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton draftButton, @NonNull LinearLayout layoutTag,
      @NonNull LinearLayout maxLayout, @NonNull LinearLayout playerContainer,
      @NonNull LinearLayout playerLine, @NonNull TextView playerName, @NonNull TextView playerPos,
      @NonNull TextView playerRank, @NonNull TextView playerTeam, @NonNull TextView tvMax,
      @NonNull TextView tvMaxHeader, @NonNull TextView tvPPPercent, @NonNull TextView tvWorst,
      @NonNull TextView tvWorstHeader, @NonNull LinearLayout worstLayout) {
    this.rootView = rootView;
    this.draftButton = draftButton;
    this.layoutTag = layoutTag;
    this.maxLayout = maxLayout;
    this.playerContainer = playerContainer;
    this.playerLine = playerLine;
    this.playerName = playerName;
    this.playerPos = playerPos;
    this.playerRank = playerRank;
    this.playerTeam = playerTeam;
    this.tvMax = tvMax;
    this.tvMaxHeader = tvMaxHeader;
    this.tvPPPercent = tvPPPercent;
    this.tvWorst = tvWorst;
    this.tvWorstHeader = tvWorstHeader;
    this.worstLayout = worstLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent the root is attached nowhere and the
   * inflater builds no layout params for it, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static AuctionCheatSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionCheatSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is false. With true, inflate would return the parent instead of the layout's root, and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.auction_cheat_sheet_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionCheatSheetHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the code after it, and only a full run of
    // lookups reaches the return inside it.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if draftButton is found and layoutTag is not, id is R.id.layoutTag when the block
      // exits.
      id = R.id.draftButton;
      // The lookup is generic, so the result is cast to the field's type at this assignment. A
      // view of the wrong type with this id throws ClassCastException here instead of being
      // reported as missing.
      ImageButton draftButton = ViewBindings.findChildViewById(rootView, id);
      if (draftButton == null) {
        break missingId;
      }

      id = R.id.layoutTag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.max_layout;
      LinearLayout maxLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxLayout == null) {
        break missingId;
      }

      LinearLayout playerContainer = (LinearLayout) rootView;

      id = R.id.playerLine;
      LinearLayout playerLine = ViewBindings.findChildViewById(rootView, id);
      if (playerLine == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.playerPos;
      TextView playerPos = ViewBindings.findChildViewById(rootView, id);
      if (playerPos == null) {
        break missingId;
      }

      id = R.id.playerRank;
      TextView playerRank = ViewBindings.findChildViewById(rootView, id);
      if (playerRank == null) {
        break missingId;
      }

      id = R.id.playerTeam;
      TextView playerTeam = ViewBindings.findChildViewById(rootView, id);
      if (playerTeam == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMaxHeader;
      TextView tvMaxHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHeader == null) {
        break missingId;
      }

      id = R.id.tvPPPercent;
      TextView tvPPPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPPPercent == null) {
        break missingId;
      }

      id = R.id.tvWorst;
      TextView tvWorst = ViewBindings.findChildViewById(rootView, id);
      if (tvWorst == null) {
        break missingId;
      }

      id = R.id.tvWorstHeader;
      TextView tvWorstHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWorstHeader == null) {
        break missingId;
      }

      id = R.id.worst_layout;
      LinearLayout worstLayout = ViewBindings.findChildViewById(rootView, id);
      if (worstLayout == null) {
        break missingId;
      }

      return new AuctionCheatSheetHeaderBinding((LinearLayout) rootView, draftButton, layoutTag,
          maxLayout, playerContainer, playerLine, playerName, playerPos, playerRank, playerTeam,
          tvMax, tvMaxHeader, tvPPPercent, tvWorst, tvWorstHeader, worstLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id, in the order of the lookups above, is reported, even when several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
