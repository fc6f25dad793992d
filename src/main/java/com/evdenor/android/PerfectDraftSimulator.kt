/*
 * Runs a draft screen against the remote mock-draft service, using the ADP hindsight ranking from
 * the NFL cache as both the cheat sheet and the draft ranking. The view is wired once, then a
 * draft is started or resumed. Every pick goes through callDraftEndpoint, which flattens the
 * current draft into request parameters, and each reply is applied by updateDraft before the views
 * are redrawn from draft. A local queue of starred players feeds the cheat sheet, search, queue
 * list and forcePick auto-pick. Lists are redrawn by installing new adapters.
 */
package com.evdenor.android

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.collection.LongSparseArray
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.drafts.AuctionSimulatorFragment
import com.evdenor.android.drafts.PerfectDraftQueueAdapter
import com.evdenor.android.simulator.NewDraftLogAdapter
import com.evdenor.android.simulator.SimulatorFragment
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.ui.FPHorizontalScrollView
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.di.DaggerNetworkComponent
import com.evdenor.di.NetworkModule
import com.evdenor.playercards.fragments.FPPlayerCardFragment
import com.evdenor.playercards.objects.FPPlayerCardConfig
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.evdenor.playercards.objects.FPPlayerCardInterface
import com.evdenor.playercards.objects.FPPlayerCardOptionsScoring
import com.evdenor.playercards.objects.FPSite
import com.evdenor.playercards.objects.FPSport
import com.evdenor.util.RxBus
import com.evdenor.util.RxEvent
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date

import timber.log.Timber

 /**
  * Maps a team code to a bye-week number. PerfectDraftCheatSheetAdapter reads it for each row's
  * team line, and it is top-level so anything in the package can reach it.
  */
 val BYEWEEKS_2019 =
     hashMapOf<String,Int>(
         "NYJ" to 10,
         "SF" to 11,
         "MIA" to 7,
         "DET" to 5,
         "BUF" to 11,
         "IND" to 7,
         "LV" to 6,
         "CHI" to 11,
         "CLE" to 9,
         "PIT" to 4,
         "TB" to 13,
         "CAR" to 13,
         "DAL" to 10,
         "BAL" to 7,
         "CIN" to 9,
         "ATL" to 10,
         "LAR" to 9,
         "NO" to 6,
         "NE" to 5,
         "DEN" to 5,
         "PHI" to 9,
         "WAS" to 8,
         "JAC" to 8,
         "HOU" to 8,
         "TEN" to 4,
         "SEA" to 6,
         "NYG" to 11,
         "GB" to 5,
         "KC" to 10,
         "LAC" to 6,
         "ARI" to 8,
         "MIN" to 7)

/**
 * The player-card hooks below either send a pick through draftPlayer or add to the local queue.
 */
class PerfectDraftSimulator : SimulatorFragment(), ISimulatorPlayerCard, FPPlayerCardDraftInterface{

    // Loaded in onCreate. Most list and pick code dereferences it with !!, so it must be set
    // before the view is created.
    var adpHindsight: DraftRankings? = null
    // Starred players, kept in the order they were starred. The list lives in this retained
    // fragment across view rebuilds and is never part of the request parameters.
    private val queuedPlayers: ArrayList<FantasyPlayer> = ArrayList()
    // Assigned in onViewCreated and replaced by displayQueue. starPlayer and the queue click
    // handlers call notifyDataSetChanged on whichever instance is current at that moment.
    private lateinit var perfectQueueAdapter: PerfectDraftQueueAdapter
    // Holds the view that onViewCreated last set up, so that getting the same retained view again
    // does not add tabs and listeners twice.
    private var preparedView: View? = null

    // Callbacks used by the queue rows, each taking the player id.
    interface OnPlayerClick {
        fun onPlayerClick(id: Long)
        fun onQueueClick(id: Long)
        fun onDraftClick(id: Long)
    }

    // Stores the attached context in the context property, which the rest of the class reads with
    // !!.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    // Prefix for analytics event names, giving "pdc_draft_start" and "pdc_draft_end".
    override var firebasePrefix = "pdc"

    // When the fragment is shown as a dialog, its window is stretched to full screen. window!!
    // assumes the started dialog has a window.
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    // The network component is built and injected before anything uses the service. The hindsight
    // ranking is loaded here because view setup reads it with !!.
    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        networkComponent = DaggerNetworkComponent.builder()
                .networkModule(NetworkModule(getContext()))
                .build()

