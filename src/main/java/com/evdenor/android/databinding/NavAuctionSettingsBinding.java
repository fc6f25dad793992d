/*
 * Gives typed access to the auction settings drawer. `inflate` builds
 * `R.layout.nav_auction_settings`, optionally adds it to a parent, and delegates to `bind`. `bind`
 * checks twelve child ids in a fixed order and only then constructs the holder. Every field is
 * final and non-null and is set once in the private constructor, so a binding exists only when all
 * twelve views were found. The first id that resolves to no view aborts `bind` with a
 * NullPointerException carrying that id's resource name.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class NavAuctionSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentClockSetting;

  @NonNull
  public final LinearLayout drawerAutoDraftLayout;

  @NonNull
  public final RelativeLayout drawerDraftClockLayout;

  @NonNull
  public final RelativeLayout drawerDraftInflationLayout;

  @NonNull
  public final LinearLayout drawerGetHelp;

  @NonNull
  public final LinearLayout drawerPassPick;

  @NonNull
  public final LinearLayout drawerRestartDraftLayout;

  @NonNull
  public final LinearLayout drawerRevertPickLayout;

  @NonNull
  public final ImageView icClockIcon;

  @NonNull
  public final ImageView icInflationIcon;

  @NonNull
  public final SwitchCompat inflationSwitch;

  @NonNull
  public final ImageButton optionArrow;

  /**
   * Private, so the only way to get an instance is through `bind`, which has already null-checked
   * every argument.
   */
  private NavAuctionSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentClockSetting, @NonNull LinearLayout drawerAutoDraftLayout,
      @NonNull RelativeLayout drawerDraftClockLayout,
      @NonNull RelativeLayout drawerDraftInflationLayout, @NonNull LinearLayout drawerGetHelp,
      @NonNull LinearLayout drawerPassPick, @NonNull LinearLayout drawerRestartDraftLayout,
      @NonNull LinearLayout drawerRevertPickLayout, @NonNull ImageView icClockIcon,
      @NonNull ImageView icInflationIcon, @NonNull SwitchCompat inflationSwitch,
      @NonNull ImageButton optionArrow) {
    this.rootView = rootView;
    this.currentClockSetting = currentClockSetting;
    this.drawerAutoDraftLayout = drawerAutoDraftLayout;
    this.drawerDraftClockLayout = drawerDraftClockLayout;
    this.drawerDraftInflationLayout = drawerDraftInflationLayout;
    this.drawerGetHelp = drawerGetHelp;
    this.drawerPassPick = drawerPassPick;
    this.drawerRestartDraftLayout = drawerRestartDraftLayout;
    this.drawerRevertPickLayout = drawerRevertPickLayout;
    this.icClockIcon = icClockIcon;
    this.icInflationIcon = icInflationIcon;
    this.inflationSwitch = inflationSwitch;
    this.optionArrow = optionArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavAuctionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavAuctionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attachment happens only through
    // `addView` below, which dereferences `parent`, so `parent` must be non-null when
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.nav_auction_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavAuctionSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fixed order below, and `id` is reassigned before each search. The code
    // after the block therefore reports exactly the view that was absent, and once one lookup
    // fails, the later views are never searched.
    missingId: {
      id = R.id.current_clock_setting;
      TextView currentClockSetting = ViewBindings.findChildViewById(rootView, id);
      if (currentClockSetting == null) {
        break missingId;
      }

      id = R.id.drawer_auto_draft_layout;
      LinearLayout drawerAutoDraftLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerAutoDraftLayout == null) {
        break missingId;
      }

      id = R.id.drawer_draft_clock_layout;
      RelativeLayout drawerDraftClockLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerDraftClockLayout == null) {
        break missingId;
      }

      id = R.id.drawer_draft_inflation_layout;
      RelativeLayout drawerDraftInflationLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerDraftInflationLayout == null) {
        break missingId;
      }

      id = R.id.drawer_get_help;
      LinearLayout drawerGetHelp = ViewBindings.findChildViewById(rootView, id);
      if (drawerGetHelp == null) {
        break missingId;
      }

      id = R.id.drawer_pass_pick;
      LinearLayout drawerPassPick = ViewBindings.findChildViewById(rootView, id);
      if (drawerPassPick == null) {
        break missingId;
      }

      id = R.id.drawer_restart_draft_layout;
      LinearLayout drawerRestartDraftLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerRestartDraftLayout == null) {
        break missingId;
      }

      id = R.id.drawer_revert_pick_layout;
      LinearLayout drawerRevertPickLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerRevertPickLayout == null) {
        break missingId;
      }

      id = R.id.ic_clock_icon;
      ImageView icClockIcon = ViewBindings.findChildViewById(rootView, id);
      if (icClockIcon == null) {
        break missingId;
      }

      id = R.id.ic_inflation_icon;
      ImageView icInflationIcon = ViewBindings.findChildViewById(rootView, id);
      if (icInflationIcon == null) {
        break missingId;
      }

      id = R.id.inflation_switch;
      SwitchCompat inflationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (inflationSwitch == null) {
        break missingId;
      }

      id = R.id.optionArrow;
      ImageButton optionArrow = ViewBindings.findChildViewById(rootView, id);
      if (optionArrow == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all twelve lookups have passed.
      return new NavAuctionSettingsBinding((LinearLayout) rootView, currentClockSetting,
          drawerAutoDraftLayout, drawerDraftClockLayout, drawerDraftInflationLayout, drawerGetHelp,
          drawerPassPick, drawerRestartDraftLayout, drawerRevertPickLayout, icClockIcon,
          icInflationIcon, inflationSwitch, optionArrow);
    }
    // `getResourceName` turns the numeric id into its package:type/entry form. For example, a
    // missing `inflation_switch` yields a message ending in `id/inflation_switch`. If the id has
    // no resource entry, this call itself throws `Resources.NotFoundException` instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
