/*
 * Screen where the user picks roster position codes, listing baseball or football codes depending
 * on ConfigUtils.isMLB(). The selection lives in MainActivity.selectedPositions. onCreate rebuilds
 * it from the comma-separated rosterPositions navigation argument. onViewCreated passes the codes
 * and that list to CheatsheetRosterAdapter, and getSelectedPositions joins the list back into a
 * comma string. Every step casts the host to MainActivity, so this fragment works only inside that
 * activity.
 */
package com.evdenor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.evdenor.android.MainActivity
import com.evdenor.android.cheatsheet.CheatsheetRosterAdapter
import com.evdenor.android.databinding.FragmentPositionSeclectBinding
import com.evdenor.android.ui.ConfigUtils

class RosterSelectFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentPositionSeclectBinding? = null
    /**
     * Chosen once when the fragment is constructed, so a later change of sport affects only new
     * instances.
     */
    var rosterPositions: ArrayList<String> =
        if (ConfigUtils.isMLB()) {
            arrayListOf<String>("H",
                "C",
                "1B",
                "2B",
                "SS",
                "3B",
                "CI",
                "MI",
                "LF",
                "CF",
                "RF",
                "DH",
                "OF",
                "P",
                "SP",
                "RP")
        } else {
            arrayListOf<String>("QB",
                "RB",
                "WR",
                "TE",
                "K",
                "DST",
                "DL",
                "LB",
                "DB",
                "IDP")
        }

    /**
     * Runs after onCreate, so selectedPositions is already filled from the navigation argument.
     * The adapter gets that same list object, which getSelectedPositions later reads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Create an adapter for the RecyclerView
        val mAdapter: CheatsheetRosterAdapter = CheatsheetRosterAdapter(requireContext(),
            rosterPositions,
            (activity as MainActivity).selectedPositions)

        // Create an instance of the LinearLayoutManager and pass in the parent context
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(context)

        // Set the layout manager for the RecyclerView
        binding?.recyclerView?.layoutManager = mLayoutManager
        binding?.recyclerView?.adapter = mAdapter
    }

    /**
     * Replaces the activity's selection with a fresh list each time the fragment is created,
     * including after recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navArgs is a lazy delegate; the arguments are read the first time args is used in the
        // loop below.
        val args: RosterSelectFragmentArgs by navArgs()
        (activity as MainActivity).selectedPositions = ArrayList<String>()
        if (args != null) {
            // Drops duplicates and keeps first-seen order: "QB,RB,QB" gives [QB, RB]. An empty
            // argument splits into one empty entry, which is added.
            for (item in args.rosterPositions.split(",")) {
                if (!(activity as MainActivity).selectedPositions!!.contains(item)) {
                    (activity as MainActivity).selectedPositions!!.add(item)
                }
            }
        }
        (activity as MainActivity).showAddPositionsToolbar()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPositionSeclectBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.let {
            binding = null
        }
    }

    /**
     * Joins the current selection, so [QB, RB] gives "QB,RB". Fails if the fragment is not
     * attached to a MainActivity or if selectedPositions is null.
     */
    fun getSelectedPositions(): String {
        return (activity as MainActivity).selectedPositions!!.joinToString(separator = ",")
    }
}
