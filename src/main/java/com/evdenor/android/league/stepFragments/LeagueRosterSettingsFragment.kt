/*
 * Lets the user pick either the site league's roster settings or a custom roster, and turns that
 * choice into a comma-separated list of position codes. onCreate reads the site league type and
 * any custom positions from the arguments. initView then binds the views, shows the league row
 * only when the site type is positive, and fills rosterOptionsArrayList with MLB or NFL defaults.
 * It then applies counts from a saved roster string. leagueType is the shared state: the two row
 * click listeners set it, and getRosterOptionsArrayList reads it to choose between the edited list
 * and fresh defaults.
 */
package com.evdenor.android.league.stepFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.R
import com.evdenor.android.databinding.FragmentLeagueRosterOptionsBinding
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.FantasyLeague

class LeagueRosterSettingsFragment : Fragment() {
    lateinit var custom_check_mark_iv: ImageView
    lateinit var league_check_mark_iv: ImageView
    lateinit var custom_settings_layout: RelativeLayout
    lateinit var roster_positon_rv: RecyclerView
    lateinit var league_settings_layout: RelativeLayout
    lateinit var constraint_layout:ConstraintLayout
    lateinit var league_text_label:TextView
    internal lateinit var adapter: LeagueRosterRecyclerAdapter
    var binding : FragmentLeagueRosterOptionsBinding?=null
    internal lateinit var rosterOptionsArrayList : ArrayList<RosterOptions>
    /**
     * 0 means the custom roster is selected, and a positive value is the site league type;
     * getRosterOptionsArrayList also treats -1 as custom.
     */
    var leagueType = 0
        internal set
    internal var siteLeagueType = 0
    internal var customRosterPositions = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            siteLeagueType = arguments!!.getInt("leagueType", 0)
            customRosterPositions = arguments!!.getString("ROSTER_POSITIONS", "")
            // Starting on the site type means a league row, once shown, is the initial selection;
            // with no league type argument this stays 0, so only the custom path exists.
            leagueType = siteLeagueType
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Because the instance is retained, fields such as rosterOptionsArrayList and leagueType
        // outlive a rebuilt view, and the isInitialized check below relies on that.
        retainInstance = true
        binding =FragmentLeagueRosterOptionsBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView(){
        binding?.let {
            custom_settings_layout = it.customSettingsLayout
            league_check_mark_iv = it.leagueCheckMarkIv
            custom_check_mark_iv = it.customCheckMarkIv
            roster_positon_rv = it.rosterPositonRv
            league_settings_layout = it.leagueSettingsLayout
            constraint_layout = it.constraintLayout
            league_text_label = it.leagueTextLabel
        }
        // Choosing custom sets leagueType to 0, so the export uses the user-edited list and the
        // list is made interactive.
        custom_settings_layout.setOnClickListener {
            leagueType = 0
            league_check_mark_iv.visibility = View.INVISIBLE
            custom_check_mark_iv.visibility = View.VISIBLE
            enableRecyclerView()
        }

        if (siteLeagueType > 0) {
            addLeagueSettingsViewLayout()
            // addLeagueSettingsViewLayout has just selected the league row, so this restores the
            // custom selection when a retained instance already had leagueType switched to 0.
            if (leagueType == 0) {
                league_check_mark_iv.visibility = View.INVISIBLE
                custom_check_mark_iv.visibility = View.VISIBLE
                enableRecyclerView()
            }
        }
        // The list is seeded only once, so edits made before a view rebuild are not overwritten
        // with defaults.
        if (!::rosterOptionsArrayList.isInitialized) {
            if(ConfigUtils.isMLB()){
                rosterOptionsArrayList = RosterOptions.getMlbDefaultCustomRosterSetting()
            }else{
                rosterOptionsArrayList = RosterOptions.getNflDefaultCustomRosterSetting(leagueType)
            }

            var rostersetting :String? = ""
            if (arguments != null) {
                rostersetting = arguments!!.getString("rosterKey", "")
            }
            // A non-empty rosterKey wins over ROSTER_POSITIONS; if both are empty, the defaults
            // stay as they are.
            if (!rostersetting!!.isEmpty()) {
                loadLeaguesRosterSettings(rostersetting)
            } else if (!customRosterPositions.isEmpty()) {
                loadLeaguesRosterSettings(customRosterPositions)
            }
        }
        adapter = LeagueRosterRecyclerAdapter(context, rosterOptionsArrayList)
        val manager = LinearLayoutManager(context)
        roster_positon_rv.setLayoutManager(manager)
        roster_positon_rv.setAdapter(adapter)
    }

