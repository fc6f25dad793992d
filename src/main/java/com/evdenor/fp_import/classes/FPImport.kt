/*
 * Opens the import flow from a host activity: showImport picks a fragment by
 * configuration.fixCredentials, gives it the activity's FPImportInterface and the configuration,
 * and asks that interface to launch it. The companion also holds string keys shared across the
 * import code.
 */
package com.evdenor.fp_import.classes

import androidx.appcompat.app.AppCompatActivity
import com.evdenor.fp_import.FPImportLeagueFragment
import com.evdenor.fp_import.FPImportLeagueWebStepsFragment

class FPImport {
    companion object{
        fun showImport(configuration: FPImportConfig, fromActivity: AppCompatActivity, selectedSite: String = "", source: String = "") {
            // If the activity does not implement FPImportInterface, the call does nothing and
            // shows no error.
            if (fromActivity is FPImportInterface) {
                if (configuration.fixCredentials) {
                    // The credential-fixing path ignores selectedSite and source; only the league
                    // fragment receives them.
                    val fragment = FPImportLeagueWebStepsFragment()
                    val fpii = (fromActivity as FPImportInterface)
                    fragment.importInterface = fpii
                    fragment.configuration = configuration
                    fpii.launchSharedFragment(fragment)
                } else {
                    val fragment = FPImportLeagueFragment()
                    val fpii = (fromActivity as FPImportInterface)
                    fragment.importInterface = fpii
                    fragment.configuration = configuration
                    fragment.selectedSite = selectedSite
                    fragment.source = source
                    fpii.launchSharedFragment(fragment)
                }
            }
        }
        /**
         * Shared string keys, kept as constant values so every user of them matches exactly.
         */
        val LEAGUE_KEY = "leagueKey"
        val CREDENTIAL_UPDATE = "credentialUpdate"
        val FIREBASE_JSON = "firebaseJSON"
        val SHOW_MANUAL_DRAFT = "showManualDraft"
        val WAS_LOGIN = "wasLogin"
    }
}
