package com.evdenor.android.drafts

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import androidx.fragment.app.DialogFragment
import com.evdenor.spanWith
import com.evdenor.android.R
import com.evdenor.android.ConfigureMockDraftActivity
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.ui.AuctionQueueCardAdapter
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.regex.Pattern
import kotlin.math.roundToInt
import org.json.JSONObject
import timber.log.Timber

/**
 * Dialog that runs an auction mock draft: it shows nominations, bids and the player queue, then
 * shows the post-draft grade and analysis.
 */
class AuctionSimulatorFragment : DialogFragment(), ISimulatorPlayerCard, FPPlayerCardDraftInterface {

    private lateinit var gson: Gson
    private lateinit var subscriptions: CompositeDisposable

    lateinit var draft: AuctionDraft

    private lateinit var currentBid: AuctionBid
    private var bidHistory: ArrayList<AuctionBid> = arrayListOf()
    val queuedPlayers: ArrayList<FantasyPlayer> = arrayListOf()
    private var curRound: Int = 0
    private var currentNominee: Long = 0
    private var selectedPosition: String? = null
    private var selectedShowRosterPos: Int = 0
    private var auctionInflation: Double = 1.0
    private var scoringType: String? = null

    /*
     * Extra vars for Post Draft Analysis
     */
    private var firebasePrefix: String? = null
    lateinit var analysisObject: JSONObject


    /**
     * Click callbacks from the queue cards. Each receives the player's id.
     */
    interface OnPlayerClick {
        fun onQueueClick(id: Long)
        fun onDraftClick(id: Long)
        fun onPlayerClick(id: Long)
    }

