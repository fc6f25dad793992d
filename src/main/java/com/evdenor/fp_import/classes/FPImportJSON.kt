package com.evdenor.fp_import.classes

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * null when the key is missing or its value is not a string.
 */
internal fun JSONObject.parseString(key: String): String? =
    if (has(key) && get(key) is String) getString(key) else null

internal fun JSONObject.parseInt(key: String): Int? =
    if (has(key) && get(key) is Int) getInt(key) else null

internal fun JSONObject.parseBoolean(key: String): Boolean? =
    if (has(key) && get(key) is Boolean) getBoolean(key) else null

internal fun JSONObject.parseJSONObjectOrNull(key: String): JSONObject? =
    if (has(key) && get(key) is JSONObject) getJSONObject(key) else null

/**
 * An empty array when the key is missing or its value is not an array.
 */
internal fun JSONObject.parseJSONArray(key: String): JSONArray =
    if (has(key) && get(key) is JSONArray) getJSONArray(key) else JSONArray()

internal fun JSONObject.isEmpty(): Boolean = length() == 0

internal fun JSONObject.jsonText(): String = toString()

internal fun Boolean?.unwrap(): Boolean = this ?: false

internal fun String?.unwrap(default: String): String = this ?: default

/**
 * null when the text is not a JSON object.
 */
internal fun convertJsonStringToDictionary(text: String): JSONObject? {
    return try {
        JSONObject(text)
    } catch (e: JSONException) {
        null
    }
}
