/*
 * Reads a "pickAnalysis" array from the host activity's shared JSON string and turns it into a map
 * from category name to player ids. It then lists the players of one chosen category in a
 * sectioned RecyclerView, grouped by fantasy team or by draft round. onCreateView takes the pick
 * log and user slot from the arguments bundle, and the drafters from newInstance or else from the
 * host activity. onViewCreated loads the map, sets up three spinners and does the first render.
 * Each selection in the sort or category spinner re-runs refreshPickAnalysis. That method resolves
 * ids through the "nfl" SportCache and computes round and pick numbers from a player's index in
 * the pick log and the drafter count.
 */
package com.evdenor.advancedanalysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdenor.android.BaseFragment
import com.evdenor.android.BaseballAnalysisActivity
import com.evdenor.android.R
import com.evdenor.android.databinding.FragmentPickAnalysisBinding
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.SportCache
import com.evdenor.draft.DraftRobot
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.json.JSONArray
import org.json.JSONObject

class PickAnalysisFragment : BaseFragment() {
    var binding: FragmentPickAnalysisBinding? = null
    /**
     * Assigned in newInstance and not stored in the arguments bundle; a fragment recreated without
     * newInstance takes the host's drafters in onCreateView.
     */
    lateinit var drafters : List<DraftRobot>
    internal var TAG = "PickAnalysisFragment"

    internal var fragmentView: View? = null
    internal var scaledDensity: Float = 0.toFloat()
    /**
     * Copied from BaseballAnalysisActivity.jsonString in onCreateView and parsed by
     * loadPickAnalysisMap, so it must hold JSON object text before onViewCreated runs.
     */
    internal var jsonString: String = ""
    internal var needToCreateView = false

