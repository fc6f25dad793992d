package com.evdenor.android.util;

import java.util.Date;

/**
 * One expert of the experts feed, as the expert picker fills and shows it. Accuracy ranks of 0 or
 * less mean unranked.
 */
public class Expert {
    public int expert_id;
    public String name;
    public String source;
    public String url;
    public String twitter;
    public boolean checked;
    public boolean has_overall_rankings;
    public boolean default_all;
    public Date last_update_all;
    public int accuracy_draft_all;
    public int accuracy_draft_h;
    public int accuracy_draft_p;
    public int accuracy_season_all;
    public int accuracy_season_h;
    public int accuracy_season_p;

    public Expert(int expert_id) {
        this.expert_id = expert_id;
    }
}
