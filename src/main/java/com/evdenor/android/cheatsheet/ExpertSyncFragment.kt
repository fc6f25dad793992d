/*
 * Shows one switch for expert sync, starts it from the isExpertSync navigation argument, and keeps
 * the current value in expertSyncToggle so getSyncStatus can report it. On creation it switches to
 * the cheat sheet toolbar, which requires the host to be a MainActivity.
 */
package com.evdenor.android.cheatsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.evdenor.android.MainActivity
import com.evdenor.android.databinding.FragmentExpertSyncBinding

class ExpertSyncFragment : Fragment() {
    var binding: FragmentExpertSyncBinding? = null
    /**
     * The fragment instance holds this field, so getSyncStatus can still report the value after
     * the view is destroyed.
     */
    var expertSyncToggle = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity).showCheatSheetToolbar()
        val args: ExpertSyncFragmentArgs by navArgs()
        expertSyncToggle = args.isExpertSync
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentExpertSyncBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clears the binding when the fragment is destroyed; every use of the binding goes through
     * safe calls, so a null binding skips view updates.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (binding != null) {
            binding = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding?.optionSwitch)?.isChecked = expertSyncToggle
        // The description states the value as text, e.g. "Expert Sync true".
        binding?.optionSwitch?.contentDescription = "Expert Sync $expertSyncToggle"
        binding?.optionSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            expertSyncToggle = isChecked
        }
    }

    fun getSyncStatus(): Boolean {
        return expertSyncToggle
    }
}
