/*
 * Binds LeagueDraftOrderFragment's rootLayout and draftOrderRecyclerView fields to views found in
 * the inflated layout, and unbind clears them again.
 */
package com.evdenor.android.league;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdenor.android.R;

public class LeagueDraftOrderFragment_ViewBinding implements Unbinder {
  private LeagueDraftOrderFragment target;

  @UiThread
  public LeagueDraftOrderFragment_ViewBinding(LeagueDraftOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
    target.draftOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.draft_order_rv, "field 'draftOrderRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueDraftOrderFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.draftOrderRecyclerView = null;
  }
}
