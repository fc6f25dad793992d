/*
 * Holds one news item parsed from a JSON object and exposes its title, quote, content, source,
 * author and publish time through getters.
 */
package com.evdenor.android.util;

import java.util.Date;

import org.json.JSONObject;

public class PlayerNews {
    private String title;
    private String quote;
    private String content;
    private String source;
    private String author;
    private Date datePublished;

    public PlayerNews(JSONObject newsJSON) {
        try {
            title = newsJSON.getString("title");
            quote = newsJSON.getString("quote");
            content = newsJSON.getString("content");
            source = newsJSON.getString("source");
            author = newsJSON.getString("author");
            // The timestamp is in seconds and is multiplied by 1000 for Date's milliseconds. Any
            // missing key stops parsing silently, leaving that field and every later one null.
            datePublished = new Date(newsJSON.getLong("published_timestamp") * 1000);
        } catch (Exception e) {
        }
    }

    public String getTitle() {
        return title;
    }

    public String getQuote() {
        return quote;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public String getAuthor() {
        return author;
    }

    public Date getDatePublished() {
        return datePublished;
    }
}
