package com.evdenor.android.simulator

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.R
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.SportCache
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.google.android.material.tabs.TabLayout

open class SimulatorFragment : DialogFragment(), ISimulatorPlayerCard, FPPlayerCardDraftInterface {

    /**
     * Maps a position key to its ordered player ids. It is used for every filter except "ALL".
     */
    private var positionMap = HashMap<String, ArrayList<Long>>()
    lateinit var cheatSheetRankings: DraftRankings
    /**
     * "ALL" means no position filter.
     */
    private var selectedPosition = "ALL"

    private var suggestedPlayers = ArrayList<FantasyPlayer>()
    private var context: Context? = null
    lateinit var draft: Draft
    private var scoringTypeInt: Int = 0
    /**
     * When false, picked and kept players are dropped from the cheat sheet.
     */
    private var showTaken: Boolean = false

    interface OnPlayerClick {
        fun onDraftClick(id: Long)

        fun onMoreSuggestionClick()

        fun onPlayerClick(id: Long)
    }

    open fun changePositionFilter(newPos: String) {
        // Any exception is swallowed, including the IllegalStateException requireView throws when
        // the fragment has no view yet or any more.
        try {
            selectedPosition = newPos
            val childCount = requireView().findViewById<LinearLayout>(R.id.position_ll).childCount
            for (i in 0 until childCount) {
                val child = requireView().findViewById<LinearLayout>(R.id.position_ll).getChildAt(i)
                if (child is TextView) {
                    // Highlight only the pill of the selected position
                    child.setTextColor(if (child.text == newPos) Color.BLACK else Color.LTGRAY)
                }
            }
            val tv = requireView().findViewById<TabLayout>(R.id.players_tabs)
            // Tab 0 refreshes suggestions. Any other tab, including Search, rebuilds the cheat
            // sheet with the new filter.
            if (tv.selectedTabPosition == 0) {
                showSuggestions(newPos)
            } else {
                displayCheatSheet(newPos)
            }
        } catch (e: Exception) {
        }
    }

    private fun showSuggestions(newPos: String = "ALL", numberOfSuggestions: Int = 4) {
        // "ALL" rebuilds the list from the draft's own suggestions. Other positions are built from
        // positionMap, and a position missing from the map leaves suggestedPlayers unchanged.
        if (newPos == "ALL") {
            suggestedPlayers.clear()
            for (number in draft.suggestions) {
                // Suggestion ids are widened to Long for the "nfl" cache lookup.
                val player = SportCache.getCache("nfl").getPlayerFromId(number.toLong())
                suggestedPlayers.add(player)
            }
            comparePlayers()
        } else if (positionMap.containsKey(newPos)) {
            suggestedPlayers.clear()
            var temp = positionMap.get(newPos)!!
            // temp is the list stored in positionMap, not a copy, so removing picked and kept ids
            // here also removes them from the map for every later call.
            temp.removeAll(draft.picks.map { x -> x.id })
            if (draft.keepers != null && draft.keepers!!.isNotEmpty()) {
                temp.removeAll(parseKeepers(draft.keepers!!))
            }
            // Truncates to the first numberOfSuggestions ids in positionMap order, e.g. 6
            // remaining ids with the default 4 gives the first 4.
            if (temp.size > numberOfSuggestions) {
                temp = ArrayList(temp.subList(0, numberOfSuggestions))
                for (l in temp) {
                    val player = SportCache.getCache("nfl").getPlayerFromId((l))
                    suggestedPlayers.add(player)
                }
                comparePlayers()
            }
        }
    }

