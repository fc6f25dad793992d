/*
 * Binds the views of the fragment_simulator_players layout to typed fields, so callers reach them
 * without repeated lookups. The inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind can also be called on a tree inflated elsewhere. It resolves each
 * required view by id and hands them all to the private constructor. Lookup stops at the first
 * absent view and throws a NullPointerException naming its id, so a binding is only returned with
 * every field set. The root view also serves as playerQueueLayout, so those two fields refer to
 * one object.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.android.ui.FPHorizontalScrollView;
import com.evdenor.android.ui.SimulatorScrollView;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and fixed
 * at that moment, so a binding keeps pointing at the views it was bound to even if the tree is
 * later changed.
 */
public final class FragmentSimulatorPlayersBinding implements ViewBinding {
  @NonNull
  private final SimulatorScrollView rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView buttonAvailability;

  @NonNull
  public final TextView buttonRankings;

  @NonNull
  public final TextView buttonSort;

  @NonNull
  public final LinearLayout csHeader;

  @NonNull
  public final Spinner csSpinner;

  @NonNull
  public final ImageButton imgSort;

  @NonNull
  public final LinearLayout layoutPlayers;

  @NonNull
  public final TextView linkHideTaken;

  @NonNull
  public final TextView linkShowTaken;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return the
   * same SimulatorScrollView.
   */
  @NonNull
  public final SimulatorScrollView playerQueueLayout;

  @NonNull
  public final AutoCompleteTextView playerSearch;

  @NonNull
  public final TabLayout playersTabs;

  @NonNull
  public final RelativeLayout positionListArrowRl;

  @NonNull
  public final RelativeLayout positionListLayout;

  @NonNull
  public final LinearLayout positionLl;

  @NonNull
  public final ImageView positionRightArrow;

  @NonNull
  public final FPHorizontalScrollView positionsScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout recyclerViewHeader;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final Spinner viewSpinner;

