package com.evdenor.android.drafts;

/**
 * A section title row in the drafts list (for example the live mocks or completed header).
 */
public class DraftHeaderItem extends DraftRecyclerItem {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getType() {
        return TYPE_HEADER;
    }
}
