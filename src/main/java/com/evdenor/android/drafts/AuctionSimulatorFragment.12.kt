package com.evdenor.android.drafts

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import com.evdenor.android.ConfigureMockDraftActivity
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.R
import com.evdenor.android.databinding.FragmentAuctionSimulatorBinding
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.SportCache
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import java.util.Date
import org.json.JSONObject

/**
 * Auction draft simulator dialog. Player cards and the simulator interface feed players into the
 * local queue.
 */
class AuctionSimulatorFragment : DialogFragment(), ISimulatorPlayerCard, FPPlayerCardDraftInterface {
    lateinit var adView: AdView
    lateinit var adViewSeparator: LinearLayout
    lateinit var analysisRosterLayout: TableLayout
    private var binding: FragmentAuctionSimulatorBinding? = null
    lateinit var btdDetailedAnalysis: Button
    lateinit var csSpinner: Spinner
    lateinit var gradeText: TextView
    lateinit var linearLayoutStandings: LinearLayout
    lateinit var scoreText: TextView
    lateinit var searchView: SearchView
    lateinit var standingsSpinner: Spinner
    lateinit var strengthsText: TextView
    lateinit var tabIndicator: TabLayout
    lateinit var teamSpinner: Spinner
    lateinit var weaknessesText: TextView
    /**
     * Adds are never checked for duplicates, so queuing the same player twice lists it twice.
     */
    private var queuedPlayers: ArrayList<FantasyPlayer> = ArrayList()
    private var currentBid: AuctionBid? = null

    private fun checkToDisplayAds() {
        val settings = requireContext().getSharedPreferences("MyPreferences", 0)
        // Ads are hidden for premium users, or whenever the premiumMocksDaysLeft key has been
        // stored at all, whatever its value.
        if (ConfigUtils.isPremium(requireContext()) || settings.contains("premiumMocksDaysLeft")
            || settings.getInt("premiumMocksDaysLeft", 0) > 0
        ) {
            adView.visibility = View.GONE
            adViewSeparator.visibility = View.GONE
        } else {
            // The banner loads for every non-premium user. Only the interstitial below waits until
            // five completed drafts.
            adView.loadAd(AdRequest.Builder().build())
            if (ConfigureMockDraftActivity.getConfigValue(requireContext(), "DraftCompleted") >= 5) {
                val _settings =
                    requireContext().getSharedPreferences("MyPreferences", 0)
                // The fallback is a fixed past instant, so a user with no stored time clears the
                // six-minute gap on the first check.
                val lastAdShowInTime = Date(
                    _settings.getLong(
                        "last_ad_show",
                        1487808124000L
                    )
                )
                val diff = System.currentTimeMillis() - lastAdShowInTime.time
                // Elapsed milliseconds are converted to whole seconds, e.g. 400000 ms gives 400,
                // which passes the 360 check.
                val seconds = diff / 1000
                // Interstitials are shown at most once every 6 minutes
                if (seconds > 360) {
                    requestNewInterstitial()
                    // The time is stored when the load is requested, not when an ad is shown, so a
                    // failed load still uses up the window.
                    val now = Date()
                    val editor = _settings.edit()
                        .putLong("last_ad_show", now.time)
                    // commit() writes synchronously, so the new time is on disk before this method
                    // returns.
                    editor.commit()
                }
            }
        }
    }

