/*
 * Collects the views of the simulator screen, whose root is a DrawerLayout, into one object with a
 * final field per view. Either inflate overload inflates R.layout.fragment_pdc_simulator and
 * passes its root to bind. bind looks up each required child by id in a fixed order and stops at
 * the first missing one with an exception naming it. Five children are included sub-layouts: bind
 * finds each as a plain View and wraps it with that layout's own binding class, so callers reach
 * their inner views through those nested bindings. The root is exposed twice, through getRoot and
 * the drawerLayout field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPdcSimulatorBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdManagerAdView adView;

  @NonNull
  public final LinearLayout adViewSeparator;

  /**
   * Holds the nested binding built from the analyzer_layout child, not the view itself.
   */
  @NonNull
  public final AnalyzerViewBinding analyzerLayout;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final TextView clockTv;

  /**
   * Nested binding for the draftLogLayout child; it is distinct from draftLogModal, which is a
   * RecyclerView looked up directly.
   */
  @NonNull
  public final SimulatorDraftLogBinding draftLogLayout;

  @NonNull
  public final RecyclerView draftLogModal;

  /**
   * Same object as rootView: bind casts the root into this field rather than finding a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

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
  public final TextView pickPlacementTv;

  @NonNull
  public final SimulatorPickPredictorBinding pickPredictorLayout;

  @NonNull
  public final CircleImageView playerDraftedIv;

  @NonNull
  public final LinearLayout playerDraftedLl;

  @NonNull
  public final TextView playerDraftedTv;

  /**
   * Wraps the child with id playersLayout using FragmentPlayersBinding, so that layout's views are
   * reached through this field.
   */
  @NonNull
  public final FragmentPlayersBinding playersLayout;

  @NonNull
  public final SimulatorRosterBinding rostersLayout;

  @NonNull
  public final TextView roundCountTv;

  @NonNull
  public final Toolbar simulatorToolbar;

  @NonNull
  public final LinearLayout tabBackground;

  @NonNull
  public final TabLayout tabIndicator;

  private FragmentPdcSimulatorBinding(@NonNull DrawerLayout rootView,
      @NonNull AdManagerAdView adView, @NonNull LinearLayout adViewSeparator,
      @NonNull AnalyzerViewBinding analyzerLayout, @NonNull ImageView clockImage,
      @NonNull TextView clockTv, @NonNull SimulatorDraftLogBinding draftLogLayout,
      @NonNull RecyclerView draftLogModal, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView navClose, @NonNull ImageView navSettings, @NonNull TextView navTitle,
      @NonNull RelativeLayout pickAnimationModal, @NonNull TextView pickAnimationTitle,
      @NonNull TextView pickPlacementTv,
      @NonNull SimulatorPickPredictorBinding pickPredictorLayout,
      @NonNull CircleImageView playerDraftedIv, @NonNull LinearLayout playerDraftedLl,
      @NonNull TextView playerDraftedTv, @NonNull FragmentPlayersBinding playersLayout,
      @NonNull SimulatorRosterBinding rostersLayout, @NonNull TextView roundCountTv,
      @NonNull Toolbar simulatorToolbar, @NonNull LinearLayout tabBackground,
      @NonNull TabLayout tabIndicator) {
    // Arguments are stored one to one; for the five sub-layout parameters bind passes nested
    // bindings, not their raw views.
    this.rootView = rootView;
    this.adView = adView;
    this.adViewSeparator = adViewSeparator;
    this.analyzerLayout = analyzerLayout;
    this.clockImage = clockImage;
    this.clockTv = clockTv;
    this.draftLogLayout = draftLogLayout;
    this.draftLogModal = draftLogModal;
    this.drawerLayout = drawerLayout;
    this.navClose = navClose;
    this.navSettings = navSettings;
    this.navTitle = navTitle;
    this.pickAnimationModal = pickAnimationModal;
    this.pickAnimationTitle = pickAnimationTitle;
    this.pickPlacementTv = pickPlacementTv;
    this.pickPredictorLayout = pickPredictorLayout;
    this.playerDraftedIv = playerDraftedIv;
    this.playerDraftedLl = playerDraftedLl;
    this.playerDraftedTv = playerDraftedTv;
    this.playersLayout = playersLayout;
    this.rostersLayout = rostersLayout;
    this.roundCountTv = roundCountTv;
    this.simulatorToolbar = simulatorToolbar;
    this.tabBackground = tabBackground;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the root typed as DrawerLayout, the same object held by drawerLayout.
    return rootView;
  }

  @NonNull
  public static FragmentPdcSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdcSimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; parent is still passed so the inflater can build layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pdc_simulator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdcSimulatorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      // Each id is set before its lookup, so after a break it names the child that was missing.
      // For example, if adView is found but adViewSeparator is not, the exception names
      // R.id.adViewSeparator.
      id = R.id.adView;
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
      // Kept as a plain View because only the nested binding is stored; the null check runs before
      // the nested bind, so a missing include is reported with this id.
      View analyzerLayout = ViewBindings.findChildViewById(rootView, id);
      if (analyzerLayout == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind is not caught here, so it leaves this method
      // directly rather than through the missingId path.
      AnalyzerViewBinding binding_analyzerLayout = AnalyzerViewBinding.bind(analyzerLayout);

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

      id = R.id.draftLogLayout;
      View draftLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftLogLayout == null) {
        break missingId;
      }
      SimulatorDraftLogBinding binding_draftLogLayout = SimulatorDraftLogBinding.bind(draftLogLayout);

      id = R.id.draft_log_modal;
      RecyclerView draftLogModal = ViewBindings.findChildViewById(rootView, id);
      if (draftLogModal == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a DrawerLayout throws
      // ClassCastException only after the seven lookups above it have succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      id = R.id.pick_placement_tv;
      TextView pickPlacementTv = ViewBindings.findChildViewById(rootView, id);
      if (pickPlacementTv == null) {
        break missingId;
      }

      id = R.id.pickPredictorLayout;
      View pickPredictorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickPredictorLayout == null) {
        break missingId;
      }
      SimulatorPickPredictorBinding binding_pickPredictorLayout = SimulatorPickPredictorBinding.bind(pickPredictorLayout);

      id = R.id.player_drafted_iv;
      // findChildViewById is generic, so its result is cast to CircleImageView on assignment; a
      // view with this id but of another type fails here with ClassCastException.
      CircleImageView playerDraftedIv = ViewBindings.findChildViewById(rootView, id);
      if (playerDraftedIv == null) {
        break missingId;
      }

      id = R.id.player_drafted_ll;
      LinearLayout playerDraftedLl = ViewBindings.findChildViewById(rootView, id);
      if (playerDraftedLl == null) {
        break missingId;
      }

      id = R.id.player_drafted_tv;
      TextView playerDraftedTv = ViewBindings.findChildViewById(rootView, id);
      if (playerDraftedTv == null) {
        break missingId;
      }

      id = R.id.playersLayout;
      View playersLayout = ViewBindings.findChildViewById(rootView, id);
      if (playersLayout == null) {
        break missingId;
      }
      // Same pattern as the other includes: the nested binding is built only after the null check
      // for its view has passed.
      FragmentPlayersBinding binding_playersLayout = FragmentPlayersBinding.bind(playersLayout);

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

      id = R.id.simulator_toolbar;
      Toolbar simulatorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (simulatorToolbar == null) {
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

      // Reached only when all 23 lookups and the five nested binds succeeded; the root is cast a
      // second time for the private rootView field.
      return new FragmentPdcSimulatorBinding((DrawerLayout) rootView, adView, adViewSeparator,
          binding_analyzerLayout, clockImage, clockTv, binding_draftLogLayout, draftLogModal,
          drawerLayout, navClose, navSettings, navTitle, pickAnimationModal, pickAnimationTitle,
          pickPlacementTv, binding_pickPredictorLayout, playerDraftedIv, playerDraftedLl,
          playerDraftedTv, binding_playersLayout, binding_rostersLayout, roundCountTv,
          simulatorToolbar, tabBackground, tabIndicator);
    }
    // Only a break reaches here; getResourceName gives the package:type/name form of the recorded
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
