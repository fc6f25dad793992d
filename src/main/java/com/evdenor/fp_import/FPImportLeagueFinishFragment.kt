/*
 * Runs the last import step as soon as its view exists. It posts the chosen team's league details,
 * and any credentials, to the site's addLeagueJSON endpoint. On success it passes the returned
 * league key to importInterface.importComplete and closes the import fragments. It reads si,
 * configuration and siteUrl, which must already be filled when the view is created.
 */
package com.evdenor.fp_import

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.json.JSONObject
import java.io.UnsupportedEncodingException

class FPImportLeagueFinishFragment : FPImportBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fp_team_import_finish, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            doImport()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    @Throws(UnsupportedEncodingException::class)
    fun doImport() {

        // With no current_import_team nothing happens, not even the loading indicator.
        si.current_import_team?.let { team ->

            showLoading("Importing Team")

            // This local shadows the siteUrl property, appending the endpoint path to its value.
            val siteUrl = siteUrl + "/api/addLeagueJSON"

            // Parameters are kept as an ordered list of pairs. step is fixed at "3", and p appends
            // "-android" to appString, so an appString of "x" sends "x-android".
            val map = mutableListOf(

                    "forceKey" to configuration.apiKey,
                    "step" to "3",
                    "p" to configuration.appString + "-android",
                    "sport" to configuration.sportString,

                    "type" to "${si.site.type}",
                    "leagueId" to "${team.leagueId}",
                    "teamId" to "${team.teamId}",
                    "leagueName" to team.leagueName
            )

            if (team.confId.isNotEmpty()) {
                map.add("&confId" to team.confId)
            }
            if (team.server.isNotEmpty()) {
                map.add("&serverId" to team.server)
            }
            // Both s2 and swid must be non-empty for either to be sent. When they are, the
            // username and password are left out even for sites that need a login.
            if (team.s2.isNotEmpty() && team.swid.isNotEmpty()) {
                map.add("s2" to team.s2)
                map.add("swid" to team.swid)
            }
            else if (si.site.requiresPassword || si.site.useLogin) {

                if (si.username.isNotEmpty()) {
                    map.add("user" to si.username)
                }
                if (si.password.isNotEmpty()) {
                    map.add("password" to si.password)
                }
            }

            // The loading indicator is hidden on every reply before anything else. A reply that
            // passes checkError but has neither key nor leagueKey leaves the fragment open with no
            // message.
            getURL(siteUrl, map) { json: JSONObject?, error: String? ->

                hideLoading()

                if (json != null) {

                    if (!checkError(json)) {

                        val resultIntent = Intent()

                        // key is checked first, so it wins when the reply has both key and
                        // leagueKey.
                        if (json.has("key")) {

                            importInterface.importComplete(json.getString("key"))
                            closeAllImportFragments()
                        }
                        else if (json.has("leagueKey")) {

                            importInterface.importComplete(json.getString("leagueKey"))
                            closeAllImportFragments()
                        }
                    }
                }

                // An error string is shown independently of the json branch above.
                if (error != null) {
                    showErrorAlert(error)
                }
            }
        }
    }
}
