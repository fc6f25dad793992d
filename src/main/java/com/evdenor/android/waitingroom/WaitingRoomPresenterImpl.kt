/*
 * Runs a draft waiting room by pairing server requests made through MUDService with a shared draft
 * socket. Each request runs on the io scheduler and delivers its result on the Android main
 * thread. joinDraftRoom must come first: it stores the room id, loads the draft and seat, and
 * installs the socket listener that starts the draft or redraws seats when other clients
 * broadcast. Moving seats, renaming and leaving each post to the server, find this room by id in
 * the returned draft list, and broadcast its teams as a predraftEvent. Leaving is the only path
 * that disconnects the socket and dismisses the view.
 */
package com.evdenor.android.waitingroom

import android.content.Context
import com.evdenor.android.drafts.MultiUserDraft
import com.evdenor.android.util.FantasyTeam
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.di.MUDService
import com.evdenor.websockets.DraftEventListener
import com.evdenor.websockets.DraftEventServiceImpl
import com.google.gson.Gson
import com.google.gson.JsonArray
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Holds the Android context for dialogs, analytics and the login email, the service for HTTP
 * calls, and the view it drives.
 */
class WaitingRoomPresenterImpl(val context: Context, val service: MUDService, val view: WaitingRoomView) : WaitingRoomPresenter{
    //subscription for rxpresenter
    val TAG = "WaitingRoomPImpl"
    /**
     * Collects the disposable of every network request made here, so they can all be disposed
     * together.
     */
    val subscription = CompositeDisposable()
    /**
     * Assigned only in joinDraftRoom's onNext. Reading it before the first response arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var draft: MultiUserDraft
    lateinit var fantasyTeams: List<FantasyTeam>
    /**
     * The user's seat. It is set from draft.userPos on join and from draft.pos after a move, and
     * its current value is passed to the view on each socket team update.
     */
    var userPos: Int = 0
    /**
     * Raw Gson copy of the room's teams array, overwritten on join and after each seat move.
     */
    lateinit var teamsJSON: JsonArray
    val gson = Gson()
    /**
     * The shared socket singleton, so connect, listener and disconnect affect every user of
     * DraftEventServiceImpl.INSTANCE.
     */
    var socketEventService: DraftEventServiceImpl = DraftEventServiceImpl.INSTANCE
    var mudID: String = ""
    /**
     * Makes startEvent open the draft only once per presenter, because it is set to true and never
     * back.
     */
    var draftHasStarted: Boolean = false

    override fun updateTeamDraftPositions(email: String) {

    }

