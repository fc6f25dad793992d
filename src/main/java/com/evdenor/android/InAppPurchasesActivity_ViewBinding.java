/*
 * Connects InAppPurchasesActivity's view fields to the views in its layout. The constructor looks
 * up each view by ID under a root view, checks its type and assigns it to the matching field.
 * unbind then sets the same fields back to null. An instance serves one activity and can be
 * unbound only once.
 */
package com.evdenor.android;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InAppPurchasesActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private InAppPurchasesActivity target;

  public InAppPurchasesActivity_ViewBinding(InAppPurchasesActivity target) {
    // Uses the window's decor view as the root, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public InAppPurchasesActivity_ViewBinding(InAppPurchasesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, and the quoted field
    // description goes into that error. A layout without any one of these views fails at bind
    // time.
    target.plan_selected_tv = Utils.findRequiredViewAsType(source, R.id.plan_selected_tv, "field 'plan_selected_tv'", TextView.class);
    target.monthly_tv = Utils.findRequiredViewAsType(source, R.id.monthly_tv, "field 'monthly_tv'", TextView.class);
    target.sixmonth_tv = Utils.findRequiredViewAsType(source, R.id.sixmonth_tv, "field 'sixmonth_tv'", TextView.class);
    target.annual_tv = Utils.findRequiredViewAsType(source, R.id.annual_tv, "field 'annual_tv'", TextView.class);
    target.annual_iv = Utils.findRequiredViewAsType(source, R.id.annual_iv, "field 'annual_iv'", ImageView.class);
    target.month_iv = Utils.findRequiredViewAsType(source, R.id.month_iv, "field 'month_iv'", ImageView.class);
    target.sixmonth_iv = Utils.findRequiredViewAsType(source, R.id.sixmonth_iv, "field 'sixmonth_iv'", ImageView.class);
    target.annual_btn = Utils.findRequiredViewAsType(source, R.id.annual_btn, "field 'annual_btn'", Button.class);
    target.month_btn = Utils.findRequiredViewAsType(source, R.id.month_btn, "field 'month_btn'", Button.class);
    target.sixmonth_btn = Utils.findRequiredViewAsType(source, R.id.sixmonth_btn, "field 'sixmonth_btn'", Button.class);
    target.subscribe_tv = Utils.findRequiredViewAsType(source, R.id.subscribe_tv, "field 'subscribe_tv'", TextView.class);
    target.subscribe_btn = Utils.findRequiredViewAsType(source, R.id.subscribe_btn, "field 'subscribe_btn'", Button.class);
    target.team_count_draft_bottom_tv = Utils.findRequiredViewAsType(source, R.id.team_count_draft_bottom_tv, "field 'team_count_draft_bottom_tv'", TextView.class);
    target.team_count_draft_top_tv = Utils.findRequiredViewAsType(source, R.id.team_count_draft_top_tv, "field 'team_count_draft_top_tv'", TextView.class);
    target.team_count_in_season_top_tv = Utils.findRequiredViewAsType(source, R.id.team_count_in_season_top_tv, "field 'team_count_in_season_top_tv'", TextView.class);
    target.team_count_in_season_bottom_tv = Utils.findRequiredViewAsType(source, R.id.team_count_in_season_bottom_tv, "field 'team_count_in_season_bottom_tv'", TextView.class);
    target.double_asterisk_tv = Utils.findRequiredViewAsType(source, R.id.double_asterisk_tv, "field 'double_asterisk_tv'", TextView.class);
    target.live_draft_assistant_tv = Utils.findRequiredViewAsType(source, R.id.live_draft_assistant_tv, "field 'live_draft_assistant_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    InAppPurchasesActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binder no longer holds the activity.
    this.target = null;

    // Resetting every bound field drops the activity's references to its views, so they can be
    // collected along with the layout.
    target.plan_selected_tv = null;
    target.monthly_tv = null;
    target.sixmonth_tv = null;
    target.annual_tv = null;
    target.annual_iv = null;
    target.month_iv = null;
    target.sixmonth_iv = null;
    target.annual_btn = null;
    target.month_btn = null;
    target.sixmonth_btn = null;
    target.subscribe_tv = null;
    target.subscribe_btn = null;
    target.team_count_draft_bottom_tv = null;
    target.team_count_draft_top_tv = null;
    target.team_count_in_season_top_tv = null;
    target.team_count_in_season_bottom_tv = null;
    target.double_asterisk_tv = null;
    target.live_draft_assistant_tv = null;
  }
}
