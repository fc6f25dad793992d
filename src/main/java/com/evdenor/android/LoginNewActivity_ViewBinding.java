/*
 * Binds the login activity's views to its fields and later clears them, following ButterKnife's
 * Unbinder contract. The two-argument constructor looks up each id under the source view, casts it
 * to the field's type and assigns it to the activity. The one-argument constructor uses the
 * window's decor view as that source. unbind drops the activity reference first and then nulls
 * every field it set, so the bound fields are usable only between construction and unbind.
 */
package com.evdenor.android;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; once it is null, the bindings count as cleared.
   */
  private LoginNewActivity target;

  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    // The decor view holds the content, so setContentView must have run before this, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginNewActivity_ViewBinding(LoginNewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.confirm_email_view = Utils.findRequiredViewAsType(source, R.id.confirm_email_view, "field 'confirm_email_view'", RelativeLayout.class);
    target.etConfirmEmail = Utils.findRequiredViewAsType(source, R.id.etConfirmEmail, "field 'etConfirmEmail'", EditText.class);
    target.fb_login_ll = Utils.findRequiredViewAsType(source, R.id.fb_login_ll, "field 'fb_login_ll'", LinearLayout.class);
    target.fb_login_ll1 = Utils.findRequiredViewAsType(source, R.id.fb_login_ll1, "field 'fb_login_ll1'", LinearLayout.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.register_btn = Utils.findRequiredViewAsType(source, R.id.register_btn, "field 'register_btn'", Button.class);
    target.register_etUsername = Utils.findRequiredViewAsType(source, R.id.register_etUsername, "field 'register_etUsername'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.register_etPassword = Utils.findRequiredViewAsType(source, R.id.register_etPassword, "field 'register_etPassword'", EditText.class);
    target.etPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.etPasswordRepeat, "field 'etPasswordRepeat'", EditText.class);
    target.subscribeLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_layout, "field 'subscribeLayout'", RelativeLayout.class);
    // The field name and the id differ here: subscribeHeader is the view with the id welcome_text.
    target.subscribeHeader = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'subscribeHeader'", TextView.class);
    target.subscribePrivacyText = Utils.findRequiredViewAsType(source, R.id.subscribe_privacy_text, "field 'subscribePrivacyText'", TextView.class);
    // Each of the seven switch fields takes the id that carries its letters; for example,
    // nfl_switch reads subcribeNFL and sb_switch reads subscribeSB.
    target.nfl_switch = Utils.findRequiredViewAsType(source, R.id.subcribeNFL, "field 'nfl_switch'", SwitchCompat.class);
    target.mlb_switch = Utils.findRequiredViewAsType(source, R.id.subcribeMLB, "field 'mlb_switch'", SwitchCompat.class);
    target.nba_switch = Utils.findRequiredViewAsType(source, R.id.subcribeNBA, "field 'nba_switch'", SwitchCompat.class);
    target.nhl_switch = Utils.findRequiredViewAsType(source, R.id.subcribeNHL, "field 'nhl_switch'", SwitchCompat.class);
    target.dfs_switch = Utils.findRequiredViewAsType(source, R.id.subcribeDFS, "field 'dfs_switch'", SwitchCompat.class);
    target.pga_switch = Utils.findRequiredViewAsType(source, R.id.subcribePGA, "field 'pga_switch'", SwitchCompat.class);
    target.sb_switch = Utils.findRequiredViewAsType(source, R.id.subscribeSB, "field 'sb_switch'", SwitchCompat.class);
    target.tosTextView = Utils.findRequiredViewAsType(source, R.id.tos_text, "field 'tosTextView'", TextView.class);
    target.register_holder = Utils.findRequiredViewAsType(source, R.id.register_holder, "field 'register_holder'", ScrollView.class);
    target.login_holder = Utils.findRequiredViewAsType(source, R.id.login_holder, "field 'login_holder'", LinearLayout.class);
    // The field named toolbar is bound to the id toolbar_subscribe.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_subscribe, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LoginNewActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled; the local copy keeps the activity reachable for the
    // lines below.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so the fields must not be
    // used after this.
    target.confirm_email_view = null;
    target.etConfirmEmail = null;
    target.fb_login_ll = null;
    target.fb_login_ll1 = null;
    target.login_btn = null;
    target.etUsername = null;
    target.etPassword = null;
    target.register_btn = null;
    target.register_etUsername = null;
    target.etEmail = null;
    target.register_etPassword = null;
    target.etPasswordRepeat = null;
    target.subscribeLayout = null;
    target.subscribeHeader = null;
    target.subscribePrivacyText = null;
    target.nfl_switch = null;
    target.mlb_switch = null;
    target.nba_switch = null;
    target.nhl_switch = null;
    target.dfs_switch = null;
    target.pga_switch = null;
    target.sb_switch = null;
    target.tosTextView = null;
    target.register_holder = null;
    target.login_holder = null;
    target.toolbar = null;
  }
}
