/*
 * Shows the waiting room of a multi-user draft before it starts. The draft arrives as a JSON
 * navigation argument, is parsed in onViewCreated, and the presenter is asked to join its room
 * with the stored API key. The presenter calls back through the view interface to redraw the
 * draft-position grid, show errors, start the draft or close the screen. onAttach must run before
 * the view is built, because it creates the presenter and reads the display width that every
 * position adapter uses.
 */
package com.evdenor.android.waitingroom

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.evdenor.android.BaseFragment
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.evdenor.android.databinding.FragmentWaitingRoomBinding
import com.evdenor.android.drafts.MultiUserDraft
import com.evdenor.android.util.FantasyTeam
import com.evdenor.android.util.Helpers
import com.evdenor.android.util.LogInService
import com.evdenor.di.DaggerNetworkComponent
import com.evdenor.di.MUDService
import com.evdenor.di.NetworkComponent
import com.evdenor.di.NetworkModule
import com.google.gson.Gson
import javax.inject.Inject

class WaitingRoomFragment : BaseFragment(), WaitingRoomView {

    val TAG = "WaitingRoomFragment"
    lateinit var networkComponent: NetworkComponent
    lateinit var presenter: WaitingRoomPresenterImpl
    /**
     * Set in onCreateView, so every view access goes through safe calls.
     */
    var binding: FragmentWaitingRoomBinding? = null
    lateinit var draft: MultiUserDraft
    /**
     * Filled in onAttach from the default display; its widthPixels is passed to each position
     * adapter.
     */
    val metrics = DisplayMetrics()

