package com.evdenor.android.drafts

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import timber.log.Timber

/**
 * Dialog hosting the auction simulator. It implements both player-card interfaces so that card
 * actions can be routed back into this draft.
 */
class AuctionSimulatorFragment : DialogFragment(), ISimulatorPlayerCard,
    FPPlayerCardDraftInterface {

    private var autoBid = false
    private var showTaken = false
    private var scheduledDraftKey: String = ""
    private var auctionInflation = 1.0
    private var subscriptions = CompositeDisposable()
    private var currentBid: AuctionBid? = null
    private var positionMap = HashMap<String, ArrayList<Long>>()
    val queuedPlayers = ArrayList<FantasyPlayer>()

    interface OnPlayerClick {
        fun onPlayerClick(id: Long)
        fun onQueueClick(id: Long)
        fun onDraftClick(id: Long)
    }

    fun displayCheatSheet(position: String = selectedPosition, rankings: DraftRankings = cheatSheetRankings) {
        cheat_sheet_layout.visibility = View.VISIBLE
        queue_rv.visibility = View.GONE
        searchView.visibility = View.GONE
        empty_layout.visibility = View.GONE

        var playersToDisplay = mutableListOf<Long>()
        if (position == "ALL") {
            playersToDisplay.addAll(rankings.playerIDs)
        } else {
            // Every position other than "ALL" must already be a key in positionMap. A missing key
            // throws here.
            val playerIDs = positionMap[position]!!
            playersToDisplay.addAll(playerIDs)
        }


        // Pick ids are converted to Long so removeAll can match them against the Long player ids.
        // Int values would never be equal to them.
        val allTaken = draft!!.picks.map { it.id.toLong() }
        if (!showTaken) {
            playersToDisplay.removeAll(allTaken)
        }
        // Restrict the list to the draft's league universe
        if (draft!!.universe == 1) {
            // Universe 1 keeps only isAL players and universe 2 keeps only isNL players. Any other
            // value skips filtering. Removing an id that is already absent does nothing.
            for (id in cheatSheetRankings.playerIDs) {
                if (!SportCache.getCache("nfl").getPlayerFromId(id).isAL) {
                    playersToDisplay.remove(id)
                }
            }
        } else if (draft!!.universe == 2) {
            for (id in cheatSheetRankings.playerIDs) {
                if (!SportCache.getCache("nfl").getPlayerFromId(id).isNL) {
                    playersToDisplay.remove(id)
                }
            }
        }

        // This is a snapshot of the queued ids at display time. Players queued later only show up
        // in the adapter after displayCheatSheet runs again.
        val queue = queuedPlayers.map { it.fpId }

        val click = object : OnPlayerClick {
            override fun onPlayerClick(id: Long) {
                displayPlayerCard(SportCache.getCache("nfl").getPlayerFromId(id)!!)
            }

            override fun onQueueClick(id: Long) {
                val player = SportCache.getCache("nfl").getPlayerFromId(id)
                // The contains check prevents duplicates, so queueing the same player twice leaves
                // one entry.
                if (!queuedPlayers.contains(player)) {
                    queuedPlayers.add(player)
                }
                Log.v("onQueueCard", "Click")
            }

            override fun onDraftClick(id: Long) {
                // The endpoint is called only when the user holds the nomination. Otherwise the
                // click is just logged.
                if (draft!!.userNominates) {
                    callDraftEndpoint(id)
                }
                Log.v("onDraftCard", "Click")
            }
        }

        val cheatsheetAdapter = AuctionCheatSheetAdapter(
            requireContext(),
            playersToDisplay,
            draftRankings,
            allTaken,
            queue,
            draft!!.userNominates,
            auctionInflation,
            click
        )
        cheatsheet_rv.adapter = cheatsheetAdapter
        cheatsheet_rv.layoutManager = LinearLayoutManager(requireContext())
    }


    fun initCSSpinner() {

        val cheatsheets = SportCache.getCache("nfl").getCheatSheets(requireActivity())
        val sheets = mutableListOf<String>()
        sheets.add("ECR")

        for (i in cheatsheets.indices) {
            sheets.add(cheatsheets[i].title)
        }

        val dataAdapter =
            ArrayAdapter(requireContext(), R.layout.spinner_item, sheets)
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        csSpinner.adapter = dataAdapter

        // Index 0 is the "ECR" entry added before the user sheets. The listener maps pos n to
        // cheatsheets[n - 1], so pos 2 selects cheatsheets[1].
        csSpinner.setSelection(0)

        csSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                p1: View,
                pos: Int,
                id: Long
            ) {
                if (pos == 0) {
                    cheatSheetRankings = draftRankings
                    displayCheatSheet(selectedPosition)
                } else {
                    val userCheatSheet = cheatsheets[pos - 1]
                    // Each "Overall" ranking reassigns the sheet and redraws, so the last one
                    // found wins. If a sheet has no "Overall" ranking, the current display is left
                    // unchanged.
                    for (rank in userCheatSheet.rankings) {
                        if (rank.positionFilter == "Overall") {
                            cheatSheetRankings = rank!!
                            displayCheatSheet()
                        }
                    }

                }
            }

            override fun onNothingSelected(p0: AdapterView<*>) {
            }

        }

        showTaken_tv.setOnClickListener {
            if (showTaken) {
                // The label names the action the next tap will take, not the current state.
                showTaken_tv.text = "Show Taken"
                showTaken = false
            } else {
                showTaken_tv.text = "Hide Taken"
                showTaken = true
            }
            displayCheatSheet()
        }


    }

    private fun displayQueueList(newPos: String = "ALL") {
        cheat_sheet_layout.visibility = View.GONE
        searchView.visibility = View.GONE

        if (queuedPlayers.size == 0) {
            empty_layout.visibility = View.VISIBLE
            queue_rv.visibility = View.GONE
        } else {
            empty_layout.visibility = View.GONE
            queue_rv.visibility = View.VISIBLE
        }


    }


    /**
     * A nominee of 0 means no player is nominated. autoBid takes precedence: with autoBid on, cmd
     * is "autoBid" whether or not a nominee is given. Otherwise a positive nominee sends
     * "nominate", and 0 sends "auctionPick".
     */
    fun callDraftEndpoint(nominee: Long = 0, isRevert: Boolean = false) {
        val parms = hashMapOf<String, String>()
        if (draft != null) {
            parms.putAll(
                hashMapOf(
                    "origin" to "android",
                    "eligibilityRule" to "-1",
                    "teamCount" to "${draft!!.teamCount}",
                    "isAuction" to "true",
                    "rookiesOnly" to "false",
                    "cheatsheetKeys" to "ECR",
                    "hasIDP" to "${draft!!.isIDP}",
                    "draftAgainst" to "both",
                    "sport" to "nfl".lowercase()
                )
            )
        }

        // For NFL the universe is always sent as -1, whatever draft.universe holds.
        if (ConfigUtils.isNFL()) {
            parms.put("universe", "-1")
        } else {
            if (draft?.universe == 1) {
                parms.put("universe", "1")
            } else if (draft?.universe == 2) {
                parms.put("universe", "2")
            } else {
                parms.put("universe", "0")
            }

        }
        if (autoBid) {

            // Set autobid passed in pick
            if (nominee > 0L) {
                parms.put("cmd", "autoBid")
                parms.put("nominee", nominee.toString())
            } else {
                parms.put("cmd", "autoBid")
            }
        } else if (nominee > 0L) {
            parms.put("cmd", "nominate")
            parms.put("nominee", nominee.toString())
        } else {
            parms.put("cmd", "auctionPick")
        }

        parms.put("isProUser", LogInService.isAtleastPro(requireContext()).toString())
        parms.put("isMVP", LogInService.isAtleastMVP(requireContext()).toString())
        parms.put("isHOF", LogInService.isHOF(requireContext()).toString())
        parms.put("isGOAT", LogInService.isGOAT(requireContext()).toString())

        if (!LogInService.getApiKey(requireContext()).isNullOrEmpty()) {
            parms.put("forceKey", LogInService.getApiKey(requireContext()).toString())
        }

        if (ConfigUtils.isNFL()) {

            parms.put(
                "userStats",
                "26,27,28,30,32,5,2,10,12,13"
            )
            parms.put("scoringSystem", draft!!.scoring.toString())
        } else {
            // The draft's own stat categories are used when present and non-empty. Otherwise the
            // fixed default list is sent.
            if (draft?.statCategories != null && draft?.statCategories!!.isNotEmpty()) {
                parms.put("userStats", draft?.statCategories!!)
            } else {

                parms.put(
                    "userStats",
                    "26,27,28,30,32,5,2,10,12,13"
                )

            }
        }
        if (draft != null) {
            parms.put("userPos", draft!!.userPos.toString())
            parms.put("round", draft!!.round.toString())
            if (draft!!.mockDraftKey != null && draft!!.mockDraftKey!!.isNotEmpty()) {
                parms.put("mockDraftKey", draft!!.mockDraftKey!!)
            }


            // Each team gets keys suffixed with its index, such as e0, i0, r0, slots0.
            // joinToString separates ids with ", ", and stripping whitespace turns players [1, 2,
            // 3] into "1,2,3".
            for (i in draft!!.teams.indices) {
                parms.put("e$i", draft!!.teams[i].name!!)
                parms.put("i$i", draft!!.teams[i].id.toString())
                parms.put("r$i", draft!!.teams[i].r!!)
                parms.put("ot$i", "")
                if (draft!!.teams[i].init_val != null) {
                    parms.put("init$i", draft!!.teams[i].init_val!!.toString())

                }
                parms.put("t$i", draft!!.teams[i].players.joinToString().replace(Regex("\\s"), ""))


                parms.put("slots$i", draft!!.teams[i].slots!!)

            }
            for (i in draft!!.picks.indices) {
                // Picks whose ownerPos is outside the team list are skipped. Their p/bv/bt index
                // is not reused, so the numbering can have gaps.
                if (draft!!.picks[i].ownerPos < draft!!.teams.size) {
                    parms.put("p$i", draft!!.picks[i].id.toString())
                    parms.put("bv$i", draft!!.picks[i].bid.toString())
                    parms.put("bt$i", draft!!.picks[i].ownerPos.toString())
                }
            }

            // Send the user's current bid on the nominated player
            if (!isRevert && draft!!.round != 0 && nominee == 0L && !autoBid) {
                if (currentBid != null) {
                    parms.put("teamPos", findTeamPos(currentBid!!.teamId).toString())
                    parms.put("bid", currentBid!!.bid.toString())
                    parms.put("pick", draft!!.nominee.toString())
                }
            }
        }

        // Round 0 means the mock has not started, so the server is asked to start it.
        if (draft!!.round == 0) {
            parms.put("initialAction", "startMock")
        }

        if (draft != null) {
            parms.put(
                "positions",
                draft!!.rosterPositions.toString()
            )
        }

        // Both formats use the default locale. "MMM" gives the abbreviated month and "LLLL" gives
        // the full standalone month name for the title.
        var timeStamp: String = SimpleDateFormat(
            "MMM d, h:mm a"
        ).format(Date())
        parms.put("timestamp", timeStamp)
        timeStamp = SimpleDateFormat(
            "LLLL d, h:mm a"
        ).format(Date())
        parms.put("mockTitle", "Mobile Auction Draft - $timeStamp")

        if (scheduledDraftKey.isNotEmpty()) {
            parms.put("scheduledDraftKey", scheduledDraftKey)
        }

        Log.v("AuctionParms", parms.toString())

        Helpers.showLoadingIndidcator(requireContext(), "Updating Draft")
        val observable = service.auctionDraftEndpoint(parms)
        // The request runs on the io scheduler and results arrive on the main thread. Adding it to
        // subscriptions lets it be disposed with the others.
        subscriptions.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<JsonObject>() {
                    override fun onComplete() {
                        Helpers.dismissDialog()
                        Log.v(TAG, "onComplete")
                    }

                    // On failure only the loading dialog is closed and the error logged. Draft
                    // state and views keep their previous values.
                    override fun onError(e: Throwable) {
                        Helpers.dismissDialog()
                        Timber.e(e.message)
                    }

                    override fun onNext(response: JsonObject) {
                        // A response that fails to apply is logged instead of crashing the dialog.
                        try {
                            updateDraft(response)
                            // A completed draft switches to the analysis view instead of
                            // refreshing the board.
                            if (draft!!.isCompleted) {
                                showAnalysis()
                            } else {
                                updateViews()
                                initalizeRosterSpinner()
                                if (draft!!.userNominates) {
                                    displayUserNominateHeader()
                                }
                            }
                        } catch (e: Exception) {
                            Log.e(TAG, e.message!!)
                        }
                    }
                })
        )
    }
}
