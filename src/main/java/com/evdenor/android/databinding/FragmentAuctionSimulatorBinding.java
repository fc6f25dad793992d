/*
 * Wraps the auction simulator layout, whose root is a DrawerLayout, exposing its views and five
 * included sub-layouts through typed final fields. Both inflate methods end in bind. bind searches
 * beneath the root by id in a fixed order, wraps each include in its own binding class, and passes
 * everything to the private constructor. The first missing view stops the search and becomes an
 * exception naming its resource. Because the lookups only search below the root, the root itself
 * is taken by casting, and it backs both the private root field and the public drawerLayout field.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.android.ui.FPHorizontalScrollView;
import com.evdenor.classhelpers.MaskableFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAuctionSimulatorBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; stored here so getRoot can satisfy ViewBinding with the
   * DrawerLayout type.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout adViewSeparator;

  /**
   * Nested binding for the view under R.id.analyzer_layout; its inner views are reached through
   * this object, and the container view itself is not stored.
   */
  @NonNull
  public final AnalyzerViewBinding analyzerLayout;

  @NonNull
  public final Button bidButton;

  @NonNull
  public final LinearLayout bidButtonsLayout;

  @NonNull
  public final RecyclerView biddingRv;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final TextView clockTv;

  @NonNull
  public final TextView currentBid;

  @NonNull
  public final Button decreaseBid;

  @NonNull
  public final SimulatorDraftLogBinding draftLogLayout;

  /**
   * Not found by id: bind fills it with the root cast to DrawerLayout, so it is the same reference
   * getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * findChildViewById returns whatever view carries R.id.frameLayoutLogo, so if that view is of
   * another class, the assignment in bind fails with ClassCastException rather than a missing-view
   * error.
   */
  @NonNull
  public final MaskableFrameLayout frameLayoutLogo;

  @NonNull
  public final Button increaseBid;

  @NonNull
  public final ImageView navClose;

  @NonNull
  public final NavAuctionSettingsBinding navDraftSettingsLayout;

  @NonNull
  public final ImageView navSettings;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TextView nomiantedPlayerTv;

  @NonNull
  public final TextView nominateAlert;

  @NonNull
  public final TextView passPick;

  @NonNull
  public final TextView pickPlacementTv;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final FragmentPlayersBinding playersLayout;

  /**
   * Found by id beneath the DrawerLayout; despite its name, it is not the binding's root, which
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SimulatorRosterBinding rostersLayout;

  @NonNull
  public final TextView roundCountTv;

  @NonNull
  public final NavigationView simulatorAuctionNavView;

  @NonNull
  public final Toolbar simulatorToolbar;

  @NonNull
  public final LinearLayout statsLl;

  @NonNull
  public final FPHorizontalScrollView statsSv;

  @NonNull
  public final TextView suggestedValue;

  @NonNull
  public final LinearLayout swipeNominateLayout;

  @NonNull
  public final LinearLayout tabBackground;

  @NonNull
  public final TabLayout tabIndicator;

  /**
   * Private; only bind calls it, and only after every view is found, so the non-null annotations
   * hold for each instance.
   */
  private FragmentAuctionSimulatorBinding(@NonNull DrawerLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout adViewSeparator, @NonNull AnalyzerViewBinding analyzerLayout,
      @NonNull Button bidButton, @NonNull LinearLayout bidButtonsLayout,
      @NonNull RecyclerView biddingRv, @NonNull LinearLayout bottomWrapper,
      @NonNull TextView clockTv, @NonNull TextView currentBid, @NonNull Button decreaseBid,
      @NonNull SimulatorDraftLogBinding draftLogLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout frameLayout, @NonNull MaskableFrameLayout frameLayoutLogo,
      @NonNull Button increaseBid, @NonNull ImageView navClose,
      @NonNull NavAuctionSettingsBinding navDraftSettingsLayout, @NonNull ImageView navSettings,
      @NonNull TextView navTitle, @NonNull TextView nomiantedPlayerTv,
      @NonNull TextView nominateAlert, @NonNull TextView passPick,
      @NonNull TextView pickPlacementTv, @NonNull ImageView playerImage,
      @NonNull FragmentPlayersBinding playersLayout, @NonNull RelativeLayout rootLayout,
      @NonNull SimulatorRosterBinding rostersLayout, @NonNull TextView roundCountTv,
      @NonNull NavigationView simulatorAuctionNavView, @NonNull Toolbar simulatorToolbar,
      @NonNull LinearLayout statsLl, @NonNull FPHorizontalScrollView statsSv,
      @NonNull TextView suggestedValue, @NonNull LinearLayout swipeNominateLayout,
      @NonNull LinearLayout tabBackground, @NonNull TabLayout tabIndicator) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewSeparator = adViewSeparator;
    this.analyzerLayout = analyzerLayout;
    this.bidButton = bidButton;
    this.bidButtonsLayout = bidButtonsLayout;
    this.biddingRv = biddingRv;
    this.bottomWrapper = bottomWrapper;
    this.clockTv = clockTv;
    this.currentBid = currentBid;
    this.decreaseBid = decreaseBid;
    this.draftLogLayout = draftLogLayout;
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.frameLayoutLogo = frameLayoutLogo;
    this.increaseBid = increaseBid;
    this.navClose = navClose;
    this.navDraftSettingsLayout = navDraftSettingsLayout;
    this.navSettings = navSettings;
    this.navTitle = navTitle;
    this.nomiantedPlayerTv = nomiantedPlayerTv;
    this.nominateAlert = nominateAlert;
    this.passPick = passPick;
    this.pickPlacementTv = pickPlacementTv;
    this.playerImage = playerImage;
    this.playersLayout = playersLayout;
    this.rootLayout = rootLayout;
    this.rostersLayout = rostersLayout;
    this.roundCountTv = roundCountTv;
    this.simulatorAuctionNavView = simulatorAuctionNavView;
    this.simulatorToolbar = simulatorToolbar;
    this.statsLl = statsLl;
    this.statsSv = statsSv;
    this.suggestedValue = suggestedValue;
    this.swipeNominateLayout = swipeNominateLayout;
    this.tabBackground = tabBackground;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout root, the same reference as drawerLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAuctionSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuctionSimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout's own DrawerLayout
    // root; with true the inflater would return parent, and bind would cast that instead.
    View root = inflater.inflate(R.layout.fragment_auction_simulator, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the view is appended after
      // inflation as the parent's last child.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAuctionSimulatorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before every lookup so that after break missingId it still holds the failing
      // one; for example, if adView exists but adViewSeparator does not, the message names
      // adViewSeparator and no later id is checked.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewSeparator;
      LinearLayout adViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adViewSeparator == null) {
        break missingId;
      }

      id = R.id.analyzer_layout;
      View analyzerLayout = ViewBindings.findChildViewById(rootView, id);
      if (analyzerLayout == null) {
        break missingId;
      }
      // Bound as soon as its container is found, before the later lookups, so this nested binding
      // is built even when a view further down turns out to be missing.
      AnalyzerViewBinding binding_analyzerLayout = AnalyzerViewBinding.bind(analyzerLayout);

      id = R.id.bid_button;
      Button bidButton = ViewBindings.findChildViewById(rootView, id);
      if (bidButton == null) {
        break missingId;
      }

      id = R.id.bid_buttons_layout;
      LinearLayout bidButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidButtonsLayout == null) {
        break missingId;
      }

      id = R.id.bidding_rv;
      RecyclerView biddingRv = ViewBindings.findChildViewById(rootView, id);
      if (biddingRv == null) {
        break missingId;
      }

      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.clock_tv;
      TextView clockTv = ViewBindings.findChildViewById(rootView, id);
      if (clockTv == null) {
        break missingId;
      }

      id = R.id.current_bid;
      TextView currentBid = ViewBindings.findChildViewById(rootView, id);
      if (currentBid == null) {
        break missingId;
      }

      id = R.id.decrease_bid;
      Button decreaseBid = ViewBindings.findChildViewById(rootView, id);
      if (decreaseBid == null) {
        break missingId;
      }

      id = R.id.draftLogLayout;
      View draftLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftLogLayout == null) {
        break missingId;
      }
      SimulatorDraftLogBinding binding_draftLogLayout = SimulatorDraftLogBinding.bind(draftLogLayout);

      // Taken by cast rather than lookup because findChildViewById only searches beneath the given
      // view; a root that is not a DrawerLayout throws ClassCastException here, before frameLayout
      // and the remaining ids are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayoutLogo;
      MaskableFrameLayout frameLayoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLogo == null) {
        break missingId;
      }

      id = R.id.increase_bid;
      Button increaseBid = ViewBindings.findChildViewById(rootView, id);
      if (increaseBid == null) {
        break missingId;
      }

      id = R.id.nav_close;
      ImageView navClose = ViewBindings.findChildViewById(rootView, id);
      if (navClose == null) {
        break missingId;
      }

      id = R.id.nav_draft_settings_layout;
      View navDraftSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (navDraftSettingsLayout == null) {
        break missingId;
      }
      // This container is looked up from the outer root like every other id here, not from within
      // simulatorAuctionNavView, and its inner views are exposed through NavAuctionSettingsBinding
      // fields.
      NavAuctionSettingsBinding binding_navDraftSettingsLayout = NavAuctionSettingsBinding.bind(navDraftSettingsLayout);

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

      id = R.id.nomianted_player_tv;
      TextView nomiantedPlayerTv = ViewBindings.findChildViewById(rootView, id);
      if (nomiantedPlayerTv == null) {
        break missingId;
      }

      id = R.id.nominate_alert;
      TextView nominateAlert = ViewBindings.findChildViewById(rootView, id);
      if (nominateAlert == null) {
        break missingId;
      }

      id = R.id.passPick;
      TextView passPick = ViewBindings.findChildViewById(rootView, id);
      if (passPick == null) {
        break missingId;
      }

      id = R.id.pick_placement_tv;
      TextView pickPlacementTv = ViewBindings.findChildViewById(rootView, id);
      if (pickPlacementTv == null) {
        break missingId;
      }

      id = R.id.player_image;
      ImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.playersLayout;
      View playersLayout = ViewBindings.findChildViewById(rootView, id);
      if (playersLayout == null) {
        break missingId;
      }
      FragmentPlayersBinding binding_playersLayout = FragmentPlayersBinding.bind(playersLayout);

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rostersLayout;
      View rostersLayout = ViewBindings.findChildViewById(rootView, id);
      if (rostersLayout == null) {
        break missingId;
      }
      SimulatorRosterBinding binding_rostersLayout = SimulatorRosterBinding.bind(rostersLayout);

      id = R.id.round_count_tv;
      TextView roundCountTv = ViewBindings.findChildViewById(rootView, id);
      if (roundCountTv == null) {
        break missingId;
      }

      id = R.id.simulator_auction_nav_view;
      NavigationView simulatorAuctionNavView = ViewBindings.findChildViewById(rootView, id);
      if (simulatorAuctionNavView == null) {
        break missingId;
      }

      id = R.id.simulator_toolbar;
      Toolbar simulatorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simulatorToolbar == null) {
        break missingId;
      }

      id = R.id.stats_ll;
      LinearLayout statsLl = ViewBindings.findChildViewById(rootView, id);
      if (statsLl == null) {
        break missingId;
      }

      id = R.id.stats_sv;
      FPHorizontalScrollView statsSv = ViewBindings.findChildViewById(rootView, id);
      if (statsSv == null) {
        break missingId;
      }

      id = R.id.suggested_value;
      TextView suggestedValue = ViewBindings.findChildViewById(rootView, id);
      if (suggestedValue == null) {
        break missingId;
      }

      id = R.id.swipe_nominate_layout;
      LinearLayout swipeNominateLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeNominateLayout == null) {
        break missingId;
      }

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

      // Reached only after all thirty-four id lookups pass; the root cast repeats the one already
      // done for drawerLayout, so it cannot fail here, and rootView and drawerLayout arguments are
      // the same object.
      return new FragmentAuctionSimulatorBinding((DrawerLayout) rootView, adView, adViewSeparator,
          binding_analyzerLayout, bidButton, bidButtonsLayout, biddingRv, bottomWrapper, clockTv,
          currentBid, decreaseBid, binding_draftLogLayout, drawerLayout, frameLayout,
          frameLayoutLogo, increaseBid, navClose, binding_navDraftSettingsLayout, navSettings,
          navTitle, nomiantedPlayerTv, nominateAlert, passPick, pickPlacementTv, playerImage,
          binding_playersLayout, rootLayout, binding_rostersLayout, roundCountTv,
          simulatorAuctionNavView, simulatorToolbar, statsLl, statsSv, suggestedValue,
          swipeNominateLayout, tabBackground, tabIndicator);
    }
    // Converts the failing id to its "package:id/entry" name, so a missing bid_button is reported
    // as ".../id/bid_button" instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no partially filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
