/*
 * Connects four clickable views in a LeagueFragment layout to its launchSimulator,
 * launchAssistant, launchManual and onExtraOptionsClick methods, each through a debounced
 * listener. Each view is kept in a field so that unbind can detach its listener. The constructor
 * needs the fragment's inflated view, and unbind may run only once.
 */
package com.evdenor.android.league;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdenor.android.R;

public final class LeagueFragment_ViewBinding implements Unbinder {
  private LeagueFragment target;

  /**
   * Hold the views whose listeners were set, so unbind can remove each one.
   */
  private View view7f0a00d0;

  private View view7f0a0619;

  private View view7f0a0536;

  private View view7f0a04ad;

  @UiThread
  public LeagueFragment_ViewBinding(final LeagueFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id, naming the target method in the message.
    view = Utils.findRequiredView(source, R.id.launch_simulator_btn, "method 'launchSimulator'");
    view7f0a04ad = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap
    // launches once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchSimulator();
      }
    });
    view = Utils.findRequiredView(source, R.id.assistant_row, "method 'launchAssistant'");
    view7f0a00d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchAssistant();
      }
    });
    view = Utils.findRequiredView(source, R.id.manual_assistant_btn, "method 'launchManual'");
    view7f0a0536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchManual();
      }
    });
    view = Utils.findRequiredView(source, R.id.option_btn, "method 'onExtraOptionsClick'");
    view7f0a0619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtraOptionsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the references to the fragment that the anonymous listeners
    // hold through the final target parameter.
    view7f0a04ad.setOnClickListener(null);
    view7f0a04ad = null;
    view7f0a00d0.setOnClickListener(null);
    view7f0a00d0 = null;
    view7f0a0536.setOnClickListener(null);
    view7f0a0536 = null;
    view7f0a0619.setOnClickListener(null);
    view7f0a0619 = null;
  }
}
