package com.evdenor.android.simulator

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evdenor.android.ConfigureMockDraftActivity
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.SportCache
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface

open class SimulatorFragment : DialogFragment(), ISimulatorPlayerCard, FPPlayerCardDraftInterface {
    lateinit var draft: Draft
    private var curRound = 0
    private var resumeKey: String = ""

    private var draftModalPicks: ArrayList<SimulatorPicks> = ArrayList()

    lateinit var draftLogAdapterModal: NewDraftLogAdapter

    private var selectedShowRosterPos = 0

    lateinit var draftRankings: DraftRankings

    private var NFLchartOrder: Map<String, Int> = HashMap()

    private val clockHandler: Handler = Handler()

    internal var draftClock: Int = 0
    private var autoDraft: Boolean = false

    private var timeLeft: Int = 0

    internal var context: Context? = null

    fun revertPick() {
        val userPlayers: ArrayList<Long> = draft.drafters[draft.userPos].players
        if (userPlayers.size == 0) {
            return
        }
        // With a single pick there is no earlier pick to rewind to, so the whole draft starts
        // over.
        if (userPlayers.size == 1) {
            restartDraft()
            return
        }
        // This is the user's second-to-last player. Picks are unwound from the end until that
        // player is reached, so the user's latest pick and every pick made after it are removed.
        val lastPickPlayerID: Long = userPlayers[userPlayers.lastIndex - 1]
        val oldPlayers: List<Long> = draft.picks.map { it.id }
        // The round is stepped back once, however many picks the loop removes.
        curRound = curRound-1
        for (id in oldPlayers.lastIndex downTo 0) {
            if (oldPlayers[id] == lastPickPlayerID) {
                // The draft is re-requested only when the earlier user pick is found. If it never
                // appears, the picks are emptied and no request is sent.
                callDraftEndpoint()
                return
            }
            draft.picks.removeAt(draft.picks.lastIndex)
            draftModalPicks.removeAt(draftModalPicks.lastIndex)
            for (team in draft.drafters) {
                if (team.players.contains(oldPlayers[id])) {
                    // This drops the team's last player and assumes the unwound pick is that
                    // team's most recent addition.
                    team.players.removeAt(team.players.lastIndex)
                }
            }
        }
    }

    fun autoDraft() {
        callDraftEndpoint(hashMapOf("cmd" to "autopick"))
    }
    fun startClock(sec: Int = draftClock) {
        if (draftClock != 0 && !draft.isCompleted) {
            requireView().findViewById<TextView>(R.id.clock_tv).visibility = View.VISIBLE
            timeLeft = sec
            // This clears any pending tick first so that repeated calls never leave two countdowns
            // running.
            clockHandler.removeCallbacksAndMessages(null)
            if (requireView().findViewById<TextView>(R.id.clock_tv) != null) {
                // This shows minutes and zero-padded seconds. For example, 75 shows as "1:15" and
                // 65 as "1:05".
                requireView().findViewById<TextView>(R.id.clock_tv).text = "${sec/60}:${if (sec%60 < 10) { "0" } else {""}}${sec%60}"
                requireView().findViewById<TextView>(R.id.clock_tv).visibility = View.VISIBLE
            }
            if (sec > 0) {
                // Each tick reschedules itself one second later with one second fewer, until zero
                // triggers the forced pick.
                clockHandler.postDelayed(object : Runnable {
                    override fun run() {
                        startClock(sec-1)
                    }
                }, 1000)
            } else {
                forcePick()
            }
        } else {
            // A clock of 0 or a finished draft stops the countdown and hides the clock.
            clockHandler.removeCallbacksAndMessages(null)
            requireView().findViewById<TextView>(R.id.clock_tv).visibility = View.GONE
        }
    }

