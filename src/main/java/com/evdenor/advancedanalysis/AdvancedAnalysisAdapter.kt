/*
 * Supplies the three pages of a view pager: team analysis, pick analysis and the draft board of
 * every roster. Each page's fragment is built on the first getItem call for its position and
 * cached in a lateinit field, so later calls for that position return the same instance. The pick
 * and draft board pages receive the drafters and userPos given to this adapter. Page titles are
 * string resources chosen by position in getTabHeaderResource.
 */
package com.evdenor.advancedanalysis

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.evdenor.android.R
import com.evdenor.draft.DraftRobot

class AdvancedAnalysisAdapter(val fragmentManager: FragmentManager,
        val context: Context,
        val jsonString: String,
        val drafters: List<DraftRobot>,
        val positions: List<String>,
        val userPos: Int,
        val pickLog: LongArray):
        FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Assigned only inside getItem and guarded there by isInitialized, so reading one of these
     * before its page has been requested throws.
     */
    lateinit var draftBoardFragment: DraftBoardFragment
    lateinit var pickAnalysisFragment: PickAnalysisFragment
    lateinit var teamAnalysisFragment: TeamAnalysisFragment

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                if (!::teamAnalysisFragment.isInitialized)
                    teamAnalysisFragment = TeamAnalysisFragment().apply {
                        arguments = Bundle().apply {}
                    }
                teamAnalysisFragment
            }
            1 -> {
                if (!::pickAnalysisFragment.isInitialized)
                    pickAnalysisFragment = PickAnalysisFragment.newInstance(drafters, userPos, pickLog)
                pickAnalysisFragment
            }
            2 -> {
                if (!::draftBoardFragment.isInitialized)
                    // The draft board gets positions and userPos twice, through its constructor
                    // and its arguments; onCreateView overwrites the constructor values with the
                    // argument copies whenever the positions list is present.
                    draftBoardFragment = DraftBoardFragment(drafters, positions, userPos).apply {
                        arguments = Bundle().apply {
                            putStringArrayList("positions", ArrayList(positions))
                            putInt("userPos", userPos)
                        }
                    }
                draftBoardFragment
            }
            else -> Fragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence = context.getString(getTabHeaderResource(position))

    @StringRes
    fun getTabHeaderResource(position: Int): Int {
        // Positions past 2 fall back to the draft log title, though getCount keeps the pager to
        // positions 0 through 2.
        return when (position) {
            0 -> R.string.team_analysis
            1 -> R.string.pick_analysis
            2 -> R.string.rosters
            else -> R.string.draft_log
        }
    }

    override fun getCount(): Int {
        // Matches the three cases handled in getItem and getTabHeaderResource.
        return 3
    }
}
