/*
 * Binds the team_import_login layout, a RelativeLayout root with username and password EditTexts,
 * two TextViews, a ListView and several layout containers. Either inflate overload builds the
 * views and calls bind. bind looks up each required id in the order the fields are declared and
 * stops at the first absent one. Only when all nine lookups succeed is the private constructor
 * called, so a binding never holds a null field; otherwise a NullPointerException carries the
 * missing view's resource name.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class TeamImportLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonHolder;

  /**
   * divider is typed as RelativeLayout, so the view under that id must be a RelativeLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout divider;

  @NonNull
  public final TextView espnSyncWarningTv;

  /**
   * etPassword and etUsername are found through the camel-case ids R.id.etPassword and
   * R.id.etUsername, not snake_case like the others, so a layout edit must keep those exact names.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout listHolder;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final RelativeLayout passwordLayout;

  private TeamImportLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonHolder, @NonNull RelativeLayout divider,
      @NonNull TextView espnSyncWarningTv, @NonNull EditText etPassword,
      @NonNull EditText etUsername, @NonNull ListView list, @NonNull LinearLayout listHolder,
      @NonNull TextView loginTv, @NonNull RelativeLayout passwordLayout) {
    this.rootView = rootView;
    this.buttonHolder = buttonHolder;
    this.divider = divider;
    this.espnSyncWarningTv = espnSyncWarningTv;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.list = list;
    this.listHolder = listHolder;
    this.loginTv = loginTv;
    this.passwordLayout = passwordLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamImportLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then calls parent.addView only when attachToParent is true, which requires
   * parent to be non-null.
   */
  @NonNull
  public static TeamImportLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_import_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamImportLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_holder;
      LinearLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.divider;
      RelativeLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.espn_sync_warning_tv;
      TextView espnSyncWarningTv = ViewBindings.findChildViewById(rootView, id);
      if (espnSyncWarningTv == null) {
        break missingId;
      }

      // id must be reassigned before each lookup, or a break here would report the previous view's
      // name.
      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_holder;
      LinearLayout listHolder = ViewBindings.findChildViewById(rootView, id);
      if (listHolder == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.password_layout;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // Reached only after the password_layout lookup, the last in the chain, returns a non-null
      // view.
      return new TeamImportLoginBinding((RelativeLayout) rootView, buttonHolder, divider,
          espnSyncWarningTv, etPassword, etUsername, list, listHolder, loginTv, passwordLayout);
    }
    // Turns the saved id into a resource name for the message; for example, if the earlier ids are
    // found but etUsername is absent, the message names etUsername.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
