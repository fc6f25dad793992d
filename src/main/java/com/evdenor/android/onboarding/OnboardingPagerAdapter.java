/*
 * Supplies the five onboarding pages to the ViewPager. Each page is created the first time it is
 * requested and kept in a field, so later getItem calls return the same instance. Positions 0 to 2
 * get an "onboardingPage" argument holding their index. Pages 3 and 4 get no arguments, so the
 * last page runs in tour mode. skipToLastFragmentWithCustomHeader uses the same cached last-page
 * instance as getItem, which lets OnboardingActivity set a header before the pager shows that
 * page.
 */
package com.evdenor.android.onboarding;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class OnboardingPagerAdapter extends FragmentPagerAdapter {
  OnboardingFragment firstOnboardingFragment;
  OnboardingFragmentTwo secondOnboardingFragment;
  OnboardingFragmentThree thirdOnboardingFragment;
  OnboardingFragmentFour fourthOnboardingFragment;
  OnboardingFragmentLastPage lastOnboardingFragment;

  Context context;

  public OnboardingPagerAdapter(FragmentManager fm, Context context) {
    super(fm);
    this.context = context;
  }

  @Override
  public Fragment getItem(int position) {
    // Positions 0 to 4 each map to one page class, in the order the pager shows them.
    switch (position) {
      case 0:
        if (firstOnboardingFragment == null) {
          firstOnboardingFragment = new OnboardingFragment();
          Bundle args = new Bundle();
          args.putInt("onboardingPage", 0);
          firstOnboardingFragment.setArguments(args);
        }
        return firstOnboardingFragment;
      case 1:
        if (secondOnboardingFragment == null) {
          secondOnboardingFragment = new OnboardingFragmentTwo();
          Bundle args = new Bundle();
          args.putInt("onboardingPage", 1);
          secondOnboardingFragment.setArguments(args);
        }
        return secondOnboardingFragment;
      case 2:
        if (thirdOnboardingFragment == null) {
          thirdOnboardingFragment = new OnboardingFragmentThree();
          Bundle args = new Bundle();
          args.putInt("onboardingPage", 2);
          thirdOnboardingFragment.setArguments(args);
        }
        return thirdOnboardingFragment;
      case 3:
        if (fourthOnboardingFragment == null) {
          fourthOnboardingFragment = new OnboardingFragmentFour();
        }
        return fourthOnboardingFragment;
      case 4:
        if (lastOnboardingFragment == null) {
          lastOnboardingFragment = new OnboardingFragmentLastPage();
        }
        return lastOnboardingFragment;
      default:
        // Any position outside 0 to 4 gets a blank Fragment. With getCount at 5, the pager does
        // not ask for one.
        return (new Fragment());
    }
  }

  /**
   * Creates the last page if needed, so the header ends up on the same instance getItem(4)
   * returns. A non-empty header shows at once if that page's view is already bound, otherwise when
   * the view is created.
   */
  public void skipToLastFragmentWithCustomHeader(String header) {
    if (lastOnboardingFragment == null) {
      lastOnboardingFragment = new OnboardingFragmentLastPage();
    }
    lastOnboardingFragment.changeOnboardingHeader(header);
  }

  @Override
  public int getCount() {
    // Fixed at five. OnboardingActivity derives the last index, 4, from this value.
    return 5;
  }
}
