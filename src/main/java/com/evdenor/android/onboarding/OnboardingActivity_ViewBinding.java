/*
 * Connects the four annotated view fields of OnboardingActivity to views looked up by id, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * it must run after the content view has been set. A second call to unbind throws
 * IllegalStateException.
 */
package com.evdenor.android.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdenor.android.R;
import com.google.android.material.tabs.TabLayout;

public class OnboardingActivity_ViewBinding implements Unbinder {
  private OnboardingActivity target;

  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not found or the view has a different type. The
    // quoted field name appears in the error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.tabIndicator, "field 'circleIndicator'", TabLayout.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.skip_btn, "field 'skipButton'", Button.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    OnboardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated unbind hits the check above instead
    // of writing to the fields again.
    this.target = null;

    target.viewPager = null;
    target.circleIndicator = null;
    target.skipButton = null;
    target.nextButton = null;
  }
}
