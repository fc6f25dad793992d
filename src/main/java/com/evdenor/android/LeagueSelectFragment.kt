/*
 * Shows the user's NFL leagues in a list with one marked as selected, and hands the tapped league
 * to whoever listens on RxBus. The selected key arrives as a navigation argument in onCreate and
 * is matched in onViewCreated against the cached leagues. A tap pops this screen off
 * MainActivity's back stack and then publishes LeagueSelectFragmentFinished with that league. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package com.evdenor.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdenor.android.databinding.LeagueSelectFragmentBinding
import com.evdenor.android.util.SportCache
import com.evdenor.draft.ScheduledDraft
import com.evdenor.util.RxBus
import com.evdenor.util.RxEvent

class LeagueSelectFragment: Fragment() {
    var binding: LeagueSelectFragmentBinding? = null
    var selectedKey  = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args : LeagueSelectFragmentArgs by navArgs()
        selectedKey = args.selectedLeagueKey
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LeagueSelectFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (binding != null) {
            binding = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cache = SportCache.getCache("nfl")
        val leagues = cache.getLeagues(context, true)

        // firstOrNull leaves selectedLeague null when no league has the key, for example while
        // selectedKey is still empty; the !! requires getLeagues to return a list.
        val selectedLeague = leagues!!.firstOrNull { it.key == selectedKey }
        val uAdapter = UserLeagueAdapter(requireContext(), leagues, selectedLeague, object: UserLeagueClickListener {
            override fun onLeagueClick(scheduledDraft: ScheduledDraft) {
                (activity as MainActivity).popFragment()
                // The event is published after the pop is requested, so listeners get the choice
                // as this screen leaves.
                RxBus.publish(RxEvent.LeagueSelectFragmentFinished(scheduledDraft))
            }
        })
        val uLayout = LinearLayoutManager(context)
        binding?.leagueRv?.layoutManager = uLayout
        binding?.leagueRv?.adapter = uAdapter

        // The add link goes through MainActivity.addLeague, which applies the import flag, login
        // and league-limit checks.
        binding?.addLeagueTv?.setOnClickListener {
            (activity as MainActivity).addLeague()
        }
    }
}
