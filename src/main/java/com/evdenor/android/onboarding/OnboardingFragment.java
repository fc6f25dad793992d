/*
 * Shows the first onboarding page. It inflates the shared layout, fills the header and body from
 * string resources parsed as HTML, and picks one of two drawables based on ConfigUtils.isNFL. The
 * three public setter helpers are reused by the later page subclasses, which override onCreateView
 * with their own layouts and strings.
 */
package com.evdenor.android.onboarding;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.evdenor.android.R;
import com.evdenor.android.ui.ConfigUtils;

public class OnboardingFragment extends Fragment{

  /**
   * The fragment framework needs an empty public constructor to recreate the fragment after a
   * configuration change or after the process is restored.
   */
  public OnboardingFragment() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
    AppCompatTextView onbardingText = (AppCompatTextView) view.findViewById(R.id.oboarding_text);
    AppCompatTextView onboardingHeader = (AppCompatTextView) view.findViewById(R.id.oboarding_text_header);
    ImageView onboardingImage = (ImageView) view.findViewById(R.id.onboarding_image);

    setOnboardingHeaderTextView(onboardingHeader, getString(R.string.onboarding_header_one));
    setOnbardingTextView(onbardingText, getString(R.string.onboarding_one));

    if (ConfigUtils.isNFL()) {
      setOnbardingImageView(onboardingImage, R.drawable.ic_nfl_dw_icon);
    } else {
      setOnbardingImageView(onboardingImage, R.drawable.ic_mlb_dw_logo);
    }
    return view;
  }

  public void setOnboardingHeaderTextView(TextView onboardingHeader, String textHeader) {
    // Html.fromHtml turns markup in the string resource into styled text instead of showing the
    // raw tags. The body setter below does the same.
    onboardingHeader.setText(Html.fromHtml(textHeader));
  }

  public void setOnbardingTextView(TextView onbardingText, String text) {
    onbardingText.setText(Html.fromHtml(text));
  }

  public void setOnbardingImageView(ImageView imageView, int resId) {
    // Takes a drawable resource id, not a bitmap, so callers pass R.drawable constants.
    imageView.setImageResource(resId);
  }
}
