package com.evdenor.android.drafts

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.DraftSettings
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.R
import com.evdenor.android.databinding.FragmentAuctionSimulatorBinding
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.SportCache
import com.evdenor.di.DaggerNetworkComponent
import com.evdenor.di.NetworkModule
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.google.android.gms.ads.AdView
import org.parceler.Parcels
import java.util.HashMap

class AuctionSimulatorFragment : DialogFragment(), ISimulatorPlayerCard, FPPlayerCardDraftInterface {
    lateinit var draft: AuctionDraft
    lateinit var adView: AdView
    lateinit var adViewSeparator: LinearLayout
    private var clockHandler: Handler? = null
    lateinit var draft_log_rv: RecyclerView
    lateinit var draft_log_no_players: TextView
    lateinit var nomianted_player_tv: TextView
    lateinit var roster_rv: RecyclerView
    lateinit var analysisRosterLayout: TableLayout
    lateinit var analysis_grade_background: RelativeLayout
    lateinit var gradeText: TextView
    lateinit var strengthsText: TextView
    lateinit var weaknessesText: TextView
    lateinit var scoreText: TextView
    lateinit var nav_title: TextView
    lateinit var bid_button: Button
    lateinit var teamSpinner: Spinner
    private var scheduledDraftKey = ""
    private var resumeKey: String? = null
    private var scaledDensity: Float = 0f
    lateinit var player_image: ImageView
    private var timeLeft: Int = 0

    var statsDictionary: HashMap<String, String> = HashMap()


    private var selectedShowRosterPos: Int = 0

    lateinit var bid_buttons_layout: LinearLayout

    lateinit var decrease_bid: Button
    lateinit var increase_bid: Button

    lateinit var position_ll: LinearLayout
    private var scoringTypeInt: Int = 0

    private val auctionTabListener = AuctionTabListener()

    private var context: Context? = null

    private var curRound: Int = 0
    private var scoringType: String? = null

    lateinit var swipe_nominate_layout: LinearLayout

    lateinit var analyzer_cover: RelativeLayout

    private var fragmentView: View? = null

    private var binding: FragmentAuctionSimulatorBinding? = null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is embedded rather than shown as a dialog. The window
        // only exists from onStart on, so the full-screen size is set here.
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog!!.window!!.setLayout(width, height)
        }
    }

    override fun onResume() {
        super.onResume()
        // Drop any pending clock ticks before restarting, so only one countdown loop runs after a
        // resume.
        clockHandler!!.removeCallbacksAndMessages(null)
        if (!(draft.isCompleted) || draft.round > draft.rosterPositions.split(",").size
        ) {
            // The countdown resumes from the stored timeLeft rather than a fresh full period.
            startClock(timeLeft)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        networkComponent = DaggerNetworkComponent.builder()
            .networkModule(NetworkModule(getContext()))
            .build()

        networkComponent.inject(this)
        // setStyle only takes effect before the dialog is created, so it must run in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)

        scaledDensity = resources.displayMetrics.scaledDensity

        if (arguments != null) {
            val draftSettings = Parcels.unwrap<DraftSettings>(arguments!!.getParcelable("draftSettings"))
            draft = AuctionDraft()
            draft.teamCount = draftSettings.teamCount
            draft.userPos = draftSettings.userPos
            // Combined slot codes become slash lists, e.g. "QB,W/R,SF" becomes
            // "QB,WR/RB,QB/WR/RB/TE". The comma count of this string is later compared against
            // draft.round.
            draft.rosterPositions =
                draftSettings.positionDesc.replace("WRT", "WR/RB/TE").replace("W/R", "WR/RB")
                    .replace("R/T", "RB/TE").replace("W/T", "WR/TE").replace("SF", "QB/WR/RB/TE")
            scoringTypeInt = draftSettings.scoringType
            // Scoring codes 1, 2 and 5 map to STD, PPR and HALF. Any other code falls back to STD.
            when (draftSettings.scoringType) {
                1 -> scoringType = "STD"
                2 -> scoringType = "PPR"
                5 -> scoringType = "HALF"
                else -> scoringType = "STD"
            }

            if (ConfigUtils.isNFL()) {
                draftRankings = SportCache.getCache("nfl").getEcr("Overall", draftSettings.scoringType)
            } else {
                // Non-NFL rankings are requested with scoring type -1.
                draftRankings = SportCache.getCache("nfl").getEcr("Overall", -1)
            }
            draft.statCategories = draftSettings.scoringCategories.joinToString(",")
            cheatSheetRankings = draftRankings
            draft.scoring = scoringType
            draft.isCompleted = draftSettings.isCompleted
            // The roster view opens on the user's own team.
            selectedShowRosterPos = draftSettings.userPos
            curRound = draftSettings.round
            scheduledDraftKey = draftSettings.scheduledDraftKey
            resumeKey = draftSettings.resumeMockKey

            if (ConfigUtils.isMLB()) {
                draft.universe = draftSettings.universe
            }

        }

        //Add all the stats categories.
        if (ConfigUtils.isMLB()) {
            pitcherStats = getPitcherStatCategories()
            battingStats = getBattingStatCategories()
            // Clear before adding so a repeated onCreate does not duplicate categories. Pitcher
            // categories come before batting ones.
            allStats.clear()
            allStats.addAll(pitcherStats)
            allStats.addAll(battingStats)
        }
        if (ConfigUtils.isNFL()) {
            // NFL drafts use no extra stat categories.
            allStats.clear()
        }

    }

    fun setFullScreen() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    private fun setTabLayout() {
        tabIndicator.addTab(tabIndicator.newTab().setText("Bidding"))
        tabIndicator.addTab(tabIndicator.newTab().setText("Players"))
        tabIndicator.addTab(tabIndicator.newTab().setText("Rosters"))
        tabIndicator.addTab(tabIndicator.newTab().setText("Draft Log"))

        tabIndicator.addOnTabSelectedListener(auctionTabListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The instance survives configuration changes, so fragmentView is kept. The first inflated
        // root is returned on later calls.
        retainInstance = true
        binding = FragmentAuctionSimulatorBinding.inflate(inflater, container, false)

        if (fragmentView == null) {
            fragmentView = binding?.root
        }

        return fragmentView
    }

}
