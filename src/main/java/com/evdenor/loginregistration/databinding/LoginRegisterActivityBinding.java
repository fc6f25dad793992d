/*
 * Binds the views of the login_register_activity layout to typed fields, so callers can reach them
 * without their own findViewById calls. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which looks
 * up each required child by id and hands them all to the private constructor. The root must be a
 * RelativeLayout and every looked-up id must be present under it, or bind throws before any
 * instance exists. After construction the object only holds references, and its fields are final.
 */
package com.evdenor.loginregistration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.loginregistration.R;

/**
 * Instances come only from bind, since the constructor is private, and each public field is
 * non-null because bind never returns while a lookup came back null.
 */
public final class LoginRegisterActivityBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; it is the same object as holderRL.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView appleLogin;

  @NonNull
  public final ImageView appleLoginIV;

  @NonNull
  public final RelativeLayout appleLoginRL;

  @NonNull
  public final TextView appleLoginTV;

  @NonNull
  public final LinearLayout bpOrLL;

  @NonNull
  public final ImageView closeBtnBPIV;

  @NonNull
  public final ImageView closeBtnIV;

  /**
   * Bound from the id confirm_email_view. Ids with underscores become camel-case fields, as with
   * ivSkipArrow, tvGoogleLoginBtn, tvLookingForFacebook and tvSkip, so the id name and the field
   * name differ.
   */
  @NonNull
  public final RelativeLayout confirmEmailView;

  @NonNull
  public final RelativeLayout continueWIthArrowHolderRL;

  @NonNull
  public final ImageView continueWithArrowIV;

  @NonNull
  public final ImageView continueWithIV;

  @NonNull
  public final LinearLayout continueWithLL;

  @NonNull
  public final RelativeLayout continueWithLine;

  @NonNull
  public final TextView continueWithTV;

  @NonNull
  public final RelativeLayout continueWithTopRL;

  @NonNull
  public final CardView emailCardView;

  @NonNull
  public final EditText emailET;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final EditText etConfirmEmail;

  @NonNull
  public final CardView fpCardView;

  @NonNull
  public final Button goBtn;

  @NonNull
  public final CardView googleLogin;

  @NonNull
  public final RelativeLayout googleLoginRL;

  /**
   * Not found by id: bind fills it by casting the root, so it and rootView are one view, and
   * changing the layout root's class breaks that cast.
   */
  @NonNull
  public final RelativeLayout holderRL;

  @NonNull
  public final ImageView ivSkipArrow;

  @NonNull
  public final LinearLayout skipLayout;

  @NonNull
  public final ImageView topLogoIV;

  @NonNull
  public final TextView topTV;

  @NonNull
  public final TextView tvGoogleLoginBtn;

  @NonNull
  public final TextView tvLookingForFacebook;

  @NonNull
  public final TextView tvSkip;

  /**
   * Only stores references and checks nothing, so its arguments must already be non-null, which
   * bind ensures. Many parameters share a type, so a reordering here or in the call inside bind
   * would still compile but wire the wrong views.
   */
  private LoginRegisterActivityBinding(@NonNull RelativeLayout rootView, @NonNull CardView appleLogin,
      @NonNull ImageView appleLoginIV, @NonNull RelativeLayout appleLoginRL,
      @NonNull TextView appleLoginTV, @NonNull LinearLayout bpOrLL,
      @NonNull ImageView closeBtnBPIV, @NonNull ImageView closeBtnIV,
      @NonNull RelativeLayout confirmEmailView, @NonNull RelativeLayout continueWIthArrowHolderRL,
      @NonNull ImageView continueWithArrowIV, @NonNull ImageView continueWithIV,
      @NonNull LinearLayout continueWithLL, @NonNull RelativeLayout continueWithLine,
      @NonNull TextView continueWithTV, @NonNull RelativeLayout continueWithTopRL,
      @NonNull CardView emailCardView, @NonNull EditText emailET, @NonNull TextView emailTextView,
      @NonNull EditText etConfirmEmail, @NonNull CardView fpCardView, @NonNull Button goBtn,
      @NonNull CardView googleLogin, @NonNull RelativeLayout googleLoginRL,
      @NonNull RelativeLayout holderRL, @NonNull ImageView ivSkipArrow,
      @NonNull LinearLayout skipLayout, @NonNull ImageView topLogoIV, @NonNull TextView topTV,
      @NonNull TextView tvGoogleLoginBtn, @NonNull TextView tvLookingForFacebook,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.appleLogin = appleLogin;
    this.appleLoginIV = appleLoginIV;
    this.appleLoginRL = appleLoginRL;
    this.appleLoginTV = appleLoginTV;
    this.bpOrLL = bpOrLL;
    this.closeBtnBPIV = closeBtnBPIV;
    this.closeBtnIV = closeBtnIV;
    this.confirmEmailView = confirmEmailView;
    this.continueWIthArrowHolderRL = continueWIthArrowHolderRL;
    this.continueWithArrowIV = continueWithArrowIV;
    this.continueWithIV = continueWithIV;
    this.continueWithLL = continueWithLL;
    this.continueWithLine = continueWithLine;
    this.continueWithTV = continueWithTV;
    this.continueWithTopRL = continueWithTopRL;
    this.emailCardView = emailCardView;
    this.emailET = emailET;
    this.emailTextView = emailTextView;
    this.etConfirmEmail = etConfirmEmail;
    this.fpCardView = fpCardView;
    this.goBtn = goBtn;
    this.googleLogin = googleLogin;
    this.googleLoginRL = googleLoginRL;
    this.holderRL = holderRL;
    this.ivSkipArrow = ivSkipArrow;
    this.skipLayout = skipLayout;
    this.topLogoIV = topLogoIV;
    this.topTV = topTV;
    this.tvGoogleLoginBtn = tvGoogleLoginBtn;
    this.tvLookingForFacebook = tvLookingForFacebook;
    this.tvSkip = tvSkip;
  }

  /**
   * Returns the RelativeLayout that was passed to bind, the view to install as content or add to a
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static LoginRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params even when not attaching. Parent may be null only when
   * attachToParent is false, because addView is then called on it directly.
   */
  @NonNull
  public static LoginRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, since an attaching inflate would return the
    // parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.login_register_activity, parent, false);
    if (attachToParent) {
      // The root already carries layout params built from parent during inflation, so adding it
      // here places it as the layout describes.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from login_register_activity, including one an activity inflated
   * itself. Lookups run in a fixed order and stop at the first failure.
   */
  @NonNull
  public static LoginRegisterActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump straight past the return; a full pass leaves
    // through that return, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed. If
      // emailET is missing, for example, every earlier lookup succeeded, id holds R.id.emailET,
      // and the message ends with a name of the form package:id/emailET.
      id = R.id.appleLogin;
      // findChildViewById searches the root's descendants, not the root itself, and gives null for
      // an absent id. A view with the right id but another class fails at this assignment with
      // ClassCastException, not with a null.
      CardView appleLogin = ViewBindings.findChildViewById(rootView, id);
      if (appleLogin == null) {
        break missingId;
      }

      id = R.id.appleLoginIV;
      ImageView appleLoginIV = ViewBindings.findChildViewById(rootView, id);
      if (appleLoginIV == null) {
        break missingId;
      }

      id = R.id.appleLoginRL;
      RelativeLayout appleLoginRL = ViewBindings.findChildViewById(rootView, id);
      if (appleLoginRL == null) {
        break missingId;
      }

      id = R.id.appleLoginTV;
      TextView appleLoginTV = ViewBindings.findChildViewById(rootView, id);
      if (appleLoginTV == null) {
        break missingId;
      }

      id = R.id.bpOrLL;
      LinearLayout bpOrLL = ViewBindings.findChildViewById(rootView, id);
      if (bpOrLL == null) {
        break missingId;
      }

      id = R.id.closeBtnBPIV;
      ImageView closeBtnBPIV = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnBPIV == null) {
        break missingId;
      }

      id = R.id.closeBtnIV;
      ImageView closeBtnIV = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnIV == null) {
        break missingId;
      }

      id = R.id.confirm_email_view;
      RelativeLayout confirmEmailView = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailView == null) {
        break missingId;
      }

      id = R.id.continueWIthArrowHolderRL;
      RelativeLayout continueWIthArrowHolderRL = ViewBindings.findChildViewById(rootView, id);
      if (continueWIthArrowHolderRL == null) {
        break missingId;
      }

      id = R.id.continueWithArrowIV;
      ImageView continueWithArrowIV = ViewBindings.findChildViewById(rootView, id);
      if (continueWithArrowIV == null) {
        break missingId;
      }

      id = R.id.continueWithIV;
      ImageView continueWithIV = ViewBindings.findChildViewById(rootView, id);
      if (continueWithIV == null) {
        break missingId;
      }

      id = R.id.continueWithLL;
      LinearLayout continueWithLL = ViewBindings.findChildViewById(rootView, id);
      if (continueWithLL == null) {
        break missingId;
      }

      id = R.id.continueWithLine;
      RelativeLayout continueWithLine = ViewBindings.findChildViewById(rootView, id);
      if (continueWithLine == null) {
        break missingId;
      }

      id = R.id.continueWithTV;
      TextView continueWithTV = ViewBindings.findChildViewById(rootView, id);
      if (continueWithTV == null) {
        break missingId;
      }

      id = R.id.continueWithTopRL;
      RelativeLayout continueWithTopRL = ViewBindings.findChildViewById(rootView, id);
      if (continueWithTopRL == null) {
        break missingId;
      }

      id = R.id.emailCardView;
      CardView emailCardView = ViewBindings.findChildViewById(rootView, id);
      if (emailCardView == null) {
        break missingId;
      }

      id = R.id.emailET;
      EditText emailET = ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.etConfirmEmail;
      EditText etConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmEmail == null) {
        break missingId;
      }

      id = R.id.fpCardView;
      CardView fpCardView = ViewBindings.findChildViewById(rootView, id);
      if (fpCardView == null) {
        break missingId;
      }

      id = R.id.goBtn;
      Button goBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBtn == null) {
        break missingId;
      }

      id = R.id.googleLogin;
      CardView googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.googleLoginRL;
      RelativeLayout googleLoginRL = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginRL == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, so it is taken by a cast instead, which
      // throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout holderRL = (RelativeLayout) rootView;

      id = R.id.iv_skip_arrow;
      ImageView ivSkipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSkipArrow == null) {
        break missingId;
      }

      id = R.id.skipLayout;
      LinearLayout skipLayout = ViewBindings.findChildViewById(rootView, id);
      if (skipLayout == null) {
        break missingId;
      }

      id = R.id.topLogoIV;
      ImageView topLogoIV = ViewBindings.findChildViewById(rootView, id);
      if (topLogoIV == null) {
        break missingId;
      }

      id = R.id.topTV;
      TextView topTV = ViewBindings.findChildViewById(rootView, id);
      if (topTV == null) {
        break missingId;
      }

      id = R.id.tv_google_login_btn;
      TextView tvGoogleLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleLoginBtn == null) {
        break missingId;
      }

      id = R.id.tv_looking_for_facebook;
      TextView tvLookingForFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvLookingForFacebook == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter, giving the same object as holderRL.
      return new LoginRegisterActivityBinding((RelativeLayout) rootView, appleLogin, appleLoginIV,
          appleLoginRL, appleLoginTV, bpOrLL, closeBtnBPIV, closeBtnIV, confirmEmailView,
          continueWIthArrowHolderRL, continueWithArrowIV, continueWithIV, continueWithLL,
          continueWithLine, continueWithTV, continueWithTopRL, emailCardView, emailET, emailTextView,
          etConfirmEmail, fpCardView, goBtn, googleLogin, googleLoginRL, holderRL, ivSkipArrow,
          skipLayout, topLogoIV, topTV, tvGoogleLoginBtn, tvLookingForFacebook, tvSkip);
    }
    // getResourceName turns the numeric id into its package:type/name form and throws
    // Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
