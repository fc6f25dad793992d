/*
 * Builds the mock-draft "draft against" screen from a view binding, a shared-preferences promo
 * check and state held in MainActivity. initViews runs from onViewCreated once the binding exists.
 * It shows or hides the premium-trial banner, then either wires the two checkmark toggles for
 * premium users or shows the upgrade button. Finally it redraws the checkmarks from
 * MainActivity.draftAgainstForMockSetup. The fragment and its listeners read and write that
 * activity field directly, so the hosting activity must be a MainActivity.
 */
package com.evdenor.android

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.evdenor.android.databinding.FragmentConfigureMockDraftAgainstBinding
import com.evdenor.android.ui.ConfigUtils

/**
 * Lets the user pick which expert groups the mock draft runs against. The choice lives in
 * MainActivity as 0 (all experts only), 1 (EvdeNor only) or 2 (both).
 */
class ConfigureMockDraftAgainstFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists, and code outside that window must check it.
     */
    var binding: FragmentConfigureMockDraftAgainstBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConfigureMockDraftAgainstBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the destroyed view hierarchy be released even while the
        // fragment instance itself is kept.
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

    fun initViews() {
        val sharedPreferences =
                requireContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        // Returns before any promo, premium or checkmark logic if the view is already gone.
        if (binding == null) return
        binding.let { view ->
            if (view != null) {
                val boolValue = sharedPreferences.getBoolean("premiumMocksPromo", false)

                // The banner needs both the promo flag and a stored day count: premiumMocksPromo
                // true with premiumMocksDaysLeft 3 shows the trial text formatted with 3, while a
                // true flag with no stored count hides it.
                if (sharedPreferences.contains("premiumMocksDaysLeft")  && boolValue) {
                    var stringValue = sharedPreferences.getInt("premiumMocksDaysLeft", 0)
                    view.tvMockSetupPremiumTrialTextDraftAgainst.visibility = View.VISIBLE
                    view.tvMockSetupPremiumTrialTextDraftAgainst.text =
                            getString(R.string.mock_promo_trial_text, stringValue)

                }else {
                    view.tvMockSetupPremiumTrialTextDraftAgainst.visibility = View.GONE
                }
            }
        }
        // Premium users get tappable checkmarks, while other users see the upgrade button and get
        // no click listeners on the two options.
        if (ConfigUtils.isPremium(context)) {
            binding?.let { view ->
                view.btnDraftAgainstUpgrade.root.visibility = View.GONE
                // Each tap flips this checkmark, then maps the pair of states to the activity
                // value: only all experts gives 0, only EvdeNor gives 1, both give 2; if both end
                // up hidden no branch matches and the previous value stays.
                view.tvDraftAgainstAllExperts.setOnClickListener {
                    if (view.ivAllExpertsCheckmark.visibility == View.VISIBLE) {
                        view.ivAllExpertsCheckmark.visibility = View.GONE
                    } else {
                        view.ivAllExpertsCheckmark.visibility = View.VISIBLE
                    }
                    if(view.ivAllExpertsCheckmark.isVisible && view.ivFpExpertsCheckmark.isGone){
                        (activity as MainActivity).draftAgainstForMockSetup = 0
                    }else if(view.ivAllExpertsCheckmark.isGone && view.ivFpExpertsCheckmark.isVisible){
                        (activity as MainActivity).draftAgainstForMockSetup = 1
                    }else if(view.ivAllExpertsCheckmark.isVisible && view.ivFpExpertsCheckmark.isVisible){
                        (activity as MainActivity).draftAgainstForMockSetup = 2
                    }
                }

                // Same mapping as the all-experts listener, so the stored value always follows the
                // latest pair of visible states whichever option was tapped.
                view.tvDraftAgainstEvdeNor.setOnClickListener {
                    if (view.ivFpExpertsCheckmark.visibility == View.VISIBLE) {
                        view.ivFpExpertsCheckmark.visibility = View.GONE
                    } else {
                        view.ivFpExpertsCheckmark.visibility = View.VISIBLE
                    }
                    if(view.ivAllExpertsCheckmark.isVisible && view.ivFpExpertsCheckmark.isGone){
                        (activity as MainActivity).draftAgainstForMockSetup = 0
                    }else if(view.ivAllExpertsCheckmark.isGone && view.ivFpExpertsCheckmark.isVisible){
                        (activity as MainActivity).draftAgainstForMockSetup = 1
                    }else if(view.ivAllExpertsCheckmark.isVisible && view.ivFpExpertsCheckmark.isVisible){
                        (activity as MainActivity).draftAgainstForMockSetup = 2
                    }
                }

            }
        } else {
            binding?.btnDraftAgainstUpgrade?.root?.visibility = View.VISIBLE
            // The click listener goes on the first child of the included upgrade layout, not on
            // its root.
            binding?.btnDraftAgainstUpgrade?.root?.getChildAt(0)?.setOnClickListener {
                (activity as MainActivity).onUpgradeClick()
            }
        }

        // Restores the saved choice each time the view is built, such as after returning to this
        // screen; it only turns checkmarks on, so any other value leaves both as inflated.
        when ((activity as MainActivity).draftAgainstForMockSetup) {
            0 -> {
                binding?.ivAllExpertsCheckmark?.visibility = View.VISIBLE
            }
            1 -> {
                binding?.ivFpExpertsCheckmark?.visibility = View.VISIBLE

            }
            2 -> {
                binding?.ivAllExpertsCheckmark?.visibility = View.VISIBLE
                binding?.ivFpExpertsCheckmark?.visibility = View.VISIBLE
            }
        }

    }
}