    /*
    *   Analysis
    *   Displays the post draft results and requests the team analysis for the finished draft.
    * */
    fun showAnalysis() {
        firebasePrefix = "postdraft"

        setDraftAnalysisTab()

        // These counters go up each time showAnalysis runs, so calling it twice counts the same
        // draft twice.
        val countDraft = ConfigureMockDraftActivity.getConfigValue(requireContext(), "Count_Draft") + 1
        ConfigureMockDraftActivity.setConfigValue(requireContext(), "Count_Draft", countDraft)

        // Adding Completed Drafts
        val completedDrafts =
            ConfigureMockDraftActivity.getConfigValue(requireContext(), "DraftCompleted") + 1
        ConfigureMockDraftActivity.setConfigValue(requireContext(),
            "DraftCompleted",
            completedDrafts)

        Helpers.logFirebaseEvent(firebasePrefix + "_analysis", requireContext())

        hideSimulatorViews()
        initalizeDraftLogView()
        showGradeAnalysis()
        initalizeRosterSpinner()

        // selectedShowRosterPos must be a valid index into draft.teams, or this throws.
        val selTeam = draft.teams[selectedShowRosterPos]
        updateRosterView(selTeam)
        displayAnalysisTitleBar()
        analyzer_layout.visibility = View.VISIBLE
        btdDetailedAnalysis.setOnClickListener {
            displayAdvancedAnalysis()
        }


        val parameters: MutableMap<String, String> =
            hashMapOf("origin" to "android")

        // The sport is always sent as "nfl", even on the non-NFL branches below.
        parameters["sport"] = "nfl".lowercase()
        parameters["positions"] = draft.rosterPositions.toString()

        parameters["isAuction"] = "true"

        parameters["eligibilityRule"] = "-1"

        if (ConfigUtils.isNFL()) {
            parameters["userStats"] = "26,27,28,30,32,5,2,10,12,13"
            parameters["scoringSystem"] = draft.scoring.toString()
        } else {
            if (!draft.statCategories.isNullOrEmpty()) {
                parameters["userStats"] = draft.statCategories.toString()
            } else {
                parameters["userStats"] = "26,27,28,30,32,5,2,10,12,13"
            }
        }

        // NFL always sends "-1". For other sports, universe 1 or 2 is passed through and any other
        // value becomes "0".
        if (ConfigUtils.isNFL()) {
            parameters["universe"] = "-1"
        } else {
            draft.universe
            if (draft.universe == 1) {
                parameters["universe"] = "1"
            } else if (draft.universe == 2) {
                parameters["universe"] = "2"
            } else {
                parameters["universe"] = "0"
            }
        }
        parameters["teamCount"] = draft.teams.size.toString()

        // The API key is sent only when it is non-empty.
        if (!LogInService.getApiKey(requireContext()).isNullOrEmpty()) {
            parameters["forceKey"] = LogInService.getApiKey(requireContext()).toString()
        }
        // The format is abbreviated month, day and 12-hour time with AM/PM, using the device's
        // default locale and time zone.
        val sdf = SimpleDateFormat("MMM d, h:mm a")
        val currentDate = sdf.format(Date())

        parameters["timestamp"] = currentDate

        if (!draft.mockDraftKey.isNullOrEmpty()) {
            parameters["scheduledDraftKey"] = draft.mockDraftKey.toString()
        }

        // Each team gets keys indexed by its position. For example, players "11, 22" become
        // t0="11,22" because all whitespace is removed.
        for ((index, element) in draft.teams.withIndex()) {
            parameters["e$index"] = element.name.toString()
            parameters["i$index"] = element.id.toString()
            parameters["t$index"] =
                element.players.joinToString().replace(("\\s").toRegex(), "")
        }

        for ((index, element) in draft.picks.withIndex()) {
            // Picks whose ownerPos is not a valid team index are left out. Their index is skipped,
            // so the p/bv/bt keys can have gaps.
            if (element.ownerPos < draft.teams.size) {
                parameters["p$index"] = element.id.toString()
                parameters["bv$index"] = element.bid.toString()
                parameters["bt$index"] = element.ownerPos.toString()
            }
        }

        Log.v("AuctionAnalyzer", parameters.toString())

        val observable = service.mobileAnalyzer(parameters, draft.mockDraftKey)

        // The request runs on the IO scheduler and results arrive on the main thread, so the views
        // can be touched. The disposable is held in subscriptions.
        subscriptions.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<JsonObject>() {

                    override fun onComplete() {
                        Log.v(TAG, "onComplete")
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e.message)
                    }

                    override fun onNext(respObj: JsonObject) {
                        // A missing key or wrong type anywhere in the response lands in the catch.
                        // It is logged, and the analysis is not shown.
                        try {

                            analysisObject = JSONObject(respObj.toString())
                            // MLB works out strengths and weaknesses from per-category ranks.
                            // Other sports read both lists directly from teamAnalysis.
                            if (ConfigUtils.isMLB()) {
                                val averageObject =
                                    analysisObject.optJSONObject("Team").optJSONObject("Averages")
                                val categories = averageObject.optJSONArray("categories")
                                // The team count comes from the standings length, not from
                                // draft.teamCount.
                                val totalTeams = averageObject.getJSONArray("standings").length()
                                val categoriesSize = categories.length()

                                for (i in 0 until categoriesSize) {

                                    val standing = categories.getJSONObject(i)
                                    val statistics = standing.optJSONArray("categories")
                                    val statSize = statistics.length()

                                    for (j in 0 until statSize) {

                                        val stat = statistics.getJSONObject(j)
                                        val temp = stat.optString("rank")
                                        // Only the leading digits of the rank are used, so "3rd"
                                        // gives 3. A rank with no leading digit is skipped.
                                        val pattern = Pattern.compile("^([0-9]+)");
                                        val matcher = pattern.matcher(temp)
                                        if (matcher.find()) {
                                            val intValue = Integer.parseInt(matcher.group())
                                            // With 10 teams the cutoffs are round(2.5)=3 and
                                            // round(7.5)=8. Ranks 1-3 count as strengths, ranks
                                            // 8-10 as weaknesses, and the rest count as neither.
                                            if (intValue <= (totalTeams.toFloat() / 4).roundToInt()) {
                                                strengths.add(stat.getString("statName"))
                                            } else if (intValue >= ((totalTeams * 3).toFloat() / 4).roundToInt()) {
                                                weaknesses.add(stat.getString("statName"))
                                            }
                                        }
                                    }
                                }
                                processAnalysis(analysisObject,
                                    analysisObject.optDouble("percent", 0.0),
                                    analysisObject.optString("grade", ""))
                                Log.v(TAG, respObj.toString()
                                )
                            } else {
                                val teamAnalysisobject = analysisObject.getJSONObject("teamAnalysis")
                                val weaknessesJsonArray =
                                    teamAnalysisobject.getJSONArray("weaknesses")
                                val strengthsJsonArray = teamAnalysisobject.getJSONArray("strengths")
                                var i = 0
                                val strengthLength = strengthsJsonArray.length()
                                while (i < strengthLength) {
                                    strengths.add(strengthsJsonArray.getString(i))
                                    i++
                                }
                                i = 0
                                val weaknessLength = weaknessesJsonArray.length()
                                while (i < weaknessLength) {
                                    weaknesses.add(weaknessesJsonArray.getString(i))
                                    i++
                                }
                            }
                            processAnalysis(analysisObject,
                                analysisObject.optDouble("percent", 0.0),
                                analysisObject.optString("grade", ""))
                            Log.v(TAG, respObj.toString())
                        } catch (e: Exception) {
                            Log.e(TAG, e.message!!)
                        }
                    }
                }))
    }

    /**
     * In analysis mode the title bar shows only the title. The round, pick and clock views are
     * hidden.
     */
    private fun displayAnalysisTitleBar() {
        nav_settings.visibility = View.GONE
        round_count_tv.visibility = View.GONE
        pick_placement_tv.visibility = View.GONE
        clock_tv.visibility = View.GONE
        nav_title.visibility = View.VISIBLE
        nav_title.text = "Draft Analysis"
    }

    private fun updateDraft(response: JsonObject) {
        val respDraft = gson.fromJson(response.toString(), AuctionDraft::class.java)
        // The parsed response replaces the draft, so the local settings are copied onto it first.
        // Scoring comes from scoringType, not from draft.scoring.
        respDraft.universe = draft.universe
        respDraft.rosterPositions = draft.rosterPositions
        respDraft.teamCount = draft.teamCount
        respDraft.scoring = this.scoringType
        respDraft.statCategories = draft.statCategories
        // For example, 25 picks and 12 teams give 25/12+1 = round 3. A teamCount of 0 throws here.
        respDraft.round = (respDraft.picks.size / respDraft.teamCount) + 1

        // When the user does not nominate, a response naming the user's team as nominator is
        // replaced by the previous nominator.
        if (!respDraft.userNominates && respDraft.nominator == respDraft.teams[draft.userPos].id) {
            respDraft.nominator = draft.nominator
        }
        draft = respDraft.copy()
    }

    private fun updateViews() {
        // There is one round per roster slot, so "QB,RB,RB,WR" gives 4 rounds.
        val numRounds = draft.rosterPositions.split(",").size

        round_count_tv.text = "Round ${draft.round} of $numRounds"
        pick_placement_tv.text = "Pick ${draft.picks.size + 1} Overall"

        bidHistory.clear()
        // A new nominee refreshes the header and stats and drops that player from the queue.
        // Otherwise the bidding table is refreshed when the user nominates, and a new bid sequence
        // starts when the user does not.
        if (currentBid.nomineeId != draft.nominee) {
            nominatePlayer(draft.nominee)
            val sport = SportCache.getCache("nfl")
            val draftPlayer = sport.getPlayerFromId(draft.nominee)
            setStatLayout(draftPlayer)
            initalizeDraftLogView()

            if (queuedPlayers.contains(draftPlayer)) {
                queuedPlayers.remove(draftPlayer)
            }

        } else if (draft.userNominates) {
            updateBiddingTable()
        } else {
            createNewBidSequence()
        }

        // The adapter is rebuilt on every update so it picks up the current userNominates value.
        queueAdapter = AuctionQueueCardAdapter(
            requireContext(),
            queuedPlayers,
            draftRankings,
            draft.userNominates,
            object : OnPlayerClick {
                override fun onQueueClick(id: Long) {
                    val sport = SportCache.getCache("nfl")
                    val player = sport.getPlayerFromId(id)
                    queuedPlayers.remove(player)
                    queueAdapter.notifyDataSetChanged()
                    Log.v("onQueueCard", "Click")
                }

                override fun onPlayerClick(id: Long) {
                    val sport = SportCache.getCache("nfl")
                    val player = sport.getPlayerFromId(id)
                    displayPlayerCard(player!!)
                }

                override fun onDraftClick(id: Long) {
                    // Drafting from the queue only takes effect while the user is the one
                    // nominating.
                    if (draft.userNominates) {
                        callDraftEndpoint(id)
                    }
                    Log.v("onDraftCard", "Click")
                }
            })
        queue_rv.adapter = queueAdapter

        curRound = draft.round
        // Check nomination
        if (draft.nominee == 0L) {
            disableBidButtons()
        } else {
            enableBidButtons()
        }


        // Tab 0 shows the queue and tab 1 the cheat sheet. Other tabs do nothing, and failures are
        // ignored.
        try {
            if (players_tabs.selectedTabPosition == 0) {
                displayQueueList()
            } else if (players_tabs.selectedTabPosition == 1) {
                displayCheatSheet(selectedPosition)
            }
        } catch (ex: Exception) {

        }
    }

    private fun enableBidButtons() {
        // Full opacity here matches the half opacity set in disableBidButtons. decrease_bid fades
        // the whole view, while the other two fade only their backgrounds.
        bid_button.background.alpha = 255
        decrease_bid.alpha = 1f
        increase_bid.background.alpha = 255

        bid_button.isClickable = true
        decrease_bid.isClickable = true
        increase_bid.isClickable = true
    }

    private fun disableBidButtons() {
        bid_button.background.alpha = 128
        decrease_bid.alpha = 0.5f
        increase_bid.background.alpha = 128

        bid_button.isClickable = false
        decrease_bid.isClickable = false
        increase_bid.isClickable = false
    }

    private fun nominatePlayer(nominee: Long) {
        // Ids of 0 or below are ignored.
        if (nominee > 0) {
            currentNominee = nominee
            currentBid.nomineeId = nominee
            callDraftEndpoint(nominee)

            // Trigger view updates
            updateNomineeHeader(nominee)
        }
    }

    private fun updateSuggestedValue() {
        try {
            val cache = SportCache.getCache("nfl")
            val nominee = cache.getPlayerFromId(currentNominee)

            // The value is truncated toward zero. For example, 25 × 1.1 = 27.5 shows as $27.
            val suggestedVal = (draftRankings.getAuctionValue(nominee.fpId) * auctionInflation).toInt()
            val suggestedStr = SpannableString("Suggested Value: $$suggestedVal")
            // "$$suggestedVal" is a literal "$" followed by the number. Only that substring is
            // made green and bold.
            suggestedStr.spanWith("$$suggestedVal") {
                this.setWhat(ForegroundColorSpan(requireContext().resources.getColor(R.color.nominate_green)))
                setFlags(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            suggestedStr.spanWith("$$suggestedVal") {
                this.setWhat(StyleSpan(Typeface.BOLD))
                setFlags(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            suggested_value.text = suggestedStr
        } catch (ex: Exception) {

        }
    }
}
