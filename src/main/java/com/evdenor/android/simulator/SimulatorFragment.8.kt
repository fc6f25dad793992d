package com.evdenor.android.simulator

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.SportCache
import com.evdenor.di.PartnerService
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

open class SimulatorFragment : DialogFragment(), ISimulatorPlayerCard, FPPlayerCardDraftInterface {
    @Inject
    lateinit var service: PartnerService

    lateinit var draft: Draft
    lateinit var draftRankings: DraftRankings
    lateinit var cheatSheetRankings: DraftRankings
    private var curRound: Int = 0
    var showTaken: Boolean = false

    var resumeKey: String = ""

    private var subscriptions: CompositeDisposable = CompositeDisposable()

    private var context: Context? = null

    interface OnPlayerClick {
        fun onDraftClick(id: Long)
        fun onPlayerClick(id: Long)
        fun onMoreSuggestionClick()
    }

    open fun searchByName(query: String?) {
        // These views are switched before the null check, so a null query still shows the cheat
        // sheet layout without filling it.
        requireView().findViewById<LinearLayout>(R.id.cheat_sheet_layout).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.queue_rv).visibility = View.GONE
        requireView().findViewById<SearchView>(R.id.searchView).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.empty_layout).visibility = View.GONE
        query?.let {
            val players = SportCache.getCache("nfl").getPlayers(activity!!)
            val foundPlayersId = ArrayList<Long>()
            for (i in 0 until players.size()) {
                val player = players.valueAt(i)
                // Case-insensitive substring match on the full name. An empty query matches every
                // player.
                if (player.fullName.lowercase().contains(query.lowercase())) {
                    foundPlayersId.add(player.fpId)
                }
            }
            // Sorting runs before the removals, so ids absent from draftRankings are already gone
            // at this point.
            sortPlayerIdsByRanking(foundPlayersId)

            // check if show taken is enabled
            val draftPicks =  draft.picks
            // The picked ids also go to the adapter, so taken players can be told apart when they
            // are shown.
            val pickPlayers = draftPicks.map { it.id }
            if (showTaken == false)
                foundPlayersId.removeAll(pickPlayers)

            // if keeper, remove keepers
            if (draft.keepers.isNullOrEmpty() == false)
                foundPlayersId.removeAll(parseKeepers(draft.keepers))

            // universe 1 keeps only AL players, universe 2 only NL players
            if (draft.universe == 1) {
                for (id in cheatSheetRankings.playerIDs) {
                    val player = SportCache.getCache("nfl").getPlayerFromId(id)
                    if (player.isAL == false) {
                        foundPlayersId.remove(id)
                    }
                }
            }
            else if (draft.universe == 2) {
                for (id in cheatSheetRankings.playerIDs)
                {
                    val player = SportCache.getCache("nfl").getPlayerFromId(id)
                    if (player.isNL == false) {
                        foundPlayersId.remove(id)
                    }
                }
            }

            foundPlayersId.distinct()

            // create and set cheat sheet recyclerview
            val onPlayerClick = object: OnPlayerClick {
                override fun onDraftClick(id: Long) {
                    // Do draft
                    draftPlayer(id)
                    Log.v("onDraftCard", "Click")
                }

                override fun onPlayerClick(id: Long) {
                    val player = SportCache.getCache("nfl").getPlayerFromId(id)
                    displayPlayerCard(player)
                    Log.v("onPlayerClick", "Click")
                }

                override fun onMoreSuggestionClick() {
                    addSuggestionFromServer()
                }
            }
            val adapter = CheatSheetAdapter(context!!, foundPlayersId, draftRankings, pickPlayers, onPlayerClick)
            requireView().findViewById<RecyclerView>(R.id.cheatsheet_rv).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.cheatsheet_rv).layoutManager = LinearLayoutManager(context!!)
            // When no player survives the filters, the search view is shown again.
            if (foundPlayersId.size == 0)
                displaySearchView()
        }
    }

    /**
     * Reorders the caller's list in place, so references held to it see the new order. Rankings
     * default to draftRankings.
     */
    fun sortPlayerIdsByRanking(foundPlayersId: ArrayList<Long>, rankings: DraftRankings = draftRankings) {
        // sort ids based on rankings
        val playerIDs = ArrayList(rankings.playerIDs)
        // Filtering the ranking list, not the found ids, makes the result follow ranking order.
        // Ids missing from the rankings are dropped. Example: rankings [7, 3, 9] and found [9, 5,
        // 3] give [3, 9].
        val sorted_foundPlayersId = playerIDs.filter { foundPlayersId.contains(it) }
        foundPlayersId.clear()
        foundPlayersId.addAll(sorted_foundPlayersId)
    }

    fun initalizeDraftLogView() {
        requireView().findViewById<TextView>(R.id.draft_log_no_players).visibility = View.GONE
        // asReversed gives a reversed view of picks, newest pick first, and not a copy.
        val pickLog = draft.picks.asReversed()
        val adapter = NewDraftLogAdapter(context!!, pickLog)
        requireView().findViewById<RecyclerView>(R.id.draft_log_rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.draft_log_rv).layoutManager = LinearLayoutManager(context!!)
    }

    open fun initCSSpinner() {
        val cheatsheet_modals = SportCache.getCache("nfl").getCheatSheets(activity!!)
        val cs_name_list = ArrayList<String>()
        // "ECR" always sits at position 0 and maps to draftRankings.
        cs_name_list.add("ECR")
        for (modal in cheatsheet_modals) {
            cs_name_list.add(modal.title)
        }
        val csAdapter = ArrayAdapter<String>(context!!, R.layout.spinner_item, cs_name_list)
        csAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.csSpinner).adapter = csAdapter
        requireView().findViewById<Spinner>(R.id.csSpinner).setSelection(0)
        requireView().findViewById<Spinner>(R.id.csSpinner).onItemSelectedListener = object:  AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // display cheat sheet based off position
                if (position == 0) {
                    cheatSheetRankings = draftRankings
                    displayCheatSheet()
                }
                else {
                    // Offset by one because position 0 is the "ECR" entry added ahead of the cheat
                    // sheet titles.
                    val modal = cheatsheet_modals[position - 1]
                    // If several rankings are "Overall", each one redisplays and the last one
                    // wins. If none are, cheatSheetRankings keeps its previous value.
                    for (modal_rkns: DraftRankings in modal.rankings) {
                        // only display overall ranks
                        if (modal_rkns.positionFilter == "Overall") {
                            cheatSheetRankings = modal_rkns
                            displayCheatSheet()
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        requireView().findViewById<TextView>(R.id.showTaken_tv).setOnClickListener(object:View.OnClickListener {
            override fun onClick(v: View?) {
                // The label names the action the next tap performs, so "Show Taken" appears while
                // taken players are hidden.
                if (showTaken) {
                    requireView().findViewById<TextView>(R.id.showTaken_tv).text = "Show Taken"
                    showTaken = false
                }
                else {
                    requireView().findViewById<TextView>(R.id.showTaken_tv).text = "Hide Taken"
                    showTaken = true
                }
                displayCheatSheet()
            }

        })
    }

    fun resumeMock() {
        val params = hashMapOf<String, String>()
        params["origin"] = "android"
        params["eligibilityRule"] = "-1"

        // Any universe other than 1 or 2 is sent as "0".
        if (draft.universe == 1) {
            params["universe"] = "1"
        } else if (draft.universe == 2) {
            params["universe"] = "2"
        } else {
            params["universe"] = "0"
        }

        params["teamCount"] = draft.teamCount.toString()
        params["scoringSystem"] = draft.scoring.toString()
        params["isAuction"] = "false"
        params["rookiesOnly"] = "false"
        params["cheatsheetKeys"] = "ECR"
        params["hasIDP"] = draft.isIDP.toString()
        params["draftAgainst"] = "both"
        params["initialAction"] = "resumeMock"
        params["cmd"] = "resumeMock"
        params["mockDraftKey"] = resumeKey
        params["userPos"] = draft.userPos.toString()
        params["round"] = curRound.toString()
        params["sport"] = "nfl".lowercase()

        // NFL always sends the fixed stat list and ignores draft.statCategories. Other sports send
        // statCategories only when it is non-empty, and otherwise omit userStats.
        if (ConfigUtils.isNFL()) {
            params["userStats"] = "26,27,28,30,32,5,2,10,12,13"
            params["scoringSystem"] = draft.scoring.toString()
        } else {
            if (draft.statCategories.isNullOrEmpty() == false)
                params["userStats"] = draft.statCategories
        }
        Log.v("Params", params.toString())

        // The request runs on the io scheduler and results arrive on the main thread, since the
        // handlers touch views. Keeping it in subscriptions lets it be disposed with the rest.
        subscriptions.add(service.auctionDraftEndpoint(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onNext(response: JsonObject) {
                    // Any exception while applying the response is logged here and never reaches
                    // onError.
                    try {
                        updateDraft(response)
                        // Picks are copied into draftModalPicks only when resuming by key.
                        if (resumeKey.isNullOrEmpty() == false)
                            draftModalPicks.addAll(draft.picks)
                        // if round is over the amount of roster positions that mock draft is over, don't start clock.
                        if (draft.isCompleted || draft.round > draft.rosterPositions.split(",").size) {
                            showAnalysis()
                            return
                        }
                        updateViews()
                        initalizeRosterSpinner()
                        startClock()
                    }
                    catch (e: java.lang.Exception) {
                        Log.e(TAG, e.message!!)
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e.message)
                }

                override fun onComplete() {
                    Log.v(TAG, "onComplete")
                }

            })
        )
    }

}
