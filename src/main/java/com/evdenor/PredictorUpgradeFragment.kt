/*
 * Dialog that describes a locked feature and offers a button to the upgrade screen. newInstance
 * stores the header and upgrade level in the arguments, and onCreate reads them back. onCreateView
 * binds the layout. Its upgrade button starts UpgradeActivity with those values, the description
 * text and an image chosen by sport, then dismisses the dialog.
 */
package com.evdenor

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evdenor.android.R
import com.evdenor.android.UpgradeActivity
import com.evdenor.android.databinding.FragmentPredictorUpgradeBinding
import com.evdenor.android.ui.ConfigUtils

/**
 * Argument keys shared by newInstance and onCreate; both must use these same constants.
 */
private const val ARG_HEADER = "param1"
private const val ARG_UPGRADE_LEVEL = "param2"

/**
 * Shown to a free user who taps a locked Pick Predictor value in the draft room: what the
 * feature does, and a button to the upgrade screen. header is the feature's name, upgradeLevel the
 * level it needs.
 */
class PredictorUpgradeFragment : DialogFragment() {
    private var header: String? = null
    private var upgradeLevel: String? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so the dialog does not hold on to views
     * after they are destroyed.
     */
    private var _binding: FragmentPredictorUpgradeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            header = it.getString(ARG_HEADER)
            upgradeLevel = it.getString(ARG_UPGRADE_LEVEL)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPredictorUpgradeBinding.inflate(inflater, container, false)
        _binding = binding
        // Fixed description text. The upgrade button also sends it to the upgrade screen as
        // "subheader".
        binding.tvUpgradeDesc.text =
            "Pick Predictor shows you the probability of each player being drafted before your next pick"
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnUpgrade.setOnClickListener {
            val intent = Intent(activity, UpgradeActivity::class.java)
            // Falls back to "Pick Predictor" and "PRO" when the arguments are missing, for example
            // when the dialog was built without newInstance.
            intent.putExtra("header", header ?: "Pick Predictor")
            intent.putExtra("upgrade_level", upgradeLevel ?: "PRO")
            intent.putExtra("subheader", binding.tvUpgradeDesc.text.toString())
            // The drawable resource id is chosen by ConfigUtils.isMLB().
            intent.putExtra("image", if (ConfigUtils.isMLB()) R.drawable.upgrade_pick_predictor_mlb else R.drawable.upgrade_pick_predictor)
            startActivity(intent)
            dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Passing values through arguments keeps them when the fragment manager recreates the
         * dialog, which constructor parameters would not.
         */
        fun newInstance(header: String, upgradeLevel: String) =
            PredictorUpgradeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_HEADER, header)
                    putString(ARG_UPGRADE_LEVEL, upgradeLevel)
                }
            }
    }
}
