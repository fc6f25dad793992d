/*
 * Binds the dialog_notification_permission layout, a ConstraintLayout root with a LinearLayout
 * add_permission_btn, an AppCompatTextView body, a header TextView, an ImageView and a not_now
 * TextView. Both inflate methods delegate to bind, which resolves the five children in a fixed
 * order. It returns a binding only when all five exist and otherwise throws NullPointerException
 * naming the first absent ID. Fields are final and public, so callers read the views directly from
 * the returned instance.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class DialogNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addPermissionBtn;

  /**
   * Typed as AppCompatTextView, so the view declared as dialog_body_text must be that class or a
   * subclass for the assignment from the generic lookup to succeed.
   */
  @NonNull
  public final AppCompatTextView dialogBodyText;

  @NonNull
  public final TextView dialogHeader;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView notNow;

  private DialogNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addPermissionBtn, @NonNull AppCompatTextView dialogBodyText,
      @NonNull TextView dialogHeader, @NonNull ImageView dialogImage, @NonNull TextView notNow) {
    this.rootView = rootView;
    this.addPermissionBtn = addPermissionBtn;
    this.dialogBodyText = dialogBodyText;
    this.dialogHeader = dialogHeader;
    this.dialogImage = dialogImage;
    this.notNow = notNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the ConstraintLayout root's layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the ConstraintLayout root is returned and later cast in bind.
    // addView attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_permission_btn;
      LinearLayout addPermissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPermissionBtn == null) {
        break missingId;
      }

      id = R.id.dialog_body_text;
      AppCompatTextView dialogBodyText = ViewBindings.findChildViewById(rootView, id);
      if (dialogBodyText == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      TextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.not_now;
      TextView notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Any other root type throws ClassCastException
      // here, after all five lookups have passed.
      return new DialogNotificationPermissionBinding((ConstraintLayout) rootView, addPermissionBtn,
          dialogBodyText, dialogHeader, dialogImage, notNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
