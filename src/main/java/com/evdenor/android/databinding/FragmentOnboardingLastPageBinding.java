/*
 * Gives typed access to the views of the fragment_onboarding_last_page layout so callers need no
 * id lookups of their own. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id and creates the holder through the private constructor.
 * bind can also be called directly on a tree that is already inflated. The root must be a
 * RelativeLayout and every listed child must be present, otherwise bind throws before any instance
 * exists.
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

public final class FragmentOnboardingLastPageBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout importTeamBtn;

  @NonNull
  public final TextView onboardingText;

  @NonNull
  public final TextView onboardingTextHeader;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private FragmentOnboardingLastPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookImage, @NonNull ImageView bookImagePrelollipop,
      @NonNull RelativeLayout container, @NonNull TextView doNotImportBtn,
      @NonNull FrameLayout imageLayout, @NonNull FrameLayout imageLayoutPrelollipop,
      @NonNull LinearLayout importTeamBtn, @NonNull TextView onboardingText,
      @NonNull TextView onboardingTextHeader) {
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
  public static FragmentOnboardingLastPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingLastPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can derive layout parameters
    // from it while this method decides on attaching.
    View root = inflater.inflate(R.layout.fragment_onboarding_last_page, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingLastPageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found.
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

      // There is no lookup here; a root of another type fails at this cast with
      // ClassCastException.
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

      return new FragmentOnboardingLastPageBinding((RelativeLayout) rootView, bookImage,
          bookImagePrelollipop, container, doNotImportBtn, imageLayout, imageLayoutPrelollipop,
          importTeamBtn, onboardingText, onboardingTextHeader);
    }
    // Reached only through a break; for example, a missing do_not_import_btn gives a message
    // ending in the full resource name, such as com.evdenor.android:id/do_not_import_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
