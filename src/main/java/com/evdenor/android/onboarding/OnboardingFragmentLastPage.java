/*
 * Final onboarding page. It works either as a pager page (type 0) or as a full-screen modal dialog
 * (type 1), chosen by the "type" argument read in onCreate. The type decides the layout, whether
 * the dialog window is stretched, and what the two buttons do. Skip clears the onboarding
 * preference flag, then dismisses the modal or opens SplashActivity. Import clears the same flag,
 * logs an event, then asks MainActivity to add a league or finishes OnboardingActivity with the
 * import result. The preferences editor is set in onAttach, so both handlers rely on the fragment
 * having been attached.
 */
package com.evdenor.android.onboarding;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdenor.android.MainActivity;
import com.evdenor.android.R;
import com.evdenor.android.tour.SplashActivity;
import com.evdenor.android.util.Helpers;

public class OnboardingFragmentLastPage extends DialogFragment{
  /**
   * Private preferences file and an editor for it, both set in onAttach and shared by the two
   * button handlers.
   */
  SharedPreferences preferences;
  SharedPreferences.Editor editor;
  @BindView(R.id.do_not_import_btn)
  TextView skipImportView;
  @BindView(R.id.import_team_btn)
  LinearLayout importTeamView;

  @BindView(R.id.onboarding_text_header)
  TextView onboardingTextHeader;

  @BindView(R.id.image_layout) FrameLayout frameLayout;
  @BindView(R.id.image_layout_prelollipop) FrameLayout frameLayout_prelollipop;

  /**
   * Header waiting to be applied once the view is bound. Keeping it here lets
   * changeOnboardingHeader be called before onCreateView and still take effect.
   */
  String customOnboardingHeader = "";
  /**
   * 0 for the tour flow, 1 for the modal. The code below compares against the literals 0 and 1,
   * which match TOUR and MODAL.
   */
  int TYPE = 0;

  // difference in UI for the various types of onboarding flows
  public static final int TOUR = 0;
  public static final int MODAL = 1;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With no arguments, as when OnboardingPagerAdapter creates this page, TYPE stays 0 and the
    // tour layout is used.
    if (getArguments() != null) {
      TYPE = getArguments().getInt("type", 0);
      if (TYPE == 1) {
        // setStyle has to be called before the dialog is created, which is why it runs here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // The window is stretched here because the dialog exists by onStart. getDialog is null when
    // the fragment is shown as a plain pager page, hence the null check.
    if (TYPE == 1) {
      Dialog dialog = getDialog();
      if (dialog != null) {
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view;
    if (TYPE == 1) {
      view = inflater.inflate(R.layout.dialog_onboarding_modal, container, false);
    } else {
      view = inflater.inflate(R.layout.fragment_onboarding_last_page, container, false);
    }

    // The same bindings are used for both layouts, so each layout must contain all five bound ids.
    ButterKnife.bind(this, view);

    // Applies a header stored before the view existed. A null or empty value keeps the layout's
    // own text.
    if (customOnboardingHeader != null && !customOnboardingHeader.isEmpty()) {
      onboardingTextHeader.setText(customOnboardingHeader);
    }

    skipImportView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startLaunchActivity();
      }
    });
    importTeamView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startLaunchWithActivityImportFlag();
      }
    });

    // Below API 21 the alternate image frame is used, and the header is re-anchored beneath it.
    if (Build.VERSION.SDK_INT < 21) {
     scaleImages();
    }



    return view;
  }

  public void scaleImages() {
    frameLayout_prelollipop.setVisibility(View.VISIBLE);
    frameLayout.setVisibility(View.GONE);

    // The cast needs the header's parent to be a RelativeLayout in whichever layout was inflated.
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) onboardingTextHeader.getLayoutParams();
    params.addRule(RelativeLayout.BELOW, R.id.image_layout_prelollipop);
    onboardingTextHeader.setLayoutParams(params);
  }

  // start main launch activity
  public void startLaunchActivity() {
    // Writes false to not_viewed_onboarding. apply() saves in the background, so the write is not
    // finished when this returns.
    editor.putBoolean("not_viewed_onboarding", false).apply();
    if (TYPE == 1) {
      dismiss();
    } else if (TYPE == 0) {
      // In tour mode this starts SplashActivity with fromTour set to true. The host activity is
      // not finished here.
      startActivity(new Intent(getActivity(), SplashActivity.class).putExtra("fromTour", true));
    }
  }


  public void startLaunchWithActivityImportFlag() {
    editor.putBoolean("not_viewed_onboarding", false).apply();
    // The preference write above still happens even when the fragment is detached and getActivity
    // is null. In that case nothing else runs.
    if (getActivity() != null) {
      if (TYPE == 1) {
        // In modal mode the host must be a MainActivity. Its addLeague is called with an empty
        // string before the dialog is dismissed.
        Helpers.logFirebaseEvent("modal_import_league_button_tap", getActivity());
        ((MainActivity)getActivity()).addLeague("");
        dismiss();
      } else if (TYPE == 0) {
        // In tour mode the host must be an OnboardingActivity, which closes with the import result
        // code.
        Helpers.logFirebaseEvent("tour_import_league_button_tap", getActivity());
        ((OnboardingActivity) getActivity()).finishWithImportFlag();
      }
    }
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A new editor is obtained on each attach from the private "MyPreferences" file.
    preferences = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
    editor = preferences.edit();
  }

  /**
   * The header is always stored, even when empty. The visible text is changed only when the view
   * is bound and the header is non-empty, so passing "" leaves the current text unchanged.
   */
  public void changeOnboardingHeader(String header) {
    this.customOnboardingHeader = header;
    if (onboardingTextHeader != null && header != null && !header.isEmpty()) {
      onboardingTextHeader.setText(header);
    }
  }

}