    // Counts each position code in the comma-separated list and applies the counts to the roster options
    private fun loadLeaguesRosterSettings(fantasyLeagueRosterSettings: String) {
        // Trailing empty pieces are dropped, so "QB,WR,WR," gives [QB, WR, WR], and the map
        // becomes {QB=1, WR=2}.
        val rosterPositions = fantasyLeagueRosterSettings.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val rosterPositionsHashMap = HashMap<String, Int>()
        for (rosterPosition in rosterPositions) {
            if (rosterPositionsHashMap.containsKey(rosterPosition)) {
                rosterPositionsHashMap[rosterPosition] = rosterPositionsHashMap[rosterPosition]!! + 1
            } else {
                rosterPositionsHashMap[rosterPosition] = 1
            }
        }

        // Every option whose code is absent from the string is reset to 0, and codes that match no
        // option are ignored.
        for (rosterOptions in rosterOptionsArrayList) {
            if (rosterPositionsHashMap.containsKey(rosterOptions.positionCode)) {
                rosterOptions.numberOfPosition = rosterPositionsHashMap[rosterOptions.positionCode]!!
            } else {
                rosterOptions.numberOfPosition = 0
            }
        }
    }
    private fun addLeagueSettingsViewLayout() {
        league_settings_layout.visibility = View.VISIBLE
        val set = ConstraintSet()
        set.clone(constraint_layout)
        // Once the league row is visible, the custom row is re-anchored beneath it.
        set.connect(R.id.custom_settings_layout, ConstraintSet.TOP, R.id.league_settings_layout, ConstraintSet.BOTTOM, 0)
        set.applyTo(constraint_layout)

        league_check_mark_iv.visibility = View.VISIBLE
        custom_check_mark_iv.visibility = View.INVISIBLE
        disableRecyclerView()
        league_text_label.setText(FantasyLeague.getTypeAsString(siteLeagueType))

        league_settings_layout.setOnClickListener {
            leagueType = siteLeagueType
            league_check_mark_iv.visibility = View.VISIBLE
            custom_check_mark_iv.visibility = View.INVISIBLE
            disableRecyclerView()
        }
    }
    // Builds the comma-separated position codes for the selected roster settings
    fun getRosterOptionsArrayList(): String {
        // For a site league, fresh defaults for that type are exported and the user's edits are
        // ignored.
        val rosterOptionsArrayList = if (leagueType == 0 || leagueType == -1) rosterOptionsArrayList else defaultSiteRosterOptions()
        val builder = StringBuilder()
        for (rosterOptions in rosterOptionsArrayList) {
            // Each code repeats once per count, so QB=1 and WR=2 give "QB,WR,WR,", and the
            // trailing comma is trimmed below. If every count is 0, the result is "".
            for (i in 0 until rosterOptions.numberOfPosition) {
                builder.append(rosterOptions.positionCode).append(",")
            }
        }
        if (builder.isNotEmpty()) {
            builder.setLength(builder.length - 1)
        }
        return builder.toString()
    }
    private fun defaultSiteRosterOptions(): ArrayList<RosterOptions> {
        if(ConfigUtils.isMLB()){
            return RosterOptions.getMlbDefaultCustomRosterSetting()
        }else{
            return RosterOptions.getNflDefaultCustomRosterSetting(leagueType)
        }
    }
    /**
     * The list is dimmed to 0.4 alpha and disabled while the site league settings are selected.
     */
    private fun disableRecyclerView() {
        roster_positon_rv.isEnabled = false
        roster_positon_rv.isClickable = false
        roster_positon_rv.alpha = 0.4f
    }
    private fun enableRecyclerView() {
        roster_positon_rv.isEnabled = true
        roster_positon_rv.isClickable = true
        roster_positon_rv.alpha = 1f
    }
}
