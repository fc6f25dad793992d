/*
 * Binds the fragment_onboarding_four layout, which holds the same three ids as fragment_onboarding
 * plus a FrameLayout image container and a second ImageView. The inflate overloads inflate the
 * layout and defer to bind. bind checks image_layout, oboarding_text, oboarding_text_header,
 * onboarding_image and onboarding_image_two in that order. All five must be present beneath a
 * RelativeLayout root; the first missing id stops the checks and is named in a
 * NullPointerException.
 */
package com.evdenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdenor.android.R;

/**
 * Built only through bind, so every public field is non-null once an instance exists.
 */
public final class FragmentOnboardingFourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final AppCompatTextView oboardingText;

  @NonNull
  public final AppCompatTextView oboardingTextHeader;

  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final ImageView onboardingImageTwo;

  private FragmentOnboardingFourBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout imageLayout, @NonNull AppCompatTextView oboardingText,
      @NonNull AppCompatTextView oboardingTextHeader, @NonNull ImageView onboardingImage,
      @NonNull ImageView onboardingImageTwo) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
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
  public static FragmentOnboardingFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent itself only when asked; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingFourBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if only onboarding_image_two is missing, the
    // first four checks pass and id is R.id.onboarding_image_two at the break.
    int id;
    missingId: {
      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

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

      // Reached only after all five lookups succeed; the root is cast to RelativeLayout, which
      // throws ClassCastException for any other root type.
      return new FragmentOnboardingFourBinding((RelativeLayout) rootView, imageLayout, oboardingText,
          oboardingTextHeader, onboardingImage, onboardingImageTwo);
    }
    // Only one missing view is ever reported, because the checks after the first failure do not
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
