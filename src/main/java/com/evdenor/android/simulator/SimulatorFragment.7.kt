package com.evdenor.android.simulator

import android.content.Context
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.R
import com.evdenor.android.TimeCounter
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.Helpers
import com.evdenor.di.PartnerService
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class SimulatorFragment : DialogFragment(), ISimulatorPlayerCard, FPPlayerCardDraftInterface {
    @Inject
    lateinit var service: PartnerService

    private var context: Context? = null

    lateinit var timer: TimeCounter

    lateinit var draft: Draft

    lateinit var draftRankings: DraftRankings

    private val subscriptions = CompositeDisposable()

    private val draftModalPicks = ArrayList<SimulatorPicks>()

    lateinit var draftLogAdapterModal: NewDraftLogAdapter

    private var autoDraft = false

    private var scheduledDraftKey = ""

    var selectedShowRosterPos = 0

    /**
     * Maps a player id to the value returned for it by the pick predictor.
     */
    val pickPredictor = HashMap<Long, Int>()

    interface OnPlayerClick {
        fun onDraftClick(id: Long)

        fun onMoreSuggestionClick()

        fun onPlayerClick(id: Long)
    }

    /**
     * Sends the whole draft state to analyzePro and fills pickPredictor from the reply. The team
     * list is redrawn only when the reply has at least one predictor entry.
     */
    private fun runPickPredictor() {
        val parameters = hashMapOf<String, String>()
        if (ConfigUtils.isMLB()) parameters["sport"] = "mlb" else parameters["sport"] = "nfl"
        parameters["positions"] = draft.rosterPositions
        parameters["eligibilityRule"] = "-1"
        // Universe values other than 1 and 2 are all sent as "0".
        if (draft.universe == 1) {
            parameters["universe"] = "1"
        } else if (draft.universe == 2){
            parameters["universe"] = "2"
        } else {
            parameters["universe"] = "0"
        }
        parameters["isProUser"] = "true"
        parameters["teamCount"] = draft.drafters.size.toString()
        parameters["isAuction"] = "false"
        parameters["cmd"] = "analyzePro"
        parameters["round"] = draft.round.toString()
        parameters["force"] = "drafter@mail.example"
        parameters["format"] = "json"
        parameters["origin"] = "android"
        parameters["scoringSystem"] = draft.scoring
        if (scheduledDraftKey.isNotEmpty()) parameters["scheduledDraftKey"] = scheduledDraftKey

        for (t in 0 until draft.drafters.size) {
            val drafter = draft.drafters[t]
            parameters["i"+drafter.id] = drafter.name
            // joinToString separates with ", ", and stripping whitespace turns a roster of 11, 22
            // and 33 into "11,22,33".
            parameters["t"+drafter.id] = drafter.players.joinToString().replace(Regex("\\s"), "")
        }
        parameters["userPos"] = draft.userPos.toString()

        // Picks go out in draft order as "p0", "p1" and so on. The index is the overall pick
        // number, not a per-team count.
        for (t in 0 until draft.picks.size) {
            val pick = draft.picks[t]
            parameters["p"+t]  = pick.id.toString()
        }

        subscriptions.add(service.analyzePro(parameters).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<JsonObject>() {
            override fun onComplete() {
                Log.v(TAG, "onComplete")
            }

            override fun onError(e: Throwable) {
                Timber.e(e.message)
            }

            // Only the first element of "pickPredictors" is read. Non-numeric keys are skipped,
            // each numeric key becomes a player id, and a missing or non-int value is stored as 0.
            // Entries from earlier responses stay in the map because it is never cleared here.
            override fun onNext(response: JsonObject) {
                try {
                    val pickPredictorArray = response.getAsJsonArray("pickPredictors")
                    val json = JSONArray(pickPredictorArray.toString())
                    if (json.length() > 0) {
                        val pickPredictor: JSONObject = json.getJSONObject(0)
                        val iter = pickPredictor.keys()
                        while(iter.hasNext()) {
                            val key = iter.next()
                            if (Helpers.isNumeric(key)) {
                                val id = key.toLong()
                                // Players already kept by a team are left out of the predictor
                                if (!draft.keepers.isNullOrEmpty()) {
                                    val keepers = parseKeepers(draft.keepers)
                                    if (!keepers.contains(id)) this@SimulatorFragment.pickPredictor[key.toLong()] = pickPredictor.optInt(key, 0)
                                } else {
                                    this@SimulatorFragment.pickPredictor[key.toLong()] = pickPredictor.optInt(key, 0)
                                }

                            }

                        }
                        updatePickPredictorView()
                    }
                } catch (e: Exception) {
                    Log.e(TAG, e.message!!)
                }
            }
        }))
    }

    private fun updatePickPredictorView() {
        // Copy the rankings list so removing drafted players does not change draftRankings itself.
        val playerIDs = ArrayList(draftRankings.playerIDs)
        playerIDs.removeAll(draft.picks.map { it.id })
        val adapter = PickPredictorAdapter(context!!, playerIDs, pickPredictor, draftRankings, object: OnPlayerClick {
            override fun onPlayerClick(id: Long) {

            }
            override fun onDraftClick(id: Long) {
                draftPlayer(id)
            }
            override fun onMoreSuggestionClick() {
            }
        })
        requireView().findViewById<RecyclerView>(R.id.pick_predictor_rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.pick_predictor_rv).layoutManager = LinearLayoutManager(context!!)
    }

    /**
     * Auto-draft replays picks at 100 ms apart, otherwise 500 ms. Adding the timer to
     * subscriptions lets it be cancelled when they are disposed.
     */
    fun startDraftModalAnimation() {
        val delay: Long
        if (autoDraft) {
            delay = 100
        } else {
            delay = 500
        }
        subscriptions.add(
            Observable.timer(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    addPlayerToDraftModal()
                })
    }

    /**
     * Shows one more pick per tick and then schedules the next tick, until the modal has caught up
     * with draft.picks. After that it hides the modal and restarts the clock. The timer stays
     * paused for the whole replay.
     */
    private fun addPlayerToDraftModal() {
        pauseTimer()
        val size = draftModalPicks.size
        if (draft.picks.size > draftModalPicks.size) {
            draftModalPicks.add(size, draft.picks[size])
            draftLogAdapterModal.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.draft_log_modal).smoothScrollToPosition(draftModalPicks.size)
            // This is the number of picks still to be shown after this one. With 10 picks made and
            // 7 now in the modal it is 3. It is 0 once the last pick is shown.
            val pickDelta = draft.picks.size - draftModalPicks.size

            // The title is updated only when the layout contains pickAnimationTitle. The scroll
            // and the next tick still run without it.
            requireView().findViewById<TextView>(R.id.pickAnimationTitle)?.let {
                requireView().findViewById<LinearLayout>(R.id.player_drafted_ll).visibility =
                    View.GONE
                requireView().findViewById<ImageView>(R.id.clock_image).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.pickAnimationTitle).visibility = View.VISIBLE
                var htmlPickDelta = ""
                if (pickDelta == 0) {
                    htmlPickDelta = "<b>Your turn to draft a player!</b>"
                } else if (pickDelta > 0) {
                    htmlPickDelta = "<b>${pickDelta}</b> more picks until your turn..."

                    requireView().findViewById<ImageView>(R.id.clock_image).visibility = View.VISIBLE
                } else {
                    htmlPickDelta = "<b>Welcome to the draft!</b>"
                }
                requireView().findViewById<TextView>(R.id.pickAnimationTitle).text = Html.fromHtml(htmlPickDelta)
            }

            startDraftModalAnimation()
        } else {
            requireView().findViewById<RelativeLayout>(R.id.pickAnimationModal).visibility = View.GONE
            startClock()
        }
    }

    fun showPlayerView() {
        requireView().findViewById<View>(R.id.pickPredictorLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.rostersLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.draftLogLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.playersLayout).visibility = View.VISIBLE
    }

    fun showRosterView() {
        requireView().findViewById<View>(R.id.analyzer_layout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.standings_fragment).visibility = View.GONE
        requireView().findViewById<ScrollView>(R.id.grade_layout).visibility = View.GONE
        requireView().findViewById<View>(R.id.pickPredictorLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.rostersLayout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.draftLogLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.playersLayout).visibility = View.GONE
    }

    fun showDraftLog() {
        requireView().findViewById<View>(R.id.analyzer_layout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.standings_fragment).visibility = View.GONE
        requireView().findViewById<ScrollView>(R.id.grade_layout).visibility = View.GONE
        requireView().findViewById<View>(R.id.pickPredictorLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.rostersLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.draftLogLayout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.playersLayout).visibility = View.GONE
    }

    /**
     * The roster adapter gets all picks together with the chosen team.
     */
    private fun updateRosterView(team: Drafter) {
        val adapter = RosterAdapter(context!!, team, draft.picks)
        requireView().findViewById<RecyclerView>(R.id.roster_rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.roster_rv).layoutManager = LinearLayoutManager(context!!)
    }

    /**
     * The user's team is found by name, so any drafter with the same name also gets the bullet.
     * userPos must be a valid index into drafters.
     */
    fun initalizeRosterSpinner() {
        val drafters = draft.drafters
        val adapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_item,
            drafters.map { item -> if (draft.drafters[draft.userPos].name == item.name)  "• ${item.name}" else item.name })
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.teamSpinner).adapter = adapter
        // Restores the team that was last chosen, so rebuilding the spinner keeps the roster view
        // on that team.
        requireView().findViewById<Spinner>(R.id.teamSpinner).setSelection(selectedShowRosterPos)

        requireView().findViewById<Spinner>(R.id.teamSpinner).onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: android.widget.AdapterView<*>, selectedItemView: View, position: Int, id: Long) {
                // The position is saved so a later call to initalizeRosterSpinner can reselect
                // this team.
                selectedShowRosterPos = position
                val team = draft.drafters[position]
                updateRosterView(team)
            }

            override fun onNothingSelected(parentView: android.widget.AdapterView<*>) {
            }
        }
    }

    fun setSearchListener() {
        // Tapping anywhere on the collapsed view expands it for typing.
        requireView().findViewById<SearchView>(R.id.searchView).setOnClickListener { v: View? ->
            requireView().findViewById<SearchView>(R.id.searchView).setIconified(false)
        }
        requireView().findViewById<SearchView>(R.id.searchView).queryHint = "Search by name"
        requireView().findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Typing does not filter. Only a submitted query runs a search.
            override fun onQueryTextChange(newText: String): Boolean {
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                searchByName(query)
                // Returning false leaves the default submit handling to SearchView.
                return false
            }
        })
        requireView().findViewById<SearchView>(R.id.searchView).setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                // Closing hides the whole search view. Returning false still lets SearchView run
                // its own close handling.
                requireView().findViewById<SearchView>(R.id.searchView).visibility = View.GONE
                return false
            }
        })
    }
}
