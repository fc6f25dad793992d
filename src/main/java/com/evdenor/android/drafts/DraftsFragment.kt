/*
 * Runs the drafts landing screen as the DraftView for a DraftPresenterImpl it builds in
 * onViewCreated. It asks the presenter for drafts, trends or live multi-user drafts, and the
 * presenter calls back into the display methods, which fill or hide the leagues, live mock,
 * my-drafts, trends and empty-state sections. Since sections come and go, several methods clone
 * the clDraftTab ConstraintSet and rewire which view sits under which. Adapter clicks return
 * through eventListener and go to MainActivity, the presenter or startSimulator. Order matters:
 * onCreate injects service before the presenter is built, and initViews must assign the lateinit
 * views before use.
 */
package com.evdenor.android.drafts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.evdenor.dpToPx
import com.evdenor.pxToDp
import com.evdenor.PlayerTagsService
import com.evdenor.StartSnapHelper
import com.evdenor.android.BaseFragment
import com.evdenor.android.DraftSettings
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.SyncAssistantActivity
import com.evdenor.android.databinding.FragmentDraftLandingBinding
import com.evdenor.android.league.LeagueFragment
import com.evdenor.android.league.newTab.view.hostName
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.FantasyTeam
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SubscriptionLevel
import com.evdenor.android.util.SyncAssistantService
import com.evdenor.di.DaggerNetworkComponent
import com.evdenor.di.NetworkComponent
import com.evdenor.di.NetworkModule
import com.evdenor.di.PartnerService
import com.evdenor.draft.ScheduledDraft
import com.evdenor.models.FirebaseConfigConstants
import com.evdenor.playercards.objects.dpi
import com.evdenor.pushnotifications.FPPushNotifications
import com.evdenor.pushnotifications.fragments.FPPushNotificationsPermissionFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.roundToInt

class DraftsFragment : BaseFragment(), DraftView, FPPushNotificationsPermissionFragment.OnNotNowClicked {

    /**
     * Filled by networkComponent.inject in onCreate, so it is ready by the time onViewCreated
     * passes it to DraftPresenterImpl.
     */
    @Inject
    lateinit var service : PartnerService
    lateinit var drafts: ArrayList<Drafts>
    /**
     * Becomes true in onCreate and is read through allowFragmentCommit; nothing in this class sets
     * it back to false.
     */
    private var mAllowCommit = false
    /**
     * Shared by every adapter this fragment creates, so all list clicks come back through these
     * methods whichever section they came from.
     */
    val eventListener: EventListener = object : EventListener {
        override fun onAddLeague() {
            (activity as MainActivity).addLeague()
        }

        // Only ScheduledDraft items react. ESPN-hosted leagues that report no sync get a toast,
        // and all others open the simulator with isDraftSync set to true.
        override fun onAssistantClick(item: Drafts, position: Int) {

            when (item) {
                is ScheduledDraft -> {
                    if (item.hostName == "ESPN" && !item.hasSync(context)){
                        Toast.makeText(
                            activity,
                            "This league does not support Draft Assistant",
                            Toast.LENGTH_LONG
                        ).show()
                    }else {
                        startSimulator(true, item)
                    }
                }
            }
        }

        override fun onTimerFinished(item: Drafts, position: Int) {
            draftPresenter
        }


        // Picks the action by the item's runtime type. Types that are not listed in the when are
        // ignored.
        override fun onDraftClick(item: Drafts, position: Int) {
            when (item) {
                is MultiUserDraft -> {
                    // An empty stored email counts as logged out, so the user is sent to login
                    // instead of joining the live draft.
                    if (LogInService.getEmail(context) == "") { //user is not logged in
                        (activity as MainActivity).goToLoginRegisterActivity(null)
                    } else {
                        draftPresenter!!.joinLiveDraft(item)
                    }
                }
                is MockDraft -> {
                    // An unfinished mock draft resumes in the simulator, and a finished one opens
                    // its analysis.
                    if (item.inProgress) {
                        (activity as MainActivity).resumeSimulator(item)
                    } else {
                        (activity as MainActivity).displayAnalysis(item)
                    }
                }
                is ScheduledDraft -> {
                    (activity as MainActivity).launchAssistant(item, position)
                }
            }
        }

        // Logs the view event and navigates with a bundle whose leagueKey is the draft's key. The
        // league screen is reached through the global navigation action.
        override fun onLeagueSelect(scheduledDraft: ScheduledDraft) {
            Helpers.logFirebaseEvent("myleagues_view_league", context)
            val args = Bundle()
            args.putString("leagueKey", scheduledDraft.key)
            val fragment = LeagueFragment()
            fragment.arguments = args
            (activity as MainActivity).navController.navigate(R.id.action_global_leagueFragment, args)
        }
    }


