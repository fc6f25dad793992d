package com.evdenor.android.simulator

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.PerfectDraftSimulator
import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.di.PartnerService
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.evdenor.screenDensity
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

/**
 * Dialog that builds the position filter rows for the player list and the pick predictor, and asks
 * the service to reorder the suggested players by vote.
 */
open class SimulatorFragment : DialogFragment(), ISimulatorPlayerCard,
    FPPlayerCardDraftInterface {

    @Inject
    lateinit var service: PartnerService

    private var context: Context? = null
    lateinit var draftRankings: DraftRankings
    lateinit var draft: Draft
    private lateinit var NFLchartOrder: Map<String, Int>
    private lateinit var MLBchartOrder: Map<String, Int>
    private var subscriptions = CompositeDisposable()
    private var pickPredictor = HashMap<Long, Int>()

    private var positionMap = HashMap<String, ArrayList<Long>>()
    var suggestedPlayers = ArrayList<FantasyPlayer>()

    private var selectedPosition: String? = null
    private var ppSelectedPosition: String? = null
    /**
     * Rebuilds the filter row from scratch. "ALL" always comes first, then each roster position
     * once, in the order it first appears in the roster string.
     */
    fun initalizePositionFilter() {
        view!!.findViewById<LinearLayout>(R.id.position_ll).removeAllViews()
        val positions = ArrayList<String>()
        positions.add("ALL")
        val rosterPosStr = draft.rosterPositions
        val baseRosterPos = if (ConfigUtils.isMLB()) {
            // MLB positions are split on commas only, so a combined entry is kept only if it is
            // itself a chart key.
            rosterPosStr.split(",").filter { MLBchartOrder.containsKey(it) }
        } else {
            // NFL flex slots such as "RB/WR" are split into their parts. For example,
            // "QB,RB,RB,WR,RB/WR" becomes QB, RB, WR after filtering and distinct().
            rosterPosStr.replace("/", ",").split(",").filter { NFLchartOrder.containsKey(it) }
        }
        positions.addAll(baseRosterPos.distinct())
        // screenDensity must be current before it is used to convert the dp sizes below.
        setScreenDensity()
        for (thePos in positions) {
            val layout = RelativeLayout(context!!)
            layout.tag = "$thePos"
            val scale = 4F
            // A height of -1 is MATCH_PARENT. The margins are 4dp per side, so a density of 2.0
            // gives 8px.
            val pmParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, -1)
            pmParams.setMargins(
                (scale * screenDensity).toInt(), 0, (scale * screenDensity).toInt(), 0
            )
            layout.layoutParams = pmParams
            val posTV = TextView(context!!)
            posTV.layoutParams = pmParams
            posTV.text = thePos
            posTV.isSingleLine = true
            posTV.textSize = 16F
            posTV.gravity = Gravity.CENTER
            posTV.setTypeface(null, Typeface.BOLD)
            // The selected position is shown in black and the others in light gray.
            posTV.setTextColor(if (thePos == selectedPosition) {
                Color.BLACK
            } else {
                Color.LTGRAY
            })

            if (Build.VERSION.SDK_INT > 16) {
                // Each label is 50dp wide, which is 100px at a density of 2.0.
                posTV.layoutParams = RelativeLayout.LayoutParams((50 * screenDensity).toInt(), -1)
            } else {
                posTV.layoutParams = RelativeLayout.LayoutParams((50 * screenDensity).toInt(), -1)
            }
            posTV.setOnClickListener {
                changePositionFilter(thePos)
            }
            view!!.findViewById<LinearLayout>(R.id.position_ll).addView(posTV)
            checkPositionLLSize()
        }
    }

    fun checkPositionLLSize() {
        // Posted so the width is read after layout. If the whole row fits within the screen width,
        // the scroll arrow is removed.
        view!!.findViewById<LinearLayout>(R.id.position_ll).post {
            val display = activity!!.windowManager.defaultDisplay
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            val phoneWidth = metrics.widthPixels
            val linearLayout = view!!.findViewById<LinearLayout>(R.id.position_ll)
            val positionLLWidth = linearLayout.width
            if (phoneWidth > positionLLWidth) {
                view!!.findViewById<RelativeLayout>(R.id.position_list_arrow_rl).removeAllViews()
            }
        }
    }

    fun initalizePickPredictorPositionFilter() {
        // The pick predictor filter is not built for PerfectDraftSimulator.
        if (this !is PerfectDraftSimulator) {
            view!!.findViewById<LinearLayout>(R.id.pp_position_ll).removeAllViews()
            val positions = ArrayList<String>()
            positions.add("ALL")
            val rosterPosStr = draft.rosterPositions
            val baseRosterPos = if (ConfigUtils.isMLB()) {
                rosterPosStr.split(",").filter { MLBchartOrder.containsKey(it) }
            } else {
                rosterPosStr.replace("/", ",").split(",").filter { NFLchartOrder.containsKey(it) }
            }
            (positions as java.util.ArrayList<String>).addAll(baseRosterPos.distinct())
            setScreenDensity()
            for (thePos in positions) {
                val layout = RelativeLayout(context!!)
                layout.tag = "$thePos"
                val scale = 4F
                val pmParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, -1)
                pmParams.setMargins(
                    (scale * screenDensity).toInt(), 0, (scale * screenDensity).toInt(), 0)
                layout.layoutParams = pmParams
                val posTV = TextView(context!!)
                posTV.layoutParams = pmParams
                posTV.text = thePos
                posTV.isSingleLine = true
                posTV.textSize = 16F
                posTV.gravity = Gravity.CENTER
                posTV.setTypeface(null, Typeface.BOLD)
                posTV.setTextColor(
                    if (thePos == ppSelectedPosition) {
                        Color.BLACK
                    } else {
                        Color.LTGRAY
                    }
                )

                if (Build.VERSION.SDK_INT > 16)run {
                    posTV.layoutParams = RelativeLayout.LayoutParams((50 * screenDensity).toInt(), -1)
                } else {
                    posTV.layoutParams = RelativeLayout.LayoutParams((50 * screenDensity).toInt(), -1)
                }
                posTV.setOnClickListener {
                    changePickPredictorPositionFilter(thePos)
                }
                view!!.findViewById<LinearLayout>(R.id.pp_position_ll).addView(posTV)
                checkPositionLLSize()
            }
        }
    }

    fun animatePickDialog() {
        view!!.findViewById<RelativeLayout>(R.id.pickAnimationModal).visibility = View.VISIBLE
        addPlayerToDraftModal()
    }

    /**
     * The colors and ppSelectedPosition are updated before the list is rebuilt. If a step below
     * throws, the catch leaves the old list showing with the new selection.
     */
    private fun changePickPredictorPositionFilter(newPos: String) {
        try {
            val numOfChilds = view!!.findViewById<LinearLayout>(R.id.pp_position_ll).childCount
            for (i in 0 until numOfChilds) {
                if (view!!.findViewById<LinearLayout>(R.id.pp_position_ll).getChildAt(i) is TextView) {
                    val posTV = view!!.findViewById<LinearLayout>(R.id.pp_position_ll).getChildAt(i) as TextView
                    posTV.setTextColor(if (posTV.text == newPos) Color.BLACK else Color.LTGRAY)
                }
            }
            ppSelectedPosition = newPos
            if (newPos == "ALL") {
                updatePickPredictorView()
            } else {
                // A position with no entry in positionMap throws here, and the catch below
                // swallows it.
                val filteredPositions = positionMap[newPos]
                // This removes drafted ids from the list stored in positionMap itself, not from a
                // copy.
                filteredPositions!!.removeAll(draft.picks.map { it.id })

                val ppAdapter = PickPredictorAdapter(
                    context!!,
                    filteredPositions,
                    pickPredictor,
                    draftRankings,
                    object : OnPlayerClick {
                        override fun onDraftClick(id: Long) {
                            draftPlayer(id)
                        }

                        override fun onPlayerClick(id: Long) {
                        }

                        override fun onMoreSuggestionClick() {

                        }
                    }
                )
                view!!.findViewById<RecyclerView>(R.id.pick_predictor_rv).adapter = ppAdapter
                view!!.findViewById<RecyclerView>(R.id.pick_predictor_rv).layoutManager =
                    LinearLayoutManager(context!!)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Callbacks from the pick predictor rows. Only onDraftClick acts in this class.
     */
    interface OnPlayerClick {
        fun onDraftClick(id: Long)
        fun onPlayerClick(id: Long)
        fun onMoreSuggestionClick()
    }

    fun comparePlayers() {
        // With an empty queue there is nothing to compare, so no request is sent.
        if (suggestedPlayers.size == 0) {
            return
        }

        val compareParams = hashMapOf<String, String?>()
        compareParams["origin"] = "android"
        compareParams["eligibilityRule"] = "-1"
        compareParams["teamCount"] = draft.teamCount.toString()
        compareParams["isAuction"] = "false"
        compareParams["rookiesOnly"] = "false"
        compareParams["cheatsheetKeys"] = "ECR"
        compareParams["hasIDP"] = draft.isIDP.toString()
        compareParams["draftAgainst"] = "both"
        compareParams["sport"] = "nfl".lowercase()
        if (ConfigUtils.isNFL()) {
            compareParams["universe"] = "-1"
        } else {
            // Only universes 1 and 2 are passed through. Any other value is sent as "0".
            if (draft.universe == 1) {
                compareParams["universe"] = "1"
            } else if (draft.universe == 2) {
                compareParams["universe"] = "2"
            } else {
                compareParams["universe"] = "0"
            }
        }
        compareParams["isProUser"] = LogInService.isAtleastPro(context!!).toString()
        compareParams["isMVP"] = LogInService.isAtleastMVP(context!!).toString()
        compareParams["isHOF"] = LogInService.isHOF(context!!).toString()
        // forceKey is sent only when an API key is present.
        if (LogInService.getApiKey(context!!).isNullOrEmpty() == false) {
            compareParams["forceKey"] = LogInService.getApiKey(context!!).toString()
        }


        if (ConfigUtils.isNFL()) {
            compareParams["userStats"] = "26,27,28,30,32,5,2,10,12,13"
            compareParams["scoringSystem"] = draft.scoring.toString()
        } else {
            // Use stat categories only if there are any
            if (draft.statCategories.isNullOrEmpty() == false) {
                compareParams["userStats"] = draft.statCategories
            }
        }

        compareParams["positions"] = draft.rosterPositions.toString()
        // joinToString separates items with ", ", and the regex strips the spaces. For example,
        // ids 12, 34 become "12,34".
        compareParams["currentQueue"] =
            suggestedPlayers.map { it.fpId }.joinToString().replace("\\s".toRegex(), "")
        compareParams["taken"] =
            draft.picks.map { it.id }.joinToString().replace("\\s".toRegex(), "")

        // forceKey is removed so the API key is not written to the log.
        Log.v("compareParams", (compareParams - "forceKey").toString())

        // The request runs on the io scheduler, and results arrive on the main thread because
        // onNext updates the adapter.
        subscriptions.add(service.comparePlayers(compareParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onComplete() {
                    Log.v(TAG, "onComplete")
                }

                override fun onError(e: Throwable) {
                    Timber.e(e.message)
                }

                override fun onNext(response: JsonObject) {
                    try {
                        // Votes from an earlier response are cleared, so only this response sets
                        // the order.
                        votingPcts.clear()
                        for (element in response.getAsJsonArray("players")) {
                            val player = JSONObject(element.toString())
                            if (player.has("percVote")) {
                                val percVote = player.getInt("percVote")
                                // A player with no id is stored under -1. Players without percVote
                                // are left out of the rebuilt suggestion list.
                                votingPcts[player.optLong("id", -1)] = percVote
                            }
                        }
                        // Highest vote percentage first
                        val sortedPctMap = votingPcts.entries.sortedWith(compareBy { it.value })
                            .map { it.key }.reversed()
                        suggestedPlayers.clear()
                        for (id in sortedPctMap) {
                            suggestedPlayers.add(SportCache.getCache("nfl").getPlayerFromId(id))
                        }
                        suggestionAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        Log.e(TAG, e.message!!)
                    }
                }
            })
        )
    }
}
