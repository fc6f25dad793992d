/*
 * Binds the auction_cheat_sheet_row layout into final, typed fields for its root and eighteen
 * child views. inflate creates the tree and bind fills the fields; every field comes from one call
 * to bind, and no field changes after construction. bind looks the ids up in a fixed order and
 * stops at the first one it cannot find. It then reports that id by name in a
 * NullPointerException, so a caller never gets a partly filled instance.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class AuctionCheatSheetRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An AppCompatImageButton, unlike the plain ImageButton of the same name in the header binding,
   * so the row layout's view with this id must be of that type.
   */
  @NonNull
  public final AppCompatImageButton draftButton;

  @NonNull
  public final LinearLayout maxLayout;

  @NonNull
  public final LinearLayout playerLine;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView playerPos;

  @NonNull
  public final TextView playerRank;

  /**
   * The id is playerRank_layout; the field name drops the underscore and capitalises the next
   * letter, which gives playerRankLayout.
   */
  @NonNull
  public final LinearLayout playerRankLayout;

  @NonNull
  public final TextView playerTag;

  @NonNull
  public final CardView playerTagView;

  @NonNull
  public final TextView playerTeam;

  /**
   * Holds the same object as rootView. bind casts the root once for each of the two fields, and
   * there is no separate child view with its own id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatImageButton starButton;

  @NonNull
  public final TextView tvECR;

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

  private AuctionCheatSheetRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton draftButton, @NonNull LinearLayout maxLayout,
      @NonNull LinearLayout playerLine, @NonNull TextView playerName, @NonNull TextView playerPos,
      @NonNull TextView playerRank, @NonNull LinearLayout playerRankLayout,
      @NonNull TextView playerTag, @NonNull CardView playerTagView, @NonNull TextView playerTeam,
      @NonNull LinearLayout rootLayout, @NonNull AppCompatImageButton starButton,
      @NonNull TextView tvECR, @NonNull TextView tvMax, @NonNull TextView tvMaxHeader,
      @NonNull TextView tvPPPercent, @NonNull TextView tvWorst, @NonNull TextView tvWorstHeader,
      @NonNull LinearLayout worstLayout) {
    // Each field is assigned once here; because all of them are final, an instance is tied to a
    // single inflated tree for its whole life.
    this.rootView = rootView;
    this.draftButton = draftButton;
    this.maxLayout = maxLayout;
    this.playerLine = playerLine;
    this.playerName = playerName;
    this.playerPos = playerPos;
    this.playerRank = playerRank;
    this.playerRankLayout = playerRankLayout;
    this.playerTag = playerTag;
    this.playerTagView = playerTagView;
    this.playerTeam = playerTeam;
    this.rootLayout = rootLayout;
    this.starButton = starButton;
    this.tvECR = tvECR;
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
   * Passes a null parent and false. Use the three-argument form when the row must take layout
   * params from the list or container that will hold it.
   */
  @NonNull
  public static AuctionCheatSheetRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionCheatSheetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row's own root. Attaching, when asked,
    // happens in the check below.
    View root = inflater.inflate(R.layout.auction_cheat_sheet_row, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent with true throws
      // here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root and a LinearLayout; otherwise the cast made for rootLayout
   * and for the constructor throws ClassCastException.
   */
  @NonNull
  public static AuctionCheatSheetRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.draftButton;
      // Each lookup searches under rootView for the given id and yields null when no such view
      // exists, which sends control to the code after the block.
      AppCompatImageButton draftButton = ViewBindings.findChildViewById(rootView, id);
      if (draftButton == null) {
        break missingId;
      }

      id = R.id.max_layout;
      LinearLayout maxLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxLayout == null) {
        break missingId;
      }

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

      id = R.id.playerRank_layout;
      LinearLayout playerRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerRankLayout == null) {
        break missingId;
      }

      id = R.id.playerTag;
      TextView playerTag = ViewBindings.findChildViewById(rootView, id);
      if (playerTag == null) {
        break missingId;
      }

      id = R.id.playerTagView;
      CardView playerTagView = ViewBindings.findChildViewById(rootView, id);
      if (playerTagView == null) {
        break missingId;
      }

      id = R.id.playerTeam;
      TextView playerTeam = ViewBindings.findChildViewById(rootView, id);
      if (playerTeam == null) {
        break missingId;
      }

      // Placed among the lookups but needs no null check, since rootView was given as a non-null
      // argument.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The id star_button maps to the field starButton, the same way that max_layout maps to
      // maxLayout.
      id = R.id.star_button;
      AppCompatImageButton starButton = ViewBindings.findChildViewById(rootView, id);
      if (starButton == null) {
        break missingId;
      }

      id = R.id.tvECR;
      TextView tvECR = ViewBindings.findChildViewById(rootView, id);
      if (tvECR == null) {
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

      // Reached only after all eighteen lookups return non-null views, so every constructor
      // argument is non-null.
      return new AuctionCheatSheetRowBinding((LinearLayout) rootView, draftButton, maxLayout,
          playerLine, playerName, playerPos, playerRank, playerRankLayout, playerTag, playerTagView,
          playerTeam, rootLayout, starButton, tvECR, tvMax, tvMaxHeader, tvPPPercent, tvWorst,
          tvWorstHeader, worstLayout);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns that
    // number into the resource's name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
