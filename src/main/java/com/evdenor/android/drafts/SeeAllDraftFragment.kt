/*
 * Shows every draft held by MainActivity in a vertical list and routes taps to the activity or to
 * a draft presenter. onCreate builds a Dagger network component and injects the PartnerService,
 * which onViewCreated then passes to the presenter, so the injection must run first. The drafts
 * come straight from MainActivity rather than from the presenter. Most DraftView callbacks do
 * nothing here; only joining a lobby and resuming a live draft reach the activity. Every activity
 * call casts to MainActivity, so the fragment works only inside that activity.
 */
package com.evdenor.android.drafts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.BaseFragment
import com.evdenor.android.MainActivity
import com.evdenor.android.databinding.FragmentSeeAllDraftsBinding
import com.evdenor.android.util.LogInService
import com.evdenor.di.DaggerNetworkComponent
import com.evdenor.di.NetworkComponent
import com.evdenor.di.NetworkModule
import com.evdenor.di.PartnerService
import com.evdenor.draft.ScheduledDraft

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

class SeeAllDraftFragment : BaseFragment(), DraftView {

    var binding: FragmentSeeAllDraftsBinding? = null

    internal var draftPresenter: DraftPresenterImpl? = null

    /**
     * Handed to AllDraftAdapter; choices are made by the draft's runtime type.
     */
    val eventListener = object : DraftsFragment.EventListener {


        override fun onAddLeague() {
            (activity as MainActivity).addLeague()
        }

        override fun onDraftClick(draft: Drafts, position: Int) {
            if (draft is MultiUserDraft) {
                // A multi-user draft needs a signed-in user, so the login screen is shown when the
                // stored email is an empty string.
                if (LogInService.getEmail(context) == "") {
                    (activity as MainActivity).showLogIn()
                } else {
                    // The presenter is created in onViewCreated before the adapter exists, so it
                    // is set by the time a row can be tapped.
                    draftPresenter!!.joinLiveDraft(draft)
                }
            } else if (draft is MockDraft) {
                val mockDraft = draft as MockDraft
                // An in-progress mock draft resumes the simulator, and a finished one opens its
                // analysis.
                val unfinished = mockDraft.inProgress
                if (unfinished) {
                    (activity as MainActivity).resumeSimulator(mockDraft)
                } else {
                    (activity as MainActivity).displayAnalysis(mockDraft)
                }
            } else if (draft is ScheduledDraft) {
                (activity as MainActivity).launchAssistant(draft, position)
            }
        }

        override fun onAssistantClick(draft: Drafts, position: Int) {
        }

        override fun onTimerFinished(draft: Drafts, position: Int) {
        }

        override fun onLeagueSelect(scheduledDraft: ScheduledDraft) {

            TODO("Not yet implemented")
        }
    }

    lateinit var networkComponent: NetworkComponent

    @Inject
    lateinit var service: PartnerService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component is built from the fragment's context, which is attached by the time
        // onCreate runs.
        networkComponent = DaggerNetworkComponent.builder()
                .networkModule(NetworkModule(context))
                .build()

        // Fills the @Inject service field; onViewCreated reads it, so this must run before the
        // view is created.
        networkComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is kept so onViewCreated can reach the RecyclerView.
        binding = FragmentSeeAllDraftsBinding.inflate(inflater,container,false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        draftPresenter = DraftPresenterImpl(requireContext(), service, this)

        // Shares MainActivity's list object instead of copying it.
        var allDrafts : ArrayList<Drafts> = (activity as MainActivity).drafts

        // With no drafts, no adapter or layout manager is set and the list stays blank.
        if(allDrafts.size > 0){
            val draftAdapter = AllDraftAdapter(requireContext(), allDrafts, eventListener)
            binding?.draftsRv?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding?.draftsRv?.adapter = draftAdapter
        }

    }

    override fun displayLoadingMessage(message: String?) {

    }

    override fun finishSwipeRefreshView() {

    }

    override fun displayErrorMessage(message: String?) {

    }

    override fun hideMyLeaguesLayout() {

    }

    override fun displayEmptyDraftFragment() {
    }

    override fun displayEmptyDraftState(display: Boolean) {
    }

    override fun displayUpcomingDrafts(upcomingDrafts: ArrayList<Drafts>?) {

    }

    override fun displayCompletedDrafts(completedDrafts: ArrayList<Drafts>?) {

    }

    override fun displayMyDraftsSection(
        currentDrafts: ArrayList<Drafts>,
        completedDrafts: ArrayList<Drafts>?
    ) {

    }

    override fun displayAllFragment(allDrafts: ArrayList<Drafts>?) {

    }

    override fun displayMUDDrafts(mudDrafts: ArrayList<MultiUserDraft>) {

    }

    override fun displayLeagueDrafts(leagueDrafts: ArrayList<ScheduledDraft>?) {

    }

    override fun displayLoggedOutView() {

    }

    /**
     * The presenter calls this after joining a draft that has not started, and the activity opens
     * the waiting room.
     */
    override fun joinDraftLobby(mutliuserDraft: MultiUserDraft?) {
        (activity as MainActivity).displayWaitingRoomFragment(mutliuserDraft)
    }

    /**
     * Used when the joined draft is already running, so the activity opens the live draft
     * directly.
     */
    override fun resumeLiveDraft(mutliuserDraft: MultiUserDraft?) {
        (activity as MainActivity).startMultiUserDraft(mutliuserDraft)

    }

    override fun displayDraftTrendModule(
        trendsMap: HashMap<String, DraftTrends>,
        overallTrends: DraftTrends
    ) {

    }

    override fun displayCurrentStreak(currentStreak: Int) {

    }

    override fun displayAddLeagueFragment() {

    }
}
