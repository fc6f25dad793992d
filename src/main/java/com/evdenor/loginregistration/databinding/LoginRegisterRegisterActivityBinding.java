/*
 * Gives the sign-up screen typed access to login_register_register_activity. inflate creates the
 * view tree, bind resolves fifteen child views by id beneath the ScrollView root, and the private
 * constructor stores them in final fields. Binding fails with an exception on the first id the
 * tree lacks, so every field of a constructed binding is non-null. The two password inputs are
 * passwordET and passwordET1.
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
 * Typed handles to the views of login_register_register_activity: email, username, the two password fields, terms and the sign-up button.
 */
public final class LoginRegisterRegisterActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backBtnIV;

  @NonNull
  public final EditText emailET;

  @NonNull
  public final RelativeLayout emailETRL;

  @NonNull
  public final RelativeLayout holderRL;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final EditText passwordET;

  /**
   * Distinct from passwordET; both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final EditText passwordET1;

  @NonNull
  public final RelativeLayout passwordET1RL;

  @NonNull
  public final RelativeLayout passwordETRL;

  @NonNull
  public final CardView registerBtn;

  @NonNull
  public final TextView termsPrivacyTV;

  @NonNull
  public final TextView topHeaderTV;

  @NonNull
  public final TextView topTV;

  @NonNull
  public final EditText usernameEt;

  @NonNull
  public final RelativeLayout usernameEtRL;

  /**
   * Reached only from bind, which passes the views in this field order.
   */
  private LoginRegisterRegisterActivityBinding(@NonNull ScrollView rootView, @NonNull ImageView backBtnIV, @NonNull EditText emailET, @NonNull RelativeLayout emailETRL, @NonNull RelativeLayout holderRL, @NonNull ImageView iconIV, @NonNull EditText passwordET, @NonNull EditText passwordET1, @NonNull RelativeLayout passwordET1RL, @NonNull RelativeLayout passwordETRL, @NonNull CardView registerBtn, @NonNull TextView termsPrivacyTV, @NonNull TextView topHeaderTV, @NonNull TextView topTV, @NonNull EditText usernameEt, @NonNull RelativeLayout usernameEtRL) {
    this.rootView = rootView;
    this.backBtnIV = backBtnIV;
    this.emailET = emailET;
    this.emailETRL = emailETRL;
    this.holderRL = holderRL;
    this.iconIV = iconIV;
    this.passwordET = passwordET;
    this.passwordET1 = passwordET1;
    this.passwordET1RL = passwordET1RL;
    this.passwordETRL = passwordETRL;
    this.registerBtn = registerBtn;
    this.termsPrivacyTV = termsPrivacyTV;
    this.topHeaderTV = topHeaderTV;
    this.topTV = topTV;
    this.usernameEt = usernameEt;
    this.usernameEtRL = usernameEtRL;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegisterRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegisterRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout params here; with attachToParent true it must not be null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.login_register_register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root, not on parent, so the lookups see only this layout's views.
    return bind(root);
  }

  @NonNull
  public static LoginRegisterRegisterActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always holds the id that failed when the block is left
    // early.
    int id;
    // Leaving the block by break skips the return and falls through to the error path.
    missingId: {
      id = R.id.backBtnIV;
      ImageView backBtnIV = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIV == null) {
        break missingId;
      }

      id = R.id.emailET;
      EditText emailET = ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.emailETRL;
      // Container lookups are checked like the inputs; a layout without emailETRL fails just as
      // one without emailET does.
      RelativeLayout emailETRL = ViewBindings.findChildViewById(rootView, id);
      if (emailETRL == null) {
        break missingId;
      }

      id = R.id.holderRL;
      RelativeLayout holderRL = ViewBindings.findChildViewById(rootView, id);
      if (holderRL == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.passwordET;
      EditText passwordET = ViewBindings.findChildViewById(rootView, id);
      if (passwordET == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if both passwordET1 and usernameEt are missing, the error
      // names passwordET1.
      id = R.id.passwordET1;
      EditText passwordET1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordET1 == null) {
        break missingId;
      }

      id = R.id.passwordET1RL;
      RelativeLayout passwordET1RL = ViewBindings.findChildViewById(rootView, id);
      if (passwordET1RL == null) {
        break missingId;
      }

      id = R.id.passwordETRL;
      RelativeLayout passwordETRL = ViewBindings.findChildViewById(rootView, id);
      if (passwordETRL == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      CardView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.termsPrivacyTV;
      TextView termsPrivacyTV = ViewBindings.findChildViewById(rootView, id);
      if (termsPrivacyTV == null) {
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

      id = R.id.usernameEt;
      EditText usernameEt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEt == null) {
        break missingId;
      }

      id = R.id.usernameEtRL;
      RelativeLayout usernameEtRL = ViewBindings.findChildViewById(rootView, id);
      if (usernameEtRL == null) {
        break missingId;
      }

      // rootView is cast unchecked to ScrollView; passing a view of another type throws
      // ClassCastException here even when every id was found.
      return new LoginRegisterRegisterActivityBinding((ScrollView) rootView, backBtnIV, emailET, emailETRL, holderRL, iconIV, passwordET, passwordET1, passwordET1RL, passwordETRL, registerBtn, termsPrivacyTV, topHeaderTV, topTV, usernameEt, usernameEtRL);
    }
    // Turns the failing id into its resource name for the message, for example one ending in
    // id/termsPrivacyTV.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is returned: either all fifteen views are found or this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
