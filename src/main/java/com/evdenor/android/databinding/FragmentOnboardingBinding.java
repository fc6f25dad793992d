/*
 * Binds the fragment_onboarding layout: a RelativeLayout root holding two AppCompatTextView fields
 * and an ImageView. inflate creates the view tree and passes it to bind. bind checks the three ids
 * in order, oboarding_text, oboarding_text_header and then onboarding_image, and builds the
 * binding only if all three are found. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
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

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView oboardingText;

  @NonNull
  public final AppCompatTextView oboardingTextHeader;

  @NonNull
  public final ImageView onboardingImage;

  private FragmentOnboardingBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only to build layout params and attaches it by hand, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // id keeps the last id tried. If only the header is absent, id is R.id.oboarding_text_header
    // when the break happens, and the message names that id, not onboarding_image.
    int id;
    missingId: {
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

      // Reached only when all three views were found; the cast makes a root that is not a
      // RelativeLayout throw ClassCastException.
      return new FragmentOnboardingBinding((RelativeLayout) rootView, oboardingText,
          oboardingTextHeader, onboardingImage);
    }
    // Converts the failing int id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
