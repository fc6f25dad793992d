/*
 * Holds one RSS item's publication date, title text and iTunes-prefixed duration as raw strings,
 * filled by Simple XML field injection with unknown elements skipped.
 */
package com.evdenor.android.advice.podcast

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

@Root(name = "item", strict = false)
class Item() {

    @field:Element(name = "pubDate")
    var pubDate: String ?= null
    @field:Path("title") @field:Text(required = false) var podcastTitle: String ?= null
    @field:Element(name = "duration") @Namespace(prefix = "itunes") var duration: String ?= null
}
