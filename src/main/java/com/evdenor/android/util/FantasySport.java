/*
 * Sport keys as lowercase strings; callers compare them with equals, so case matters.
 */
package com.evdenor.android.util;

public class FantasySport {

    public static final String NFL = "nfl";
    public static final String MLB = "mlb";
    public static final String NBA = "nba";
    public static final String NHL = "nhl";
}
