/*
 * Shows the second onboarding page. It reuses the base page's layout and ids but supplies the
 * second header and body strings and a single fixed drawable. Unlike the first page, it does not
 * branch on ConfigUtils.
 */
package com.evdenor.android.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.evdenor.android.R;

public class OnboardingFragmentTwo extends OnboardingFragment {

  public OnboardingFragmentTwo() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Same layout as the first page, so the three ids below are shared with it.
    View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
    AppCompatTextView onbardingText = (AppCompatTextView) view.findViewById(R.id.oboarding_text);
    AppCompatTextView onboardingHeader = (AppCompatTextView) view.findViewById(R.id.oboarding_text_header);
    ImageView onboardingImage = (ImageView) view.findViewById(R.id.onboarding_image);

    setOnboardingHeaderTextView(onboardingHeader, getString(R.string.onboarding_header_two));
    setOnbardingTextView(onbardingText, getString(R.string.onboarding_two));
    setOnbardingImageView(onboardingImage, R.drawable.phone_onboarding);

    return view;
  }
}