    open fun forcePick() {
        try {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context!!)
            // The auto-pick is always the first suggestion. If there are no suggestions or lookup
            // fails, the exception is swallowed and no dialog appears.
            val id = draft.suggestions[0]
            val sportCache = SportCache.getCache("nfl")
            val player = sportCache.getPlayerFromId(id)
            builder.setTitle("Time's up!").setCancelable(false).setMessage("Auto-pick drafted ${player.fullName} (${player.realTeam} - ${player.position})")
                .setNegativeButton("Revert Pick", DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                    revertPick()
                    startClock()
                })
                .setNeutralButton("Clock Settings", DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                    showClockSettings()
                })
                .setPositiveButton("OK", DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                    callDraftEndpoint(hashMapOf("cmd" to "draft", "pick" to player.fpId.toString()))
                    // The clock restarts from the full configured time, not from where it stopped.
                    startClock()
                })
            builder.show()
        } catch (e: Exception) { }
    }

    protected fun showClockSettings() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context!!)
        builder.setTitle("Set Clock Settings...")
        builder.setCancelable(false)
        val optionsList = arrayOf<CharSequence>("15 seconds", "30 seconds", "1 minute", "90 seconds", "2 minutes",  "No Clock")
        // The options map to 15, 30, 60, 90 and 120 seconds. "No Clock" maps to 0, which
        // startClock treats as off.
        builder.setItems(optionsList) { dialog, which ->
            when (which) {
                0 -> draftClock = 15
                1 -> draftClock = 30
                2 -> draftClock = 60
                3 -> draftClock = 90
                4 -> draftClock = 120
                else -> draftClock = 0
            }
            requireView().findViewById<TextView>(R.id.current_clock_setting).text = "$draftClock seconds"
            // The choice is persisted under "Clk" before the clock is restarted with it.
            ConfigureMockDraftActivity.setConfigValue(context!!, "Clk", draftClock)
            startClock()
            dialog.dismiss()
        }

        builder.show()
    }
    fun restartDraft() {
        try {
            // Only team count, user position, roster positions and scoring carry over. Everything
            // else starts from a fresh Draft.
            val copiedDraft: Draft = draft.copy()
            draft = Draft()
            draft.teamCount = copiedDraft.teamCount
            draft.userPos = copiedDraft.userPos
            draft.rosterPositions = copiedDraft.rosterPositions
            draft.scoring = copiedDraft.scoring
            selectedShowRosterPos = draft.userPos
            draftModalPicks.clear()
            draftLogAdapterModal.notifyDataSetChanged()
            resumeKey = ""
            callDraftEndpoint()
        } catch (e: Exception) { }
    }

    private var positionMap: HashMap<String, ArrayList<Long>> = HashMap()
    fun setPositionFilterMap(rankings: DraftRankings = draftRankings) {
        val ids: ArrayList<Long> = ArrayList(rankings.playerIDs)
        if (draft.isIDP) {
            // Slot strings are split on "/" and ",", and only names found in NFLchartOrder are
            // kept.
            val rosterPos: List<String> = draft.rosterPositions.replace("/", ",").split(",")
                .filter { it in NFLchartOrder }
            // Add idps from ECR
            for (rPos: String in rosterPos) {
                SportCache.getCache("nfl").getEcr(rPos, 0).playerIDs.forEach { nid: Long ->
                    if (!ids.contains(nid)) {
                        // ECR players are appended after the ranked ones, skipping ids already
                        // present.
                        ids.add(nid)
                    }
                }
            }
        }
        for (id: Long in ids) {
            val sportCache = SportCache.getCache("nfl")
            val player: FantasyPlayer? = sportCache.getPlayerFromId(id)
            if (player != null) {
                // MLB players are bucketed by positionId, and everything else by position.
                val position = if (ConfigUtils.isMLB()) {
                    player.positionId
                } else {
                    player.position
                }
                if (ConfigUtils.isMLB()) {
                    // An MLB player can land in several buckets. For example, "2B/SS" is added to
                    // Util, MI and IF.
                    if (isOutFieldPosition(position!!)) {
                        addPlayerIDToPositionMap("OF", id)
                    }

                    if (isUtilPosition(position)) {
                        addPlayerIDToPositionMap("Util", id)

                    }

                    if (isMiddleInfield(position)) {
                        addPlayerIDToPositionMap("MI", id)
                    }

                    if (isCenterInfield(position)) {
                        addPlayerIDToPositionMap("CI", id)
                    }

                    if (isInfield(position)) {
                        addPlayerIDToPositionMap("IF", id)
                    }
                }
                if (ConfigUtils.isMLB() && position!!.contains("P")) {

                    if (position.contains("SP")) {
                        addPlayerIDToPositionMap("SP", id)
                    }


                    if (position.contains("RP")) {
                        addPlayerIDToPositionMap("RP", id)
                    }

                    addPlayerIDToPositionMap("P", id)
                } else if (!draft.isIDP) {
                    // Without IDP, the raw position string is used as the key.
                    addPlayerIDToPositionMap(position!!, id)
                } else if (isIDPPosition(position!!)) {

                    if (isDLTypePosition(position)) {
                        addPlayerIDToPositionMap("DL", id)
                        addPlayerIDToPositionMap("IDP", id)
                    }

                    if (isDBTypePosition(position)) {
                        addPlayerIDToPositionMap("DB", id)
                        addPlayerIDToPositionMap("IDP", id)
                    }

                    if (isLBTypePosition(position)) {
                        addPlayerIDToPositionMap("LB", id)
                        addPlayerIDToPositionMap("IDP", id)
                    }

                } else {
                    addPlayerIDToPositionMap(position, id)
                }
            }
        }
    }

    private fun addPlayerIDToPositionMap(pos: String, l: Long) {
        // The list is created on first use. Ids are appended in iteration order, so each bucket
        // keeps ranking order.
        if (positionMap.containsKey(pos)) {
            val list: ArrayList<Long> = positionMap[pos]!!
            list.add(l); positionMap[pos] = list
        } else {
            val list: ArrayList<Long> = ArrayList()
            list.add(l); positionMap[pos] = list
        }
    }

    private fun isInfield(pos: String): Boolean {
        return pos.contains("1B") || pos.contains("2B") || pos.contains(
            "3B"
        ) || pos.contains("SS")
    }

    private fun isCenterInfield(pos: String): Boolean {
        return pos.contains("1B") || pos.contains("3B")
    }

    private fun isMiddleInfield(pos: String): Boolean {
        return pos.contains("2B") || pos.contains("SS")
    }

    private fun isUtilPosition(pos: String): Boolean {
        // Any position without a "P" counts as a utility hitter.
        return !pos.contains("P")
    }

    private fun isOutFieldPosition(pos: String): Boolean {
        return pos.contains("F")
    }

    fun setScreenDensity() {
        val metrics = DisplayMetrics()
        val windowManager = activity!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        com.evdenor.setScreenDensity(metrics.density)
    }
}
