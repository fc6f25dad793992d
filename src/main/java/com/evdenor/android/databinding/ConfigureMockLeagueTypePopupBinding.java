/*
 * Holds typed references to the league-type choice layout: two check images and two text views
 * under a LinearLayout root. inflate builds the layout and passes its root to bind, which looks up
 * each child by id in order and throws a NullPointerException naming the first missing one. A
 * binding is returned only when all four views are found.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * View binding for configure_mock_league_type_popup, whose root is a LinearLayout.
 */
public final class ConfigureMockLeagueTypePopupBinding implements ViewBinding {
  @NonNull
  public final ImageView ivLeagueTypePopupDynastyCheck;

  @NonNull
  public final ImageView ivLeagueTypePopupYearCheck;

  @NonNull
  public final TextView tvLeagueTypePopupDynasty;

  @NonNull
  public final TextView tvLeagueTypePopupYear;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from bind with views already found.
   */
  private ConfigureMockLeagueTypePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeagueTypePopupDynastyCheck,
      @NonNull ImageView ivLeagueTypePopupYearCheck,
      @NonNull TextView tvLeagueTypePopupDynasty,
      @NonNull TextView tvLeagueTypePopupYear) {
    this.rootView = rootView;
    this.ivLeagueTypePopupDynastyCheck = ivLeagueTypePopupDynastyCheck;
    this.ivLeagueTypePopupYearCheck = ivLeagueTypePopupYearCheck;
    this.tvLeagueTypePopupDynasty = tvLeagueTypePopupDynasty;
    this.tvLeagueTypePopupYear = tvLeagueTypePopupYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureMockLeagueTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureMockLeagueTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so inflate returns this layout's root, not the parent; attaching
    // separately keeps bind on the right view.
    View root = inflater.inflate(R.layout.configure_mock_league_type_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureMockLeagueTypePopupBinding bind(@NonNull View rootView) {
    // Keeps the id being tried, so after a failed lookup it names the missing view.
    int id;
    // A failed lookup breaks out of this block, skipping the rest of the lookups and the return.
    missingId: {
      id = R.id.iv_league_type_popup_dynasty_check;
      ImageView ivLeagueTypePopupDynastyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueTypePopupDynastyCheck == null) {
        break missingId;
      }

      id = R.id.iv_league_type_popup_year_check;
      ImageView ivLeagueTypePopupYearCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueTypePopupYearCheck == null) {
        break missingId;
      }

      id = R.id.tv_league_type_popup_dynasty;
      TextView tvLeagueTypePopupDynasty = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueTypePopupDynasty == null) {
        break missingId;
      }

      id = R.id.tv_league_type_popup_year;
      TextView tvLeagueTypePopupYear = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueTypePopupYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ConfigureMockLeagueTypePopupBinding((LinearLayout) rootView, ivLeagueTypePopupDynastyCheck, ivLeagueTypePopupYearCheck, tvLeagueTypePopupDynasty, tvLeagueTypePopupYear);
    }
    // If tv_league_type_popup_year is the only view missing, the three earlier lookups succeed and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
