package com.evdenor.fp_import.classes

import org.json.JSONArray
import org.json.JSONObject

/**
 * Receives what an FPImportWebView run finds: login state, the leagues on the site, one league's
 * data, and the outcome of adding or updating it.
 */
interface FPImportWebViewInterface {
    fun showLoading(text: String)
    fun hideLoading()
    fun loginNeeded()
    fun loginSuccess(email: String?)
    fun getAllSiteSteps(): JSONObject?
    fun fetchLeagueDataSuccess(leagueKey: String, leagueData: JSONObject?)
    fun fetchLeagueDataFailure(reason: String, leagueKey: String?)
    fun allLeaguesFound(foundLeagues: JSONArray?)
    fun allLeaguesFailure(reason: String)
    fun addLeagueSuccess(leagueKey: String)
    fun addLeagueFailure(reason: String?)
    fun updateLeagueSuccess(leagueKey: String)
    fun updateLeagueFailure(reason: String, leagueKey: String?)
    fun trackAnalytics(key: String, value: String?)
}
