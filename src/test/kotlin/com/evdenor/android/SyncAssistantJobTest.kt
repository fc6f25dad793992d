package com.evdenor.android

import com.evdenor.android.drafts.DraftsFragment
import com.evdenor.android.util.SportCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * The legacy assistant: the Drafts tab's launcher starts SyncAssistantService, whose draftSync
 * answer opens SyncAssistantActivity on the league draft's picks; its refresh brings in the pick
 * made on the site since.
 */
@RunWith(RobolectricTestRunner::class)
class SyncAssistantJobTest {

    @Test
    fun legacyAssistantFollowsTheLeagueDraft() {
        val host = AppHost()
        val apiKey = host.signIn("follower", "MVP").getString("apikey")
        StubServer.grant(host.server, apiKey, "sub-mvp")
        val key = AppHost.call("/p1/api/addLeagueJSON?step=3&type=5&leagueId=48213&teamId=3&sport=nfl&forceKey=$apiKey").get("key").asString
        val site = { AppHost.call("/draftwizard/json/draftSync?draftKey=$key").getAsJsonArray("picks").map { it.asJsonObject.get("p").asLong } }

        // a second team of the league, which the user then removes on another device
        val gone = AppHost.call("/p1/api/addLeagueJSON?step=3&type=5&leagueId=48213&teamId=4&sport=nfl&forceKey=$apiKey").get("key").asString

        host.launchMain()
        val cache = SportCache.getCache("nfl")
        host.waitForPlayers()
        host.waitFor("the league") { cache.getLeagues(host.context, true).any { it.key == key } && cache.getLeagues(host.context, true).any { it.key == gone } }
        // the removed league's sync fails, and its message shows
        AppHost.call("/p1/json/userLeagues?sport=nfl&forceKey=$apiKey&deleteDraftKey=$gone&device=android")
        host.shown<DraftsFragment>()!!.launchAssistant(cache.getLeagues(host.context, true).first { it.key == gone })
        host.waitFor("the sync's error") { ShadowToast.getTextOfLatestToast() == "This league's draft isn't synced with a fantasy site." }
        // the league's draft began on its site five and a half minutes ago: five picks are in
        // (a pick a minute: set just before the assistant reads it, as the start's time varies)
        var began = System.currentTimeMillis() - 330_000L
        AppHost.call("/p1/configureDraft?key=$key&action=setDraftTime&draftTimestamp=$began&forceKey=$apiKey")
        host.shown<DraftsFragment>()!!.launchAssistant(cache.getLeagues(host.context, true).first { it.key == key })
        host.waitFor("the assistant") { host.activity is SyncAssistantActivity }
        val assistant = host.activity as SyncAssistantActivity
        assertEquals(site(), assistant.pickLog)
        assertEquals(5, assistant.pickLog.size)

        // a sixth pick on the site, then the assistant's refresh
        began -= 60_000L
        AppHost.call("/p1/configureDraft?key=$key&action=setDraftTime&draftTimestamp=$began&forceKey=$apiKey")
        val toasts = ShadowToast.shownToastCount()
        host.tap("buttonRefresh")
        host.waitFor("the refreshed assistant") { host.activity is SyncAssistantActivity && host.activity !== assistant }
        assertEquals(site(), (host.activity as SyncAssistantActivity).pickLog)
        assertEquals("1 player drafted since last refresh", ShadowToast.getTextOfLatestToast())
        // the refresh's answer is handled once, so its toast shows once
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }
}
