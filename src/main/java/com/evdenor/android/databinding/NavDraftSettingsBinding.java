/*
 * Binds the draft settings drawer layout. `inflate` creates `R.layout.nav_draft_settings`,
 * optionally attaches it, and calls `bind`, which resolves sixteen child views by id and pairs
 * them with the root. `navDraftSettings` is the one field that is not looked up: `bind` takes it
 * straight from the root, so it and `getRoot` return the same object. Any lookup that finds
 * nothing stops `bind` with a NullPointerException naming that id. The private constructor is
 * reachable only after every lookup has succeeded.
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

public final class NavDraftSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentClockSetting;

  @NonNull
  public final LinearLayout drawerAutoDraftLayout;

  @NonNull
  public final RelativeLayout drawerDraftBoardLayout;

  @NonNull
  public final RelativeLayout drawerDraftClockLayout;

  @NonNull
  public final LinearLayout drawerGetHelp;

  @NonNull
  public final LinearLayout drawerRestartDraftLayout;

  @NonNull
  public final LinearLayout drawerRevertPickLayout;

  @NonNull
  public final LinearLayout drawerShare;

  @NonNull
  public final ImageView icClockIcon;

  @NonNull
  public final ImageView icDraftBoard;

  @NonNull
  public final ImageView icFastDraft;

  @NonNull
  public final LinearLayout navDraftSettings;

  @NonNull
  public final ImageButton optionArrow;

  @NonNull
  public final TextView restartNavTv;

  @NonNull
  public final RelativeLayout rlFastDraft;

  @NonNull
  public final SwitchCompat switchDraftBoard;

  @NonNull
  public final SwitchCompat switchFastDraft;

  /**
   * Takes the root plus seventeen views; `bind` passes them in exactly this parameter order, so
   * reordering fields means updating both places.
   */
  private NavDraftSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentClockSetting, @NonNull LinearLayout drawerAutoDraftLayout,
      @NonNull RelativeLayout drawerDraftBoardLayout,
      @NonNull RelativeLayout drawerDraftClockLayout, @NonNull LinearLayout drawerGetHelp,
      @NonNull LinearLayout drawerRestartDraftLayout, @NonNull LinearLayout drawerRevertPickLayout,
      @NonNull LinearLayout drawerShare, @NonNull ImageView icClockIcon,
      @NonNull ImageView icDraftBoard, @NonNull ImageView icFastDraft,
      @NonNull LinearLayout navDraftSettings, @NonNull ImageButton optionArrow,
      @NonNull TextView restartNavTv, @NonNull RelativeLayout rlFastDraft,
      @NonNull SwitchCompat switchDraftBoard, @NonNull SwitchCompat switchFastDraft) {
    this.rootView = rootView;
    this.currentClockSetting = currentClockSetting;
    this.drawerAutoDraftLayout = drawerAutoDraftLayout;
    this.drawerDraftBoardLayout = drawerDraftBoardLayout;
    this.drawerDraftClockLayout = drawerDraftClockLayout;
    this.drawerGetHelp = drawerGetHelp;
    this.drawerRestartDraftLayout = drawerRestartDraftLayout;
    this.drawerRevertPickLayout = drawerRevertPickLayout;
    this.drawerShare = drawerShare;
    this.icClockIcon = icClockIcon;
    this.icDraftBoard = icDraftBoard;
    this.icFastDraft = icFastDraft;
    this.navDraftSettings = navDraftSettings;
    this.optionArrow = optionArrow;
    this.restartNavTv = restartNavTv;
    this.rlFastDraft = rlFastDraft;
    this.switchDraftBoard = switchDraftBoard;
    this.switchFastDraft = switchFastDraft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDraftSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived; the caller is responsible for adding `getRoot`
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDraftSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the `addView` below is the only attachment
    // path; it dereferences `parent`, which must therefore be non-null when `attachToParent` is
    // true.
    View root = inflater.inflate(R.layout.nav_draft_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDraftSettingsBinding bind(@NonNull View rootView) {
    int id;
    // `id` is updated before each search, so the exception after the block names the first absent
    // view. For example, if `drawer_share` is missing, `id` is `R.id.drawer_share` at the break,
    // and `ic_clock_icon` onward are never looked up.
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

      id = R.id.drawer_draft_board_layout;
      RelativeLayout drawerDraftBoardLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerDraftBoardLayout == null) {
        break missingId;
      }

      id = R.id.drawer_draft_clock_layout;
      RelativeLayout drawerDraftClockLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerDraftClockLayout == null) {
        break missingId;
      }

      id = R.id.drawer_get_help;
      LinearLayout drawerGetHelp = ViewBindings.findChildViewById(rootView, id);
      if (drawerGetHelp == null) {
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

      id = R.id.drawer_share;
      LinearLayout drawerShare = ViewBindings.findChildViewById(rootView, id);
      if (drawerShare == null) {
        break missingId;
      }

      id = R.id.ic_clock_icon;
      ImageView icClockIcon = ViewBindings.findChildViewById(rootView, id);
      if (icClockIcon == null) {
        break missingId;
      }

      id = R.id.ic_draft_board;
      ImageView icDraftBoard = ViewBindings.findChildViewById(rootView, id);
      if (icDraftBoard == null) {
        break missingId;
      }

      id = R.id.ic_fast_draft;
      ImageView icFastDraft = ViewBindings.findChildViewById(rootView, id);
      if (icFastDraft == null) {
        break missingId;
      }

      // The root view itself is the nav_draft_settings layout.
      LinearLayout navDraftSettings = (LinearLayout) rootView;

      // The cast just above runs before the remaining five lookups, so a root that is not a
      // LinearLayout fails with ClassCastException even when a later view is also missing.
      id = R.id.optionArrow;
      ImageButton optionArrow = ViewBindings.findChildViewById(rootView, id);
      if (optionArrow == null) {
        break missingId;
      }

      id = R.id.restart_nav_tv;
      TextView restartNavTv = ViewBindings.findChildViewById(rootView, id);
      if (restartNavTv == null) {
        break missingId;
      }

      id = R.id.rl_fast_draft;
      RelativeLayout rlFastDraft = ViewBindings.findChildViewById(rootView, id);
      if (rlFastDraft == null) {
        break missingId;
      }

      id = R.id.switch_draft_board;
      SwitchCompat switchDraftBoard = ViewBindings.findChildViewById(rootView, id);
      if (switchDraftBoard == null) {
        break missingId;
      }

      id = R.id.switch_fast_draft;
      SwitchCompat switchFastDraft = ViewBindings.findChildViewById(rootView, id);
      if (switchFastDraft == null) {
        break missingId;
      }

      // `rootView` is cast again here as the root, so the first and thirteenth constructor
      // arguments refer to one view.
      return new NavDraftSettingsBinding((LinearLayout) rootView, currentClockSetting,
          drawerAutoDraftLayout, drawerDraftBoardLayout, drawerDraftClockLayout, drawerGetHelp,
          drawerRestartDraftLayout, drawerRevertPickLayout, drawerShare, icClockIcon, icDraftBoard,
          icFastDraft, navDraftSettings, optionArrow, restartNavTv, rlFastDraft, switchDraftBoard,
          switchFastDraft);
    }
    // Resolves the failing id to its package:type/entry name for the message; this call throws
    // `Resources.NotFoundException` instead if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
