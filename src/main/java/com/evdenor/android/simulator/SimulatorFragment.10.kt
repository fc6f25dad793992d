package com.evdenor.android.simulator

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.ConfigureMockDraftActivity
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.di.PartnerService
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.regex.Pattern
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

open class SimulatorFragment : DialogFragment(), ISimulatorPlayerCard, FPPlayerCardDraftInterface {

    lateinit var analysisObject: JSONObject
    lateinit var draft: Draft
    lateinit var cheatSheetRankings: DraftRankings

    @Inject
    lateinit var service: PartnerService

    private var scoringTypeInt: Int = 0

    private var selectedShowRosterPos: Int = 0
    private var showTaken: Boolean = false
    private var scheduledDraftKey = ""

    private var selectedPosition: String = "ALL"

    private var subscriptions = CompositeDisposable()

    private var positionMap = HashMap<String, ArrayList<Long>>()


    private var context: Context? = null

    /**
     * Rebuilds the cheat sheet list for the selected position. It applies the taken, keeper and
     * universe filters and then binds a new adapter.
     */
    open fun updateCheatSheets(position: String, rankings: DraftRankings) {
        var newRankings = rankings
        val players = ArrayList<Long>()

        if (selectedPosition == "ALL") {
            players.addAll(cheatSheetRankings.playerIDs)
        } else {
            // This throws if the selected position has no entry in positionMap.
            players.addAll(positionMap[selectedPosition]!!)
        }
        val picks = draft.picks.map { it.id }
        // Drafted players are hidden unless showTaken is set. The adapter still receives the pick
        // ids either way.
        if (!showTaken) {
            players.removeAll(picks)
        }

        // Keepers are always removed, whatever showTaken is set to.
        if (draft.keepers != null && draft.keepers.isNotEmpty()) {
            players.removeAll(parseKeepers(draft.keepers!!))
        }

        // Universe 1 keeps only AL players, universe 2 only NL players
        if (draft.universe == 1) {
            // The loop walks the full rankings, so remove() does nothing for ids already filtered
            // out.
            for (id in cheatSheetRankings.playerIDs) {
                val player = SportCache.getCache("nfl").getPlayerFromId(id)
                if (!player.isAL) {
                    players.remove(id)
                }
            }
        } else if (draft.universe == 2) {
            for (id in cheatSheetRankings.playerIDs) {
                val player = SportCache.getCache("nfl").getPlayerFromId(id)
                if (!player.isNL) {
                    players.remove(id)
                }
            }
        }

        players.distinct()

        // IDP positions swap in that position's ECR for the current scoring type. Every other
        // position keeps the rankings that were passed in.
        if (position.isIDPPosition) {

            if (position == "LB") newRankings =
                    SportCache.getCache("nfl").getEcr("LB", scoringTypeInt)
            if (position == "DL") newRankings =
                    SportCache.getCache("nfl").getEcr("DL", scoringTypeInt)
            if (position == "DB") newRankings =
                    SportCache.getCache("nfl").getEcr("DB", scoringTypeInt)
            if (position == "IDP") newRankings =
                    SportCache.getCache("nfl").getEcr("IDP", scoringTypeInt)

        }

        val onPlayerClick: OnPlayerClick = object : OnPlayerClick {
            override fun onDraftClick(position: Long) {
                draftPlayer(position)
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

        // Needs a non-null context and a created view, or this throws.
        val cheatSheetAdapter = CheatSheetAdapter(context!!, players, newRankings, picks, onPlayerClick)
        val cheatSheetRv = requireView().findViewById<RecyclerView>(R.id.cheatsheet_rv)
        cheatSheetRv.adapter = cheatSheetAdapter

    }


    /**
     * Callbacks from cheat sheet rows: draft a player, open a player card, or load more
     * suggestions.
     */
    interface OnPlayerClick {
        fun onDraftClick(id: Long)
        fun onPlayerClick(id: Long)
        fun onMoreSuggestionClick()
    }

    /**
     * Marks the draft completed, bumps the stored counters and switches to the analysis views. It
     * then posts the draft to the analyzer service.
     */
    fun showAnalysis() {
        firebasePrefix = "postdraft"
        draft.completed = true
        pauseTimer()
        setDraftAnalysisTab()
        // Each call reads the stored count and writes it back plus one.
        ConfigureMockDraftActivity.setConfigValue(
                context!!,
                "Count_Draft",
                ConfigureMockDraftActivity.getConfigValue(context!!, "Count_Draft") + 1
        )
        ConfigureMockDraftActivity.setConfigValue(
                context!!,
                "DraftCompleted",
                ConfigureMockDraftActivity.getConfigValue(context!!, "DraftCompleted") + 1
        )
        Helpers.logFirebaseEvent(firebasePrefix + "_analysis", context!!)

        hideSimulatorViews()
        initalizeDraftLogView()
        showGradeAnalysis()
        initalizeRosterSpinner()
        // selectedShowRosterPos must be a valid drafter index.
        updateRosterView(draft.drafters[selectedShowRosterPos])
        displayAnalysisTitleBar()
        requireView().findViewById<View>(R.id.analyzer_layout).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btdDetailedAnalysis).setOnClickListener {
            displayAdvancedAnalysis()
        }

        val params = hashMapOf(
                "origin" to "android",
                "sport" to "nfl",
                "positions" to draft.rosterPositions.toString(),
                "isAuction" to "false",
                "eligibilityRule" to "-1"
        )
        // NFL always sends the fixed stat list plus scoringSystem. Other sports send scoringSystem
        // only when they fall back to that list, and otherwise send the draft's own stat
        // categories.
        if (ConfigUtils.isNFL()) {
            params.put("userStats", "26,27,28,30,32,5,2,10,12,13")
            params["scoringSystem"] = draft.scoring.toString()
        } else {
            if(draft.statCategories.isNullOrEmpty()){
                params.put("userStats", "26,27,28,30,32,5,2,10,12,13")
                params["scoringSystem"] = draft.scoring.toString()
            }else{
                params.put("userStats", draft.statCategories!!)

            }
        }
        params.put("universe", "-1")
        params.put("teamCount", draft.drafters.size.toString())
        // Only a logged-in user (non-empty email) sends forceKey and timestamp. The same check at
        // the call below picks the overload that also takes mockDraftKey.
        if (LogInService.getEmail(context!!).isNotEmpty()) {
            params["forceKey"] = LogInService.getApiKey(context!!)
            val df = SimpleDateFormat("MMM d, h:mm a")
            val date = df.format(Date())
            params["timestamp"] = date
        }
        if (scheduledDraftKey.isNotEmpty()) {
            params["scheduledDraftKey"] = draft.mockDraftKey
        }

        params["userPos"] = draft.userPos.toString()
        var x = 0
        draft.drafters.forEach {
            // Drafter fields carry the drafter's index as a suffix, so the first drafter sends e0,
            // i0 and t0.
            params["e$x"] = it.name.toString()
            params["i$x"] = it.id.toString()
            // The players are joined with ", " and then all whitespace is removed, so the value
            // reads like "101,202,303".
            params["t$x"] = it.players.joinToString().replace("\\s".toRegex(), "")
            x++
        }
        var y = 0
        draft.picks.forEach {
            // A pick whose owner index is outside the drafter list is left out. The counter still
            // advances, so each key keeps its pick index, for example p0, p2, p3.
            if (it.ownerPos < draft.drafters.size)
                params["p$y"] = it.id.toString()
            y++
        }
        // forceKey is dropped from the logged copy so the API key stays out of the log.
        Log.v("Analyzer", (params - "forceKey").toString())
        Helpers.showLoadingIndidcator(context, "Analyzing Draft...")
        val observer: Observable<JsonObject> =
                if (LogInService.getEmail(context!!).isNotEmpty()) {
                    service.mobileAnalyzer(params, draft.mockDraftKey)
                } else {
                    service.mobileAnalyzer(params)
                }
        // The request runs on the io scheduler and its result is delivered on the main thread. The
        // disposable is kept in subscriptions.
        subscriptions.add(
                observer
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                object : DisposableObserver<JsonObject>() {
                                    override fun onNext(obj: JsonObject) {
                                        try {
                                            // The loading dialog is dismissed before parsing, so a
                                            // malformed response still closes it.
                                            Helpers.dismissDialog()
                                            // The Gson object is re-parsed as org.json through its
                                            // string form.
                                            analysisObject = JSONObject(obj.toString())

                                            if (ConfigUtils.isMLB()) {
                                                //Circumvent NFL logic for MLB
                                                val mainObject = analysisObject.optJSONObject("Team").optJSONObject("Averages")
                                                val categoryGroup = mainObject.optJSONArray("categories")
                                                val standings = mainObject.getJSONArray("standings")

                                                for (i in 0 until categoryGroup.length()) {
                                                    val categories = categoryGroup.getJSONObject(i).optJSONArray("categories")
                                                    for (j in 0 until categories.length()) {
                                                        val category = categories.getJSONObject(j)
                                                        val rankKey = category.optString("rank")
                                                        // Only the leading digits of the rank string are
                                                        // used, so "3rd" yields 3. A rank with no leading
                                                        // digit is skipped.
                                                        val MATCH_NUMBER = "^([0-9]+)"
                                                        val p = Pattern.compile(MATCH_NUMBER)
                                                        val m = p.matcher(rankKey)
                                                        if (m.find()) {
                                                            val rankThreshold = Integer.parseInt(m.group())
                                                            // The cutoff is a quarter of the team count. With 12
                                                            // standings, the limit is 3.0. Ranks 1–3 count as
                                                            // strengths, ranks 9 and up count as weaknesses, and
                                                            // ranks 4–8 are left out of both lists.
                                                            val strengthWeaknessLimit = (standings.length().toFloat() / 4).toFloat()
                                                            if (rankThreshold <= Math.round(strengthWeaknessLimit)) {
                                                                strengths.add(category.getString("statName"))

                                                            } else if (rankThreshold >= Math.round(3 * strengthWeaknessLimit)) {
                                                                weaknesses.add(category.getString("statName"))
                                                            }
                                                        }

                                                    }

                                                }

                                                processAnalysis(
                                                        analysisObject,
                                                        analysisObject.optDouble("percent", 0.0),
                                                        analysisObject.optString("grade", "")
                                                )

                                            } else {
                                                //NFL Logic
                                                val teamAnalysisObject = analysisObject.getJSONObject("teamAnalysis")
                                                // getJSONArray throws when a key is missing, which
                                                // skips the rest of this block.
                                                val teamWeaknessesArray = teamAnalysisObject.getJSONArray("weaknesses")
                                                val teamStrengthsArray = teamAnalysisObject.getJSONArray("strengths")
                                                for (i in 0 until teamStrengthsArray.length()) {
                                                    strengths.add(teamStrengthsArray.getString(i))
                                                }
                                                for (i in 0 until teamWeaknessesArray.length()) {
                                                    weaknesses.add(teamWeaknessesArray.getString(i))
                                                }
                                            }

                                            processAnalysis(
                                                    analysisObject,
                                                    analysisObject.optDouble("percent", 0.0),
                                                    analysisObject.optString("grade", "")
                                            )
                                            Log.v(TAG, obj.toString())
                                        } catch (ex: Exception) {
                                            Log.e(TAG, ex.message!!)
                                        }
                                    }

                                    override fun onComplete() {
                                        Log.v(TAG, "onComplete")
                                    }

                                    // Errors only dismiss the dialog and log. Any exception while
                                    // doing so is swallowed.
                                    override fun onError(e: Throwable) {
                                        try{
                                        Helpers.dismissDialog()
                                        Timber.e(e.message)
                                        }catch (e: Exception){

                                        }
                                    }
                                })
        )

    }


}
