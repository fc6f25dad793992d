/*
 * Binds the draft_my_leagues_row layout to typed fields, two of them ShapeableImageView. The
 * inflate overloads create the view tree and route it into bind. bind looks up seven children by
 * id in a fixed order and takes the root as rowLayout. It then builds the immutable binding
 * through the private constructor, or throws if any lookup comes back empty.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DraftMyLeaguesRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivLeagueHostLogo;

  @NonNull
  public final ShapeableImageView leagueAvatarIv;

  @NonNull
  public final TextView leagueDraftDateTv;

  @NonNull
  public final TextView leagueNameTv;

  @NonNull
  public final TextView leagueTeamNameTv;

  @NonNull
  public final ImageView liveIv;

  /**
   * Set from the root view in bind, so it is the same ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final TextView startDraftButton;

  private DraftMyLeaguesRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivLeagueHostLogo, @NonNull ShapeableImageView leagueAvatarIv,
      @NonNull TextView leagueDraftDateTv, @NonNull TextView leagueNameTv,
      @NonNull TextView leagueTeamNameTv, @NonNull ImageView liveIv,
      @NonNull ConstraintLayout rowLayout, @NonNull TextView startDraftButton) {
    this.rootView = rootView;
    this.ivLeagueHostLogo = ivLeagueHostLogo;
    this.leagueAvatarIv = leagueAvatarIv;
    this.leagueDraftDateTv = leagueDraftDateTv;
    this.leagueNameTv = leagueNameTv;
    this.leagueTeamNameTv = leagueTeamNameTv;
    this.liveIv = liveIv;
    this.rowLayout = rowLayout;
    this.startDraftButton = startDraftButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftMyLeaguesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftMyLeaguesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent contribute layout parameters without adding the
    // view yet. addView then attaches it only on request, and that path requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.draft_my_leagues_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftMyLeaguesRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The labeled block works as a single exit for every failed lookup. The id variable carries
    // the culprit out of the block.
    missingId: {
      id = R.id.iv_league_host_logo;
      ShapeableImageView ivLeagueHostLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueHostLogo == null) {
        break missingId;
      }

      id = R.id.league_avatar_iv;
      ShapeableImageView leagueAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (leagueAvatarIv == null) {
        break missingId;
      }

      id = R.id.league_draft_date_tv;
      TextView leagueDraftDateTv = ViewBindings.findChildViewById(rootView, id);
      if (leagueDraftDateTv == null) {
        break missingId;
      }

      id = R.id.league_name_tv;
      TextView leagueNameTv = ViewBindings.findChildViewById(rootView, id);
      if (leagueNameTv == null) {
        break missingId;
      }

      id = R.id.league_team_name_tv;
      TextView leagueTeamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (leagueTeamNameTv == null) {
        break missingId;
      }

      id = R.id.live_iv;
      ImageView liveIv = ViewBindings.findChildViewById(rootView, id);
      if (liveIv == null) {
        break missingId;
      }

      // This cast runs after six lookups but before start_draft_button. A non-ConstraintLayout
      // root is therefore only detected once the first six children exist.
      ConstraintLayout rowLayout = (ConstraintLayout) rootView;

      id = R.id.start_draft_button;
      TextView startDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (startDraftButton == null) {
        break missingId;
      }

      // The root appears twice in this call: once as rootView and once as rowLayout. Arguments
      // follow the constructor's parameter order, so reordering either side would assign views to
      // the wrong fields.
      return new DraftMyLeaguesRowBinding((ConstraintLayout) rootView, ivLeagueHostLogo,
          leagueAvatarIv, leagueDraftDateTv, leagueNameTv, leagueTeamNameTv, liveIv, rowLayout,
          startDraftButton);
    }
    // The numeric id becomes a readable name here; a missing live_iv yields a message ending in
    // id/live_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