    /**
     * Callback contract the draft adapters use to report taps back to this fragment.
     */
    interface EventListener {
        fun onDraftClick(item: Drafts, position: Int)

        fun onAssistantClick(item: Drafts, position: Int)

        fun onTimerFinished(item: Drafts, position: Int)

        fun onLeagueSelect(scheduledDraft: ScheduledDraft)
        fun onAddLeague()
    }

    /**
     * Created in onViewCreated and told to release in onDestroyView. The non-null asserts on it
     * elsewhere depend on that order.
     */
    internal var draftPresenter: DraftPresenterImpl? = null
    /**
     * Set in onViewCreated for non-premium users who have completed drafts. It decides which
     * constraint displayLeagueDrafts applies.
     */
    var showMeetYourWingmanBanner = false
    /**
     * Set in onCreateView and cleared only in onDestroy. Methods use safe calls on it so they do
     * nothing once it is null.
     */
    var binding: FragmentDraftLandingBinding? = null
    lateinit var streak_tv: TextView
    lateinit var streak_layout: LinearLayout
    lateinit var swipe_refresh_layout: SwipeRefreshLayout
    lateinit var perfect_draft_promo: ImageView
    lateinit var no_drafts_start_mock_button: Button
    lateinit var start_mock_button: ConstraintLayout
    lateinit var meetYourWingmanBanner: ImageView
    lateinit var networkComponent : NetworkComponent
    lateinit var preferences: SharedPreferences
    var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAllowCommit = true
        arguments?.let {

        }

