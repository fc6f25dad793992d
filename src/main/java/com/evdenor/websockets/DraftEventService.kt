/*
 * Declares how to open a draft socket for a mudId, close it and attach a listener.
 */
package com.evdenor.websockets

import java.net.URISyntaxException

interface DraftEventService {
    @Throws(URISyntaxException::class)
    fun connect(mudId: String)
    fun disconnect()
    fun setEventListener(eventListener: DraftEventListener)
}
