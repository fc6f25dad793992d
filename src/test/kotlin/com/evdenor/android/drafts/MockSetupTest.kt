package com.evdenor.android.drafts

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.AppHost
import com.evdenor.android.ConfigureMockFragment
import com.evdenor.android.R
import com.evdenor.android.simulator.NewSimulatorFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode

/** A free user configures a mock (teams, scoring, league type, clock, position, draft type) and starts it in the snake room. */
@RunWith(AndroidJUnit4::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MockSetupTest {

    @Test
    fun freeUserConfiguresAndStartsASnakeMock() {
        val host = AppHost()
        val key = host.signIn("mocker").getString("apikey")
        val main = host.launchMain()
        host.waitFor("the feature flags") { main.getSharedPreferences("MyPreferences", 0).getBoolean("simulator", false) }
        main.configureMockDraft()
        host.waitFor("mock setup") { host.shown<ConfigureMockFragment>()?.view != null }
        val setup = host.shown<ConfigureMockFragment>()!!
        val screen = setup.binding!!

        // the premium card shows for a free user
        assertEquals(View.VISIBLE, screen.clMockSetupMockPremiumRow.visibility)

        val teams = main.teamsCountForMockSetup
        screen.ivMockSetupPlusTeams.performClick()
        assertEquals((teams + 1).toString(), screen.tvMockSetupTeamsCount.text.toString())
        screen.ivMockSetupMinusTeams.performClick()
        screen.ivMockSetupMinusTeams.performClick()
        assertEquals(teams - 1, main.teamsCountForMockSetup)

        screen.clMockSetupScoringRow.performClick()
        setup.popupwindow_obj!!.contentView.findViewById<View>(R.id.tv_scoring_ppr_popup).performClick()
        assertEquals(2, main.scoringTypeForMockSetup)

        screen.clMockSetupMockClockSettingsRow.performClick()
        setup.popupwindow_obj!!.contentView.findViewById<View>(R.id.tv_pick_clock_thirty_popup).performClick()
        assertEquals(30, main.draftClockForMockSetup)

        screen.clMockSetupLeagueTypeRow.performClick()
        setup.popupwindow_obj!!.contentView.findViewById<View>(R.id.tv_league_type_popup_dynasty).performClick()
        assertEquals(main.getString(R.string.custom_mock_dynasty), screen.tvMockSetupLeagueTypeSeason.text.toString())

        screen.ivMockSetupDraftPositionPlus.performClick()
        assertEquals(2, main.draftPositionForMockSetup)

        // salary cap (auction) drafts are an MVP feature: the free user's draft type list lacks them
        screen.clMockSetupDraftTypeRow.performClick()
        val types = setup.popupwindow_obj!!.contentView
        assertEquals(View.GONE, types.findViewById<View>(R.id.tv_draft_type_salary_popup).visibility)
        types.findViewById<View>(R.id.tv_draft_type_linear_popup).performClick()
        assertEquals(2, main.draftTypeForMockSetup)

        main.btn_start_mock.performClick()
        host.waitFor("the snake room") { host.shown<NewSimulatorFragment>() != null }
        val settings = org.parceler.Parcels.unwrap<com.evdenor.android.DraftSettings>(
            host.shown<NewSimulatorFragment>()!!.requireArguments().getParcelable("draftSettings"))
        assertEquals(teams - 1, settings.teamCount)
        assertEquals(1, settings.userPos)
        assertEquals(2, settings.scoringType)
        assertEquals(30, settings.clock)
        assertEquals(2, settings.type)
        assertEquals(true, settings.isDynasty)

        // one room and one mock for the one start; the linear order is the same every round
        val room = host.waitShown<NewSimulatorFragment>("the draft") { it.draft.drafters.isNotEmpty() }
        host.settle()
        assertEquals(1, AppHost.call("/p1/json/userMocks?sport=nfl&forceKey=$key").getAsJsonArray("mocks").size())
        assertEquals(1, room.draft.draftOrder.distinct().size)
        // the pick predictor counts the picks up to the user's next turn in that order: the others' one each
        host.waitFor("the odds") { room.ppPercentages.isNotEmpty() }
        assertEquals(room.draft.drafters.size - 1.0, room.ppPercentages.values.sum() / 100.0, 1.5)

        // resumed from the Drafts tab, the mock keeps its linear order
        val saved = AppHost.call("/p1/json/userMocks?sport=nfl&forceKey=$key").getAsJsonArray("mocks")[0].toString()
        main.resumeSimulator(MockDraft(JSONObject(saved)))
        val resumed = host.waitShown<NewSimulatorFragment>("the resumed draft") { it !== room && it.draft.drafters.isNotEmpty() }
        assertEquals(1, resumed.draft.draftOrder.distinct().size)
    }
}
