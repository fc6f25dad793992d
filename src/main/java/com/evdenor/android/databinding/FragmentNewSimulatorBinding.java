/*
 * Holds typed references to the views of the fragment_new_simulator layout that bind looks up, so
 * callers can skip repeated id lookups. Instances come only from bind, which both inflate
 * overloads reach after inflating the layout. bind looks up each required id beneath the root in a
 * fixed order, stops at the first one absent and throws a NullPointerException naming it. Views
 * that host included layouts are wrapped in their own binding objects, so their children are
 * reached through fields such as pickLayout or teamLayout. The root must be a DrawerLayout, and
 * the drawerLayout field refers to that same root object.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.fp_ui.tableview.TableView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.tabs.TabLayout;

/**
 * All fields are final and set only by the private constructor, which bind calls only after every
 * lookup has succeeded, so a caller never receives a partly filled binding.
 */
public final class FragmentNewSimulatorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it is given to DrawerLayout
   * before storing it here.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdManagerAdView adView;

  @NonNull
  public final LinearLayout adViewSeparator;

  /**
   * A binding of an included layout rather than a plain view: bind finds the host view by
   * R.id.analyzer_layout and passes it to AnalyzerViewBinding.bind, and the same holds for the
   * other fields typed as a Binding.
   */
  @NonNull
  public final AnalyzerViewBinding analyzerLayout;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final TextView clockTv;

  @NonNull
  public final TableView draftBoard;

  @NonNull
  public final ConstraintLayout draftBoardContainer;

  @NonNull
  public final TabLayout draftBoardTabLayout;

  @NonNull
  public final RecyclerView draftLogModal;

  @NonNull
  public final ImageView dragBar;

  /**
   * The same object as rootView: bind assigns it by casting the root itself instead of looking up
   * a child, so this field and getRoot return one reference.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final DrawerSimulatorBinding drawerSimulatorOptions;

  @NonNull
  public final ImageView ivDraftSuggestedBottomsheetLeagueLogo;

  @NonNull
  public final RelativeLayout mainHolder;

  @NonNull
  public final ImageView navClose;

  @NonNull
  public final ImageView navSettings;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final RelativeLayout pickAnimationModal;

  @NonNull
  public final TextView pickAnimationTitle;

  @NonNull
  public final SimulatorPicksBinding pickLayout;

  @NonNull
  public final TextView pickPlacementTv;

  @NonNull
  public final FragmentPlayersBinding playersLayout;

  @NonNull
  public final SimulatorQueueBinding queueLayout;

  @NonNull
  public final SimulatorRankingsBinding rankingsLayout;

  @NonNull
  public final TextView roundCountTv;

  @NonNull
  public final ImageView search;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RelativeLayout simulatorContainer;

  @NonNull
  public final Toolbar simulatorToolbar;

  @NonNull
  public final SimulatorSuggestedBinding suggestedLayout;

  @NonNull
  public final LinearLayout tabBackground;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final SimulatorTeamsBinding teamLayout;

  @NonNull
  public final ImageView tracker;

  @NonNull
  public final TextView tvDraftModalSkip;

  @NonNull
  public final View vModalDivider;

  /**
   * Private so that instances exist only through bind, which passes views already checked for
   * null, in the same order as this parameter list.
   */
  private FragmentNewSimulatorBinding(@NonNull DrawerLayout rootView,
      @NonNull AdManagerAdView adView, @NonNull LinearLayout adViewSeparator,
      @NonNull AnalyzerViewBinding analyzerLayout, @NonNull RelativeLayout buttonLayout,
      @NonNull ImageView clockImage, @NonNull TextView clockTv, @NonNull TableView draftBoard,
      @NonNull ConstraintLayout draftBoardContainer, @NonNull TabLayout draftBoardTabLayout,
      @NonNull RecyclerView draftLogModal, @NonNull ImageView dragBar,
      @NonNull DrawerLayout drawerLayout, @NonNull DrawerSimulatorBinding drawerSimulatorOptions,
      @NonNull ImageView ivDraftSuggestedBottomsheetLeagueLogo,
      @NonNull RelativeLayout mainHolder, @NonNull ImageView navClose,
      @NonNull ImageView navSettings, @NonNull TextView navTitle,
      @NonNull RelativeLayout pickAnimationModal, @NonNull TextView pickAnimationTitle,
      @NonNull SimulatorPicksBinding pickLayout, @NonNull TextView pickPlacementTv,
      @NonNull FragmentPlayersBinding playersLayout, @NonNull SimulatorQueueBinding queueLayout,
      @NonNull SimulatorRankingsBinding rankingsLayout, @NonNull TextView roundCountTv,
      @NonNull ImageView search, @NonNull SearchView searchView,
      @NonNull RelativeLayout simulatorContainer, @NonNull Toolbar simulatorToolbar,
      @NonNull SimulatorSuggestedBinding suggestedLayout, @NonNull LinearLayout tabBackground,
      @NonNull TabLayout tabIndicator, @NonNull SimulatorTeamsBinding teamLayout,
      @NonNull ImageView tracker, @NonNull TextView tvDraftModalSkip, @NonNull View vModalDivider) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewSeparator = adViewSeparator;
    this.analyzerLayout = analyzerLayout;
    this.buttonLayout = buttonLayout;
    this.clockImage = clockImage;
    this.clockTv = clockTv;
    this.draftBoard = draftBoard;
    this.draftBoardContainer = draftBoardContainer;
    this.draftBoardTabLayout = draftBoardTabLayout;
    this.draftLogModal = draftLogModal;
    this.dragBar = dragBar;
    this.drawerLayout = drawerLayout;
    this.drawerSimulatorOptions = drawerSimulatorOptions;
    this.ivDraftSuggestedBottomsheetLeagueLogo = ivDraftSuggestedBottomsheetLeagueLogo;
    this.mainHolder = mainHolder;
    this.navClose = navClose;
    this.navSettings = navSettings;
    this.navTitle = navTitle;
    this.pickAnimationModal = pickAnimationModal;
    this.pickAnimationTitle = pickAnimationTitle;
    this.pickLayout = pickLayout;
    this.pickPlacementTv = pickPlacementTv;
    this.playersLayout = playersLayout;
    this.queueLayout = queueLayout;
    this.rankingsLayout = rankingsLayout;
    this.roundCountTv = roundCountTv;
    this.search = search;
    this.searchView = searchView;
    this.simulatorContainer = simulatorContainer;
    this.simulatorToolbar = simulatorToolbar;
    this.suggestedLayout = suggestedLayout;
    this.tabBackground = tabBackground;
    this.tabIndicator = tabIndicator;
    this.teamLayout = teamLayout;
    this.tracker = tracker;
    this.tvDraftModalSkip = tvDraftModalSkip;
    this.vModalDivider = vModalDivider;
  }

  /**
   * Returns the DrawerLayout root that bind received, the same instance as the drawerLayout field.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentNewSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static FragmentNewSimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. The parent is still
    // given so the root's layout params are built for it. Attaching is done by hand below so that
    // the view passed on to bind is the inflated root, not the parent that the inflater returns
    // when it attaches.
    View root = inflater.inflate(R.layout.fragment_new_simulator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All the null checks happen in bind, so an inflated layout that lacks any required id fails
    // here, at creation, rather than later when a field is used.
    return bind(root);
  }

  /**
   * rootView must be the inflated fragment_new_simulator root, a DrawerLayout; a root of any other
   * type makes the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentNewSimulatorBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so that after a break it names the view that was not
    // found.
    int id;
    // A labelled block: any failed lookup breaks out to the error path after it, and only a
    // complete set of views reaches the return inside it.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the views beneath rootView and returns null when the id is
      // absent. The result type is inferred from the local variable, so a view of another class
      // under this id fails with ClassCastException rather than null.
      AdManagerAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewSeparator;
      LinearLayout adViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adViewSeparator == null) {
        break missingId;
      }

      id = R.id.analyzer_layout;
      // An included layout is fetched as a plain View and then wrapped by its own binding's bind
      // on the next step.
      View analyzerLayout = ViewBindings.findChildViewById(rootView, id);
      if (analyzerLayout == null) {
        break missingId;
      }
      AnalyzerViewBinding binding_analyzerLayout = AnalyzerViewBinding.bind(analyzerLayout);

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.clock_image;
      ImageView clockImage = ViewBindings.findChildViewById(rootView, id);
      if (clockImage == null) {
        break missingId;
      }

      id = R.id.clock_tv;
      TextView clockTv = ViewBindings.findChildViewById(rootView, id);
      if (clockTv == null) {
        break missingId;
      }

      id = R.id.draft_board;
      TableView draftBoard = ViewBindings.findChildViewById(rootView, id);
      if (draftBoard == null) {
        break missingId;
      }

      id = R.id.draft_board_container;
      ConstraintLayout draftBoardContainer = ViewBindings.findChildViewById(rootView, id);
      if (draftBoardContainer == null) {
        break missingId;
      }

      id = R.id.draft_board_tab_layout;
      TabLayout draftBoardTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftBoardTabLayout == null) {
        break missingId;
      }

      id = R.id.draft_log_modal;
      RecyclerView draftLogModal = ViewBindings.findChildViewById(rootView, id);
      if (draftLogModal == null) {
        break missingId;
      }

      id = R.id.drag_bar;
      ImageView dragBar = ViewBindings.findChildViewById(rootView, id);
      if (dragBar == null) {
        break missingId;
      }

      // The root is cast directly, not found by id, so a root of any other type throws
      // ClassCastException here, after the eleven lookups above have passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_simulator_options;
      View drawerSimulatorOptions = ViewBindings.findChildViewById(rootView, id);
      if (drawerSimulatorOptions == null) {
        break missingId;
      }
      DrawerSimulatorBinding binding_drawerSimulatorOptions = DrawerSimulatorBinding.bind(drawerSimulatorOptions);

      id = R.id.iv_draft_suggested_bottomsheet_league_logo;
      ImageView ivDraftSuggestedBottomsheetLeagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDraftSuggestedBottomsheetLeagueLogo == null) {
        break missingId;
      }

      id = R.id.main_holder;
      RelativeLayout mainHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainHolder == null) {
        break missingId;
      }

      id = R.id.nav_close;
      ImageView navClose = ViewBindings.findChildViewById(rootView, id);
      if (navClose == null) {
        break missingId;
      }

      id = R.id.nav_settings;
      ImageView navSettings = ViewBindings.findChildViewById(rootView, id);
      if (navSettings == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.pickAnimationModal;
      RelativeLayout pickAnimationModal = ViewBindings.findChildViewById(rootView, id);
      if (pickAnimationModal == null) {
        break missingId;
      }

      id = R.id.pickAnimationTitle;
      TextView pickAnimationTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickAnimationTitle == null) {
        break missingId;
      }

      id = R.id.pickLayout;
      View pickLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickLayout == null) {
        break missingId;
      }
      SimulatorPicksBinding binding_pickLayout = SimulatorPicksBinding.bind(pickLayout);

      id = R.id.pick_placement_tv;
      TextView pickPlacementTv = ViewBindings.findChildViewById(rootView, id);
      if (pickPlacementTv == null) {
        break missingId;
      }

      id = R.id.playersLayout;
      View playersLayout = ViewBindings.findChildViewById(rootView, id);
      if (playersLayout == null) {
        break missingId;
      }
      FragmentPlayersBinding binding_playersLayout = FragmentPlayersBinding.bind(playersLayout);

      id = R.id.queueLayout;
      View queueLayout = ViewBindings.findChildViewById(rootView, id);
      if (queueLayout == null) {
        break missingId;
      }
      SimulatorQueueBinding binding_queueLayout = SimulatorQueueBinding.bind(queueLayout);

      id = R.id.rankingsLayout;
      View rankingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingsLayout == null) {
        break missingId;
      }
      SimulatorRankingsBinding binding_rankingsLayout = SimulatorRankingsBinding.bind(rankingsLayout);

      id = R.id.round_count_tv;
      TextView roundCountTv = ViewBindings.findChildViewById(rootView, id);
      if (roundCountTv == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.simulator_container;
      RelativeLayout simulatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (simulatorContainer == null) {
        break missingId;
      }

      id = R.id.simulator_toolbar;
      Toolbar simulatorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simulatorToolbar == null) {
        break missingId;
      }

      id = R.id.suggestedLayout;
      View suggestedLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestedLayout == null) {
        break missingId;
      }
      SimulatorSuggestedBinding binding_suggestedLayout = SimulatorSuggestedBinding.bind(suggestedLayout);

      id = R.id.tabBackground;
      LinearLayout tabBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabBackground == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.teamLayout;
      View teamLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamLayout == null) {
        break missingId;
      }
      SimulatorTeamsBinding binding_teamLayout = SimulatorTeamsBinding.bind(teamLayout);

      id = R.id.tracker;
      ImageView tracker = ViewBindings.findChildViewById(rootView, id);
      if (tracker == null) {
        break missingId;
      }

      id = R.id.tv_draft_modal_skip;
      TextView tvDraftModalSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftModalSkip == null) {
        break missingId;
      }

      id = R.id.v_modal_divider;
      View vModalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vModalDivider == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for the rootView
      // field, and the nested bindings are passed in place of their host views.
      return new FragmentNewSimulatorBinding((DrawerLayout) rootView, adView, adViewSeparator,
          binding_analyzerLayout, buttonLayout, clockImage, clockTv, draftBoard,
          draftBoardContainer, draftBoardTabLayout, draftLogModal, dragBar, drawerLayout,
          binding_drawerSimulatorOptions, ivDraftSuggestedBottomsheetLeagueLogo, mainHolder,
          navClose, navSettings, navTitle, pickAnimationModal, pickAnimationTitle, binding_pickLayout,
          pickPlacementTv, binding_playersLayout, binding_queueLayout, binding_rankingsLayout,
          roundCountTv, search, searchView, simulatorContainer, simulatorToolbar,
          binding_suggestedLayout, tabBackground, tabIndicator, binding_teamLayout, tracker,
          tvDraftModalSkip, vModalDivider);
    }
    // Reached only through a break. getResourceName turns the int id into its full name; for
    // example, a missing clock_tv gives a name of the form package:id/clock_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that name, for example Missing required view with ID:
    // package:id/clock_tv. Only the first absent view is reported, because the lookups after it
    // never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
