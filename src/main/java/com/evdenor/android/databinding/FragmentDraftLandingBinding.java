/*
 * Inflates the fragment_draft_landing layout and exposes its root ConstraintLayout and its named
 * descendant views as typed final fields, so callers never look views up by id themselves. Calls
 * run one way: either inflate overload inflates the layout and hands the root to bind; bind finds
 * every required view by id in a fixed order; the private constructor only stores what bind found.
 * Two descendants are the roots of included layouts and are wrapped in their own binding classes,
 * so their children are reached through those objects. No state is shared or changed after
 * construction, and a layout lacking any required id makes bind throw instead of returning a
 * partial binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.android.ui.TabHeaderView;

/**
 * Every instance is built by bind through the private constructor, so each public field holds a
 * view found under the same root, and callers can use them without null checks.
 */
public final class FragmentDraftLandingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which is the ViewBinding contract a fragment uses to
   * get the view it returns from its view-creation step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView averageDraftScore;

  @NonNull
  public final TextView averageGradeHeader;

  @NonNull
  public final TextView averageScoreDifference;

  @NonNull
  public final LinearLayout barCharts;

  @NonNull
  public final ConstraintLayout clDraftCheatSheet;

  @NonNull
  public final ConstraintLayout clDraftMock;

  @NonNull
  public final ConstraintLayout clDraftPremiumUpgrade;

  @NonNull
  public final ConstraintLayout clDraftSyncLeague;

  @NonNull
  public final ConstraintLayout clDraftTab;

  /**
   * Holds a nested binding, not a View: bind wraps the view with id cl_no_draft_mlb by calling
   * NoDraftsLayoutMlbBinding.bind, so the included layout's children are reached through this
   * object.
   */
  @NonNull
  public final NoDraftsLayoutMlbBinding clNoDraftMlb;

  /**
   * Same wrapping as clNoDraftMlb, but for the view with id cl_no_draft_nfl and the
   * NoDraftsLayoutNflBinding class.
   */
  @NonNull
  public final NoDraftsLayoutNflBinding clNoDraftNfl;

  @NonNull
  public final TextView completedHeader;

  @NonNull
  public final CardView draftDiffCv;

  /**
   * Typed as plain View because bind looks it up as View, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View draftTrendsDivider;

  @NonNull
  public final CardView draftTrendsLayout;

  @NonNull
  public final RelativeLayout gradeBackground;

  @NonNull
  public final TextView gradeText;

  /**
   * The RecyclerView fields only hold references; adapters and layout managers are set by whatever
   * code uses this binding, not here.
   */
  @NonNull
  public final RecyclerView inprogressDraftsRv;

  @NonNull
  public final TextView inprogressHeader;

  @NonNull
  public final ImageView ivAccounts;

  @NonNull
  public final ImageView ivDraftCheatSheet;

  @NonNull
  public final ImageView ivDraftMock;

  @NonNull
  public final ImageView ivDraftPremiumUpgrade;

  @NonNull
  public final ImageView ivDraftRefresh;

  @NonNull
  public final ImageView ivMeetYourWingmanBanner;

  @NonNull
  public final ImageView ivNewDraft;

  @NonNull
  public final TextView liveMockDraftsHeader;

  @NonNull
  public final RelativeLayout liveMockDraftsLayout;

  @NonNull
  public final RecyclerView liveMockDraftsRv;

  @NonNull
  public final TextView liveMockSeeAll;

  @NonNull
  public final ConstraintLayout llTopButtonGroup;

  @NonNull
  public final TextView mockDraftMore;

  @NonNull
  public final TextView myDraftsHeader;

  @NonNull
  public final RelativeLayout myDraftsLayout;

  @NonNull
  public final RecyclerView myDraftsRv;

  @NonNull
  public final TextView myDraftsSeeAll;

  @NonNull
  public final Button myDraftsStartDraftButton;

  @NonNull
  public final TextView myLeaguesHeader;

  @NonNull
  public final RelativeLayout myLeaguesLayout;

  @NonNull
  public final RecyclerView myLeaguesRv;

  @NonNull
  public final TextView myLeaguesSeeAll;

  @NonNull
  public final Button noDraftsStartMockButton;

  @NonNull
  public final ImageView perfectDraftPromo;

  @NonNull
  public final LinearLayout streakLayout;

  @NonNull
  public final TextView streakTv;

  /**
   * SwipeRefreshLayout is a ViewGroup. Listeners and the refreshing state are left to the caller,
   * since this class only stores the view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * An app-defined view type; bind assigns whatever view has id tab_header_view to this type, so a
   * view of another class under that id fails with ClassCastException in bind.
   */
  @NonNull
  public final TabHeaderView tabHeaderView;

  @NonNull
  public final ImageView trendIv;

  @NonNull
  public final TextView tvDraftCheatsheetButtonText;

  @NonNull
  public final TextView tvDraftMockButtonText;

  @NonNull
  public final TextView tvDraftPremiumButtonText;

  @NonNull
  public final TextView tvDraftSyncButtonText;

  @NonNull
  public final TextView tvStartMockDesc;

  /**
   * Private so bind is the only way to build an instance. The argument order must match the call
   * at the end of bind one for one; many arguments share a type, so swapping two of them would
   * compile and quietly bind the wrong views.
   */
  private FragmentDraftLandingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView averageDraftScore, @NonNull TextView averageGradeHeader,
      @NonNull TextView averageScoreDifference, @NonNull LinearLayout barCharts,
      @NonNull ConstraintLayout clDraftCheatSheet, @NonNull ConstraintLayout clDraftMock,
      @NonNull ConstraintLayout clDraftPremiumUpgrade, @NonNull ConstraintLayout clDraftSyncLeague,
      @NonNull ConstraintLayout clDraftTab, @NonNull NoDraftsLayoutMlbBinding clNoDraftMlb,
      @NonNull NoDraftsLayoutNflBinding clNoDraftNfl, @NonNull TextView completedHeader,
      @NonNull CardView draftDiffCv, @NonNull View draftTrendsDivider,
      @NonNull CardView draftTrendsLayout, @NonNull RelativeLayout gradeBackground,
      @NonNull TextView gradeText, @NonNull RecyclerView inprogressDraftsRv,
      @NonNull TextView inprogressHeader, @NonNull ImageView ivAccounts,
      @NonNull ImageView ivDraftCheatSheet, @NonNull ImageView ivDraftMock,
      @NonNull ImageView ivDraftPremiumUpgrade, @NonNull ImageView ivDraftRefresh,
      @NonNull ImageView ivMeetYourWingmanBanner, @NonNull ImageView ivNewDraft,
      @NonNull TextView liveMockDraftsHeader, @NonNull RelativeLayout liveMockDraftsLayout,
      @NonNull RecyclerView liveMockDraftsRv, @NonNull TextView liveMockSeeAll,
      @NonNull ConstraintLayout llTopButtonGroup, @NonNull TextView mockDraftMore,
      @NonNull TextView myDraftsHeader, @NonNull RelativeLayout myDraftsLayout,
      @NonNull RecyclerView myDraftsRv, @NonNull TextView myDraftsSeeAll,
      @NonNull Button myDraftsStartDraftButton, @NonNull TextView myLeaguesHeader,
      @NonNull RelativeLayout myLeaguesLayout, @NonNull RecyclerView myLeaguesRv,
      @NonNull TextView myLeaguesSeeAll, @NonNull Button noDraftsStartMockButton,
      @NonNull ImageView perfectDraftPromo, @NonNull LinearLayout streakLayout,
      @NonNull TextView streakTv, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabHeaderView tabHeaderView, @NonNull ImageView trendIv,
      @NonNull TextView tvDraftCheatsheetButtonText, @NonNull TextView tvDraftMockButtonText,
      @NonNull TextView tvDraftPremiumButtonText, @NonNull TextView tvDraftSyncButtonText,
      @NonNull TextView tvStartMockDesc) {
    // The root is stored with the type bind casts it to, which is what lets getRoot return
    // ConstraintLayout instead of View.
    this.rootView = rootView;
    // The remaining assignments copy each found view into its public field, in the same order as
    // the parameter list.
    this.arrow = arrow;
    this.averageDraftScore = averageDraftScore;
    this.averageGradeHeader = averageGradeHeader;
    this.averageScoreDifference = averageScoreDifference;
    this.barCharts = barCharts;
    this.clDraftCheatSheet = clDraftCheatSheet;
    this.clDraftMock = clDraftMock;
    this.clDraftPremiumUpgrade = clDraftPremiumUpgrade;
    this.clDraftSyncLeague = clDraftSyncLeague;
    this.clDraftTab = clDraftTab;
    this.clNoDraftMlb = clNoDraftMlb;
    this.clNoDraftNfl = clNoDraftNfl;
    this.completedHeader = completedHeader;
    this.draftDiffCv = draftDiffCv;
    this.draftTrendsDivider = draftTrendsDivider;
    this.draftTrendsLayout = draftTrendsLayout;
    this.gradeBackground = gradeBackground;
    this.gradeText = gradeText;
    this.inprogressDraftsRv = inprogressDraftsRv;
    this.inprogressHeader = inprogressHeader;
    this.ivAccounts = ivAccounts;
    this.ivDraftCheatSheet = ivDraftCheatSheet;
    this.ivDraftMock = ivDraftMock;
    this.ivDraftPremiumUpgrade = ivDraftPremiumUpgrade;
    this.ivDraftRefresh = ivDraftRefresh;
    this.ivMeetYourWingmanBanner = ivMeetYourWingmanBanner;
    this.ivNewDraft = ivNewDraft;
    this.liveMockDraftsHeader = liveMockDraftsHeader;
    this.liveMockDraftsLayout = liveMockDraftsLayout;
    this.liveMockDraftsRv = liveMockDraftsRv;
    this.liveMockSeeAll = liveMockSeeAll;
    this.llTopButtonGroup = llTopButtonGroup;
    this.mockDraftMore = mockDraftMore;
    this.myDraftsHeader = myDraftsHeader;
    this.myDraftsLayout = myDraftsLayout;
    this.myDraftsRv = myDraftsRv;
    this.myDraftsSeeAll = myDraftsSeeAll;
    this.myDraftsStartDraftButton = myDraftsStartDraftButton;
    this.myLeaguesHeader = myLeaguesHeader;
    this.myLeaguesLayout = myLeaguesLayout;
    this.myLeaguesRv = myLeaguesRv;
    this.myLeaguesSeeAll = myLeaguesSeeAll;
    this.noDraftsStartMockButton = noDraftsStartMockButton;
    this.perfectDraftPromo = perfectDraftPromo;
    this.streakLayout = streakLayout;
    this.streakTv = streakTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabHeaderView = tabHeaderView;
    this.trendIv = trendIv;
    this.tvDraftCheatsheetButtonText = tvDraftCheatsheetButtonText;
    this.tvDraftMockButtonText = tvDraftMockButtonText;
    this.tvDraftPremiumButtonText = tvDraftPremiumButtonText;
    this.tvDraftSyncButtonText = tvDraftSyncButtonText;
    this.tvStartMockDesc = tvStartMockDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object every time; no new view is created or inflated here.
    return rootView;
  }

  @NonNull
  public static FragmentDraftLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params generated from a parent, and nothing
    // is attached; the caller has to add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. With a parent,
    // LayoutInflater returns the layout's own root, while attaching during inflation would return
    // the parent instead, which bind would then try to cast to ConstraintLayout. Passing the
    // parent still lets the inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.fragment_draft_landing, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly. Adding here, before bind runs, means the root is already in the parent even
    // if bind then throws for a missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built only after any attaching, so a returned binding never depends on the
    // attach step.
    return bind(root);
  }

  @NonNull
  public static FragmentDraftLandingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block is a single exit point: every failed lookup breaks out of it with id
    // still set, while success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      // Each id is written to id before its lookup, so id always names the view being searched for
      // at the moment of a break.
      id = R.id.arrow;
      // findChildViewById searches the views beneath rootView for the id and returns null when
      // none matches. Its result is generic, so assigning it to ImageView casts it, and a view of
      // another type with this id throws ClassCastException here instead of causing a break.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.average_draft_score;
      TextView averageDraftScore = ViewBindings.findChildViewById(rootView, id);
      if (averageDraftScore == null) {
        break missingId;
      }

      id = R.id.average_grade_header;
      TextView averageGradeHeader = ViewBindings.findChildViewById(rootView, id);
      if (averageGradeHeader == null) {
        break missingId;
      }

      id = R.id.average_score_difference;
      TextView averageScoreDifference = ViewBindings.findChildViewById(rootView, id);
      if (averageScoreDifference == null) {
        break missingId;
      }

      id = R.id.bar_charts;
      LinearLayout barCharts = ViewBindings.findChildViewById(rootView, id);
      if (barCharts == null) {
        break missingId;
      }

      id = R.id.cl_draft_cheat_sheet;
      ConstraintLayout clDraftCheatSheet = ViewBindings.findChildViewById(rootView, id);
      if (clDraftCheatSheet == null) {
        break missingId;
      }

      id = R.id.cl_draft_mock;
      ConstraintLayout clDraftMock = ViewBindings.findChildViewById(rootView, id);
      if (clDraftMock == null) {
        break missingId;
      }

      id = R.id.cl_draft_premium_upgrade;
      ConstraintLayout clDraftPremiumUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (clDraftPremiumUpgrade == null) {
        break missingId;
      }

      id = R.id.cl_draft_sync_League;
      ConstraintLayout clDraftSyncLeague = ViewBindings.findChildViewById(rootView, id);
      if (clDraftSyncLeague == null) {
        break missingId;
      }

      id = R.id.cl_draft_tab;
      ConstraintLayout clDraftTab = ViewBindings.findChildViewById(rootView, id);
      if (clDraftTab == null) {
        break missingId;
      }

      id = R.id.cl_no_draft_mlb;
      // Fetched as plain View because only its id matters here; its typed children are resolved by
      // the nested binding in the next step.
      View clNoDraftMlb = ViewBindings.findChildViewById(rootView, id);
      if (clNoDraftMlb == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw its own missing-view error for a child
      // of the included layout. That happens before the rest of this block runs, so such a failure
      // names the nested id, not one from this layout.
      NoDraftsLayoutMlbBinding binding_clNoDraftMlb = NoDraftsLayoutMlbBinding.bind(clNoDraftMlb);

      id = R.id.cl_no_draft_nfl;
      View clNoDraftNfl = ViewBindings.findChildViewById(rootView, id);
      if (clNoDraftNfl == null) {
        break missingId;
      }
      // Same as the MLB case: a missing child inside the included NFL layout throws from
      // NoDraftsLayoutNflBinding.bind.
      NoDraftsLayoutNflBinding binding_clNoDraftNfl = NoDraftsLayoutNflBinding.bind(clNoDraftNfl);

      id = R.id.completed_header;
      TextView completedHeader = ViewBindings.findChildViewById(rootView, id);
      if (completedHeader == null) {
        break missingId;
      }

      id = R.id.draft_diff_cv;
      CardView draftDiffCv = ViewBindings.findChildViewById(rootView, id);
      if (draftDiffCv == null) {
        break missingId;
      }

      id = R.id.draft_trends_divider;
      // Looked up as View, so any view class placed under draft_trends_divider is accepted with no
      // cast failure.
      View draftTrendsDivider = ViewBindings.findChildViewById(rootView, id);
      if (draftTrendsDivider == null) {
        break missingId;
      }

      id = R.id.draft_trends_layout;
      CardView draftTrendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftTrendsLayout == null) {
        break missingId;
      }

      id = R.id.grade_background;
      RelativeLayout gradeBackground = ViewBindings.findChildViewById(rootView, id);
      if (gradeBackground == null) {
        break missingId;
      }

      id = R.id.grade_text;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.inprogress_drafts_rv;
      // Lookups go in the constructor's parameter order, which is also the alphabetical order of
      // the ids. When several views are missing, only the first one checked is reported; for
      // example, with both inprogress_drafts_rv and grade_text absent, grade_text is checked first
      // and is named.
      RecyclerView inprogressDraftsRv = ViewBindings.findChildViewById(rootView, id);
      if (inprogressDraftsRv == null) {
        break missingId;
      }

      id = R.id.inprogress_header;
      TextView inprogressHeader = ViewBindings.findChildViewById(rootView, id);
      if (inprogressHeader == null) {
        break missingId;
      }

      id = R.id.iv_accounts;
      ImageView ivAccounts = ViewBindings.findChildViewById(rootView, id);
      if (ivAccounts == null) {
        break missingId;
      }

      id = R.id.iv_draft_cheat_sheet;
      ImageView ivDraftCheatSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivDraftCheatSheet == null) {
        break missingId;
      }

      id = R.id.iv_draft_mock;
      ImageView ivDraftMock = ViewBindings.findChildViewById(rootView, id);
      if (ivDraftMock == null) {
        break missingId;
      }

      id = R.id.iv_draft_premium_upgrade;
      ImageView ivDraftPremiumUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivDraftPremiumUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_draft_refresh;
      ImageView ivDraftRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivDraftRefresh == null) {
        break missingId;
      }

      id = R.id.iv_meet_your_wingman_banner;
      ImageView ivMeetYourWingmanBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivMeetYourWingmanBanner == null) {
        break missingId;
      }

      id = R.id.iv_new_draft;
      ImageView ivNewDraft = ViewBindings.findChildViewById(rootView, id);
      if (ivNewDraft == null) {
        break missingId;
      }

      id = R.id.live_mock_drafts_header;
      TextView liveMockDraftsHeader = ViewBindings.findChildViewById(rootView, id);
      if (liveMockDraftsHeader == null) {
        break missingId;
      }

      id = R.id.live_mock_drafts_layout;
      RelativeLayout liveMockDraftsLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveMockDraftsLayout == null) {
        break missingId;
      }

      id = R.id.live_mock_drafts_rv;
      RecyclerView liveMockDraftsRv = ViewBindings.findChildViewById(rootView, id);
      if (liveMockDraftsRv == null) {
        break missingId;
      }

      id = R.id.live_mock_see_all;
      TextView liveMockSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (liveMockSeeAll == null) {
        break missingId;
      }

      id = R.id.ll_top_button_group;
      ConstraintLayout llTopButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (llTopButtonGroup == null) {
        break missingId;
      }

      id = R.id.mock_draft_more;
      TextView mockDraftMore = ViewBindings.findChildViewById(rootView, id);
      if (mockDraftMore == null) {
        break missingId;
      }

      id = R.id.my_drafts_header;
      TextView myDraftsHeader = ViewBindings.findChildViewById(rootView, id);
      if (myDraftsHeader == null) {
        break missingId;
      }

      id = R.id.my_drafts_layout;
      RelativeLayout myDraftsLayout = ViewBindings.findChildViewById(rootView, id);
      if (myDraftsLayout == null) {
        break missingId;
      }

      id = R.id.my_drafts_rv;
      RecyclerView myDraftsRv = ViewBindings.findChildViewById(rootView, id);
      if (myDraftsRv == null) {
        break missingId;
      }

      id = R.id.my_drafts_see_all;
      TextView myDraftsSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (myDraftsSeeAll == null) {
        break missingId;
      }

      id = R.id.my_drafts_start_draft_button;
      Button myDraftsStartDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (myDraftsStartDraftButton == null) {
        break missingId;
      }

      id = R.id.my_leagues_header;
      TextView myLeaguesHeader = ViewBindings.findChildViewById(rootView, id);
      if (myLeaguesHeader == null) {
        break missingId;
      }

      id = R.id.my_leagues_layout;
      RelativeLayout myLeaguesLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLeaguesLayout == null) {
        break missingId;
      }

      id = R.id.my_leagues_rv;
      RecyclerView myLeaguesRv = ViewBindings.findChildViewById(rootView, id);
      if (myLeaguesRv == null) {
        break missingId;
      }

      id = R.id.my_leagues_see_all;
      TextView myLeaguesSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (myLeaguesSeeAll == null) {
        break missingId;
      }

      id = R.id.no_drafts_start_mock_button;
      Button noDraftsStartMockButton = ViewBindings.findChildViewById(rootView, id);
      if (noDraftsStartMockButton == null) {
        break missingId;
      }

      id = R.id.perfect_draft_promo;
      ImageView perfectDraftPromo = ViewBindings.findChildViewById(rootView, id);
      if (perfectDraftPromo == null) {
        break missingId;
      }

      id = R.id.streak_layout;
      LinearLayout streakLayout = ViewBindings.findChildViewById(rootView, id);
      if (streakLayout == null) {
        break missingId;
      }

      id = R.id.streak_tv;
      TextView streakTv = ViewBindings.findChildViewById(rootView, id);
      if (streakTv == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_header_view;
      // The cast to TabHeaderView happens on assignment, like the other typed lookups; a null
      // result still takes the break path.
      TabHeaderView tabHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (tabHeaderView == null) {
        break missingId;
      }

      id = R.id.trend_iv;
      ImageView trendIv = ViewBindings.findChildViewById(rootView, id);
      if (trendIv == null) {
        break missingId;
      }

      id = R.id.tv_draft_cheatsheet_button_text;
      TextView tvDraftCheatsheetButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftCheatsheetButtonText == null) {
        break missingId;
      }

      id = R.id.tv_draft_mock_button_text;
      TextView tvDraftMockButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftMockButtonText == null) {
        break missingId;
      }

      id = R.id.tv_draft_premium_button_text;
      TextView tvDraftPremiumButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftPremiumButtonText == null) {
        break missingId;
      }

      id = R.id.tv_draft_sync_button_text;
      TextView tvDraftSyncButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftSyncButtonText == null) {
        break missingId;
      }

      id = R.id.tv_start_mock_desc;
      TextView tvStartMockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMockDesc == null) {
        break missingId;
      }

      // The cast of rootView can throw ClassCastException if bind is given a view that is not a
      // ConstraintLayout. It does not break to the missing-id path, so it surfaces as a cast
      // error, not a missing-view message.
      return new FragmentDraftLandingBinding((ConstraintLayout) rootView, arrow, averageDraftScore,
          averageGradeHeader, averageScoreDifference, barCharts, clDraftCheatSheet, clDraftMock,
          clDraftPremiumUpgrade, clDraftSyncLeague, clDraftTab, binding_clNoDraftMlb,
          binding_clNoDraftNfl, completedHeader, draftDiffCv, draftTrendsDivider, draftTrendsLayout,
          gradeBackground, gradeText, inprogressDraftsRv, inprogressHeader, ivAccounts,
          ivDraftCheatSheet, ivDraftMock, ivDraftPremiumUpgrade, ivDraftRefresh,
          ivMeetYourWingmanBanner, ivNewDraft, liveMockDraftsHeader, liveMockDraftsLayout,
          liveMockDraftsRv, liveMockSeeAll, llTopButtonGroup, mockDraftMore, myDraftsHeader,
          myDraftsLayout, myDraftsRv, myDraftsSeeAll, myDraftsStartDraftButton, myLeaguesHeader,
          myLeaguesLayout, myLeaguesRv, myLeaguesSeeAll, noDraftsStartMockButton, perfectDraftPromo,
          streakLayout, streakTv, swipeRefreshLayout, tabHeaderView, trendIv,
          tvDraftCheatsheetButtonText, tvDraftMockButtonText, tvDraftPremiumButtonText,
          tvDraftSyncButtonText, tvStartMockDesc);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so the message carries a readable name ending in id/ and the entry,
    // such as id/average_grade_header, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here even though nothing was dereferenced. Callers that
    // catch failures from bind or inflate need to catch this type, and for a nested layout the
    // same type comes from that layout's own bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
