/*
 * Holds the state of an auction draft simulator dialog: one nullable binding and a set of typed
 * view references, with no logic of its own. The binding can be replaced or cleared at any time
 * through its setter. The view fields start unassigned and must each be set before anything reads
 * them.
 */
package com.evdenor.android.drafts

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.databinding.FragmentAuctionSimulatorBinding
import com.evdenor.android.ui.FPHorizontalScrollView
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.google.android.material.tabs.TabLayout

/**
 * As a DialogFragment that also implements FPPlayerCardDraftInterface and ISimulatorPlayerCard, it
 * can be passed wherever any of those three types is expected.
 */
class AuctionSimulatorFragment : DialogFragment(), FPPlayerCardDraftInterface, ISimulatorPlayerCard {
    /**
     * Private, so setBinding is the only way to change it from outside.
     */
    private var binding: FragmentAuctionSimulatorBinding? = null

    /**
     * Passing null clears the stored binding, and each call overwrites the previous value.
     */
    fun setBinding(binding: FragmentAuctionSimulatorBinding?) {
        this.binding = binding
    }

    /**
     * Declared lateinit, so these references can never hold null, and reading one before it is
     * assigned throws UninitializedPropertyAccessException. Because they are public vars, code
     * outside the class can assign or reassign them.
     */
    lateinit var nav_title: TextView
    lateinit var nav_settings: ImageView
    lateinit var nav_close: ImageView

    lateinit var drawer_layout: DrawerLayout
    lateinit var drawer_draft_clock_layout: RelativeLayout
    lateinit var drawer_auto_draft_layout: LinearLayout
    lateinit var drawer_restart_draft_layout: LinearLayout
    lateinit var drawer_pass_pick: LinearLayout
    lateinit var drawer_revert_pick_layout: LinearLayout
    lateinit var drawer_get_help: LinearLayout
    lateinit var empty_layout: RelativeLayout
    lateinit var playersLayout: CoordinatorLayout
    lateinit var players_tabs: TabLayout
    lateinit var tabIndicator: TabLayout
    lateinit var cheat_sheet_layout: LinearLayout
    lateinit var position_list_arrow_rl: RelativeLayout
    lateinit var positions_scroll_view: FPHorizontalScrollView
    lateinit var rostersLayout: LinearLayout
    lateinit var stats_ll: LinearLayout
    lateinit var showTaken_tv: TextView
    lateinit var analyzer_layout: RelativeLayout
    lateinit var btdDetailedAnalysis: Button
    lateinit var draftLogLayout: LinearLayout
    lateinit var round_count_tv: TextView
    lateinit var pick_placement_tv: TextView
    lateinit var clock_tv: TextView
    lateinit var current_clock_setting: TextView

    /**
     * These three list views are kept as separate references, so each needs its own assignment
     * before use.
     */
    lateinit var cheatsheet_rv: RecyclerView
    lateinit var queue_rv: RecyclerView
    lateinit var bidding_rv: RecyclerView

    lateinit var standingsSpinner: Spinner
    lateinit var linearLayoutStandings: LinearLayout

    lateinit var inflation_switch: SwitchCompat
    lateinit var csSpinner: Spinner
    lateinit var searchView: SearchView

    lateinit var nominate_alert: TextView
    lateinit var current_bid: TextView
    lateinit var standings_fragment: ConstraintLayout
    lateinit var suggested_value: TextView

    /**
     * This field has the same custom scroll view type as positions_scroll_view but is a separate
     * reference.
     */
    lateinit var stats_sv: FPHorizontalScrollView
    lateinit var grade_layout: NestedScrollView
}
