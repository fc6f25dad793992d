package com.evdenor.android.drafts

import android.content.Context
import android.graphics.PorterDuff
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.MLBStatCategoryMap
import com.evdenor.android.R
import com.evdenor.android.getBattingCategories
import com.evdenor.android.getPitchingCategories
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.SportCache
import com.evdenor.playercards.fragments.FPPlayerCardFragment
import com.evdenor.playercards.objects.FPPlayerCardConfig
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.evdenor.playercards.objects.FPPlayerCardHideOptions
import com.evdenor.playercards.objects.FPPlayerCardInterface
import com.evdenor.playercards.objects.FPPlayerCardOptionsScoring
import com.evdenor.playercards.objects.FPSite
import com.evdenor.playercards.objects.FPSport
import com.google.android.material.tabs.TabLayout

class AuctionSimulatorFragment : DialogFragment(), ISimulatorPlayerCard, FPPlayerCardDraftInterface {
    private var auctionInflation = 1.0
    private var showTaken = false
    private var context: Context? = null
    var selectedPosition: String = ""
    var queuedPlayers: ArrayList<FantasyPlayer> = ArrayList()

    lateinit var cheatsheet_rv: RecyclerView
    lateinit var draftRankings: DraftRankings

    /**
     * Pitching categories enabled for this draft, or the defaults when none are set.
     */
    private fun getPitcherStatCategories(): ArrayList<String> {
        val statsArray = ArrayList<String>()

        if (draft.statCategories.isNullOrEmpty()) {
            // Defaults apply only when the string is null or empty. A non-empty string that
            // matches no category yields an empty list instead.
            return arrayListOf("w", "sv", "era", "whip", "k")
        }
        val cats = draft.statCategories.split(",")
        // toInt() throws on any entry that is not a plain integer, including the empty piece left
        // by a trailing comma or an entry with spaces.
        val mappedCats = cats.map { s -> s.toInt() }
        for (s in getPitchingCategories()) {
            // Output order follows getPitchingCategories(), not the order of ids in the draft
            // string.
            if (MLBStatCategoryMap[s] in mappedCats) {
                statsArray.add(s.lowercase())
            }
        }

        return statsArray
    }

    private fun getBattingStatCategories(): ArrayList<String> {
        val statsArray = ArrayList<String>()
        if (draft.statCategories.isNullOrEmpty()) {
            return arrayListOf("ab", "r", "hr", "rbi", "sb", "avg")
        }

        val cats = draft.statCategories.split(",")
        val mappedCats = cats.map { s -> s.toInt() }
        for (s in getBattingCategories()) {
            if (MLBStatCategoryMap[s] in mappedCats) {
                statsArray.add(s.lowercase())
            }
        }

        return statsArray
    }

    private fun showBiddingView() {
        bidding_rv.visibility = View.VISIBLE
        rostersLayout.visibility = View.GONE
        draftLogLayout.visibility = View.GONE
        playersLayout.visibility = View.GONE
    }

    private fun showPlayerView() {
        bidding_rv.visibility = View.GONE
        rostersLayout.visibility = View.GONE
        draftLogLayout.visibility = View.GONE
        playersLayout.visibility = View.VISIBLE
    }

    private fun showRosterView() {
        bidding_rv.visibility = View.GONE
        rostersLayout.visibility = View.VISIBLE
        draftLogLayout.visibility = View.GONE
        playersLayout.visibility = View.GONE
        // Unlike the bidding and player views, the roster and log views also hide the grade and
        // standings panels.
        grade_layout.visibility = View.GONE
        standings_fragment.visibility = View.GONE
    }

    private fun showDraftLog() {
        bidding_rv.visibility = View.GONE
        rostersLayout.visibility = View.GONE
        draftLogLayout.visibility = View.VISIBLE
        playersLayout.visibility = View.GONE
        grade_layout.visibility = View.GONE
        standings_fragment.visibility = View.GONE
    }

    /**
     * Player Tab Title Click Listener.
     */
    private fun setPlayerTabs() {
        players_tabs.addTab(
            players_tabs.newTab().setText("Queue").setIcon(R.drawable.ic_bulb_icon)
        )
        players_tabs.addTab(
            players_tabs.newTab().setText("Cheat Sheet").setIcon(R.drawable.ic_sheet)
        )
        players_tabs.addTab(
            players_tabs.newTab().setText("Search").setIcon(R.drawable.ic_search_black_48dp)
        )
        // TabLayout selects the first tab added, but the listener is attached afterwards and gets
        // no callback for it, so the queue tab is tinted here by hand.
        val queueTab = players_tabs.getTabAt(0)!!
        queueTab.icon!!.setColorFilter(resources.getColor(R.color.tab_blue), PorterDuff.Mode.SRC_ATOP)

        // Registered after the tabs exist, so building the tabs does not trigger
        // displayQueueList().
        players_tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.icon != null) {
                    tab.icon!!.setColorFilter(resources.getColor(R.color.tab_blue), PorterDuff.Mode.SRC_ATOP)
                }

