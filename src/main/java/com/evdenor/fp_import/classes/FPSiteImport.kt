/*
 * Builds one site's import settings from a JSON object. Each flag and string is read in its own
 * try, so a missing or mistyped key keeps that field's default and doesn't stop the rest. Import
 * steps come from the nested "mobile_imports_steps" then "steps_android" object, where each
 * object-valued entry is decoded with Gson and stored under its own key. A null object, like the
 * no-argument constructor, leaves every field at its default.
 */
package com.evdenor.fp_import.classes

import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class FPSiteImport() {
    var useIframe: Boolean = false
    var requiresPassword: Boolean = false
    var useLeagueId: Boolean = false
    var useLeagueUrl: Boolean = false
    var useLogin: Boolean = false
    var useHorse: Boolean = false
    var label: String = ""
    var iframeUrl: String? = null
    var userPrompt: String? = null
    /**
     * Keyed by the entry's name inside "steps_android"; stays empty when that object is absent.
     */
    var steps: HashMap<String, FPImportWebStep> = HashMap()
    var type: Int = 0
    /**
     * Stays null unless the JSON has an "active" key, so callers can tell "absent" from "false".
     */
    var active: Boolean? = null

    constructor(obj: JSONObject?) : this() {
        if (obj == null) return
        try { useIframe = obj!!.getBoolean("useIframe") } catch (_: JSONException) {}
        try { requiresPassword = obj!!.getBoolean("requiresPassword") } catch (_: JSONException) {}
        try { useLeagueId = obj!!.getBoolean("useLeagueId") } catch (_: JSONException) {}
        try { useLeagueUrl = obj!!.getBoolean("useLeagueUrl") } catch (_: JSONException) {}
        try { useLogin = obj!!.getBoolean("useLogin") } catch (_: JSONException) {}
        try { useHorse = obj!!.getBoolean("useHorse") } catch (_: JSONException) {}

        try { label = obj!!.getString("label") } catch (_: JSONException) {}
        try { iframeUrl = obj!!.getString("iframeUrl") } catch (_: JSONException) {}
        try { userPrompt = obj!!.getString("userPrompt") } catch (_: JSONException) {}
        try { type = obj!!.getInt("type") } catch (_: JSONException) {}
        // optBoolean falls back to false when the key exists but its value can't be read as a
        // boolean.
        if (obj != null && obj.has("active")) {
            active = obj.optBoolean("active", false)
        }
        try{type = obj!!.getInt("type")}catch (_: JSONException) {}


        // Populate the steps
        try {
            // The has() checks skip absent levels without throwing; a JSONException partway
            // through keeps the steps already added.
            if (obj!!.has("mobile_imports_steps")) {
                val stepParent = obj.getJSONObject("mobile_imports_steps")
                if (stepParent.has("steps_android")) {
                    val steps = stepParent.getJSONObject("steps_android")
                    val keys = steps.keys()
                    val gson = Gson()
                    while (keys.hasNext()) {
                        val stepKey = keys.next()
                        val jsonElement = steps.get(stepKey)
                        // Entries that are not objects, such as strings or numbers, are skipped.
                        if (jsonElement is JSONObject) {
                            // Gson parse failures are not JSONException, so they are not caught
                            // here and leave the constructor.
                            val step: FPImportWebStep =
                                gson.fromJson(
                                    steps.getJSONObject(stepKey).toString(),
                                    FPImportWebStep::class.java)

                            this.steps.put(stepKey, step)
                        }
                    }
                }
            }
        } catch (_: JSONException) {}

    }
}
