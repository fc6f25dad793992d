/*
 * Lists what the wizard presenter asks of its screen. The activity implements it, and the
 * presenter calls these methods to switch step fragments, change the toolbar and button labels,
 * show errors and submit the finished league request.
 */
package com.evdenor.android.league;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evdenor.android.ui.SublimePickerFragment;

/**
 * Provide views to render the ConfigureLeague,
 * contain step fragments to describe each step.
 */
public interface ConfigureLeagueView {
    public void onNextClick(View view);
    public void initToolbarWithTitle(String title);
    public void changeFragment(Fragment fragment);
    public void updateToolbarTitleText(String toolbarTitleText);
    public void displayDatePicker(SublimePickerFragment sublimePickerFragment, String tag);
    public void updateButtonText(String buttonText);
    public void saveLeague(String url);
    public void displayErrorMessage(String errorMessage);

}
