package com.evdenor.android.simulator

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.R
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.ui.FPHorizontalScrollView
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.SportCache
import com.evdenor.playercards.fragments.FPPlayerCardFragment
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.evdenor.playercards.objects.FPPlayerCardHideOptions
import com.google.gson.JsonObject
import org.json.JSONObject

open class SimulatorFragment : DialogFragment(), ISimulatorPlayerCard, FPPlayerCardDraftInterface {
    /**
     * Separate from the Fragment's own context; loadDraftRoom dereferences it with !!, so it must
     * be assigned before that call.
     */
    private var context: Context? = null
    lateinit var draftRankings: DraftRankings
    lateinit var cheatSheetRankings: DraftRankings
    /**
     * Scoring code: 1 for STD, 2 for PPR, 5 for HALF. Any other value is treated as STD when
     * loadRankings picks its rankings.
     */
    private var scoringTypeInt = 0
    /**
     * Keyed by each ranking's positionFilter. A later entry with the same filter replaces the
     * earlier one.
     */
    private val ecrRankingsSTD = HashMap<String, DraftRankings>()
    private val ecrRankingsPPR = HashMap<String, DraftRankings>()
    private val ecrRankingsHALF = HashMap<String, DraftRankings>()
    private var resumeKey = ""

    private var suggestedPlayers: ArrayList<FantasyPlayer>? = null
    private var votingPcts: HashMap<Long, Int>? = null
    lateinit var suggestionAdapter: SuggestionAdapter
    private var draftModalPicks: ArrayList<SimulatorPicks>? = null
    lateinit var draftLogAdapterModal: NewDraftLogAdapter
    private var draftClock = 0
    private var autoDraft: Boolean = false

    /**
     * Interface for when click events happen.
     */
    interface OnPlayerClick {
        fun onDraftClick(id: Long)

        fun onPlayerClick(id: Long)

        fun onMoreSuggestionClick()
    }

    /**
     * Loads ECR and ADP rankings from a rankings response.
     *
     * @param response rankings response
     */
    fun loadRankings(response: JsonObject) {
        // Re-parses the Gson object as org.json so the arrays can be read by index.
        val jsonObj = JSONObject(response.toString())
        if (jsonObj.has("ecr")) {
            val ecrJson = jsonObj.getJSONArray("ecr")
            for (i in 0 until ecrJson.length()) {
                val ranking = DraftRankings("nfl", "STD", ecrJson.getJSONObject(i))
                ecrRankingsSTD[ranking.positionFilter] = ranking
            }
        }
        if (jsonObj.has("adp")) {
            val adpJson = jsonObj.getJSONArray("adp")
            for (i in 0 until adpJson.length()) {
                val ranking = DraftRankings("nfl", "STD", adpJson.getJSONObject(i))
                // Only ADP sets whose title contains "composite", in any case, are cached. All
                // other ADP entries are dropped.
                if (ranking.title.toLowerCase().contains("composite")) {
                    SportCache.getCache("nfl").setADPRankings(ranking, 1)
                }
            }
        }
        if (jsonObj.has("ecr_ppr")) {
            val ecrJson = jsonObj.getJSONArray("ecr_ppr")
            for (i in 0 until ecrJson.length()) {
                val ranking = DraftRankings("nfl", "PPR", ecrJson.getJSONObject(i))
                ecrRankingsPPR[ranking.positionFilter] = ranking
            }
        }
        if (jsonObj.has("adp_ppr")) {
            val adpJson = jsonObj.getJSONArray("adp_ppr")
            for (i in 0 until adpJson.length()) {
                val ranking = DraftRankings("nfl", "PPR", adpJson.getJSONObject(i))
                if (ranking.title.toLowerCase().contains("composite")) {
                    SportCache.getCache("nfl").setADPRankings(ranking, 2)
                }
            }
        }
        if (jsonObj.has("ecr_half")) {
            val ecrJson = jsonObj.getJSONArray("ecr_half")
            for (i in 0 until ecrJson.length()) {
                val ranking = DraftRankings("nfl", "HALF", ecrJson.getJSONObject(i))
                ecrRankingsHALF[ranking.positionFilter] = ranking
            }
        }
        if (jsonObj.has("adp_half")) {
            val adpJson = jsonObj.getJSONArray("adp_half")
            for (i in 0 until adpJson.length()) {
                val ranking = DraftRankings("nfl", "HALF", adpJson.getJSONObject(i))
                if (ranking.title.toLowerCase().contains("composite")) {
                    SportCache.getCache("nfl").setADPRankings(ranking, 5)
                }
            }
        }

        // Throws NullPointerException if the chosen scoring type had no "Overall" ECR entry, even
        // when other types loaded.
        if (scoringTypeInt == 2) {
            this.draftRankings = ecrRankingsPPR["Overall"]!!
        } else if (scoringTypeInt == 5) {
            this.draftRankings = ecrRankingsHALF["Overall"]!!
        } else {
            this.draftRankings = ecrRankingsSTD["Overall"]!!
        }
        // Both fields point to the same object, so a change made through one is seen through the
        // other.
        this.cheatSheetRankings = this.draftRankings
    }

