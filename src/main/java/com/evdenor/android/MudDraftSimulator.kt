/*
 * Runs a live multi-user draft room on top of SimulatorActivity. It loads the draft from the MUD
 * service and listens on a shared socket. Each broadcast with a new pick count refetches the whole
 * draft and rebuilds the pick log, roster, toolbar and horizontal pick tracker. onCreate injects
 * the services before initDraftData, whose first response sets teamCount, userPos, the settings
 * drawer and the tracker adapter that every later refresh relies on. The user's picks and
 * auto-pick changes go out as mudPing calls, and the board changes only after the next broadcast.
 * A completed draft animates the tracker to its end and then runs the post-draft analysis.
 */
package com.evdenor.android

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.evdenor.android.drafts.MultiUserDraft
import com.evdenor.android.ui.CircularImageView
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.ui.DraftLogAdapter
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.FantasyTeam
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.android.util.SubscriptionLevel
import com.evdenor.classhelpers.ScreenUtils
import com.evdenor.classhelpers.SliderLayoutManager
import com.evdenor.di.DaggerNetworkComponent
import com.evdenor.di.MUDService
import com.evdenor.di.NetworkModule
import com.evdenor.di.PartnerService
import com.evdenor.draft.DraftPick
import com.evdenor.draft.DraftRobot
import com.evdenor.draft.RotoAnalyzer
import com.evdenor.models.LiveDraftPick
import com.evdenor.playercards.fragments.FPPlayerCardFragment
import com.evdenor.playercards.objects.FPPlayerCardConfig
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.evdenor.playercards.objects.FPPlayerCardHideOptions
import com.evdenor.playercards.objects.FPPlayerCardInterface
import com.evdenor.playercards.objects.FPPlayerCardOptionsScoring
import com.evdenor.playercards.objects.FPSite
import com.evdenor.playercards.objects.FPSport
import com.evdenor.websockets.DraftEventListener
import com.evdenor.websockets.DraftEventServiceImpl
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.TreeSet
import java.util.regex.Pattern

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

/**
 * Implements FPPlayerCardDraftInterface so that the player card's draft button reaches
 * draftPlayer, which sends the same draft ping as the in-room draft action; the star and add
 * callbacks do nothing on this screen.
 */
