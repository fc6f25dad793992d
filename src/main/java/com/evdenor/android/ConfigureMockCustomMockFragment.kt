/*
 * Lists the user's NFL leagues from SportCache so one can be picked for a mock draft, and keeps
 * that list current through a broadcast receiver. The list is filled in onCreate, before any view
 * exists. initViews builds the screen from it, and a reload broadcast refills it in place and then
 * either builds the views or refreshes the adapter. The chosen league lives both in selectedLeague
 * and in MainActivity.selectedLeagueForMockSetup, and initViews reads it back from the activity.
 * The receiver is registered in onCreate and removed in onDestroy, so it can fire while the view
 * is gone, which is why it checks binding first.
 */
package com.evdenor.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdenor.android.databinding.FragmentConfigureMockCustomMockBinding
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.SportCache
import com.evdenor.draft.ScheduledDraft

class ConfigureMockCustomMockFragment : Fragment() {
    var binding: FragmentConfigureMockCustomMockBinding? = null

    /**
     * This same list object is handed to the adapter, so the receiver's clear and addAll change
     * the adapter's data without making a new adapter.
     */
    var userLeagues: ArrayList<ScheduledDraft> =  ArrayList()

    var configureMockAdapter: ConfigureMockCustomMockAdapter? = null

    var selectedLeague: ScheduledDraft? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The contains check keeps a league that equals one already added from showing twice.
        for (league in SportCache.getCache("nfl").getLeagues(context, true)) {
            if(!userLeagues.contains(league))
                userLeagues.add(league)
        }

        // Registration only happens when an activity is attached; the action string must match the
        // one checked in onReceive.
        activity?.let { Helpers.registerAppReceiver(it, broadcastReceiver, IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues")) }
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A null intent throws here.
            val action = intent!!.action
            if ("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues" == action) {
                userLeagues.clear()
                userLeagues.addAll(SportCache.getCache("nfl").getLeagues(context, true))
                // The adapter stays null if the list was empty when the views were built, so the
                // views are built again in that case.
                if (configureMockAdapter == null && binding != null) initViews()
                else configureMockAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConfigureMockCustomMockBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.unregisterReceiver(broadcastReceiver)
        binding = null
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed views be released; onDestroy clears it again.
        binding?.let {
            binding = null
        }
        super.onDestroyView()
    }

    fun initViews() {
        // Reading the selection from the activity restores the checkmark when the view is built
        // again; the cast throws if the host is not MainActivity.
        selectedLeague = (activity as MainActivity).selectedLeagueForMockSetup
        val sharedPreferences = requireContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        val showPremiumPromo = sharedPreferences.getBoolean("premiumMocksPromo", false)
        // The trial text needs the flag to be true and the days-left key to exist; with 3 days
        // left the string is formatted with 3.
        if(showPremiumPromo && sharedPreferences.contains("premiumMocksDaysLeft")) {
            val daysLeft: Int = sharedPreferences.getInt("premiumMocksDaysLeft", 0)
            binding?.tvMockSetupPremiumTrialTextCustomMock?.visibility = View.VISIBLE
            binding?.tvMockSetupPremiumTrialTextCustomMock?.text = getString(R.string.mock_promo_trial_text, daysLeft)
        } else {
            binding?.tvMockSetupPremiumTrialTextCustomMock?.visibility = View.GONE
        }

        if(ConfigUtils.isPremium(context)) {
            binding?.btnCustomMockUpgrade?.root?.visibility = View.GONE
        } else {
            binding?.btnCustomMockUpgrade?.root?.visibility = View.VISIBLE
        }

        // With no leagues the label and list are hidden and no adapter is made.
        if (userLeagues.size < 1) {
            binding?.tvCustomMockLeagueSelectLabel?.visibility = View.GONE
            binding?.rvCustomMockLeagueSelect?.visibility = View.GONE
        } else {
            binding?.rvCustomMockLeagueSelect?.visibility = View.VISIBLE
            binding?.tvCustomMockLeagueSelectLabel?.visibility = View.VISIBLE
            configureMockAdapter = ConfigureMockCustomMockAdapter(requireContext(), userLeagues, this@ConfigureMockCustomMockFragment)
            binding?.apply {
                rvCustomMockLeagueSelect.layoutManager = LinearLayoutManager(context)
                rvCustomMockLeagueSelect.adapter = configureMockAdapter
            }
        }

        // The click listener goes on the first child of the included button layout, not on its
        // root.
        binding?.btnCustomMockSyncLeague?.root?.getChildAt(0)?.setOnClickListener {
            syncLeague()
        }
    }

    fun selectLeague(leagueSelected: ScheduledDraft) {
        // The comparison uses equals, unlike the adapter's leagueId match. A different league
        // replaces the selection; tapping the selected one clears it and sets the activity's mock
        // setup back to scoring type 1 and, depending on ConfigUtils.isMLB, to MLB league format 0
        // or to non-dynasty.
        if (selectedLeague != leagueSelected) {
            selectedLeague = leagueSelected
        } else {
            selectedLeague = null
            (activity as MainActivity).scoringTypeForMockSetup = 1

            if(ConfigUtils.isMLB()){
                (activity as MainActivity).leagueFormatForMLBMockSetup = 0
            } else {
                (activity as MainActivity).isDynastyForMockSetup = false
            }
        }

        (activity as MainActivity).selectedLeagueForMockSetup = selectedLeague
        // Binding every row again hides the old checkmark and shows the new one.
        configureMockAdapter?.notifyDataSetChanged()
    }


    /**
     * Adding a league is handed to MainActivity.addLeague.
     */
    fun syncLeague() {
        (activity as MainActivity).addLeague()
    }

    /**
     * Refreshing is handed to MainActivity.refreshLeagues.
     */
    fun refreshLeagues() {
        (activity as MainActivity).refreshLeagues()
    }
}
