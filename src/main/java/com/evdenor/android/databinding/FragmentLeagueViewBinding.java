/*
 * Binds the views of the fragment_league_view layout to typed fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes the new root to
 * bind. bind looks up each required child by id, in the order the fields are declared, and builds
 * the binding only when all of them are found; otherwise it throws, naming the first id that is
 * missing. The root must be a RelativeLayout, and it also serves as the rootLayout field. Once
 * built, the binding holds fixed references and does no further lookups.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentLeagueViewBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; the same object is also exposed as
   * rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assistBtnTv;

  @NonNull
  public final RelativeLayout assistantBtn;

  @NonNull
  public final Button assistantRow;

  @NonNull
  public final LinearLayout bottomRl;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView draftTimeTv;

  @NonNull
  public final TextView espnWarnTv;

  @NonNull
  public final LinearLayout keeperLl;

  @NonNull
  public final Button launchSimulatorBtn;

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
  public final ImageButton optionBtn;

  @NonNull
  public final TextView positionsTv;

  /**
   * Not a looked-up child: bind stores the root view itself here, so this field and getRoot()
   * refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView roundCountTv;

  @NonNull
  public final TextView scoringTv;

  @NonNull
  public final LinearLayout syncLayout;

  @NonNull
  public final TextView syncTv;

  @NonNull
  public final TextView teamCountTv;

  @NonNull
  public final TextView teamNameTv;

  @NonNull
  public final TextView yahooWarnTv;

  /**
   * Private, so instances come only from bind, and only after every view has been found; each
   * argument is stored as given.
   */
  private FragmentLeagueViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView assistBtnTv,
      @NonNull RelativeLayout assistantBtn, @NonNull Button assistantRow,
      @NonNull LinearLayout bottomRl, @NonNull ComposeView composeView,
      @NonNull TextView draftTimeTv, @NonNull TextView espnWarnTv, @NonNull LinearLayout keeperLl,
      @NonNull Button launchSimulatorBtn, @NonNull ImageView leagueLockIv,
      @NonNull ImageView leagueLockManualIv, @NonNull TextView leagueNameTv,
      @NonNull Button manualAssistantBtn, @NonNull TextView manualAssistantBtnTv,
      @NonNull ImageButton optionBtn, @NonNull TextView positionsTv,
      @NonNull RelativeLayout rootLayout, @NonNull TextView roundCountTv,
      @NonNull TextView scoringTv, @NonNull LinearLayout syncLayout, @NonNull TextView syncTv,
      @NonNull TextView teamCountTv, @NonNull TextView teamNameTv, @NonNull TextView yahooWarnTv) {
    this.rootView = rootView;
    this.assistBtnTv = assistBtnTv;
    this.assistantBtn = assistantBtn;
    this.assistantRow = assistantRow;
    this.bottomRl = bottomRl;
    this.composeView = composeView;
    this.draftTimeTv = draftTimeTv;
    this.espnWarnTv = espnWarnTv;
    this.keeperLl = keeperLl;
    this.launchSimulatorBtn = launchSimulatorBtn;
    this.leagueLockIv = leagueLockIv;
    this.leagueLockManualIv = leagueLockManualIv;
    this.leagueNameTv = leagueNameTv;
    this.manualAssistantBtn = manualAssistantBtn;
    this.manualAssistantBtnTv = manualAssistantBtnTv;
    this.optionBtn = optionBtn;
    this.positionsTv = positionsTv;
    this.rootLayout = rootLayout;
    this.roundCountTv = roundCountTv;
    this.scoringTv = scoringTv;
    this.syncLayout = syncLayout;
    this.syncTv = syncTv;
    this.teamCountTv = teamCountTv;
    this.teamNameTv = teamNameTv;
    this.yahooWarnTv = yahooWarnTv;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so call sites need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params until the view is added
   * to some container.
   */
  @NonNull
  public static FragmentLeagueViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but still passes parent, so the root's layout_ attributes become params of
    // that parent's type. Attaching is left to addView below, which keeps the returned view as the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_league_view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's descendants but not the root itself, and
   * returns null when rootView is not a ViewGroup; any null jumps past the return to the throw at
   * the end.
   */
  @NonNull
  public static FragmentLeagueViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id set.
    int id;
    // One labeled block lets each failed lookup leave with a single break instead of its own
    // throw. id is reassigned before every lookup, so when several views are missing only the
    // earliest is reported, e.g. assist_btn_tv ahead of yahoo_warn_tv.
    missingId: {
      id = R.id.assist_btn_tv;
      TextView assistBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (assistBtnTv == null) {
        break missingId;
      }

      id = R.id.assistant_btn;
      RelativeLayout assistantBtn = ViewBindings.findChildViewById(rootView, id);
      if (assistantBtn == null) {
        break missingId;
      }

      id = R.id.assistant_row;
      Button assistantRow = ViewBindings.findChildViewById(rootView, id);
      if (assistantRow == null) {
        break missingId;
      }

      id = R.id.bottom_rl;
      LinearLayout bottomRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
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

      id = R.id.launch_simulator_btn;
      Button launchSimulatorBtn = ViewBindings.findChildViewById(rootView, id);
      if (launchSimulatorBtn == null) {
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

      id = R.id.option_btn;
      ImageButton optionBtn = ViewBindings.findChildViewById(rootView, id);
      if (optionBtn == null) {
        break missingId;
      }

      id = R.id.positions_tv;
      TextView positionsTv = ViewBindings.findChildViewById(rootView, id);
      if (positionsTv == null) {
        break missingId;
      }

      // The root is the rootLayout view itself, so it is cast, not searched for; if the layout
      // root is not a RelativeLayout this raises ClassCastException instead of the missing-view
      // error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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

      id = R.id.sync_layout;
      LinearLayout syncLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.sync_tv;
      TextView syncTv = ViewBindings.findChildViewById(rootView, id);
      if (syncTv == null) {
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

      // Reached only when every lookup returned non-null; the root goes in twice, once as the
      // private root and once as rootLayout.
      return new FragmentLeagueViewBinding((RelativeLayout) rootView, assistBtnTv, assistantBtn,
          assistantRow, bottomRl, composeView, draftTimeTv, espnWarnTv, keeperLl, launchSimulatorBtn,
          leagueLockIv, leagueLockManualIv, leagueNameTv, manualAssistantBtn, manualAssistantBtnTv,
          optionBtn, positionsTv, rootLayout, roundCountTv, scoringTv, syncLayout, syncTv,
          teamCountTv, teamNameTv, yahooWarnTv);
    }
    // getResourceName turns the numeric id into a package:type/entry name, e.g. a missing sync_tv
    // gives a name ending in id/sync_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // The name goes into the NullPointerException message so the crash shows which view was
    // absent; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