        // Builds the Dagger component and injects service. This has to happen here, before
        // onViewCreated builds the presenter with service.
        networkComponent = DaggerNetworkComponent.builder().networkModule(NetworkModule(context)).build()
        networkComponent.inject(this)
        if(activity != null) {
            // The same receiver is registered for all three actions. The single unregisterReceiver
            // call in onDestroy removes all three filters together.
            Helpers.registerAppReceiver(requireActivity(), broadcastReceiver, IntentFilter("com.evdenor.android.util.SyncAssistantService.displayevent"))
            Helpers.registerAppReceiver(requireActivity(), broadcastReceiver, IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"))
            Helpers.registerAppReceiver(requireActivity(), broadcastReceiver, IntentFilter("DELETE_DRAFT_KEY"))

            // Starts PlayerTagsService each time this fragment is created while attached to an
            // activity.
            val startIntent = Intent(requireActivity(), PlayerTagsService::class.java)
            activity?.startService(startIntent)
        }

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (draftPresenter != null) {
            // Lets the presenter release its work when the view goes away, while the fragment
            // instance itself may stay alive.
            draftPresenter?.onDestory()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the main toolbar is shown and back is disabled again even after
        // other screens changed them.
        val mainAct = requireActivity() as MainActivity
        mainAct.showMainToolbar()
        mainAct.disableBackButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (activity != null) {
            requireActivity().unregisterReceiver(broadcastReceiver)
        }
        if (binding != null) {
            binding = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDraftLandingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is built first because the banner check below reads its completedDrafts
        // right away.
        draftPresenter = DraftPresenterImpl(requireContext(), service, this)
        preferences = requireContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        val snapHelper = StartSnapHelper()
        val premium = ConfigUtils.isPremium(requireContext())
        // Non-premium users with at least one completed draft get the banner flag. Premium users
        // never set it.
        if (!premium) {
            val completedDrafts = draftPresenter?.completedDrafts
            if (completedDrafts?.size!! > 0) {
                showMeetYourWingmanBanner = true
            }
        }

        // initViews assigns the lateinit view fields, so it must run before the promo, mock
        // buttons and swipe layout are used below.
        initViews()
        snapHelper.attachToRecyclerView(binding?.liveMockDraftsRv)
        binding?.myLeaguesRv?.addItemDecoration(MarginItemDecoration(pxToDp(10)))


        val email: String? = LogInService.getEmail(requireContext())
        // A null or empty email takes the logged-out path. Live multi-user drafts are then
        // refreshed with an empty key, but only when the stored multiUserDrafts flag is on.
        if (email.isNullOrEmpty()) {

            // This runs before the promo's visibility is set below, so its layout check sees the
            // visibility the promo had when inflated.
            displayLoggedOutView()
            if (Helpers.getStoredBoolean("multiUserDrafts", requireContext())) {
                draftPresenter!!.refreshMUDs("")
            }

        } else {
            // A logged-in user loads drafts and draft trends with the stored API key.
            draftPresenter!!.getDrafts(LogInService.getApiKey(context))
            draftPresenter!!.getDraftTrends(LogInService.getApiKey(context))
        }
        // The promo is hidden for MLB. Otherwise it is shown only when the remote config
        // PERFECT_DRAFT flag is true, and a missing config instance counts as false.
        if (ConfigUtils.isMLB()) {
            perfect_draft_promo.visibility = View.GONE
        } else {
            if (mFirebaseRemoteConfig?.getBoolean(FirebaseConfigConstants.PERFECT_DRAFT) == true) {
                perfect_draft_promo.visibility = View.VISIBLE
            } else {
                perfect_draft_promo.visibility = View.GONE
            }
        }
        perfect_draft_promo.setOnClickListener { (activity as MainActivity).displayPerfectLandingPage() }

        no_drafts_start_mock_button.setOnClickListener { (activity as MainActivity).configureMockDraft() }
        start_mock_button.setOnClickListener { (activity as MainActivity).configureMockDraft() }

        // A pull to refresh repeats the initial load without the trends call and without checking
        // the multiUserDrafts flag.
        swipe_refresh_layout.setOnRefreshListener {
            if (LogInService.getEmail(requireContext()).isNullOrEmpty()) {
                draftPresenter!!.refreshMUDs("")
            } else {
                draftPresenter!!.getDrafts(LogInService.getApiKey(context))
            }
        }

        binding?.myDraftsStartDraftButton?.setOnClickListener { (activity as MainActivity).configureMockDraft() }
        // The notification opt-in appears only when all of these hold: API 33 or higher,
        // POST_NOTIFICATIONS denied, a stored bootCount of at least 20, and no rationale pending.
        // A bootCount of 19, or no stored bootCount, skips it.
        if (Build.VERSION.SDK_INT >= 33 &&  ContextCompat.checkSelfPermission(requireActivity() as AppCompatActivity, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED && preferences.contains("bootCount") && preferences.getInt("bootCount", 0) >= 20 && !shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                val image = FPPushNotifications.setNotificationImage()
                val fpPushNotificationsPermissionFragment = FPPushNotificationsPermissionFragment()
                // Registers this fragment as the not-now callback, so onNotNowClicked can reset
                // bootCount.
                fpPushNotificationsPermissionFragment.setOnButtonClickCallback(this)
                    val title = getString(R.string.dont_miss_out).uppercase()
                    val body =  getString(R.string.notification_opt_in_body)
                    val icon = ""

                FPPushNotificationsPermissionFragment.launchPermissionFragment(
                    title,
                    body,
                    icon,
                    requireActivity() as AppCompatActivity,
                    image,
                    fpPushNotificationsPermissionFragment
                )
        }
    }

    /**
     * DraftView callback that stops the refresh spinner, but only if a refresh is running.
     */
    override fun finishSwipeRefreshView() {
        if (swipe_refresh_layout != null) {
            if (swipe_refresh_layout.isRefreshing) {
                swipe_refresh_layout.isRefreshing = false
            }
        }
    }


    override fun displayEmptyDraftFragment() {}

    /**
     * For example, 5 is shown as "5-Day Streak", and the hidden streak row is then made visible.
     */
    override fun displayCurrentStreak(currentStreak: Int) {
        streak_tv.text = "$currentStreak-Day Streak"
        streak_layout.visibility = View.VISIBLE
    }

    /**
     * Does nothing when binding is null, which leaves the lateinit views unassigned, so callers
     * need the view to exist.
     */
    fun initViews() {
        binding?.let { binding ->
            if (ConfigUtils.isPremium(requireActivity())){
                if (ConfigUtils.hasAccessTo(requireActivity(), "sub-mvp")){
                    binding.clDraftPremiumUpgrade.visibility = View.GONE
                } else {
                    binding.clDraftPremiumUpgrade.visibility = View.VISIBLE
                    binding.tvDraftPremiumButtonText.text = getString(com.evdenor.android.R.string.action_upgrade)
                }
            } else {
                binding.clDraftPremiumUpgrade.visibility = View.VISIBLE
                binding.tvDraftPremiumButtonText.text =getString(R.string.premium)
            }

            ConfigUtils.hasAccessTo(requireActivity(), "sub-pro")
            // Caches views from the binding in lateinit fields that onViewCreated and the display
            // methods use directly.
            perfect_draft_promo = binding.perfectDraftPromo
            no_drafts_start_mock_button = binding.noDraftsStartMockButton
            start_mock_button = binding.clDraftMock
            swipe_refresh_layout = binding.swipeRefreshLayout
            streak_tv = binding.streakTv
            streak_layout = binding.streakLayout

            binding.myDraftsSeeAll.setOnClickListener {
                draftPresenter!!.getAllMockDrafts()
            }

            // Forwards the tap to the activity's add_draft view, so both controls share that
            // view's click handler.
            binding.ivNewDraft.setOnClickListener {
                (requireActivity() as MainActivity).add_draft.performClick()
            }

            binding.clDraftSyncLeague.setOnClickListener {
                (activity as MainActivity).addLeague()
            }

            binding.clNoDraftNfl.ivSyncSeeAll.setOnClickListener {
                (activity as MainActivity).addLeague()
            }

            binding.clNoDraftMlb.ivSyncButton.setOnClickListener {
                (activity as MainActivity).addLeague()
            }

            // Each sync tile passes its platform name to addLeague. The generic sync buttons call
            // it with no argument.
            binding.clNoDraftNfl.clSyncYahoo.setOnClickListener {
                (activity as MainActivity).addLeague("Yahoo")
            }

            binding.clNoDraftNfl.clSyncSleeper.setOnClickListener {
                (activity as MainActivity).addLeague("Sleeper")
            }

            binding.clNoDraftNfl.clSyncEspn.setOnClickListener {
                (activity as MainActivity).addLeague("Espn")
            }

            binding.clNoDraftNfl.clSyncNfl.setOnClickListener {
                (activity as MainActivity).addLeague("NFL")
            }

            // The stored cheatSheetCreator flag decides this. When on, the tap is logged and the
            // creator opens. When off, a coming-soon notice shows the stored message text.
            binding.clDraftCheatSheet.setOnClickListener {
                if (Helpers.getStoredBoolean("cheatSheetCreator", context)) {
                    Helpers.logFirebaseEvent("cheat_sheet_create_tap", requireActivity())
                    (activity as MainActivity).displayCreateCheatSheetFragment()
                } else {
                    Helpers.showComingSoon(context, Helpers.getStoredString("message", context))
                }
            }

            meetYourWingmanBanner = binding.ivMeetYourWingmanBanner
            meetYourWingmanBanner.setOnClickListener {
                (activity as MainActivity).onUpgradeClick()
            }

            binding.ivAccounts.setOnClickListener {
                (activity as MainActivity).openDrawer()
            }
        }
    }


    /**
     * Sorts by draftTime with the latest first, stores the list on MainActivity, shows it as a
     * horizontal list and hides both empty-state panels.
     */
    override fun displayLeagueDrafts(scheduledDrafts: ArrayList<ScheduledDraft>) {
        val sorted = ArrayList<ScheduledDraft>()
        sorted.addAll(scheduledDrafts.sortedByDescending { it.draftTime })
        try {
            (activity as MainActivity).userLeagues = sorted



            val adapter = DraftMyLeaguesAdapter(requireContext(), sorted, eventListener)
            binding?.let { binding ->
                binding.myLeaguesLayout.visibility = View.VISIBLE
                binding.clNoDraftNfl.noDraftLayoutNfl.visibility = View.GONE
                binding.clNoDraftMlb.noDraftLayoutMlb.visibility = View.GONE
                binding.myLeaguesRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                binding.myLeaguesRv.adapter = adapter
                binding.myLeaguesSeeAll.setOnClickListener { (activity as MainActivity).displayLeagueFragment() }
            }

            // Clones the current constraints of clDraftTab, changes one link and applies it back.
            // With the banner flag the banner sits 8dp under the leagues, and without it the
            // promo's bottom is tied to the leagues' top.
            val set = ConstraintSet()
            set.clone(binding?.clDraftTab)

            if (showMeetYourWingmanBanner) {
                set.connect(meetYourWingmanBanner.id, ConstraintSet.TOP, R.id.my_leagues_layout, ConstraintSet.BOTTOM, dpi(8))
            } else {
                set.connect(R.id.perfect_draft_promo, ConstraintSet.BOTTOM, R.id.my_leagues_layout, ConstraintSet.TOP, dpi(8))
            }
            set.applyTo(binding?.clDraftTab)
        }catch (e: Exception){}
    }

    /**
     * Shows the empty panel for the current sport: NFL gets the NFL panel and every other sport
     * gets the MLB panel. It also shows the start-mock button and its description.
     */
    override fun displayEmptyDraftState(hasNoLeague: Boolean) {
        if (ConfigUtils.isNFL()) {
            binding?.clNoDraftNfl?.noDraftLayoutNfl?.visibility = View.VISIBLE
        } else {
            binding?.clNoDraftMlb?.noDraftLayoutMlb?.visibility = View.VISIBLE
        }

        binding?.noDraftsStartMockButton?.visibility = View.VISIBLE
        binding?.tvStartMockDesc?.visibility = View.VISIBLE

        val set = ConstraintSet()
        set.clone(binding?.clDraftTab)
        if (!ConfigUtils.isNFL()) {
            set.connect(R.id.cl_no_draft_mlb, ConstraintSet.TOP, R.id.ll_top_button_group, ConstraintSet.BOTTOM, dpi(8))
        } else {
            set.connect(R.id.cl_no_draft_nfl, ConstraintSet.TOP, R.id.ll_top_button_group, ConstraintSet.BOTTOM, dpi(8))
        }
        // The start-mock button is moved under the leagues only when the leagues section is
        // already visible.
        if (binding?.myLeaguesLayout?.visibility == View.VISIBLE) {
            set.connect(R.id.no_drafts_start_mock_button, ConstraintSet.TOP, R.id.my_leagues_layout, ConstraintSet.BOTTOM, dpi(8))
            set.connect(R.id.no_drafts_start_mock_button, ConstraintSet.TOP, R.id.my_leagues_layout, ConstraintSet.BOTTOM, dpi(8))
        }
        // The live mocks section is always placed under the start-mock description in this state.
        set.connect(R.id.live_mock_drafts_layout, ConstraintSet.TOP, R.id.tv_start_mock_desc, ConstraintSet.BOTTOM, dpi(8))
        set.applyTo(binding?.clDraftTab)
    }

    override fun displayErrorMessage(error: String?) {}

    override fun displayLoadingMessage(message: String?) {}
    override fun displayMUDDrafts(mudDrafts: ArrayList<MultiUserDraft>) {
        // An empty list leaves the live mock section exactly as it was.
        if (mudDrafts.size > 0) {
            if (binding?.liveMockDraftsRv != null) {
                binding?.let { binding ->
                    binding.liveMockDraftsLayout.visibility = View.VISIBLE
                    // Clears the old adapter before swapping the layout manager and the new
                    // adapter.
                    binding.liveMockDraftsRv.adapter = null
                    val adapter = MUDDraftAdapter(requireContext(), mudDrafts, eventListener)
                    // A horizontal grid with 3 rows. For example, 7 live drafts fill 3 columns,
                    // and the last column holds one item.
                    binding.liveMockDraftsRv.layoutManager = GridLayoutManager(context, 3, LinearLayoutManager.HORIZONTAL, false)
                    binding.liveMockDraftsRv.adapter = adapter
                    binding.liveMockSeeAll.setOnClickListener { draftPresenter!!.getAllLiveMocks() }
                }
            }
        }
    }

    override fun displayDraftTrendModule(draftTrendsMap: HashMap<String?, DraftTrends?>, lastFiveDrafts: DraftTrends) {
        // The module is hidden when the average truncates to 0. For example, an average of 0.7
        // hides it.
        if (lastFiveDrafts.avg.toInt() == 0) {
            binding?.draftTrendsLayout?.visibility = View.GONE
        } else {
            val avgScore = lastFiveDrafts.avg.roundToInt()
            binding?.averageDraftScore?.text = "$avgScore%"
            // Averages strictly between 72 and 87 get the grey grade background, and 72 or lower
            // gets red. For example, 80 is grey and 72 is red. Any average of 87 or more keeps the
            // background from the layout.
            if(lastFiveDrafts.avg < 87 && lastFiveDrafts.avg > 72){
                binding?.gradeBackground?.background = requireContext().resources.getDrawable(R.drawable.analysis_grade_back_grey)
            } else if(lastFiveDrafts.avg <= 72){
                binding?.gradeBackground?.background = requireContext().resources.getDrawable(R.drawable.analysis_grade_back_red)
            }
            if (draftTrendsMap.containsKey("prev5")) {
                val prev5 = draftTrendsMap["prev5"]

                // The change is this window minus prev5, rounded and shown without a sign. For
                // example, 78.4 minus 75.0 rounds to 3 and shows "3%" with the up styling. A
                // change of -0.4 rounds to 0, which is not above 0, so it gets the down styling.
                val rawDifference = lastFiveDrafts.avg - prev5!!.avg
                val difference = rawDifference.roundToInt()
                binding?.averageScoreDifference?.text = "${abs(difference)}%"
                if (difference > 0) {
                    binding?.averageScoreDifference?.setTextColor(Color.parseColor("#48C96E"))
                    binding?.trendIv?.setImageResource(R.drawable.up_trend)
                    binding?.draftDiffCv?.setBackgroundColor(Color.parseColor("#E9FFEF"))
                } else {
                    binding?.averageScoreDifference?.setTextColor(Color.parseColor("#D75252"))
                    binding?.trendIv?.setImageResource(R.drawable.down_trend)
                    binding?.draftDiffCv?.setBackgroundColor(Color.parseColor("#FFE9E9"))
                }
            }

            binding?.gradeText?.text = lastFiveDrafts.avg_grade
            // Removes the old bars before adding new ones, so repeated calls do not stack charts.
            binding?.barCharts?.removeAllViews()
            for (draft in lastFiveDrafts.draftResults) {
                val bar = LinearLayout(context)
                // Each bar is 16dp wide with 4dp side margins. Its height is dpToPx(56) scaled by
                // score/100 and truncated by toInt().
                val percent = dpToPx(56) * (draft.score/100).toDouble()
                val params =  LinearLayout.LayoutParams(dpToPx(16), percent.toInt())

                params.setMargins(dpToPx(4), 0, dpToPx(4), 0)
                bar.layoutParams = params
                bar.background = requireContext().resources.getDrawable(R.drawable.bar_gradient)



                binding?.barCharts?.addView(bar)
            }

            // Tapping the module passes the whole trends map, serialized under
            // DRAFT_TREND_MAP_VALUES, to the details screen.
            binding?.draftTrendsLayout?.setOnClickListener {
                val bundle = bundleOf()
                bundle.putSerializable("DRAFT_TREND_MAP_VALUES", draftTrendsMap)
                (activity as MainActivity).navController.navigate(R.id.action_global_draftTrendDetailsFragment, bundle)
            }
        }

    }

    fun displayHotStreak(draftTrends: DraftTrends) {
        val actualDate = System.currentTimeMillis()
    }

    /**
     * An empty list changes nothing. The guard also keeps the grid below from getting a span count
     * of 0, which GridLayoutManager rejects.
     */
    override fun displayCompletedDrafts(completedDrafts: ArrayList<Drafts>) {
        if (completedDrafts.size > 0) {
            val adapter = CompletedDraftAdapter(requireContext(), completedDrafts, eventListener)
            // The span count is the number of horizontal rows and is capped at 3. For example, 2
            // drafts give 2 rows, and 5 drafts give 3 rows that run into a second column.
            if (completedDrafts.size > 3) {
                binding?.myDraftsRv?.layoutManager = GridLayoutManager(context, 3, LinearLayoutManager.HORIZONTAL, false)
            } else {
                binding?.myDraftsRv?.layoutManager = GridLayoutManager(context, completedDrafts.size, LinearLayoutManager.HORIZONTAL, false)
            }
            binding?.myDraftsRv?.adapter = adapter
            binding?.myDraftsRv?.visibility = View.VISIBLE
            binding?.completedHeader?.visibility = View.VISIBLE
            binding?.myDraftsSeeAll?.setOnClickListener { draftPresenter!!.getAllMockDrafts() }

            // Completed drafts also make the leagues section visible.
            binding?.myLeaguesLayout?.visibility = View.VISIBLE
        }
    }

    override fun displayAddLeagueFragment() {

    }

    /**
     * Hides the leagues and rewires the NFL empty panel. It sits under the promo when the promo is
     * visible, and otherwise 20dp under the top button group.
     */
    override fun hideMyLeaguesLayout() {
        binding?.myLeaguesLayout?.visibility = View.GONE
        val set = ConstraintSet()
        set.clone(binding?.clDraftTab)
        if (binding?.perfectDraftPromo?.visibility == View.VISIBLE) {
            set.connect(R.id.perfect_draft_promo, ConstraintSet.TOP, R.id.ll_top_button_group, ConstraintSet.BOTTOM, dpi(8))
            set.connect(R.id.cl_no_draft_nfl, ConstraintSet.TOP, R.id.perfect_draft_promo, ConstraintSet.BOTTOM, dpi(8))
        } else {
            set.connect(R.id.cl_no_draft_nfl, ConstraintSet.TOP, R.id.ll_top_button_group, ConstraintSet.BOTTOM, dpi(20))
        }
        set.applyTo(binding?.clDraftTab)
    }

    /**
     * Shows in-progress drafts in a single horizontal row. An empty list leaves the section
     * untouched.
     */
    override fun displayUpcomingDrafts(inProgress: ArrayList<Drafts>) {
        if (inProgress.size > 0) {
            binding?.inprogressHeader?.visibility = View.VISIBLE
            binding?.inprogressDraftsRv?.visibility = View.VISIBLE
            val adapter = InProgressDraftAdapter(requireContext(), inProgress, eventListener)
            binding?.inprogressDraftsRv?.layoutManager = GridLayoutManager(context, 1, LinearLayoutManager.HORIZONTAL, false)
            binding?.inprogressDraftsRv?.adapter = adapter
            binding?.inprogressDraftsRv?.setOnClickListener { draftPresenter!!.getAllMockDrafts() }
        }
    }

    /**
     * Shows the my-drafts block and hides all empty-state views. Then each sub-section whose list
     * is empty is hidden.
     */
    override fun displayMyDraftsSection(inProgress: ArrayList<Drafts>, completedDrafts: ArrayList<Drafts>) {
        if (binding?.myDraftsLayout != null) {
            binding?.let { binding ->
                binding.myDraftsLayout.visibility = View.VISIBLE
                binding.clNoDraftNfl.noDraftLayoutNfl.visibility = View.GONE
                binding.clNoDraftMlb.noDraftLayoutMlb.visibility = View.GONE
                binding.noDraftsStartMockButton.visibility = View.GONE
                binding.tvStartMockDesc.visibility = View.GONE

                if (inProgress.size == 0) {
                    binding.inprogressHeader.visibility = View.GONE
                    binding.inprogressDraftsRv.visibility = View.GONE
                }
                if (completedDrafts.size == 0) {
                    binding.completedHeader.visibility = View.GONE
                    binding.myDraftsRv.visibility = View.GONE
                }
                if (completedDrafts.size == 0) {
                    binding.completedHeader.visibility = View.GONE
                    binding.myDraftsRv.visibility = View.GONE
                } else {
                    // Non-premium users who have completed drafts see the banner here, whatever
                    // showMeetYourWingmanBanner says.
                    if (!ConfigUtils.isPremium(requireContext())) {
                        meetYourWingmanBanner.visibility = View.VISIBLE
                    }
                }
                val set = ConstraintSet()
                set.clone(binding.clDraftTab)
                // Places the live mocks section 8dp below my-drafts.
                set.connect(R.id.live_mock_drafts_layout, ConstraintSet.TOP, R.id.my_drafts_layout, ConstraintSet.BOTTOM, dpi(8))
                set.applyTo(binding.clDraftTab)
            }
        }
    }

    /**
     * Shows the empty panel for the current sport. When the promo is visible, the NFL panel is
     * placed under it. Otherwise the sport's panel sits 20dp under the button group, with the
     * start-mock button under the panel.
     */
    override fun displayLoggedOutView() {
        try {

            if (ConfigUtils.isNFL()) {
                binding?.clNoDraftNfl?.noDraftLayoutNfl?.visibility = View.VISIBLE
            } else {
                binding?.clNoDraftMlb?.noDraftLayoutMlb?.visibility = View.VISIBLE
            }
            val set = ConstraintSet()
            set.clone(binding?.clDraftTab)
            if (binding?.perfectDraftPromo?.visibility == View.VISIBLE) {
                set.connect(R.id.perfect_draft_promo, ConstraintSet.TOP, R.id.ll_top_button_group, ConstraintSet.BOTTOM, dpi(8))
                set.connect(R.id.cl_no_draft_nfl, ConstraintSet.TOP, R.id.perfect_draft_promo, ConstraintSet.BOTTOM, dpi(8))
            } else {
                if (ConfigUtils.isNFL()) {
                    set.connect(R.id.cl_no_draft_nfl, ConstraintSet.TOP, R.id.ll_top_button_group, ConstraintSet.BOTTOM, dpi(20))
                    set.connect(R.id.no_drafts_start_mock_button, ConstraintSet.TOP, R.id.cl_no_draft_nfl, ConstraintSet.BOTTOM, dpi(8))
                } else {
                    set.connect(R.id.cl_no_draft_mlb, ConstraintSet.TOP, R.id.ll_top_button_group, ConstraintSet.BOTTOM, dpi(20))
                    set.connect(R.id.no_drafts_start_mock_button, ConstraintSet.TOP, R.id.cl_no_draft_mlb, ConstraintSet.BOTTOM, dpi(8))
                }
            }
            set.connect(R.id.live_mock_drafts_layout, ConstraintSet.TOP, R.id.tv_start_mock_desc, ConstraintSet.BOTTOM, dpi(8))
            set.applyTo(binding?.clDraftTab)
        }catch (e: Exception){}
    }

    override fun joinDraftLobby(mud: MultiUserDraft?) {
        (activity as MainActivity).displayWaitingRoomFragment(mud)
    }

    override fun resumeLiveDraft(mud: MultiUserDraft?) {
        (activity as MainActivity).startMultiUserDraft(mud)
    }
    /**
     * Reports the mAllowCommit flag, which is true from onCreate onward.
     */
    fun allowFragmentCommit(): Boolean {
        return mAllowCommit
    }

    /**
     * Passes the list through MainActivity's drafts property, then navigates to the see-all
     * screen.
     */
    override fun displayAllFragment(drafts: ArrayList<Drafts>) {
        (activity as MainActivity).drafts = drafts
        val directions: NavDirections = DraftsFragmentDirections.actionNavDraftsToSeeAllDraftFragment()
        (activity as MainActivity).navController.navigate(directions)
    }

    /**
     * BASIC and PRO users see the assistant promo, and the method still goes on. Leagues with sync
     * start SyncAssistantService with the draft key and league type. All other leagues get a
     * toast.
     */
    fun launchAssistant(item: ScheduledDraft) {
        if (activity != null) {
            val level =LogInService.getLevel(activity)
            if (level == SubscriptionLevel.BASIC || level == SubscriptionLevel.PRO) {
                (activity as MainActivity).displayDraftAssistantPromo("general")
            }
            if (item.hasSync(requireActivity())) {
                Helpers.logFirebaseEvent("view_league_draft_assistant_sync", requireActivity())
                // The loading dialog stays up until broadcastReceiver gets one of its registered
                // broadcasts and dismisses it.
                pDialog = Helpers.createLoadingIndidcator(requireActivity(), "Launching Draft")
                val loadIntent = Intent(requireActivity(), SyncAssistantService::class.java)
                loadIntent.putExtra("draftKey", item.key)
                loadIntent.putExtra("leagueType", item.leagueType)
                requireActivity().startService(loadIntent)
            }else{
                Toast.makeText(
                    requireActivity(),
                    "This league does not support Draft Assistant",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Converts a scheduled league draft into DraftSettings and hands them to MainActivity's
     * simulator. Passing a null isDraftSync throws at the non-null assert.
     */
    fun startSimulator(isDraftSync: Boolean?, scheduledDraft: ScheduledDraft) {
        Helpers.logFirebaseEvent("view_league_mock_draft", context)
        val settings = DraftSettings()
        settings.scheduledDraftKey = scheduledDraft.key
        settings.round = 0
        // Only "PPR" has to match exactly. "HALF" and "CUSTOM" ignore case, and any other value
        // maps to 1.
        if (scheduledDraft.scoringType == "PPR") {
            settings.scoringType = 2
        } else if (scheduledDraft.scoringType.equals("HALF", ignoreCase = true)) {
            settings.scoringType = 5
        } else if (scheduledDraft.scoringType.equals("CUSTOM", ignoreCase = true)) {
            settings.scoringType = 4
        } else {
            settings.scoringType = 1
        }

        settings.positionDesc = scheduledDraft.positions
        settings.teamCount = scheduledDraft.teams.size
        settings.totalRounds = scheduledDraft.totalRounds
        settings.isDraftSync = isDraftSync!!
        // Type 3 is copied only for premium users, while 1, 2 and 5 are always copied. Any other
        // value leaves the DraftSettings default in place.
        if (scheduledDraft.draftType == 3 && ConfigUtils.isPremium(context)) {
            settings.type = 3
        }
        if (scheduledDraft.draftType == 2) {
            settings.type = 2
        }
        if (scheduledDraft.draftType == 1) {
            settings.type = 1
        }
        if (scheduledDraft.draftType == 5) {
            settings.type = 5
        }
        // Shifted down by one, so a userPos of 4 is stored as 3.
        settings.userPos = scheduledDraft.userPos - 1
        for (i in scheduledDraft.teams.indices) {
            val team = scheduledDraft.teams[i] as FantasyTeam
        }
        settings.universe = scheduledDraft.universe
        (requireActivity() as MainActivity).startDraftSimulator(settings)
    }

    /**
     * Handles all three registered actions. It always dismisses the loading dialog first, then
     * branches on the SUCCESS extra. After that it handles the reload and delete actions.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (pDialog != null) {
                pDialog.dismiss()
            }
            // On success it opens SyncAssistantActivity on the UI thread and copies the
            // asistantPicks and draftKey extras across unchanged.
            if (intent.getBooleanExtra("SUCCESS", false)) {
                if (activity != null) {
                    requireActivity().runOnUiThread {
                        val autoIntent = Intent(requireActivity(), SyncAssistantActivity::class.java)
                        autoIntent.putExtra("asistantPicks", intent.getStringExtra("asistantPicks"))
                        autoIntent.putExtra("draftKey", intent.getStringExtra("draftKey"))
                        requireActivity().startActivity(autoIntent)
                    }
                }
            } else {
                // A failed sync shows the service's message.
                if (intent.getStringExtra("MESSAGE") != null) {
                    Toast.makeText(context, intent.getStringExtra("MESSAGE"), Toast.LENGTH_LONG).show()
                }
            }

            // League reloads and draft deletions both fetch the user's leagues again with the
            // stored API key. A broadcast without SUCCESS also passes through the toast branch
            // above first.
            if (intent.action.equals("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues") || intent.action.equals("DELETE_DRAFT_KEY")) {
                if (draftPresenter != null) {
                    draftPresenter?.getUserLeague(LogInService.getApiKey(context))
                }
            }


        }
    }

    /**
     * Resets the stored bootCount to 0. The prompt check in onViewCreated then stays false until
     * the stored count is back at 20 or more.
     */
    override fun onNotNowClicked() {
        val editor = preferences.edit()
        editor.putInt("bootCount", 0)
        editor.apply()
    }
}