    private fun requestNewInterstitial() {
        var ad_unit_id =
            getString(R.string.interstitial_before_analysis_ad_unit_id)
        // MLB builds request their interstitial from a separate ad unit.
        if (ConfigUtils.isMLB()) {
            ad_unit_id =
                getString(R.string.interstitial_before_analysis_ad_unit_id_mlb)
        }

        InterstitialAd.load(requireContext(), ad_unit_id,
            AdManagerAdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    adError.message?.let { Log.d(TAG, it) }
                    // Clearing the field on failure means an ad from an earlier load is not kept.
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                }
            })
    }

    override fun starPlayer(playerId: String) {
        // The lookup always uses the nfl cache. A non-numeric id throws NumberFormatException, and
        // an unknown id throws at the !!.
        val player = SportCache.getCache("nfl").getPlayerFromId(playerId.toLong())
        queuedPlayers.add(player!!)
        queueAdapter.notifyDataSetChanged()
    }

    override fun onPlayerCardAdd(player: FantasyPlayer?) {
        // A null player throws here instead of being skipped.
        queuedPlayers.add(player!!)
        queueAdapter.notifyDataSetChanged()
    }

    private fun updateAuctionState(response: JSONObject) {

    }

    /**
     * This does nothing while binding is null, and any lateinit field read later then throws
     * UninitializedPropertyAccessException.
     */
    fun initViews() {
        binding?.apply {
            // Inside apply, names resolve to the binding first, so fields that share a binding
            // property name need the this@ qualifier.
            this@AuctionSimulatorFragment.tabIndicator = tabIndicator
            positions_scroll_view = playersLayout.positionsScrollView
            stats_sv = statsSv
            position_list_arrow_rl = playersLayout.positionListArrowRl
            clock_tv = clockTv
            nav_close = navClose
            drawer_get_help = navDraftSettingsLayout.drawerGetHelp
            nav_settings = navSettings
            drawer_layout = drawerLayout
            queue_rv = playersLayout.queueRv
            cheatsheet_rv = playersLayout.cheatsheetRv
            current_clock_setting = navDraftSettingsLayout.currentClockSetting
            suggested_value = suggestedValue
            // currentBid here is the binding's view, not the AuctionBid field, because the apply
            // receiver is searched first.
            current_bid = currentBid
            nominate_alert = nominateAlert
            stats_ll = statsLl
            bidding_rv = biddingRv
            this@AuctionSimulatorFragment.rostersLayout = rostersLayout.root
            this@AuctionSimulatorFragment.draftLogLayout = draftLogLayout.root
            this@AuctionSimulatorFragment.playersLayout = playersLayout.root
            grade_layout = analyzerLayout.gradeLayout
            standings_fragment = analyzerLayout.standingsFragment.root
            players_tabs = playersLayout.playersTabs
            searchView = playersLayout.searchView
            drawer_auto_draft_layout = navDraftSettingsLayout.drawerAutoDraftLayout
            drawer_revert_pick_layout = navDraftSettingsLayout.drawerRevertPickLayout
            drawer_pass_pick = navDraftSettingsLayout.drawerPassPick
            drawer_restart_draft_layout = navDraftSettingsLayout.drawerRestartDraftLayout
            drawer_draft_clock_layout = navDraftSettingsLayout.drawerDraftClockLayout
            inflation_switch = navDraftSettingsLayout.inflationSwitch
            cheat_sheet_layout = playersLayout.cheatSheetLayout
            empty_layout = playersLayout.emptyLayout
            csSpinner = playersLayout.csSpinner
            showTaken_tv = playersLayout.showTakenTv
            linearLayoutStandings = analyzerLayout.standingsFragment.linearLayoutStandings
            analyzer_layout = analyzerLayout.root
            standingsSpinner = analyzerLayout.standingsFragment.standingsSpinner
            btdDetailedAnalysis = analyzerLayout.btdDetailedAnalysis
            round_count_tv = roundCountTv
            pick_placement_tv = pickPlacementTv
            nav_title = navTitle
            bid_button = bidButton
            decrease_bid = decreaseBid
            increase_bid = increaseBid
            player_image = playerImage
            nomianted_player_tv = nomiantedPlayerTv
            position_ll = playersLayout.positionLl
            swipe_nominate_layout = swipeNominateLayout
            bid_buttons_layout = bidButtonsLayout
            roster_rv = rostersLayout.rosterRv
            teamSpinner = rostersLayout.teamSpinner
            draft_log_no_players = draftLogLayout.draftLogNoPlayers
            draft_log_rv = draftLogLayout.draftLogRv
            scoreText = analyzerLayout.scoreText
            gradeText = analyzerLayout.gradeText
            analysis_grade_background = analyzerLayout.analysisGradeBackground
            analysisRosterLayout = analyzerLayout.analysisRosterLayout
            strengthsText = analyzerLayout.strengthsText
            weaknessesText = analyzerLayout.weaknessesText
            analyzer_cover = analyzerLayout.analyzerCover
            this@AuctionSimulatorFragment.adView = adView
            this@AuctionSimulatorFragment.adViewSeparator = adViewSeparator
        }
    }

    interface OnPlayerClick {
        fun onQueueClick(id: Long)
        fun onPlayerClick(id: Long)
        fun onDraftClick(id: Long)
    }

    override fun onDraftClick(player: FantasyPlayer?) {

    }

    override fun addPlayer(playerId: String) {

    }

    override fun draftPlayer(playerId: String) {

    }
}
