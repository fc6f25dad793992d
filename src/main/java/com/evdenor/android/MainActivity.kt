/*
 * Hosts the main screen: a navigation host driven by a bottom bar, a side drawer that lists the
 * user's leagues, and a toolbar whose buttons change with each destination. onCreate either
 * forwards deep links to the splash screen or builds all of this, starts background syncs and
 * checks which prompts to show. League data comes from SyncJsonFilesService, and its reloadLeagues
 * broadcast refreshes the drawer list while the activity is resumed. Other screens call the public
 * methods to navigate, start simulators, import leagues, tag players and swap toolbar states.
 * initViews must run before any lateinit view field is touched.
 */
package com.evdenor.android

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ScaleDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.preference.PreferenceManager
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import butterknife.ButterKnife
import butterknife.OnClick
import cn.pedant.SweetAlert.SweetAlertDialog
import com.evdenor.PlayerTagsService
import com.evdenor.android.advice.AdviceFragment
import com.evdenor.android.cheatsheet.CheatSheetFragment
import com.evdenor.android.cheatsheet.ExpertSyncFragment
import com.evdenor.android.databinding.ActivityMainBinding
import com.evdenor.android.drafts.Drafts
import com.evdenor.android.drafts.DraftsFragment
import com.evdenor.android.drafts.DraftsFragmentDirections
import com.evdenor.android.drafts.MockDraft
import com.evdenor.android.drafts.MultiUserDraft
import com.evdenor.android.league.EditLeagueActivity
import com.evdenor.android.league.LeagueFragment
import com.evdenor.android.league.newTab.viewmodel.LeagueTabViewModel
import com.evdenor.android.onboarding.OnboardingFragmentLastPage
import com.evdenor.android.tour.SplashActivity
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.CheatSheet
import com.evdenor.android.util.FPNetwork
import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.FantasyTeam
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.ImportHelper
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.PlayerTags
import com.evdenor.android.util.SportCache
import com.evdenor.android.util.SubscriptionLevel
import com.evdenor.android.util.SyncJsonFilesService
import com.evdenor.android.util.SyncLeagueService
import com.evdenor.android.util.UpdateSubscriptionService
import com.evdenor.android.waitingroom.WaitingRoomFragment
import com.evdenor.draft.ScheduledDraft
import com.evdenor.loginregistration.fragments.LoginRegisterActivity
import com.evdenor.loginregistration.objects.LoginRegisterConfig
import com.evdenor.models.FirebaseConfigConstants
import com.evdenor.models.StringConstants
import com.evdenor.pushnotifications.FPPushNotifications
import com.evdenor.pushnotifications.objects.FPPushNotificationMessagingService
import com.evdenor.util.RxBus
import com.evdenor.util.RxEvent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.entity.UrlEncodedFormEntity
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.methods.CloseableHttpResponse
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.methods.HttpPost
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.impl.client.DefaultHttpClient
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.message.BasicNameValuePair
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.reactivex.disposables.Disposable
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URLEncoder
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import org.parceler.Parcels
import timber.log.Timber


/**
 * Index-to-name table whose order matches the first two choices in changeAPIServer, where PROD is
 * index 0 and STAGING is stored as 1.
 */
val api_server_list: HashMap<Int, String> = hashMapOf(
    0 to "PROD",
    1 to "STAGING"
)

/**
 * Extends DraftWizardActivity and overrides its configureMockDraft and tagPlayer; this class is
 * open, and so are displayCreateCheatSheetFragment and onReviewClick.
 */
