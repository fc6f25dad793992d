/*
 * Declares the callbacks through which a draft socket client reports connection changes and server
 * events.
 */
package com.evdenor.websockets

import org.json.JSONObject

interface DraftEventListener {
    fun onConnect(vararg args: Any)
    fun onReconnect(vararg args: Any)
    fun onDisconnect(vararg args: Any)
    fun onBroadcastEvent(args: JSONObject?)
    fun onPreDraftEvent(vararg args: Any)
}
