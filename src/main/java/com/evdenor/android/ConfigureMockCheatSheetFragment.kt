/*
 * Lets the user pick which cheat sheet a mock draft uses, listing a fixed consensus entry first
 * and then the user's NFL cheat sheets from SportCache. onCreate fills the parallel name, count
 * and key lists, and onViewCreated builds the adapter over those same list objects. onResume
 * rebuilds the lists in place and notifies the adapter, so the adapter must already exist, and the
 * Fragment lifecycle runs onViewCreated before onResume. A row tap comes back to selectCheatsheet,
 * which stores the choice in a MainActivity static and in default shared preferences, then redraws
 * the rows.
 */
package com.evdenor.android

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.evdenor.android.databinding.FragmentConfigureMockCheatSheetBinding
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.CheatSheet
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.SportCache

class ConfigureMockCheatSheetFragment : Fragment() {

    var binding: FragmentConfigureMockCheatSheetBinding? = null
    /**
     * Null means the consensus entry is chosen.
     */
    var selectedCheatSheet : CheatSheet? = null
    /**
     * Holds user sheets only, without the consensus row, so each one sits one index below its
     * adapter position.
     */
    var userCheatSheets = arrayListOf<CheatSheet>()
    var cheatSheetNames = arrayListOf<String>()
    var cheatSheetExpertCounts = arrayListOf<String>()
    var cheatSheetKeys = arrayListOf<String>()
    /**
     * This key marks the consensus row, and selectCheatsheet treats it as no custom sheet.
     */
    val ECR_CHEATSHEET_KEY = "-1"
    lateinit var preferences : SharedPreferences

    lateinit var configureMockCheatsheetAdapter : ConfigureMockCheatSheetAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preferences = requireContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)


        // default is the FP Expert Consensus
        cheatSheetNames.add(requireContext().getString(R.string.evdenor_expert_consensus))
        // The count comes from "expert_default_count" in MyPreferences and is 0 if unset.
        cheatSheetExpertCounts.add(preferences.getInt("expert_default_count",0).toString())
        cheatSheetKeys.add(ECR_CHEATSHEET_KEY)

        // Sheets come from the NFL cache only and are then copied into the three row lists in the
        // same order.
        userCheatSheets.addAll(SportCache.getCache("nfl").getCheatSheets(activity))

        for(cheat in userCheatSheets){
            cheatSheetNames.add(cheat.title)
            cheatSheetExpertCounts.add(cheat.expertCount.toString())
            cheatSheetKeys.add(cheat.key)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentConfigureMockCheatSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
     }

    override fun onResume() {
        super.onResume()
        reloadCheatSheets()

        if(activity != null) {
            (activity as MainActivity).enableBackButton()
        }
    }

    fun initViews(){
        val preferences = requireContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        // The adapter receives the fragment's own list objects, so the in-place refills in
        // reloadCheatSheets reach it.
        configureMockCheatsheetAdapter = ConfigureMockCheatSheetAdapter(context!!, cheatSheetNames, cheatSheetExpertCounts, cheatSheetKeys, this, activity as MainActivity)

        binding?.apply {
            // show time limit promo if the user gets it
            if(preferences.getBoolean("premiumMocksPromo", false) == true && preferences.contains("premiumMocksDaysLeft") == true) {
                val mocksDaysLeft = preferences.getInt("premiumMocksDaysLeft", 0)
                binding?.tvMockSetupPremiumTrialTextCheatSheet?.visibility = View.VISIBLE
                binding?.tvMockSetupPremiumTrialTextCheatSheet?.text = getString(R.string.mock_promo_trial_text, mocksDaysLeft)
            }else{
                binding?.tvMockSetupPremiumTrialTextCheatSheet?.visibility = View.GONE
            }

            if (ConfigUtils.isPremium(context)) {
                btnCustomMockCheatSheetUpgrade.root.visibility = View.GONE
            } else {
                btnCustomMockCheatSheetUpgrade.root.visibility = View.VISIBLE
                // The click handler is attached to the first child of the included upgrade layout,
                // not to its root.
                val container = btnCustomMockCheatSheetUpgrade.root.getChildAt(0)
                container?.setOnClickListener { (activity as MainActivity).onUpgradeClick() }
            }

            rvMockCheatSheet.layoutManager = LinearLayoutManager(context)
            rvMockCheatSheet.adapter =  configureMockCheatsheetAdapter

            btnMockCheatSheetCreateNew.setOnClickListener {
                // Creating a sheet is allowed only when the stored "cheatSheetCreator" flag is
                // set. Otherwise the stored "message" string is shown as a coming-soon notice.
                if(Helpers.getStoredBoolean("cheatSheetCreator",context)) {
                    (activity as MainActivity).displayCreateCheatSheetFragment()
                }else{
                    Helpers.showComingSoon(context, Helpers.getStoredString("message", context))
                }

            }
        }

    }

    // pick the cheatsheet the user would like to use in the mock
    fun selectCheatsheet(cheatSheetSelected : String?){

        if(cheatSheetSelected==ECR_CHEATSHEET_KEY){
            // this is the ECR
            selectedCheatSheet = null
        }else {
            // If no user sheet has the key, selectedCheatSheet keeps its earlier value.
            for (cheat in userCheatSheets) {
                if (cheatSheetSelected == cheat.key) {
                    // this is the selected cheatsheet!
                    selectedCheatSheet = cheat
                }
            }
        }

        // Rows read this static when they bind, so it is set before the adapter is notified below.
        MainActivity.selectedCheatsheetForMockSetup = selectedCheatSheet

        // A null key skips the preference write, but the static above is still updated.
        if(cheatSheetSelected != null) {
            this.setSelectedCheatSheet(cheatSheetSelected)
        }
        // reload after we pick a value
        configureMockCheatsheetAdapter.notifyDataSetChanged()
    }

    fun setSelectedCheatSheet(key: String?) {
        // Writes to the default shared preferences, a store separate from the MyPreferences file
        // read elsewhere, and commit writes synchronously.
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = prefs.edit()
        editor.putString("SELECTED_CHEAT_SHEET_KEY", key)
        editor.commit()
    }

    fun reloadCheatSheets(){
        // Rebuilt on every resume: the names always hold the default row, so a sheet made while
        // the user had none shows too.
        if(cheatSheetNames.size > 0){
            // The lists are cleared and refilled rather than replaced, because the adapter holds
            // these exact objects.
            userCheatSheets.clear()
            cheatSheetNames.clear()
            cheatSheetExpertCounts.clear()
            cheatSheetKeys.clear()

            // default is the FP Expert Consensus
            cheatSheetNames.add(requireContext().getString(R.string.evdenor_expert_consensus))
            cheatSheetExpertCounts.add(preferences.getInt("expert_default_count",0).toString())
            cheatSheetKeys.add(ECR_CHEATSHEET_KEY)

            userCheatSheets.addAll(SportCache.getCache("nfl").getCheatSheets(activity))

            for(cheat in userCheatSheets){
                cheatSheetNames.add(cheat.title)
                cheatSheetExpertCounts.add(cheat.expertCount.toString())
                cheatSheetKeys.add(cheat.key)
            }

            // Redraws all rows, so the checkmarks and the last-row divider match the new list
            // size.
            configureMockCheatsheetAdapter.notifyDataSetChanged()
        }
    }
}
