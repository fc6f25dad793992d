/*
 * Binds the fragment_onboarding_two layout (a header text, a body text and one image under a
 * RelativeLayout root) to final typed fields. inflate builds the tree and calls bind. bind finds
 * the three children by id and either returns the holder or throws with the resource name of the
 * first missing child.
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

public final class FragmentOnboardingTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView oboardingText;

  @NonNull
  public final AppCompatTextView oboardingTextHeader;

  @NonNull
  public final ImageView onboardingImage;

  /**
   * Private, so a holder exists only after bind has found every child.
   */
  private FragmentOnboardingTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView oboardingText, @NonNull AppCompatTextView oboardingTextHeader,
      @NonNull ImageView onboardingImage) {
    this.rootView = rootView;
    this.oboardingText = oboardingText;
    this.oboardingTextHeader = oboardingTextHeader;
    this.onboardingImage = onboardingImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout parameters here; attaching is done separately below, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingTwoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Set before the lookup so the code after the block knows which id failed.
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

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new FragmentOnboardingTwoBinding((RelativeLayout) rootView, oboardingText,
          oboardingTextHeader, onboardingImage);
    }
    // Runs only after a break; for example, a missing oboarding_text_header yields a message
    // ending in com.evdenor.android:id/oboarding_text_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
