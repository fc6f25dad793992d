/*
 * Root of the feed: maps the channel element under rss and ignores any other elements.
 */
package com.evdenor.android.advice.podcast;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="rss", strict=false)
public class PodcastJava {
    @Element(name="channel")
    public FeedChannelNew feedChannelNew;
}
