/*
 * Models the RSS root element, whose channel child is required by Simple XML's default element
 * rule.
 */
package com.evdenor.android.advice.podcast

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "rss", strict = false)
class Podcast() {

    @field:Element(name = "channel")
    var feedChannel: FeedChannel? = null


}
