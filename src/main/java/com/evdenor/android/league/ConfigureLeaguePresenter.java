/*
 * Declares the step-advance call that the wizard presenter implements.
 */
package com.evdenor.android.league;

interface ConfigureLeaguePresenter {
    public void onNextClick();
}