    /**
     * Index of the sort spinner, which holds only "Team" (SORT_TEAM) and "Round" (SORT_ROUND), so
     * SORT_POSITION is never picked from the spinner.
     */
    internal var sortValue = 0
    /**
     * Index into drafters of the user's own team; isInUserTeam reads it to flag rows in the round
     * view.
     */
    internal var userPos =0
    /**
     * Index into filterGroups, so it selects a category by its position in picksAnalysisMap's
     * insertion order; starting at 1 shows the second category first.
     */
    internal var highlightValue = 1
    internal val sortGroups = arrayOf("Team", "Round")
    internal val rankingGroups = arrayOf("ECR")
    /**
     * Keeps categories in JSON read order, which filterGroups copies for the category spinner; a
     * key repeated in a later array element replaces the earlier list.
     */
    internal val picksAnalysisMap = LinkedHashMap<String, ArrayList<Long>>()
    internal var filterGroups = ArrayList<String>()
    internal var pickAnalysisJSONArray: JSONArray? = null
    /**
     * Player ids in draft order: index i is overall pick i counting from 0, which findDraftRound
     * and findDraftPosition turn into round and pick numbers.
     */
    internal var pickLog : LongArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val display = resources.displayMetrics
        scaledDensity = display.scaledDensity

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Read on every onCreateView, so a recreated fragment gets the pick log and user slot back
        // from the bundle.
        if (arguments != null && arguments!!.containsKey("pickLog")) {
            pickLog = arguments!!.getLongArray("pickLog")
            userPos = arguments!!.getInt("userPos")
        }
        // Only a fragment built by newInstance has drafters set here; otherwise the host
        // activity's analyzer supplies them.
        if (!::drafters.isInitialized) drafters = (activity as BaseballAnalysisActivity).rotoAnalyzer.drafters
        jsonString = BaseballAnalysisActivity.jsonString
        // Inflate the layout for this fragment
        binding = FragmentPickAnalysisBinding.inflate(inflater, container, false);
        return binding?.root
    }

    companion object {

        const val VALUE_PICKS=0
        const val REACHES=3
        const val SLIGHT_REACH=2
        const val STEALS=1
        const val SORT_TEAM = 0
        const val SORT_ROUND = 1
        const val SORT_POSITION = 2

        /**
         * The drafter list is set directly on the instance, while userPos and pickLog go into the
         * arguments that onCreateView reads back.
         */
        fun newInstance(drafters : List<DraftRobot>, userPos: Int, pickLog: LongArray): PickAnalysisFragment {
            val fragment = PickAnalysisFragment()
            fragment.drafters = drafters
            val args = Bundle()
            args.putInt("userPos", userPos)
            args.putLongArray("pickLog", pickLog)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before the category spinner is built, because filterGroups is filled from this
        // map's keys.
        loadPickAnalysisMap()

        // sort spinner
        val sortAdapter = ArrayAdapter(requireContext(), R.layout.spinner_auto_size, sortGroups)
        sortAdapter.setDropDownViewResource(R.layout.spinner_auto_size)
        if (binding != null) {
            binding!!.sortSpinner.adapter = sortAdapter

            // Spinner positions match SORT_TEAM and SORT_ROUND, so the position is stored as
            // sortValue as it is.
            binding!!.sortSpinner.setSelection(sortValue)
            binding!!.sortSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    sortValue = position
                    refreshPickAnalysis()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }

        // reach spinner

        filterGroups = ArrayList<String>()

        // Copying keys in map order keeps spinner position i equal to the i-th category, which
        // filterValuePicks looks up by that index.
        for ((key, _) in picksAnalysisMap) {
            filterGroups.add(key)
        }

        val reachAdapter = ArrayAdapter(requireContext(), R.layout.spinner_auto_size, filterGroups)
        reachAdapter.setDropDownViewResource(R.layout.spinner_auto_size)
        if (binding != null) {
            binding!!.reachSpinner.adapter = reachAdapter

            binding!!.reachSpinner.setSelection(highlightValue)
            binding!!.reachSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                    highlightValue = position
                    refreshPickAnalysis()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }

        // ranking spinner

        val rankingAdapter = ArrayAdapter(requireContext(), R.layout.spinner_auto_size, rankingGroups)
        rankingAdapter.setDropDownViewResource(R.layout.spinner_auto_size)
        if (binding != null) {

            // Offers only "ECR", and its listener does nothing, so a ranking choice never changes
            // the list.
            binding!!.rankingsSpinner.adapter = rankingAdapter
            binding!!.rankingsSpinner.setSelection(0)
            binding!!.rankingsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
        }

        // First render with the initial sortValue and highlightValue.
        refreshPickAnalysis()
    }

    private fun loadPickAnalysisMap() {
        // Expects an object whose "pickAnalysis" array holds objects, each mapping category names
        // to arrays of numeric player ids; malformed text makes JSONObject throw.
        val jsonObj = JSONObject(jsonString)

        val pickAnalysisArray = jsonObj.optJSONArray("pickAnalysis")

        val count = pickAnalysisArray.length()

        for (i in 0 until count) {
            val categoryObj = pickAnalysisArray.getJSONObject(i)

            val keys = categoryObj.keys()

            while (keys.hasNext()) {

                val pickAnalysisCategory = keys.next()

                val ids  = ArrayList<Long>()

                val playerIds = categoryObj.optJSONArray(pickAnalysisCategory)
                if (playerIds != null && playerIds.length() > 0) {
                    for (j in 0 until playerIds.length()) {
                        // Ids are read as Int and widened to Long so they compare equal to the
                        // Long ids in the pick log and drafter rosters.
                        ids.add((playerIds.get(j) as Int).toLong())
                    }

                    // Only non-empty arrays get an entry, so the spinner never lists an empty
                    // category.
                    picksAnalysisMap[pickAnalysisCategory] = ids
                }
            }
        }
    }

    private fun refreshPickAnalysis() {

        // When the category resolves to no players, nothing below runs and the RecyclerView keeps
        // its previous adapter and rows.
        val players = filterValuePicks(highlightValue)

        if (players.size > 0) {

            if(sortValue == SORT_TEAM){

                groupPlayersByTeam(players)

            } else if(sortValue == SORT_ROUND){
                groupPlayersByRound(players)
            } else if (sortValue == SORT_POSITION) {
                groupPlayersByPosition(players)
            }
        }

    }

    private fun groupPlayersByRound(oraganizedPlayers : ArrayList<FantasyPlayer>) {
        val cache = SportCache.getCache("nfl")

        // Division comes first, so 30 picks with 12 drafters gives 30/12 + 1 = 3 rounds, which
        // covers the partly filled last round.
        val rounds = pickLog!!.size / drafters.size+1
        val playerMap = HashMap<Int, ArrayList<FantasyPlayer>>()
        for (fp in oraganizedPlayers.indices) {
            val orgPlayer = oraganizedPlayers[fp]
            val fpId = orgPlayer.fpId
            // A player is added once for every drafter whose roster holds the id; a player on no
            // roster never reaches playerMap.
            for (draftRobot in drafters) {
                if (draftRobot.players.contains(fpId)) {
                    val player = cache.getPlayerFromId(fpId)
                    // findDraftRound returns 0 for an id missing from the pick log, and the loop
                    // below starts at round 1, so such players are not shown.
                    val round = findDraftRound(fpId)
                    if (playerMap.containsKey(round)) {
                        playerMap[round]!!.add(player)
                    } else {
                        val players = ArrayList<FantasyPlayer>()
                        players.add(player)
                        playerMap[round] = players
                    }
                }
            }

        }
        val sectionAdapter = SectionedRecyclerViewAdapter()
        // Walking rounds 1..rounds puts sections in ascending round order, whatever the HashMap's
        // own order is.
        for (i in 1..rounds) {
            if (playerMap.containsKey(i)) {
                val rosterPlayers = playerMap[i]
                if (rosterPlayers != null && rosterPlayers.size > 0) {
                    val data = ArrayList<PickAnalysisSectionAdapter.PickAnalysisRowItem>()
                    for (pp in rosterPlayers.indices) {
                        val player = rosterPlayers[pp]
                        val playerItem = PickAnalysisSectionAdapter.PickAnalysisRowItem()
                        playerItem.draftPosition = findDraftPosition(player.fpId)
                        // Only the round view sets isPlayersTeam; the team view leaves it at its
                        // default.
                        playerItem.isPlayersTeam = isInUserTeam(player.fpId)
                        playerItem.playerName = player.fullName
                        playerItem.playerTeam = player.realTeam
                        data.add(playerItem)

                    }
                    if (data.size > 0)
                        sectionAdapter.addSection(PickAnalysisSectionAdapter(context, "Round " + i, data))
                }
            }
        }

        if (binding != null) {
            binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

            binding?.recyclerView?.adapter = sectionAdapter
        }
    }

    private fun isInUserTeam(fpId: Long): Boolean {
        // Only the user's drafter is checked, so a row is flagged when that roster holds the id.
        val teamRobot = drafters.get(userPos)

        if(teamRobot.players == null) return false
        else
        return teamRobot.players.contains(fpId)
    }

    private fun groupPlayersByTeam(oraganizedPlayers : ArrayList<FantasyPlayer>) {
        val cache = SportCache.getCache("nfl")
        // Insertion order makes team sections appear in the order each team first gets a player,
        // which follows the category list order.
        val playerMap = LinkedHashMap<String, ArrayList<FantasyPlayer>>()
        for (fp in oraganizedPlayers.indices) {
            val orgPlayer = oraganizedPlayers[fp]

            if (drafters.isNotEmpty()) {
                val fpId = orgPlayer.fpId
                for (draftRobot in drafters) {
                    if (draftRobot.players.contains(fpId)) {

                        val player = cache.getPlayerFromId(fpId)
                        if (playerMap.containsKey(draftRobot.name)) {
                            playerMap[draftRobot.name]!!.add(player)
                        } else {
                            val players = ArrayList<FantasyPlayer>()
                            players.add(player)
                            playerMap[draftRobot.name] = players
                        }
                    }
                }
            }
        }
        val sectionAdapter = SectionedRecyclerViewAdapter()
            // Unlike the round view, rows here leave isPlayersTeam at its default.
            for ((key, rosterPlayers) in playerMap) {
                val data = ArrayList<PickAnalysisSectionAdapter.PickAnalysisRowItem>()
                for (pp in rosterPlayers.indices) {
                    val player = rosterPlayers[pp]
                    val playerItem = PickAnalysisSectionAdapter.PickAnalysisRowItem()
                    playerItem.draftPosition = findDraftPosition(player.fpId)
                    playerItem.playerName = player.fullName
                    playerItem.playerTeam = player.realTeam
                    data.add(playerItem)
                }
                if (data.size > 0)
                    sectionAdapter.addSection(PickAnalysisSectionAdapter(context, key, data))
            }

        if (binding != null) {
            binding?.recyclerView?.layoutManager = LinearLayoutManager(context)

            binding?.recyclerView?.adapter = sectionAdapter
        }
    }

    // Returns the 1-based round the player was drafted in, or 0 if not in the pick log
    private fun findDraftRound(id:Long): Int {
        // Round size equals the number of drafters, so the round is the pick index divided by that
        // count, plus one.
        val teams = drafters.size
        if(pickLog != null){
            for (i in pickLog!!.indices) {
                if (id == pickLog!![i]) {
                    // With 12 teams, pick index 13 gives 13 / 12 + 1 = round 2.
                    return i / teams + 1
                }
            }
        }
        return 0
    }

    // Formats the pick as "round.pickInRound", or "" if not in the pick log
    private fun findDraftPosition(id:Long): String {
        // Only the first match in the pick log is used, because the loop breaks on it.
        val teams = drafters.size
        var x = -1
        if(pickLog != null) {
            for (i in pickLog!!.indices) {
                if (id == pickLog!![i]) {
                    x = i
                    break
                }
            }
        }

        // With 12 teams and index 13 the text is "2.2": round 13/12+1 = 2, and pick 13%12+1 = 2
        // within the round, counted from the round's first slot.
        return if (x >= 0) {
            (x / teams+1).toString() + "." + ((x % teams) + 1)
        } else {
        ""

        }
    }

    private fun filterTeamPlayers(pos:Int): ArrayList<FantasyPlayer> {
        val cache = SportCache.getCache("nfl")
        val players = ArrayList<FantasyPlayer>()
        if (drafters.size > 0) {
            val draftRobot = drafters[pos]
            for (i in draftRobot.players.indices) {
                val player = cache.getPlayerFromId(draftRobot.players[i] as Long?)
                players.add(player)
            }
        }
        return players
    }

    /**
     * Any exception, such as a category index past the end of filterGroups or a missing key, is
     * caught, and the players collected up to then are returned, possibly none.
     */
    private fun filterValuePicks(filterType :Int): ArrayList<FantasyPlayer>{

        val playersArray = ArrayList<FantasyPlayer>()

        try {

            // filterType is a spinner position, so it is turned back into a category name before
            // the map lookup.
            val filterValue = filterGroups[filterType]

            val players = picksAnalysisMap[filterValue]

            val c = SportCache.getCache("nfl")


            for (i in 0 until players!!.size) {
                playersArray.add(c.getPlayerFromId(players!![i].toLong()))
            }
        } catch (e : Exception) {}

        return playersArray
    }

    private fun groupPlayersByPosition(players : ArrayList<FantasyPlayer>) {
    }
}
