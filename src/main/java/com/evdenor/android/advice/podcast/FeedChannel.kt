/*
 * Maps the RSS channel element onto a list of Item entries with Simple XML; other channel children
 * are ignored because the root is non-strict.
 */
package com.evdenor.android.advice.podcast

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "channel", strict = false)
class FeedChannel {

    @field:ElementList(entry = "item", inline = true, type = Item::class)
    var podcastList: List<Item>? = null

    constructor() {
    }

    constructor(entriesList: List<Item>) {
        this.podcastList = entriesList
    }
}