open class MainActivity : DraftWizardActivity() {
    // Any broadcast it receives first dismisses the helper dialog and pDialog. The reloadLeagues
    // and DELETE_DRAFT_KEY actions also rebuild the drawer's league list from the cache. onResume
    // registers it with a filter for the reloadLeagues action only.
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        public override fun onReceive(context: Context, serviceIntent: Intent) {
            Helpers.dismissDialog()
            if ("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues" == serviceIntent.action) {
                updateSideMenuLeagueList()
            }
            if ("DELETE_DRAFT_KEY" == serviceIntent.action) {
                updateSideMenuLeagueList()
            }
            // pDialog is the loading indicator that deleteLeague shows. The broadcast that follows
            // the delete sync closes it here.
            dismissDialog(pDialog)
        }
    }

    // loginEvent and setUserProperty send to Firebase Analytics only while this is non-null;
    // otherwise they do nothing beyond logging.
    internal var context: Context? = null
    lateinit var drafts: ArrayList<Drafts>
    private var mBottomSheetBehaviour: BottomSheetBehavior<*>? = null
    var userLeagues: ArrayList<ScheduledDraft>? = null
    // Mock setup state kept on the activity so that screens reached through navController can read
    // and change it. The defaults are 12 teams, pick 1, clock 0 and type values of 1.
    var selectedLeagueForMockSetup: ScheduledDraft? = null
    var selectedLeagueForDraftIntel: ScheduledDraft? = null
    var isDynastyForMockSetup = false
    var scoringTypeForMockSetup = 1
    var draftTypeForMockSetup = 1
    var teamsCountForMockSetup = 12
    var draftPositionForMockSetup = 1
    var draftClockForMockSetup = 0
    var draftAgainstForMockSetup = 0
    var leagueFormatForMLBMockSetup = 0
    // Positions for a new cheat sheet. When the user backs out of the roster select screen, the
    // cheat sheet toolbar's back arrow publishes a copy of this list.
    var selectedPositions: ArrayList<String> = arrayListOf("QB", "RB", "WR", "TE", "K", "DST")
    internal var toolbar: Toolbar? = null
    lateinit var drawerLayout: DrawerLayout
    var bottomSheetDialog: BottomSheetDialog? = null
        internal set
    internal var preferences: SharedPreferences? = null
    internal var defaultPreferences: SharedPreferences? = null
    lateinit var userLeaguesView: RecyclerView
    lateinit var refreshLeagues: ImageView
    internal var draftsFragment: DraftsFragment? = null
    internal var adviceFragment: AdviceFragment? = null
    var cheatSheetFragment: CheatSheetFragment? = null
    lateinit var bottom_navigation: BottomNavigationView
    lateinit var signedInSideLayout: RelativeLayout
    lateinit var login_text: TextView
    lateinit var logo: ImageView
    lateinit var add_draft: ImageView
    lateinit var right_button: TextView
    lateinit var toolbar_title_tv: TextView
    // Saved under TAB_STATE. On restore, onCreate maps 1 to the leagues tab, 2 to cheat sheets and
    // any other value to drafts.
    private var tabStateValue = 0
    private val TAB_STATE = "TAB_STATE"
    lateinit var username: TextView
    lateinit var subscriptionLevel: TextView
    lateinit var upgradeLayout: LinearLayout
    lateinit var signedOutSideLayout: RelativeLayout
    lateinit var mainLayout: CoordinatorLayout
    private var accountDrawable: Drawable? = null
    internal var actionBarDrawerToggle: ActionBarDrawerToggle? = null
    internal var waitingRoomFragment: WaitingRoomFragment? = null
    internal var gson = Gson()
    var graph: NavGraph? = null
    var navInflater: NavInflater? = null
    lateinit var navHostFragment: NavHostFragment
    lateinit var navController: NavController
    // Layout resource last inflated by switchToolbar. It starts at 0, so the first call with a
    // real layout always inflates.
    private var currentToolbarLayout = 0
    private var disposable: Disposable? = null
    var binding: ActivityMainBinding? = null
    lateinit var btn_start_mock: Button
    lateinit var left_button_tv: TextView
    lateinit var status_ticker: RelativeLayout
    lateinit var left_button_iv: ImageView
    lateinit var ticker_text: TextView
    lateinit var close_ticker: ImageView
    var pDialog: SweetAlertDialog? = null
    // Created lazily on first access and scoped to this activity, so it survives configuration
    // changes.
    val leaguesTabViewModel: LeagueTabViewModel by viewModels()
    private var reviewManager: ReviewManager? = null
    // Filled in asynchronously by initReviewManager; launchReviewFlow does nothing while it is
    // null.
    private var reviewInfo: ReviewInfo? = null
    // The waiting room countdown. displayWaitingRoomNavBar cancels any previous timer before it
    // starts a new one, and onDestroy cancels it.
    private var countDownTimer: CountDownTimer? = null
    // Registered as a property initializer, because activity result launchers must be registered
    // before the activity reaches STARTED. Results from import and login flows launched through
    // ImportHelper come back here. On the custom mock and draft intel setup screens, the shown
    // fragment reloads its leagues; every other case goes to ImportHelper.
    var startForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> // Here, no request code
        if (navController != null) {
            // The primary navigation fragment is the NavHostFragment, and its first child is taken
            // to be the fragment of the current destination.
            val primaryNavigationFragment: Fragment? = supportFragmentManager.getPrimaryNavigationFragment()
            var fragment: Fragment? = null
            if (primaryNavigationFragment != null) {
                val childFragmentManager: FragmentManager? = primaryNavigationFragment.childFragmentManager
                if (childFragmentManager != null) {
                    val fragments: MutableList<Fragment?>? = childFragmentManager.fragments
                    if (fragments != null) {
                        // Index 0 requires the host to hold at least one child fragment.
                        fragment = fragments.get(0)
                    }
                }
            }
            // The casts below require the first child to be the fragment for the current
            // destination. Any other destination hands the result to ImportHelper.
            if (navController.currentDestination != null && navController.currentDestination!!
                    .id == R.id.nav_configureMockCustomMockFragment
            ) {
                (fragment as ConfigureMockCustomMockFragment).refreshLeagues()
            } else if (navController.currentDestination != null && navController.currentDestination!!
                    .id == R.id.nav_configureMockDraftIntelFragment
            ) {
                (fragment as ConfigureMockDraftIntelFragment).refreshLeagues()
            } else {
                // Any other destination, including none at all, lets ImportHelper process the
                // result with this activity.
                ImportHelper.processActivityResult(result, this)
            }
        } else {
            ImportHelper.processActivityResult(result, this)
        }
    }

    override fun onResume() {
        super.onResume()
        // This is paired with the unregister in onPause, so reload broadcasts only rebuild the
        // drawer while the activity is in the foreground.
        Helpers.registerAppReceiver(this, broadcastReceiver, IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"))
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(broadcastReceiver)
    }

    public override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putInt(TAB_STATE, tabStateValue)
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.clear()
    }

    // Links that arrive while the activity already exists are routed directly, without the splash
    // redirect that onCreate applies.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val appLinkData: Uri? = intent.data
        if (appLinkData != null) {
            handleUri(appLinkData)
        }
    }

    // Routes app links by path. The first segment must match the current sport, which is baseball
    // for MLB builds and football otherwise, and the second segment picks a tab or an action. For
    // example, /football/cheat-sheets/rankings selects the cheat sheet tab and, when
    // cheatSheetFragment exists and a non-empty email is stored, also opens the create screen.
    // Steps that are not listed are ignored.
    private fun handleUri(appLinkData: Uri) {
        val pathSegments: MutableList<String> = appLinkData.pathSegments
        if (pathSegments.size > 0) {
            val sport: String = if (ConfigUtils.isMLB()) "baseball" else "football"
            // Segments are lowercased with the default locale before they are compared, so
            // /Football/Advice matches as well.
            if (pathSegments[0].lowercase(Locale.getDefault()) == sport) {
                if (pathSegments.size > 1) {
                    val step: String = pathSegments[1].lowercase(Locale.getDefault())
                    when (step) {
                        "advice" -> bottom_navigation!!.selectedItemId = R.id.nav_advice
                        "mock-draft-simulator", "auction-draft-simulator" -> configureMockDraft()
                        "draft-assistant" -> bottom_navigation!!.selectedItemId = R.id.nav_leagues
                        "upgrade" -> onUpgradeClick()
                        "perfect-draft" -> displayPerfectLandingPage()
                        "cheat-sheets" -> {
                            bottom_navigation!!.selectedItemId = R.id.nav_cheat_sheet
                            if (pathSegments.size > 2 && pathSegments[2] == "rankings" && cheatSheetFragment != null) {
                                val email: String? = LogInService.getEmail(this)
                                // The create screen needs a stored, non-empty email. An empty
                                // email leaves the user on the cheat sheet tab, and the !!
                                // requires getEmail to return non-null.
                                if (!email!!.isEmpty()) {
                                    Helpers.logFirebaseEvent("cheat_sheet_create_deep_link", this)
                                    displayCreateCheatSheetFragment()
                                }
                            }
                        }

                        else -> {}
                    }
                }
            } else if (pathSegments[0].lowercase(Locale.getDefault()) == "article") {
                if (pathSegments.size > 1) {
                    val url: String = pathSegments[1]
                }
            } else if (pathSegments[0].lowercase(Locale.getDefault()) == "draft-assistant-promo") {
            }
        }
    }

    // Signed-out users, meaning a null or empty email, are sent to login with the register prompt
    // label instead of the create screen.
    open fun displayCreateCheatSheetFragment() {
        val email: String? = LogInService.getEmail(this)
        if (email == null || email.length == 0) {
            goToLoginRegisterActivity(getString(R.string.login_to_register_text))
        } else {
            if (navController != null) {
                navController.navigate(R.id.action_global_createCheatSheetFragment)
            }
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)

        val deeplink: Uri? = intent.data
        // deep links are routed through the splash screen unless they already came from it
        if (deeplink != null && !intent.getBooleanExtra("isDeepLink", false)) {
            val intent: Intent = Intent(getApplicationContext(), SplashActivity::class.java)
            intent.setData(deeplink)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
            // This path ends the instance without building any UI, so none of the lateinit views
            // or navController are initialised on it.
            finish()
        } else {
            // The subscription refresh and league sync start before the layout exists, because
            // both use only the stored login data.
            updateUserSubscriptions()
            startLeagueService()

            // setContentView must come first: initViews reads views from the binding, and every
            // lateinit view field used below depends on initViews.
            setContentView(binding?.root)
            initViews()
            accountDrawable = ContextCompat.getDrawable(this, R.drawable.account_icon)

            toolbar = this.findViewById<View>(R.id.toolbar) as Toolbar

            // attach the navHostFragment to the navController
            navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            navController = navHostFragment.navController

            navInflater = navController.navInflater

            graph = navInflater?.inflate(R.navigation.nav_graph)
            // The start destination is set on the inflated graph before the graph is handed to the
            // controller, so drafts is the first screen.
            graph?.setStartDestination(R.id.nav_drafts)
            // The layout's host names no graph, so the inflated one is set here.
            navController.graph = graph!!
            setSupportActionBar(toolbar);
            supportActionBar!!.setDisplayShowTitleEnabled(false);
            // Binds the @OnClick methods below to their views, which requires the content view to
            // be set already.
            ButterKnife.bind(this)
            // This single BottomSheetDialog is reused by displayBottomSheet,
            // displayPremiumPromoModal and the drawer's league actions, and each of them replaces
            // its content view before showing it.
            bottomSheetDialog = BottomSheetDialog(this);
            val b: Bundle? = getIntent().getExtras()
            // The MyPreferences file holds the counters, promo flags and admin server choice that
            // the rest of this class reads and writes.
            preferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
            defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)

            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                // While notification permission is denied, bootCount counts launches: the first
                // such launch stores 20 and each later one adds 1, giving 21, then 22, and so on.
                if (!preferences!!.contains("bootCount")) {
                    preferences!!.edit().putInt("bootCount", 20).apply()
                } else {
                    preferences!!.edit().putInt("bootCount", preferences!!.getInt("bootCount", 0) + 1)
                        .apply()
                }
                Log.e("permission Denied Boot Count:", preferences!!.getInt("bootCount", 0).toString() + "")
            }

            // Requests the ticker status from the application; its callback may show the status
            // ticker with text from the server.
            checkTickerStatus()

            //prompt user to import leagues
            if (SportCache.getCache("nfl").hasNoLeagues(this, true) && checkSessionCountForImportPrompt()
                && Helpers.getStoredBoolean("leagueImports", this)
            ) {
                // The modal appears only when no NFL league is cached, sessionCount is exactly 5
                // or 10, and the stored leagueImports flag is on.
                displayOnboardActivityWithModal()
            }

            //drawer layout settings
            actionBarDrawerToggle = object : ActionBarDrawerToggle(
                this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close
            ) {
                // Each time the drawer opens, it refreshes the level text and rebuilds the league
                // list from the cache, so the list is current even without a broadcast.
                override fun onDrawerOpened(drawerView: View) {
                    subscriptionLevel.setText(LogInService.getLevelString(this@MainActivity))

                    //creates leagues
                    updateSideMenuLeagueList()
                    Helpers.dismissDialog()
                }

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    // Past the halfway point the navigation icon becomes a close icon, and below
                    // it the account icon returns. For example, an offset of 0.6 shows close and
                    // 0.4 shows account.
                    if (slideOffset > .5) {
                        toolbar?.setNavigationContentDescription("Close")
                        toolbar?.setNavigationIcon(
                            ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_close_white)
                        )
                    } else {
                        toolbar?.setNavigationContentDescription("Account")
                        toolbar?.setNavigationIcon(accountDrawable)
                    }
                }
            }

            // The drawer opens with no dimming scrim and no shadow.
            drawerLayout.setScrimColor(Color.TRANSPARENT)
            drawerLayout.setDrawerElevation(0f)
            // Added as a drawer listener so that the open and slide callbacks above run.
            drawerLayout.addDrawerListener(actionBarDrawerToggle!!)

            // initialize UI based on login state
            login_text.setVisibility(View.GONE)
            // A null or empty email counts as signed out.
            val email: String? = LogInService.getEmail(this)
            if (email == null || email.length == 0) {
                //show signed out menu
                signedInSideLayout.setVisibility(View.GONE)
                signedOutSideLayout.setVisibility(View.VISIBLE)
            } else {
                //show signed in menu
                signedInSideLayout.setVisibility(View.VISIBLE)
                signedOutSideLayout.setVisibility(View.GONE)
                login_text.setVisibility(View.GONE)

                val level: String? = LogInService.getLevelString(this)
                val username: String? = LogInService.getUsername(this)

                this.username.setText(username)
                subscriptionLevel.setText(level)
                // && binds tighter than ||, so a level containing goat always hides the upgrade
                // row, while one containing hof hides it only when the remote GOAT_ENABLED value
                // is the string "false".
                if (level!!.lowercase(Locale.getDefault()).contains("goat") ||
                    FirebaseRemoteConfig.getInstance()
                        .getString(FirebaseConfigConstants.GOAT_ENABLED) == "false" &&
                    level.lowercase(Locale.getDefault()).contains("hof")
                ) {
                    upgradeLayout.setVisibility(View.GONE)
                }
            }

            // Create Draft FAB
            add_draft!!.setContentDescription("Open Menu")
            // The add button acts according to the destination. On cheat sheets it opens the
            // create screen, or login when signed out; on leagues it starts an import; anywhere
            // else it opens the start draft / add league bottom sheet.
            add_draft!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {

                    if (navController.currentDestination != null && navController.currentDestination!!.id == R.id.nav_cheat_sheet) {
                        //check signed in
                        val email: String = LogInService.getEmail(getApplicationContext())
                        if (email.isEmpty()) {
                            goToLoginRegisterActivity(null)
                        } else {
                            Helpers.logFirebaseEvent("cheat_sheet_create_tap", getApplicationContext())
                            displayCreateCheatSheetFragment()
                        }
                    } else if (navController.currentDestination != null && navController.currentDestination!!
                            .id == R.id.nav_leagues
                    ) {
                        addLeague()
                    } else {
                        displayBottomSheet()
                    }
                }
            })

            // Requests ReviewInfo early so that launchReviewFlow has it ready later.
            initReviewManager()

            //bottom navigation
            val view: NavigationBarView = this.findViewById(R.id.bottom_navigation)
            // setupWithNavController also sets an item listener, but the listener set just below
            // replaces it, so the routing below is what runs on a tap.
            view.setupWithNavController(navController)

            // bottom navigation item selector and listener
            this.findViewById<BottomNavigationView>(R.id.bottom_navigation)
                .setOnItemSelectedListener(NavigationBarView.OnItemSelectedListener { it: MenuItem ->
                    when (it.getItemId()) {
                        R.id.nav_advice -> {
                            // Navigates only when advice is not already showing, so reselecting
                            // the tab does not stack a second copy.
                            if (navController?.currentDestination != null && navController?.currentDestination!!.id == R.id.nav_advice) {
                            } else {
                                navController?.navigate(R.id.nav_advice)
                            }
                        }

                        // The cheat sheet and leagues tabs are gated by stored flags. When the
                        // flag is off, or when that tab is already showing, the stored coming-soon
                        // message appears instead of a navigation.
                        R.id.nav_cheat_sheet -> if (Helpers.getStoredBoolean(
                                "cheatSheetCreator",
                                applicationContext
                            ) && navController.currentDestination?.id != R.id.nav_cheat_sheet
                        ) {
                            navController.navigate(R.id.nav_cheat_sheet)
                        } else {
                            Helpers.showComingSoon(
                                applicationContext,
                                Helpers.getStoredString("message", applicationContext)
                            )
                        }

                        // While a waiting room fragment is referenced, the drafts tab returns to
                        // the waiting room. Otherwise it opens drafts unless drafts is already
                        // showing.
                        R.id.nav_drafts -> if (navController?.currentDestination != null && navController?.currentDestination!!.id == R.id.nav_drafts || waitingRoomFragment != null) {
                            if (waitingRoomFragment != null) {
                                //route to waiting room if in waiting room
                                navController?.navigate(R.id.waitingRoomFragment)
                            }
                        } else {
                            navController?.navigate(R.id.nav_drafts)
                        }

                        R.id.nav_leagues -> if (Helpers.getStoredBoolean(
                                "leagueImports",
                                applicationContext
                            ) && navController.currentDestination?.id != R.id.nav_leagues
                        ) {
                            navController.navigate(R.id.nav_leagues)
                        } else {
                            Helpers.showComingSoon(
                                applicationContext,
                                Helpers.getStoredString("message", applicationContext)
                            )
                        }
                    }
                    // Returning true marks the tapped item as selected, even when only the
                    // coming-soon message was shown.
                    true
                })

            // Runs on every destination change and sets the toolbar pieces. Listed destinations
            // show the toolbar and a title, advice shows the logo and add button instead, drafts
            // and leagues hide the toolbar, and the create cheat sheet screen gets its own
            // toolbar.
            navController.addOnDestinationChangedListener(NavController.OnDestinationChangedListener { controller: NavController, destination: NavDestination, arguments: Bundle? ->
                // these destinations show the toolbar
                if (destination.id == R.id.nav_advice ||
                    destination.id == R.id.statCategoryFragment ||
                    destination.id == R.id.seeAllDraftFragment ||
                    destination.id == R.id.draftTrendDetailsFragment ||
                    destination.id == R.id.configureMockFragment ||
                    destination.id == R.id.nav_configureMockCustomMockFragment ||
                    destination.id == R.id.nav_cheatsheetMockCustomMockFragment ||
                    destination.id == R.id.nav_configureMockDraftAgainstFragment ||
                    destination.id == R.id.nav_configureMockDraftIntelFragment ||
                    destination.id == R.id.nav_cheat_sheet
                ) {
                    showToolbar()

                    // add_draft is hidden for every listed destination and then shown again for
                    // advice just below.
                    add_draft.setVisibility(View.GONE)
                    toolbar_title_tv.setVisibility(View.VISIBLE)
                    if (destination.id == R.id.nav_advice) {
                        logo.setVisibility(View.VISIBLE)
                        toolbar_title_tv.setVisibility(View.GONE)
                        add_draft.setVisibility(View.VISIBLE)
                        btn_start_mock.setVisibility(View.GONE)
                    }
                    // configureMockFragment is the only listed destination that shows
                    // btn_start_mock; the configure and stat screens after it hide that button.
                    if (destination.id == R.id.configureMockFragment) {
                        if (logo!!.getVisibility() != View.GONE) {
                            logo.setVisibility(View.GONE)
                        }
                        toolbar_title_tv.setText(getString(R.string.new_mock_draft))
                        btn_start_mock.setVisibility(View.VISIBLE)
                    }
                    if (destination.id == R.id.statCategoryFragment) {
                        if (logo!!.getVisibility() != View.GONE) {
                            logo.setVisibility(View.GONE)
                        }
                        toolbar_title_tv.setText(getString(R.string.stat_categories))
                        btn_start_mock.setVisibility(View.GONE)
                    }
                    if (destination.id == R.id.nav_configureMockCustomMockFragment) {
                        if (logo!!.getVisibility() != View.GONE) {
                            logo.setVisibility(View.GONE)
                        }
                        toolbar_title_tv.setText(getString(R.string.custom_mock_drafts))
                        btn_start_mock.setVisibility(View.GONE)
                    }
                    if (destination.id == R.id.nav_cheatsheetMockCustomMockFragment) {
                        if (logo!!.getVisibility() != View.GONE) {
                            logo.setVisibility(View.GONE)
                        }
                        toolbar_title_tv.setText(getString(R.string.title_activity_cheat_sheet))
                        btn_start_mock.setVisibility(View.GONE)
                    }
                    if (destination.id == R.id.nav_configureMockDraftAgainstFragment) {
                        if (logo!!.getVisibility() != View.GONE) {
                            logo.setVisibility(View.GONE)
                        }
                        btn_start_mock.setVisibility(View.GONE)
                        toolbar_title_tv.setText(getString(R.string.draft_against))
                    }
                    if (destination.id == R.id.nav_configureMockDraftIntelFragment) {
                        if (logo!!.getVisibility() != View.GONE) {
                            logo.setVisibility(View.GONE)
                        }
                        btn_start_mock.setVisibility(View.GONE)
                        toolbar_title_tv.setText(getString(R.string.draft_intel))
                    }
                } else {
                    // Destinations outside the list, including drafts, leagues and create cheat
                    // sheet, show the add button.
                    add_draft.setVisibility(View.VISIBLE)
                }

                // Drafts and leagues hide the toolbar, and the visibility check skips the call
                // when the toolbar is already gone.
                if (destination.id == R.id.nav_drafts || destination.id == R.id.nav_leagues) {
                    if (toolbar!!.getVisibility() != View.GONE) {
                        hideToolbar()
                    }
                }

                // createCheatSheetFragment is not in the list above, so it arrives here with
                // add_draft visible, and showCheatSheetToolbar, called inside
                // displayCheatSheetToolbar, hides it again.
                if (destination.id == R.id.createCheatSheetFragment) {
                    showToolbar()
                    displayCheatSheetToolbar()
                }
            })

            // restore activity screen state
            if (savedInstanceState != null) {
                // Setting selectedItemId fires the bottom bar listener above, so the restored tab
                // is navigated to through the same gates as a tap.
                tabStateValue = savedInstanceState.getInt(TAB_STATE)
                if (tabStateValue == 1) {
                    bottom_navigation!!.selectedItemId = R.id.nav_leagues
                } else if (tabStateValue == 2) {
                    bottom_navigation!!.selectedItemId = R.id.nav_cheat_sheet
                } else {
                    // default dashboard tab
                    bottom_navigation!!.selectedItemId = R.id.nav_drafts
                }
            } else {
                // Without saved state the drafts item is selected, which is also the graph's start
                // destination.
                bottom_navigation!!.selectedItemId = R.id.nav_drafts
            }

            // if in admin mode, check which server we are talking to
            val status: String = LogInService.getStatus(this)
            // Only an admin status shows the admin row. For everyone else, any stored admin_server
            // value is removed, so a leftover server choice does not carry over to non-admins.
            if (status.lowercase(Locale.getDefault()) == "admin") {
                findViewById<View>(R.id.admin_ll).setVisibility(View.VISIBLE)
                (findViewById<View>(R.id.admin_ll) as LinearLayout).setOnClickListener {
                    val settings: SharedPreferences =
                        getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                    // The first menu entry shows the stored server name, or a default label when
                    // none is stored.
                    val serverName: String? = settings.getString(
                        "admin_server", "PROD (app.example)"
                    )

                    //show dialog
                    val builder: AlertDialog.Builder = AlertDialog.Builder(this@MainActivity)
                    builder.setTitle("Admin Menu")
                        .setItems(
                            arrayOf<String>(
                                "Change Server" + "\nCurrently: " + serverName!!,
                                "Get In-App Messaging ID",
                                "Send Test Article Push",
                                "Send Test News Push",
                                "Cancel"
                            ),
                            DialogInterface.OnClickListener { dialog, which ->
                                when (which) {
                                    // Choices by index: 0 opens the server picker, 1 shows the
                                    // messaging token in a dialog, 2 and 3 send test pushes (true
                                    // for the article push, false for news), and 4 is Cancel,
                                    // which matches no branch and only closes the list.
                                    0 -> changeServer()
                                    1 -> FirebaseMessaging.getInstance().token.addOnSuccessListener { token: String? ->
                                        try {
                                            AlertDialog.Builder(this@MainActivity)
                                                .setMessage(token)
                                                .setCancelable(true)
                                                .setPositiveButton(
                                                    "OK"
                                                ) { dialog, id -> dialog.cancel() }.show()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                    // sendTestPush runs on a new thread, off the main thread, so
                                    // it must not touch views directly.
                                    2 -> Thread(Runnable {
                                        try {
                                            FPPushNotificationMessagingService.sendTestPush(
                                                this@MainActivity,
                                                true
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }).start()

                                    3 -> Thread(Runnable {
                                        try {
                                            FPPushNotificationMessagingService.sendTestPush(
                                                this@MainActivity,
                                                false
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }).start()
                                }
                            })
                    builder.create().show()
                }

                Helpers.checkAdminServer(this@MainActivity)
            } else {
                val settings: SharedPreferences =
                    getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                if (settings.getString("admin_server", "") != "") {
                    val editor: SharedPreferences.Editor = settings.edit()
                    editor.remove("admin_server")
                    editor.apply()
                }
            }

            //returning from import league in onboarding intent
            if (b != null && b.containsKey(ActivityResultCodes.PUSH_TO_ACTIVITY_STACK) &&
                b.getInt(ActivityResultCodes.PUSH_TO_ACTIVITY_STACK) == ActivityResultCodes.ONBOARD_IMPORT
            ) {
                // When onboarding comes back with ONBOARD_IMPORT under PUSH_TO_ACTIVITY_STACK, the
                // import starts straight away.
                addLeague()
            }

            // A reminder push shows the reminder promo and a general assistant push shows the
            // general one. Only when neither is present does the upcoming-draft check run.
            if (b != null && b.getBoolean("isReminderPush", false)) {
                displayDraftAssistantPromo("reminder")
            } else if (b != null && b.getBoolean("isShowAssistantPush", false)) {
                displayDraftAssistantPromo("general")
            } else {
                //check if it has a draft the next day and if have not seen promo - show modal
                checkToDisplayDraftReminderModal()
            }
            if (deeplink != null) {
                // The deep link is handled last, after the tab restore, so a tab the link selects
                // overrides the restored one.
                handleUri(deeplink)
            }

            //fetch user data from server
            val apiKey: String? = LogInService.getApiKey(this)
            if (apiKey != null && apiKey.length != 0) {
                // A stored, non-empty API key triggers a fetch of per-user server settings into
                // MyPreferences.
                setMudServer(apiKey)
            }

            val application: Application? = getApplication()

            if (application is DraftWizardApplication) {
                val draftWizardApplication: DraftWizardApplication? = application

                // The application keeps a reference to this activity, but only when it is a
                // DraftWizardApplication.
                draftWizardApplication!!.mainActivity = this
            }
        }
    }

    // Copies view references from the binding into the lateinit fields. A null binding leaves them
    // all unassigned, and any later access to one of them then throws.
    fun initViews() {
        binding?.let { root ->
            bottom_navigation = root.appBarMain.contentMain.bottomNavigation
            drawerLayout = root.root
            mainLayout = root.appBarMain.mainLayout
            login_text = root.appBarMain.loginText
            signedInSideLayout = root.sideMenuLayoutNew.sideMenuSignedIn.root
            signedOutSideLayout = root.sideMenuLayoutNew.sideMenuSignedOut.root
            username = root.sideMenuLayoutNew.sideMenuSignedIn.username
            subscriptionLevel = root.sideMenuLayoutNew.sideMenuSignedIn.subscriptionLevel
            upgradeLayout = root.sideMenuLayoutNew.sideMenuSignedIn.upgradeLayout
            add_draft = root.appBarMain.addDraft
            toolbar_title_tv = root.appBarMain.toolbarTitleTv
            logo = root.appBarMain.logo
            btn_start_mock = root.appBarMain.btnStartMock
            userLeaguesView = root.sideMenuLayoutNew.sideMenuSignedIn.userLeaguesView
            refreshLeagues = root.sideMenuLayoutNew.sideMenuSignedIn.refreshLeagues
            right_button = root.appBarMain.rightButton
            left_button_iv = root.appBarMain.leftButtonIv
            status_ticker = root.appBarMain.statusTicker
            left_button_tv = root.appBarMain.leftButtonTv
            ticker_text = root.appBarMain.tickerText
            close_ticker = root.appBarMain.closeTicker
        }
    }

    // Refreshes the drawer for the current login state. Unlike onCreate, it hides the upgrade row
    // only for levels containing hof, and it also rebuilds the league list.
    fun updateSideMenu() {
        val email: String? = LogInService.getEmail(this)
        if (email == null || email.length == 0) {
            //show signed out menu
            signedInSideLayout.setVisibility(View.GONE)
            signedOutSideLayout.setVisibility(View.VISIBLE)
        } else {
            //show signed in menu
            signedInSideLayout.setVisibility(View.VISIBLE)
            signedOutSideLayout.setVisibility(View.GONE)
            login_text.setVisibility(View.GONE)

            val level: String? = LogInService.getLevelString(this)
            val username: String? = LogInService.getUsername(this)

            this.username.setText(username)
            subscriptionLevel.setText(level)
            if (level!!.lowercase(Locale.getDefault()).contains("hof")) {
                upgradeLayout.setVisibility(View.GONE)
            }
            updateSideMenuLeagueList()
        }
    }

    private fun updateUserSubscriptions() {
        // On API 26 and newer the subscription is refreshed in-process; older versions start
        // UpdateSubscriptionService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            updateSubscription()
        } else {
            // old way
            startService(Intent(this@MainActivity, UpdateSubscriptionService::class.java))
        }
    }

    // Registers the email and uuid with push notifications, using empty strings when signed out.
    // With an API key it then downloads the user record, saves it, and sets the Mixpanel
    // subscription property to the lowercased level. The !! uses require LogInService to return
    // non-null email, uuid and key.
    private fun updateSubscription() {
        val email: String? = LogInService.getEmail(this)
        val apiKey: String? = LogInService.getApiKey(this)
        val uuid: String? = LogInService.getUuid(this)
        if (email!!.isEmpty()) {
            FPPushNotifications.setEmail("", "", this)
        } else {
            FPPushNotifications.setEmail(email, uuid!!, this)
        }
        if (apiKey!!.isNotEmpty()) {
            FPNetwork(
                FPNetwork.SecureServer,
                "api/user/json/" +
                        apiKey +
                        "/",
                object : FPNetwork.NetworkCallbackInterface {
                    public override fun onDownloadFinished(mainObject: JSONObject) {
                        val context: Context? = getApplicationContext()
                        LogInService.saveUserInformation(mainObject, context)
                        val people: MixpanelAPI.People =
                            MixpanelAPI.getInstance(context, DraftWizardApplication.MIXPANEL_TOKEN).people
                        val level: String = LogInService.getLevelString(context)
                        people.set("subscription", level.lowercase(Locale.getDefault()))
                    }

                    public override fun onDownloadFailed(result: String) {
                    }
                },
                this
            ).download()
        }
    }

    private fun checkSessionCountForImportPrompt(): Boolean {
        val count: Int = preferences!!.getInt("sessionCount", 0)
        // True only for the exact counts 5 and 10: a count of 5 gives true, and 6 or 11 gives
        // false.
        return count == 5 || count == 10
    }

    /**
     * shows the last onboarding page as a modal to prompt a league import
     */
    private fun displayOnboardActivityWithModal() {
        // The last onboarding page is shown as a dialog fragment under LastPageTag, with a "type"
        // argument of 1.
        val `lastPage`: OnboardingFragmentLastPage = OnboardingFragmentLastPage()
        val type: Bundle = Bundle()
        type.putInt("type", 1)
        `lastPage`.setArguments(type)

        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        `lastPage`.show(ft, "LastPageTag")
    }

    public override fun onBackPressed() {
        // Back first closes an open drawer. On the drafts start screen it finishes the activity
        // instead of popping, and anywhere else the default back handling applies.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else if (navController != null && navController!!.currentDestination != null && navController!!
                .currentDestination!!.id == R.id.nav_drafts
        ) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    // respond to menu item selection
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.getItemId()
        // The settings item is consumed without any further action.
        if (id == R.id.action_settings) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // Fetches NFL user data for the API key and copies selected fields into MyPreferences:
    // mudServer, premiumMocks as premiumMocksPromo, simulatorAds as showSimulatorAds, and
    // premiumMocksDaysLeft. A field missing from the response keeps its earlier stored value,
    // except days left, which is removed.
    private fun setMudServer(apiKey: String) {
        // get mud server
        try {
            FPNetwork(
                FPNetwork.P1Server,
                "json/userData?sport=nfl&forceKey=" + URLEncoder.encode(
                    apiKey,
                    "UTF-8"
                ) + "&assignBucket=android",
                object : FPNetwork.NetworkCallbackInterface {
                    public override fun onDownloadFinished(json: JSONObject) {
                        Timber.v(json.toString())
                        //set muds server and premiumMocks incentive
                        if (json.has("mudServer")) {
                            val mudServer: String = json.optString("mudServer", "")
                            val editor: SharedPreferences.Editor = preferences!!.edit()
                            editor.putString("mudServer", mudServer)
                            editor.apply()
                        }
                        if (json.has("premiumMocks")) {
                            val offer: Boolean = json.optBoolean("premiumMocks", false)
                            val editor: SharedPreferences.Editor = preferences!!.edit()
                            editor.putBoolean("premiumMocksPromo", offer)
                            editor.apply()
                        }
                        if (json.has("simulatorAds")) {
                            // Because has() was checked first, the default of true applies only
                            // when the value cannot be read as a boolean.
                            val adsShowing: Boolean = json.optBoolean("simulatorAds", true)

                            val editor: SharedPreferences.Editor = preferences!!.edit()
                            editor.putBoolean("showSimulatorAds", adsShowing)
                            editor.apply()
                        }
                        if (json.has("premiumMocksDaysLeft")) {
                            val days: Int = json.getInt("premiumMocksDaysLeft")
                            val editor: SharedPreferences.Editor = preferences!!.edit()
                            editor.putInt("premiumMocksDaysLeft", days)
                            editor.apply()

                            // is premium Mock User - log user property
                            loginEvent("free_premium_mocks_enabled", "true")
                            setUserProperty(true)
                        } else {
                            //log not premium Mock user
                            setUserProperty(false)

                            //remove stale days left
                            if (preferences != null && preferences!!.contains("premiumMocksDaysLeft")) {
                                val editor: SharedPreferences.Editor = preferences!!.edit()
                                editor.remove("premiumMocksDaysLeft")
                                editor.apply()
                            }
                        }
                        if (json.has("showFreeTrialModal") && json.getBoolean("showFreeTrialModal")) {
                            val activity: Activity = this@MainActivity
                            // The free trial modal is posted to the UI thread before the shared
                            // bottom sheet is shown.
                            activity.runOnUiThread(Runnable { displayPremiumPromoModal() })
                        }
                    }

                    public override fun onDownloadFailed(result: String) {
                        Log.v("userData", result)
                    }
                }, this
            ).download()
        } catch (e: Exception) {
            Log.e("userDataException", e.toString())
        }
    }

    //firebase analytics loginEvents
    fun loginEvent(eventName: String, method: String) {
        // Logs eventName with method as the METHOD parameter. Without context, only the two Log
        // lines run.
        var mFirebaseAnalytics: FirebaseAnalytics? = null
        if (context != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        }
        val bundle: Bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.METHOD, method)
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent(eventName, bundle)
        }
        Log.e("Login Event", eventName)
        Log.e("Login Method", method)
    }

    // firebase setUserPropery
    fun setUserProperty(premiumMockUser: Boolean) {
        // Stores the flag as the string "true" or "false" under free_premium_mocks.
        var mFirebaseAnalytics: FirebaseAnalytics? = null
        if (context != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        }
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.setUserProperty(
                "free_premium_mocks",
                premiumMockUser.toString() + ""
            )
        }
    }

    // Handles results of startActivityForResult calls such as login, league edit and import. The
    // checks are independent ifs, so one result can match several of them: a login RESULT_OK, for
    // example, also passes the generic RESULT_OK block below and may start a second league sync.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("requestCode", " = $requestCode")
        Log.e("resultCode", " = $resultCode")
        //reset cache else it does not add league to app
        SportCache.getCache("nfl").resetLeagues()

        //user logged in re-sync in the background
        if (requestCode == ActivityResultCodes.LOGIN_REQUEST && resultCode == Activity.RESULT_OK) {
            val username: String = LogInService.getUsername(this)
            if (username.isNotEmpty()) {
                recreate()
            }
        }
        if (requestCode == LoginRegisterConfig.LOGIN && resultCode == Activity.RESULT_OK && data != null) {
            // Prefixing "" turns a missing method extra into the text "null" instead of a null
            // reference.
            val method: String = "" + data.getStringExtra("method")

            if (data.hasExtra("signup")) {
                loginEvent("signup", method)
            }
            if (data.hasExtra("login")) {
                loginEvent("login", method)
            }
            if (data.hasExtra("json")) {
                //process login json object
                val jsonString: String? = data.getStringExtra("json")
                // After the login JSON is saved, a league sync with the reloadLeagues broadcast
                // and the tag service start, and the activity is recreated.
                processLoginJSON(JSONObject(jsonString))
                val leagueService: Intent =
                    Intent(getApplicationContext(), SyncJsonFilesService::class.java)
                leagueService.putExtra("TYPE", 2)
                leagueService.putExtra(
                    "BROADCAST_TYPE",
                    "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"
                )
                startService(leagueService)
                startService(Intent(this, PlayerTagsService::class.java))
                recreate()
            }
        }

        //refresh UI from edit
        if (requestCode == ActivityResultCodes.EDIT_ACTIVITY && resultCode == Activity.RESULT_OK) {
            val leagueService: Intent = Intent(this, SyncJsonFilesService::class.java)
            leagueService.putExtra("TYPE", 2)
            leagueService.putExtra(
                "BROADCAST_TYPE",
                "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"
            )
            startService(leagueService)
        }

        //save league after login from import league
        if (requestCode == ActivityResultCodes.LEAGUE_IMPORT_WITH_LOGIN && resultCode == Activity.RESULT_OK) {
            val username: String = LogInService.getUsername(this)
            if (username.isNotEmpty()) {
                Helpers.logFirebaseEvent("add_league_success", this)
                recreate()
            }
        }

        // Any RESULT_OK with a signed-in user, whatever the request code, starts a league sync
        // that also syncs players.
        if (resultCode == Activity.RESULT_OK) {
            val username: String = LogInService.getUsername(this)
            if (username.isNotEmpty()) {
                Helpers.logFirebaseEvent("add_league_success", this)
                val leagueService: Intent = Intent(this, SyncJsonFilesService::class.java)
                leagueService.putExtra("TYPE", 2)
                leagueService.putExtra("com.evdenor.android.util.SyncJsonFilesService.syncPlayers", true)
                leagueService.putExtra(
                    "BROADCAST_TYPE",
                    "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"
                )
                startService(leagueService)
            }
        }
        // Request code 567 recreates the activity for a signed-in user, whatever the result code.
        if (requestCode == 567) {
            val username: String = LogInService.getUsername(this)
            if (username.isNotEmpty()) {
                recreate()
            }
        }
        // A cheat sheet edit result, whatever its result code, reloads cheat sheets with TYPE 4
        // and an empty OVERRIDE_TAGS, then restores the main toolbar.
        if (requestCode == ActivityResultCodes.CHEAT_SHEET_EDIT) {
            //refresh cheatsheets on change settings
            val leagueService: Intent = Intent(this, SyncJsonFilesService::class.java)
            leagueService.putExtra("TYPE", 4)
            leagueService.putExtra(
                "BROADCAST_TYPE",
                "com.evdenor.android.util.SyncJsonFilesService.reloadCheatSheets"
            )
            leagueService.putExtra("OVERRIDE_TAGS", "")
            startService(leagueService)
            showMainToolbar()
        }
        // Result code 999 with data syncs the single league named by key and leagueType. Without
        // data it resyncs all leagues along with players. leagueType must parse as an Int, or
        // toInt throws.
        if (resultCode == 999) {
            if (data != null) {
                FPPushNotifications.trackEvent("DW_NFL_import_team_success", null)
                val key: String? = data.getStringExtra("key")
                val leagueType: String? = data.getStringExtra("leagueType")
                val syncLeague: Intent = Intent(this, SyncLeagueService::class.java)
                if (key!!.isNotEmpty()) {
                    syncLeague.putExtra("draftKey", key)
                }
                if (leagueType!!.isNotEmpty()) {
                    syncLeague.putExtra("leagueType", leagueType.toInt())
                }
                startService(syncLeague)
            } else {
                val leagueService: Intent = Intent(this, SyncJsonFilesService::class.java)
                leagueService.putExtra("TYPE", 2)
                leagueService.putExtra("com.evdenor.android.util.SyncJsonFilesService.syncPlayers", true)
                leagueService.putExtra(
                    "BROADCAST_TYPE",
                    "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"
                )
                startService(leagueService)
            }
            Helpers.logFirebaseEvent("add_league_success", this)
        }

        //dismiss dialog on quick add if user is logged in
        if (bottomSheetDialog != null) {
            if (bottomSheetDialog!!.isShowing()) {
                bottomSheetDialog!!.dismiss()
            }
        }
    }

    // Fills the shared sheet with the start draft and add league options and shows it. Add league
    // leaves the sheet open; onActivityResult closes it once a result comes back.
    fun displayBottomSheet() {
        if (bottomSheetDialog != null) {
            val view: View? = getLayoutInflater().inflate(R.layout.bottom_sheet_main, null)
            val startDraftLayout: LinearLayout = view!!.findViewById<View>(R.id.start_draft_layout) as LinearLayout
            val addLeagueLayout: LinearLayout = view.findViewById<View>(R.id.add_league_layout) as LinearLayout

            startDraftLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    this@MainActivity.configureMockDraft()
                    if (bottomSheetDialog!!.isShowing()) {
                        bottomSheetDialog!!.dismiss()
                    }
                }
            })

            addLeagueLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    this@MainActivity.addLeague()
                }
            })

            bottomSheetDialog!!.setContentView(view)
            bottomSheetDialog!!.show()
        }
    }

    // Shows the premium promo in the same shared sheet over a transparent window background. The
    // promo button opens mock setup only if the sheet was still showing when it was tapped.
    fun displayPremiumPromoModal() {
        if (bottomSheetDialog != null) {
            val view: View = getLayoutInflater().inflate(R.layout.premium_mock_modal, null)
            val exitButton: View = view.findViewById(R.id.iv_premium_promo_modal_exit)
            val promoButton: View = view.findViewById(R.id.btn_premium_promo)

            exitButton.setOnClickListener {
                if (bottomSheetDialog!!.isShowing()) {
                    bottomSheetDialog!!.dismiss()
                }
            }

            promoButton.setOnClickListener {
                if (bottomSheetDialog!!.isShowing()) {
                    bottomSheetDialog!!.dismiss()
                    configureMockDraft()
                }
            }

            bottomSheetDialog!!.setContentView(view)
            bottomSheetDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            bottomSheetDialog!!.show()
        }
    }

    /**
     * syncs leagues in the background when a user is signed in
     */
    fun startLeagueService() {
        // Nothing starts when the stored email is empty. The reloadLeagues broadcast type is the
        // action that broadcastReceiver listens for.
        val email: String = LogInService.getEmail(getBaseContext())
        if (email.isNotEmpty()) {
            val leagueService: Intent = Intent(getBaseContext(), SyncJsonFilesService::class.java)
            leagueService.putExtra("TYPE", 2)
            leagueService.putExtra(
                "BROADCAST_TYPE",
                "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"
            )
            getBaseContext().startService(leagueService)
        }
    }

    //start draft simulator from dashboard
    fun startDraftSimulator(draftSettings: DraftSettings) {
        Log.e("positions", draftSettings.positionDesc.toString())
        // Type 3 opens the auction simulator. Every other type goes through checkDraftRoomEnabled,
        // which opens the standard simulator.
        if (draftSettings.type == 3) {
            val bundle: Bundle = Bundle()
            bundle.putParcelable("draftSettings", Parcels.wrap<DraftSettings?>(draftSettings))
            // DraftSettings travels as a Parceler-wrapped parcelable under the key draftSettings,
            // the same key shouldDisplayDraftRoom uses for the standard simulator.
            navController.navigate(R.id.nav_auction_simulator_fragment, bundle)
        } else {
            checkDraftRoomEnabled(draftSettings)
        }
    }

    /**
     * refreshes remote config before opening the simulator
     */
    private fun checkDraftRoomEnabled(draftSettings: DraftSettings) {
        getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        // The shared Remote Config instance is reassigned to this field on every call, before the
        // settings and defaults are applied.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .build()
        mFirebaseRemoteConfig?.let {
            it.setConfigSettingsAsync(configSettings)
            it.setDefaultsAsync(R.xml.remote_config_defaults)
            // shouldDisplayDraftRoom runs whether the fetch succeeds or fails, so the simulator
            // opens either way; only a successful fetch is followed by fetchAndActivate.
            it.fetch()
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful()) {
                        it.fetchAndActivate()
                    }
                    shouldDisplayDraftRoom(draftSettings)
                }
        }
    }

    fun shouldDisplayDraftRoom(draftSettings: DraftSettings) {
        val bundle: Bundle = Bundle()
        bundle.putParcelable("draftSettings", Parcels.wrap<DraftSettings?>(draftSettings))
        navController.navigate(R.id.nav_new_sim_fragment, bundle)
    }

    fun displayPerfectLandingPage() {
        val directions: NavDirections =
            DraftsFragmentDirections.actionNavDraftsToPerfectDraftLandingFragment()
        navController.navigate(directions)
    }

    // A fixed setup: 12 teams, a 60-second clock, scoringType 5 (the value resumeSimulator uses
    // for HALF) and a 15-slot roster of nine starters plus six bench spots. position sets the
    // user's pick.
    fun startPerfectDraftSimulator(position: Int) {
        val draftSettings: DraftSettings = DraftSettings()
        draftSettings.positionDesc = "QB,RB,RB,WR,WR,WR,TE,WR/RB/TE,DST,BN,BN,BN,BN,BN,BN"
        draftSettings.teamCount = 12
        draftSettings.userPos = position
        draftSettings.scoringType = 5
        draftSettings.clock = 60
        draftSettings.isPerfectDraft = true
        checkDraftRoomEnabled(draftSettings)
    }

    // open the mock draft configuration screen
    override fun configureMockDraft() {
        // Gated by the stored simulator flag; when it is off, the stored coming-soon message is
        // shown instead.
        if (Helpers.getStoredBoolean("simulator", this)) {
            Helpers.logFirebaseEvent("mock_draft_button_tap", this)
            navController.navigate(R.id.action_global_configureMockFragment)
        } else {
            Helpers.showComingSoon(
                this,
                Helpers.getStoredString("message", this)
            )
        }
    }

    fun goToCustomMockFragment() {
        navController.navigate(R.id.action_global_customMockFragment)
    }

    fun goToCustomMockDraftAgainstFragment() {
        navController.navigate(R.id.action_global_customMockDraftAgainstFragment)
    }

    fun goToSelectCheatSheetForCustomMockFragment() {
        navController.navigate(R.id.action_global_cheatsheetMockFragment)
    }

    fun goToCustomMockDraftIntelFragment() {
        navController.navigate(R.id.action_global_customMockDraftIntelFragment)
    }

    //resume simulator from past mocks page
    fun resumeSimulator(draft: MockDraft) {
        // Draft types 3 and 1 rebuild DraftSettings from the stored mock and reopen it in a
        // simulator. Any other type opens the analysis screen in SimulatorActivity.
        if (draft.getDraftType() == 3 || draft.getDraftType() == 1) {
            val draftSettings: DraftSettings = DraftSettings()
            draftSettings.resumeMockKey = draft.getKey()
            draftSettings.round = draft.getRound()!!.toInt()

            //set scoring
            if (draft.getScoring() == "PPR") {
                draftSettings.scoringType = 2
            } else if (draft.getScoring() == "HALF") {
                draftSettings.scoringType = 5
            } else {
                draftSettings.scoringType = 1
            }
            if (draft.getScoringCategories() != null && !draft.getScoringCategories().isEmpty()) {
                val categories = ArrayList<Int>()
                // Comma-separated ids become Ints, so "3,7," gives [3, 7]; dropLastWhile removes
                // the empty piece left by a trailing comma. Any non-numeric piece throws.
                val parts: Array<String> = draft.getScoringCategories().split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (parts.isNotEmpty()) {
                    for (iter: String in parts) {
                        categories.add(iter.toInt())
                    }
                    draftSettings.scoringCategories = categories
                }
            }

            //check if draft is completed
            draftSettings.isCompleted = !draft.getInProgress()
            draftSettings.positionDesc = draft.getPositions()
            // The team count comes from the number of stored teams.
            draftSettings.teamCount = draft.getTeams().size
            draftSettings.universe = draft.getUniverse()
            // A stored auction mock (type 3) resumes in the auction room; type 1 as type 0.
            if (draft.getDraftType() == 3) {
                draftSettings.type = 3
            } else {
                draftSettings.type = 0
            }

            //get user position
            for (i: Int in draft.getTeams().indices) {
                val team: FantasyTeam = draft.getTeams().get(i) as FantasyTeam
                val userId: Int? = draft.getTeamId()
                if (userId != null && userId == team.id) {
                    draftSettings.userPos = i
                }
            }

            // Goes through startDraftSimulator, so type 3 opens the auction room and type 0 the
            // standard simulator.
            startDraftSimulator(draftSettings)
        } else {
            LogInService.getLevel(this@MainActivity)
            Helpers.logFirebaseEvent("view_mock_draft_analysis", this@MainActivity)
            val nextScreen: Intent = Intent(this@MainActivity, SimulatorActivity::class.java)
            nextScreen.putExtra("userMock", Parcels.wrap<MockDraft?>(draft))
            startActivity(nextScreen)
        }
    }

    @OnClick(2131363107)
    fun onLoginClick() {
        goToLoginRegisterActivity(null)
        Helpers.logFirebaseEvent("login", this)
    }

    // Opens the same login screen as onLoginClick; only the logged event name differs.
    @OnClick(2131363567)
    fun onRegisterClick() {
        goToLoginRegisterActivity(null)
        Helpers.logFirebaseEvent("signup", this)
    }

    /**
     * opens the store listing so the user can leave a review
     */
    open fun onReviewClick() {
        Helpers.logFirebaseEvent("side_menu_tap_review", this)
        // Builds a market: store URI from this package name; startActivity throws if no installed
        // app handles that scheme.
        val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName()))
        startActivity(intent)
    }

    @OnClick(2131364411)
    fun onUpgradeClick() {
        Helpers.logFirebaseEvent("side_menu_tap_upgrade", this)
        startInAppPurchaseActivity()
    }

    @OnClick(2131363767)
    fun onSettingsClick() {
        val intent: Intent = Intent(this, SettingsActivity::class.java)
        startActivity(intent)
    }

    /**
     * opens help from the side menu
     */
    fun onHelpClick() {
        Helpers.logFirebaseEvent("side_menu_tap_feedback", this)
        Helpers.launchHelp(this)

        // Closes the drawer after help is launched.
        drawerLayout!!.closeDrawer(Gravity.LEFT)
    }

    /**
     * starts import league activity
     */
    @OnClick(2131361940)
    fun onAddLeagueClick() {
        addLeague()
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    // Import gate: the leagueImports flag must be on and the user signed in. The subscription
    // level caps imported NFL leagues: HOF and GOAT are unlimited (-1), MVP 10, PRO 2, any other
    // level 1. At or above the cap, the upgrade screen opens instead; for example, a PRO user with
    // 2 leagues has 2 − 2 = 0 remaining and sees the upgrade screen.
    fun addLeague(selectedSite: String = "") {
        if (Helpers.getStoredBoolean("leagueImports", this@MainActivity)) {
            val email: String = LogInService.getEmail(this@MainActivity)
            if (email.isEmpty()) {
                goToLoginRegisterActivity(null)
            } else {
                val currentLeagueCount: Int =
                    SportCache.getCache("nfl").getLeagues(this, true).size
                val level: SubscriptionLevel? = LogInService.getLevel(this@MainActivity)

                //league imports are unlimited for hof/goat subscribers
                val importLeagueLimit: Int =
                    if (level === SubscriptionLevel.HOF || level === SubscriptionLevel.GOAT) -1
                    else if (level === SubscriptionLevel.MVP) 10
                    else if (level === SubscriptionLevel.PRO) 2
                    else 1

                val leaguesRemaining: Int = importLeagueLimit - currentLeagueCount
                // The check importLeagueLimit > 0 exempts the unlimited -1, whose remaining count
                // would otherwise always be negative.
                if (importLeagueLimit > 0 && leaguesRemaining <= 0) {
                    val upgradeActivity: Intent = Intent(this, UpgradeActivity::class.java)
                    upgradeActivity.putExtra("header", "My Leagues")
                    upgradeActivity.putExtra("upgrade_level", "Premium")
                    upgradeActivity.putExtra(
                        "subheader",
                        "Import multiple leagues for custom mock drafts, advice, analysis, and more."
                    )
                    if (ConfigUtils.isNFL()) {
                        upgradeActivity.putExtra("image", R.drawable.upgrade_assist)
                    }
                    startActivity(upgradeActivity)
                } else {
                    Helpers.logFirebaseEvent("add_league_start", this)
                    FPPushNotifications.trackEvent("DW_NFL_import_team_start", null)
                    // selectedSite, empty by default, is passed through unchanged to ImportHelper.
                    startImport(selectedSite)
                }
            }
        } else {
            Helpers.showComingSoon(
                applicationContext,
                Helpers.getStoredString("message", this)
            )
        }
    }

    // Navigates to the league screen at the cache index of the draft's key. When the key is
    // absent, the index falls back to position − 1, so position 3 with no match gives location 2.
    fun launchAssistant(draft: ScheduledDraft, position: Int) {
        Helpers.logFirebaseEvent("myleagues_view_league", this@MainActivity)

        // find out which index in the array will have this key
        var index: Int = position - 1
        val leagues = SportCache.getCache("nfl").getLeagues(this, true)
        for (i: Int in leagues.indices) {
            if (leagues.get(i).key == draft.key) {
                index = i
            }
        }
        val bundle: Bundle = Bundle()
        bundle.putInt("location", index)
        LogInService.getLevel(this@MainActivity)
        navController.navigate(R.id.action_global_leagueFragment, bundle)
    }

    fun displayAnalysis(draft: MockDraft) {
        // these draft types reopen in the simulator
        if (draft.getDraftType() == 3 || draft.getDraftType() == 1) {
            resumeSimulator(draft)
        } else {
            LogInService.getLevel(this@MainActivity)

            //launch analysis screen
            Helpers.logFirebaseEvent("view_mock_draft_analysis", this@MainActivity)
            val nextScreen: Intent = Intent(this@MainActivity, SimulatorActivity::class.java)
            nextScreen.putExtra("userMock", Parcels.wrap<MockDraft?>(draft))
            startActivity(nextScreen)
        }
    }

    // Sets a back arrow, using the mock-styled icon on the mock setup and cheat sheet mock
    // screens. Tapping it pops one destination and then restores the account icon and drawer
    // opener through disableBackButton.
    fun enableBackButton() {
        val tb: Toolbar? = toolbar
        if (toolbar != null) {
            val upArrow: VectorDrawableCompat? = if (navController != null && navController!!.currentDestination != null && navController!!
                    .currentDestination!!.id == R.id.configureMockFragment
            ) {
                VectorDrawableCompat.create(resources, R.drawable.ic_back_mocks, getTheme())
            } else if (navController != null && navController!!.currentDestination != null && navController!!
                    .currentDestination!!.id == R.id.nav_cheatsheetMockCustomMockFragment
            ) {
                VectorDrawableCompat.create(resources, R.drawable.ic_back_mocks, getTheme())
            } else {
                VectorDrawableCompat.create(resources, R.drawable.ic_arrow_back_white, getTheme())
            }
            tb!!.setNavigationContentDescription("Back")
            tb.setNavigationIcon(upArrow)
            tb.setNavigationOnClickListener(object : View.OnClickListener {
                public override fun onClick(v: View?) {
                    navController.popBackStack()
                    disableBackButton()
                }
            })
            // When signed out (empty username), the login text is hidden as well.
            val username: String = LogInService.getUsername(this@MainActivity)
            if (username.isEmpty()) {
                login_text!!.setVisibility(View.GONE)
            }
        }
    }

    // Hides the side buttons and restores the drawer icon and opener. On advice, the navigation
    // icon is removed instead and no new click listener is set.
    fun disableBackButton() {
        right_button!!.setVisibility(View.GONE)
        left_button_iv!!.setVisibility(View.GONE)

        val drawable: Drawable = getResources().getDrawable(R.drawable.account_icon)
        toolbar!!.setNavigationContentDescription("Account")
        // ScaleDrawable.getDrawable returns the wrapped drawable, so the account icon is used at
        // its own size.
        val leftDrawable: Drawable? = ScaleDrawable(drawable, 0, 10f, 10f).getDrawable()
        if (navController != null && navController!!.currentDestination != null && navController!!
                .currentDestination!!.id == R.id.nav_advice
        ) {
            toolbar!!.setNavigationIcon(null)
        } else {
            toolbar!!.setNavigationIcon(leftDrawable)

            toolbar!!.setNavigationOnClickListener(object :
                View.OnClickListener {
                public override fun onClick(v: View?) {
                    openDrawer()
                }
            })
        }
    }

    fun openDrawer() {
        this@MainActivity.drawerLayout!!.openDrawer(GravityCompat.START)
    }

    // Lets an admin pick the web server. The entry matching the stored name is preselected, or
    // entry 0 when none matches. Choosing 0 removes the stored value, 1 to 3 store that server's
    // name, and Cancel at index 4 only closes the dialog. Any real choice ends in
    // alertServerChange.
    fun changeServer() {
        val servers: Array<String?> = arrayOf<String?>(
            "app.example",
            "test.example",
            "stage.example",
            "eg.example"
        )
        val settings: SharedPreferences =
            getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        val serverName: String? = settings.getString(
            "admin_server", "app.example"
        )
        var index: Int = 0
        for (i: Int in servers.indices) {
            if (serverName == servers[i]) {
                index = i
                break
            }
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(this@MainActivity)
        builder
            .setTitle("Choose a Server:")
            .setSingleChoiceItems(
                arrayOf<String?>(
                    "PROD (app.example)",
                    "test.example",
                    "stage.example",
                    "eg.example",
                    "Cancel"
                ),
                index,
                DialogInterface.OnClickListener { dialog, which ->
                    // the last entry is "Cancel" and has no server
                    if (which >= servers.size) {
                        dialog.dismiss()
                        return@OnClickListener
                    }
                    if (which == 0) {
                        val editor: SharedPreferences.Editor = settings.edit()
                        editor.remove("admin_server")
                        editor.apply()
                    } else {
                        val editor: SharedPreferences.Editor = settings.edit()
                        editor.putString("admin_server", servers[which])
                        editor.apply()
                    }
                    dialog.dismiss()
                    alertServerChange()
                })
        // Create the AlertDialog object and return it
        builder.create().show()
    }

    //cheat sheets
    fun displayCheatSheetToolbar() {
        showCheatSheetToolbar()
        toolbar_title_tv!!.text = "New Cheat Sheet"

        //hide back
        toolbar!!.setNavigationIcon(null)

        left_button_iv!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // From the roster picker, a copy of selectedPositions is published before popping,
                // so listeners get the list as it stood at the moment of the tap.
                if (navController.currentDestination != null && navController.currentDestination!!.id == R.id.rosterSelectFragment) {
                    RxBus.publish(RxEvent.CheatSheetPositionsUpdated(ArrayList<String?>(selectedPositions)))
                    popFragment()
                    displayCheatSheetToolbar()
                } else if (navController.currentDestination != null && navController.currentDestination!!.id == R.id.leagueSelectFragment) {
                    popFragment()
                    displayCheatSheetToolbar()
                } else if (navController.currentDestination != null && navController.currentDestination!!.id == R.id.expertSyncFragment) {
                    // The shown expert sync screen holds the user's choice; a new instance would only hold false.
                    val syncStatus: Boolean = navHostFragment.childFragmentManager.fragments
                        .filterIsInstance<ExpertSyncFragment>().firstOrNull()?.getSyncStatus() ?: false
                    // The sync status is read before popping, because the picker fragment is gone
                    // once it has been popped.
                    popFragment()
                    RxBus.publish(RxEvent.ExpertSyncUpdate(syncStatus))
                    displayCheatSheetToolbar()
                } else {
                    // Any other screen just pops and hides both side buttons.
                    navController.popBackStack()
                    left_button_iv!!.visibility = View.GONE
                    right_button!!.visibility = View.GONE
                }
            }
        })

        right_button.text = "DONE"
        right_button!!.setTextColor(resources.getColor(R.color.white))
        right_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // DONE acts only on the create screen. It needs a non-empty name in the create
                // screen's field, and otherwise a dialog asks for a name.
                if (navController.currentDestination != null && navController.currentDestination!!.id == R.id.createCheatSheetFragment) {
                    if (com.evdenor.android.cheatsheet.et_create_cheatsheet_name.text.isEmpty()) {
                        Helpers.showDialog(this@MainActivity, getString(R.string.cheatsheet_empty_name))
                    } else {
                        RxBus.publish(RxEvent.SaveCheatSheet(HashMap()))
                    }
                }
            }
        })

        right_button.visibility = View.VISIBLE
        left_button_iv.visibility = View.VISIBLE
    }

    // Stores the chosen API server index under admin_api_server. PROD, at index 0, removes the
    // stored value; STAGING stores 1, which matches api_server_list. The app then restarts through
    // alertServerChange.
    fun changeAPIServer() {
        val settings: SharedPreferences =
            getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        val selectedIndex: Int = settings.getInt("admin_api_server", 0)

        val builder: AlertDialog.Builder = AlertDialog.Builder(this@MainActivity)
        builder
            .setTitle("Choose an API Server:")
            .setSingleChoiceItems(
                arrayOf<String?>("PROD (v2)", "STAGING (staging)", "Cancel"),
                selectedIndex,
                DialogInterface.OnClickListener { dialog, which ->
                    if (which == 0) {
                        val editor: SharedPreferences.Editor = settings.edit()
                        editor.remove("admin_api_server")
                        editor.apply()
                    } else {
                        val editor: SharedPreferences.Editor = settings.edit()
                        editor.putInt("admin_api_server", which)
                        editor.apply()
                    }
                    dialog.dismiss()
                    alertServerChange()
                })
        // Create the AlertDialog object and return it
        builder.create().show()
    }

    fun displayLiveMocks() {
    }

    // OK relaunches the launch activity in a new task and then ends the process, so all in-memory
    // state starts over with the new server setting.
    fun alertServerChange() {
        //alert user
        val builder: AlertDialog.Builder = AlertDialog.Builder(this@MainActivity)
        builder
            .setTitle("Server Changed")
            .setMessage("The app will now be restarted to use the new server.")
            .setPositiveButton("OK", DialogInterface.OnClickListener { dialog, which ->
                val mStartActivity: Intent? =
                    getPackageManager().getLaunchIntentForPackage(getPackageName())
                startActivity(Intent.makeRestartActivityTask(mStartActivity!!.component))
                Runtime.getRuntime().exit(0)
            })
        // Create the AlertDialog object and return it
        builder.create().show()
    }

    // Anchored to the nav host view; its Import action runs the same gated addLeague flow.
    fun displaySnackbarError() {
        val snackbar: Snackbar = Snackbar
            .make(
                findViewById<View>(R.id.nav_host_fragment),
                "There was an error with loading your league settings, please re-import your league",
                Snackbar.LENGTH_LONG
            )
        snackbar.setActionTextColor(Color.WHITE)
        snackbar.setAction("Import", object : View.OnClickListener {
            override fun onClick(view: View?) {
                addLeague()
            }
        })
        snackbar.show()
    }

    //check if it has a draft the next day and if have not seen promo - show modal
    fun checkToDisplayDraftReminderModal() {
        // Shows the reminder only once: displayDraftAssistantPromo stores the seen flag, and later
        // calls read it here.
        if (hasUpcomingDraft() && !hasSeenAssistantModal()) {
            displayDraftAssistantPromo("reminder")
        }
    }

    private fun fromPushNotification(intent: Intent?): Boolean {
        return intent?.getBooleanExtra("isShowAssistantPush", false) ?: false
    }

    // Any type other than "general" builds the reminder form, whose title uses the full name when
    // one is stored and the username otherwise. The seen flag is written on every call, so a promo
    // opened from a push also blocks the automatic reminder later on.
    fun displayDraftAssistantPromo(type: String) {
        val dialog: AssistantPromoDialog = AssistantPromoDialog()
        if (type == "general") {
            dialog.type = "general"
            dialog.title = "Do you have a league draft coming up?"
        } else {
            dialog.type = "reminder"
            if (LogInService.getFullName(this) == "") {
                dialog.title =
                    "You have a league draft tomorrow, " +
                            LogInService.getUsername(
                                this
                            ) + "!"
            } else {
                dialog.title =
                    "You have a league draft tomorrow, " +
                            LogInService.getFullName(
                                this
                            ) + "!"
            }
        }
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        dialog.show(ft, AssistantPromoDialog.TAG)

        //save preference to not display again
        updateSeenModalPreference()
    }

    /**
     * checks to see if user is pro/basic and has a draft tomorrow
     * @return boolean if user has an upcoming draft or not
     */
    private fun hasUpcomingDraft(): Boolean {
        // && short-circuits, so the league scan runs only for PRO or BASIC levels.
        return (LogInService.getLevel(this) === SubscriptionLevel.PRO ||
                LogInService.getLevel(this) === SubscriptionLevel.BASIC) &&
                checkDraftDates()
    }

    /**
     * Used to verify the draft time of drafts
     * @return returns true if any one of the drafts have a draft in the next 24 hours
     */
    private fun checkDraftDates(): Boolean {
        for (draft: ScheduledDraft? in SportCache.getCache("nfl")
            .getLeagues(
                this, true
            )) {
            if (draft != null) {
                val draftTime: Date? = draft.draftTime
                if (draftTime != null && draftTime.getTime() > 0) {
                    // Only values from 1 to 23 count; null times, times at or before epoch 0, and
                    // a result of 0 do not. For example, a value of 5 returns true, while 0 or 24
                    // moves on to the next league.
                    val timeLapsedInHours: Int = Util.getTimeLapsedInHours(draftTime.time)
                    if (timeLapsedInHours > 0 && timeLapsedInHours < 24) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Changes the preference that we've seen the assistant modal
     */
    private fun updateSeenModalPreference() {
        // preferences is assigned in onCreate, so this must not run before that.
        val editor: SharedPreferences.Editor = preferences!!.edit()
        editor.putBoolean("draft_assistant_promo_view", true)
        editor.apply()
    }

    /**
     * helper method to check if it has seen modal
     * @return true if the assistant modal was already shown
     */
    private fun hasSeenAssistantModal(): Boolean {
        var seenPromoView: Boolean = false
        // Any exception, including one from a null preferences, is treated as not seen.
        try {
            seenPromoView = preferences!!.getBoolean("draft_assistant_promo_view", false)
        } catch (ex: Exception) {
        }
        return seenPromoView
    }

    @OnClick(R.id.close_ticker)
    fun closeTicker() {
        // checkTickerStatus also sets a listener on this view that hides the ticker in the same
        // way.
        status_ticker!!.visibility = View.GONE
    }

    fun displayLeagueFragment() {
        if (Helpers.getStoredBoolean("leagueImports", this@MainActivity)) {
            // Selecting the item goes through the bottom bar listener, which checks the same flag
            // again before navigating.
            bottom_navigation!!.selectedItemId = R.id.nav_leagues
        } else {
            Helpers.showComingSoon(
                applicationContext,
                Helpers.getStoredString("message", this@MainActivity)
            )
        }
    }

    fun displayWaitingRoomFragment(multiUserDraft: MultiUserDraft?) {
        // The draft travels as a Gson JSON string argument; Gson writes a null draft as the text
        // null.
        val directions: NavGraphDirections.ActionGlobalWaitingRoomFragment =
            NavGraphDirections.actionGlobalWaitingRoomFragment(gson.toJson(multiUserDraft))
        navController.navigate(directions)
        displayWaitingRoomNavBar(multiUserDraft)
    }

    fun displayWaitingRoomNavBar(draft: MultiUserDraft?) {
        showLeavingRoomToolbar()
        // The title shows the team count, so 10 teams gives "10 Team Standard".
        toolbar_title_tv!!.text =
            (if (draft != null) draft.teamCount else null).toString() + " Team Standard"

        //hide back
        toolbar!!.setNavigationIcon(null)

        left_button_tv!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Leave works only while the waiting room is the current destination and the
                // host's primary fragment is a WaitingRoomFragment.
                if (navController.currentDestination != null && navController.currentDestination!!.id ==
                    R.id.waitingRoomFragment
                ) {
                    val fragment: Fragment? =
                        navHostFragment.getChildFragmentManager()
                            .primaryNavigationFragment
                    if (fragment is WaitingRoomFragment) {
                        fragment.leaveWaitingRoom()
                    }
                }
            }
        })

        right_button!!.setTextColor(resources.getColor(R.color.white))

        //start timer
        var timeLeft: Long = draft!!.startTime - System.currentTimeMillis()

        countDownTimer?.cancel()

        // Ticks every 5 ms and rewrites the label on each tick.
        countDownTimer = object : CountDownTimer(timeLeft, 5) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeft = millisUntilFinished

                // Splits the remaining seconds into hours, minutes and seconds. For example,
                // 3,725,000 ms is 3725 s, or 1 h 2 min 5 s, shown as "01: 02:05"; under an hour,
                // 125 s shows as "2:05".
                var diff: Long = timeLeft / 1000
                val hours: Long = diff / 3600
                diff -= hours * 3600
                // With hours showing, the button gets a width of 215 and a right padding of 25;
                // otherwise the right padding is 165.
                val remainder: Long =
                    if (hours > 0) {
                        right_button.width = 215
                        25L
                    } else {
                        165L
                    }
                val min: Long = diff / 60
                right_button.setPadding(25, 2, remainder.toInt(), 2)
                diff -= min * 60
                val timer: String =
                    (if (hours > 0) ("0" + hours + ": ") else "") + (if (hours > 0 && min < 10) "0" else "") + min + ":" + (if (diff < 10) "0" else "") + diff

                right_button!!.text = timer
            }

            override fun onFinish() {
                right_button!!.text = "00:00"
            }
        }.start()
    }

    // Waiting room state: a text left button, the right timer button and a title, with no logo,
    // add button or navigation icon.
    fun showLeavingRoomToolbar() {
        login_text!!.visibility = View.GONE
        logo!!.visibility = View.GONE
        add_draft!!.visibility = View.GONE
        left_button_iv!!.visibility = View.GONE
        left_button_tv!!.visibility = View.VISIBLE
        right_button!!.visibility = View.VISIBLE
        toolbar_title_tv!!.visibility = View.VISIBLE
        toolbar!!.setNavigationIcon(null)
    }

    fun showCheatSheetToolbar() {
        login_text!!.visibility = View.GONE
        logo!!.visibility = View.GONE
        add_draft!!.visibility = View.GONE
        left_button_iv!!.visibility = View.VISIBLE
        right_button!!.visibility = View.VISIBLE
        toolbar_title_tv!!.visibility = View.VISIBLE
        toolbar!!.setNavigationIcon(null)
    }

    // Like showCheatSheetToolbar, but without the right button and with the positions title.
    fun showAddPositionsToolbar() {
        login_text!!.visibility = View.GONE
        logo!!.visibility = View.GONE
        add_draft!!.visibility = View.GONE
        left_button_iv!!.visibility = View.VISIBLE
        right_button!!.visibility = View.GONE
        toolbar_title_tv!!.text = getString(R.string.positions)
        toolbar_title_tv!!.visibility = View.VISIBLE
        toolbar!!.setNavigationIcon(null)
    }

    // Returns the toolbar to its default state, with the logo, add button and account icon, and
    // every side button hidden.
    fun showMainToolbar() {
        left_button_iv!!.visibility = View.GONE
        logo!!.visibility = View.VISIBLE
        add_draft!!.visibility = View.VISIBLE
        btn_start_mock!!.visibility = View.GONE
        left_button_tv!!.visibility = View.GONE
        right_button!!.visibility = View.GONE
        toolbar_title_tv!!.visibility = View.GONE
        toolbar!!.setNavigationIcon(accountDrawable)
    }

    // Cancels the countdown and leaves the waiting room before opening the draft room with the
    // given id and positions; leaveWaitingRoom also cancels the timer.
    fun startMultiUserDraftFromWaitingRoom(mudId: String, positions: String) {
        countDownTimer?.cancel()
        leaveWaitingRoom()
        Helpers.dismissDialog()

        val intent: Intent = Intent(this, MudDraftSimulator::class.java)
        intent.putExtra("MUD_ID", mudId)
        intent.putExtra("MUD_POSITIONS", positions)
        startActivity(intent)
    }

    // Opens the draft room directly; a null draft passes null extras.
    fun startMultiUserDraft(draft: MultiUserDraft?) {
        Helpers.dismissDialog()
        val intent: Intent = Intent(this, MudDraftSimulator::class.java)
        intent.putExtra("MUD_ID", draft?.id)
        intent.putExtra("MUD_POSITIONS", draft?.positions)
        startActivity(intent)
    }

    // Pops the waiting room and then navigates to drafts through the global action. The !!
    // requires displayWaitingRoomNavBar to have created a timer first.
    fun leaveWaitingRoom() {
        countDownTimer!!.cancel()
        toolbar!!.setNavigationIcon(accountDrawable)
        logo!!.visibility = View.VISIBLE
        add_draft!!.visibility = View.VISIBLE
        btn_start_mock!!.visibility = View.GONE
        right_button!!.visibility = View.GONE
        left_button_iv!!.visibility = View.GONE
        toolbar_title_tv!!.visibility = View.GONE
        left_button_tv!!.visibility = View.GONE
        navController.popBackStack()
        navController.navigate(R.id.action_global_nav_drafts)
    }

    // Replaces the toolbar's children with a freshly inflated layout and skips the work when that
    // layout is already in place. Views looked up in the old layout are detached after a switch.
    fun switchToolbar(layout: Int) {
        if (currentToolbarLayout == layout) {
            return
        }
        currentToolbarLayout = layout

        val inflater: View? = getLayoutInflater().inflate(layout, null)
        toolbar!!.removeAllViews()
        toolbar!!.addView(inflater)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer writes to this activity's views, and closes any
        // loading indicator that is still showing.
        countDownTimer?.cancel()
        dismissDialog(pDialog)
        if (binding != null) {
            binding = null
        }
    }

    fun popFragment() {
        navController.popBackStack()
    }

    // Lets a premium user tag a player: 0 for no tag, 1 TARGET, 2 SLEEPER, 3 AVOID. The flag check
    // comes first, then the premium check, which offers an upgrade. A choice is stored locally,
    // read back and rendered in tv, and then every tag list is posted to the server.
    public override fun tagPlayer(player: FantasyPlayer?, tv: TextView, showNoTags: Boolean) {
        if (player == null) return

        if (!Helpers.getStoredBoolean("cheatSheetCreator", this@MainActivity)) {
            Helpers.showComingSoon(
                this@MainActivity,
                Helpers.getStoredString("message", this@MainActivity)
            )
            return
        }
        //ALERT if user doesn't have pro subscription
        if (!ConfigUtils.isPremium(this@MainActivity)) {
            AlertDialog.Builder(this@MainActivity)
                .setMessage("Please upgrade to PRO/MVP/HOF to use Player Tags.").setCancelable(false)
                .setPositiveButton(
                    "Upgrade"
                ) { dialog, id -> //pop out upgrade promo page
                    startInAppPurchaseActivity()
                }
                .setNegativeButton("OK", null).show()
            return
        }
        // The stored tag preselects the matching entry in the four-item list.
        var ntag: Int = PlayerTags.getTag(this@MainActivity, player.fpId)
        val tags: Array<String?> = arrayOf<String?>("-- No Tag --", "TARGET", "SLEEPER", "AVOID")

        val alert: AlertDialog.Builder = AlertDialog.Builder(this@MainActivity)
        alert.setTitle("Tag " + player.fullName + " as ...")
        alert.setSingleChoiceItems(tags, ntag, DialogInterface.OnClickListener { dialog, which ->
            ntag = which

            PlayerTags.setTag(getApplication(), player.fpId, ntag)

            //verify that we set the global variables
            ntag = PlayerTags.getTag(getApplication(), player.fpId)
            // The read-back tag picks the label: 1 Target, 2 Sleeper and 3 Avoid, each in its own
            // font colour, and anything else "No Tag".
            val text: String? = if (ntag == 1)
                "<font color=\"#00751D\">Target</font>"
            else if (ntag == 2)
                "<font color=\"#207EEE\">Sleeper</font>"
            else if (ntag == 3)
                "<font color=\"#AA0015\">Avoid</font>"
            else
                "No Tag"

            tv.text = Html.fromHtml(text)

            dialog.dismiss()

            // The post runs on a new thread, off the main thread. It sends the complete target,
            // sleeper and avoid lists, not just the changed player.
            Thread(Runnable {
                val client: DefaultHttpClient = DefaultHttpClient()
                val nameValuePairs: ArrayList<BasicNameValuePair> =
                    ArrayList<BasicNameValuePair>(2)
                nameValuePairs.add(
                    BasicNameValuePair(
                        "targets",
                        PlayerTags.getAllTags(getApplication(), 1)
                    )
                )
                nameValuePairs.add(
                    BasicNameValuePair(
                        "sleepers",
                        PlayerTags.getAllTags(getApplication(), 2)
                    )
                )
                nameValuePairs.add(
                    BasicNameValuePair(
                        "avoids",
                        PlayerTags.getAllTags(getApplication(), 3)
                    )
                )
                try {
                    // The API key is URL-encoded into the save URL, followed by sport=nfl.
                    val post: HttpPost = HttpPost(
                        FPNetwork.P1Server +
                                StringConstants.SAVE_USER_CHEATSHEETS_URL +
                                URLEncoder.encode(
                                    LogInService.getApiKey(getApplication()),
                                    "UTF-8"
                                )
                                + "&sport=nfl"
                    )
                    post.setEntity(UrlEncodedFormEntity(nameValuePairs))
                    val resp: CloseableHttpResponse = client.execute(post)
                    val code: Int = resp.getStatusLine().statusCode

                    // read the response from the server
                    if (code == 200) {
                        val stream: InputStream = resp.getEntity().getContent()
                        val reader: BufferedReader = BufferedReader(InputStreamReader(stream))
                        val firstLine: String = reader.readLine()
                        for (i in firstLine.indices) {
                            firstLine.get(i)
                        }
                    }
                } catch (e: Exception) {
                } finally {
                    // The client is closed in finally, so it is released whether the post succeeds
                    // or throws.
                    try {
                        client.close()
                    } catch (e: Exception) {
                    }
                }
            }).start()
        })
        val alert2: AlertDialog = alert.create()
        alert2.show()
    }

    // Asks the application for ticker data. For each top-level object that holds a content array,
    // it reads the first item's text and shows it in the status ticker on the UI thread. With
    // several such objects, each posts its own update and the last one's text stays. Exceptions
    // are swallowed, so bad data leaves the ticker as it was.
    fun checkTickerStatus() {
        try {
            (getApplication() as DraftWizardApplication).checkTickerStatusChange(object :
                FPNetwork.NetworkCallbackInterface {
                public override fun onDownloadFinished(result: JSONObject) {
                    try {
                        var text: String? = ""
                        val keysIter: MutableIterator<*> = result.keys()
                        while (keysIter.hasNext()) {
                            val key: String? = keysIter.next() as String
                            val value: Any = result.get(key)
                            if (value is JSONObject) {
                                val item: JSONObject? = result.getJSONObject(key)
                                if (item!!.has("content")) {
                                    val c: JSONObject? =
                                        item.optJSONArray("content").optJSONObject(0)
                                    if (c!!.has("text")) {
                                        text = c.getString("text")

                                        // show ticker
                                        val finalText: String? = text
                                        runOnUiThread(Runnable {
                                            status_ticker!!.visibility = View.VISIBLE
                                            ticker_text!!.text = finalText
                                            close_ticker!!.setOnClickListener(object :
                                                View.OnClickListener {
                                                override fun onClick(v: View?) {
                                                    status_ticker!!.visibility = View.GONE
                                                }
                                            })
                                        })
                                    }
                                }
                            }
                        }
                    } catch (jsonException: Exception) {
                    }
                }

                public override fun onDownloadFailed(result: String) {
                }
            })
        } catch (e: Exception) {
        }
    }

    fun hideToolbar() {
        toolbar!!.visibility = View.GONE
    }

    fun showToolbar() {
        toolbar!!.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Static, so the cheat sheet chosen for mock setup survives recreate() and any new
         * instance of this activity.
         */
        var selectedCheatsheetForMockSetup: CheatSheet? = null
    }

    // Only a response containing email is processed: it saves the user, moves push preferences to
    // that email, sets the crash reporting user id, and starts a league sync (TYPE 2) and a cheat
    // sheet sync (TYPE 4), neither with a broadcast type.
    fun processLoginJSON(jsObj: JSONObject) {
        Log.e("jsonfromlogin", jsObj.toString())
        if (jsObj.has("email")) {
            val context: Context = this

            //save user, then move push preferences to user's email
            LogInService.saveUserInformation(jsObj, context)
            // A JSON failure here skips the push move and the crash user id, but the two syncs
            // below still start.
            try {
                movePushPreferences(this@MainActivity, jsObj.getString("email"))

                FirebaseCrashlytics.getInstance().setUserId(jsObj.getString("email"))
            } catch (jsonException: Exception) {
            }
            var leagueService: Intent = Intent(context, SyncJsonFilesService::class.java)
            leagueService.putExtra("TYPE", 2)
            startService(leagueService)

            leagueService = Intent(context, SyncJsonFilesService::class.java)
            leagueService.putExtra("TYPE", 4)
            startService(leagueService)
        }
    }

    private fun initReviewManager() {
        // Called once from onCreate; a failed request leaves reviewInfo null.
        reviewManager = ReviewManagerFactory.create(this)
        val request = reviewManager?.requestReviewFlow()
        request?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                reviewInfo = task.result
            } else {
                // There was some problem, continue regardless of the result.
                Log.e("Review Manager", "Failed to init Review Manager")
            }
        }
    }

    // Builds a new adapter over the cached NFL leagues on each call and rebinds the refresh
    // button. Tapping a league opens its league screen by key and closes the drawer. The action
    // button offers edit and remove in the shared bottom sheet, with duplicate hidden.
    fun updateSideMenuLeagueList() {
        val leagues = SportCache.getCache("nfl").getLeagues(this, true)
        // set listener
        val listener = object : UserSideMenuLeagueAdapter.SideMenuLeagueListener {
            override fun onLeagueSelect(key: String) {
                val bundle = Bundle()
                bundle.putString("leagueKey", key)
                val leagueFragment = LeagueFragment()
                leagueFragment.setArguments(bundle)
                navController.navigate(R.id.action_global_leagueFragment, bundle)

                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START)
                }
            }

            override fun onActionSelect(draft: ScheduledDraft) {
                val bottomSheetDialog = this@MainActivity.bottomSheetDialog
                if (bottomSheetDialog != null) {
                    val view = layoutInflater.inflate(R.layout.bottom_sheet_edit_league_options, null)
                    val editLeagueLayout = view.findViewById<View>(R.id.edit_league_layout) as LinearLayout
                    val duplicateLeagueLayout = view.findViewById<View>(R.id.duplicate_league_layout) as LinearLayout
                    duplicateLeagueLayout.visibility = View.GONE
                    val removeLeagueLayout = view.findViewById<View>(R.id.remove_league_layout) as LinearLayout
                    editLeagueLayout.setOnClickListener {
                        editClick(draft)
                        bottomSheetDialog?.let {
                            if (it.isShowing()) {
                                it.dismiss()
                            }
                        }
                    }
                    removeLeagueLayout.setOnClickListener {
                        removeClick(draft)
                        if (bottomSheetDialog != null) {
                            if (bottomSheetDialog!!.isShowing()) {
                                bottomSheetDialog!!.dismiss()
                            }
                        }
                    }
                    bottomSheetDialog!!.setContentView(view)
                    bottomSheetDialog!!.show()
                }
            }
        }
        val adapter = UserSideMenuLeagueAdapter(this, leagues!!, listener)
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
        userLeaguesView!!.layoutManager = layoutManager
        userLeaguesView!!.adapter = adapter

        //bind listener to refresh leagues here on refresh button
        refreshLeagues!!.setOnClickListener {
            // Refresh starts a league sync whose reloadLeagues broadcast rebuilds this list when
            // the activity is resumed.
            Toast.makeText(this@MainActivity.applicationContext, "Refreshing Leagues", Toast.LENGTH_SHORT).show()
            val leagueService: Intent = Intent(this@MainActivity.applicationContext, SyncJsonFilesService::class.java)
            leagueService.putExtra("TYPE", 2)
            leagueService.putExtra(
                "BROADCAST_TYPE",
                "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"
            )
            this@MainActivity.startService(leagueService)
        }
    }

    fun editClick(draft: ScheduledDraft) {
        Helpers.logFirebaseEvent("side_menu_league_edit", this)
        val editActivity = Intent(this, EditLeagueActivity::class.java)
        editActivity.putExtra("draftKey", draft.key)
        // The result comes back to onActivityResult as EDIT_ACTIVITY, which resyncs leagues on
        // RESULT_OK.
        startActivityForResult(editActivity, ActivityResultCodes.EDIT_ACTIVITY)

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    fun removeClick(draft: ScheduledDraft) {
        // Deletion waits for Yes in a non-cancelable dialog; No does nothing.
        AlertDialog.Builder(this).setMessage(
            "Are you sure you want to permanently delete the league '" + draft.leagueName +
                    "' ?"
        )
            .setCancelable(
                false
            ).setPositiveButton("Yes") { dialog, which ->
                Helpers.logFirebaseEvent("view_league_remove", this@MainActivity)
                deleteLeague(draft.key)
            }.setNegativeButton("No") { arg0, arg1 -> }.show()
    }

    /**
     * URL-encoded email of the signed-in user
     */
    fun getEncodedEmail(): String {
        var encodedEmail: String = ""
        // Any encoding failure returns an empty string.
        try {
            encodedEmail = URLEncoder.encode(LogInService.getEmail(this), "UTF-8")
        } catch (ex: Exception) {
        }
        return encodedEmail
    }

    fun deleteLeague(draftKey: String?) {
        // Shows a loading indicator and asks the sync service to delete the key. The reloadLeagues
        // broadcast that follows closes the indicator and rebuilds the drawer list through
        // broadcastReceiver.
        pDialog = Helpers.createLoadingIndidcator(this, "Deleting Leagues")

        val removeLeague: Intent = Intent(this, SyncJsonFilesService::class.java)
        removeLeague.putExtra("TYPE", 2)
        removeLeague.putExtra("DELETE_DRAFT_KEY", draftKey)
        removeLeague.putExtra(
            "BROADCAST_TYPE",
            "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"
        )
        this.startService(removeLeague)
    }

    fun launchReviewFlow() {
        // Does nothing until initReviewManager has obtained a ReviewInfo.
        if (reviewInfo != null) {
            val flow = reviewManager?.launchReviewFlow(this, reviewInfo!!)
            flow?.addOnCompleteListener { task ->
                Log.e("Review Manager", "Complete")
            }
        }
    }

    fun goToLoginRegisterActivity(topLabelText: String?) {
        val intent = Intent(this, LoginRegisterActivity::class.java)
        // A null label falls back to the default login text; the result returns to
        // onActivityResult under LoginRegisterConfig.LOGIN.
        val config = LoginRegisterConfig(
            if (topLabelText != null) topLabelText else getString(R.string.login_text),
            false,
            true
        )
        intent.putExtra("config", config as Parcelable)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

        startActivityForResult(intent, LoginRegisterConfig.LOGIN)
    }

    /**
     * The login screen with topLabelString as its label. Imports are started from the tabs here,
     * so showLeagueImportAfter changes nothing.
     */
    fun showLogIn(showLeagueImportAfter: Boolean, topLabelString: String) {
        goToLoginRegisterActivity(topLabelString)
    }

    fun startImport(selectedSite: String = "") {
        // Requires a non-empty API key. Whether the stored admin server name contains "test" is
        // passed to ImportHelper as one of its flags, and results come back through
        // startForResult.
        LogInService.getApiKey(this)?.let { apiKey ->
            if (apiKey.isNotEmpty()) {
                val settings: SharedPreferences =
                    getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                val serverName: String = settings.getString(
                    "admin_server", ""
                ) ?: ""

                // Pass the selectedSite value to the ImportHelper
                ImportHelper.launchImport(
                    this,
                    startForResult,
                    apiKey,
                    false,
                    false,
                    false,
                    serverName.contains("test"),
                    selectedSite, // Pass the selected site
                    Helpers.getSourceString(),
                )
            }
        }
    }

    fun yahooLoginNeeded() {
        // Reconnect relaunches the login through startForResult, using the same API key and
        // test-server check as startImport; Cancel only closes the dialog.
        AlertDialog
            .Builder(this)
            .setMessage("We are unable to sync your Yahoo leagues. Please log in again to reconnect your account.")
            .setTitle("Reconnect Yahoo")
            .setPositiveButton("Reconnect") { dialog, which ->
                val apiKey: String? =
                    LogInService.getApiKey(this@MainActivity)
                if (apiKey != null && apiKey.isNotEmpty()) {
                    val settings: SharedPreferences =
                        getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                    val serverName: String = settings.getString(
                        "admin_server", ""
                    ) ?: ""
                    ImportHelper.launchLogin(this@MainActivity, startForResult, apiKey, serverName.contains("test"))
                }
            }
            .setNegativeButton("Cancel") { dialog, which ->

            }
            .show()
    }

    fun dismissDialog(dialog: SweetAlertDialog?) {
        // Accepts null, and dismisses the dialog only while it is showing.
        if (dialog != null && dialog.isShowing()) dialog.dismiss()
    }

    fun refreshLeagues() {
        //refresh league db on change settings
        var leagueService: Intent = Intent(getApplicationContext(), SyncJsonFilesService::class.java)
        leagueService.putExtra("TYPE", 2)
        leagueService.putExtra(
            "BROADCAST_TYPE",
            "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"
        )
        startService(leagueService)
    }

}
