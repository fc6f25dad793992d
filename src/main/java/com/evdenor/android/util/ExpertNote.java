package com.evdenor.android.util;

import java.util.Date;

import org.json.JSONObject;

/**
 * One expert note of the notes feed: its text, the expert's display name and when it was
 * published (published_timestamp, in seconds).
 */
public class ExpertNote {
    private String content;
    private String expertName;
    private Date datePublished;

    public ExpertNote(JSONObject noteJSON) {
        content = noteJSON.optString("content", noteJSON.optString("note", ""));
        expertName = noteJSON.optString("display_name", noteJSON.optString("author", ""));
        if (noteJSON.has("published_timestamp")) {
            datePublished = new Date(noteJSON.optLong("published_timestamp") * 1000);
        }
    }

    public String getContent() {
        return content;
    }

    public String getExpertName() {
        return expertName;
    }

    public Date getDatePublished() {
        return datePublished;
    }
}
