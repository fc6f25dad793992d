/*
 * Holds typed references to the views of the dialog_onboarding_modal layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or hands an already inflated root to bind directly.
 * bind finds each required child by id in a fixed order and builds the instance only when every
 * child is present. The first missing child aborts with a NullPointerException that names it. The
 * root itself must be a RelativeLayout, and it is stored twice, as the private root and as the
 * public container field.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * A view binding class for the layout/dialog_onboarding_modal.xml file.
 */
public final class DialogOnboardingModalBinding implements ViewBinding {
  /**
   * Same object as container; this is the view getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final ImageView bookImagePrelollipop;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView doNotImportBtn;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final FrameLayout imageLayoutPrelollipop;

  /**
   * Typed as LinearLayout, so the view with id import_team_btn must be a LinearLayout or a
   * subclass, or the implicit cast during bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout importTeamBtn;

  @NonNull
  public final TextView onboardingText;

  @NonNull
  public final TextView onboardingTextHeader;

  private DialogOnboardingModalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookImage,
      @NonNull ImageView bookImagePrelollipop, @NonNull RelativeLayout container,
      @NonNull TextView doNotImportBtn, @NonNull FrameLayout imageLayout,
      @NonNull FrameLayout imageLayoutPrelollipop, @NonNull LinearLayout importTeamBtn,
      @NonNull TextView onboardingText, @NonNull TextView onboardingTextHeader) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.bookImagePrelollipop = bookImagePrelollipop;
    this.container = container;
    this.doNotImportBtn = doNotImportBtn;
    this.imageLayout = imageLayout;
    this.imageLayoutPrelollipop = imageLayoutPrelollipop;
    this.importTeamBtn = importTeamBtn;
    this.onboardingText = onboardingText;
    this.onboardingTextHeader = onboardingTextHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardingModalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has nothing to build layout parameters from, and the
    // root comes back unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardingModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is added only by the explicit addView below, while the
    // parent is still used to build matching layout parameters; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_onboarding_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingModalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and the first null leaves the block, so only one missing view is
      // reported even when several are absent.
      id = R.id.book_image;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.book_image_prelollipop;
      ImageView bookImagePrelollipop = ViewBindings.findChildViewById(rootView, id);
      if (bookImagePrelollipop == null) {
        break missingId;
      }

      // Not looked up by id: the root itself serves as container, and this cast throws
      // ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.do_not_import_btn;
      TextView doNotImportBtn = ViewBindings.findChildViewById(rootView, id);
      if (doNotImportBtn == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_layout_prelollipop;
      FrameLayout imageLayoutPrelollipop = ViewBindings.findChildViewById(rootView, id);
      if (imageLayoutPrelollipop == null) {
        break missingId;
      }

      id = R.id.import_team_btn;
      LinearLayout importTeamBtn = ViewBindings.findChildViewById(rootView, id);
      if (importTeamBtn == null) {
        break missingId;
      }

      id = R.id.onboarding_text;
      TextView onboardingText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingText == null) {
        break missingId;
      }

      id = R.id.onboarding_text_header;
      TextView onboardingTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTextHeader == null) {
        break missingId;
      }

      return new DialogOnboardingModalBinding((RelativeLayout) rootView, bookImage,
          bookImagePrelollipop, container, doNotImportBtn, imageLayout, imageLayoutPrelollipop,
          importTeamBtn, onboardingText, onboardingTextHeader);
    }
    // Example: if book_image is present but book_image_prelollipop is not, id still holds
    // R.id.book_image_prelollipop here, and the message ends with its resource name,
    // id/book_image_prelollipop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
