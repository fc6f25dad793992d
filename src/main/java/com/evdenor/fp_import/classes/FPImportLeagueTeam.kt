/*
 * Holds one imported league team and converts it from and to JSON. The JSON constructor reads each
 * key on its own, so one missing or mistyped key leaves only that field at its default and never
 * aborts parsing. jsonObject writes six fields; s2 and swid are neither read from JSON nor written
 * to it, so a round trip drops them.
 */
package com.evdenor.fp_import.classes

import org.json.JSONException
import org.json.JSONObject

class FPImportLeagueTeam{
    var teamName: String? = null
    var leagueId: String? = null
    var leagueName: String? = null
    var s2: String = ""
    var swid: String = ""
    var teamId: Int = 0
    var confId: String = ""
    var server: String = ""

    /**
     * Teams built this way start with teamId 1, but teams parsed from JSON without a teamId keep
     * the field default of 0.
     */
    constructor()  {
        teamName = ""
        leagueId = ""
        leagueName = ""
        s2 = ""
        swid = ""
        teamId = 1
        confId = ""
        server = ""
    }
    /**
     * This constructor does not call the no-arg one, so the string fields left unset here stay
     * null, not empty.
     */
    constructor(obj: JSONObject)  {
        try {
            teamName = obj.getString("teamName")
        }catch (ignored: JSONException){
            // ignore
        }
        try {
            leagueId = obj.getString("leagueId")
        }catch (ignored: JSONException){
            // ignore
        }
        try {
            leagueName = obj.getString("leagueName")
        }catch (ignored: JSONException){
            // ignore
        }
        try {
            teamId = obj.getInt("teamId")
        }catch (ignored: JSONException){
            // ignore
        }
        try {
            confId = obj.getString("confId")
        }catch (ignored: JSONException){
            // ignore
        }
        try {
            server = obj.getString("server")
        }catch (ignored: JSONException){
            // ignore
        }
    }

    /**
     * Json object from league team.
     * @return A json object
     */
    val jsonObject: JSONObject get() {
        // org.json drops a key whose value is put as null, so a null teamName, leagueId or
        // leagueName leaves that key out.
        val obj = JSONObject()
        obj.put("teamName", teamName)
        obj.put("leagueId", leagueId)
        obj.put("leagueName", leagueName)
        obj.put("teamId", teamId)
        obj.put("confId", confId)
        obj.put("server", server)
        return obj
    }
}
