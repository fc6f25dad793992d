/*
 * Lets the user choose between a fixed 5x5 stat set and a custom set of batting and pitching
 * categories, storing the choice through ConfigureMockDraftActivity config values. When the view
 * is created it reads which stats are stored as 1, builds a batting adapter and a pitching adapter
 * that share that single selected list, and then applies the stored "adv_category" mode. Each mode
 * method stores the mode, swaps the check icons, dims or restores the lists, sets isCustom and
 * refreshes both adapters, which read isCustom when they rebind.
 */
package com.evdenor.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdenor.android.ConfigureMockDraftActivity
import com.evdenor.android.battingCategories
import com.evdenor.android.databinding.FragmentStatCategoriesBinding
import com.evdenor.android.pitchingCategories

class StatCategoryFragment : Fragment() {

    /**
     * Null until onCreateView runs.
     */
    var binding: FragmentStatCategoriesBinding? = null
    /**
     * Assigned in onViewCreated; calling either mode method before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var battingCategoriesAdapter : MLBStatCategoryAdapter
    lateinit var pitchingCategoryAdapter : MLBStatCategoryAdapter
    /**
     * Read by both adapters at bind time to decide whether rows can be tapped.
     */
    var isCustom = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStatCategoriesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val selectedStats = getSelectStats()
        val context = this.context!!
        // Both adapters receive the same list object, so a toggle in either list edits the one
        // shared selection.
        battingCategoriesAdapter = MLBStatCategoryAdapter(context, battingCategories, selectedStats, this)
        pitchingCategoryAdapter = MLBStatCategoryAdapter(context, pitchingCategories, selectedStats, this)

        // A stored value of 0 selects 5x5 mode; any other value selects custom mode.
        if (ConfigureMockDraftActivity.getConfigValue(context, "adv_category") == 0) {
            enable5x5Stats()
        }else{
            enableCustomStats()
        }

        binding?.fiveByFive?.setOnClickListener {
            enable5x5Stats()
        }

        binding?.customSettings?.setOnClickListener {
            enableCustomStats()
        }

        // The adapters are attached after the mode is applied, so the first layout already sees
        // the correct isCustom value.
        binding?.let {binding ->
            binding.battingRv.adapter = battingCategoriesAdapter
            binding.battingRv.canScrollVertically(0)
            binding.battingRv.layoutManager = LinearLayoutManager(binding.battingRv.context)

            binding.pitchingRv.adapter = pitchingCategoryAdapter
            binding.pitchingRv.canScrollVertically(0)
            binding.pitchingRv.layoutManager = LinearLayoutManager(binding.pitchingRv.context)
        }
    }

    /**
     * Adds each name whose "stat_" value is exactly 1, batting names first and pitching names
     * after; a name found in both arrays would be added twice.
     */
    private fun getSelectStats() : ArrayList<String> {
        val list = ArrayList<String>()
        for(stat in battingCategories) {
            if (ConfigureMockDraftActivity.getConfigValue(context!!, "stat_" + stat) == 1) {
                list.add(stat)
            }
        }
        for(stat in pitchingCategories) {
            if (ConfigureMockDraftActivity.getConfigValue(context!!, "stat_" + stat) == 1) {
                list.add(stat)
            }
        }
        return list
    }

    /**
     * Stores 1, restores full opacity and sets isCustom before refreshing, so the rebound rows
     * become clickable.
     */
    fun enableCustomStats() {
        ConfigureMockDraftActivity.setConfigValue(context!!, "adv_category", 1)
        binding?.fiveByFiveCheckIv?.visibility = View.GONE
        binding?.customSettingsCheckIv?.visibility = View.VISIBLE
        binding?.let {binding ->
            binding.battingRv.alpha = 1.0f
            binding.pitchingRv.alpha = 1.0f
        }
        isCustom = true
        pitchingCategoryAdapter.notifyDataSetChanged()
        battingCategoriesAdapter.notifyDataSetChanged()
    }

    /**
     * Stores 0, dims both lists to 0.4 alpha and clears isCustom before refreshing, so the rebound
     * rows stop taking taps.
     */
    fun enable5x5Stats() {
        ConfigureMockDraftActivity.setConfigValue(context!!, "adv_category", 0)
        binding?.fiveByFiveCheckIv?.visibility = View.VISIBLE
        binding?.customSettingsCheckIv?.visibility = View.GONE
        binding?.let {binding ->
            binding.battingRv.alpha = 0.4f
            binding.pitchingRv.alpha = 0.4f
        }
        isCustom = false
        pitchingCategoryAdapter.notifyDataSetChanged()
        battingCategoriesAdapter.notifyDataSetChanged()
    }
}