    override fun updateUserDraftPosition(pos: Int, mudID: String, email: String) {
        // Only a response carrying both forwardUrl and activeDrafts updates anything. Any other
        // response is just logged.
        subscription.add(service.moveDraftPosition(pos, mudID, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            Helpers.dismissDialog()
                            view.displayErrorMessage(it.message!!)
                        },
                        onComplete = {
                            Timber.d("onComplete")
                        },
                        onNext = {
                            if (it.has("forwardUrl") && it.has("activeDrafts")) {
                                // Scans every active draft, but only the one whose id equals the
                                // mudID argument changes state.
                                for (jjson in it.getAsJsonArray("activeDrafts")) {
                                    val draftData = jjson.asJsonObject
                                    val draft = gson.fromJson(draftData.toString(), MultiUserDraft::class.java)
                                    if (draft.id == mudID) {
                                        // This response supplies the seat as pos, unlike the join
                                        // response, which supplies userPos.
                                        userPos = draft.pos
                                        teamsJSON = draftData.getAsJsonArray("teams")
                                        // Broadcasts the new order so other clients in the room
                                        // can redraw their seats.
                                        emitPreDraftEvent("switchPosition", parseTeamsForSocket(draft.teams))
                                        // An exception from the view update is caught here and
                                        // ignored, so the loop and the logging after it still run.
                                        try {
                                            view.updateDraftPositionViews(draft)
                                        } catch (e: Exception) {

                                        }
                                    }
                                }
                            }
                            Timber.v(it.toString())
                        }
                ))
    }


    override fun joinDraftRoom(mudID: String, email: String) {
        // Keeps the room id on the presenter. The listener below captures the parameter instead.
        this.mudID = mudID
        // On success this replaces any open dialog with a loading indicator, logs an analytics
        // event, then parses the draft and broadcasts the user's current seating.
        subscription.add(service.getMudDraftData(mudID, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            Helpers.dismissDialog()
                            view.displayErrorMessage(it.message!!)
                        },
                        onComplete = {
                            Timber.d("onComplete")
                        },
                        onNext = {
                            Helpers.dismissDialog()
                            Helpers.showLoadingIndidcator(context, "Loading Draft Room...")
                            Helpers.logFirebaseEvent("mud_enter_draft_room", context)
                            teamsJSON = it.getAsJsonArray("teams")
                            draft = gson.fromJson(it.toString(), MultiUserDraft::class.java)
                            fantasyTeams = draft.teams
                            userPos = draft.userPos
                            val teamsArray: JSONArray = parseTeamsForSocket(draft.teams)
                            emitPreDraftEvent("switchPosition", teamsArray)
                            Timber.v(it.toString())
                        }
                ))
        // Connects right after the request is subscribed, without waiting for it. The
        // switchPosition broadcast is therefore sent only later, when the response reaches the
        // main thread.
        socketEventService.connect(mudID)
        // Replaces any listener set earlier on the shared socket. Of the callbacks below, only
        // broadcast events change state.
        socketEventService.setEventListener(object : DraftEventListener {
            override fun onConnect(vararg args: Any) {}

            override fun onDisconnect(vararg args: Any) {}

            override fun onReconnect(vararg args: Any) {}

            override fun onBroadcastEvent(data: JSONObject?) {
                try {
                    // A null payload or one without eventType is ignored.
                    if (data == null || !(data.has("eventType")))
                        return
                    // data.get returns Any, so each branch matches by equality with the string
                    // literal.
                    when (data.get("eventType")) {

                        "startEvent" -> {
                            // For example, if startEvent arrives twice, the first call opens the
                            // draft and sets the flag, and the second does nothing.
                            if (!draftHasStarted) {
                                view.startMultiUserDraftFromWaitingRoom(mudID)
                                draftHasStarted = true
                            }
                        }
                        "predraftEvent", "leave" -> {
                            // optJSONArray gives null when teams is missing or is not an array,
                            // and then no seats are redrawn.
                            val teamsObject = data.optJSONArray("teams")
                            if (teamsObject != null) {
                                val teams = ArrayList<FantasyTeam>()
                                val n = teamsObject.length()
                                for (i in 0 until n) {

                                    val team = teamsObject.getJSONObject(i)
                                    // Each element is turned back into a FantasyTeam by passing
                                    // its JSON text through Gson.
                                    teams.add(gson.fromJson(team.toString(), FantasyTeam::class.java))
                                }
                                view.updateDraftPositionViews(teams, userPos)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e.message)
                }
            }

            override fun onPreDraftEvent(vararg args: Any) {
                Timber.d(args.toString())
            }
        })

    }

    /**
     * Builds the socket payload: one object per team, in list order, with id, name and status
     * only.
     */
    private fun parseTeamsForSocket(teams: List<FantasyTeam>): JSONArray {
        val array = JSONArray()
        // a team without a status is "H" when it has a participant, otherwise "R"
        var tclient: JSONObject
        for (i in 0 until teams.size) {
            val t = teams[i]
            tclient = JSONObject()
            tclient.put("id", t.id)
            tclient.put("name", t.name)
            // Worked example: a null or empty status with a participant gives H, with no
            // participant gives R, and a status of X is sent unchanged.
            if (t.status.isNullOrEmpty()) {
                if (t.participant != null)
                    tclient.put("status", "H")
                else
                    tclient.put("status", "R")
            } else {
                tclient.put("status", t.status)
            }
            array.put(tclient)
        }
        return array
    }

    /**
     * Sends {"cmd": command, "teams": teamsArray} under the socket event name predraftEvent.
     * Exceptions from building or sending it are caught and dropped.
     */
    fun emitPreDraftEvent(command: String, teamsArray: JSONArray) {
        try {
            // With zero teams nothing is sent at all.
            if (teamsArray.length() > 0) {
                val jsonObject = JSONObject()
                jsonObject.put("cmd", command)
                jsonObject.put("teams", teamsArray)
                socketEventService.emitEvent("predraftEvent", jsonObject)
            }
        } catch (e: Exception) {

        }

    }

    /**
     * A failed rename is only logged. Unlike the other requests, it shows no error message to the
     * user.
     */
    override fun changeTeamName(renameTo: String, mudID: String, email: String) {
        subscription.add(service.renameTeamAction(renameTo, mudID, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            Helpers.dismissDialog()
                            Timber.e(it.message)
                        },
                        onComplete = {
                            Timber.d("onComplete")
                        },
                        onNext = {
                            Helpers.dismissDialog()
                            if (it.has("activeDrafts")) {
                                for (jjson in it.getAsJsonArray("activeDrafts")) {
                                    val draftData = jjson.asJsonObject
                                    val draft = gson.fromJson(draftData.toString(), MultiUserDraft::class.java)
                                    if (draft.id == mudID) {
                                        val teamsArray = parseTeamsForSocket(draft.teams)
                                        // Uses cmd renameTeam so receivers can tell a rename from
                                        // a seat change, then redraws locally.
                                        emitPreDraftEvent("renameTeam", teamsArray)
                                        view.updateDraftPositionViews(draft)
                                    }
                                }
                            }
                            Timber.v(it.toString())
                        }
                ))
    }

    override fun leaveDraftRoom(mudID: String, email: String) {
        // The email sent is the logged-in one from LogInService.getEmail(context).
        subscription.add(service.draftLobbyAction("leave", mudID, LogInService.getEmail(context), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            Helpers.dismissDialog()
                            view.displayErrorMessage(it.message!!)
                            Timber.e(it.message)

                        },
                        onComplete = {
                            Timber.d("onComplete")
                        },
                        onNext = {
                            Helpers.dismissDialog()
                            Helpers.logFirebaseEvent("mud_leave_waiting_room", context )
                            for (mudData in it.getAsJsonArray("availableDrafts")) {
                                val waitingDraftRaw = mudData.asJsonObject
                                val waitingDraft: MultiUserDraft = gson.fromJson(waitingDraftRaw.toString(), MultiUserDraft::class.java)
                                // Only this room's entry in availableDrafts is broadcast, with cmd
                                // leave, so others can redraw without this user.
                                if (waitingDraft.id == mudID) {
                                    val teamsArray = parseTeamsForSocket(waitingDraft.teams)
                                    emitPreDraftEvent("leave", teamsArray)
                                }
                            }
                            // The socket is dropped only once the leave event is sent on it.
                            disconnectFromSocket()
                            view.dismissView()
                        }
                ))
    }

    /**
     * Disconnects the shared singleton, which ends socket events for every listener on it.
     */
    fun disconnectFromSocket() {
        socketEventService.disconnect()
    }
}
