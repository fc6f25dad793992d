package com.evdenor.android.advice.news;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One item of the news feed or of the article feed. News items carry a player (id, position,
 * picture), a quote and the analysis in content; articles carry a post id, a web address, a hero
 * image and their HTML text in content. published is in epoch seconds.
 */
@Parcel
public class News {
    @SerializedName("id")
    public String id;
    @SerializedName("post_id")
    public String postId;
    @SerializedName("player_id")
    public String playerId;
    @SerializedName("title")
    public String title;
    @SerializedName("quote")
    public String quote;
    @SerializedName("content")
    public String content;
    @SerializedName("author")
    public String author;
    @SerializedName("source")
    public String source;
    @SerializedName("url")
    public String url;
    @SerializedName("image")
    public String fullImageUrl;
    @SerializedName("position")
    public String position;
    @SerializedName("published_timestamp")
    public long published;

    public String getId() {
        return id;
    }

    public String getPostId() {
        return postId;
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

    public String getAuthor() {
        return author;
    }

    public String getUrl() {
        return url;
    }

    public String getFullImageUrl() {
        return fullImageUrl;
    }

    public String getPosition() {
        return position;
    }

    public long getPublished() {
        return published;
    }
}
