/*
 * Holds typed references to the league-format choice layout: three check images and three text
 * views under a LinearLayout root. inflate builds the layout with no attachment, optionally adds
 * it to the parent, and hands the root to bind. bind looks up the six children by id in a fixed
 * order; the first one missing ends the search with a NullPointerException naming its resource, so
 * a returned binding has every field set.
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
 * View binding for configure_mock_league_format_popup, whose root is a LinearLayout.
 */
public final class ConfigureMockLeagueFormatPopupBinding implements ViewBinding {
  @NonNull
  public final ImageView ivLeagueFormatPopupAlCheck;

  @NonNull
  public final ImageView ivLeagueFormatPopupMixedCheck;

  @NonNull
  public final ImageView ivLeagueFormatPopupNlCheck;

  @NonNull
  public final TextView tvLeagueFormatPopupAl;

  @NonNull
  public final TextView tvLeagueFormatPopupMixed;

  @NonNull
  public final TextView tvLeagueFormatPopupNl;

  /**
   * Private and returned by getRoot, typed as the LinearLayout bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so bind is the only place instances are built, each with views already found.
   */
  private ConfigureMockLeagueFormatPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeagueFormatPopupAlCheck,
      @NonNull ImageView ivLeagueFormatPopupMixedCheck,
      @NonNull ImageView ivLeagueFormatPopupNlCheck,
      @NonNull TextView tvLeagueFormatPopupAl,
      @NonNull TextView tvLeagueFormatPopupMixed,
      @NonNull TextView tvLeagueFormatPopupNl) {
    this.rootView = rootView;
    this.ivLeagueFormatPopupAlCheck = ivLeagueFormatPopupAlCheck;
    this.ivLeagueFormatPopupMixedCheck = ivLeagueFormatPopupMixedCheck;
    this.ivLeagueFormatPopupNlCheck = ivLeagueFormatPopupNlCheck;
    this.tvLeagueFormatPopupAl = tvLeagueFormatPopupAl;
    this.tvLeagueFormatPopupMixed = tvLeagueFormatPopupMixed;
    this.tvLeagueFormatPopupNl = tvLeagueFormatPopupNl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureMockLeagueFormatPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureMockLeagueFormatPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so the returned view is the layout's root rather than the parent;
    // adding it afterwards keeps bind working on the right view.
    View root = inflater.inflate(R.layout.configure_mock_league_format_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureMockLeagueFormatPopupBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so it names the missing view once a lookup fails.
    int id;
    // Any failed lookup breaks out here, skipping the later lookups and the return.
    missingId: {
      id = R.id.iv_league_format_popup_al_check;
      ImageView ivLeagueFormatPopupAlCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueFormatPopupAlCheck == null) {
        break missingId;
      }

      id = R.id.iv_league_format_popup_mixed_check;
      ImageView ivLeagueFormatPopupMixedCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueFormatPopupMixedCheck == null) {
        break missingId;
      }

      id = R.id.iv_league_format_popup_nl_check;
      ImageView ivLeagueFormatPopupNlCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueFormatPopupNlCheck == null) {
        break missingId;
      }

      // Text views are searched only after all three check images are found.
      id = R.id.tv_league_format_popup_al;
      TextView tvLeagueFormatPopupAl = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueFormatPopupAl == null) {
        break missingId;
      }

      id = R.id.tv_league_format_popup_mixed;
      TextView tvLeagueFormatPopupMixed = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueFormatPopupMixed == null) {
        break missingId;
      }

      id = R.id.tv_league_format_popup_nl;
      TextView tvLeagueFormatPopupNl = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueFormatPopupNl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ConfigureMockLeagueFormatPopupBinding((LinearLayout) rootView, ivLeagueFormatPopupAlCheck, ivLeagueFormatPopupMixedCheck, ivLeagueFormatPopupNlCheck, tvLeagueFormatPopupAl, tvLeagueFormatPopupMixed, tvLeagueFormatPopupNl);
    }
    // If iv_league_format_popup_mixed_check is missing, the AL check is found, the mixed lookup
    // fails, the NL lookups never run, and the message names the mixed check id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