    @Inject
    lateinit var service: MUDService

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The component is built on each attach, and it must exist before inject() fills the
        // lateinit service.
        networkComponent = DaggerNetworkComponent.builder().networkModule(NetworkModule(context)).build()
        networkComponent.inject(this)
        // Needs the injected service, so this line must follow inject().
        presenter = WaitingRoomPresenterImpl(context, service, this)
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)
        // Keeps the screen awake while waiting; onDestroy clears this flag.
        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        apiKey = LogInService.getApiKey(context)
    }

    /**
     * Set true in onCreate and onResume, and false in onStop and onSaveInstanceState;
     * leaveWaitingRoom reads it.
     */
    private var mAllowCommit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        mAllowCommit = true
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWaitingRoomBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle: WaitingRoomFragmentArgs by navArgs()
        // draft must be set here, before displayDraftSettings and the adapter below read it.
        draft = gson.fromJson(bundle.multiUserDraft, MultiUserDraft::class.java)
        presenter.joinDraftRoom(draft.id, apiKey!!)
        displayDraftSettings()

        val manager =
            GridLayoutManager(context, 5)
        // A tap sends the chosen slot to the presenter; the grid changes only when the presenter
        // calls updateDraftPositionViews.
        val adapter = WaitingRoomDraftPositionAdapter(context!!, draft.teams, draft.userPos, metrics.widthPixels, object: WaitingRoomDraftPositionAdapter.onClickListener {
            override fun onPositionAdapterClick(position: Int) {
                presenter.updateUserDraftPosition(position, draft.id, apiKey!!)

            }
        })
        binding?.let {
            it.draftPositionRv?.adapter = adapter
            it.draftPositionRv?.layoutManager = manager
            it.teamNameEt?.setText(LogInService.getUsername(context))
            // Returns true only for the listed IME actions, so other actions keep their default
            // handling.
            it.teamNameEt?.setOnEditorActionListener { _, i, _ ->
                var handled = false
                when (i) {
                    EditorInfo.IME_ACTION_GO,
                    EditorInfo.IME_ACTION_DONE,
                    EditorInfo.IME_ACTION_NEXT,
                    EditorInfo.IME_ACTION_SEND,
                    EditorInfo.IME_ACTION_SEARCH -> {
                        // Hides the keyboard before the rename is sent.
                        val inputMethodManager =
                            activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(
                            it.teamNameEt?.getWindowToken(),
                            0
                        )
                        // An empty team name falls back to the user's name
                        if (it.teamNameEt?.text.toString().isEmpty()) {
                            presenter.changeTeamName(LogInService.getUsername(context), draft.id, apiKey!!)
                            it.teamNameEt?.setText(LogInService.getUsername(context))
                        } else {
                            presenter.changeTeamName(
                                it.teamNameEt?.text.toString(),
                                draft.id,
                                apiKey!!
                            )
                        }
                        handled = true
                    }
                }
                handled
            }
        }

    }

    /**
     * Posts the redraw to the UI thread and skips it when no activity is attached; any exception
     * thrown here is caught and ignored.
     */
    override fun updateDraftPositionViews(teams: List<FantasyTeam>, userPos: Int) {
        try {
            if (activity != null) {
                requireActivity().runOnUiThread {
                    Helpers.dismissDialog()
                    Helpers.logFirebaseEvent("mud_change_position", context)
                    // Swaps in a new adapter built from the given teams and userPos rather than
                    // updating the old one.
                    binding?.draftPositionRv?.adapter = WaitingRoomDraftPositionAdapter(
                        context!!, teams, userPos, metrics.widthPixels, object :
                            WaitingRoomDraftPositionAdapter.onClickListener {
                            override fun onPositionAdapterClick(position: Int) {
                                presenter.updateUserDraftPosition(position, draft.id, apiKey!!)

                            }
                        })
                }
            }
        } catch (exception: Exception) {

        }
    }

    /**
     * Runs on the calling thread and takes the user's slot from draft.pos; the click listener uses
     * this parameter's id, not the field's.
     */
    override fun updateDraftPositionViews(draft: MultiUserDraft) {
        val adapter = WaitingRoomDraftPositionAdapter(context!!, draft.teams, draft.pos, metrics.widthPixels, object: WaitingRoomDraftPositionAdapter.onClickListener {
            override fun onPositionAdapterClick(position: Int) {
                presenter.updateUserDraftPosition(position, draft.id, apiKey!!)

            }
        })
        binding?.draftPositionRv?.adapter = adapter
    }

    /**
     * Fills the string template with the title, the clock time and the summarized roster slots.
     */
    override fun displayDraftSettings() {
        var positions = countRosterPosition(draft.positions)
        val draft_settings = context!!.resources.getString(R.string.waiting_room_draft_settings, draft.title, draft.clockTime.toString(), positions)
        binding?.draftSettingText?.text = draft_settings
    }

    // Summarizes comma-separated roster slots, prefixing repeated ones with their count
    private fun countRosterPosition(positions: String): String {
        // For example, "QB,RB,RB,WR" splits into four entries.
        val splitPositions = positions.split(",")
        val rosterPositions = mutableMapOf<String, Int>()

        splitPositions.forEach {
            if (rosterPositions.containsKey(it)) {
                // A repeated slot raises its count, so RB reaches 2.
                rosterPositions[it] = rosterPositions[it]!! + 1
            } else {
                rosterPositions[it] = 1
            }
        }

        val strBuilder = StringBuilder()
        // mutableMapOf keeps insertion order, so slots appear in the order they were first seen.
        rosterPositions.forEach {
            if (it.value > 1) {
                strBuilder.append(it.value.toString()).append(it.key).append(", ")
            } else {
                strBuilder.append(it.key).append(", ")
            }
        }
        // Drops the trailing ", ", giving "QB, 2RB, WR". An empty input leaves the single key "",
        // so the builder holds ", " and the result is "".
        return strBuilder.substring(0, strBuilder.length-2)
    }

    /**
     * Shows the loading indicator on the UI thread and hands the draft id and roster positions to
     * MainActivity.
     */
    override fun startMultiUserDraftFromWaitingRoom(mudID: String) {
        if (activity != null) {
            activity!!.runOnUiThread {
                Helpers.showLoadingIndidcator(activity, "Joining Draft Room...")
                (activity as MainActivity).startMultiUserDraftFromWaitingRoom(mudID, draft.positions)
            }
        }
    }

    /**
     * Shows a toast only while a context is attached.
     */
    override fun displayErrorMessage(errorMessage: String) {
        if (context != null) {
            super.displayToastMessage(context, errorMessage)
        }
    }

    /**
     * The leave request is sent only while mAllowCommit is true, that is, between onCreate or
     * onResume and onStop or onSaveInstanceState.
     */
    fun leaveWaitingRoom() {
        if (presenter != null && allowFragmentCommit()) {
            presenter.leaveDraftRoom(draft.id, apiKey!!)
        }
    }

    /**
     * Disconnects the socket first, then asks MainActivity to leave the waiting room.
     */
    override fun dismissView() {
        presenter?.disconnectFromSocket()
        (activity as MainActivity).leaveWaitingRoom()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Rejoins on every resume, so coming back after onStop reconnects; on first display the join
     * is requested both here and in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        mAllowCommit = true
        if (presenter != null) {
            presenter.joinDraftRoom(draft.id, apiKey!!)
            (activity!! as MainActivity).showLeavingRoomToolbar()
        }
    }


    /**
     * Disconnects the socket on stop; any exception from restoring the main toolbar is ignored.
     */
    override fun onStop() {
        super.onStop()
        mAllowCommit = false
        if (presenter != null) {
            presenter.disconnectFromSocket()
            try {
                (requireActivity() as MainActivity).showMainToolbar()
            } catch (e: Exception) {

            }
        }
    }

    fun allowFragmentCommit(): Boolean {
        return mAllowCommit
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Cleared before state is saved, so leaveWaitingRoom sends nothing after this point.
        mAllowCommit = false
        super.onSaveInstanceState(outState)
    }

    private fun scheduleNotification() {

    }

    override fun onDestroy() {
        // Removes the keep-screen-on flag added in onAttach.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        cancelNotifications()
    }

    override fun dismissLoadingIndicator() {
        super.dismissLoadingIndicator()
    }


    private fun cancelNotifications() {

    }
    /**
     * Parses the navigation argument in onViewCreated.
     */
    var gson = Gson()
    /**
     * Replaced in onAttach by the stored API key; every presenter call passes it.
     */
    var apiKey = ""
}
