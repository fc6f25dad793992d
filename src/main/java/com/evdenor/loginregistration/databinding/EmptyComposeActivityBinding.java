/*
 * Binds the empty_compose_activity layout: a RelativeLayout root holding a back-button image, a
 * ComposeView, a skip text and a header layout with its title text. inflate creates the view,
 * attaches it to a parent only on request, then hands it to bind. bind finds each required child
 * by id in a fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id. holderRL is not looked up; it is the root view
 * itself.
 */
package com.evdenor.loginregistration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.loginregistration.R;

public final class EmptyComposeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtnIV;

  @NonNull
  public final ComposeView composeView;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout holderRL;

  @NonNull
  public final TextView skipBtnTV;

  @NonNull
  public final RelativeLayout topHeaderRL;

  @NonNull
  public final TextView topHeaderTV;

  private EmptyComposeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtnIV, @NonNull ComposeView composeView,
      @NonNull RelativeLayout holderRL, @NonNull TextView skipBtnTV,
      @NonNull RelativeLayout topHeaderRL, @NonNull TextView topHeaderTV) {
    this.rootView = rootView;
    this.backBtnIV = backBtnIV;
    this.composeView = composeView;
    this.holderRL = holderRL;
    this.skipBtnTV = skipBtnTV;
    this.topHeaderRL = topHeaderRL;
    this.topHeaderTV = topHeaderTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyComposeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyComposeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_compose_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyComposeActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the last id tried names the missing one.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that lookup. For
    // example, if backBtnIV is found but compose_view is not, control reaches the code after the
    // block with id equal to R.id.compose_view. Lookups after the first missing one are never
    // tried.
    missingId: {
      id = R.id.backBtnIV;
      ImageView backBtnIV = ViewBindings.findChildViewById(rootView, id);
      if (backBtnIV == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // No lookup can fail here, so id is not updated; a root that is not a RelativeLayout throws
      // ClassCastException instead.
      RelativeLayout holderRL = (RelativeLayout) rootView;

      id = R.id.skipBtnTV;
      TextView skipBtnTV = ViewBindings.findChildViewById(rootView, id);
      if (skipBtnTV == null) {
        break missingId;
      }

      id = R.id.topHeaderRL;
      RelativeLayout topHeaderRL = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderRL == null) {
        break missingId;
      }

      id = R.id.topHeaderTV;
      TextView topHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderTV == null) {
        break missingId;
      }

      // Reached only when all five child lookups returned non-null views.
      return new EmptyComposeActivityBinding((RelativeLayout) rootView, backBtnIV, composeView,
          holderRL, skipBtnTV, topHeaderRL, topHeaderTV);
    }
    // getResourceName returns the full "package:type/entry" name, so the message identifies the
    // missing view's id by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
