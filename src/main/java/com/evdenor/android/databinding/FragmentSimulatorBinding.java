/*
 * Holds typed references to the simulator screen's views, found once so callers skip repeated id
 * lookups. The static inflate methods build the tree from R.layout.fragment_simulator and pass its
 * root to bind. bind looks up each required child by id, wraps included sub-layouts in their own
 * binding objects, and hands everything to the private constructor. The root must be a
 * DrawerLayout, and bind throws a NullPointerException naming the first id it cannot find, so an
 * instance never holds a null reference.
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

/**
 * Final and built only through bind, so each public field is fixed for the life of the instance.
 */
public final class FragmentSimulatorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as drawerLayout, since bind
   * uses the root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdManagerAdView adView;

  @NonNull
  public final LinearLayout adViewSeparator;

  /**
   * A binding for an included layout rather than a view; its own bind has already checked that
   * layout's children, and the same holds for the other binding-typed fields.
   */
  @NonNull
  public final AnalyzerViewBinding analyzerLayout;

  @NonNull
  public final ImageView clockImage;

  @NonNull
  public final TextView clockTv;

  @NonNull
  public final SimulatorDraftLogBinding draftLogLayout;

  @NonNull
  public final RecyclerView draftLogModal;

  /**
   * Not found by id: bind takes the root itself, so this is the whole screen's drawer.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final DrawerSimulatorBinding drawerSimulator;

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

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check; the constructor only stores references.
   */
  private FragmentSimulatorBinding(@NonNull DrawerLayout rootView, @NonNull AdManagerAdView adView,
      @NonNull LinearLayout adViewSeparator, @NonNull AnalyzerViewBinding analyzerLayout,
      @NonNull ImageView clockImage, @NonNull TextView clockTv,
      @NonNull SimulatorDraftLogBinding draftLogLayout, @NonNull RecyclerView draftLogModal,
      @NonNull DrawerLayout drawerLayout, @NonNull DrawerSimulatorBinding drawerSimulator,
      @NonNull ImageView navClose, @NonNull ImageView navSettings, @NonNull TextView navTitle,
      @NonNull RelativeLayout pickAnimationModal, @NonNull TextView pickAnimationTitle,
      @NonNull TextView pickPlacementTv, @NonNull SimulatorPickPredictorBinding pickPredictorLayout,
      @NonNull CircleImageView playerDraftedIv, @NonNull LinearLayout playerDraftedLl,
      @NonNull TextView playerDraftedTv, @NonNull FragmentPlayersBinding playersLayout,
      @NonNull SimulatorRosterBinding rostersLayout, @NonNull TextView roundCountTv,
      @NonNull Toolbar simulatorToolbar, @NonNull LinearLayout tabBackground,
      @NonNull TabLayout tabIndicator) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewSeparator = adViewSeparator;
    this.analyzerLayout = analyzerLayout;
    this.clockImage = clockImage;
    this.clockTv = clockTv;
    this.draftLogLayout = draftLogLayout;
    this.draftLogModal = draftLogModal;
    this.drawerLayout = drawerLayout;
    this.drawerSimulator = drawerSimulator;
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

  /**
   * Narrows the ViewBinding return type to DrawerLayout so callers can use drawer methods without
   * a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the root's XML
   * layout attributes are dropped until it is added to a container.
   */
  @NonNull
  public static FragmentSimulatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while not attaching lets the inflater build matching layout params; attaching
   * is done separately by addView, so if attachToParent is true a null parent throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentSimulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so the call returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_simulator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere; it must be a DrawerLayout or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static FragmentSimulatorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Ids are checked in a fixed order and the first missing one ends the search, so if adView and
    // clock_tv were both absent the message would name adView only.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      id = R.id.adView;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException instead of the missing-id error.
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
      View analyzerLayout = ViewBindings.findChildViewById(rootView, id);
      if (analyzerLayout == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view error, which names an id inside the
      // included layout rather than analyzer_layout.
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

      // No lookup and no change to id: the root itself is the drawer, so this step cannot break
      // out of the block.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_simulator;
      View drawerSimulator = ViewBindings.findChildViewById(rootView, id);
      if (drawerSimulator == null) {
        break missingId;
      }
      DrawerSimulatorBinding binding_drawerSimulator = DrawerSimulatorBinding.bind(drawerSimulator);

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

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as drawerLayout.
      return new FragmentSimulatorBinding((DrawerLayout) rootView, adView, adViewSeparator,
          binding_analyzerLayout, clockImage, clockTv, binding_draftLogLayout, draftLogModal,
          drawerLayout, binding_drawerSimulator, navClose, navSettings, navTitle, pickAnimationModal,
          pickAnimationTitle, pickPlacementTv, binding_pickPredictorLayout, playerDraftedIv,
          playerDraftedLl, playerDraftedTv, binding_playersLayout, binding_rostersLayout,
          roundCountTv, simulatorToolbar, tabBackground, tabIndicator);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is a NullPointerException although nothing was dereferenced, so code catching by type
    // must expect it from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
