/*
 * Runs the app's settings screen. The activity inflates its view binding, wires the back arrow and
 * the done button, and places MainSettingsPreferenceFragment in fragmentContent. The fragment
 * builds its list from R.xml.preferences and gives rows click handlers that swap sub-screens into
 * that same container. Each swap calls back into the activity to set the toolbar title and show
 * the back arrow. Back on a sub-screen rebuilds the main list, while back on the main list closes
 * the activity. Account-dependent rows are recomputed whenever a child activity returns result
 * code 1234.
 */
package com.evdenor.android

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import cn.pedant.SweetAlert.SweetAlertDialog
import com.evdenor.PlayerTagsMap
import com.evdenor.android.databinding.ActivitySettingsBinding
import com.evdenor.android.tour.SplashActivity
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.ImportHelper
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.LoginUpgradeHelper
import com.evdenor.android.util.SportCache
import com.evdenor.android.util.SubscriptionLevel
import com.evdenor.draft.ScheduledDraft
import com.evdenor.loginregistration.fragments.LoginRegisterActivity
import com.evdenor.loginregistration.objects.LoginRegisterConfig
import com.evdenor.myplaybook.MoreAppPreferenceFragment
import com.jakewharton.processphoenix.ProcessPhoenix
import java.util.Locale

class SettingsActivity : AppCompatActivity() {
    /**
     * Nullable view binding, set in onCreate and cleared in onDestroy, so every access is guarded
     * against null.
     */
    var binding: ActivitySettingsBinding? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding?.getRoot())
        if (binding != null) {
            if (binding!!.leftIcon != null) {
                binding!!.leftIcon.setOnClickListener(View.OnClickListener { onBackPressed() })
            }
        }
        // The back arrow starts hidden because the main list is shown first; showLeftIcon reveals
        // it only once a sub-screen replaces the list.
        if (binding != null) binding!!.leftIcon.visibility = View.GONE
        if (binding != null) {
            if (binding!!.actionDone != null) {
                // Done finishes the whole activity whichever screen is showing, unlike back, which
                // first returns from a sub-screen to the main list.
                binding!!.actionDone.setOnClickListener(View.OnClickListener { finish() })
            }
        }
        // replace keeps exactly one fragment in the container and records no back stack entry,
        // which is why onBackPressed handles sub-screen navigation by hand.
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fragmentContent, MainSettingsPreferenceFragment())
            .commit()
    }

    /**
     * Any fragment other than the main list counts as a sub-screen. For example, back on About
     * rebuilds the main list, hides the arrow and resets the title to "Settings". Back on the main
     * list falls through to the default behaviour and finishes the activity.
     */
    override fun onBackPressed() {
        if (getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContent) !is MainSettingsPreferenceFragment
        ) {
            popFragment()
            if (binding != null) {
                binding!!.leftIcon.visibility = View.GONE
            }
            updateTitleBar("Settings")
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Nothing is popped here: a new MainSettingsPreferenceFragment is committed, so the main list
     * is recreated and its rows are rebuilt from the current login state.
     */
    fun popFragment() {
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fragmentContent, MainSettingsPreferenceFragment())
            .commit()
    }

    private fun updateTitleBar(title: String) {
        if (binding != null) {
            if (binding!!.toolbarTitle != null) {
                binding!!.toolbarTitle.setText(title)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding releases the activity's reference to the destroyed view hierarchy.
        if (binding != null) binding = null
    }

    private fun showLeftIcon() {
        if (binding != null) {
            if (binding!!.leftIcon != null) {
                binding!!.leftIcon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * requestCode is not checked, so only the result code matters here. On 1234 the code is
     * forwarded through setResult to whoever started this activity, and the main list refreshes
     * its account rows if it is the fragment currently shown. Every other result code is ignored.
     */
    protected override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        returnedIntent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, returnedIntent)
        if (resultCode == 1234) {
            setResult(resultCode)
            val currentFrag = getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContent)
            if (currentFrag is MainSettingsPreferenceFragment) {
                currentFrag.updateUserPreferenceViews()
            }
        }
    }


    class MainSettingsPreferenceFragment : PreferenceFragmentCompat() {
        var pDialog: SweetAlertDialog? = null
        /**
         * Receives the result of the import flow launched in startImport and hands it to
         * ImportHelper together with the hosting activity.
         */
        var startForResult: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result: ActivityResult ->
                ImportHelper.processActivityResult(
                    result,
                    requireActivity() as AppCompatActivity
                )
            }
        )

        /**
         * Registered with the fragment, like startForResult: updateUserPreferenceViews runs again
         * after the fragment is created, when registering would throw.
         */
        val launcher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result: ActivityResult ->
                LoginUpgradeHelper.processActivityResult(
                    result,
                    requireActivity() as AppCompatActivity
                )
            }
        )

        /**
         * The XML is loaded first so that updateUserPreferenceViews can find its rows. Each
         * findPreference followed by !! requires that key to exist in R.xml.preferences, or
         * creation throws.
         */
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.preferences, rootKey)
            updateUserPreferenceViews()
            val notifications = findPreference<Preference?>("NOTIFICATION_KEY")!!
            notifications.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    val notis = NotificationPreferenceFragment()
                    // The title changes at once, but commit is asynchronous, so the new fragment
                    // appears on a later main-thread pass.
                    updateTitleBar("Notifications")
                    requireActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragmentContent, notis).commit()
                    showLeftIcon()
                    true
                }
            val about = findPreference<Preference?>("ABOUT_KEY")!!
            // The summary is a fixed string set in code rather than taken from the XML.
            about.summary = "4.1.14"
            about.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    val about = AboutPreferenceFragment()
                    updateTitleBar("About")
                    // The ?. chain skips the transaction when the fragment is no longer attached
                    // to an activity.
                    activity?.getSupportFragmentManager()?.beginTransaction()
                        ?.replace(R.id.fragmentContent, about)?.commit()
                    showLeftIcon()
                    true
                }
            val moreApps = findPreference<Preference?>("MORE_APPS_KEY")!!
            moreApps.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    val moreApps = MoreAppPreferenceFragment()
                    updateTitleBar("More Apps")
                    activity?.getSupportFragmentManager()?.beginTransaction()
                        ?.replace(R.id.fragmentContent, moreApps)?.commit()
                    showLeftIcon()
                    true
                }
            val refresh = findPreference<Preference?>("REFRESH_KEY")!!
            refresh.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    // This click only asks for confirmation; the actual reset happens in doRefresh
                    // after the user answers YES.
                    reloadAllData()
                    true
                }
        }

        fun showLogIn(
            showLeagueImportAfter: Boolean,
            topLabelString: String = "Log in or create a free account to sync leagues, join live drafts, save draft history, and create custom cheat sheets."
        ) {
            // The label text travels to LoginRegisterActivity inside a LoginRegisterConfig extra
            // stored under the key "config".
            val intent = Intent(activity, LoginRegisterActivity::class.java)
            intent.putExtra(
                "config",
                LoginRegisterConfig(topLabelString!!, false, true)
            )
            // REORDER_TO_FRONT brings an existing login activity instance forward instead of
            // stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            this.startActivityForResult(intent, LoginRegisterConfig.LOGIN)
        }

        /**
         * This runs from onCreatePreferences and again from the activity after result 1234, and it
         * reassigns every handler it touches on each call. A non-empty stored email is what counts
         * as logged in, both here and for the logout row.
         */
        fun updateUserPreferenceViews() {
            val account = findPreference<Preference?>("ACCOUNT_KEY")
            val email = LogInService.getEmail(activity)
            if (!email.isNullOrEmpty()) {
                // When logged in, the row shows the username and opens the account sub-screen;
                // otherwise it opens the login screen and keeps the summary from the XML.
                account!!.summary = LogInService.getUsername(activity)
                account.onPreferenceClickListener =
                    Preference.OnPreferenceClickListener {
                        val accountFragment = AccountPreferenceFragment()
                        updateTitleBar("Account")
                        getActivity()?.getSupportFragmentManager()
                            ?.beginTransaction()
                            ?.replace(R.id.fragmentContent, accountFragment)
                            ?.commit()
                        showLeftIcon()
                        true
                    }
            } else {
                account!!.onPreferenceClickListener =
                    Preference.OnPreferenceClickListener {
                        showLogIn(false)
                        true
                    }
            }
            val level = findPreference<Preference?>("SUBSCRIPTION_KEY")!!
            // The stored level string is shown upper-cased using the device's default locale.
            level.summary = LogInService.getLevelString(context).uppercase(Locale.getDefault())
            level.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    LoginUpgradeHelper.launchUpgrade(
                        requireActivity() as AppCompatActivity,
                        launcher
                    )
                    true
                }
            val league = findPreference<Preference?>("LEAGUE_KEY")
            // Leagues come from the "nfl" cache. A null list counts as zero, so the summary then
            // reads "Add a League" instead of a number.
            val leagues: MutableList<ScheduledDraft?>? = SportCache.getCache("nfl").getLeagues(
                context, true
            )
            // The click handler captures this count. A league added after this method runs is not
            // counted until the rows are refreshed again.
            var leagueCount = leagues?.size ?: 0
            if (leagueCount == 0) {
                league!!.setSummary("Add a League")
            } else {
                league!!.setSummary(leagueCount.toString())
            }
            league.setOnPreferenceClickListener(
                Preference.OnPreferenceClickListener {
                    // Every click starts the import flow; the allowance check below decides
                    // between import and the upgrade screen.
                    run {
                        // The stored "leagueImports" flag gates the whole feature. When it is
                        // false, the click shows the stored "message" text through showComingSoon
                        // instead.
                        if (Helpers.getStoredBoolean(
                                "leagueImports",
                                requireContext()
                            )
                        ) {
                            // Allowance depends on level: HOF or GOAT get 500, MVP gets 10, PRO
                            // gets 2, and any other level gets 1. For example, a PRO user with 2
                            // leagues has 2 - 2 = 0 left and is sent to UpgradeActivity, while
                            // with 1 league they have 1 left and the import starts.
                            var leaguesAllowed = 1
                            val userLevel: SubscriptionLevel = LogInService.getLevel(requireContext())
                            if (userLevel == SubscriptionLevel.HOF || userLevel == SubscriptionLevel.GOAT) {
                                leaguesAllowed = 500
                            } else if (userLevel == SubscriptionLevel.MVP) {
                                leaguesAllowed = 10
                            } else if (userLevel == SubscriptionLevel.PRO) {
                                leaguesAllowed = 2
                            }
                            val leaguesLeft: Int = leaguesAllowed - leagueCount
                            if (leaguesLeft <= 0) {
                                val i = Intent(
                                    requireActivity(),
                                    UpgradeActivity::class.java
                                )
                                i.putExtra("header", "My Leagues")
                                i.putExtra("upgrade_level", "Premium")
                                i.putExtra(
                                    "subheader",
                                    "Import multiple leagues for custom mock drafts, advice, analysis, and more."
                                )
                                // The upgrade image is attached only when the build is configured
                                // for NFL.
                                if (ConfigUtils.isNFL()) {
                                    i.putExtra("image", R.drawable.upgrade_assist)
                                }
                                startActivity(i)
                            } else {
                                Helpers.logFirebaseEvent(
                                    "add_league_start",
                                    requireContext()
                                )
                                startImport()
                            }
                        } else {
                            Helpers.showComingSoon(
                                requireContext(),
                                Helpers.getStoredString(
                                    "message",
                                    requireContext()
                                )
                            )
                        }
                    }
                    true
                })
            val help = findPreference<Preference?>("HELP_KEY")!!
            help.onPreferenceClickListener =
                Preference.OnPreferenceClickListener {
                    Helpers.logFirebaseEvent("side_menu_tap_feedback", activity)
                    Helpers.launchHelp(requireContext())
                    true
                }
            val logout = findPreference<Preference?>("LOGOUT_KEY")
            if (!LogInService.getEmail(requireContext()).isNullOrEmpty()) {
                logout!!.isVisible = true
                logout.onPreferenceClickListener =
                    Preference.OnPreferenceClickListener {
                        logout()
                        true
                    }
            } else {
                logout!!.isVisible = false
            }
        }

        /**
         * Nothing happens without a non-empty API key. The "admin_server" value from
         * "MyPreferences" is read, with null treated as empty, and the test server is used only
         * when that value contains "dwtest". Results return through startForResult.
         */
        fun startImport() {
            val licenceKey = LogInService.getApiKey(requireActivity())
            if (licenceKey != null && !licenceKey.isEmpty()) {
                val preferences = requireActivity().getSharedPreferences(
                    "MyPreferences", Context.MODE_PRIVATE
                )
                var server = preferences.getString("admin_server", "")
                if (server == null) {
                    server = ""
                }
                val isDebug = server!!.contains("dwtest")
                ImportHelper.launchImport(
                    requireActivity() as AppCompatActivity,
                    startForResult, licenceKey,
                    useTestServer = isDebug,
                    source = Helpers.getSourceString()
                )
            }
        }

        /**
         * Both helpers cast the host to SettingsActivity, so this fragment must only live inside
         * that activity. When the fragment is detached, they do nothing.
         */
        private fun showLeftIcon() {
            if (activity != null) {
                (activity as SettingsActivity).showLeftIcon()
            }
        }

        private fun updateTitleBar(title: String) {
            if (activity != null) {
                (activity as SettingsActivity).updateTitleBar(title)
            }
        }

        /**
         * Choosing NO runs an empty handler and the dialog simply closes; only YES reaches
         * doRefresh.
         */
        fun reloadAllData() {
            val builder =
                AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom)
            builder.setMessage(
                "This will log you out and reload all the data in the app.  Do you wish to continue?"
            )
                .setTitle("Confirm")
                .setPositiveButton(
                    "YES"
                ) { dialog: DialogInterface?, id: Int -> doRefresh() }
                .setNegativeButton(
                    "NO"
                ) { dialog: DialogInterface?, id: Int -> }
            val dialog = builder.create()
            dialog.show()
        }

        /**
         * Login state is cleared first and movePushPreferences gets an empty string. The shared
         * PlayerTagsMap is then emptied before MainActivity starts. CLEAR_TASK together with
         * NEW_TASK discards the current task, so back cannot return to settings.
         */
        fun logout() {
            LogInService.logOut(requireActivity())
            movePushPreferences(requireActivity(), "")
            val i = Intent(
                requireActivity(),
                MainActivity::class.java
            )
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PlayerTagsMap.getInstance().clear()
            startActivity(i)
        }

        /**
         * Removing "currentYear" and zeroing "nfl_last_check" forces a reload on the next start.
         * commit writes synchronously, so both changes are on disk before ProcessPhoenix kills
         * this process and relaunches the app at SplashActivity, already logged out.
         */
        fun doRefresh() {
            val prefs =
                requireActivity().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
            val edit = prefs.edit()
            val cacheKey = "nfl_last_check"
            edit.remove("currentYear")
            edit.putLong(cacheKey, 0)
            edit.commit()
            LogInService.logOut(requireActivity())
            val restartIntent =
                Intent(
                    activity,
                    SplashActivity::class.java
                )
            ProcessPhoenix.triggerRebirth(requireActivity(), restartIntent)
        }
    }
}
