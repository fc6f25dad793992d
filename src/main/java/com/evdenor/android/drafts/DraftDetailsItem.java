/*
 * Wraps one Drafts value as a recycler list item whose getType always reports 1.
 */
package com.evdenor.android.drafts;

public class DraftDetailsItem extends DraftRecyclerItem {
    Drafts drafts;

    public DraftDetailsItem(Drafts drafts) {
        this.drafts = drafts;
    }

    public Drafts getScheduledDraft() {
        return drafts;
    }


    @Override
    public int getType() {
        return 1;
    }
}
