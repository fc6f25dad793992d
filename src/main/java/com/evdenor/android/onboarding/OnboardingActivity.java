/*
 * Runs a five-page swipeable onboarding pager whose last page offers the import choice. The page
 * listener hides the next button, the skip button and the tab indicator on the final page, and
 * shows them again on any other page. Next moves forward one page and skip jumps straight to the
 * last page. A true "skipToLast" intent extra opens the activity directly on that last page.
 * finishWithImportFlag is how the last page reports its import choice back to the caller.
 */
package com.evdenor.android.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdenor.android.ActivityResultCodes;
import com.evdenor.android.R;
import com.google.android.material.tabs.TabLayout;

public class OnboardingActivity extends AppCompatActivity {

  @BindView(R.id.tabIndicator)
  TabLayout circleIndicator;

  @BindView(R.id.view_pager)
  ViewPager viewPager;


  @BindView(R.id.skip_btn)
  Button skipButton;

  @BindView(R.id.next_btn)
  ImageButton nextButton;

  OnboardingPagerAdapter pagerAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_onboarding);
    // Binding must come after setContentView so the annotated views exist. Until then all four
    // view fields are null.
    ButterKnife.bind(this);
    pagerAdapter = new OnboardingPagerAdapter(getSupportFragmentManager(), this);
    viewPager.setAdapter(pagerAdapter);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        // getCount returns 5, so this branch runs for position 4. The test follows the adapter
        // count rather than a fixed index.
        if (position == pagerAdapter.getCount() - 1) {
          nextButton.setVisibility(View.GONE);
          skipButton.setVisibility(View.GONE);
          circleIndicator.setVisibility(View.GONE);
          viewPager.requestLayout();
        } else {
          // Only views that are GONE are made visible again; any other visibility state is left as
          // it is.
          if (nextButton.getVisibility() == View.GONE) {
            nextButton.setVisibility(View.VISIBLE);
          }
          if (skipButton.getVisibility() == View.GONE) {
            skipButton.setVisibility(View.VISIBLE);
          }
          if (circleIndicator.getVisibility() == View.GONE) {
            circleIndicator.setVisibility(View.VISIBLE);
          }
          viewPager.requestLayout();
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    // The indicator is attached after the adapter is set so it can build one tab per page.
    circleIndicator.setupWithViewPager(viewPager);

    nextButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // ViewPager clamps the index, so a call past the last page stays on it.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
      }
    });

    skipButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        skipOnboarding();
      }
    });

    Intent intent = getIntent();
    if (intent.getExtras() != null) {
      // The header passed is empty, and changeOnboardingHeader ignores an empty header for the
      // live view, so the last page keeps its default header. The call still creates the last-page
      // fragment if it does not exist yet.
      if (intent.getExtras().getBoolean("skipToLast", false)) {
        pagerAdapter.skipToLastFragmentWithCustomHeader("");
        skipOnboarding();
      }
    }
  }


  /**
   * getCount() - 1 is 4, so the jump always tracks the adapter's page count.
   */
  public void skipOnboarding() {
    viewPager.setCurrentItem(pagerAdapter.getCount() - 1);
  }

  /**
   * Sets the ONBOARD_IMPORT result code with no data and closes, so the activity that started this
   * one can react to the import choice.
   */
  public void finishWithImportFlag() {
    setResult(ActivityResultCodes.ONBOARD_IMPORT);
    finish();
  }

}
