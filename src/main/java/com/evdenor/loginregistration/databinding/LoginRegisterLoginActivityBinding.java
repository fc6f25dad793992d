/*
 * Inflates or wraps login_register_login_activity and resolves each view the login screen uses
 * into a final field. inflate builds the view tree and hands it to bind. bind looks up each id
 * under the root in turn and constructs the binding only when every lookup succeeds; otherwise it
 * throws, naming the first missing id. getRoot returns the ScrollView that bind was given.
 */
package com.evdenor.loginregistration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.loginregistration.R;

/**
 * Typed handles to the views of login_register_login_activity: the email (or username) and password fields, the log-in button and the header.
 */
public final class LoginRegisterLoginActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backBtnIV;

  @NonNull
  public final EditText emailET;

  @NonNull
  public final RelativeLayout holderRL;

  /**
   * loginBtn is a CardView, so callers attach click listeners to the card itself.
   */
  @NonNull
  public final CardView loginBtn;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final CardView passwordCardView;

  @NonNull
  public final EditText passwordET;

  @NonNull
  public final RelativeLayout passwordRL;

  @NonNull
  public final TextView resetTV;

  @NonNull
  public final TextView topHeaderTV;

  @NonNull
  public final TextView topTV;

  @NonNull
  public final CardView usernameHolder;

  @NonNull
  public final RelativeLayout usernameRL;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private LoginRegisterLoginActivityBinding(@NonNull ScrollView rootView, @NonNull ImageView backBtnIV, @NonNull EditText emailET, @NonNull RelativeLayout holderRL, @NonNull CardView loginBtn, @NonNull ImageView logoIV, @NonNull CardView passwordCardView, @NonNull EditText passwordET, @NonNull RelativeLayout passwordRL, @NonNull TextView resetTV, @NonNull TextView topHeaderTV, @NonNull TextView topTV, @NonNull CardView usernameHolder, @NonNull RelativeLayout usernameRL) {
    this.rootView = rootView;
    this.backBtnIV = backBtnIV;
    this.emailET = emailET;
    this.holderRL = holderRL;
    this.loginBtn = loginBtn;
    this.logoIV = logoIV;
    this.passwordCardView = passwordCardView;
    this.passwordET = passwordET;
    this.passwordRL = passwordRL;
    this.resetTV = resetTV;
    this.topHeaderTV = topHeaderTV;
    this.topTV = topTV;
    this.usernameHolder = usernameHolder;
    this.usernameRL = usernameRL;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegisterLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegisterLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so that parent only supplies layout params;
    // attaching happens below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.login_register_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRegisterLoginActivityBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the first view that was not
    // found.
    int id;
    // Labelled block: any failed lookup jumps past the constructor call to the error code that
    // follows it.
    missingId: {
      id = R.id.backBtnIV;
      // findChildViewById searches rootView's descendants; a null means the tree has no view with
      // that id.
      ImageView backBtnIV = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIV == null) {
        break missingId;
      }

      id = R.id.emailET;
      EditText emailET = ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.holderRL;
      RelativeLayout holderRL = ViewBindings.findChildViewById(rootView, id);
      if (holderRL == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      CardView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logoIV = ViewBindings.findChildViewById(rootView, id);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.passwordCardView;
      CardView passwordCardView = ViewBindings.findChildViewById(rootView, id);
      if (passwordCardView == null) {
        break missingId;
      }

      id = R.id.passwordET;
      EditText passwordET = ViewBindings.findChildViewById(rootView, id);
      if (passwordET == null) {
        break missingId;
      }

      id = R.id.passwordRL;
      RelativeLayout passwordRL = ViewBindings.findChildViewById(rootView, id);
      if (passwordRL == null) {
        break missingId;
      }

      id = R.id.resetTV;
      TextView resetTV = ViewBindings.findChildViewById(rootView, id);
      if (resetTV == null) {
        break missingId;
      }

      id = R.id.topHeaderTV;
      TextView topHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderTV == null) {
        break missingId;
      }

      id = R.id.topTV;
      TextView topTV = ViewBindings.findChildViewById(rootView, id);
      if (topTV == null) {
        break missingId;
      }

      id = R.id.usernameHolder;
      CardView usernameHolder = ViewBindings.findChildViewById(rootView, id);
      if (usernameHolder == null) {
        break missingId;
      }

      id = R.id.usernameRL;
      RelativeLayout usernameRL = ViewBindings.findChildViewById(rootView, id);
      if (usernameRL == null) {
        break missingId;
      }

      // The cast requires rootView to be a ScrollView; binding a root of any other type throws
      // ClassCastException.
      return new LoginRegisterLoginActivityBinding((ScrollView) rootView, backBtnIV, emailET, holderRL, loginBtn, logoIV, passwordCardView, passwordET, passwordRL, resetTV, topHeaderTV, topTV, usernameHolder, usernameRL);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/passwordET when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here, before any field of the binding can be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
