/*
 * Shows the user's cached NFL leagues and lets a premium user switch a per-league setting on the
 * server. onCreate loads the league list from SportCache and registers a receiver that reloads the
 * list on each reloadLeagues broadcast; onDestroy unregisters that receiver. initViews runs from
 * onViewCreated. It sets the upgrade button, the trial text and the list visibility, and it builds
 * the adapter, passing this fragment to it. toggleDraftIntel sends one change through Retrofit and
 * updates the league object only when a response arrives. Adding and refreshing leagues are handed
 * off to MainActivity.
 */
package com.evdenor.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdenor.android.databinding.FragmentConfigureMockDraftIntelBinding
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.android.util.FPNetwork
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.android.util.SportCache
import com.evdenor.di.PartnerService
import com.evdenor.draft.ScheduledDraft
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory

class ConfigureMockDraftIntelFragment : Fragment() {

    /**
     * Set to null in onDestroyView, so every later access uses safe calls and does nothing once
     * the view is gone.
     */
    var binding: FragmentConfigureMockDraftIntelBinding? = null
    var selectedLeague: ScheduledDraft? = null
    /**
     * Stays null unless initViews found a premium user with at least one league. In that case a
     * reload updates only the list, and the safe call skips the redraw.
     */
    var draftIntelAdapter: ConfigureMockDraftIntelAdapter? = null
    /**
     * Clears and refills userLeagues in place instead of assigning a new list, because the adapter
     * was built on this same ArrayList instance. notifyDataSetChanged then redraws the rows from
     * the refreshed contents.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues" == intent.action) {
                userLeagues.clear()
                userLeagues.addAll(SportCache.getCache("nfl")!!.getLeagues(context, true))
                draftIntelAdapter?.notifyDataSetChanged()
            }
        }
    }
    var userLeagues = ArrayList<ScheduledDraft>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Filled before any view exists, so the count checked in initViews reflects the cache at
        // creation or after a later reload broadcast.
        userLeagues.addAll(SportCache.getCache("nfl")!!.getLeagues(context, true))
        if (activity != null) {
            // Registered once for the fragment's whole lifetime rather than per view, so reloads
            // still arrive while the view is being recreated.
            Helpers.registerAppReceiver(requireActivity(), broadcastReceiver, IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConfigureMockDraftIntelBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        if (activity != null) {
            requireActivity().unregisterReceiver(broadcastReceiver)
        }
        binding = null
    }

    fun initViews() {
        // Read again each time the view is built; the cast with !! throws if the host activity is
        // not MainActivity.
        selectedLeague = (activity as MainActivity?)!!.selectedLeagueForDraftIntel
        val fantasyForumPreferences = requireContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        // Upgrade
        if (ConfigUtils.isPremium(context)) {
            binding?.btnDraftIntelUpgrade?.root?.visibility = View.GONE
        } else {
            binding?.btnDraftIntelUpgrade?.root?.visibility = View.VISIBLE
            binding?.btnDraftIntelUpgrade?.root?.getChildAt(0)?.setOnClickListener {
                (activity as MainActivity?)!!.onUpgradeClick()
            }
        }

        // Promo text
        if (fantasyForumPreferences.getBoolean("premiumMocksPromo", false) && fantasyForumPreferences.contains("premiumMocksDaysLeft")) {
            // The preceding contains check means the default 0 is never shown. For example, a
            // stored value of 5 makes the trial text read with 5 days.
            val daysLeft = fantasyForumPreferences.getInt("premiumMocksDaysLeft", 0)
            binding?.tvMockSetupPremiumTrialTextDraftIntel?.visibility = View.VISIBLE
            binding?.tvMockSetupPremiumTrialTextDraftIntel?.text = getString(R.string.mock_promo_trial_text, daysLeft)
        } else {
            binding?.tvMockSetupPremiumTrialTextDraftIntel?.visibility = View.GONE
        }

        // Populate rv
        if (userLeagues.size >= 1 && ConfigUtils.isPremium(context)) {
            // The list and its hint appear together, and only for premium users with at least one
            // league. For example, a premium user with zero leagues sees neither.
            binding?.rvDraftIntel?.visibility = View.VISIBLE
            binding?.tvDraftIntelEnable?.visibility = View.VISIBLE
            draftIntelAdapter = ConfigureMockDraftIntelAdapter(requireNotNull(context), userLeagues, this)
            binding?.rvDraftIntel?.layoutManager = LinearLayoutManager(context)
            binding?.rvDraftIntel?.adapter = draftIntelAdapter
        } else {
            binding?.rvDraftIntel?.visibility = View.GONE
            binding?.tvDraftIntelEnable?.visibility = View.GONE
        }

        // Add leagues
        binding?.btnDraftIntelSync?.root?.getChildAt(0)?.setOnClickListener {
            syncLeague()
        }
    }

    fun syncLeague() {
        (activity as MainActivity?)!!.addLeague()
    }

    fun refreshLeagues() {
        (activity as MainActivity?)!!.refreshLeagues()
    }

    fun toggleDraftIntel(leagueSelected: ScheduledDraft, isEnabled: Boolean) {
        val fantasyForumPreferences = requireContext().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        // The loading message is chosen from the league's current flag, not from the requested
        // isEnabled value.
        val dialog = if (leagueSelected.diEnabledInSimulator) {
            Helpers.createLoadingIndidcator(context, "Turning Off Draft Intel")
        } else {
            Helpers.createLoadingIndidcator(context, "Turning on Draft Intel")
        }
        // Being cancelable lets the user close the dialog before the callback runs, which is why
        // both callbacks check isShowing before dismissing.
        dialog?.setCancelable(true)
        val draftWizardServerBaseUrl: String
        val builder = retrofit2.Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        // The client builder is never built nor attached to Retrofit
        OkHttpClient.Builder()
            .addInterceptor(logging)
        // Any stored admin server containing "dwtest" sends requests to the test host; every other
        // value goes to production (FPNetwork's, which follows the server setting).
        draftWizardServerBaseUrl = if (fantasyForumPreferences.getString("admin_server", "")?.contains("dwtest") == true) {
            "https://test.draftapp.example/"
        } else {
            FPNetwork.DraftwizardServer
        }

        builder.baseUrl(draftWizardServerBaseUrl)
        val retrofit = builder.build()
        // A fresh Retrofit instance and service proxy are created on every toggle, using the base
        // URL chosen just above.
        val client = retrofit.create(PartnerService::class.java)
        client.toggleDraftIntel(
            LogInService.getApiKey(context),
            leagueSelected.key,
            "enableDIinSimulator",
            "json",
            isEnabled
        ).enqueue(object : Callback<Void> {
            // Retrofit calls onResponse for any HTTP reply, including error statuses, so the local
            // flag is set to isEnabled whenever the server answers at all.
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
                leagueSelected.diEnabledInSimulator = isEnabled
            }

            // On a network failure the league keeps its previous flag, and only the dialog is
            // closed.
            override fun onFailure(call: Call<Void>, t: Throwable) {
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        })
    }
}
