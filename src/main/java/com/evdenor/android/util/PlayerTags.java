/*
 * Stores user tags on players in the default SharedPreferences, with one comma-separated id list
 * per tag under PLAYER_TAGS plus the tag number, 1 to 3. getTag reads the lists, setTag moves a
 * player between them and setTags replaces a whole list. decorateTextView shows a player's tag as
 * a coloured label. setTag removes the id from every list before adding it, so a player it sets
 * sits in at most one list.
 */
package com.evdenor.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdenor.android.R;

public class PlayerTags {

    public static final String PLAYER_TAGS = "PLAYER_TAGS_";

    public static final int TARGET = 1;
    public static final int SLEEPER = 2;
    public static final int AVOID = 3;
    public static final int NO_TAG = -1;

    public static int getTag(Context con, long player_fp_id) {
        // Lists are checked from 1 to 3, and the first one containing the exact id wins. A player
        // in none of them returns 0, not NO_TAG.
        for (int i = TARGET; i < 4; i++) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(con);

            String tags = sharedPreferences.getString(PLAYER_TAGS + i, "");
            String[] ids = tags.split(",");
            for (String id : ids) {
                if (id.equals(String.valueOf(player_fp_id)))
                    return i;
            }

        }
        return 0;
    }

    public static String getAllTags(Context con, int tag) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(con);
        return sharedPreferences.getString(PLAYER_TAGS + tag, "");
    }

    //set tag between 1-3 to the player with player_fp_id
    public static void setTag(Context con, long player_fp_id, int tag) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(con);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Every list drops the id, and only the list matching tag gets it appended, so a tag
        // outside 1 to 3 just clears the player. For example, with list 1 "12,34", setTag(34, 2)
        // turns list 1 into "12" and appends "34" to list 2. Unchanged lists are not rewritten,
        // and commit writes synchronously.
        for (int i = TARGET; i < 4; i++) {
            String computed_str = sharedPreferences.getString(PLAYER_TAGS + i, "");

            String new_str = "";
            String[] prev_ids = computed_str.split(",");
            for (String id : prev_ids) {
                if (!id.equals(String.valueOf(player_fp_id))) {
                    if (!new_str.isEmpty())
                        new_str += ",";
                    new_str += id;
                }
            }
            if (i == tag) {
                if (!new_str.isEmpty())
                    new_str += ",";
                new_str += player_fp_id;
            }
            if (!computed_str.equals(new_str))
                editor.putString(PLAYER_TAGS + i, new_str);
        }
        editor.commit();
    }

    public static int setTags(Context con, String tags, int type) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(con);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PLAYER_TAGS + type, tags);
        editor.commit();
        // Returns the number of ids in the new list, or 0 for null or empty input.
        if (tags != null && !tags.isEmpty())
            return tags.split(",").length;
        else
            return 0;
    }

    /**
     * The layout is made visible first and is hidden again only when the player has no tag and
     * forceTag is false. In that case it becomes INVISIBLE, which keeps its space, rather than
     * GONE.
     */
    public static void decorateTextView(Context con, long player_fp_id, LinearLayout layout, TextView textView, boolean forceTag) {
        layout.setVisibility(View.VISIBLE);
        int tag = PlayerTags.getTag(con, player_fp_id);
        if (tag == PlayerTags.TARGET) {
            textView.setText("Target");
            layout.setBackgroundResource(R.drawable.tag_target);
        } else if (tag == PlayerTags.SLEEPER) {
            textView.setText("Sleeper");
            layout.setBackgroundResource(R.drawable.tag_sleeper);
        } else if (tag == PlayerTags.AVOID) {
            textView.setText("Avoid");
            layout.setBackgroundResource(R.drawable.tag_avoid);
        } else if (forceTag) {
            textView.setText("No Tag");
            layout.setBackgroundResource(R.drawable.tag_notag);
        } else
            layout.setVisibility(View.INVISIBLE);
    }

}
