/*
 * Fills KeepersActivity's team_holder_ll from the given view, or else from the window's decor
 * view, and fails if that view is missing or is not a LinearLayout. unbind clears the field and
 * throws if it is called a second time.
 */
package com.evdenor.android;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class KeepersActivity_ViewBinding implements Unbinder {
  private KeepersActivity target;

  public KeepersActivity_ViewBinding(KeepersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeepersActivity_ViewBinding(KeepersActivity target, View source) {
    this.target = target;

    target.team_holder_ll = Utils.findRequiredViewAsType(source, R.id.team_holder_ll, "field 'team_holder_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KeepersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.team_holder_ll = null;
  }
}
