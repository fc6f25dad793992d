/*
 * Binds MyLeaguesFragment's list view and empty-state layout, and routes clicks on
 * add_league_layout to addLeague through a debounced listener. unbind clears the fields and the
 * listener and may run only once.
 */
package com.evdenor.android.league;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdenor.android.R;

public class MyLeaguesFragment_ViewBinding implements Unbinder {
  private MyLeaguesFragment target;

  private View view7f0a0097;

  @UiThread
  public MyLeaguesFragment_ViewBinding(final MyLeaguesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has a different type.
    target.no_league_rl = Utils.findRequiredViewAsType(source, R.id.no_league_rl, "field 'no_league_rl'", RelativeLayout.class);
    target.listLeagues = Utils.findRequiredViewAsType(source, R.id.listLeagues, "field 'listLeagues'", ListView.class);
    view = Utils.findRequiredView(source, R.id.add_league_layout, "method 'addLeague'");
    // Kept so unbind can remove the listener.
    view7f0a0097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addLeague();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLeaguesFragment target = this.target;
    // Nulling target here makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_league_rl = null;
    target.listLeagues = null;

    // Clearing the listener drops its reference to the fragment.
    view7f0a0097.setOnClickListener(null);
    view7f0a0097 = null;
  }
}