    /**
     * Default arguments are read at call time, so the current filter and cheatSheetRankings are
     * used.
     */
    open fun displayCheatSheet(position: String = selectedPosition, rankings: DraftRankings = cheatSheetRankings) {
        try {
            // The cheat sheet replaces the suggestion queue, search box and empty state.
            requireView().findViewById<LinearLayout>(R.id.cheat_sheet_layout).visibility = LinearLayout.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.queue_rv).visibility = RecyclerView.GONE
            requireView().findViewById<SearchView>(R.id.searchView).visibility = SearchView.GONE
            requireView().findViewById<RelativeLayout>(R.id.empty_layout).visibility = RelativeLayout.GONE
            var playerIdList = ArrayList<Long>()
            var taken = ArrayList<Long>()
            if (position == "ALL") {
                playerIdList.addAll(rankings.playerIDs)
            } else if (positionMap.containsKey(position)) {
                // Copies the map entry so the taken-player filtering below leaves positionMap
                // unchanged, unlike showSuggestions.
                val temp = positionMap.get(position)!!.toTypedArray().toList()
                playerIdList.addAll(temp)
            }

            val pickedPlayers = draft.picks.map { x -> x.id }
            if(pickedPlayers.isNotEmpty()) {
                taken.addAll(pickedPlayers)
            }
            if (draft.keepers != null && draft.keepers!!.isNotEmpty()) {
                taken.addAll(parseKeepers(draft.keepers!!))
            }

            // Universe 1 keeps only players where isAL() is true, and universe 2 keeps only those
            // where isNL() is true. Only ids that appear in cheatSheetRankings are checked, so ids
            // found only in a positionMap entry or another rankings argument are never removed
            // here.
            if (draft.universe == 1) {
                for (l in cheatSheetRankings.playerIDs) {
                    val p = SportCache.getCache("nfl").getPlayerFromId(l)
                    if (!p.isAL()) {
                        playerIdList.remove(l)
                    }
                }
            }

            else if (draft.universe == 2) {
                for (l in cheatSheetRankings.playerIDs) {
                    val p = SportCache.getCache("nfl").getPlayerFromId((l))
                    if (!p.isNL()) {
                        playerIdList.remove(l)
                    }
                }
            }

            // Taken players stay in the list when showTaken is set. taken is passed to the adapter
            // in both cases.
            if(!showTaken) {
                playerIdList.removeAll(taken)
            }
            playerIdList.distinct()

            var rankings_temp = rankings
            // IDP positions (LB, DL, DB, IDP) use that position's ECR list for the current
            // scoringTypeInt in place of the passed rankings. Every other position keeps rankings.
            if (isIDPPosition(position)) {
                if (position == "LB") {
                    rankings_temp = SportCache.getCache("nfl").getEcr("LB", scoringTypeInt)
                }

                if (position == "DL") {
                    rankings_temp = SportCache.getCache("nfl").getEcr("DL", scoringTypeInt)
                }

                if (position == "DB") {
                    rankings_temp = SportCache.getCache("nfl").getEcr("DB", scoringTypeInt)
                }

                if (position == "IDP") {
                    rankings_temp = SportCache.getCache("nfl").getEcr("IDP", scoringTypeInt)
                }
            }

            val adapter = CheatSheetAdapter(
                context!!,
                ArrayList(playerIdList),
                rankings_temp,
                taken,
                object : OnPlayerClick {
                    override fun onDraftClick(playerId: Long) {
                        draftPlayer(playerId)
                        Log.v("onDraftCard", "Click")
                    }

                    override fun onPlayerClick(playerId: Long) {
                        val player = SportCache.getCache("nfl").getPlayerFromId(playerId)
                        displayPlayerCard(player)

                        Log.v("onPlayerClick", "Click")
                    }

                    override fun onMoreSuggestionClick() {
                        addSuggestionFromServer()
                    }
                })
            requireView().findViewById<RecyclerView>(R.id.cheatsheet_rv).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.cheatsheet_rv).layoutManager = LinearLayoutManager(context!!)
        } catch (e: Exception) {

        }
    }

    /**
     * Returns an empty list on any parse failure, so callers never see a partial list.
     */
    private fun parseKeepers(keepers: String): ArrayList<Long> {
        return try {
            val playerIds = ArrayList<Long>()
            // Keepers are ';'-separated entries whose second ','-separated field is the player id,
            // e.g. "1,123;2,456" gives [123, 456]. One malformed entry, such as a missing field or
            // a non-numeric id, makes the whole result empty rather than skipping that entry.
            for(keeper in keepers.split(";")) {
                playerIds.add(keeper.split(",")[1].toLong())
            }
            playerIds
        } catch (e: Exception) {
            ArrayList()
        }
    }

    open fun setPlayerTabs() {
        // Tab order is relied on by position: 0 is Suggested, 1 is Cheat Sheet, 2 is Search.
        requireView().findViewById<TabLayout>(R.id.players_tabs).addTab(requireView().findViewById<TabLayout>(R.id.players_tabs).newTab().setText("Suggested").setIcon(
            R.drawable.ic_bulb_icon))
        requireView().findViewById<TabLayout>(R.id.players_tabs).addTab(requireView().findViewById<TabLayout>(R.id.players_tabs).newTab().setText("Cheat Sheet").setIcon(
            R.drawable.ic_sheet))
        requireView().findViewById<TabLayout>(R.id.players_tabs).addTab(requireView().findViewById<TabLayout>(R.id.players_tabs).newTab().setText("Search").setIcon(
            R.drawable.ic_search_black_48dp))
        // The first tab is tinted here because the selection listener is attached only afterwards,
        // so it never sees the initial selection.
        requireView().findViewById<TabLayout>(R.id.players_tabs).getTabAt(0)!!.icon!!.setColorFilter(
            resources.getColor(R.color.tab_blue),
            PorterDuff.Mode.SRC_ATOP)

        requireView().findViewById<TabLayout>(R.id.players_tabs).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.icon != null) {
                    tab.icon!!.setColorFilter(
                        resources.getColor(R.color.tab_blue),
                        PorterDuff.Mode.SRC_ATOP)
                }
                if(tab.position == 0) {//Suggestions
                    displaySuggestions()
                } else if(tab.position == 1) {//Cheat Sheet
                    displayCheatSheet(getSelectedPosition())
                }else if(tab.position == 2) {//Search
                    requireView().findViewById<SearchView>(R.id.searchView).visibility = SearchView.VISIBLE
                    requireView().findViewById<SearchView>(R.id.searchView).isIconified = false
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.icon != null) {
                    tab.icon!!.setColorFilter(resources.getColor(R.color.tab_grey), PorterDuff.Mode.SRC_ATOP)
                }
            }

            // Reselecting Search reopens the search box, which may have been hidden since it was
            // first selected.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.position == 2) {
                    requireView().findViewById<SearchView>(R.id.searchView).visibility = SearchView.VISIBLE
                    requireView().findViewById<SearchView>(R.id.searchView).isIconified = false
                }
            }
        })
    }

    open fun setTabLayout() {
        // Tab order must match the positions handled in defaultTabListener. The listener is added
        // after the tabs, so selecting the initial tab does not run it.
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addTab(requireView().findViewById<TabLayout>(R.id.tabIndicator).newTab().setText("Players"))
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addTab(requireView().findViewById<TabLayout>(R.id.tabIndicator).newTab().setText("Rosters"))
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addTab(requireView().findViewById<TabLayout>(R.id.tabIndicator).newTab().setText("Draft Log"))
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addTab(requireView().findViewById<TabLayout>(R.id.tabIndicator).newTab().setText("Predictor"))
        requireView().findViewById<TabLayout>(R.id.tabIndicator).addOnTabSelectedListener(defaultTabListener)
    }

    // Switches between the players, rosters, draft log and predictor panels
    private val defaultTabListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            when(tab.position){
                0 -> {
                    requireView().findViewById<View>(R.id.playersLayout).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.rostersLayout).visibility = View.GONE
                    requireView().findViewById<View>(R.id.draftLogLayout).visibility = View.GONE
                    requireView().findViewById<View>(R.id.pickPredictorLayout).visibility = View.GONE
                }
                1 -> {
                    requireView().findViewById<View>(R.id.playersLayout).visibility = View.GONE
                    requireView().findViewById<View>(R.id.rostersLayout).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.draftLogLayout).visibility = View.GONE
                    requireView().findViewById<View>(R.id.pickPredictorLayout).visibility = View.GONE
                }
                2 -> {
                    requireView().findViewById<View>(R.id.playersLayout).visibility = View.GONE
                    requireView().findViewById<View>(R.id.rostersLayout).visibility = View.GONE
                    requireView().findViewById<View>(R.id.draftLogLayout).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.pickPredictorLayout).visibility = View.GONE
                }
                3 -> {
                    requireView().findViewById<View>(R.id.playersLayout).visibility = View.GONE
                    requireView().findViewById<View>(R.id.rostersLayout).visibility = View.GONE
                    requireView().findViewById<View>(R.id.draftLogLayout).visibility = View.GONE
                    requireView().findViewById<View>(R.id.pickPredictorLayout).visibility = View.VISIBLE
                    showPickPredictor()
                }
            }
        }

    }

    fun displaySearchView() {
        requireView().findViewById<SearchView>(R.id.searchView).visibility = SearchView.VISIBLE
        requireView().findViewById<SearchView>(R.id.searchView).isIconified = false
    }

    private fun displaySuggestions(newPos: String = "ALL") {
        requireView().findViewById<LinearLayout>(R.id.cheat_sheet_layout).visibility = LinearLayout.GONE
        requireView().findViewById<SearchView>(R.id.searchView).visibility = SearchView.GONE
        // With no suggestions, the empty-state layout is shown in place of the queue.
        if (suggestedPlayers.size == 0) {
            requireView().findViewById<RelativeLayout>(R.id.empty_layout).visibility = RelativeLayout.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.queue_rv).visibility = RecyclerView.GONE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.empty_layout).visibility = RelativeLayout.GONE
            requireView().findViewById<RecyclerView>(R.id.queue_rv).visibility = RecyclerView.VISIBLE
        }
    }

    /**
     * The predictor runs every time its tab is selected, not only the first time.
     */
    private fun showPickPredictor() {
        requireView().findViewById<View>(R.id.pickPredictorLayout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.rostersLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.draftLogLayout).visibility = View.GONE
        requireView().findViewById<View>(R.id.playersLayout).visibility = View.GONE
        runPickPredictor()
    }

}
