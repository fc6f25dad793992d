/*
 * Shows the fourth onboarding page with its own layout and the fourth header and body strings,
 * using the inherited HTML text setters. Unlike the base page, it sets no image in code.
 */
package com.evdenor.android.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.evdenor.android.R;

public class OnboardingFragmentFour extends OnboardingFragment {

  public OnboardingFragmentFour() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // This layout must contain both text ids looked up below. If either lookup returns null, the
    // setters throw on it.
    View view = inflater.inflate(R.layout.fragment_onboarding_four, container, false);
    AppCompatTextView onbardingText = (AppCompatTextView) view.findViewById(R.id.oboarding_text);
    AppCompatTextView onboardingHeader = (AppCompatTextView) view.findViewById(R.id.oboarding_text_header);
    setOnboardingHeaderTextView(onboardingHeader, getString(R.string.onboarding_header_four));
    setOnbardingTextView(onbardingText, getString(R.string.onboarding_four));
    return view;
  }
}
