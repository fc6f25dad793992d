/*
 * Gives typed access to the views of the roster options layout: two ImageViews, three
 * RelativeLayouts, two TextViews, a plain View, a RecyclerView and a ScrollView, all under a
 * ConstraintLayout root. Instances come only from bind, which is called either directly on an
 * inflated root or through inflate after it inflates R.layout.fragment_league_roster_options. bind
 * checks the ten child ids one at a time and throws on the first one that is absent, so a
 * constructed binding never holds a null field. The constraintLayout field is the root itself, not
 * a separate child.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentLeagueRosterOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root, not by searching.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView customCheckMarkIv;

  @NonNull
  public final RelativeLayout customSettingsLayout;

  @NonNull
  public final TextView customTextLabel;

  @NonNull
  public final RelativeLayout divider;

  /**
   * Typed as plain View, so this field offers no widget-specific methods without a cast.
   */
  @NonNull
  public final View emptySpace;

  @NonNull
  public final ImageView leagueCheckMarkIv;

  @NonNull
  public final RelativeLayout leagueSettingsLayout;

  @NonNull
  public final TextView leagueTextLabel;

  @NonNull
  public final RecyclerView rosterPositonRv;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Receives views that bind has already resolved and stores them without further checks.
   */
  private FragmentLeagueRosterOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView customCheckMarkIv,
      @NonNull RelativeLayout customSettingsLayout, @NonNull TextView customTextLabel,
      @NonNull RelativeLayout divider, @NonNull View emptySpace, @NonNull ImageView leagueCheckMarkIv,
      @NonNull RelativeLayout leagueSettingsLayout, @NonNull TextView leagueTextLabel,
      @NonNull RecyclerView rosterPositonRv, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.customCheckMarkIv = customCheckMarkIv;
    this.customSettingsLayout = customSettingsLayout;
    this.customTextLabel = customTextLabel;
    this.divider = divider;
    this.emptySpace = emptySpace;
    this.leagueCheckMarkIv = leagueCheckMarkIv;
    this.leagueSettingsLayout = leagueSettingsLayout;
    this.leagueTextLabel = leagueTextLabel;
    this.rosterPositonRv = rosterPositonRv;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueRosterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and its layout params are not derived
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueRosterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params. Attaching happens separately, so a
    // true flag needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_league_roster_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueRosterOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.custom_check_mark_iv;
      // findChildViewById returns null when no view under rootView has the id. That breaks out of
      // the block with id still holding this view's id.
      ImageView customCheckMarkIv = ViewBindings.findChildViewById(rootView, id);
      if (customCheckMarkIv == null) {
        break missingId;
      }

      id = R.id.custom_settings_layout;
      RelativeLayout customSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customSettingsLayout == null) {
        break missingId;
      }

      id = R.id.custom_text_label;
      TextView customTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (customTextLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      RelativeLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_space;
      // Any view type matches this id, because the target variable is declared as View.
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.league_check_mark_iv;
      ImageView leagueCheckMarkIv = ViewBindings.findChildViewById(rootView, id);
      if (leagueCheckMarkIv == null) {
        break missingId;
      }

      id = R.id.league_settings_layout;
      RelativeLayout leagueSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (leagueSettingsLayout == null) {
        break missingId;
      }

      id = R.id.league_text_label;
      TextView leagueTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (leagueTextLabel == null) {
        break missingId;
      }

      id = R.id.roster_positon_rv;
      RecyclerView rosterPositonRv = ViewBindings.findChildViewById(rootView, id);
      if (rosterPositonRv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as constraintLayout, since both refer to the
      // same view.
      return new FragmentLeagueRosterOptionsBinding((ConstraintLayout) rootView, constraintLayout,
          customCheckMarkIv, customSettingsLayout, customTextLabel, divider, emptySpace,
          leagueCheckMarkIv, leagueSettingsLayout, leagueTextLabel, rosterPositonRv, scrollView);
    }
    // Reached only through a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
