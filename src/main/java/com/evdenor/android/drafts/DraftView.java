/*
 * Display callbacks that a drafts screen implements. They cover loading and error messages, empty
 * and logged-out states, the league, upcoming, completed and live-draft lists, the streak count
 * and trend module, and moving into a live draft's lobby or resuming it.
 */
package com.evdenor.android.drafts;

import com.evdenor.draft.ScheduledDraft;

import java.util.ArrayList;
import java.util.HashMap;

public interface DraftView {

    void displayAddLeagueFragment();

    void displayLoadingMessage(String message);

    void displayErrorMessage(String message);

    void dismissLoadingIndicator();

    void displayEmptyDraftFragment();

    void displayLoggedOutView();

    void displayEmptyDraftState(Boolean hasNone);

    void displayLeagueDrafts(ArrayList<ScheduledDraft> scheduledDrafts);

    void displayUpcomingDrafts(ArrayList<Drafts> drafts);

    void displayCompletedDrafts(ArrayList<Drafts> drafts);

    /**
     * Takes two separate lists, one for the user's drafts and one for manual mocks, to fill a
     * single section.
     */
    void displayMyDraftsSection(ArrayList<Drafts> myDrafts, ArrayList<Drafts> manualMocks);

    void displayCurrentStreak(int streak);

    void finishSwipeRefreshView();

    void resumeLiveDraft(MultiUserDraft multiUserDraft);

    void joinDraftLobby(MultiUserDraft multiUserDraft);

    void displayAllFragment(ArrayList<Drafts> drafts);

    void hideMyLeaguesLayout();

    void displayMUDDrafts(ArrayList<MultiUserDraft> drafts);

    void displayDraftTrendModule(HashMap<String, DraftTrends> trendsMap, DraftTrends currentTrendMode);
}
