/*
 * Attaches click listeners that forward six taps to MainActivity and detaches them again on
 * unbind. The constructor looks up each view in a root view and keeps it in a field so that unbind
 * can reach it later. unbind must run at most once: the first call clears the target, and a second
 * call finds it null and throws.
 */
package com.evdenor.android;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for MainActivity: wires the side menu's click handlers, five of them by the
 * numeric ids MainActivity names (loginButtonView, registerButtonView, upgradeLayout,
 * settingsLayout, addLeague), and the ticker's close button. It has no bound fields.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private MainActivity target;

  /**
   * Each view field holds one view with a listener, so unbind can detach that listener.
   */
  private View view7f0a0523;
  private View view7f0a06ef;
  private View view7f0a0a3b;
  private View view7f0a07b7;
  private View view7f0a0094;
  private View viewCloseTicker;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the activity's whole window, so the ids may sit anywhere in its view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the layout lacks the id; both side menus are in the layout.
    view = Utils.findRequiredView(source, 2131363107, "method 'onLoginClick'");
    view7f0a0523 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, 2131363567, "method 'onRegisterClick'");
    view7f0a06ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, 2131364411, "method 'onUpgradeClick'");
    view7f0a0a3b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpgradeClick();
      }
    });
    view = Utils.findRequiredView(source, 2131363767, "method 'onSettingsClick'");
    view7f0a07b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, 2131361940, "method 'onAddLeagueClick'");
    view7f0a0094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddLeagueClick();
      }
    });
    // Unlike the five lookups above, this one names its id through R instead of a number.
    view = Utils.findRequiredView(source, R.id.close_ticker, "method 'closeTicker'");
    viewCloseTicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeTicker();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener also drops that listener's reference to the activity, so these views
    // no longer keep it alive.
    view7f0a0523.setOnClickListener(null);
    view7f0a0523 = null;
    view7f0a06ef.setOnClickListener(null);
    view7f0a06ef = null;
    view7f0a0a3b.setOnClickListener(null);
    view7f0a0a3b = null;
    view7f0a07b7.setOnClickListener(null);
    view7f0a07b7 = null;
    view7f0a0094.setOnClickListener(null);
    view7f0a0094 = null;
    viewCloseTicker.setOnClickListener(null);
    viewCloseTicker = null;
  }
}
