package com.evdenor.android.simulator

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evdenor.android.DraftSettings
import com.evdenor.android.ISimulatorPlayerCard
import com.evdenor.android.MLBStatCategoryMap
import com.evdenor.android.R
import com.evdenor.android.battingCategories
import com.evdenor.android.drafts.battingStats
import com.evdenor.android.drafts.pitcherStats
import com.evdenor.android.pitchingCategories
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.DraftRankings
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.SportCache
import com.evdenor.di.DaggerNetworkComponent
import com.evdenor.di.NetworkComponent
import com.evdenor.di.NetworkModule
import com.evdenor.di.PartnerService
import com.evdenor.playercards.objects.FPPlayerCardDraftInterface
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import org.parceler.Parcels
import timber.log.Timber

open class SimulatorFragment : DialogFragment(), ISimulatorPlayerCard,
    FPPlayerCardDraftInterface {
    private var fragmentView: View? = null
    var votingPcts: HashMap<Long, Int> = HashMap()

    lateinit var draftRankings: DraftRankings
    private var context: Context? = null

    private var scoringTypeInt = 0
    lateinit var draft: Draft
    private var selectedShowRosterPos = 0
    var selectedTab = 0
    private var curRound = 0
    private var resumeKey = ""
    private var scheduledDraftKey = ""
    var autoDraft = false
    private var scaledDensity: Float = 0.toFloat()
    private var timeLeft = 0
    lateinit var networkComponent: NetworkComponent
    @Inject
    lateinit var service: PartnerService
    private var subscriptions = CompositeDisposable()
    override var firebasePrefix: String = ""
    private var draftClock = 0
    private var scoringType: String? = null

    override fun onActivityCreated(arg0: Bundle?) {
        super.onActivityCreated(arg0);
        val window = this.dialog!!.window!!
        window.attributes.windowAnimations = R.style.DialogAnimation
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // The layout is set in onStart because the dialog window exists by then; this makes
            // the dialog fill the screen.
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        networkComponent = DaggerNetworkComponent.builder().networkModule(NetworkModule(getContext())).build()
        networkComponent.inject(this)
        scaledDensity = resources.displayMetrics.scaledDensity

        // The style must be set here, before onCreateDialog reads theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)

        val arg = arguments
        if (arg != null) {
            val draftSettings = Parcels.unwrap<DraftSettings>(arg.getParcelable("draftSettings"))
            draft = Draft()
            draft.teamCount = draftSettings.teamCount
            draft.userPos = draftSettings.userPos
            // Replaces "WRT" before the shorter flex codes. Each replace runs on the whole string,
            // so every "SF" anywhere becomes "QB/WR/RB/TE"; for example "WRT" becomes "WR/RB/TE"
            // and "W/T" becomes "WR/TE".
            draft.rosterPositions = draftSettings.positionDesc.replace("WRT", "WR/RB/TE").replace("W/R", "WR/RB").replace("R/T", "RB/TE").replace("W/T", "WR/TE").replace("SF", "QB/WR/RB/TE")

            val scoringType = draftSettings.scoringType
            // Only codes 1, 2 and 5 get a label; any other code is kept as its digits, e.g. 3
            // becomes "3". The raw number is kept separately in scoringTypeInt.
            val scoringTypeString = when (scoringType) {
                1 -> "STD"
                2 -> "PPR"
                5 -> "HALF"
                else -> scoringType.toString()
            }
            //If it IDP then set the flag
            if (draft.rosterPositions.contains("IDP") || draft.rosterPositions.contains("LB") || draft.rosterPositions.contains("DB")) {
                draft.setIDP(true)
            }
            scoringTypeInt = draftSettings.scoringType
            draft.scoring = scoringTypeString
            selectedShowRosterPos = draft.userPos
            curRound = draftSettings.round
            resumeKey = draftSettings.resumeMockKey
            scheduledDraftKey = draftSettings.scheduledDraftKey
            // A resumed mock keeps draftClock at 0, so timeLeft also starts at 0.
            if (resumeKey.isNullOrEmpty()) {
                draftClock = draftSettings.clock
            }
            if(ConfigUtils.isMLB()) {
                draft.universe = draftSettings.universe
                draft.statCategories = draftSettings.scoringCategories.joinToString(",")
            }
        }
        if(ConfigUtils.isMLB()) {
            // These lists read draft.statCategories, which is filled only in the MLB branch above.
            pitcherStats = getPitcherStatCategories()
            battingStats = getBattingStatCategories()
        }
        timeLeft = draftClock
    }

    /**
     * Expects a comma-separated list of integer stat ids, and toInt throws on any other token. The
     * result follows the order of pitchingCategories, not the order of the ids. If no ids are set,
     * the default five categories are returned.
     */
    private fun getPitcherStatCategories() : ArrayList<String> {
        val selectedCategories = ArrayList<String>()
        val scoringCategories  = draft.statCategories

        if(scoringCategories.isNullOrEmpty())
            return arrayListOf("w", "sv", "era", "whip", "k")

        val statList : List<Int> = draft.statCategories.split(","). map {
            it.toInt()
        }

        for(category in pitchingCategories) {
            val statId = MLBStatCategoryMap[category]
            if(statList.contains(statId))
                selectedCategories.add(category.lowercase(Locale.getDefault()))
        }

        return selectedCategories
    }

    /**
     * Uses the same rules as the pitching list, but with battingCategories and its own five
     * defaults.
     */
    private fun getBattingStatCategories() : ArrayList<String> {
        val selectedCategories = ArrayList<String>()
        val scoringCategories  = draft.statCategories

        if(scoringCategories.isNullOrEmpty())
            return arrayListOf("r", "hr", "rbi", "sb", "avg")

        val statList : List<Int> = draft.statCategories.split(","). map {
            it.toInt()
        }

        for(category in battingCategories) {
            val statId = MLBStatCategoryMap[category]
            if(statList.contains(statId))
                selectedCategories.add(category.lowercase(Locale.getDefault()))
        }

        return selectedCategories
    }

    fun loadRankings(scoringType: Int?) {
        val cache = SportCache.getCache("nfl")
        // MLB always reads the ECR list for scoring 1, and other sports read it for
        // scoringTypeInt. Both read the "nfl" cache.
        var overallList = if(ConfigUtils.isMLB()) cache.getEcr("Overall", 1) else cache.getEcr("Overall", scoringTypeInt)
        // On a cache miss, this loads the rankings and then reads the list again.
        if (overallList == null) {
            cache.loadRankings(activity!!)
            overallList = cache.getEcr("Overall", scoringTypeInt)
        }
        draftRankings = overallList
    }

    fun setFullScreen() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The back button opens the exit window instead of closing the dialog.
        return object : Dialog(activity!!, theme) {
            override fun onBackPressed() {
                displayExitWindow()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment is retained, and the view is inflated only once, so it is reused when the
        // view is created again.
        retainInstance = true
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_simulator, container, false)
        }
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onComplete of the rankings request dismisses this indicator.
        Helpers.showLoadingIndidcator(context!!, "Loading Draft Room")
        if (isAbleToloadRankings(scoringTypeInt)) {
            loadDraftRoom()
        } else {
            getRankingsFromServer()
        }
    }

    private fun getRankingsFromServer() {
        val rankingsObservable = service.getRankings("nfl")
        subscriptions.add(rankingsObservable.
            subscribeOn(Schedulers.io()).
            observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<JsonObject>() {
                override fun onComplete() {
                    Helpers.dismissDialog()
                    Log.v(TAG, "onComplete")
                }

                override fun onError(e: Throwable) {
                    Timber.e(e.message)
                }

                override fun onNext(response: JsonObject) {
                    try {
                        loadRankings(response)
                        loadDraftRoom()
                    } catch (ex: Exception) {
                    }
                }

            }))
    }
}
