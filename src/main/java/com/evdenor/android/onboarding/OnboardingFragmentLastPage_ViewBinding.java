/*
 * Connects the five annotated fields of OnboardingFragmentLastPage to views found by id under the
 * given root view, and clears them on unbind. The fragment binds against whichever layout its type
 * chose, so every id must be present there or the lookup fails with the field name in the message.
 * Calling unbind a second time throws IllegalStateException because the first call has already
 * cleared the target.
 */
package com.evdenor.android.onboarding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdenor.android.R;

public class OnboardingFragmentLastPage_ViewBinding implements Unbinder {
  private OnboardingFragmentLastPage target;

  public OnboardingFragmentLastPage_ViewBinding(OnboardingFragmentLastPage target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view has the expected class.
    target.onboardingTextHeader = Utils.findRequiredViewAsType(source, R.id.onboarding_text_header, "field 'onboardingTextHeader'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'frameLayout'", FrameLayout.class);
    target.frameLayout_prelollipop = Utils.findRequiredViewAsType(source, R.id.image_layout_prelollipop, "field 'frameLayout_prelollipop'", FrameLayout.class);
    target.skipImportView = Utils.findRequiredViewAsType(source, R.id.do_not_import_btn, "field 'skipImportView'", TextView.class);
    target.importTeamView = Utils.findRequiredViewAsType(source, R.id.import_team_btn, "field 'importTeamView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnboardingFragmentLastPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With this field null, changeOnboardingHeader only stores a new header until the view is
    // bound again.
    target.onboardingTextHeader = null;
    target.frameLayout = null;
    target.frameLayout_prelollipop = null;
    target.skipImportView = null;
    target.importTeamView = null;
  }
}
