package com.evdenor.android.league

import com.evdenor.android.AppHost
import com.evdenor.android.MainActivity
import com.evdenor.android.R
import com.google.gson.JsonObject
import java.net.URLEncoder

/** League-only calls of the league tests: the stub's leagues of a user, and the Leagues tab. */
object LeagueCalls {

    /** A league set up by hand on the stub for that user (extra: more of the wizard's fields); gives back its key. */
    fun addLeague(apiKey: String, name: String, extra: String = ""): String {
        val n = URLEncoder.encode(name, "UTF-8")
        return AppHost.call("/p1/api/addLeagueJSON?step=manual&p=dw-android&sport=nfl&forceKey=$apiKey&leagueName=$n&teamCount=10&userPos=4$extra")
            .get("key").asString
    }

    /** The user's league as the stub keeps it, or null. */
    fun league(apiKey: String, key: String): JsonObject? =
        AppHost.call("/p1/json/userLeagues?sport=nfl&forceKey=$apiKey").getAsJsonArray("leagues")
            .map { it.asJsonObject }.firstOrNull { it.get("key").asString == key }

    /** The app from its launcher, on the Leagues tab once the tab holds the league of that name. */
    fun leaguesTab(host: AppHost, name: String): MainActivity {
        val main = host.launchMain()
        main.bottom_navigation.selectedItemId = R.id.nav_leagues
        host.waitFor("the league on the tab") { main.leaguesTabViewModel.leaguesUpcoming.any { it.leagueName == name } }
        return main
    }
}
