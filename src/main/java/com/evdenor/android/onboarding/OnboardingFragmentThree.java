/*
 * Shows the third onboarding page. It uses its own layout, sets the third header and body strings
 * through the inherited HTML setters, and puts two fixed drawables into two image views. It makes
 * no ConfigUtils check, so the same images appear in both configurations.
 */
package com.evdenor.android.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.evdenor.android.R;

public class OnboardingFragmentThree extends OnboardingFragment{

  public OnboardingFragmentThree() {

  }



  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // This layout, not the shared one, has to provide onboarding_image_two along with the three
    // ids the base page uses.
    View view = inflater.inflate(R.layout.fragment_onboarding_three, container, false);
    AppCompatTextView onbardingText = (AppCompatTextView) view.findViewById(R.id.oboarding_text);
    AppCompatTextView onboardingHeader = (AppCompatTextView) view.findViewById(R.id.oboarding_text_header);
    ImageView onboardingImage = (ImageView) view.findViewById(R.id.onboarding_image);
    ImageView onboardingImageTwo = (ImageView) view.findViewById(R.id.onboarding_image_two);

    setOnboardingHeaderTextView(onboardingHeader, getString(R.string.onboarding_header_three));
    setOnbardingTextView(onbardingText, getString(R.string.onboarding_three));
    // Each image view gets its own drawable, and the two are set in the order they were looked up.
    setOnbardingImageView(onboardingImage, R.drawable.player_1);
    setOnbardingImageView(onboardingImageTwo, R.drawable.player_2);

    return view;
  }
}
