/*
 * Wraps one socket.io client for the draft room. connect closes any earlier socket, builds a new
 * one with reconnection settings and the mudId query, attaches the event handlers, then opens it.
 * Each handler logs the event and passes it to the single listener stored by setEventListener;
 * broadcast payloads are turned into a JSONObject first. disconnect removes the same handlers
 * before closing the socket. The emit methods need connect to have run first.
 */
package com.evdenor.websockets

import android.util.Log
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONObject
import java.net.URISyntaxException

class DraftEventServiceImpl : DraftEventService {
    private val TAG = "DraftEventServiceImpl"

    // The server setting (system property draftwizard.server) replaces the room's host when set;
    // only its scheme, host and port are taken, since a path would name a socket.io namespace.
    private val SOCKET_URL = System.getProperty("draftwizard.server")?.takeIf { it.isNotEmpty() }
        ?.let { java.net.URI(it).run { "$scheme://$authority" } } ?: "https://draftroom.example"
    private val EVENT_CONNECT = "connect"
    private val EVENT_DISCONNECT = "disconnect"
    private val EVENT_RECONNECT = "reconnect"
    private val EVENT_BROADCAST = "broadcastEvent"
    private val EVENT_PREDRAFT = "preDraftEvent"

    /**
     * Stays null until connect; disconnect closes the socket but keeps the reference.
     */
    private var mSocket: Socket? = null
    /**
     * May be null, in which case events are only logged.
     */
    private var mEventListener: DraftEventListener? = null

    companion object {
        /**
         * Everyone who uses this instance shares one socket and one listener.
         */
        val INSTANCE = DraftEventServiceImpl()
    }

    fun getEVENT_BROADCAST(): String {
        return EVENT_BROADCAST
    }

    fun getEVENT_PREDRAFT(): String{
        return EVENT_PREDRAFT
    }

    @Throws(URISyntaxException::class)
    override fun connect(mudId: String) {
        // Closing the earlier socket first stops its events from reaching the listener twice.
        disconnect()
        val opts = IO.Options()
        opts.reconnection = true
        // Each call builds a new socket. An earlier one is disconnected first.
        opts.forceNew = true
        // Retry delays are in milliseconds: 5 to 10 seconds.
        opts.reconnectionDelay = 5000L
        opts.reconnectionDelayMax = 10000L
        // For example, mudId "abc" gives the query "mudId=abc", which is sent with the handshake.
        opts.query = "mudId=$mudId"
        this.mSocket = IO.socket(SOCKET_URL, opts).apply {
            on(EVENT_CONNECT, onConnect)
            on(EVENT_DISCONNECT, onDisconnect)
            on(EVENT_RECONNECT, onReconnect)
            on(EVENT_BROADCAST, onBroadcastEvent)
            on(EVENT_PREDRAFT, onPreDraftEvent)
            // Both failures only log; the listener is not told.
            on("connect_error", onConnectError)
            on("connect_timeout", onConnectError)
            // Handlers are attached before connect(), so the first connect event is caught.
            connect()
        }
    }

    fun emitBroadcast(){
        // Sends the event name with no payload; throws if connect never ran.
        mSocket!!.emit(EVENT_BROADCAST)
    }

    fun reconnect(){
        // Emits a reconnect event to the server; the local socket's own reconnects come from the
        // options set in connect.
        mSocket!!.emit(EVENT_RECONNECT)
    }

    fun emitEvent(eventType:String,vararg args: Any){
        // Only the first extra argument is sent; calling with none throws an index error.
        mSocket!!.emit(eventType, args[0])
    }

    override fun disconnect() {
        mSocket?.run {
            // Each off passes the same listener object given to on, so only these handlers are
            // removed.
            off(EVENT_CONNECT, onConnect)
            off(EVENT_DISCONNECT, onDisconnect)
            off(EVENT_RECONNECT, onReconnect)
            off(EVENT_BROADCAST, onBroadcastEvent)
            off(EVENT_PREDRAFT, onPreDraftEvent)
            off("connect_error", onConnectError)
            off("connect_timeout", onConnectError)
            // Inside run, this calls the socket's disconnect, not this service's, so there is no
            // recursion.
            disconnect()
        }
    }

    override fun setEventListener(eventListener: DraftEventListener) {
        // Handlers read this field when an event arrives, so a new listener also applies to a
        // socket that is already open.
        this.mEventListener = eventListener
    }

    private fun DraftEventServiceImpl() {}

    // The listener receives the whole argument array as its single element.
    private val onConnect = Emitter.Listener {
        Log.i(TAG, "call: onConnect")
        mEventListener?.onConnect(it)
    }

    private val onReconnect = Emitter.Listener {
        Log.i(TAG, "call: onReconnect")
        mEventListener?.onReconnect(it)
    }

    private val onConnectError = Emitter.Listener {
        Log.e(TAG, "call: onConnectError")
    }

    private val onDisconnect = Emitter.Listener {
        Log.i(TAG, "call: onDisconnect")
        mEventListener?.onDisconnect(it)
    }

    private val onBroadcastEvent = Emitter.Listener {
        Log.i(TAG, "call: onBroadcastEvent")
        // A JSONObject argument is rebuilt from its text into a separate copy; any other type,
        // such as the string "{}", gives null.
        val parsedResponse = when(it[0]){
            is JSONObject -> {
                JSONObject(it[0].toString())
            }
            else -> { null }
        }
        mEventListener?.onBroadcastEvent(parsedResponse)
    }

    private val onPreDraftEvent = Emitter.Listener {
        Log.i(TAG, "call: onPreDraftEvent")
        // The raw argument array is forwarded without any parsing.
        mEventListener?.onPreDraftEvent(it)
    }
}