  /**
   * Only stores what it is given and checks nothing. bind reaches this call only after every
   * lookup has returned a non-null view.
   */
  private FragmentSimulatorPlayersBinding(@NonNull SimulatorScrollView rootView,
      @NonNull Button btnClose, @NonNull TextView buttonAvailability,
      @NonNull TextView buttonRankings, @NonNull TextView buttonSort,
      @NonNull LinearLayout csHeader, @NonNull Spinner csSpinner, @NonNull ImageButton imgSort,
      @NonNull LinearLayout layoutPlayers, @NonNull TextView linkHideTaken,
      @NonNull TextView linkShowTaken, @NonNull LinearLayout llSearch,
      @NonNull SimulatorScrollView playerQueueLayout, @NonNull AutoCompleteTextView playerSearch,
      @NonNull TabLayout playersTabs, @NonNull RelativeLayout positionListArrowRl,
      @NonNull RelativeLayout positionListLayout, @NonNull LinearLayout positionLl,
      @NonNull ImageView positionRightArrow, @NonNull FPHorizontalScrollView positionsScrollView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout recyclerViewHeader,
      @NonNull TextView tvSort, @NonNull Spinner viewSpinner) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.buttonAvailability = buttonAvailability;
    this.buttonRankings = buttonRankings;
    this.buttonSort = buttonSort;
    this.csHeader = csHeader;
    this.csSpinner = csSpinner;
    this.imgSort = imgSort;
    this.layoutPlayers = layoutPlayers;
    this.linkHideTaken = linkHideTaken;
    this.linkShowTaken = linkShowTaken;
    this.llSearch = llSearch;
    this.playerQueueLayout = playerQueueLayout;
    this.playerSearch = playerSearch;
    this.playersTabs = playersTabs;
    this.positionListArrowRl = positionListArrowRl;
    this.positionListLayout = positionListLayout;
    this.positionLl = positionLl;
    this.positionRightArrow = positionRightArrow;
    this.positionsScrollView = positionsScrollView;
    this.recyclerView = recyclerView;
    this.recyclerViewHeader = recyclerViewHeader;
    this.tvSort = tvSort;
    this.viewSpinner = viewSpinner;
  }

  @Override
  @NonNull
  public SimulatorScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimulatorPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a parent and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimulatorPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is passed
    // only so the inflater can build layout parameters for the root. Attaching is done by hand
    // below, so root stays the layout's own top view rather than the parent, which bind needs in
    // order to cast it to SimulatorScrollView.
    View root = inflater.inflate(R.layout.fragment_simulator_players, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimulatorPlayersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id that failed and
    // falls through to the error path. Reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.btnClose;
      // The generic result is assigned to the declared type, so a view with this id but an
      // incompatible class fails with ClassCastException rather than the missing-view error.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.buttonAvailability;
      TextView buttonAvailability = ViewBindings.findChildViewById(rootView, id);
      if (buttonAvailability == null) {
        break missingId;
      }

      id = R.id.buttonRankings;
      TextView buttonRankings = ViewBindings.findChildViewById(rootView, id);
      if (buttonRankings == null) {
        break missingId;
      }

      id = R.id.buttonSort;
      TextView buttonSort = ViewBindings.findChildViewById(rootView, id);
      if (buttonSort == null) {
        break missingId;
      }

      id = R.id.csHeader;
      LinearLayout csHeader = ViewBindings.findChildViewById(rootView, id);
      if (csHeader == null) {
        break missingId;
      }

      id = R.id.csSpinner;
      Spinner csSpinner = ViewBindings.findChildViewById(rootView, id);
      if (csSpinner == null) {
        break missingId;
      }

      id = R.id.imgSort;
      ImageButton imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.layoutPlayers;
      LinearLayout layoutPlayers = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayers == null) {
        break missingId;
      }

      id = R.id.linkHideTaken;
      TextView linkHideTaken = ViewBindings.findChildViewById(rootView, id);
      if (linkHideTaken == null) {
        break missingId;
      }

      id = R.id.linkShowTaken;
      TextView linkShowTaken = ViewBindings.findChildViewById(rootView, id);
      if (linkShowTaken == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly. A root that is not a
      // SimulatorScrollView throws ClassCastException here, before the views after llSearch are
      // checked.
      SimulatorScrollView playerQueueLayout = (SimulatorScrollView) rootView;

      id = R.id.playerSearch;
      AutoCompleteTextView playerSearch = ViewBindings.findChildViewById(rootView, id);
      if (playerSearch == null) {
        break missingId;
      }

      id = R.id.players_tabs;
      TabLayout playersTabs = ViewBindings.findChildViewById(rootView, id);
      if (playersTabs == null) {
        break missingId;
      }

      id = R.id.position_list_arrow_rl;
      RelativeLayout positionListArrowRl = ViewBindings.findChildViewById(rootView, id);
      if (positionListArrowRl == null) {
        break missingId;
      }

      id = R.id.position_list_layout;
      RelativeLayout positionListLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionListLayout == null) {
        break missingId;
      }

      id = R.id.position_ll;
      LinearLayout positionLl = ViewBindings.findChildViewById(rootView, id);
      if (positionLl == null) {
        break missingId;
      }

      id = R.id.position_right_arrow;
      ImageView positionRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (positionRightArrow == null) {
        break missingId;
      }

      id = R.id.positions_scroll_view;
      FPHorizontalScrollView positionsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (positionsScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewHeader;
      LinearLayout recyclerViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeader == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.viewSpinner;
      Spinner viewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinner == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object already held in
      // playerQueueLayout.
      return new FragmentSimulatorPlayersBinding((SimulatorScrollView) rootView, btnClose,
          buttonAvailability, buttonRankings, buttonSort, csHeader, csSpinner, imgSort,
          layoutPlayers, linkHideTaken, linkShowTaken, llSearch, playerQueueLayout, playerSearch,
          playersTabs, positionListArrowRl, positionListLayout, positionLl, positionRightArrow,
          positionsScrollView, recyclerView, recyclerViewHeader, tvSort, viewSpinner);
    }
    // id keeps the last value assigned before the break, so the message names the first absent
    // view. For example, if btnClose is found but buttonAvailability is not, getResourceName
    // returns a name of the form package:id/buttonAvailability, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
