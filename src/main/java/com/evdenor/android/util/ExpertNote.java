package com.evdenor.android.util;

import java.util.Date;

import org.json.JSONObject;

/**
 * One expert note of the notes feed: its text, the expert's name, the site the expert writes for
 * (display_name), the expert's picture, and when it was published (published_timestamp, in
 * seconds).
 */
public class ExpertNote {
    private String content;
    private String expertName;
    private String site;
    private String imageUrl;
    private Date datePublished;

    public ExpertNote(JSONObject noteJSON) {
        content = noteJSON.optString("content", noteJSON.optString("note", ""));
        expertName = noteJSON.optString("expert_name", noteJSON.optString("name", ""));
        site = noteJSON.optString("display_name", "");
        imageUrl = noteJSON.optString("image_url", "");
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

    public String getSite() {
        return site;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Date getDatePublished() {
        return datePublished;
    }
}