                if (tab.position == 0) {
                    displayQueueList()
                } else if (tab.position == 1) {
                    displayCheatSheet(selectedPosition)
                } else if (tab.position == 2) {
                    searchView.visibility = View.VISIBLE
                    searchView.isIconified = false
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.icon != null) {
                    tab.icon!!.setColorFilter(resources.getColor(R.color.tab_grey), PorterDuff.Mode.SRC_ATOP)
                }
            }

            // Closing the search hides it while the search tab stays selected, so a reselect is
            // the only way to reopen it.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.position == 2) {
                    searchView.visibility = View.VISIBLE
                    searchView.isIconified = false
                }
            }
        })
        setNavClickListener()
    }

    fun setNavClickListener() {
        drawer_auto_draft_layout.setOnClickListener {
            drawer_layout.closeDrawer(GravityCompat.END)
            autoDraft()
        }
        drawer_revert_pick_layout.setOnClickListener {
            drawer_layout.closeDrawer(GravityCompat.END)
            revertPick()
        }
        drawer_pass_pick.setOnClickListener {
            drawer_layout.closeDrawer(GravityCompat.END)
            passPick()
        }
        drawer_restart_draft_layout.setOnClickListener {
            drawer_layout.closeDrawer(GravityCompat.END)
            restartDraft()
        }
        drawer_draft_clock_layout.setOnClickListener {
            drawer_layout.closeDrawer(GravityCompat.END)
            changeClockStatus()
        }
        inflation_switch.contentDescription = ""
        // Switches the multiplier between the draft's inflation and 1.0, then refreshes both
        // suggested values and the cheat sheet so they use the same figure.
        inflation_switch.setOnCheckedChangeListener { _, checked ->
            drawer_layout.closeDrawer(GravityCompat.END)
            if (checked) {
                auctionInflation = draft.auctionInflation
            } else {
                auctionInflation = 1.0
            }
            updateSuggestedValue()
            updateCheatSheet()
        }
    }

    fun setSearchListener() {
        searchView.setOnClickListener { searchView.isIconified = false }

        searchView.queryHint = "Search by name"

        searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // No filtering happens while typing. A search runs only on submit.
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                searchByName(query)
                // Returning false leaves the SearchView's default submit handling in place.
                return false
            }
        })
        searchView.setOnCloseListener(object : androidx.appcompat.widget.SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                searchView.visibility = View.GONE
                // Returning false lets the default close behaviour run after the view is hidden.
                return false
            }
        })
    }

    private fun searchByName(query: String?) {
        cheat_sheet_layout.visibility = View.VISIBLE
        queue_rv.visibility = View.GONE
        searchView.visibility = View.GONE
        empty_layout.visibility = View.GONE
        if (query != null) {
            val playerCache = SportCache.getCache("nfl").getPlayers(requireActivity())
            val foundPlayersId: ArrayList<Long> = ArrayList()
            for (i in 0.until(playerCache.size())) {
                val player = playerCache.valueAt(i)
                val fullName = player.fullName
                // This is a case-insensitive substring match.
                if (fullName.lowercase().contains(query.lowercase())) {
                    foundPlayersId.add(player.fpId)
                }
            }

            // Sorting first also drops any match that is absent from draftRankings, before the
            // drafted and universe filters run.
            sortPlayerIdsByRanking(foundPlayersId)

            // Pick ids are converted to Long so they compare against fpId values.
            val draftedPlayers = draft.picks.map { pick -> pick.id.toLong() }
            if (!showTaken) {
                // Drafted players stay in the results only when showTaken is on.
                foundPlayersId.removeAll(draftedPlayers)
            }
            val queuePlayersId = queuedPlayers.map { player -> player.fpId }

            // Universe 1 keeps only AL players, universe 2 only NL players
            if (draft.universe == 1) {
                for (id in cheatSheetRankings.playerIDs) {
                    if (SportCache.getCache("nfl").getPlayerFromId(id).isAL == false) {
                        foundPlayersId.remove(id)
                    }
                }
            } else if (draft.universe == 2) {
                for (id in cheatSheetRankings.playerIDs) {
                    if (SportCache.getCache("nfl").getPlayerFromId(id).isNL == false) {
                        foundPlayersId.remove(id)
                    }
                }
            }

            val adapter = AuctionCheatSheetAdapter(
                requireContext(),
                foundPlayersId,
                draftRankings,
                draftedPlayers,
                queuePlayersId,
                draft.userNominates,
                auctionInflation,
                object : OnPlayerClick {
                    override fun onDraftClick(id: Long) {
                        // The draft button acts only while the user nominates; otherwise it only
                        // logs.
                        if (draft.userNominates) {
                            callDraftEndpoint(id)
                        }
                        Log.v("onDraftCard", "Click")
                    }

                    override fun onPlayerClick(id: Long) {
                        val player = SportCache.getCache("nfl").getPlayerFromId(id)
                        displayPlayerCard(player!!)
                    }

                    override fun onQueueClick(id: Long) {
                        val player = SportCache.getCache("nfl").getPlayerFromId(id)
                        // Keeps a player at most once in the queue, as judged by equals.
                        if (!queuedPlayers.contains(player)) {
                            queuedPlayers.add(player)
                        }
                        Log.v("onQueueCard", "Click")
                    }
                })
            cheatsheet_rv.adapter = adapter
            cheatsheet_rv.layoutManager = LinearLayoutManager(requireContext())
            // The adapter is still set with an empty list, and the search field reopens so another
            // name can be typed.
            if (foundPlayersId.size == 0) {
                displaySearchView()
            }
        }
    }

    fun displaySearchView() {
        searchView.visibility = View.VISIBLE
        searchView.isIconified = false
    }

    /**
     * Helper function to order the cheat sheet, suggestions, or search results
     * per the draft's rankings
     */
    private fun sortPlayerIdsByRanking(foundPlayersId: ArrayList<Long>) {
        // Reorders the list in place so callers keep their reference. The order comes from
        // draftRankings, and ids missing from the rankings are dropped. For example, found [7, 3,
        // 9] with rankings [3, 5, 7] becomes [3, 7].
        val draftRankingsCopy = ArrayList(draftRankings.playerIDs)
        val sortedRankings = ArrayList<Long>()
        for (pid in draftRankingsCopy) {
            // This is a linear scan of the results for every ranked id, so the cost grows with
            // rankings times matches.
            if (pid in foundPlayersId) {
                sortedRankings.add(pid)
            }
        }
        foundPlayersId.clear()
        foundPlayersId.addAll(sortedRankings)
    }

    /**
     * Starts the nomination clock and shows the user's nomination alert.
     */
    fun displayUserNominateHeader() {
        // The clock starts before the nomination alert becomes visible.
        startClock(10)
        nominate_alert.visibility = View.VISIBLE
        nominate_alert.text = requireContext()
            .getString(R.string.your_turn_to_nominate)
    }

    private fun displayPlayerCard(player: FantasyPlayer) {
        val fragment = FPPlayerCardFragment()
        // The cast throws if the host activity is not an AppCompatActivity.
        fragment.setCallingActivity(requireActivity() as AppCompatActivity)
        val sport = FPSport.valueOf("nfl")
        fragment.config = FPPlayerCardConfig.initDWCard(
            sport,
            player.fpId.toString(),
            ConfigUtils.CURRENT_YEAR.toInt(),
            FPPlayerCardOptionsScoring.standard,
            this,
            object : FPPlayerCardInterface {
                override fun addToCompare(playerId: String) {}

                override fun addToTrade(playerId: String) {}

                override fun addToWaiver(playerId: String) {}

                override fun animatingCardIn() {}

                override fun cardClosed() {}

                override fun comparePlayers(firstId: String, secondId: String) {}

                override fun followPlayer(follow: Boolean, playerId: String, sportType: String): Boolean? {
                    return null
                }

                override fun importTeam() {}

                override fun isPlayerFollowed(playerId: String, sportType: String): Boolean {
                    return false
                }

                override fun launchSharedFragment(fragment: Fragment) {
                    // Only DialogFragments from the card are shown; any other fragment is ignored.
                    if (fragment is DialogFragment) {
                        fragment.show(childFragmentManager, "")
                    }
                }
            },
            mutableListOf(FPPlayerCardHideOptions.draftButton, FPPlayerCardHideOptions.addButton),
            FPSite.yahoo,
            null
        )
        fragment.show(childFragmentManager, "")
    }

    interface OnPlayerClick {
        fun onDraftClick(id: Long)
        fun onPlayerClick(id: Long)
        fun onQueueClick(id: Long)
    }
}
