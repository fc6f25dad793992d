/*
 * Binds the fragment_onboarding_three layout to typed fields: two text views (one labelled header)
 * and two images under a RelativeLayout root. inflate creates the tree and always ends in bind,
 * which resolves the four children by id. bind then builds the immutable holder, or throws and
 * names the first child it could not find.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

public final class FragmentOnboardingThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView oboardingText;

  @NonNull
  public final AppCompatTextView oboardingTextHeader;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final ImageView onboardingImageTwo;

  /**
   * Private, so every instance comes from bind after all four lookups have succeeded.
   */
  private FragmentOnboardingThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView oboardingText, @NonNull AppCompatTextView oboardingTextHeader,
      @NonNull ImageView onboardingImage, @NonNull ImageView onboardingImageTwo) {
    this.rootView = rootView;
    this.oboardingText = oboardingText;
    this.oboardingTextHeader = oboardingTextHeader;
    this.onboardingImage = onboardingImage;
    this.onboardingImageTwo = onboardingImageTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the flag below decides whether the root is added to the parent,
    // and the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingThreeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Tracks the id being looked up so that the failure message can name it.
      id = R.id.oboarding_text;
      AppCompatTextView oboardingText = ViewBindings.findChildViewById(rootView, id);
      if (oboardingText == null) {
        break missingId;
      }

      id = R.id.oboarding_text_header;
      AppCompatTextView oboardingTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (oboardingTextHeader == null) {
        break missingId;
      }

      id = R.id.onboarding_image;
      ImageView onboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImage == null) {
        break missingId;
      }

      id = R.id.onboarding_image_two;
      ImageView onboardingImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImageTwo == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new FragmentOnboardingThreeBinding((RelativeLayout) rootView, oboardingText,
          oboardingTextHeader, onboardingImage, onboardingImageTwo);
    }
    // For example, if onboarding_image is absent, the thrown message names
    // com.evdenor.android:id/onboarding_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