class MudDraftSimulator : SimulatorActivity(),
    FPPlayerCardDraftInterface {
    /**
     * PartnerService is used only by comparePlayers to fetch vote shares; both injected services
     * are filled by appComponent.inject in onCreate, so no request may be built before that call.
     */
    @Inject
    lateinit var service: PartnerService
    /**
     * mudService carries the draft data fetches, the draft and auto-pick pings and the post-draft
     * analyzer request.
     */
    @Inject
    lateinit var mudService: MUDService
    /**
     * The lateinit view fields here are assigned in initViews from the binding; reading one before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var auto_pick_switch: SwitchCompat
    lateinit var toolbar_autodraft_icon: ImageView
    lateinit var sound_switch: SwitchCompat
    lateinit var vibrate_switch: SwitchCompat
    lateinit var draft_tracker_rv: RecyclerView
    /**
     * Created in initDraftTracker; updateDraftTracker and finishDraftTracker read it, so they can
     * only run after the first draft response has built the tracker.
     */
    lateinit var draftTrackerAdapter: DraftTrackerAdapter
    /**
     * Holds the soundNotify and vibrateNotify flags, both read with a default of true, so a fresh
     * install gets sound and vibration on the user's turn.
     */
    lateinit var devicePreferences: SharedPreferences
    /**
     * Maps a player id to the whole-number vote share from the last comparePlayers response; it is
     * cleared at the start of each response, so it never mixes two requests.
     */
    var votingPcts = HashMap<Long, Int>()
    /**
     * Maps a position key, plus "ALL", to player ids in ranking order, built once by
     * setPositionFilterMap; the suggestion code removes taken ids from these lists in place, so
     * the map shrinks as the draft goes on.
     */
    var positionMap = HashMap<String, ArrayList<Long>>()
    /**
     * A one-stream pool whose load listener, set in onCreate, unloads each sample as soon as it
     * finishes loading; the audible turn sound comes from mediaPlayer.
     */
    var pl = SoundPool(1, AudioManager.STREAM_MUSIC, 0)
    /**
     * Copied from every draft response; it drives allowsDrafting, which player card button is
     * hidden, the toolbar text colour and whether a turn notification is queued.
     */
    internal var userIsOnTheClock: Boolean = false
    /**
     * Kept from the previous response so getDraftData can log the autopick event only when the
     * flag changes from false to true, not on every refresh while auto-pick stays on.
     */
    internal var userIsAutoPick: Boolean = false
    /**
     * A shared instance: this screen connects it in onCreate, reconnects it in onStart and
     * disconnects it in onDestroy.
     */
    internal var socketEventService: DraftEventServiceImpl = DraftEventServiceImpl.INSTANCE
    /**
     * Read from the MUD_ID extra in onCreate; every ping, data fetch, socket connection and
     * analyzer request is keyed by it.
     */
    internal var mudID: String = ""
    internal var TAG = "MudDraftSimulator"
    /**
     * Every Rx request is added here so onDestroy can dispose all of them at once; once disposed,
     * a CompositeDisposable disposes anything added later right away.
     */
    internal var subscriptions = CompositeDisposable()
    internal var gson = Gson()
    /**
     * A single player reused for every turn sound; it is reset before each use and released in
     * onDestroy.
     */
    internal val mediaPlayer = MediaPlayer()
    /**
     * Mirrors the server's picks array and is rebuilt by parsePicksJSON on each response;
     * suggestion and compare code read taken ids from it, and the tracker adapter holds this same
     * list object.
     */
    internal val liveDraftPicks: ArrayList<LiveDraftPick> = arrayListOf()
    lateinit var draft: MultiUserDraft
    lateinit var snapHelper: SnapHelper
    /**
     * The same list object is handed to the tracker adapter, so clearing and refilling it in place
     * updates what the adapter draws without making a new adapter.
     */
    var draftTrackerTeams: ArrayList<FantasyTeam> = arrayListOf()
    /**
     * Queues the tracker's step-by-step scroll and the delayed turn notification; getDraftData and
     * onDestroy empty it with removeCallbacksAndMessages(null).
     */
    var handler = Handler()
    /**
     * True while a turn notification is queued, so a second refresh during the animation does not
     * queue another; notifyUserTheirTurn plays only while it is true, and the queued runnable
     * clears it after playing.
     */
    var duplicateNotificationHandler: Boolean = false
    /**
     * The tracker position now centred, set by the slider callback when the user scrolls and by
     * updateDraftTracker; broadcasts refresh only when it is 0 or equals the picks count, so a
     * user looking back at old picks is not moved.
     */
    var trackerCurrentIndex: Int = 0
    lateinit var horizontalLayoutManager: LinearLayoutManager
    /**
     * Starts at 4, grows by one with each suggestMore and is reset to the size of the server's
     * list whenever a response carries suggestions.
     */
    var numberOfSuggestedPlayers: Int = 4
    /**
     * Ids from the response's suggestions array; refreshSuggestions uses them as the list for the
     * "ALL" filter.
     */
    var serverSuggestedPlayers: ArrayList<Long> = arrayListOf()
    var mudStatus: Int = 0
    /**
     * The last positive totalPicks seen in a broadcast, compared with each new event so repeats of
     * the same count do not refetch.
     */
    var currentTotalPicks: Int = 0
    /**
     * Registered on the socket service in setWebSocketsListeners; only broadcast events change
     * state here, and the connection callbacks only log.
     */
    val draftEventListener = object : DraftEventListener {

        override fun onConnect(vararg args: Any) {
            Log.v("onConnect:", "true")
        }

        override fun onReconnect(vararg args: Any) {
            Log.v("onReconnect:", "true")
        }

        override fun onDisconnect(vararg args: Any) {
            Log.v("onDisconnect:", "true")
        }

        // Pre-draft events are ignored; the start countdown comes from setMUDLoadingToolbar using
        // the first response's timeRemaining.
        override fun onPreDraftEvent(vararg args: Any) {
        }

        override fun onBroadcastEvent(data: JSONObject?) {
            // read on the main thread, which sets the draft and then the tracker from each
            // refresh: in between, an event seen on the socket's thread was dropped
            data?.let { json -> runOnUiThread {
                // A missing totalPicks gives -1. That differs from any stored count, so the data
                // is refetched, but the stored count stays as it was because only positive values
                // are saved. Example: stored 12, event 13 with the tracker at index 13 of 13 picks
                // refetches and stores 13; the same event again is skipped.
                val pickNum = json.optInt("totalPicks", -1)
                //only refresh if the picks have changed and we are viewing the most recent pick
                if (currentTotalPicks != pickNum && (trackerCurrentIndex == 0 || trackerCurrentIndex == draft.picks.size())) {
                    getDraftData(mudID)

                    if (pickNum > 0) {
                        currentTotalPicks = pickNum
                    }
                }
            } }
        }
    }

    /**
     * Clones the toolbar layout's current constraints, ties pick_placement_tv's start to
     * nav_close's end and its end to nav_settings' start, and applies the set back; constraints
     * not named here keep their cloned values.
     */
    fun updateToolbarConstraint() {
        var constraintSet = ConstraintSet()
        constraintSet.clone(binding?.toolbarConstraintLayout)
        constraintSet.connect(
            R.id.pick_placement_tv,
            ConstraintSet.END,
            R.id.nav_settings,
            ConstraintSet.START
        )
        constraintSet.connect(
            R.id.pick_placement_tv,
            ConstraintSet.START,
            R.id.nav_close,
            ConstraintSet.END
        )
        constraintSet.applyTo(binding?.toolbarConstraintLayout)
    }

    /**
     * Order matters: the position filter is built before setPositionFilterMap, services are
     * injected before initDraftData sends its first request, and initViews sets the view fields
     * that the first response's handler reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        devicePreferences = this.getSharedPreferences("devicePreference", MODE_PRIVATE)
        // The prefix is set before anything logs, for the inherited code that uses firebasePrefix.
        firebasePrefix = "mud_draft_"

        updateToolbarConstraint()

        // Each sample is unloaded as soon as it loads, so repeated loads in playDraftNotifySound
        // do not pile up in the pool.
        pl.setOnLoadCompleteListener { pool, sampleId, _ -> pool.unload(sampleId) }
        // Turns off the inherited timer flag; the pick clock on this screen comes from the
        // server's clockExpires, which is handed to the tracker adapter.
        isTimerOn = false

        // Keeps the screen awake for the whole draft so the socket and the countdown keep running
        // while the user waits for a turn.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Both extras are required; the !! throws NullPointerException if the activity starts
        // without MUD_ID or MUD_POSITIONS.
        mudID = intent.getStringExtra("MUD_ID")!!
        val positions = intent.getStringExtra("MUD_POSITIONS")!!
        initPositionFilter(positions)
        val appComponent = DaggerNetworkComponent.builder().networkModule(
            NetworkModule(
                this
            )
        ).build()
        // Must come before initDraftData, whose first step calls mudService.
        appComponent.inject(this)
        setWebSocketsListeners(mudID)
        // The response is delivered on the main thread, so its handler cannot run until onCreate
        // returns; by then initViews below has set the fields that initLiveDraftSettingsMenu and
        // initDraftTracker read.
        initDraftData(mudID)
        // Runs synchronously from the cached rankings for the current scoringType, so positionMap
        // is filled before any suggestions arrive.
        setPositionFilterMap()
        this.initViews()

    }

    /**
     * Copies the views out of the binding into the lateinit fields; if binding is null nothing is
     * assigned and later reads of these fields throw.
     */
    fun initViews() {

        // take the views from the binding rather than this activity
        binding?.let {binding->
            this.toolbar_autodraft_icon = binding.toolbarAutodraftIcon
            this.sound_switch = binding.drawerSimulator.navLiveDraftSettingsLayout.soundSwitch
            this.vibrate_switch = binding.drawerSimulator.navLiveDraftSettingsLayout.vibrateSwitch
            this.draft_tracker_rv = binding.draftTrackerRv
            this.auto_pick_switch = binding.drawerSimulator.navLiveDraftSettingsLayout.autoPickSwitch

        }


    }

    /**
     * Runs once, from the first draft response, after userPos and draft.teams are known; it shows
     * the live settings panel and restores each switch before attaching its listener.
     */
    private fun initLiveDraftSettingsMenu() {

        enableLiveDraftMenuSettings()

        // A team status of "A" checks the auto-pick switch and shows the toolbar's auto-draft
        // icon; any other status, including null, unchecks it.
        val autoDraftStatus = this.draft.teams[userPos].status.equals("A")
        // The state is restored before the listener below is attached, so showing the server's
        // state does not send an auto-pick ping.
        binding?.drawerSimulator?.navLiveDraftSettingsLayout?.autoPickSwitch?.isChecked =
            autoDraftStatus
        this.toolbar_autodraft_icon.visibility = if (autoDraftStatus) View.VISIBLE else View.GONE
        this.sound_switch.isChecked = devicePreferences.getBoolean("soundNotify", true)
        this.vibrate_switch.isChecked = devicePreferences.getBoolean("vibrateNotify", true)
        // One editor is shared by both switch listeners; each apply writes whatever changes are
        // pending on it.
        var editor = devicePreferences.edit()
        binding?.drawerSimulator?.navLiveDraftSettingsLayout?.autoPickSwitch?.setOnCheckedChangeListener { _, isChecked ->
            setAutoPick(isChecked)
            Helpers.logFirebaseEvent(
                "mud_settings_autopick_" + if (isChecked) "on" else "off",
                this
            )
            // The drawer closes at once, while the toast and the icon change wait for the server's
            // reply in setAutoPick.
            drawerLayout?.closeDrawers()
        }

        vibrate_switch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            Helpers.logFirebaseEvent(
                "mud_settings_vibrate_" + if (isChecked) "on" else "off",
                this
            )
            editor.putBoolean("vibrateNotify", isChecked)
            editor.apply()
        }

        sound_switch.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            Helpers.logFirebaseEvent(
                "mud_settings_sound_" + if (isChecked) "on" else "off",
                this
            )
            editor.putBoolean("soundNotify", isChecked)
            editor.apply()
        }
    }

    /**
     * Example: "QB,RB,RB,WR" gives totalRounds 4 and, starting from an empty list, positions QB,
     * RB, WR, because repeats and case variants are added only once; the filter views then read
     * "Overall,QB,RB,WR".
     */
    private fun initPositionFilter(positions: String) {
        val posArray = positions.split(",")
        // The raw string, with repeats, is kept in positionDesc; showAnalysis and the analyzer
        // requests need one entry per roster slot.
        positionDesc = positions
        totalRounds = posArray.size
        posArray.indices.forEach { index ->
            val position = posArray[index]
            if (!this.positions.contains(position.uppercase())) {
                this.positions.add(position.uppercase())
            }
        }

        addPositionFiltersViews("Overall," + this.positions.joinToString(","))
    }

    /**
     * Sends "setAutoPick" or "cancelAutoPick" for this draft; the reply body is ignored and only
     * its arrival triggers the toast and icon change. On error the failure is only logged, so the
     * switch keeps the user's choice while the icon stays unchanged.
     */
    private fun setAutoPick(enable: Boolean) {
        val action = if (enable) "setAutoPick" else "cancelAutoPick"
        subscriptions.add(
            mudService!!.mudPing(
                mudID,
                action,
                null,
                LogInService.getApiKey(this)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<JsonObject>() {
                    override fun onNext(o: JsonObject) {
                        // Exceptions while showing the toast or changing the icon are swallowed,
                        // so a failure here leaves the icon as it was.
                        try {
                            if (enable) {
                                Toast.makeText(this@MudDraftSimulator, "Auto Pick On", Toast.LENGTH_LONG)
                                    .show()
                                toolbar_autodraft_icon.visibility = View.VISIBLE
                            } else {
                                Toast.makeText(this@MudDraftSimulator, "Auto Pick Off", Toast.LENGTH_LONG)
                                    .show()
                                toolbar_autodraft_icon.visibility = View.GONE
                            }
                        } catch (ex: java.lang.Exception) {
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

    /**
     * Refresh path used after every broadcast. It relies on teamCount, userPos and the tracker
     * adapter set up by initDraftData, and rebuilds the picks, toolbar, roster, tracker and
     * suggestions from one full draft response.
     */
    private fun getDraftData(mudID: String) {

        //remove any queued messages
        handler.removeCallbacksAndMessages(null);
        // The queued tracker steps and any pending turn notification were just removed, so the
        // flag is cleared too; otherwise a cancelled notification would block every later one.
        duplicateNotificationHandler = false

        // Read once before the request, so the pick predictor check at the end uses the level the
        // user had when the refresh started.
        val subLevel: SubscriptionLevel = LogInService.getLevel(this)

        subscriptions.add(
            mudService!!.getMudDraftData(mudID, LogInService.getApiKey(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<JsonObject>() {
                    override fun onNext(o: JsonObject) {
                        try {
                            Helpers.dismissDialog()
                            // Replaces the whole draft object; fields the server omits take Gson's
                            // defaults rather than keeping the old values.
                            draft = gson.fromJson<MultiUserDraft>(
                                o.toString(),
                                MultiUserDraft::class.java
                            )
                            mudStatus = draft.mudStatus
                            Log.e("MudStatus", mudStatus.toString())
                            userIsOnTheClock = draft.userIsOnTheClock
                            // Picks are parsed before the toolbar, roster and tracker are redrawn,
                            // because those read pickLog, liveDraftPicks and displayedPicks.
                            if (o.has("picks")) {
                                parsePicksJSON(o.getAsJsonArray("picks"))
                            }

                            if (!userIsAutoPick && draft.userIsAutoPick) {
                                Helpers.logFirebaseEvent("mud_autopick", applicationContext)
                            }

                            userIsAutoPick = draft.userIsAutoPick


                            updateToolbar()
                            fillRosterView(o)
                            // A completed draft goes to finishDraftTracker, which animates to the
                            // last pick and then runs showAnalysis; otherwise the tracker teams
                            // are refilled in place and the tracker moves to draft.pick.
                            if (draft.isCompleted == true) {
                                finishDraftTracker(draft, o)
                            } else {
                                draftTrackerTeams.clear()
                                draftTrackerTeams.addAll(draft.teams)
                                updateDraftTracker(draft, draft.pick)
                            }

                            // Only ids found in the cache are kept. Example: suggestions [101,
                            // 999] with 999 not cached give serverSuggestedPlayers [101] and
                            // numberOfSuggestedPlayers 1.
                            if (o.has("suggestions")) {
                                serverSuggestedPlayers = arrayListOf()
                                val arrIDs = o.getAsJsonArray("suggestions")
                                for (i in 0 until arrIDs.size()) {
                                    val id = arrIDs.get(i).asLong
                                    val player = SportCache.getCache("nfl").getPlayerFromId(id)
                                    if (player != null) {
                                        serverSuggestedPlayers.add(id)
                                    }
                                }
                                // Under a position filter the visible list is not rebuilt here,
                                // but the count still changes and comparePlayers reruns on
                                // whatever list is shown.
                                if (selectedPosition == "ALL"){
                                    refreshSuggestions()
                                }
                                numberOfSuggestedPlayers = serverSuggestedPlayers.size
                                comparePlayers()
                            }

                            // The predictor runs only for users above BASIC and only while view 3
                            // is selected.
                            if (subLevel != SubscriptionLevel.BASIC && selectedView == 3) {
                                runPickPredictor()
                            }

                        } catch (ex: Exception) {
                            Timber.e(ex)
                        }
                    }

                    // A failed refresh shows the error in a dialog; the next broadcast with a new
                    // pick count tries again.
                    override fun onError(e: Throwable) {
                        Helpers.dismissDialog()
                        Helpers.showDialog(this@MudDraftSimulator, e.message)
                        Timber.e(e)
                    }

                    override fun onComplete() {
                        Helpers.dismissDialog()
                    }
                })
        )
    }

    /**
     * The star button is always hidden; while the user is on the clock the add button is hidden so
     * the draft button shows, and off the clock the draft button is hidden instead.
     */
    override fun displayPlayerCard(player: FantasyPlayer) {
        val newFragment: FPPlayerCardFragment? =
            FPPlayerCardFragment()
        var hideOptions = mutableListOf(FPPlayerCardHideOptions.starButton)
        if (userIsOnTheClock) {
            hideOptions.add(FPPlayerCardHideOptions.addButton)
        } else {
            hideOptions.add(FPPlayerCardHideOptions.draftButton)
        }

        newFragment?.let { playerCard ->
            playerCard.callingActivity = this  as AppCompatActivity
            playerCard.config = FPPlayerCardConfig.initDWCard(FPSport.valueOf("nfl"), player.fpId.toString(), ConfigUtils.CURRENT_YEAR.toInt(), FPPlayerCardOptionsScoring.standard, this,
                object : FPPlayerCardInterface {
                    override fun animatingCardIn() {
                    }

                    // Only DialogFragments are shown; any other fragment the card asks to launch
                    // is ignored.
                    override fun launchSharedFragment(fragment: Fragment) {

                        if (fragment is DialogFragment) {
                            fragment.show(supportFragmentManager, "")
                        }
                    }

                    override fun cardClosed() {
                    }
                    
                    override fun addToTrade(playerId: String) {
                    }

                    override fun importTeam() {
                    }

                    override fun comparePlayers(firstId: String, secondId: String) {
                    }

                    override fun addToWaiver(playerId: String) {
                    }

                    override fun addToCompare(playerId: String) {
                    }

                    // Following is not offered here: the follow callback returns null and every
                    // player reports as not followed.
                    override fun followPlayer(
                        follow: Boolean,
                        playerId: String,
                        sportType: String
                    ): Boolean? {
                        return null
                    }

                    override fun isPlayerFollowed(
                        playerId: String,
                        sportType: String
                    ): Boolean {
                       return false
                    }

                }, hideOptions, FPSite.yahoo, null)
            playerCard.show(supportFragmentManager, "")

        }
    }

    /**
     * First load. Besides what getDraftData does, it fixes teamCount and userPos for the rest of
     * the session, restores the settings drawer, starts the pre-draft countdown when no picks
     * exist and builds the tracker; a draft that is already over goes straight to the analysis.
     */
    private fun initDraftData(mudID: String) {

        subscriptions.add(
            mudService!!.getMudDraftData(mudID, LogInService.getApiKey(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<JsonObject>() {
                    override fun onNext(o: JsonObject) {
                        try {
                            draft = gson.fromJson<MultiUserDraft>(
                                o.toString(),
                                MultiUserDraft::class.java
                            )

                            userIsOnTheClock = draft.userIsOnTheClock

                            // teamCount and userPos are set only here; later refreshes reuse these
                            // values.
                            teamCount = draft.teams.size
                            userPos = draft.userPos
                            draftTrackerTeams.clear()
                            draftTrackerTeams.addAll(draft.teams)

                            mudStatus = draft.mudStatus
                            // Needs draft.teams and userPos, both set just above.
                            initLiveDraftSettingsMenu()
                            if (o.has("picks")) {
                                parsePicksJSON(o.getAsJsonArray("picks"))
                                // if no picks yet, then draft hasn't started
                                if (o.getAsJsonArray("picks").size() == 0) {
                                    updateToolbar()
                                    // The countdown starts after updateToolbar, so its ticks
                                    // overwrite the round text with the start countdown.
                                    setMUDLoadingToolbar(draft.timeRemaining)
                                } else {
                                    updateToolbar()
                                }
                            }

                            // Built after the picks are parsed, because the adapter is given
                            // liveDraftPicks and the centring uses the picks count.
                            initDraftTracker()
                            if (o.has("suggestions")) {
                                serverSuggestedPlayers = arrayListOf()
                                val arrIDs = o.getAsJsonArray("suggestions")
                                for (i in 0 until arrIDs.size()) {
                                    val id = arrIDs.get(i).asLong
                                    // Unlike getDraftData, every id is added whether or not the
                                    // cache knows the player; the lookup's result is not used.
                                    SportCache.getCache("nfl").getPlayerFromId(id)
                                    serverSuggestedPlayers.add(id)
                                }
                                if (selectedPosition == "ALL"){
                                    refreshSuggestions()
                                }
                                numberOfSuggestedPlayers = serverSuggestedPlayers.size
                                comparePlayers()
                            }

                            fillRosterView(o)
                            // A draft that is already over when the screen opens skips the tracker
                            // animation and shows the analysis directly.
                            if (draft.isCompleted) {
                                showAnalysis(o)
                            }



                        } catch (ex: Exception) {
                            Timber.e(ex)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Unlike getDraftData, no dialog is dismissed here, and no retry follows;
                        // the screen waits for a broadcast to trigger a refresh.
                        Helpers.showDialog(this@MudDraftSimulator, e.message)
                        Timber.e(e)
                    }

                    override fun onComplete() {
                    }
                })
        )
    }

    /**
     * Raises the count by one and rebuilds the list. Example: count 4 becomes 5, and the list is
     * filled only when more than 5 untaken players remain; with 5 or fewer it stays empty, and
     * comparePlayers then returns without a request.
     */
    override fun suggestMore(v: View) {
        numberOfSuggestedPlayers += 1
        if (selectedPosition == "ALL") {
            this.suggestedPlayers.clear()
            // The ranking ids are copied into a new list, so removing taken players does not
            // change the cached ranking.
            var ourRanks: MutableList<Long> = ArrayList(SportCache.getCache("nfl").getEcr("Overall", 1).playerIDs)
            val takenPicks = this.liveDraftPicks.map{pick -> pick.id}.toList()
            ourRanks.removeAll(takenPicks)
            if (ourRanks.size > numberOfSuggestedPlayers) {
                ourRanks = ourRanks.subList(0, numberOfSuggestedPlayers)
                for (id in ourRanks) {
                    val player = SportCache.getCache("nfl").getPlayerFromId(id)
                    this.suggestedPlayers.add(player)
                }
            }
        } else {
            this.suggestedPlayers.clear()
            // This is the list stored in positionMap, so removeAll also drops the taken ids from
            // the map itself.
            var ids: MutableList<Long>? = positionMap[selectedPosition]
            ids?.removeAll((this.liveDraftPicks.map{pick -> pick.id}.toList()))
            if ((ids?.size ?: 0) > numberOfSuggestedPlayers) {
                // subList is a view over the map's list, cut to the first numberOfSuggestedPlayers
                // ids.
                ids = ids?.subList(0, numberOfSuggestedPlayers)
                for (id in ids.orEmpty()) {
                    val player = SportCache.getCache("nfl").getPlayerFromId(id)
                    this.suggestedPlayers.add(player)
                }
            }
        }
        comparePlayers()
    }

    /**
     * Counts down from remainingTime seconds, one tick per second. Example: 45 shows "Draft
     * starting in 30" until the ticks reach 30, then 30, 29 and so on; millisUntilFinished 29,500
     * shows 29 because the division truncates.
     */
    private fun setMUDLoadingToolbar(remainingTime: Int) {
        object : CountDownTimer(remainingTime * 1000L, 1000) {
            //simple countdown to change the clock
            override fun onTick(millisUntilFinished: Long) {
                val secondsRemaining: Int = (millisUntilFinished.toInt()) / 1000
                if (secondsRemaining > 30) {
                    navRoundText.text = "Draft starting in 30"
                } else {
                    navRoundText.text = "Draft starting in " + secondsRemaining
                }
            }

            /**
             * Nothing happens when the countdown ends; the toolbar changes with the next draft
             * refresh.
             */
            override fun onFinish() {
            }
        }.start()
    }

    /**
     * Plays only while duplicateNotificationHandler is true, which holds inside the runnable
     * queued by updateDraftTracker; each of sound and vibration is also gated by its own device
     * setting.
     */
    private fun notifyUserTheirTurn() {
        if (devicePreferences.getBoolean("soundNotify", true) == true && duplicateNotificationHandler == true)
            playDraftNotifySound()

        if (devicePreferences.getBoolean("vibrateNotify", true) == true && duplicateNotificationHandler == true)
            vibrateDevice()
    }

    /**
     * API 26 and later take a VibrationEffect; older versions use the millisecond overload. Both
     * vibrate for 500 ms.
     */
    private fun vibrateDevice() {
        val v = getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            v.vibrate(500)
        }
    }

    /**
     * Plays the bundled turn sound through mediaPlayer; a call while it is already playing does
     * nothing, so two quick turns do not restart the sound.
     */
    private fun playDraftNotifySound() {

        // This sample is unloaded by the pool's listener as soon as it loads.
        pl.load(this, R.raw.on_the_clock, 0)
        if (!mediaPlayer.isPlaying()) {
            try {
                // reset returns the player to its idle state so a new data source can be set after
                // the previous playback.
                mediaPlayer.reset()
                val afd = getAssets().openFd("on_the_clock.mp3")
                mediaPlayer.setDataSource(
                    afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength()
                )
                // The descriptor is closed once setDataSource has it; prepare then loads
                // synchronously on the main thread.
                afd.close()
                mediaPlayer.prepare()
                mediaPlayer.start()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Rebuilds the log and the live pick list from the full picks array on every response.
     * pickLog, takenPlayers and the drafters' rosters are only appended to, and pickLog skips ids
     * it already holds.
     */
    private fun parsePicksJSON(picks: JsonArray) {
        displayedPicks.clear()
        liveDraftPicks.clear()
        picks.forEach { item ->
            val pick: LiveDraftPick =
                gson.fromJson(item.asJsonObject.toString(), LiveDraftPick::class.java)
            addDraftPickToDisplayedPicks(pick)
            liveDraftPicks.add(pick)
        }
        updatePicksView()

        // The cheat sheet is redrawn only while view 0 is selected.
        if (selectedView == 0) {
            fillCheatSheet()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Reconnects the shared socket and re-registers this listener each time the screen becomes
     * visible; failures are only logged.
     */
    override fun onStart() {
        super.onStart()
        try {
            socketEventService.reconnect()
            setWebSocketsListeners(mudID)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Disconnects the socket, disposes every request, drops queued tracker steps and
     * notifications, and releases both audio players; anything added to subscriptions after this
     * is disposed at once.
     */
    override fun onDestroy() {
        super.onDestroy()
        socketEventService.disconnect()
        subscriptions.dispose()
        handler.removeCallbacksAndMessages(null)
        mediaPlayer.release()
        pl.release()
    }

    override fun onPause() {
        super.onPause()
        // Any loading dialog is dismissed when the screen leaves the foreground.
        Helpers.dismissDialog()
    }

    /**
     * The inherited drafting controls are enabled only while the server says the user is on the
     * clock.
     */
    override fun allowsDrafting(): Boolean {
        return userIsOnTheClock
    }

    /**
     * Shows the round and pick in progress and whose turn it is. Example: round 3, pick 24, 16
     * rounds shows "Round 3 of 16 - Pick 25"; once completed, round 17 and pick 160 show "Round 16
     * of 16 - Pick 160".
     */
    fun updateToolbar() {
        try {
            navTitleText.visibility = View.GONE
            navClockText.visibility = View.GONE
            navRoundText.visibility = View.VISIBLE


            navOverallPickText.visibility = View.VISIBLE

            if (draft.isCompleted) {
                navRoundText.text = "Round " + (draft.round - 1) + " of " + totalRounds + " - Pick " + draft.pick
            } else {
                navRoundText.text =
                    "Round " + draft.round + " of " + totalRounds + " - Pick " + (draft.pick + 1)
            }
            if (userIsOnTheClock) {
                navOverallPickText.setTextColor(resources.getColor(R.color.simulator_green))
            } else {
                navOverallPickText.setTextColor(resources.getColor(R.color.silver))
            }

            navOverallPickText.text = draft.onTheClock
        } catch (ex: java.lang.Exception) {

        }


    }

    /**
     * Loading variant of the toolbar: a fixed "Draft will start soon." line with the on-the-clock
     * name coloured the same way as updateToolbar.
     */
    fun setToolbarToLoading() {
        try {
            navTitleText.visibility = View.GONE
            navClockText.visibility = View.GONE
            navRoundText.visibility = View.VISIBLE

            navOverallPickText.visibility = View.VISIBLE
            val startTime = draft.startTime
            val timeNow = System.currentTimeMillis()

            navRoundText.text = "Draft will start soon."

            if (userIsOnTheClock) {
                navOverallPickText.setTextColor(resources.getColor(R.color.simulator_green))
            } else {
                navOverallPickText.setTextColor(resources.getColor(R.color.silver))
            }

            navOverallPickText.text = draft.onTheClock
        } catch (ex: java.lang.Exception) {

        }


    }

    /**
     * Connects the shared socket for this draft before registering the listener; any exception is
     * only logged, and the screen then gets no broadcasts until onStart runs again.
     */
    private fun setWebSocketsListeners(mudId: String) {
        try {
            socketEventService.connect(mudId)
            socketEventService.setEventListener(draftEventListener)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * A new adapter is built on each call over the same displayedPicks list, carrying the current
     * isManual flag.
     */
    fun updatePicksView() {
        draftLogAdapter = DraftLogAdapter(this, displayedPicks)
        draftLogAdapter.isManual = isManual
        listDraftLog.adapter = draftLogAdapter
    }


    /**
     * Converts one server pick into a DraftPick for the log. The team id is taken from the drafter
     * whose name equals the pick's owner and stays 0 if none matches; that drafter also gets the
     * player added to its roster.
     */
    fun addDraftPickToDisplayedPicks(liveDraftPick: LiveDraftPick) {

        //actual drafted player persist to display in draft log
        try {
            var id = 0
            for (drafter in drafters) {
                if (drafter.name.equals(liveDraftPick.owner)) {
                    id = drafter.teamId
                    drafter.addPlayer(SportCache.getCache("nfl").getPlayerFromId(liveDraftPick.id))

                }
            }
            takenPlayers.add(liveDraftPick.id)
            val pick = DraftPick(
                liveDraftPick.pick,
                liveDraftPick.id,
                id,
                liveDraftPick.owner
            )

            pick.round = liveDraftPick.round
            pick.pickInRound = liveDraftPick.posInRound
            pick.setInTeam(liveDraftPick.isUserTeam)
            pick.setKeeper(liveDraftPick.isKeeper)
            displayedPicks.add(pick)

            // pickLog keeps first-seen order with no repeats; fillRosterView turns a player's
            // index in it into a round and pick number.
            if (!pickLog.contains(liveDraftPick.id)) {
                pickLog.add(liveDraftPick.id)
            }
        } catch (ex: Exception) {
            Timber.e(ex.localizedMessage)
        }
    }

    /**
     * Resets the filter to "ALL" and sends the pick; basedOn and advice are not used on this
     * screen.
     */
    override fun draft(selectedPlayer: FantasyPlayer, basedOn: String, advice: String) {
        changePositionFilter("ALL")
        mudPingDraft(selectedPlayer.fpId)
    }

    /**
     * Sends the draft ping and shows a loading indicator until the reply, error or completion. The
     * board is not updated from the reply; the change appears when the next broadcast triggers
     * getDraftData.
     */
    private fun mudPingDraft(playerId: Long) {
        val player = SportCache.getCache("nfl").getPlayerFromId(playerId)
        Helpers.showLoadingIndidcator(this, "Drafting ${player.fullName}")
        subscriptions.add(
            mudService!!.mudPing(
                mudID,
                "draft",
                playerId.toString(),
                LogInService.getApiKey(this)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<JsonObject>() {
                    override fun onNext(o: JsonObject) {
                        Log.v(TAG, o.toString())
                        Helpers.dismissDialog()

                    }

                    override fun onError(e: Throwable) {
                        Helpers.dismissDialog()
                        Helpers.showDialog(this@MudDraftSimulator, e.message)
                        Timber.e(e.message)
                    }

                    override fun onComplete() {
                        Helpers.dismissDialog()
                    }
                })
        )
    }

    /**
     * Hides the inherited simulator settings panel and shows the live-draft settings panel inside
     * the drawer.
     */
    private fun enableLiveDraftMenuSettings() {
        val navLiveDraftSettingsLayout =
            findViewById<View>(R.id.nav_live_draft_settings_layout)
        draftSettingsLayout.visibility = View.GONE
        navLiveDraftSettingsLayout.visibility = View.VISIBLE
    }

    /**
     * No local pick timer runs on this screen.
     */
    override fun startTimer() {
    }

    /**
     * Redraws every team's roster from the response's "teams" array, building each row in code.
     * Only the user's team is visible at first, and the last call to showTeam switches to the team
     * selected in the spinner. Bench slots get a header row and show the player's own position.
     */
    fun fillRosterView(response: JsonObject) {
        val user = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        val teams = arrayListOf<FantasyTeam>()
        val cache = SportCache.getCache(sport)

        // Teams are parsed in array order, so the list index matches the server's team order and
        // is compared with userPos.
        if (response.has("teams")) {
            val teamArr = response.getAsJsonArray("teams")
            for (i in 0 until teamArr.size()) {
                val teamObj = teamArr[i].toString()
                val team: FantasyTeam =
                    gson.fromJson(teamObj, FantasyTeam::class.java)
                teams.add(i, team)
            }
        }
        val rosterView = findViewById<View>(R.id.rosterView) as LinearLayout
        rosterView.removeAllViews()

        // The spinner is built only on the first call and keeps its selection after that.
        if (teamSpinner == null) {
            initRosterTeamSpinner(this.draft.teams)
        }

        // MLB rosters relabel the column header to AGE, matching the age shown in place of the bye
        // value.
        if (ConfigUtils.isMLB()) {
            val ageText: TextView = findViewById(R.id.roster_header_tv)
            ageText.text = "AGE"
        }

        for (i in teams.indices) {
            val team: FantasyTeam =
                teams[i]

            val horLayout = LinearLayout(this)
            horLayout.orientation = LinearLayout.VERTICAL
            horLayout.visibility =
                if (i == userPos) View.VISIBLE else View.GONE
            rosterView.addView(horLayout)
            // Counts rows in this team for alternating white and light grey backgrounds; it
            // restarts at the bench header so bench rows begin on white.
            var rowColorBool = 0

            // Makes sure the bench header, a divider, a bold "Bench" label and another divider, is
            // added only once, before the first BN slot.
            var benchFilterBool = true
            for (j in team.roster.indices) {
                var player = cache.getPlayerFromId(team.roster[j].playerId)
                var displayPos = team.roster[j].slot


                if (displayPos.equals("BN")) {
                    if (benchFilterBool) {
                        benchFilterBool = false
                        rowColorBool = 0
                        val spreadLineSpace = RelativeLayout(this)
                        spreadLineSpace.layoutParams = LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            (1 * getScaledDensity()).toInt()
                        )
                        spreadLineSpace.setBackgroundColor(Color.parseColor("#DCDCDC"))
                        horLayout.addView(spreadLineSpace)

                        val playerRow = LinearLayout(this)
                        playerRow.orientation = LinearLayout.HORIZONTAL
                        playerRow.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        horLayout.addView(playerRow)

                        val label = TextView(this)
                        label.text = "Bench"
                        label.textSize = 15f
                        label.setTypeface(null, Typeface.BOLD)
                        label.setTextColor(Color.BLACK)
                        label.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            (25 * getScaledDensity()).toInt()
                        )
                        label.setSingleLine()
                        label.gravity = Gravity.CENTER
                        label.setTypeface(null, Typeface.BOLD)
                        playerRow.addView(label)

                        val spreadLineSpace2 = RelativeLayout(this)
                        spreadLineSpace2.layoutParams = LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                            (1 * getScaledDensity()).toInt()
                        )
                        spreadLineSpace2.setBackgroundColor(Color.parseColor("#DCDCDC"))
                        horLayout.addView(spreadLineSpace2)
                    }
                    // A filled bench slot shows the player's own position instead of BN; an empty
                    // one keeps BN.
                    if (player != null) {
                        displayPos = player.positionId
                    }
                }

                val playerRow = LinearLayout(this)
                playerRow.gravity = Gravity.CENTER_VERTICAL
                playerRow.orientation = LinearLayout.HORIZONTAL
                playerRow.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (58 * getScaledDensity()).toInt()
                )
                if (rowColorBool % 2 == 0) {
                    playerRow.setBackgroundColor(Color.WHITE)
                } else {
                    playerRow.setBackgroundColor(Color.parseColor("#F3F3F3"))
                }

                horLayout.addView(playerRow)

                val posTxt = TextView(this)
                // The superflex check must come before the "/" check, because "QB/WR/RB/TE" also
                // contains a slash and would otherwise read FLX.
                if (displayPos.contains("QB/WR/RB/TE")) {
                    posTxt.text = "SF"
                } else if (displayPos.contains("/")) {
                    posTxt.text = "FLX"
                } else {
                    posTxt.text = displayPos
                }
                posTxt.setHeight(20)
                posTxt.textSize = 15f
                posTxt.setTypeface(null, Typeface.BOLD)
                posTxt.setTextColor(Color.BLACK)
                val txtLayoutParams = LinearLayout.LayoutParams(
                    (39 * getScaledDensity()).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                txtLayoutParams.setMargins((18 * getScaledDensity()).toInt(), 0, 0, 0)
                posTxt.layoutParams = txtLayoutParams
                posTxt.setPadding(0, 0, 0, 0)
                posTxt.gravity = Gravity.LEFT
                posTxt.setSingleLine()
                playerRow.addView(posTxt)

                if (player != null) {
                    val headshot = CircularImageView(this)
                    headshot.setBorderWidth(0)
                    headshot.layoutParams = LinearLayout.LayoutParams(
                        (40 * getScaledDensity()).toInt(),
                        (40 * getScaledDensity()).toInt()
                    )

                    if (player.player_image_url != null && !player.player_image_url.isEmpty()) {
                        var largePhotoUrl = player.player_image_url
                        // Example: an image path ending in ".../195x270/abc.jpg" becomes
                        // ".../210x210/<fpId>.jpg"; an index of 0 or no match leaves the path
                        // unchanged.
                        val idx = largePhotoUrl.indexOf("195x270")
                        if (idx > 0) {
                            largePhotoUrl = largePhotoUrl.substring(0, idx)
                            largePhotoUrl += "210x210/" + player.fpId + ".jpg"
                        }
                        Picasso.
                        get()
                            .load(largePhotoUrl)
                            .placeholder(R.drawable.photo_missing)
                            .error(R.drawable.photo_missing)
                            .into(headshot)
                    } else {
                        // Without an image path a fixed placeholder headshot is loaded, with the
                        // local drawable shown while it loads and on error.
                        Picasso
                            .get()
                            .load("https://images.draftkit.example/images/players/nfl/missing/headshot/500x500.png")
                            .placeholder(R.drawable.photo_missing)
                            .error(R.drawable.photo_missing)
                            .into(headshot)
                    }
                    playerRow.addView(headshot)

                    val playerNameInfoLayoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    playerNameInfoLayoutParams.setMargins((15 * getScaledDensity()).toInt(), 0, 0, 0)

                    val playerNameInfoLayout = LinearLayout(this)
                    playerNameInfoLayout.orientation = LinearLayout.VERTICAL
                    playerNameInfoLayout.layoutParams = playerNameInfoLayoutParams
                    playerRow.addView(playerNameInfoLayout)

                    val name = TextView(this)
                    name.text = player.fullName
                    name.textSize = 13f
                    name.setTextColor(Color.BLACK)
                    name.setTypeface(null, Typeface.BOLD)
                    name.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    name.setSingleLine()
                    playerNameInfoLayout.addView(name)

                    val playerInfo = TextView(this)
                    playerInfo.text = player.realTeam
                    playerInfo.textSize = 12f
                    playerInfo.setTextColor(Color.BLACK)
                    playerInfo.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    playerInfo.setSingleLine()
                    playerNameInfoLayout.addView(playerInfo)



                    // Only players found in pickLog get the bye or age column and the round.pick
                    // column; other rostered players show just name and team.
                    if (pickLog.contains(player.fpId)) {
                        val byeLayoutParams = LinearLayout.LayoutParams(
                            (60 * getScaledDensity()).toInt(),
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            0f
                        )
                        val bye = TextView(this)
                        // NFL rows show the string stored in MyPreferences under the player's team
                        // key, or blank when it is missing; other sports show age, with "-" for an
                        // age of 0.
                        if (ConfigUtils.isNFL()) {
                            bye.text = "" + user.getString(player.realTeam, "")
                        } else {
                            bye.text = "" + player.getAge()
                            if (player.getAge() == 0) {
                                bye.text = "-"
                            }
                        }
                        bye.textSize = 14f
                        bye.layoutParams = byeLayoutParams
                        bye.setTextColor(Color.BLACK)
                        bye.gravity = Gravity.CENTER
                        bye.setSingleLine()
                        playerRow.addView(bye)

                        // Example with teamCount 10: pickLog index 23 gives round 3 and pick 4,
                        // and index 5 gives round 1 and pick 6.
                        var roundNum = (pickLog.indexOf(player.fpId) / teamCount) + 1
                        val pickNum: Int
                        if (roundNum == 1) {
                            pickNum = pickLog.indexOf(player.fpId) + 1
                        } else {
                            pickNum = (pickLog.indexOf(player.fpId) % teamCount) + 1
                        }

                        val overallRoundLayoutParams = LinearLayout.LayoutParams(
                            (60 * getScaledDensity()).toInt(),
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            0f
                        )
                        val overallRound = TextView(this)
                        overallRound.text = "" + roundNum + "." + pickNum
                        overallRound.textSize = 14f
                        overallRound.layoutParams = overallRoundLayoutParams
                        overallRound.setTextColor(Color.BLACK)
                        overallRound.gravity = Gravity.CENTER
                        overallRound.setSingleLine()
                        playerRow.addView(overallRound)
                    }
                } else {
                    // An unfilled slot shows a blank headshot and a grey "Empty" label with no
                    // pick columns.
                    val emptyHeadshot = CircularImageView(this)
                    emptyHeadshot.setBorderWidth(0)
                    emptyHeadshot.setBackgroundResource(R.drawable.rounded_no_player_image)
                    emptyHeadshot.layoutParams = LinearLayout.LayoutParams(
                        (40 * getScaledDensity()).toInt(),
                        (40 * getScaledDensity()).toInt()
                    )
                    playerRow.addView(emptyHeadshot)

                    val emptyPlayerNameInfoLayoutParams = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    emptyPlayerNameInfoLayoutParams.setMargins((15 * getScaledDensity()).toInt(), 0, 0, 0)

                    val emptyPlayerNameInfoLayout = LinearLayout(this)
                    emptyPlayerNameInfoLayout.orientation = LinearLayout.VERTICAL
                    emptyPlayerNameInfoLayout.layoutParams = emptyPlayerNameInfoLayoutParams
                    playerRow.addView(emptyPlayerNameInfoLayout)

                    val emptyPlayerNameTxtView = TextView(this)
                    emptyPlayerNameTxtView.text = "Empty"
                    emptyPlayerNameTxtView.textSize = 13f
                    emptyPlayerNameTxtView.setTextColor(Color.parseColor("#ababab"))
                    emptyPlayerNameTxtView.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    emptyPlayerNameTxtView.setSingleLine()
                    emptyPlayerNameInfoLayout.addView(emptyPlayerNameTxtView)
                }
                rowColorBool++
            }
        }
        // Restores the team chosen in the spinner, since the loop above shows only the user's
        // team.
        showTeam(rosterTeamSpinnerPosition, false)

    }

    /**
     * Sets up the horizontal pick tracker. The adapter receives the live pick list, the draft
     * order, the tracker team list, userPos and mudStatus, and the slider callback records the
     * centred index whenever the user scrolls.
     */
    fun initDraftTracker() {
        draft_tracker_rv.visibility = View.VISIBLE
        // Both sides are padded by half the screen width less 55 dp so the first and last items
        // can reach the middle. Example: a 1080 px screen at density 3 gives 540 − 165 = 375 px
        // each side.
        val pixelOffset = (ScreenUtils.getScreenWidth(this) / 2) - (ScreenUtils.dpToPx(this, 55))
        draft_tracker_rv.setPadding(
            pixelOffset, 0, pixelOffset, 0
        )


        draftTrackerAdapter = DraftTrackerAdapter(
            this,
            this.liveDraftPicks,
            draft.draftOrderJson,
            draftTrackerTeams,
            draft.userPos,
            mudStatus
        )
        draft_tracker_rv.adapter = draftTrackerAdapter
        horizontalLayoutManager = SliderLayoutManager(this)

        (horizontalLayoutManager as SliderLayoutManager).callback =
            object : SliderLayoutManager.OnItemSelectedListener {
                override fun onItemSelected(layoutPosition: Int) {
                    trackerCurrentIndex = layoutPosition
                }
            }


        draft_tracker_rv.layoutManager = horizontalLayoutManager
        if (draft.picks != null && draft.picks.size() > 0) {
            // With picks made, the tracker starts at position picks.size() and hands the adapter
            // that index and the pick clock's expiry.
            trackerCurrentIndex = draft.picks.size()
            horizontalLayoutManager.scrollToPosition(trackerCurrentIndex)
            draftTrackerAdapter.let {
                it.centerIndex = trackerCurrentIndex
                it.draftClockExpire = draft.clockExpires
                //need to call here, no listener on initial slider state
                it.notifyItemChanged(trackerCurrentIndex)
            }

        }
    }

    /**
     * Moves the tracker from trackerCurrentIndex to scrollToPosition one position at a time, 600
     * ms apart. Example: 5 to 8 queues steps for 5, 6, 7 and 8 at 600, 1200, 1800 and 2400 ms, and
     * a turn notification, if due, at 3000 ms.
     */
    fun updateDraftTracker(draft: MultiUserDraft, scrollToPosition: Int) {
        val autoDraftStatus = draft.teams[userPos].status.equals("A")
        // The switch follows the server's status for the user's team on every refresh.
        auto_pick_switch.isChecked = autoDraftStatus
        var spacing =
            draft_tracker_rv.getChildAt(0)
                .getWidth()

        // The on-the-clock value is captured now, so the notification queued below uses the state
        // from this response.
        val onClock = userIsOnTheClock

        draftTrackerAdapter.let {
            it.draftClockExpire = draft.clockExpires

        }


        // Same index: only the highlight and clock are refreshed, and no turn notification is
        // queued.
        if (trackerCurrentIndex == scrollToPosition) {

            draftTrackerAdapter.let {
                it.centerIndex = trackerCurrentIndex
                draft_tracker_rv.adapter!!.notifyItemChanged(scrollToPosition)
            }
        }

        //scroll through intermediate positions
        else {
            var i = 1
           while (true) {
               // If trackerCurrentIndex is already past the target, no steps are queued and i
               // stays 1, so a due notification fires after 600 ms.
               if (draftTrackerAdapter == null || trackerCurrentIndex > scrollToPosition) break;

               // Each runnable gets its own copy of the index, because trackerCurrentIndex keeps
               // changing while the loop runs.
               val currentIndex = trackerCurrentIndex
               i++

               handler.postDelayed(object : Runnable {
                   override fun run() {
                       draftTrackerAdapter.let {
                           it.centerIndex = currentIndex
                           draft_tracker_rv.smoothScrollToPosition(currentIndex)
                           draft_tracker_rv.adapter!!.notifyItemRangeChanged(currentIndex - 1, currentIndex)
                       }
                   }
               }, (i - 1) * 600L)

               if (trackerCurrentIndex == scrollToPosition) break;
               trackerCurrentIndex++
           }


            // Queued once, after the last step, and only if the user is on the clock and no
            // notification is already pending.
            if (onClock && !duplicateNotificationHandler) {
                duplicateNotificationHandler = true
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        notifyUserTheirTurn()
                        duplicateNotificationHandler = false
                    }
                }, i * 600L)
            }


        }

        //update even if on the same index so the adapter highlights the team on the clock
        trackerCurrentIndex = scrollToPosition
    }

    /**
     * Animates the tracker from the current index through pickLog.size, 500 ms per step, then
     * shows the analysis. Example: index 98 with 100 logged picks queues 98, 99 and 100 at 0, 500
     * and 1000 ms, and showAnalysis at 1500 ms.
     */
    fun finishDraftTracker(draft: MultiUserDraft, response: JsonObject) {
        val autoDraftStatus = draft.teams[userPos].status.equals("A")
        // The auto-pick switch is restored from the final status before the animation starts.
        this.binding?.drawerSimulator?.navLiveDraftSettingsLayout?.autoPickSwitch?.isChecked = autoDraftStatus
        var i = 0
        if (draftTrackerAdapter != null) {

            var index = trackerCurrentIndex
            val endPosition = pickLog.size

            while (index <= endPosition) {
                val endIndex = index
                i++


                handler.postDelayed(object : Runnable {
                    override fun run() {
                        draftTrackerAdapter.let {
                            it.centerIndex = endIndex
                            draft_tracker_rv.adapter!!.notifyItemRangeChanged(endIndex - 1, endIndex)
                        }
                    }
                }, (i - 1) * 500L)
                index += 1
            }


            handler.postDelayed(object : Runnable {
                override fun run() {
                   showAnalysis(response)
                }
            }, i * 500L)
        }


    }

    /**
     * Scrolls so the given item view sits in the middle: the offset is half the tracker's width
     * less half the view's width.
     */
    fun scrollToCenter(v: View, index: Int) {
        var scrollDistance =
            (draft_tracker_rv.width / 2) - (v.width / 2)
        horizontalLayoutManager.scrollToPositionWithOffset(index, scrollDistance)
    }

    /**
     * Switches the screen to post-draft analysis: marks the draft complete, hides the queue,
     * advice and tracker, rebuilds the drafters from the final rosters and posts every roster and
     * pick to the analyzer; the reply is drawn by parseAnalysisResponse.
     */
    fun showAnalysis(o: JsonObject) {
        supportInvalidateOptionsMenu()

        draftIsCompleted = true
        setDraftAnalysisTab()

        Helpers.logFirebaseEvent("postdraft_analysis", this)

        showPlayerQueue(null)
        hideAdvice()

        super.updateTitleBar()
        draft_tracker_rv.visibility = View.GONE
        // Rebuilt from positionDesc with repeats kept, so each roster slot has its own label.
        // Example: "QB,RB,RB" gives QB, RB, RB, where the filter list had QB and RB.
        positions.clear()
        for (pos in this.positionDesc.split(",")) {
            positions.add(pos)
        }
        // The drafters are rebuilt before the RotoAnalyzer is created, because the analyzer is
        // given this list.
        rebuildDraftersFromServer(o)

        val rotoAnalyzer = RotoAnalyzer(
            drafters,
            draft.userPos,
            sport,
            eligibilityRule
        )

        // These default categories are replaced by the scheduled draft's stats string when one
        // exists.
        var categories = "27,26,28,30,32,5,2,10,12,13".split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val scheduledStats = scheduledDraft?.stats
        if (scheduledStats != null) {
            categories = scheduledStats.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        }
        rotoAnalyzer.setCategories(categories)

        var params = HashMap<String, String>()
        params["origin"] = "android"
        if (ConfigUtils.isMLB()) {
            params["sport"] = "mlb"
        } else {
            params["sport"] = "nfl"
        }
        params["positions"] = positionDesc
        params["eligibilityRule"] = "-1"
        params["teamCount"] = draft.teams.size.toString()
        // forceKey is sent only when the user has a stored email.
        if (LogInService.getEmail(this).isNotEmpty()){
            params["forceKey"] = LogInService.getApiKey(this)
        }

        var defaultStats = "26,27,28,30,32,5,2,10,12,13"

        // The scoring type maps 2 to PPR, 5 to HALF and anything else to STD; for NFL the value is
        // then replaced by the draft's own scoring.
        if (scoringType == 2) {

            params["scoringSystem"] = "PPR"

        } else if (scoringType == 5) {

            params["scoringSystem"] = "HALF"

        } else {

            params["scoringSystem"] = "STD"
        }

        if (ConfigUtils.isNFL()) {
            params["userStats"] = defaultStats
            params["scoringSystem"] = draft.scoring.toString()

            params["universe"] = "-1"
        } else {
            params["userStats"] =
                if (draft != null && !draft.statCategories.isNullOrEmpty()) draft.statCategories else defaultStats
        }

        if (ConfigUtils.isNFL()){
            params["universe"] = "-1"
        }else {
            // Non-NFL drafts send universe 1 or 2 when the draft has that value, and 0 for
            // anything else.
            if (draft != null && draft.universe == 1) {
                params["universe"] = "1"
            }else if (draft != null && draft.universe == 2) {
                params["universe"] = "2"
            }else{
                params["universe"] = "0"
            }
        }

        // One group of keys per team, numbered by team index: e for the name, i for the id and t
        // for the player list. Example: team 0 sends e0, i0 and t0, and the user's team id is also
        // sent as userPos.
        for (i in 0 until draft.teams.size) {
            params["e$i"] = draft.teams[i].name.replace("'","'")
            params["i$i"] = draft.teams[i].id.toString()
            params["t$i"] = listToCSV(draft.teams[i].players)
            if (i == draft.userPos) {
                params["userPos"] = draft.teams[i].id.toString()
            }
        }

        if (mudID != null || mudID.isNotEmpty()) {
            params["mudId"] = mudID
        }

        // Each logged pick is sent as p0, p1 and so on, in pickLog order.
        var idx = 0
        for (p in pickLog) {
            params["p" + idx++] = p.toString()
        }

        subscriptions.add(
            mudService.mobileAnalyzer(params, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<JsonObject>() {
                    override fun onNext(response: JsonObject) {

                        parseAnalysisResponse(response, rotoAnalyzer)

                    }

                    // A failed request is only logged; the analyzer cover is hidden only by
                    // parseAnalysisResponse, so it stays in place on error.
                    override fun onError(e: Throwable) {
                        Timber.e(e.message)
                    }

                    override fun onComplete() {
                        Log.v(TAG, "onComplete")
                    }
                })
        )

    }


    /**
     * Draws the analysis reply. MLB strengths and weaknesses come from category ranks, other
     * sports from the reply's teamAnalysis arrays. It then fills the standings, score, letter
     * grade and background colour, the user's roster table and the strengths and weaknesses lines.
     */
    private fun parseAnalysisResponse(response: JsonObject, rotoAnalyzer: RotoAnalyzer) {
        jsonString = response.toString()
        val json = JSONObject(jsonString)

        val jsonWeak: JSONArray
        val jsonStrong: JSONArray

        try {
            if (ConfigUtils.isMLB()) {
                val teamAnalysis = json.optJSONObject("Team").optJSONObject("Averages")
                val objCategories = teamAnalysis.optJSONArray("categories")
                val size = teamAnalysis.getJSONArray("standings").length()
                for (i in 0 until objCategories.length()) {
                    val categories1 = objCategories.getJSONObject(i).optJSONArray("categories")
                    for (j in 0 until categories1.length()) {
                        val obj = categories1.getJSONObject(j)

                        val rank = obj.optString("rank")
                        var pattern = Pattern.compile("^([0-9]+)")
                        var matcher = pattern.matcher(rank)
                        if (matcher.find()) {
                            val number = matcher.group().toInt()
                            // MLB ranks are split into quarters of the standings. Example: 12
                            // teams gives a quarter of 3.0; rank "2nd" is below 3 and counts as a
                            // strength, rank 9 or worse as a weakness, and ranks 3 through 8 as
                            // neither.
                            val quarter = size.toFloat() / 4


                            if (number < Math.round(quarter)) {
                                strengths.add( obj.getString("statName"))
                            } else if (number >= Math.round(3 * quarter)) {
                                weaknesses.add(obj.getString("statName"))
                            }
                        }
                    }
                }
            } else {
                val teamAnalysisObject = json.getJSONObject("teamAnalysis")
                jsonWeak = teamAnalysisObject.getJSONArray("weaknesses")
                jsonStrong = teamAnalysisObject.getJSONArray("strengths")

                for (i in 0 until jsonStrong.length()) {
                    strengths.add(jsonStrong.getString(i))
                }

                for (i in 0 until jsonWeak.length()) {
                    weaknesses.add(jsonWeak.getString(i))
                }
            }
        } catch (e: Exception) {

        }
        if (ConfigUtils.isMLB()) {
            rotoAnalyzer.updateFromJSON(
                json,
                "Team",
                "Sums",
                "standings",
                "score"
            )
            createStandingsSpinner(rotoAnalyzer)

            printStandingsMLB(false, rotoAnalyzer)
        } else {
            rotoAnalyzer.updateFromJSONNFL(
                json,
                "standings",
                "Overall",
                "score"
            )
            createStandingsSpinner(rotoAnalyzer)

            printStandingsNFL(false, rotoAnalyzer)
        }
        val pctVal = findViewById<View>(R.id.scoreText) as TextView
        pctVal.text = rotoAnalyzer.pct + " out of 100"

        val pct = rotoAnalyzer.pct.toDouble()
        var grade = rotoAnalyzer.grade
        // The local grade scale applies only when the analyzer supplies no grade. Example: a score
        // of 88 gives B+, 72 gives C-, and anything below 60 gives F.
        if (grade.isEmpty()) {
            if (pct >= 97) {
                grade = "A+"
            } else if (pct >= 93) {
                grade = "A"
            } else if (pct >= 90) {
                grade = "A-"
            } else if (pct >= 87) {
                grade = "B+"
            } else if (pct >= 83) {
                grade = "B"
            } else if (pct >= 80) {
                grade = "B-"
            } else if (pct >= 77) {
                grade = "C+"
            } else if (pct >= 73) {
                grade = "C"
            } else if (pct >= 70) {
                grade = "C-"
            } else if (pct >= 67) {
                grade = "D+"
            } else if (pct >= 63) {
                grade = "D"
            } else if (pct >= 60) {
                grade = "D-"
            } else {
                grade = "F"
            }
        } else {
            grade = rotoAnalyzer.grade
        }

        val txtView = findViewById<View>(R.id.gradeText) as TextView
        txtView.text = grade

        // The background uses its own thresholds: above 87 is green, 73 to 87 grey and below 73
        // red, so a score of exactly 87 shows B+ on grey.
        if (pct > 87) {
            findViewById<RelativeLayout>(R.id.analysis_grade_background).background =
                resources.getDrawable(
                    R.drawable.analysis_grade_back_green
                )
        } else if (pct >= 73 && pct <= 87) {
            findViewById<RelativeLayout>(R.id.analysis_grade_background).background =
                resources.getDrawable(
                    R.drawable.analysis_grade_back_grey
                )
        } else if (pct < 73) {
            findViewById<RelativeLayout>(R.id.analysis_grade_background).background =
                resources.getDrawable(
                    R.drawable.analysis_grade_back_red
                )
        }


        val table1 = findViewById<View>(R.id.standingsTableLayout) as TableLayout

        val cache = SportCache.getCache(sport)

        val rowParams =
            TableLayout.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
        val rowParamsTitle =
            TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                (25 * getScaledDensity()).toInt()
            )

        var colored = true
        for (i in 0 until draft.teams.size) {
            if (i == draft.userPos) {
                val userDrafter = drafters[i]

                val org = userDrafter.organizeTeam(cache)
                for (c in org.indices) {
                    val player = cache.getPlayerFromId(org[c])
                    // Rows are drawn for the user's team only, for indices 0 through totalRounds
                    // inclusive and only for players found in the cache.
                    if (player != null && c <= totalRounds ) {


                        val tableRow = TableRow(this)
                        tableRow.layoutParams = rowParams
                        table1.addView(tableRow)

                        val pos1 = TextView(this)
                        pos1.layoutParams = rowParamsTitle
                        // A row beyond the position list is labelled BN.
                        if (c < positions.size) {
                            pos1.text = positions[c]
                        } else {
                            pos1.text = "BN"
                        }
                        pos1.textSize = 12f
                        pos1.isSingleLine = true
                        pos1.setPadding(
                            (10 * getScaledDensity()).toInt(),
                            0,
                            (10 * getScaledDensity()).toInt(),
                            0
                        )
                        pos1.gravity = Gravity.CENTER
                        pos1.setTextColor(Color.parseColor("#b1b1b1"))
                        tableRow.addView(pos1)

                        val player1 = TextView(this)
                        player1.layoutParams = rowParamsTitle
                        player1.textSize = 12f
                        player1.text = player.fullName
                        player1.isSingleLine = true
                        player1.setPadding(
                            (10 * getScaledDensity()).toInt(),
                            0,
                            (10 * getScaledDensity()).toInt(),
                            0
                        )
                        player1.gravity = Gravity.CENTER_VERTICAL
                        player1.setTypeface(null, Typeface.BOLD)
                        player1.setTextColor(Color.parseColor("#767676"))
                        tableRow.addView(player1)

                        val teamTxt = TextView(this)
                        teamTxt.layoutParams = rowParamsTitle
                        teamTxt.textSize = 12f
                        teamTxt.text = player.realTeam
                        teamTxt.isSingleLine = true
                        teamTxt.setPadding(
                            0,
                            0,
                            (10 * getScaledDensity()).toInt(),
                            0
                        )
                        teamTxt.gravity = Gravity.CENTER_VERTICAL
                        teamTxt.setTextColor(Color.parseColor("#989898"))
                        tableRow.addView(teamTxt)


                        // Rows alternate light grey and white, starting with grey.
                        if (colored) {
                            tableRow.setBackgroundColor(Color.parseColor("#f7f7f7"))
                        } else {
                            tableRow.setBackgroundColor(Color.parseColor("#ffffff"))
                        }
                        colored = !colored
                    }
                }
            }
        }


        val textt = findViewById<View>(R.id.strengthsText) as TextView
        // The case-insensitive sorted set removes duplicates and sorts the list. Example: "Power",
        // "power", "Speed" become "Power, Speed", keeping the first spelling added.
        val set = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
        set.addAll(strengths)
        strengths = ArrayList(set)
        if (!strengths.isEmpty()) {
            var string = ""
            for (s in strengths) {
                if (string.length > 0) {
                    string += ", "
                }
                string += s
            }
            textt.text = string
        } else {
            textt.text = "None"
        }

        val textr = findViewById<View>(R.id.weaknessesText) as TextView
        val set2 = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
        set2.addAll(weaknesses)
        weaknesses = ArrayList(set2)
        if (!weaknesses.isEmpty()) {
            var string = ""
            for (s in weaknesses) {
                if (string.length > 0) {
                    string += ", "
                }
                string += s
            }
            textr.text = string
        } else {
            textr.text = "None"
        }


        // The cover over the analysis is removed only once the reply has been drawn.
        val coverShield = findViewById<View>(R.id.analyzer_cover)
        coverShield.visibility = View.GONE

        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }

        // The interstitial, if one is loaded, is shown 50 ms after the analysis is drawn.
        val handler = Handler()
        handler.postDelayed({
            if (mInterstitialAd != null) {
                mInterstitialAd!!.show(this@MudDraftSimulator)
            }
        }, 50)
    }

    /**
     * Replaces the drafters with one DraftRobot per server team, in team order, each built from
     * the current overall rankings and given that team's drafted players.
     */
    private fun rebuildDraftersFromServer(o: JsonObject) {

        this.drafters.clear()


            val currentEcr = SportCache.getCache(sport).getEcr("Overall", this.scoringType)
            val rankings: DraftRankings = getSimulatorRankings(currentEcr)


            for (i in this.draft.teams.indices) {
                val team = this.draft.teams[i]
                val d = DraftRobot.create(
                    team.id,
                    team.name,
                    rankings,
                    sport,
                    positions,
                    eligibilityRule,
                    this.universe,
                    i
                )

                for (j in team.players){
                    d.addPlayer(SportCache.getCache(sport).getPlayerFromId(j))
                }
                this.drafters.add(d)
            }

    }

    /**
     * The "ALL" filter shows the server's list; a position filter takes the first untaken ids from
     * positionMap. Non-NFL universes 1 and 2 also drop players outside that league. Either way
     * comparePlayers then orders the list by vote share.
     */
    override fun refreshSuggestions() {
        if (selectedPosition == "ALL") {
            this.suggestedPlayers.clear()
            for (id in serverSuggestedPlayers) {
                val player = SportCache.getCache("nfl").getPlayerFromId(id)
                this.suggestedPlayers.add(player)
            }
            comparePlayers()
        }
        // setPositionFilterMap puts every cached player under "ALL", but "ALL" keeps the server
        // list built just above and skips this branch.
        else if (positionMap.containsKey(selectedPosition)) {
            this.suggestedPlayers.clear()
            val ids = positionMap[selectedPosition]!!
            // The removal acts on the map's own list, so taken ids are gone from positionMap from
            // then on.
            ids.removeAll((this.liveDraftPicks.map{pick -> pick.id}.toList()))
            // The loops below iterate this copy, so they can remove ids from the map's list while
            // iterating.
            val tempArray = ArrayList(ids)

            if (this.draft.universe == 1) {
                for (i in tempArray) {
                    if (!SportCache.getCache("nfl").getPlayerFromId(i).isAL) {
                        ids.remove(i)
                    }
                }
            } else if (this.draft.universe == 2) {
                for (i in tempArray) {
                    if (!SportCache.getCache("nfl").getPlayerFromId(i).isNL) {
                        ids.remove(i)
                    }
                }
            }
            // Suggestions are filled only when more ids remain than numberOfSuggestedPlayers; with
            // that many or fewer the list stays empty.
            if (ids.size > numberOfSuggestedPlayers) {
                for (id in ids.subList(0, numberOfSuggestedPlayers)) {
                    val player = SportCache.getCache("nfl").getPlayerFromId(id)
                    this.suggestedPlayers.add(player)
                }
            }
            comparePlayers()
        }

    }

    /**
     * Files every cached ranked player under "ALL" and under its positions. Example: MLB "SP,RP"
     * goes under ALL, SP, RP and P, while "1B,OF" goes under 1B, OF and also under the whole
     * string "1B,OF"; an NFL player goes under ALL and its single position.
     */
    fun setPositionFilterMap(){
        val ids = SportCache.getCache("nfl").getEcr("Overall", scoringType).playerIDs
        for(i in ArrayList(ids)) {
            val player = SportCache.getCache("nfl").getPlayerFromId(i)
            if(player != null) {
                val position = player.position
                this.addPlayerIDToPositionMap("ALL", i)
                if(ConfigUtils.isMLB()){
                    val multiPositions = position.split(",".toRegex()).toTypedArray()
                    for (pos in multiPositions) {
                        this.addPlayerIDToPositionMap(pos, i)
                    }

                }
                if(ConfigUtils.isMLB() && position.contains("P")){
                    if(position.contains("SP")){
                        this.addPlayerIDToPositionMap("SP", i)
                    }
                    if(position.contains("RP")){
                        this.addPlayerIDToPositionMap("RP", i)
                    }
                    this.addPlayerIDToPositionMap("P", i)
                }else {
                    this.addPlayerIDToPositionMap(position, i)
                }
            }
        }
    }

    /**
     * Appends an id to the list for pos, creating the list on first use; an id already in the list
     * is not added again, so repeated calls keep each list free of duplicates.
     */
    fun addPlayerIDToPositionMap(pos: String, id: Long){
        if(positionMap.containsKey(pos)){
            val ids = positionMap[pos]
            if (ids != null) {
                if(!ids.contains(id)){
                    ids.add(id)
                    positionMap[pos] = ids
                }
            }
        } else{
            val ids: ArrayList<Long> = arrayListOf()
            ids.add(id)
            positionMap[pos] = ids
        }

    }


    override fun starPlayer(playerStarId: String) {
    }

    /**
     * The player card passes the id as a string; toLong throws NumberFormatException for a
     * non-numeric id.
     */
    override fun draftPlayer(fpId: String) {
        mudPingDraft(fpId.toLong())
    }

    override fun addPlayer(fpId: String) {
    }

    @Deprecated("Use server data and pass in JSONObject")
    override fun fillRosterView() {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without adding any items, so the inherited screen's menu entries do not
        // appear.
        return true
    }

    /**
     * Sends a draftEvent on the socket with the pick id as a string, the current number of picks
     * and the user's team id.
     */
    fun emitPick(pickId: Long) {
        val teamSpecs = draft.teams[draft.userPos]
        val jsonObject = JSONObject()
        jsonObject.put("pick", pickId.toString())
        jsonObject.put("totalPicks", draft.picks.size())
        jsonObject.put("teamId", teamSpecs.id)
        socketEventService.emitEvent("draftEvent", jsonObject)
    }

    @Deprecated("Now requires teams")
    override fun initRosterTeamSpinner(){
    }

    /**
     * Builds the roster team picker from the given teams, marks the user's team with a leading "•
     * ", selects it, and on each selection shows that team and remembers the index for the next
     * fillRosterView.
     */
    fun initRosterTeamSpinner(teams: List<FantasyTeam>){
        teamSpinner = findViewById(R.id.teamSpinner)

        val spinnerArray: MutableList<String> = arrayListOf()

        for (i in teams.indices) {
            val tTeam = teams[i].name
            if (i == userPos) {
                spinnerArray.add("• $tTeam")
            } else {
                spinnerArray.add(tTeam)
            }
        }

        val spinnerArrayStrings = spinnerArray.toTypedArray<String>()
        val adapter = ArrayAdapter<String>(
            this,
            android.R.layout.simple_spinner_item,
            spinnerArrayStrings
        )

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        teamSpinner!!.adapter = adapter
        teamSpinner!!.setSelection(userPos)
        teamSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>,
                v: View,
                position: Int,
                id: Long
            ) {
                showTeam(position, false)
                this@MudDraftSimulator.rosterTeamSpinnerPosition = position
            }
        }
    }

    override fun finishSimulator() {
        // Logs leaving the room before the inherited finishSimulator runs.
        Helpers.logFirebaseEvent("mud_leave_draft_room", this)
        super.finishSimulator()
    }

    /**
     * Posts the current suggestions and taken ids to the compare service and reorders
     * suggestedPlayers and percents by vote share, highest first. With no suggestions it returns
     * before building any request.
     */
    fun comparePlayers(){

        if(suggestedPlayers.size == 0){
            return
        }
        val stringParams = HashMap<String, String>()
        val params = hashMapOf("origin" to "android",
            "eligibilityRule" to "-1", "teamCount" to teamCount.toString(),
            "isAuction" to "false", "rookiesOnly" to "false", "cheatsheetKeys" to "ECR",
            "draftAgainst" to "both", "sport" to "nfl".lowercase())
        if (ConfigUtils.isNFL()){
            params ["universe"] = "-1"
        } else {
            params["universe"] = if (draft != null && draft.universe == 1) {
                "1"
            } else if (draft != null && draft.universe == 2) {
                "2"
            }else{
                "0"
            }
        }


        params["isProUser"] = LogInService.isAtleastPro(this).toString()
        params["isMVP"] = LogInService.isAtleastMVP(this).toString()
        params["isHOF"] = LogInService.isHOF(this).toString()
        params["isGOAT"] = LogInService.isGOAT(this).toString()
        if (!LogInService.getApiKey(this).isNullOrEmpty()){
            params["forceKey"] = LogInService.getApiKey(this).toString()
        }
        if(ConfigUtils.isNFL()) {
            params["userStats"] = "26,27,28,30,32,5,2,10,12,13"
            params["scoringSystem"] = "STD"
        } else {
            // use the draft's stat categories when it has any
            if (draft != null && !draft.statCategories.isNullOrEmpty()) {
                params["userStats"] = draft.statCategories
            }
        }
        params["positions"] = positionDesc
        val currentQueue: MutableList<Long?> = java.util.ArrayList()
        // An exception while collecting ids is swallowed, so the queue holds whatever ids were
        // added before it.
        try {
            for(player in suggestedPlayers){
                currentQueue.add(player.getFpId())
            }
        }catch (e: Exception){

        }
        val taken = liveDraftPicks.map { pick -> pick.id }.toList()


        val builder = StringBuilder()
        // Spaces from joinToString are stripped. Example: ids 1, 2, 3 become "1,2,3" for both
        // currentQueue and taken.
        params["currentQueue"] = currentQueue.joinToString().replace("\\s".toRegex(), "")
        params["taken"] = builder.append(taken.joinToString()).toString().replace("\\s".toRegex(), "")


        Log.v("compareParams", params.toString())
        subscriptions.add(
            service.comparePlayers(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<JsonObject>() {
                    override fun onNext(response: JsonObject) {
                        try {
                            votingPcts.clear()
                            response.getAsJsonArray("players").forEach { item ->
                                val json = JSONObject(item.toString())
                                // Players without a votes1 field are left out of votingPcts and so
                                // disappear from the suggestions.
                                if (!json.has("votes1")) {
                                    return@forEach
                                }

                                val votePct = json.getInt("votes1")


                                votingPcts[json.optLong("id", -1)] = votePct
                            }
                            // sort map by share percentage
                            val sortedVotingPccts =
                                votingPcts.entries.sortedWith(compareBy { it.value }).map { it.key }
                            suggestedPlayers.clear()
                            percents.clear()

                            // sort players and add to pick views

                            for (i in sortedVotingPccts.reversed()) {
                                val player = SportCache.getCache("nfl").getPlayerFromId(i)
                                suggestedPlayers.add(player)
                                if (votingPcts.containsKey(i)) {
                                    percents.add(votingPcts[i]!!.toDouble() / 100)
                                }
                            }
                            fillRecyclerView()
                        } catch (e: Exception) {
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
