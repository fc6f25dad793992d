/*
 * Keeps a per-day record of drafts started on the device, stored as one string in the default
 * SharedPreferences. The constructor loads the saved record only if it was written on the current
 * day, so the counts start over each day. increment adds or updates a draft, and the count methods
 * derive started, active and completed totals from the list. writePreferences saves the toString
 * encoding; changes made by increment persist only after it is called.
 */
package com.evdenor.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

public class DraftCounter {
    private static final String DW_DRAFT_COUNTER = "DW_DC";
    public static final int BASIC_LIMIT = 999999;
    public static final int PRO_LIMIT = 999999;
    public static final int MVP_LIMIT = 999999;
    private static final Logger log = Logger.getLogger();


    private List<StartedDraft> drafts = new ArrayList<>();

    /**
     * Whole days since local midnight of a fixed reference day, truncated by integer division;
     * this is the stamp that ties a saved record to one day.
     */
    public static long getDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.set(Calendar.YEAR, 2016);
        calendar.set(Calendar.MONTH, 6);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        return (System.currentTimeMillis() - calendar.getTimeInMillis()) / 1000 / 3600 / 24;
    }

    public DraftCounter(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String configString = prefs.getString(DW_DRAFT_COUNTER, "");
        if (configString == null || configString.isEmpty()) {
            return;
        }
        try {
            try {
                log.info("DraftCounter: " + configString);
                FirebaseCrashlytics.getInstance().setCustomKey("last_draft_counter", configString);
            } catch (Exception ignored) { }

            // The format is day-started-active-completed-drafts, for example
            // 3100-2-1-1-ab/6/C*cd/2/N. Only the day and the draft list are read, because the
            // counts are recomputed. With no drafts the string ends in a dash, split drops the
            // trailing empty part, and the length check returns with an empty list.
            String[] str = configString.split("-");
            if (str.length != 5) {
                return;
            }
            long storedDay = Long.valueOf(str[0]);
            long currentDay = getDay();
            if (storedDay != currentDay) {
                return;
            }
            str = str[4].split("\\*");
            for (String encoded : str) {
                // Any parse failure falls to the outer catch, which keeps the drafts decoded
                // before it.
                drafts.add(new StartedDraft(encoded));
            }
        }
        catch (Exception ignored) {}
    }

    /**
     * Matches on id. The round only ever rises, and completed stays set once it is set. An unknown
     * id is appended as a new draft.
     */
    public void increment(String id, int round, boolean completed) {
        boolean found = false;
        for (StartedDraft draft : drafts) {
            if (draft.id.equals(id)) {
                if (round > draft.round) {
                    draft.round = round;
                }
                if (completed) {
                    draft.completed = true;
                }
                found = true;
                break;
            }
        }
        if (!found) {
            drafts.add(new StartedDraft(id, round, completed));
        }
    }

    @Override
    public String toString() {
        // Ids must not contain -, * or /, because the constructor splits on them; getNextId's
        // digit strings meet this.
        String configString = getDay() + "-" + getStartedCount() + "-" + getActiveCount() + "-" + getCompletedCount() + "-";
        for (int i = 0; i < drafts.size(); i++) {
            if (i > 0) {
                configString += "*";
            }
            StartedDraft draft = drafts.get(i);
            configString += draft.toString();
        }
        return configString;
    }

    public String getNextId() {
        return "" + (new Random()).nextInt(10000000);
    }

    public int getStartedCount() {
        return drafts.size();
    }

    public int getCompletedCount() {
        int completedCount = 0;
        for (StartedDraft draft : drafts) {
            if (draft.completed) {
                completedCount++;
            }
        }
        return completedCount;
    }

    public int getActiveCount() {
        int activeCount = 0;
        for (StartedDraft draft : drafts) {
            // A draft counts as active from round 5 on, whether or not it is completed.
            if (draft.round >= 5) {
                activeCount++;
            }
        }
        return activeCount;
    }

    public void writePreferences(Context context) {
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(context).edit();
        prefs.putString(DW_DRAFT_COUNTER, toString());
        // commit writes synchronously, so the record is stored when this returns.
        prefs.commit();
    }


    private class StartedDraft {
        {
            id = "";
        }
        public StartedDraft(String str) {
            String[] parts = str.split("/");
            if (parts.length == 3) {
                id = parts[0];
                round = Integer.valueOf(parts[1]);
                completed = parts[2].equals("C");
            }
        }
        public StartedDraft(String id, int round, boolean completed) {
            this.id = id;
            this.round = round;
            this.completed = completed;
        }

        @Override
        public String toString() {
            return id + "/" + round + "/" + (completed ? "C" : "N");
        }

        private String id;
        private int round;
        private boolean completed;
    }
}
