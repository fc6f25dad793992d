/*
 * Calls a drafts presenter must handle: fetching leagues and draft lists, refreshing, and joining
 * live drafts.
 */
package com.evdenor.android.drafts;

interface DraftPresenter {

    void onDestory();
    void getAllLeagues();
    void getAllMockDrafts();
    void getMUDDrafts();
    void getAllLiveMocks();
    void joinLiveDraft(MultiUserDraft draft);

    void getDrafts(String type);

    void refreshMUDs(String type);

}
