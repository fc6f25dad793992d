/*
 * Maps a feed channel's item elements, which sit directly under the channel, into a list of
 * ItemNew objects.
 */
package com.evdenor.android.advice.podcast;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class FeedChannelNew {
    @ElementList(entry="item", inline=true)
    public List<ItemNew> itemList;
}
