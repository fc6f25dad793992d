/*
 * Binds the fragment_players layout to typed references for its lists, spinners, tabs, search box,
 * empty-state views and position strip. inflate builds the tree and always ends in bind, which
 * checks each required child in a fixed order and passes all of them to the private constructor.
 * The coordinator layout at the root has two roles: it is returned by getRoot, and the same object
 * is also exposed as playerQueueLayout. The constructor is private, so callers get an instance
 * only through inflate or bind, and then every field is non-null.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;
import com.evdenor.android.ui.FPHorizontalScrollView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPlayersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout cheatSheetLayout;

  @NonNull
  public final RecyclerView cheatsheetRv;

  @NonNull
  public final Spinner csSpinner;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptyQueueText;

  @NonNull
  public final ImageView emptyQueueView;

  @NonNull
  public final TextView linkHideTaken;

  /**
   * Same object as rootView: bind takes it from the root itself instead of searching, so the
   * layout's root view is the one carrying this id, and nothing checks it for null.
   */
  @NonNull
  public final CoordinatorLayout playerQueueLayout;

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

  /**
   * Declared with the app's own scroll view class; the lookup result is assigned to this type, so
   * the layout must use that class for this id or binding fails with a ClassCastException.
   */
  @NonNull
  public final FPHorizontalScrollView positionsScrollView;

  @NonNull
  public final RecyclerView queueRv;

  @NonNull
  public final LinearLayout recyclerViewHeader;

  /**
   * This is the androidx.appcompat SearchView, not the framework one; a framework SearchView under
   * this id would fail when assigned here.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView showTakenTv;

  @NonNull
  public final Spinner viewSpinner;

  private FragmentPlayersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cheatSheetLayout, @NonNull RecyclerView cheatsheetRv,
      @NonNull Spinner csSpinner, @NonNull RelativeLayout emptyLayout,
      @NonNull TextView emptyQueueText, @NonNull ImageView emptyQueueView,
      @NonNull TextView linkHideTaken, @NonNull CoordinatorLayout playerQueueLayout,
      @NonNull TabLayout playersTabs, @NonNull RelativeLayout positionListArrowRl,
      @NonNull RelativeLayout positionListLayout, @NonNull LinearLayout positionLl,
      @NonNull ImageView positionRightArrow,
      @NonNull FPHorizontalScrollView positionsScrollView, @NonNull RecyclerView queueRv,
      @NonNull LinearLayout recyclerViewHeader, @NonNull SearchView searchView,
      @NonNull TextView showTakenTv, @NonNull Spinner viewSpinner) {
    this.rootView = rootView;
    this.cheatSheetLayout = cheatSheetLayout;
    this.cheatsheetRv = cheatsheetRv;
    this.csSpinner = csSpinner;
    this.emptyLayout = emptyLayout;
    this.emptyQueueText = emptyQueueText;
    this.emptyQueueView = emptyQueueView;
    this.linkHideTaken = linkHideTaken;
    this.playerQueueLayout = playerQueueLayout;
    this.playersTabs = playersTabs;
    this.positionListArrowRl = positionListArrowRl;
    this.positionListLayout = positionListLayout;
    this.positionLl = positionLl;
    this.positionRightArrow = positionRightArrow;
    this.positionsScrollView = positionsScrollView;
    this.queueRv = queueRv;
    this.recyclerViewHeader = recyclerViewHeader;
    this.searchView = searchView;
    this.showTakenTv = showTakenTv;
    this.viewSpinner = viewSpinner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is handled below rather than by the inflater, so the returned root is always the
    // layout's own root view, never the parent.
    View root = inflater.inflate(R.layout.fragment_players, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayersBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so a break leaves it holding the first missing id. For
    // example, if only players_tabs and queue_rv were absent, the error would name players_tabs,
    // and queue_rv would never be looked up.
    missingId: {
      id = R.id.cheat_sheet_layout;
      LinearLayout cheatSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (cheatSheetLayout == null) {
        break missingId;
      }

      id = R.id.cheatsheet_rv;
      RecyclerView cheatsheetRv = ViewBindings.findChildViewById(rootView, id);
      if (cheatsheetRv == null) {
        break missingId;
      }

      id = R.id.csSpinner;
      Spinner csSpinner = ViewBindings.findChildViewById(rootView, id);
      if (csSpinner == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_queue_text;
      TextView emptyQueueText = ViewBindings.findChildViewById(rootView, id);
      if (emptyQueueText == null) {
        break missingId;
      }

      id = R.id.empty_queue_view;
      ImageView emptyQueueView = ViewBindings.findChildViewById(rootView, id);
      if (emptyQueueView == null) {
        break missingId;
      }

      id = R.id.linkHideTaken;
      TextView linkHideTaken = ViewBindings.findChildViewById(rootView, id);
      if (linkHideTaken == null) {
        break missingId;
      }

      // Not searched for: the root view itself fills this field, because the lookup only searches
      // below the root and would not find the root's own id.
      CoordinatorLayout playerQueueLayout = (CoordinatorLayout) rootView;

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

      id = R.id.queue_rv;
      RecyclerView queueRv = ViewBindings.findChildViewById(rootView, id);
      if (queueRv == null) {
        break missingId;
      }

      id = R.id.recyclerViewHeader;
      LinearLayout recyclerViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeader == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.showTaken_tv;
      TextView showTakenTv = ViewBindings.findChildViewById(rootView, id);
      if (showTakenTv == null) {
        break missingId;
      }

      id = R.id.viewSpinner;
      Spinner viewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinner == null) {
        break missingId;
      }

      // The cast repeats the one used for playerQueueLayout, so both fields hold the same
      // reference.
      return new FragmentPlayersBinding((CoordinatorLayout) rootView, cheatSheetLayout,
          cheatsheetRv, csSpinner, emptyLayout, emptyQueueText, emptyQueueView, linkHideTaken,
          playerQueueLayout, playersTabs, positionListArrowRl, positionListLayout, positionLl,
          positionRightArrow, positionsScrollView, queueRv, recyclerViewHeader, searchView,
          showTakenTv, viewSpinner);
    }
    // Reports the missing view by its full resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
