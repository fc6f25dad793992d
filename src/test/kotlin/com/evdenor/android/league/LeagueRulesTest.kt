/*
 * Checks the rules that decide whether a league counts as drafting, as drafted, and as offered the
 * sync assistant. league() adds a league on the stub server and reads it back, then lets the
 * caller change fields before wrapping it in a ScheduledDraft, so each case differs from a stored
 * league only in the fields it sets. at() sets only the draft time, so the drafting asserts test
 * time alone.
 */
package com.evdenor.android.league

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evdenor.android.AppHost
import com.evdenor.android.league.newTab.view.hasAssistant
import com.evdenor.android.league.newTab.viewmodel.hasDrafted
import com.evdenor.android.league.newTab.viewmodel.isDrafting
import com.evdenor.draft.ScheduledDraft
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The rules the Leagues tab sorts and offers leagues by. */
@RunWith(AndroidJUnit4::class)
class LeagueRulesTest {

    /**
     * Registered on first use; JUnit makes a new instance for each test, so each test gets its own
     * account.
     */
    private val apiKey by lazy { AppHost.register("rules").getString("apikey") }

    private fun league(change: JSONObject.() -> Unit = {}): ScheduledDraft {
        val key = LeagueCalls.addLeague(apiKey, "Rules League")
        // The league's text is parsed again into an org.json copy, which is the type
        // ScheduledDraft takes and the type the change block edits.
        val json = JSONObject(LeagueCalls.league(apiKey, key).toString())
        json.change()
        return ScheduledDraft("nfl", json)
    }

    /**
     * Minutes are turned into milliseconds from now: at(-119) sets a draft time 7,140,000 ms ago,
     * and at(15) sets one 900,000 ms ahead.
     */
    private fun at(minutesFromNow: Long) = league { put("draftTimestamp", System.currentTimeMillis() + minutesFromNow * 60_000) }

    @Test
    fun draftingRunsFromTenMinutesBeforeToTwoHoursAfter() {
        assertFalse(at(15).isDrafting)
        assertTrue(at(5).isDrafting)
        assertTrue(at(-119).isDrafting)
        assertFalse(at(-121).isDrafting)
        assertTrue(at(-1).hasDrafted)
        assertFalse(at(30).hasDrafted)
        // no time set: never drafting, never drafted
        assertFalse(league().isDrafting)
        assertFalse(league().hasDrafted)
    }

    @Test
    fun syncAssistantNeedsASiteLeagueThatIsNotAuctionOrHorse() {
        // The first league has type 5 and a non-empty leagueId; each later case changes one field
        // from it and loses the assistant.
        val site = league { put("leagueType", 5); put("leagueId", "48213") }
        assertTrue(site.hasAssistant())
        assertFalse(league { put("leagueType", 5); put("leagueId", "48213"); put("draftType", 3) }.hasAssistant())
        assertFalse(league { put("leagueType", 0); put("leagueId", "48213") }.hasAssistant())
        assertFalse(league { put("leagueType", 1); put("leagueId", "48213") }.hasAssistant())
        assertFalse(league { put("leagueType", 5); put("leagueId", "") }.hasAssistant())
        assertFalse(league { put("leagueType", 5); put("leagueId", "48213"); put("useHorse", true) }.hasAssistant())
    }
}
