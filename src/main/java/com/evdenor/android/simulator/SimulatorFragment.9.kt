package com.evdenor.android.simulator

import android.content.Context
import android.util.Log
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evdenor.ManualDraftFragment
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.PerfectDraftSimulator
import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.di.PartnerService
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

@Suppress("LABEL_NAME_CLASH")
open class SimulatorFragment : DialogFragment(), ISimulatorPlayerCard,
    FPPlayerCardDraftInterface {
    // Keeps track of the draft state, including the picks made so far.
    lateinit var draft: Draft

    /**
     * Must be non-null before callDraftEndpoint runs, because the login checks below dereference
     * it with !!.
     */
    internal var context: Context? = null

    // Most recently selected tab index
    private var selectedTab: Int = 0

    lateinit var cheatSheetRankings: DraftRankings

    // Currently selected position
    private var selectedPosition: String = "ALL"

    private var scheduledDraftKey: String = ""

    // Players currently suggested to the user
    var suggestedPlayers: ArrayList<FantasyPlayer> = ArrayList()

    @Inject
    lateinit var service: PartnerService

    private var subscriptions: CompositeDisposable = CompositeDisposable()

    // Posts the current draft state to the mobile draft endpoint and applies the response
    open fun callDraftEndpoint(extraParameters: HashMap<String, String>, showLoading: Boolean) {
        val mParms: HashMap<String, Any?> = hashMapOf(
            "origin" to "android",
            "eligibilityRule" to "-1",
            "teamCount" to "${draft.teamCount}",
            "scoringSystem" to "${draft.scoring}",
            "isAuction" to "false",
            "rookiesOnly" to "false",
            "cheatsheetKeys" to "ECR",
            "hasIDP" to draft.isIDP.toString(),
            "draftAgainst" to "both",
            "sport" to "nfl".toLowerCase()
        )

        // Caller-supplied entries override the defaults above, so a caller can replace any of
        // them.
        mParms.putAll(extraParameters)
        // Reset after the merge so "eligibilityRule" is always "-1", whatever the caller passed.
        mParms["eligibilityRule"] = "-1"

        // For NFL "universe" is always "-1"; otherwise 1 and 2 pass through and any other value
        // becomes "0".
        if (ConfigUtils.isNFL()) {
            mParms["universe"] = "-1"

        } else {
            if (draft.universe == 1) {
                mParms["universe"] = "1"
            } else if (draft.universe == 2) {
                mParms["universe"] = "2"
            } else {
                mParms["universe"] = "0"
            }
        }

        mParms["isProUser"] = LogInService.isAtleastPro(context!!).toString()
        mParms["isMVP"] = LogInService.isAtleastMVP(context!!).toString()
        mParms["isHOF"] = LogInService.isHOF(context!!).toString()
        // "forceKey" is sent only when an API key exists; it is kept out of the log below.
        if (!LogInService.getApiKey(context!!).isNullOrEmpty()) {
            mParms["forceKey"] = LogInService.getApiKey(context!!).toString()
        }

        if (ConfigUtils.isNFL()) {
            mParms["userStats"] = "26,27,28,30,32,5,2,10,12,13"
            mParms["scoringSystem"] to draft.scoring.toString()

        } else {
            if (!draft.statCategories.isNullOrEmpty()) {
                mParms["userStats"] = draft.statCategories
            }
        }


        mParms["userPos"] = draft.userPos.toString()
        mParms["round"] = draft.round.toString()

        if (!draft.mockDraftKey.isNullOrEmpty()) {
            mParms["mockDraftKey"] = draft.mockDraftKey
        }
        // create all expected params for each drafter
        var i = 0
        draft.drafters.forEach {
            // Drafter names are URL-encoded, so "Team A" is sent as "Team+A".
            mParms["e$i"] = URLEncoder.encode(it.name, "UTF-8")
            mParms["i$i"] = it.id.toString()
            mParms["r$i"] = it.r
            if (!it.ot.isNullOrEmpty()) {
                mParms["ot$i"] = it.ot
            }
            if (!it.init.isNullOrEmpty()) {
                mParms["init$i"] = it.init.toString()
            }
            // Players are joined with ", " and then all whitespace is stripped, so [12, 34] is
            // sent as "12,34".
            mParms["t$i"] = it.players.joinToString().replace("\\s".toRegex(), "")
            mParms["slots$i"] = it.slots


            i += 1
        }

        // The counter restarts so picks are numbered p0, p1, … on their own, apart from the
        // drafter indexes.
        i = 0
        // create all expected params for picks
        draft.picks.forEach {
            mParms["p$i"] = it.id.toString()
            i += 1
        }

        // A round of zero or less is sent as "0" and also asks the server to start the mock draft.
        if (draft.round <= 0) {
            mParms["round"] = "0"
            mParms["initialAction"] = "startMock"
        }

        mParms["positions"] = draft.rosterPositions.toString()

        val timestamp = SimpleDateFormat("MMM d, h:mm a").format(Date())
        mParms["timestamp"] = timestamp
        val defaultTitle = SimpleDateFormat("LLLL d, h:mm a").format(Date())
        mParms["mockTitle"] = "Mobile Snake Draft - $defaultTitle"

        if (!draft.mockDraftKey.isNullOrEmpty()) {
            mParms["mockDraftKey"] = draft.mockDraftKey
        }

        if (scheduledDraftKey.isNotEmpty()) {
            mParms["scheduledDraft"] = scheduledDraftKey
        }

        // The API key is left out of the log
        Log.v("SimulatorParms", (mParms - "forceKey").toString())

        if (showLoading) {
            try {
                // The loading text is shown only for requests that carry a "pick"; any failure
                // looking up the player is swallowed, and the request is still sent.
                if (mParms.keys.contains("pick")) {
                    val pickedPlayer = mParms["pick"] as String
                    val player = SportCache.getCache("nfl")
                        .getPlayerFromId(pickedPlayer.toLong())
                    Helpers.showLoadingIndidcator(context!!, "Drafting ${player!!.fullName}...")

                }
            } catch (e: Exception) {

            }
        }


        val observable: Observable<JsonObject> =
            service.mobileDraftEndpoint(mParms)
        // Each request's observer is added here, so it is held with the others rather than left
        // standalone.
        subscriptions.add(
            observable.subscribeOn(Schedulers.io()) //Performing on Background Thread
                .observeOn(AndroidSchedulers.mainThread()) //Performing on Android UI Thread
                .subscribeWith(object : DisposableObserver<JsonObject>() {
                    override fun onComplete() {
                        Log.v(TAG, "onComplete")
                    }
                    override fun onError(e: Throwable) {
                        try {
                            Helpers.dismissDialog()
                            Timber.e(e.message)
                        } catch (e: Exception) {
                        }

                    }

                    override fun onNext(response: JsonObject) {

                        // Any exception while applying the response is swallowed, so a bad payload
                        // leaves the screen as it was.
                        try {
                            updateDraft(response)
                            Helpers.dismissDialog()

                            if (autoDraft) {
                                animatePickDialog()
                            }



                            // A finished draft goes to the analysis and logs the end event instead
                            // of refreshing the board.
                            if (draft.isCompleted) {
                                showAnalysis()
                                Helpers.logFirebaseEvent("${firebasePrefix}_draft_end", context!!)

                            } else {

                                initalizeRosterSpinner()
                                if (this@SimulatorFragment is ManualDraftFragment) {
                                    updateViews()
                                    suggestedPlayers.clear()
                                    draft.suggestions.forEach { it ->
                                        val playerId = it.toLong()

                                        var player = SportCache.getCache("nfl")
                                            .getPlayerFromId(playerId)
                                        suggestedPlayers.add(player)
                                    }
                                    comparePlayers()
                                } else {

                                    // Only a suggestion request carries
                                    // "numberOfPlayersToSuggest"; that path refreshes the
                                    // suggestions without restarting the clock.
                                    if (!mParms.containsKey("numberOfPlayersToSuggest")) {
                                        startClock()
                                        updateViews()

                                    } else {
                                        suggestedPlayers.clear()
                                        draft.suggestions.forEach { it ->
                                            val playerId = it.toLong()

                                            var player = SportCache.getCache("nfl")
                                                .getPlayerFromId(playerId)
                                            suggestedPlayers.add(player)
                                        }

                                        comparePlayers()
                                    }
                                }
                            }

                        } catch (e: Exception) {
                        }
                    }

                })
        )
    }

    /**
     * Asks for one more suggestion than is shown now: with 3 shown, 4 are requested.
     */
    fun addSuggestionFromServer() {
        if (selectedPosition == "ALL") {
            callDraftEndpoint(
                hashMapOf(
                    "numberOfPlayersToSuggest" to (suggestedPlayers.size + 1).toString(),
                    "cmd" to "suggest"
                ), true
            )
        } else {
            // When a position is selected, suggestions are built locally instead of through the
            // server.
            showSuggestions(selectedPosition, suggestedPlayers.size + 1)

        }
    }

    open fun updateViews() {

        // The round total is the number of comma-separated roster slots, so "QB,RB,RB" gives 3
        // rounds.
        val rounds = draft.rosterPositions.split(",")
        requireView().findViewById<TextView>(R.id.round_count_tv).text =
            "Round ${draft.round} of ${rounds.size}"
        requireView().findViewById<TextView>(R.id.pick_placement_tv).text =
            "Pick ${draft.picks.size + 1} Overall"
        initalizeDraftLogView()
        suggestedPlayers.clear()
        draft.suggestions.forEach { it ->
            val playerId = it.toLong()

            var player = SportCache.getCache("nfl").getPlayerFromId(playerId)
            suggestedPlayers.add(player)
        }
        // PerfectDraftSimulator skips the player comparison here.
        if (this !is PerfectDraftSimulator) {
            comparePlayers()
        }
        animatePickDialog()
        val tabs = requireView().findViewById<TabLayout>(R.id.tabIndicator)
        tabs.getTabAt(selectedTab)?.select()
        // The pick predictor runs only when tab index 3 is selected.
        if (selectedTab == 3) {
            runPickPredictor()
        }
        updateCheatSheets()
    }
}
