/*
 * Binds the activity_league_view layout, rooted in a RelativeLayout, to seventeen typed fields:
 * mostly text views, plus two image views, two linear layouts, a button and a relative layout.
 * inflate builds the view tree and passes its root to bind. bind checks every required ID in order
 * and constructs the binding only after all seventeen are found. Screen code then reaches these
 * views through final fields and getRoot, and any missing ID ends binding with a
 * NullPointerException naming it.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class ActivityLeagueViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assistBtnTv;

  /**
   * assistantBtn is a RelativeLayout, not a Button, so only View and ViewGroup methods such as
   * setOnClickListener apply to it.
   */
  @NonNull
  public final RelativeLayout assistantBtn;

  /**
   * bottomRl is declared as a LinearLayout, and code using it must treat it as one whatever its
   * name suggests.
   */
  @NonNull
  public final LinearLayout bottomRl;

  @NonNull
  public final TextView draftTimeTv;

  @NonNull
  public final TextView espnWarnTv;

  @NonNull
  public final LinearLayout keeperLl;

  @NonNull
  public final ImageView leagueLockIv;

  @NonNull
  public final ImageView leagueLockManualIv;

  @NonNull
  public final TextView leagueNameTv;

  @NonNull
  public final Button manualAssistantBtn;

  @NonNull
  public final TextView manualAssistantBtnTv;

  @NonNull
  public final TextView positionsTv;

  @NonNull
  public final TextView roundCountTv;

  @NonNull
  public final TextView scoringTv;

  @NonNull
  public final TextView teamCountTv;

  @NonNull
  public final TextView teamNameTv;

  @NonNull
  public final TextView yahooWarnTv;

  /**
   * Private, so the only route to an instance is bind, which has already checked every argument
   * for null.
   */
  private ActivityLeagueViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView assistBtnTv,
      @NonNull RelativeLayout assistantBtn, @NonNull LinearLayout bottomRl,
      @NonNull TextView draftTimeTv, @NonNull TextView espnWarnTv, @NonNull LinearLayout keeperLl,
      @NonNull ImageView leagueLockIv, @NonNull ImageView leagueLockManualIv,
      @NonNull TextView leagueNameTv, @NonNull Button manualAssistantBtn,
      @NonNull TextView manualAssistantBtnTv, @NonNull TextView positionsTv,
      @NonNull TextView roundCountTv, @NonNull TextView scoringTv, @NonNull TextView teamCountTv,
      @NonNull TextView teamNameTv, @NonNull TextView yahooWarnTv) {
    this.rootView = rootView;
    this.assistBtnTv = assistBtnTv;
    this.assistantBtn = assistantBtn;
    this.bottomRl = bottomRl;
    this.draftTimeTv = draftTimeTv;
    this.espnWarnTv = espnWarnTv;
    this.keeperLl = keeperLl;
    this.leagueLockIv = leagueLockIv;
    this.leagueLockManualIv = leagueLockManualIv;
    this.leagueNameTv = leagueNameTv;
    this.manualAssistantBtn = manualAssistantBtn;
    this.manualAssistantBtnTv = manualAssistantBtnTv;
    this.positionsTv = positionsTv;
    this.roundCountTv = roundCountTv;
    this.scoringTv = scoringTv;
    this.teamCountTv = teamCountTv;
    this.teamNameTv = teamNameTv;
    this.yahooWarnTv = yahooWarnTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeagueViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_league_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeagueViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and landing on the
    // error path with id naming that view.
    missingId: {
      // Checks go from assist_btn_tv to yahoo_warn_tv, so when several views are missing only the
      // earliest one in this order is reported.
      id = R.id.assist_btn_tv;
      TextView assistBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (assistBtnTv == null) {
        break missingId;
      }

      id = R.id.assistant_btn;
      // The target type comes from the assignment. If the layout declared a different view class
      // under assistant_btn, this line throws ClassCastException instead of the missing-view
      // error.
      RelativeLayout assistantBtn = ViewBindings.findChildViewById(rootView, id);
      if (assistantBtn == null) {
        break missingId;
      }

      id = R.id.bottom_rl;
      LinearLayout bottomRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.draft_time_tv;
      TextView draftTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (draftTimeTv == null) {
        break missingId;
      }

      id = R.id.espn_warn_tv;
      TextView espnWarnTv = ViewBindings.findChildViewById(rootView, id);
      if (espnWarnTv == null) {
        break missingId;
      }

      id = R.id.keeper_ll;
      LinearLayout keeperLl = ViewBindings.findChildViewById(rootView, id);
      if (keeperLl == null) {
        break missingId;
      }

      id = R.id.league_lock_iv;
      ImageView leagueLockIv = ViewBindings.findChildViewById(rootView, id);
      if (leagueLockIv == null) {
        break missingId;
      }

      id = R.id.league_lock_manual_iv;
      ImageView leagueLockManualIv = ViewBindings.findChildViewById(rootView, id);
      if (leagueLockManualIv == null) {
        break missingId;
      }

      id = R.id.league_name_tv;
      TextView leagueNameTv = ViewBindings.findChildViewById(rootView, id);
      if (leagueNameTv == null) {
        break missingId;
      }

      id = R.id.manual_assistant_btn;
      Button manualAssistantBtn = ViewBindings.findChildViewById(rootView, id);
      if (manualAssistantBtn == null) {
        break missingId;
      }

      id = R.id.manual_assistant_btn_tv;
      TextView manualAssistantBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (manualAssistantBtnTv == null) {
        break missingId;
      }

      id = R.id.positions_tv;
      TextView positionsTv = ViewBindings.findChildViewById(rootView, id);
      if (positionsTv == null) {
        break missingId;
      }

      id = R.id.round_count_tv;
      TextView roundCountTv = ViewBindings.findChildViewById(rootView, id);
      if (roundCountTv == null) {
        break missingId;
      }

      id = R.id.scoring_tv;
      TextView scoringTv = ViewBindings.findChildViewById(rootView, id);
      if (scoringTv == null) {
        break missingId;
      }

      id = R.id.team_count_tv;
      TextView teamCountTv = ViewBindings.findChildViewById(rootView, id);
      if (teamCountTv == null) {
        break missingId;
      }

      id = R.id.team_name_tv;
      TextView teamNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teamNameTv == null) {
        break missingId;
      }

      id = R.id.yahoo_warn_tv;
      TextView yahooWarnTv = ViewBindings.findChildViewById(rootView, id);
      if (yahooWarnTv == null) {
        break missingId;
      }

      // All seventeen views were found; the cast requires the root to be a RelativeLayout and
      // throws ClassCastException for any other root type.
      return new ActivityLeagueViewBinding((RelativeLayout) rootView, assistBtnTv, assistantBtn,
          bottomRl, draftTimeTv, espnWarnTv, keeperLl, leagueLockIv, leagueLockManualIv,
          leagueNameTv, manualAssistantBtn, manualAssistantBtnTv, positionsTv, roundCountTv,
          scoringTv, teamCountTv, teamNameTv, yahooWarnTv);
    }
    // getResourceName returns the full resource name, so a missing keeper_ll, for example,
    // produces a message ending in id/keeper_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