    /**
     * Loads the overall rankings from the cache.
     *
     * @param scoringType not used; [scoringTypeInt] is used instead
     *
     * @return true if rankings have loaded
     */
    private fun isAbleToloadRankings(scoringType: Int): Boolean {
        try {
            val cache = SportCache.getCache("nfl")
            // Under MLB the first lookup always uses scoring code 1. The retry after a cache
            // reload uses scoringTypeInt.
            var rankings =
                if (ConfigUtils.isMLB())   cache.getEcr("Overall", 1) else cache.getEcr(
                    "Overall", scoringTypeInt
                )
            if (rankings == null) {
                // Throws if the fragment is detached. The catch below turns that, or any other
                // failure, into a false return.
                cache.loadRankings(activity!!)
                rankings = cache.getEcr("Overall", scoringTypeInt)
            }
            //            STD 1, PPR 2, HALF 5
            draftRankings = rankings
            cheatSheetRankings = rankings
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * Load draft room with data and views.
     */
    fun loadDraftRoom() {
        // Must run after draftRankings is set: SuggestionAdapter below reads the lateinit field
        // and throws UninitializedPropertyAccessException otherwise.
        setTabLayout()
        setPlayerTabs()
        setSearchListener()
        requireView().findViewById<FPHorizontalScrollView>(R.id.positions_scroll_view)
            .setOnScrollChangedListener(object : FPHorizontalScrollView.OnScrollChangedListener {
                override fun onScrollDirectionChanged(direction: FPHorizontalScrollView.Direction) {}

                override fun onScrolledToLeft() {}

                override fun onScrolledToRight() {}
            })
        initalizePickPredictorPositionFilter()
        initalizePositionFilter()
        initCSSpinner()
        requireView().findViewById<ImageView>(R.id.nav_close).setOnClickListener {
            displayExitWindow()
        }
        requireView().findViewById<LinearLayout>(R.id.drawer_get_help).setOnClickListener {
            onDrawerGetHelp()
        }
        // Sets click listeners on the drawer rows, including drawer_get_help. It replaces the
        // listener assigned just above.
        setNavClickListener()
        requireView().findViewById<ImageView>(R.id.nav_settings).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.END)
        }

        setPositionFilterMap()
        suggestionAdapter = SuggestionAdapter(
            context!!,
            suggestedPlayers,
            votingPcts,
            draftRankings,
            object : OnPlayerClick {
                override fun onDraftClick(id: Long) {
                    draftPlayer(id)
                }

                override fun onPlayerClick(id: Long) {
                    val player = SportCache.getCache("nfl").getPlayerFromId(id)
                    displayPlayerCard(player)
                }

                override fun onMoreSuggestionClick() {
                    addSuggestionFromServer()
                }
            })
        requireView().findViewById<RecyclerView>(R.id.queue_rv).adapter = suggestionAdapter
        requireView().findViewById<RecyclerView>(R.id.queue_rv).layoutManager =
            LinearLayoutManager(context!!)

        // Setting a listener replaces the earlier one on the same view, so only these last two
        // assignments take effect.
        requireView().findViewById<ImageView>(R.id.nav_close).setOnClickListener {
            displayExitWindow()
        }
        requireView().findViewById<ImageView>(R.id.nav_settings).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.END)
        }

        draftLogAdapterModal = NewDraftLogAdapter(context!!, draftModalPicks, true)
        requireView().findViewById<RecyclerView>(R.id.draft_log_modal).adapter =
            draftLogAdapterModal
        val layoutManager = LinearLayoutManager(context!!)
        // Reversed so that position 0 is drawn at the bottom of the log.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true

        requireView().findViewById<RecyclerView>(R.id.draft_log_modal).layoutManager = layoutManager
        requireView().findViewById<TextView>(R.id.current_clock_setting).text =
            "$draftClock seconds"
        checkToDisplayAds()

        // The progress dialog closes before the draft request starts. A non-empty resumeKey
        // resumes that mock; otherwise a new draft is requested.
        com.evdenor.android.util.Helpers.dismissDialog()
        if (resumeKey.isNotEmpty()) {
            resumeMock()
        } else {
            callDraftEndpoint()
        }
    }

    /**
     * Initialize player card viewer
     *
     * @param player - Fantasy player
     */
    open fun displayPlayerCard(player: FantasyPlayer) {
        val helpCard = FPPlayerCardFragment()
        // Throws if the fragment is detached or the host activity is not an AppCompatActivity.
        helpCard.setCallingActivity(activity!! as androidx.appcompat.app.AppCompatActivity)
        helpCard.setConfig(
            com.evdenor.playercards.objects.FPPlayerCardConfig.initDWCard(
                sport = com.evdenor.playercards.objects.FPSport.valueOf("nfl"),
                playerId = player.fpId.toString(),
                year = ConfigUtils.CURRENT_YEAR.toInt(),
                scoringType = com.evdenor.playercards.objects.FPPlayerCardOptionsScoring.standard,
                draftInterface = this,
                interfaceClass = object :
                    com.evdenor.playercards.objects.FPPlayerCardInterface {
                    override fun launchSharedFragment(fragment: Fragment) {
                        // Only dialog fragments are shown. Any other shared fragment is ignored.
                        if (fragment is DialogFragment) {
                            fragment.show(childFragmentManager, "");
                        }
                    }

                    override fun comparePlayers(firstId: String, secondId: String) {
                    }

                    override fun addToTrade(playerId: String) {
                    }

                    override fun addToWaiver(playerId: String) {
                    }

                    override fun cardClosed() {
                    }

                    override fun animatingCardIn() {
                    }

                    override fun importTeam() {
                    }

                    override fun addToCompare(playerId: String) {

                    }
                },
                hiddenDraftSites = mutableListOf(FPPlayerCardHideOptions.starButton),
                fantasyPlatform = com.evdenor.playercards.objects.FPSite.yahoo,
                fantasyProPlayerInfo = null
            )
        );
        helpCard.show(childFragmentManager, "")
    }

    /**
     * Listen to clicks on game board navigation.
     */
    open fun setNavClickListener() {
        requireView().findViewById<LinearLayout>(R.id.drawer_revert_pick_layout).setOnClickListener {
            // Each drawer action closes the drawer before running its handler.
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
            revertPick()
        }
        requireView().findViewById<LinearLayout>(R.id.drawer_auto_draft_layout).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
            // The flag is set before autoDraft() runs, so that code sees auto-draft as already on.
            setAutoDraft(true)
            autoDraft()
        }
        requireView().findViewById<LinearLayout>(R.id.drawer_restart_draft_layout).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
            restartDraft()
        }
        requireView().findViewById<RelativeLayout>(R.id.drawer_draft_clock_layout).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
            showClockSettings()
        }
        requireView().findViewById<LinearLayout>(R.id.drawer_get_help).setOnClickListener {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.END)
        }
    }

    companion object {
        var TAG: String = SimulatorFragment::class.java.simpleName

        fun newInstance(draftKey: String): SimulatorFragment {
            return SimulatorFragment().apply {
                arguments = Bundle().apply {
                    // The draft key travels only inside SimulatorFragmentArgs under "KEY_ARG".
                    // Readers must use that same key.
                    putParcelable("KEY_ARG", SimulatorFragmentArgs(draftKey))
                }
            }
        }
    }
}
