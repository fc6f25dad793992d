/*
 * Describes how one import source is set up, read from a JSON object: a label, prompt text, an
 * optional iframe address, flags for which inputs the user must give, a type code, an optional
 * active flag, and a map of named web steps. Each key is read in its own try, so a missing key
 * leaves that field at its default. The steps come from mobile_imports_steps.steps_android, where
 * each object-valued entry is turned into a web step by Gson from its JSON text.
 */
package com.evdenor.teamimport;

import com.evdenor.fp_import.classes.FPImportWebStep;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SiteImport {
    public int type;
    public String label = "";
    public boolean useIframe = false;
    public String iframeUrl;
    public String userPrompt;
    public boolean requiresPassword = false;
    public boolean useLogin = false;
    public boolean useLeagueUrl = false;
    public boolean useLeagueId = false;
    /**
     * Boxed so it stays null when the JSON has no active key, which callers can tell apart from an
     * explicit false.
     */
    public Boolean active;
    /**
     * Keyed by the entry's name in the JSON; filled only from the Android step set.
     */
    public HashMap<String, FPImportWebStep> steps = new HashMap<String, FPImportWebStep>();

    public SiteImport() {}

    public SiteImport(JSONObject leagueObj) {
        try {
            this.useIframe = leagueObj.getBoolean("useIframe");
        } catch (JSONException e) {
        }

        try {
            this.requiresPassword = leagueObj.getBoolean("requiresPassword");
        } catch (JSONException e) {
        }

        try {
            this.useLeagueId = leagueObj.getBoolean("useLeagueId");
        } catch (JSONException e) {
        }

        try {
            this.useLeagueUrl = leagueObj.getBoolean("useLeagueUrl");
        } catch (JSONException e) {
        }

        try {
            this.useLogin = leagueObj.getBoolean("useLogin");
        } catch (JSONException e) {
        }

        try {
            this.label = leagueObj.getString("label");
        } catch (JSONException e) {
        }

        try {
            this.iframeUrl = leagueObj.getString("iframeUrl");
        } catch (JSONException e) {
        }

        try {
            this.userPrompt = leagueObj.getString("userPrompt");
        } catch (JSONException e) {
        }

        try {
            this.type = leagueObj.getInt("type");
        } catch (JSONException e) {
        }

        // A present active key whose value is not a boolean becomes false through the optBoolean
        // fallback rather than staying null.
        if (leagueObj != null && leagueObj.has("active")) {
            this.active = leagueObj.optBoolean("active", false);
        }

        try {
            this.type = leagueObj.getInt("type");
        } catch (JSONException e) {
        }

        try {
            // If mobile_imports_steps or steps_android is not a JSON object, the catch below
            // leaves steps empty.
            if (leagueObj.has("mobile_imports_steps")) {
                JSONObject mobileImportSteps = leagueObj.getJSONObject("mobile_imports_steps");
                if (mobileImportSteps.has("steps_android")) {
                    JSONObject importSteps = mobileImportSteps.getJSONObject("steps_android");
                    Iterator<String> iter = importSteps.keys();
                    Gson gson = new Gson();
                    while(iter.hasNext()) {
                        String key = iter.next();
                        Object val = importSteps.get(key);
                        // Entries whose values are not JSON objects, such as strings or arrays,
                        // are skipped.
                        if (val instanceof JSONObject) {
                            // Converts through the JSON text so Gson can map the fields onto the
                            // step class by name.
                            FPImportWebStep pr = gson.fromJson(importSteps.getJSONObject(key).toString(),FPImportWebStep.class);
                            this.steps.put(key, pr);
                        }

                    }
                }
            }

        } catch (JSONException e) {
        }
    }

}
