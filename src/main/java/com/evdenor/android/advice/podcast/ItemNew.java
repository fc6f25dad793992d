/*
 * Holds one feed item: its title text, which may be absent, its itunes-prefixed duration and its
 * pubDate, and both of these last two are required.
 */
package com.evdenor.android.advice.podcast;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Text;

public class ItemNew {
    @Path("title")
    @Text(required=false)
    String podcastTitle;

    @Element(name="duration")
    @Namespace(prefix="itunes")
    String duration;

    @Element(name="pubDate")
    String pubDate;
}
