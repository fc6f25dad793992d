/*
 * Shows the league tab as a Compose screen backed by MainActivity's leaguesTabViewModel, and
 * refreshes it when a sync broadcast arrives. When the fragment is attached, it registers
 * broadcastReceiver for the reloadLeagues action and starts SyncJsonFilesService with TYPE 2 and
 * that same action as BROADCAST_TYPE. When the broadcast arrives, any showing pDialog is dismissed
 * and loadList asks the view model to update its leagues. The receiver is registered again in
 * onResume and unregistered in onPause, and onResume also reloads the list. The back press is
 * intercepted and navigates to nav_drafts.
 */
package com.evdenor.android.league.newTab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.evdenor.android.BaseFragment
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.databinding.FragmentComposeEmptyBinding
import com.evdenor.android.league.newTab.view.NewLeagueTabView
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.SyncJsonFilesService
import timber.log.Timber

class NewLeagueTabFragment : BaseFragment() {

    var binding: FragmentComposeEmptyBinding? = null
    /**
     * Runs on the reloadLeagues broadcast. The isShowing check means dismiss is called only on a
     * dialog that is on screen.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (pDialog != null && pDialog.isShowing) {
                pDialog.dismiss()
            }
            // sync is finished
            loadList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (activity as MainActivity?)!!.navController.navigate(R.id.nav_drafts)
            }
        }
        // Because the fragment is passed as the lifecycle owner, the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val filterStatus = IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues")
        Helpers.registerAppReceiver(context, broadcastReceiver, filterStatus)

        // Start service to update leagues json file
        val downloadService = Intent(context, SyncJsonFilesService::class.java)
        downloadService.putExtra("TYPE", 2)
        // This is the same action string as the receiver's filter, so a broadcast the service
        // sends with it reaches broadcastReceiver.
        downloadService.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues");
        context.startService(downloadService);

        // If activity is null or not a MainActivity, the cast and !! throw here; the exception is
        // only logged and attaching continues.
        try {
            (activity as MainActivity?)!!.showMainToolbar()
        } catch (e: Exception) {
            Timber.e(e);
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            val filterStatus = IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues")
            activity?.let { Helpers.registerAppReceiver(it, broadcastReceiver, filterStatus) }

            loadList()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // unregisterReceiver throws when the receiver isn't registered; the catch ignores that
            // case.
            activity?.unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            //not registered
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        if (binding != null) {
            binding = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentComposeEmptyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {

            // The composition is tied to the view lifecycle rather than the fragment's, so it is
            // disposed together with the inflated binding view.
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )

            composeView.setContent {
                NewLeagueTabView((activity as MainActivity).leaguesTabViewModel)
            }

        }
    }

    /**
     * Does nothing when the activity is null or is not a MainActivity.
     */
    fun loadList() {
        (activity as? MainActivity)?.leaguesTabViewModel?.updateLeagues()

    }
}
