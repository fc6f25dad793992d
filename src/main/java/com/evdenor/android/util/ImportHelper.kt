/*
 * Static helpers open the league import screen and interpret what it returns. launchImport and
 * launchLogin each put an FPImportConfig into an intent and hand it to the caller's
 * ActivityResultLauncher, which launches nothing if that launcher is null. launchImport includes
 * every cached league as an existing team, while launchLogin runs the screen in login-only mode.
 * The caller then passes the returned ActivityResult to processActivityResult. That method may
 * open the manual league screen, show a login toast and log the analytics events carried in the
 * result.
 */
package com.evdenor.android.util

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

import com.evdenor.android.league.AddManualLeagueActivity
import com.evdenor.android.ui.ConfigUtils
import com.evdenor.fp_import.FPImportLeagueActivity
import com.evdenor.fp_import.classes.FPExistingTeam
import com.evdenor.fp_import.classes.FPImport
import com.evdenor.fp_import.classes.FPImportConfig
import com.evdenor.fp_import.classes.FPImportConfigApp
import com.evdenor.fp_import.classes.FPImportConfigSport

import org.json.JSONException
import org.json.JSONObject

class ImportHelper {
    companion object {

        /**
         * The sport is mlb when ConfigUtils.isMLB() is true and nfl otherwise. The selectedSite
         * and source values travel as plain string extras beside the config.
         */
        fun launchImport(callingActivity: AppCompatActivity, startForResult : ActivityResultLauncher<Intent>?, apiKey : String = "", fixCredentials : Boolean = false,
                loginOnly : Boolean = false, hideManualOptions : Boolean = false, useTestServer : Boolean = false, selectedSite : String = "", source : String = "") {
            val intent = Intent(callingActivity, FPImportLeagueActivity::class.java)
            var importSport = FPImportConfigSport.nfl
            if(ConfigUtils.isMLB()) {
               importSport = FPImportConfigSport.mlb
            }
            val existingTeams = mutableListOf<FPExistingTeam>()
            // map is used only for its side effect. Each cached league adds one FPExistingTeam
            // pair of its league id and its user team id as a string.
            SportCache.getCache("nfl").getLeagues(callingActivity, true).map { league ->
                existingTeams.add(FPExistingTeam(league.getLeagueId(), league.getUserTeamId().toString()))
            }

            intent.putExtra("config", FPImportConfig(
                apiKey,
                FPImportConfigApp.dw,
                importSport,
                existingTeams,
                fixCredentials,
                loginOnly,
                useTestServer))
            intent.putExtra("selectedSite", selectedSite)
            intent.putExtra("source", source)
            startForResult?.launch(intent)
        }

        /**
         * Unlike launchImport, this passes null existing teams, fixCredentials false and loginOnly
         * true, and adds no selectedSite or source extras.
         */
        fun launchLogin(callingActivity: AppCompatActivity, startForResult : ActivityResultLauncher<Intent>?, apiKey : String = "", useTestServer : Boolean = false) {
            val intent = Intent(callingActivity, FPImportLeagueActivity::class.java)
            var importSport = FPImportConfigSport.nfl
            if(ConfigUtils.isMLB()) {
                importSport = FPImportConfigSport.mlb
            }
            intent.putExtra("config", FPImportConfig(
                    apiKey,
                    FPImportConfigApp.dw,
                    importSport,
                    null,
                    false,
                    true,
                    useTestServer))
            startForResult?.launch(intent)
        }

        /**
         * A result without data does nothing at all, whatever its result code.
         */
        fun processActivityResult(result : ActivityResult, callingActivity: AppCompatActivity) {
            Log.e("processActivityResult", "processActivityResult, result.resultCode = " + result.resultCode)
            val data = result.data
            if(data != null) {
                var leagueKey : String? = null
                if(result.resultCode == RESULT_OK && data.hasExtra(FPImport.LEAGUE_KEY)) {
                    leagueKey = data.getStringExtra(FPImport.LEAGUE_KEY)
                }
                // The manual league screen opens whenever the flag is true, regardless of the
                // result code. It uses startActivityForResult, so its result returns to the
                // calling activity's own result handling rather than to a launcher.
                if( data.hasExtra(FPImport.SHOW_MANUAL_DRAFT) &&
                    data.getBooleanExtra(FPImport.SHOW_MANUAL_DRAFT, false)
                ) {
                    Log.e("SHOW MANUAL", "SCREEN")
                    val intent = Intent(callingActivity, AddManualLeagueActivity::class.java)
                    intent.putExtra("leagueType", -1)
                    callingActivity.startActivityForResult(intent, 1234)
                }

                // A toast appears only when the result marks a login. RESULT_OK shows success,
                // RESULT_CANCELED shows failure, and any other code shows nothing.
                if(data.hasExtra(FPImport.WAS_LOGIN) &&
                    data.getBooleanExtra(FPImport.WAS_LOGIN, false)) {
                    if(result.resultCode == RESULT_OK) {
                        Toast.makeText(
                            callingActivity,
                            "Log in success!",
                            Toast.LENGTH_LONG
                        ).show()
                    } else if(result.resultCode == RESULT_CANCELED) {
                        Toast.makeText(
                            callingActivity,
                            "Log in failure!",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                // Log the Firebase events handed back by the import screen
                if(data.hasExtra("firebaseJSON")) {
                    // The extra is a JSON object whose keys are event names. For example,
                    // {"a":"","b":"x"} logs event a with no parameters and event b with a bundle
                    // where "key" is "x". If the string is not valid JSON, the outer catch drops
                    // every event.
                    try {
                        val firebaseString = data.getStringExtra("firebaseJSON")
                        if (firebaseString != null) {
                            val obj = JSONObject(firebaseString)
                            for (key in obj.keys()) {
                                if (obj.has(key)) {
                                    // A JSONException while reading one value skips only that
                                    // key's event, and the loop moves on to the remaining keys.
                                    try {
                                        val value = obj.getString(key)
                                        if (value.isEmpty()) {
                                            Helpers.logFirebaseEvent(key, callingActivity)
                                        } else {
                                            val bundle = Bundle()
                                            bundle.putString("key", value)
                                            Helpers.logFirebaseEvent(key, callingActivity, bundle)
                                        }
                                    } catch (_ : JSONException) {
                                    }
                                }
                            }
                        }
                    } catch (_ : JSONException) {}
                }
            }
        }
    }
}
