package com.evdenor.fp_import.classes

import androidx.fragment.app.Fragment

/**
 * The host of the import screens: it shows each screen and takes the import's outcome.
 */
interface FPImportInterface {
    fun launchSharedFragment(fragment: Fragment)
    fun credentialUpdate(map: Map<String, String>)
    fun importComplete(leagueKey: String)
    fun loginSuccess()
    fun loginFailure()
    fun showManualDraftConfig(site: FPSiteImport)
    fun trackAnalytics(key: String, value: String?)
}