        networkComponent.inject(this)
        val metrics = resources.displayMetrics
        scaledDensity = metrics.scaledDensity
        val cache = SportCache.getCache("nfl")
        adpHindsight = cache.getADPHindsightRanking()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // retainInstance keeps this fragment across configuration changes, and with it
        // fragmentView and queuedPlayers, so the layout is inflated only the first time.
        retainInstance = true
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_simulator, container, false)
        }
        // A view reused after a rotation still sits in the old dialog, which must let it go first.
        (fragmentView!!.parent as? ViewGroup)?.removeView(fragmentView)
        return fragmentView
    }

    // Top tabs by index are 0 players, 1 rosters and 2 draft log. selectedTab is stored so
    // updateViews can select the same tab again after each server reply.
    private val defaultTabListener: TabLayout.OnTabSelectedListener =  object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (tab.position == 0) {
                selectedTab = tab.position
                showPlayerView()
            }
            else if (tab.position == 1) {
                selectedTab = tab.position
                showRosterView()
            }
            else if (tab.position == 2) {
                selectedTab = tab.position
                showDraftLog()
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }
    }

    // Wires every control once per view, then starts a fresh draft or resumes the one named by
    // resumeKey. The order matters: the rankings and positionMap must be set, and the queue
    // adapter created, before the first displayCheatSheet call.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A retained fragment can receive onViewCreated again for the same view; returning here
        // keeps tabs and listeners from being added a second time.
        if (view === preparedView) return
        preparedView = view
        setTabLayout()
        setPlayerTabs()
        setSearchListener()
        Helpers.logFirebaseEvent("${firebasePrefix}_draft_start", context!!)
        requireView().findViewById<FPHorizontalScrollView>(R.id.positions_scroll_view).setOnScrollChangedListener { _, _, _, _ -> }
        initalizePickPredictorPositionFilter()
        initalizePositionFilter()
        // Both inherited rankings point at the hindsight list, so the shared cheat-sheet code and
        // draft code rank players in the same order.
        cheatSheetRankings = adpHindsight!!
        draftRankings = adpHindsight!!

        requireView().findViewById<ImageView>(R.id.nav_close).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
            displayExitWindow()
        }
        initCSSpinner()
        requireView().findViewById<LinearLayout>(R.id.drawer_get_help).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
            onDrawerGetHelp()

        }
        // Restarting logs the same start event as a new draft.
        requireView().findViewById<LinearLayout>(R.id.drawer_restart_draft_layout).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
            Helpers.logFirebaseEvent("${firebasePrefix}_draft_start", context!!)
            restartDraft()
        }
        requireView().findViewById<LinearLayout>(R.id.drawer_share).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.drawer_share).setOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, "https://www.draftapp.example/nfl/perfect-draft/")
                type = "text/plain"
            }

            val shareIntent = Intent.createChooser(sendIntent, "Share Perfect Draft Challenge")
            startActivity(shareIntent)
        }
        // Drawer items that do not apply here are hidden: revert pick, help, auto draft and the
        // draft clock.
        requireView().findViewById<LinearLayout>(R.id.drawer_revert_pick_layout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.drawer_get_help).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.drawer_auto_draft_layout).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.drawer_draft_clock_layout).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.restart_nav_tv).text = "Start Over"

        requireView().findViewById<ImageView>(R.id.nav_settings).setOnClickListener{
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.END)
        }
        // positionMap must be built from the hindsight ranking before any cheat-sheet call looks
        // up a position in it.
        setPositionFilterMap(adpHindsight!!)
        // This first queue adapter wraps queuedPlayers itself, so a removal in onQueueClick shows
        // after notifyDataSetChanged.
        perfectQueueAdapter = PerfectDraftQueueAdapter(context!!, queuedPlayers, adpHindsight!!, object: PerfectDraftSimulator.OnPlayerClick {
            override fun onPlayerClick(id: Long) {
                val player = SportCache.getCache("nfl").getPlayerFromId(id)
                displayPlayerCard(player)
            }

            override fun onQueueClick(id: Long) {
                val player = SportCache.getCache("nfl").getPlayerFromId(id)
                queuedPlayers.remove(player)
                perfectQueueAdapter.notifyDataSetChanged()
                Log.v("onQueueCard", "Click")
            }

            override fun onDraftClick(id: Long) {
                draftPlayer(id)
                Log.v("onDraftCard", "Click")
            }

        })

        requireView().findViewById<RecyclerView>(R.id.queue_rv).adapter = perfectQueueAdapter
        requireView().findViewById<RecyclerView>(R.id.queue_rv).layoutManager = LinearLayoutManager(context!!)
        val lastSelectedPosition = selectedPosition
        displayCheatSheet(lastSelectedPosition, adpHindsight!!)

        // Replaces the nav_close listener set earlier, so a tap now opens the exit window without
        // closing the drawer first.
        requireView().findViewById<ImageView>(R.id.nav_close).setOnClickListener{
            displayExitWindow()
        }
        requireView().findViewById<ImageView>(R.id.nav_settings).setOnClickListener{
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.END)
        }


        // The reversed, end-stacked layout manager only changes the on-screen order.
        // draftModalPicks keeps its own order.
        draftLogAdapterModal = NewDraftLogAdapter(context!!, draftModalPicks, true)
        requireView().findViewById<RecyclerView>(R.id.draft_log_modal).adapter = draftLogAdapterModal

        val layoutManager = LinearLayoutManager(context!!)
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        requireView().findViewById<RecyclerView>(R.id.draft_log_modal).layoutManager = layoutManager
        requireView().findViewById<TextView>(R.id.current_clock_setting).text = "$draftClock seconds"
        checkToDisplayAds()

        // A missing or empty resumeKey starts a new draft with the default call; otherwise the
        // saved draft is resumed.
        val hasResumeID = resumeKey
        if (hasResumeID == null || hasResumeID.isEmpty()) {
            callDraftEndpoint()

        }
        else {
            resumeMock()
        }
    }

    // The spinner is hidden because the cheat sheet is fixed to the hindsight ranking.
    override fun initCSSpinner() {
        requireView().findViewById<Spinner>(R.id.csSpinner).visibility = View.GONE
    }

    // A pick is sent as cmd=draft with the player id in pick. showLoading makes callDraftEndpoint
    // show a "Drafting …" indicator.
    override fun draftPlayer(id: Long) {
        val parms = HashMap<String, String>()
        parms["cmd"] = "draft"
        parms["pick"] = id.toString()
        callDraftEndpoint(parms, true)
    }

    // Sends the same request with the id already as text. The loading step parses it back to a
    // long for the indicator, and a parse failure only skips the indicator.
    override fun draftPlayer(id: String) {
        val parms = HashMap<String, String>()
        parms["cmd"] = "draft"
        parms["pick"] = id
        callDraftEndpoint(parms, true)
    }

    private fun removeTakenFromQueue() {
    }

    // Returns queued players that match selectedPosition and are not yet picked, in queue order.
    // For example, with "RB", a queue of [WR a, RB b, RB c] and b already picked gives [c].
    // Matching uses contains on positionId, so a filter that appears inside a longer position id
    // also matches.
    fun filterTakenFromQueue(queuedPlayers: ArrayList<FantasyPlayer>): ArrayList<FantasyPlayer> {
        val modifiedQueuedPlayers = ArrayList<FantasyPlayer>()
        if (selectedPosition == "ALL") {
            modifiedQueuedPlayers.addAll(queuedPlayers)

        }
        else {
            for (player in queuedPlayers) {
                if (player.positionId.contains(selectedPosition)) {
                    modifiedQueuedPlayers.add(player)
                }
            }
        }
        val playerIdsTaken = draft!!.picks.map {
            it.id
        }

        val draftablePlayers = ArrayList<FantasyPlayer>()

        modifiedQueuedPlayers.forEach {
            if (!playerIdsTaken.contains(it.fpId)) {
                draftablePlayers.add(it)
            }
        }
        return draftablePlayers
    }
    // Builds the cheat sheet. ALL means every ranked id minus kickers; any other position means
    // its positionMap entry. Taken ids are dropped unless showTaken is set, and universe 1 or 2
    // keeps only isAL or isNL players. A position missing from positionMap makes the cast fail
    // here.
    override fun updateCheatSheets(position: String, rankings: DraftRankings) {
        val draftablePlayers: ArrayList<Long> = ArrayList()
        if (position == "ALL") {
            draftablePlayers.addAll(adpHindsight!!.playerIDs)
            // positionMap["K"] must exist or !! throws. Kickers only appear under the K filter.
            draftablePlayers.removeAll(positionMap["K"]!!)
        }
        else {
            draftablePlayers.addAll(positionMap[position] as Collection<Long>)
        }
        val playerIdsTaken = draft!!.picks.map {
            it.id
        }

        if (!showTaken) {
            draftablePlayers.removeAll(playerIdsTaken)
        }

        // Universe filtering walks the whole ranking rather than the list being shown. remove
        // ignores ids that are not in the list.
        if (draft!!.universe == 1) {
            for (rangedPlayer in cheatSheetRankings.playerIDs) {
                val player = SportCache.getCache("nfl").getPlayerFromId(rangedPlayer)

                if (!player.isAL) {
                    draftablePlayers.remove(rangedPlayer)
                }
            }
        }
        else if (draft!!.universe == 2) {
            for (rangedPlayer in cheatSheetRankings.playerIDs) {
                val player = SportCache.getCache("nfl").getPlayerFromId(rangedPlayer)

                if (!player.isNL) {
                    draftablePlayers.remove(rangedPlayer)
                }
            }
        }

        // A snapshot of the queued ids: the adapter's stars follow this list, not queue changes
        // made later.
        var queuedIds = queuedPlayers.map {
            it.fpId
        }
        val listener = object : AuctionSimulatorFragment.OnPlayerClick {
            override fun onPlayerClick(id: Long) {
                val player = SportCache.getCache("nfl").getPlayerFromId(id)
                displayPlayerCard(player)
            }

            // Toggles the player in queuedPlayers. Because the list holds FantasyPlayer objects,
            // contains and remove rely on FantasyPlayer's equals.
            override fun onQueueClick(id: Long) {
                val player = SportCache.getCache("nfl").getPlayerFromId(id)
                if (!queuedPlayers.contains(player)) {
                    queuedPlayers.add(player)
                }
                else if (queuedPlayers.contains(player)) {
                    queuedPlayers.remove(player)

                }
                Log.v("onQueueCard", "Click")
            }

            override fun onDraftClick(id: Long) {
                draftPlayer(id)
                Log.v("onDraftCard", "Click")
            }

        }
        requireView().findViewById<RecyclerView>(R.id.cheatsheet_rv).adapter = PerfectDraftCheatSheetAdapter(context!!, draftablePlayers, adpHindsight!!, playerIdsTaken, queuedIds, listener)
        requireView().findViewById<RecyclerView>(R.id.cheatsheet_rv).layoutManager = LinearLayoutManager(context!!)
    }

    // Adds the three top tabs in the index order that defaultTabListener expects.
    override fun setTabLayout() {
        val tabIndicator = requireView().findViewById<TabLayout>(R.id.tabIndicator)
        tabIndicator.addTab(tabIndicator.newTab().setText("Players"))
        tabIndicator.addTab(tabIndicator.newTab().setText("Rosters"))
        tabIndicator.addTab(tabIndicator.newTab().setText("Draft Log"))
        tabIndicator.addOnTabSelectedListener(defaultTabListener)

    }

    // Player tabs by index are 0 cheat sheet, 1 queue and 2 search. The listener is added after
    // the tabs, so the first tab's icon is tinted blue here by hand.
    override fun setPlayerTabs() {
        requireView().findViewById<TabLayout>(R.id.players_tabs).addTab(requireView().findViewById<TabLayout>(R.id.players_tabs).newTab().setText("Cheat Sheet").setIcon(R.drawable.ic_sheet))
        requireView().findViewById<TabLayout>(R.id.players_tabs).addTab(requireView().findViewById<TabLayout>(R.id.players_tabs).newTab().setText("Queue").setIcon(R.drawable.ic_bulb_icon))
        requireView().findViewById<TabLayout>(R.id.players_tabs).addTab(requireView().findViewById<TabLayout>(R.id.players_tabs).newTab().setText("Search").setIcon(R.drawable.ic_search_black_48dp))
        requireView().findViewById<TabLayout>(R.id.players_tabs).getTabAt(0)!!.icon!!.setColorFilter(resources.getColor(R.color.tab_blue), PorterDuff.Mode.SRC_ATOP)

        requireView().findViewById<TabLayout>(R.id.players_tabs).addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            // Reselecting search shows the search box again, because searchByName hides it after a
            // query.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.position == 2) {
                    requireView().findViewById<SearchView>(R.id.searchView).visibility = View.VISIBLE
                    requireView().findViewById<SearchView>(R.id.searchView).isIconified = false
                }
            }
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.icon != null) {
                    tab.icon!!.setColorFilter(resources.getColor(R.color.tab_blue), PorterDuff.Mode.SRC_ATOP)
                }

                if (tab.position == 0) {
                    val lastSelectedPosition = selectedPosition
                    displayCheatSheet(lastSelectedPosition, adpHindsight!!)
                }
                else if (tab.position == 1) {
                    val lastSelectedPosition = selectedPosition
                    displayQueue(lastSelectedPosition)
                }
                else if (tab.position == 2) {
                    requireView().findViewById<SearchView>(R.id.searchView).visibility = View.VISIBLE
                    requireView().findViewById<SearchView>(R.id.searchView).isIconified = false
                }

            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.icon != null) {
                    tab.icon!!.setColorFilter(resources.getColor(R.color.tab_grey), PorterDuff.Mode.SRC_ATOP)
                }
            }



        })
    }
    // Shows the empty layout when queuedPlayers is empty, else queue_rv. That check uses the whole
    // queue while the list holds only the filtered, untaken players, so a queue of only taken
    // players shows an empty list rather than the empty layout.
    fun displayQueue(selectedPosition: String) {
        requireView().findViewById<LinearLayout>(R.id.cheat_sheet_layout).visibility = View.GONE
        requireView().findViewById<SearchView>(R.id.searchView).visibility = View.GONE

        if (queuedPlayers.size == 0) {
            requireView().findViewById<RelativeLayout>(R.id.empty_layout).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.queue_rv).visibility = View.GONE
        }
        else {
            requireView().findViewById<RelativeLayout>(R.id.empty_layout).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.queue_rv).visibility = View.VISIBLE

        }
        try {
            val modifiedQueuedPlayers = ArrayList<FantasyPlayer>()
            if (selectedPosition == "ALL") {
                modifiedQueuedPlayers.addAll(queuedPlayers)

            }
            else {
                for (player in queuedPlayers) {
                    if (player.positionId.contains(selectedPosition)) {
                        modifiedQueuedPlayers.add(player)
                    }
                }
            }
            val playerIdsTaken = draft!!.picks.map {
                it.id
            }
            val draftablePlayers = ArrayList<FantasyPlayer>()

            modifiedQueuedPlayers.forEach {
                if (!playerIdsTaken.contains(it.fpId)) {
                    draftablePlayers.add(it)
                }
            }

            // This adapter holds the filtered copy, so a removal must hit both lists: the copy for
            // the display and queuedPlayers for the stored queue.
            perfectQueueAdapter = PerfectDraftQueueAdapter(context!!, draftablePlayers, adpHindsight!!, object: PerfectDraftSimulator.OnPlayerClick {
                override fun onPlayerClick(id: Long) {
                    val player = SportCache.getCache("nfl").getPlayerFromId(id)
                    displayPlayerCard(player)
                }

                override fun onQueueClick(id: Long) {
                    val player = SportCache.getCache("nfl").getPlayerFromId(id)
                    draftablePlayers.remove(player)
                    queuedPlayers.remove(player)
                    perfectQueueAdapter.notifyDataSetChanged()
                    Log.v("onQueueCard", "Click")
                }

                override fun onDraftClick(id: Long) {
                    draftPlayer(id)
                    Log.v("onDraftCard", "Click")
                }

            })

            requireView().findViewById<RecyclerView>(R.id.queue_rv).adapter = perfectQueueAdapter
            requireView().findViewById<RecyclerView>(R.id.queue_rv).layoutManager = LinearLayoutManager(context!!)
        }
        catch (e: Exception) {
            // Any failure here, such as draft still being null, is logged and leaves the previous
            // list in place.
            Log.e(TAG, e.toString())
        }
    }

    // Shows search results in the cheat-sheet list. The other views are hidden even when query is
    // null, in which case the list is left as it was.
    override fun searchByName(query: String?) {
        requireView().findViewById<LinearLayout>(R.id.cheat_sheet_layout).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.queue_rv).visibility = View.GONE
        requireView().findViewById<SearchView>(R.id.searchView).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.empty_layout).visibility = View.GONE
        if (query != null) {
            val players: LongSparseArray<FantasyPlayer> = SportCache.getCache("nfl").getPlayers(activity!!)
            // Case-insensitive name match over every cached player
            val matchingPlayers: ArrayList<Long> = ArrayList()
            // Scans every cached player, not only ranked ones. The match ignores case, so "son"
            // matches any full name that contains it.
            for (i in 0 until players.size()) {
                val player = players.valueAt(i)
                if (player.fullName.lowercase().contains(query.lowercase())) {
                    matchingPlayers.add(player.fpId)
                }
            }
            sortPlayerIdsByRanking(matchingPlayers, adpHindsight!!)
            val playerIdsTaken = draft!!.picks.map {
                it.id
            }
            // Taken players are always removed from search results, whatever showTaken says.
            matchingPlayers.removeAll(playerIdsTaken)

            if (draft!!.universe == 1) {
                for (rangedPlayer in cheatSheetRankings.playerIDs) {
                    val player = SportCache.getCache("nfl").getPlayerFromId(rangedPlayer)

                    if (!player.isAL) {
                        matchingPlayers.remove(rangedPlayer)
                    }
                }
            }
            else if (draft!!.universe == 2) {
                for (rangedPlayer in cheatSheetRankings.playerIDs) {
                    val player = SportCache.getCache("nfl").getPlayerFromId(rangedPlayer)

                    if (!player.isNL) {
                        matchingPlayers.remove(rangedPlayer)
                    }
                }
            }

            val queuedIds = queuedPlayers.map {
                it.fpId
            }
            requireView().findViewById<RecyclerView>(R.id.cheatsheet_rv).adapter = PerfectDraftCheatSheetAdapter(context!!, matchingPlayers, adpHindsight!!, playerIdsTaken, queuedIds, object : AuctionSimulatorFragment.OnPlayerClick {
                override fun onPlayerClick(id: Long) {
                    val player = SportCache.getCache("nfl").getPlayerFromId(id)
                    displayPlayerCard(player)
                }

                override fun onQueueClick(id: Long) {
                    val player = SportCache.getCache("nfl").getPlayerFromId(id)
                    if (!queuedPlayers.contains(player)) {
                        queuedPlayers.add(player)
                    }
                    else if (queuedPlayers.contains(player)) {
                        queuedPlayers.remove(player)
                    }
                    Log.v("onQueueCard", "Click")
                }

                override fun onDraftClick(id: Long) {
                    draftPlayer(id)
                    Log.v("onDraftCard", "Click")
                }

            })
            requireView().findViewById<RecyclerView>(R.id.cheatsheet_rv).layoutManager = LinearLayoutManager(context!!)
            // An empty result calls displaySearchView instead of leaving only an empty list.
            if (matchingPlayers.size == 0) {
                displaySearchView()
            }
        }
    }

    // Redraws the cheat sheet for one position. A position missing from positionMap, other than
    // ALL, gives an empty list, and any exception leaves the current list in place.
    override fun displayCheatSheet(position: String, rankings: DraftRankings) {
        try {
            requireView().findViewById<LinearLayout>(R.id.cheat_sheet_layout).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.queue_rv).visibility = View.GONE
            requireView().findViewById<SearchView>(R.id.searchView).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.empty_layout).visibility = View.GONE
            val draftablePlayers: ArrayList<Long> = ArrayList()
            if (position == "ALL") {
                draftablePlayers.addAll(adpHindsight!!.playerIDs)
                draftablePlayers.removeAll(positionMap["K"]!!)
            }
            else if (positionMap.containsKey(position)) {
                draftablePlayers.addAll(positionMap[position] as Collection<Long>)
            }
            val playerIdsTaken = draft!!.picks.map {
                it.id
            }


            // With showTaken set, taken players stay in the list and the adapter fades them using
            // playerIdsTaken.
            if (!showTaken) {
                draftablePlayers.removeAll(playerIdsTaken)
            }

            if (draft!!.universe == 1) {
                for (rangedPlayer in cheatSheetRankings.playerIDs) {
                    val player = SportCache.getCache("nfl").getPlayerFromId(rangedPlayer)

                    if (!player.isAL) {
                        draftablePlayers.remove(rangedPlayer)
                    }
                }
            }
            else if (draft!!.universe == 2) {
                for (rangedPlayer in cheatSheetRankings.playerIDs) {
                    val player = SportCache.getCache("nfl").getPlayerFromId(rangedPlayer)

                    if (!player.isNL) {
                        draftablePlayers.remove(rangedPlayer)
                    }
                }
            }



            var queuedIds = queuedPlayers.map {
                it.fpId
            }
            requireView().findViewById<RecyclerView>(R.id.cheatsheet_rv).adapter = PerfectDraftCheatSheetAdapter(context!!, draftablePlayers, adpHindsight!!, playerIdsTaken, queuedIds, object : AuctionSimulatorFragment.OnPlayerClick {
                override fun onPlayerClick(id: Long) {
                    val player = SportCache.getCache("nfl").getPlayerFromId(id)
                    displayPlayerCard(player)
                }

                override fun onQueueClick(id: Long) {
                    val player = SportCache.getCache("nfl").getPlayerFromId(id)
                    if (!queuedPlayers.contains(player)) {
                        queuedPlayers.add(player)
                    }
                    else if (queuedPlayers.contains(player)) {
                        queuedPlayers.remove(player)

                    }
                    Log.v("onQueueCard", "Click")
                }

                override fun onDraftClick(id: Long) {
                    draftPlayer(id)
                    Log.v("onDraftCard", "Click")
                }

            })
            requireView().findViewById<RecyclerView>(R.id.cheatsheet_rv).layoutManager = LinearLayoutManager(context!!)
        }
        catch (e: Exception) {

        }
    }

    // Records newPos and colours its label black and the others light grey by matching the text.
    // It then redraws whichever list the player tabs show: the queue for tab 1 and the cheat sheet
    // otherwise.
    override fun changePositionFilter(newPos: String) {
        try {
            selectedPosition = newPos
            for (i in 0 until requireView().findViewById<LinearLayout>(R.id.position_ll).childCount) {
                val child = requireView().findViewById<LinearLayout>(R.id.position_ll).getChildAt(i)
                if (child is TextView) {
                    var color = Color.LTGRAY
                    if (child.text == newPos) {
                        color = Color.BLACK
                    }
                    child.setTextColor(color)
                }
            }
            if (requireView().findViewById<TabLayout>(R.id.players_tabs).selectedTabPosition == 1) {
                displayQueue(selectedPosition)
            }
            else {
                val lastSelectedPosition = selectedPosition
                displayCheatSheet(lastSelectedPosition, adpHindsight!!)
            }
        } catch (e: Exception) {

        }
    }

    override fun setNavClickListener() {
    }

    // Runs after each reply that does not end the draft. The round total is the number of
    // comma-separated roster slots, so "QB,RB,RB,WR" gives "Round n of 4".
    override fun updateViews() {
        var positionCount = (draft!!.rosterPositions).split(",").count()
        requireView().findViewById<TextView>(R.id.round_count_tv).text = "Round ${draft!!.round} of $positionCount"
        requireView().findViewById<TextView>(R.id.pick_placement_tv).text = "Pick ${draft!!.picks.size + 1} Overall"
        initalizeDraftLogView()
        // Suggestions arrive as ids and are turned into cached players, replacing the previous
        // list.
        suggestedPlayers.clear()
        draft!!.suggestions.forEach {
            val player = SportCache.getCache("nfl").getPlayerFromId(it.toLong())
            suggestedPlayers.add(player)
        }
        if (this !is PerfectDraftSimulator) {
            comparePlayers()
        }
        animatePickDialog()

        // Selects the stored top tab again, then always redraws the cheat sheet for the current
        // filter.
        requireView().findViewById<TabLayout>(R.id.tabIndicator).getTabAt(selectedTab)?.select()
        val lastSelectedPosition = selectedPosition
        displayCheatSheet(lastSelectedPosition, adpHindsight!!)
    }

    // Builds the whole request from the current draft, merges in the caller's parameters, calls
    // mobileDraftEndpoint off the main thread, and applies the reply on the main thread.
    override fun callDraftEndpoint(extraParameters: HashMap<String, String>, showLoading: Boolean) {
        // Default parms
        val parms = draft?.let {
            hashMapOf(
                    "origin" to "android",
                    "eligibilityRule" to "-1",
                    "teamCount" to it.teamCount.toString(),
                    "scoringSystem" to "HINDSIGHT",
                    "isAuction" to "false",
                    "rookiesOnly" to "false",
                    "cheatsheetKeys" to "ECR",
                    "hasIDP" to it.isIDP.toString(),
                    "draftAgainst" to "both",
                    "sport" to "nfl".lowercase()
            )
        } ?: run {
            HashMap<String, String>()
        }
        // Caller keys override the defaults, but eligibilityRule is forced back to -1 and the
        // universe, account levels and stats are always set afterwards.
        parms.putAll(extraParameters)
        parms["eligibilityRule"] ="-1"

        // NFL always sends universe -1. Other sports pass 1 and 2 through, and any other value
        // becomes 0.
        if (ConfigUtils.isNFL()) {
            parms["universe"] = "-1"
        }
        else {
            if (draft?.universe == 1) {
                parms["universe"] = "1"
            }
            else if (draft?.universe == 2) {
                parms["universe"] = "2"
            }
            else {
                parms["universe"] = "0"
            }
        }

        // Account levels are always sent. The API key goes as forceKey only when present, and the
        // log line below filters it out.
        parms["isProUser"] = LogInService.isAtleastPro(context!!).toString()
        parms["isMVP"] =  LogInService.isAtleastMVP(context!!).toString()
        parms["isHOF"] = LogInService.isHOF(context!!).toString()

        if (!LogInService.getApiKey(context!!).isNullOrEmpty()) {
            parms["forceKey"] = LogInService.getApiKey(context!!).toString()
        }



        if (ConfigUtils.isNFL()) {
            // NFL sends a fixed userStats list; other sports send the draft's statCategories when
            // they are set.
            parms["userStats"] = "26,27,28,30,32,5,2,10,12,13"
            parms.get("scoringSystem")
            draft!!.scoring.toString()

        }
        else {
            if (!draft?.statCategories.isNullOrEmpty()) {
                parms["userStats"] = draft!!.statCategories
            }
        }

        draft?.apply {
            parms["userPos"] = userPos.toString()
            parms["round"] = round.toString()

            if (mockDraftKey?.isNotEmpty() == true) {
                parms["mockDraftKey"] = mockDraftKey
            }


            // Each drafter adds indexed keys: the first gives e0, i0, r0, t0 and slots0, plus ot0
            // and init0 when set. Names are URL-encoded, and whitespace is stripped from the
            // roster, so players [12, 34] become "12,34".
            var count = 0
            for (drafter in drafters) {
                parms["e$count"] = URLEncoder.encode(drafter.name, "UTF-8")
                parms["i$count"] = drafter.id.toString()
                parms["r$count"] = drafter.r
                if (!drafter.ot.isNullOrEmpty()) {
                    parms["ot$count"] = drafter.ot
                }
                if (!drafter.init.isNullOrEmpty()) {
                    parms["init$count"] = drafter.init.toString()
                }
                parms["t$count"] = drafter.players.joinToString().replace("\\s".toRegex(),"")
                parms["slots$count"] = drafter.slots
                ++count
            }


            // Picks are numbered p0, p1 and so on in draft order, so the full pick history is sent
            // on every call.
            count = 0
            for (pick in picks) {
                parms["p$count"] = pick.id.toString()

                ++count
            }
        }

        // A round of zero or less marks a new draft: round is sent as 0, and initialAction asks
        // the server to start the mock.
        if (draft!!.round <= 0) {
            parms["round"] = 0.toString()
            parms["initialAction"] = "startMock"
        }

        draft?.apply {
            parms["positions"] = rosterPositions.toString()
        }

        // timestamp and mockTitle use the device's current time formatted in the default locale.
        val date = Date()
        val dateFormat = SimpleDateFormat("MMM d, h:mm a")
        val dateStr = dateFormat.format(date)
        parms["timestamp"] = dateStr
        val title = "Perfect Draft Challenge" + " - " + SimpleDateFormat("LLLL d, h:mm a").format(Date())
        parms["mockTitle"] = title
        if (!draft!!.mockDraftKey.isNullOrEmpty()) {
            parms["mockDraftKey"] = draft!!.mockDraftKey
        }

        if (!scheduledDraftKey.isNullOrEmpty()) {
            parms["scheduledDraft"] = scheduledDraftKey
        }

        Log.v("SimulatorParms", parms.filterKeys { it != "forceKey" }.toString())

        // The indicator appears only for requests carrying a pick. An unknown player or a bad id
        // just skips it.
        if (showLoading) {
            try {
                if (parms.keys.contains("pick")) {
                    val id = parms.get("pick")
                    val player = SportCache.getCache("nfl").getPlayerFromId(id!!.toLong())
                    Helpers.showLoadingIndidcator(context!!, "Drafting ${player.fullName}...")
                }
            }
            catch (e: Exception) {}
        }

        // The subscription is kept in subscriptions. Network work runs on the io scheduler and
        // callbacks on the main thread, so onNext can touch the views.
        subscriptions.add(service.mobileDraftEndpoint(parms).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<JsonObject>() {
            // An error only dismisses the indicator and logs; the draft state stays as it was.
            override fun onError(e: Throwable) {
                try {
                    Helpers.dismissDialog()
                    Timber.e(e.message)
                }
                catch (e: Exception) {

                }
            }

            override fun onNext(response: JsonObject) {
                try {
                    // updateDraft must run first: everything below reads the new state through
                    // draft.
                    updateDraft(response)

                    Helpers.dismissDialog()
                    if (autoDraft) {
                        animatePickDialog()
                    }



                    // A finished draft logs the end event, publishes the directory draft id on
                    // RxBus when the reply has one, and closes the dialog, which assumes the
                    // fragment is shown as one. Otherwise the roster spinner and views are
                    // refreshed, and the queue list is rebuilt if the queue tab is open.
                    if (draft!!.isCompleted) {
                        Helpers.logFirebaseEvent("${firebasePrefix}_draft_end", context!!)
                        if (response.has("directoryDraftId")) {
                            val msg = response.getAsJsonPrimitive("directoryDraftId").asString
                            RxBus.publish(RxEvent.FinishPerfectDraftSimulator(msg))
                        }
                        dialog!!.dismiss()
                    }
                    else {
                        initalizeRosterSpinner()
                        updateViews()

                        val selectedTab = requireView().findViewById<TabLayout>(R.id.players_tabs).selectedTabPosition
                        if (selectedTab == 1) {
                            displayQueue(selectedPosition)
                        }
                    }
                }
                catch (e: Exception) {
                    Log.e(TAG, e.toString())
                }
            }

            override fun onComplete() {
                Log.v(TAG, "onComplete")
            }
        }));
    }

    // Picks automatically when the clock has run out: the first untaken queued player matching the
    // filter, else the top untaken player in the hindsight ranking. Nothing is sent until the user
    // taps OK, which sends the pick and restarts the clock. An empty pool makes pickId!! throw,
    // and the catch ignores it.
    override fun forcePick() {
        try {
            // Acts only when timeLeft is exactly zero.
            if (timeLeft == 0) {
                val builder = AlertDialog.Builder(context!!)

                val playerIdsTaken = draft!!.picks.map {
                    it.id
                }
                val draftablePlayers = ArrayList<Long>()
                draftablePlayers.addAll(adpHindsight!!.playerIDs)
                draftablePlayers.removeAll(playerIdsTaken)

                val filteredQueue = filterTakenFromQueue(queuedPlayers)
                var pickId: Long? = null
                if (filteredQueue.size > 0) {
                    pickId = filteredQueue[0].fpId
                }
                else if (draftablePlayers.size > 0) {
                    pickId = draftablePlayers[0]
                }



                val pickedPlayer = SportCache.getCache("nfl").getPlayerFromId(pickId!!)
                // The team comes from the same hindsight lookup the cheat-sheet rows use.
                val team = SportCache.getCache("nfl").findHindsightTeam(pickedPlayer.fpId);

                builder.setTitle("Time's up!")
                        .setCancelable(false)
                        .setMessage("Auto-pick drafted ${pickedPlayer.fullName} ($team - ${pickedPlayer.position})")

                builder.setPositiveButton("OK") { dialog, which ->
                    val parms = HashMap<String, String>()
                    parms["cmd"] = "draft"
                    parms["pick"] = pickedPlayer.fpId.toString()
                    callDraftEndpoint(parms, true)
                    startClock()
                }
                builder.show()

            }
        }
        catch (e: Exception) {

        }
    }

    // Adding from a player card sends a pick straight away.
    override fun addPlayer(playerId: String) {
        draftPlayer(playerId.toLong())
    }

    // Starring appends to the queue even if the player is already in it, then refreshes the
    // current queue adapter.
    override fun starPlayer(playerId: String) {
        val player = SportCache.getCache("nfl").getPlayerFromId(playerId.toLong())

        queuedPlayers.add(player)
        perfectQueueAdapter.notifyDataSetChanged()
    }

    override fun onDraftClick(player: FantasyPlayer?) {
        draftPlayer(player!!.fpId)
    }

    override fun onPlayerCardAdd(player: FantasyPlayer?) {
        draftPlayer(player!!.fpId)
    }

    // Opens the player card as a child dialog with standard scoring. Only launchSharedFragment
    // does anything, showing dialog fragments from the card as children of this fragment.
    // FPSport.valueOf("nfl") needs an enum constant named exactly nfl, or it throws.
    override fun displayPlayerCard(player: FantasyPlayer) {
        val myFragment = FPPlayerCardFragment()

        myFragment.callingActivity = activity as AppCompatActivity

        myFragment.config = FPPlayerCardConfig.initDWCard(FPSport.valueOf("nfl"), player.fpId.toString(), ConfigUtils.CURRENT_YEAR.toInt(),
                FPPlayerCardOptionsScoring.standard, this, object : FPPlayerCardInterface {
            override fun launchSharedFragment(fragment: Fragment) {
                if (fragment is DialogFragment) {
                    fragment.show(childFragmentManager, "")
                }

            }

            override fun addToCompare(playerId: String) {
            }

            override fun addToTrade(playerId: String) {
            }

            override fun addToWaiver(playerId: String) {
            }

            override fun comparePlayers(firstId: String, secondId: String) {
            }

            override fun animatingCardIn() {
            }

            override fun importTeam() {
            }

            override fun cardClosed() {
            }
        }, arrayListOf(), FPSite.yahoo, null)

        myFragment.show(childFragmentManager, "")

    }

}
