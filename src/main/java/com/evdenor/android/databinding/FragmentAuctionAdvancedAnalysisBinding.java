/*
 * Wraps the inflated advanced analysis layout so callers reach its views through typed final
 * fields instead of repeated id lookups. Both inflate methods end in bind, and callers with an
 * already inflated view of the same layout can call bind directly. bind finds each required child
 * by id in a fixed order and wraps the draft board include in its own binding. It then passes
 * every reference to the private constructor, or throws before any instance exists if a child is
 * absent.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAuctionAdvancedAnalysisBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is returned by getRoot and is never looked
   * up by id like the other fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner analysisStarterSpinner;

  @NonNull
  public final Spinner analysisTotalSpinner;

  /**
   * Holds a nested binding rather than a view: bind wraps the view found under
   * R.id.draft_board_layout, so its inner views are reached through this object's own fields.
   */
  @NonNull
  public final FragmentDraftBoardBinding draftBoardLayout;

  @NonNull
  public final LinearLayout linearLayoutCategoriesStartersAvg;

  @NonNull
  public final LinearLayout linearLayoutCategoriesStartersTot;

  @NonNull
  public final LinearLayout linearLayoutCategoriesTeamAvg;

  @NonNull
  public final LinearLayout linearLayoutCategoriesTeamTot;

  @NonNull
  public final LinearLayout llCategoriesFilter;

  @NonNull
  public final ImageView navClose;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final ScrollView scrollViewCategories;

  @NonNull
  public final Toolbar simulatorToolbar;

  @NonNull
  public final TextView strengthTv;

  @NonNull
  public final LinearLayout summaryLl;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final LinearLayout teamAnalysisLL;

  @NonNull
  public final RelativeLayout teamAnalysisLayoutMlb;

  @NonNull
  public final ScrollView teamAnalysisLayoutNfl;

  @NonNull
  public final TextView weaknessTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores references and validates nothing itself.
   */
  private FragmentAuctionAdvancedAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner analysisStarterSpinner, @NonNull Spinner analysisTotalSpinner,
      @NonNull FragmentDraftBoardBinding draftBoardLayout,
      @NonNull LinearLayout linearLayoutCategoriesStartersAvg,
      @NonNull LinearLayout linearLayoutCategoriesStartersTot,
      @NonNull LinearLayout linearLayoutCategoriesTeamAvg,
      @NonNull LinearLayout linearLayoutCategoriesTeamTot, @NonNull LinearLayout llCategoriesFilter,
      @NonNull ImageView navClose, @NonNull TextView navTitle,
      @NonNull ScrollView scrollViewCategories, @NonNull Toolbar simulatorToolbar,
      @NonNull TextView strengthTv, @NonNull LinearLayout summaryLl,
      @NonNull TabLayout tabIndicator, @NonNull LinearLayout teamAnalysisLL,
      @NonNull RelativeLayout teamAnalysisLayoutMlb, @NonNull ScrollView teamAnalysisLayoutNfl,
      @NonNull TextView weaknessTv) {
    this.rootView = rootView;
    this.analysisStarterSpinner = analysisStarterSpinner;
    this.analysisTotalSpinner = analysisTotalSpinner;
    this.draftBoardLayout = draftBoardLayout;
    this.linearLayoutCategoriesStartersAvg = linearLayoutCategoriesStartersAvg;
    this.linearLayoutCategoriesStartersTot = linearLayoutCategoriesStartersTot;
    this.linearLayoutCategoriesTeamAvg = linearLayoutCategoriesTeamAvg;
    this.linearLayoutCategoriesTeamTot = linearLayoutCategoriesTeamTot;
    this.llCategoriesFilter = llCategoriesFilter;
    this.navClose = navClose;
    this.navTitle = navTitle;
    this.scrollViewCategories = scrollViewCategories;
    this.simulatorToolbar = simulatorToolbar;
    this.strengthTv = strengthTv;
    this.summaryLl = summaryLl;
    this.tabIndicator = tabIndicator;
    this.teamAnalysisLL = teamAnalysisLL;
    this.teamAnalysisLayoutMlb = teamAnalysisLayoutMlb;
    this.teamAnalysisLayoutNfl = teamAnalysisLayoutNfl;
    this.weaknessTv = weaknessTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so callers can attach or return the whole
    // tree through it.
    return rootView;
  }

  @NonNull
  public static FragmentAuctionAdvancedAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any container
    // and the view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuctionAdvancedAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching is done by hand below, because with true the
    // inflater returns the parent and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.fragment_auction_advanced_analysis, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuctionAdvancedAnalysisBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the first missing view; if
      // two views are absent, only the earlier one in this order is reported.
      id = R.id.analysis_starter_spinner;
      Spinner analysisStarterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (analysisStarterSpinner == null) {
        break missingId;
      }

      id = R.id.analysis_total_spinner;
      Spinner analysisTotalSpinner = ViewBindings.findChildViewById(rootView, id);
      if (analysisTotalSpinner == null) {
        break missingId;
      }

      id = R.id.draft_board_layout;
      View draftBoardLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftBoardLayout == null) {
        break missingId;
      }
      // Built right after its container is found; only this binding is kept, not the included view
      // itself.
      FragmentDraftBoardBinding binding_draftBoardLayout = FragmentDraftBoardBinding.bind(draftBoardLayout);

      id = R.id.linearLayoutCategoriesStartersAvg;
      LinearLayout linearLayoutCategoriesStartersAvg = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCategoriesStartersAvg == null) {
        break missingId;
      }

      id = R.id.linearLayoutCategoriesStartersTot;
      LinearLayout linearLayoutCategoriesStartersTot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCategoriesStartersTot == null) {
        break missingId;
      }

      id = R.id.linearLayoutCategoriesTeamAvg;
      LinearLayout linearLayoutCategoriesTeamAvg = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCategoriesTeamAvg == null) {
        break missingId;
      }

      id = R.id.linearLayoutCategoriesTeamTot;
      LinearLayout linearLayoutCategoriesTeamTot = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCategoriesTeamTot == null) {
        break missingId;
      }

      id = R.id.llCategoriesFilter;
      LinearLayout llCategoriesFilter = ViewBindings.findChildViewById(rootView, id);
      if (llCategoriesFilter == null) {
        break missingId;
      }

      id = R.id.nav_close;
      ImageView navClose = ViewBindings.findChildViewById(rootView, id);
      if (navClose == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.scrollViewCategories;
      ScrollView scrollViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewCategories == null) {
        break missingId;
      }

      id = R.id.simulator_toolbar;
      Toolbar simulatorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simulatorToolbar == null) {
        break missingId;
      }

      id = R.id.strength_tv;
      TextView strengthTv = ViewBindings.findChildViewById(rootView, id);
      if (strengthTv == null) {
        break missingId;
      }

      id = R.id.summary_ll;
      LinearLayout summaryLl = ViewBindings.findChildViewById(rootView, id);
      if (summaryLl == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.teamAnalysisLL;
      LinearLayout teamAnalysisLL = ViewBindings.findChildViewById(rootView, id);
      if (teamAnalysisLL == null) {
        break missingId;
      }

      id = R.id.team_analysis_layout_mlb;
      RelativeLayout teamAnalysisLayoutMlb = ViewBindings.findChildViewById(rootView, id);
      if (teamAnalysisLayoutMlb == null) {
        break missingId;
      }

      id = R.id.team_analysis_layout_nfl;
      ScrollView teamAnalysisLayoutNfl = ViewBindings.findChildViewById(rootView, id);
      if (teamAnalysisLayoutNfl == null) {
        break missingId;
      }

      id = R.id.weakness_tv;
      TextView weaknessTv = ViewBindings.findChildViewById(rootView, id);
      if (weaknessTv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root is cast to LinearLayout only
      // here, so a root of another type fails with ClassCastException after the lookups pass.
      return new FragmentAuctionAdvancedAnalysisBinding((LinearLayout) rootView,
          analysisStarterSpinner, analysisTotalSpinner, binding_draftBoardLayout,
          linearLayoutCategoriesStartersAvg, linearLayoutCategoriesStartersTot,
          linearLayoutCategoriesTeamAvg, linearLayoutCategoriesTeamTot, llCategoriesFilter,
          navClose, navTitle, scrollViewCategories, simulatorToolbar, strengthTv, summaryLl,
          tabIndicator, teamAnalysisLL, teamAnalysisLayoutMlb, teamAnalysisLayoutNfl, weaknessTv);
    }
    // Turns the numeric id into its "package:id/entry" resource name, so a missing nav_title is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever holds a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
