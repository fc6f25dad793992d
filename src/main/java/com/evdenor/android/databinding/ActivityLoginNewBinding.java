/*
 * Holds typed references to the views of the activity_login_new layout so callers can reach them
 * as fields instead of searching the tree each time. Control enters through one of the inflate
 * methods, which build the tree from R.layout.activity_login_new and pass its root to bind. bind
 * can also be called directly on a tree that already exists. bind looks up 40 required ids below
 * the root in a fixed order and hands the views to the private constructor only when every one is
 * found; the constructor just stores them. After construction nothing changes: all fields are
 * final, and getRoot returns the same RelativeLayout each time.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * Implements ViewBinding, whose single method getRoot lets generic code get the top view without
 * knowing this class's fields.
 */
public final class ActivityLoginNewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object bind received, cast to
   * RelativeLayout, so the layout's top element must be a RelativeLayout or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null once an instance exists, because bind returns before
   * construction whenever a lookup yields null, so callers need no null checks.
   */
  @NonNull
  public final RelativeLayout confirmEmailView;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final EditText etConfirmEmail;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordRepeat;

  @NonNull
  public final EditText etUsername;

  /**
   * fbLoginLl and fbLoginLl1 are separate views with distinct ids (fb_login_ll and fb_login_ll1),
   * and both are required.
   */
  @NonNull
  public final LinearLayout fbLoginLl;

  @NonNull
  public final LinearLayout fbLoginLl1;

  @NonNull
  public final Button forgotPasswordBtn;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout loginHolder;

  @NonNull
  public final RelativeLayout messageRl;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final EditText registerEtPassword;

  @NonNull
  public final EditText registerEtUsername;

  /**
   * registerHolder is declared as ScrollView while loginHolder is a LinearLayout. bind's lookup
   * result takes the declared type, so changing that element's class in the layout also requires
   * changing this field's type, or bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView registerHolder;

  /**
   * The six subcribe switches and subscribeSB are separate from the subscribe...Layout
   * LinearLayout fields further down. Each switch and each container is looked up by its own id,
   * and all of them are required.
   */
  @NonNull
  public final SwitchCompat subcribeDFS;

  @NonNull
  public final SwitchCompat subcribeMLB;

  @NonNull
  public final SwitchCompat subcribeNBA;

  @NonNull
  public final SwitchCompat subcribeNFL;

  @NonNull
  public final SwitchCompat subcribeNHL;

  @NonNull
  public final SwitchCompat subcribePGA;

  @NonNull
  public final LinearLayout subscribeDFSLayout;

  @NonNull
  public final LinearLayout subscribeFirstRowLayout;

  @NonNull
  public final RelativeLayout subscribeLayout;

  @NonNull
  public final LinearLayout subscribeMlbLayout;

  @NonNull
  public final LinearLayout subscribeNBALayout;

  @NonNull
  public final LinearLayout subscribeNflLayout;

  @NonNull
  public final LinearLayout subscribeNhlLayout;

  @NonNull
  public final LinearLayout subscribePgaLayout;

  @NonNull
  public final TextView subscribePrivacyText;

  @NonNull
  public final SwitchCompat subscribeSB;

  @NonNull
  public final LinearLayout subscribeSecondRowLayout;

  @NonNull
  public final LinearLayout subscribeSportsBettingLayout;

  @NonNull
  public final LinearLayout subscribeThirdRowLayout;

  @NonNull
  public final TextView tosText;

  @NonNull
  public final TextView welcomeText;

  /**
   * Private, so instances come only from bind. It assigns the parameters to the fields without
   * checks and relies on bind having already rejected nulls.
   */
  private ActivityLoginNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout confirmEmailView, @NonNull LinearLayout divider,
      @NonNull EditText etConfirmEmail, @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull EditText etPasswordRepeat, @NonNull EditText etUsername,
      @NonNull LinearLayout fbLoginLl, @NonNull LinearLayout fbLoginLl1,
      @NonNull Button forgotPasswordBtn, @NonNull TextView infoText, @NonNull Button loginBtn,
      @NonNull LinearLayout loginHolder, @NonNull RelativeLayout messageRl,
      @NonNull TextView messageTv, @NonNull Button registerBtn,
      @NonNull EditText registerEtPassword, @NonNull EditText registerEtUsername,
      @NonNull ScrollView registerHolder, @NonNull SwitchCompat subcribeDFS,
      @NonNull SwitchCompat subcribeMLB, @NonNull SwitchCompat subcribeNBA,
      @NonNull SwitchCompat subcribeNFL, @NonNull SwitchCompat subcribeNHL,
      @NonNull SwitchCompat subcribePGA, @NonNull LinearLayout subscribeDFSLayout,
      @NonNull LinearLayout subscribeFirstRowLayout, @NonNull RelativeLayout subscribeLayout,
      @NonNull LinearLayout subscribeMlbLayout, @NonNull LinearLayout subscribeNBALayout,
      @NonNull LinearLayout subscribeNflLayout, @NonNull LinearLayout subscribeNhlLayout,
      @NonNull LinearLayout subscribePgaLayout, @NonNull TextView subscribePrivacyText,
      @NonNull SwitchCompat subscribeSB, @NonNull LinearLayout subscribeSecondRowLayout,
      @NonNull LinearLayout subscribeSportsBettingLayout,
      @NonNull LinearLayout subscribeThirdRowLayout, @NonNull TextView tosText,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.confirmEmailView = confirmEmailView;
    this.divider = divider;
    this.etConfirmEmail = etConfirmEmail;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPasswordRepeat = etPasswordRepeat;
    this.etUsername = etUsername;
    this.fbLoginLl = fbLoginLl;
    this.fbLoginLl1 = fbLoginLl1;
    this.forgotPasswordBtn = forgotPasswordBtn;
    this.infoText = infoText;
    this.loginBtn = loginBtn;
    this.loginHolder = loginHolder;
    this.messageRl = messageRl;
    this.messageTv = messageTv;
    this.registerBtn = registerBtn;
    this.registerEtPassword = registerEtPassword;
    this.registerEtUsername = registerEtUsername;
    this.registerHolder = registerHolder;
    this.subcribeDFS = subcribeDFS;
    this.subcribeMLB = subcribeMLB;
    this.subcribeNBA = subcribeNBA;
    this.subcribeNFL = subcribeNFL;
    this.subcribeNHL = subcribeNHL;
    this.subcribePGA = subcribePGA;
    this.subscribeDFSLayout = subscribeDFSLayout;
    this.subscribeFirstRowLayout = subscribeFirstRowLayout;
    this.subscribeLayout = subscribeLayout;
    this.subscribeMlbLayout = subscribeMlbLayout;
    this.subscribeNBALayout = subscribeNBALayout;
    this.subscribeNflLayout = subscribeNflLayout;
    this.subscribeNhlLayout = subscribeNhlLayout;
    this.subscribePgaLayout = subscribePgaLayout;
    this.subscribePrivacyText = subscribePrivacyText;
    this.subscribeSB = subscribeSB;
    this.subscribeSecondRowLayout = subscribeSecondRowLayout;
    this.subscribeSportsBettingLayout = subscribeSportsBettingLayout;
    this.subscribeThirdRowLayout = subscribeThirdRowLayout;
    this.tosText = tosText;
    this.welcomeText = welcomeText;
  }

  /**
   * Returns the root the binding was made from, narrowed from View to RelativeLayout by the
   * covariant override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container. Use the three-argument form when a parent is available.
   */
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. A null parent with true throws NullPointerException.
   */
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that LayoutInflater uses parent only to build layout parameters and returns
    // the inflated root itself rather than the parent. Attaching is done separately below, which
    // keeps root, not parent, as the value given to bind.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated tree that lacks any required id fails in bind
    // rather than later in callers.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose top view is a RelativeLayout. It either returns a
   * fully populated binding or throws; it never returns a partial one.
   */
  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check stores the id it is about to look up in id before searching, so when a break
    // leaves the block, id still names the view that was not found. Example: if etEmail is absent,
    // id holds R.id.etEmail when control reaches the code after the block.
    missingId: {
      id = R.id.confirm_email_view;
      // findChildViewById searches the views beneath rootView for this id and returns null when
      // none matches. The result takes the variable's type, so a view with this id but another
      // class throws ClassCastException here.
      RelativeLayout confirmEmailView = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailView == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etConfirmEmail;
      EditText etConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmEmail == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordRepeat;
      EditText etPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.fb_login_ll;
      LinearLayout fbLoginLl = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginLl == null) {
        break missingId;
      }

      id = R.id.fb_login_ll1;
      LinearLayout fbLoginLl1 = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginLl1 == null) {
        break missingId;
      }

      id = R.id.forgot_password_btn;
      Button forgotPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBtn == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_holder;
      LinearLayout loginHolder = ViewBindings.findChildViewById(rootView, id);
      if (loginHolder == null) {
        break missingId;
      }

      id = R.id.message_rl;
      RelativeLayout messageRl = ViewBindings.findChildViewById(rootView, id);
      if (messageRl == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.register_btn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.register_etPassword;
      EditText registerEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerEtPassword == null) {
        break missingId;
      }

      id = R.id.register_etUsername;
      EditText registerEtUsername = ViewBindings.findChildViewById(rootView, id);
      if (registerEtUsername == null) {
        break missingId;
      }

      id = R.id.register_holder;
      ScrollView registerHolder = ViewBindings.findChildViewById(rootView, id);
      if (registerHolder == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.subcribeDFS;
      SwitchCompat subcribeDFS = ViewBindings.findChildViewById(rootView, id);
      if (subcribeDFS == null) {
        break missingId;
      }

      id = R.id.subcribeMLB;
      SwitchCompat subcribeMLB = ViewBindings.findChildViewById(rootView, id);
      if (subcribeMLB == null) {
        break missingId;
      }

      id = R.id.subcribeNBA;
      SwitchCompat subcribeNBA = ViewBindings.findChildViewById(rootView, id);
      if (subcribeNBA == null) {
        break missingId;
      }

      id = R.id.subcribeNFL;
      SwitchCompat subcribeNFL = ViewBindings.findChildViewById(rootView, id);
      if (subcribeNFL == null) {
        break missingId;
      }

      id = R.id.subcribeNHL;
      SwitchCompat subcribeNHL = ViewBindings.findChildViewById(rootView, id);
      if (subcribeNHL == null) {
        break missingId;
      }

      id = R.id.subcribePGA;
      SwitchCompat subcribePGA = ViewBindings.findChildViewById(rootView, id);
      if (subcribePGA == null) {
        break missingId;
      }

      id = R.id.subscribe_DFS_layout;
      LinearLayout subscribeDFSLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDFSLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_first_row_layout;
      LinearLayout subscribeFirstRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeFirstRowLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_layout;
      RelativeLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_mlb_layout;
      LinearLayout subscribeMlbLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeMlbLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_NBA_layout;
      LinearLayout subscribeNBALayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNBALayout == null) {
        break missingId;
      }

      id = R.id.subscribe_nfl_layout;
      LinearLayout subscribeNflLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNflLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_nhl_layout;
      LinearLayout subscribeNhlLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNhlLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_pga_layout;
      LinearLayout subscribePgaLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribePgaLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_privacy_text;
      TextView subscribePrivacyText = ViewBindings.findChildViewById(rootView, id);
      if (subscribePrivacyText == null) {
        break missingId;
      }

      id = R.id.subscribeSB;
      SwitchCompat subscribeSB = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSB == null) {
        break missingId;
      }

      id = R.id.subscribe_second_row_layout;
      LinearLayout subscribeSecondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSecondRowLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_sports_betting_layout;
      LinearLayout subscribeSportsBettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeSportsBettingLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_third_row_layout;
      LinearLayout subscribeThirdRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeThirdRowLayout == null) {
        break missingId;
      }

      id = R.id.tos_text;
      TextView tosText = ViewBindings.findChildViewById(rootView, id);
      if (tosText == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all 40 lookups succeeded.
      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The cast of rootView fails here, after all child lookups have succeeded, if the root is
      // not a RelativeLayout. Arguments are matched by position and many share a type (seven
      // EditText, many LinearLayout), so reordering this call would still compile but put views in
      // the wrong fields.
      return new ActivityLoginNewBinding((RelativeLayout) rootView, confirmEmailView, divider,
          etConfirmEmail, etEmail, etPassword, etPasswordRepeat, etUsername, fbLoginLl, fbLoginLl1,
          forgotPasswordBtn, infoText, loginBtn, loginHolder, messageRl, messageTv, registerBtn,
          registerEtPassword, registerEtUsername, registerHolder, subcribeDFS, subcribeMLB,
          subcribeNBA, subcribeNFL, subcribeNHL, subcribePGA, subscribeDFSLayout,
          subscribeFirstRowLayout, subscribeLayout, subscribeMlbLayout, subscribeNBALayout,
          subscribeNflLayout, subscribeNhlLayout, subscribePgaLayout, subscribePrivacyText,
          subscribeSB, subscribeSecondRowLayout, subscribeSportsBettingLayout,
          subscribeThirdRowLayout, tosText, welcomeText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message identifies the absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException, the same exception ActivityMainBinding
    // and ActivityManageSettingsBinding throw in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
