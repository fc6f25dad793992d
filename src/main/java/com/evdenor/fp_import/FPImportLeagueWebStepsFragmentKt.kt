package com.evdenor.fp_import

import org.json.JSONObject

/**
 * Returns "" when the key is missing or its value is not a JSON string; numbers are not coerced.
 */
internal fun JSONObject.parseString(key : String) : String {
    return if (this.has(key) && this[key] is String == true) this.getString(key) else ""
}


/**
 * null becomes "".
 */
internal fun String?.unwrap() : String {
    return if(this != null) this else ""
}

/**
 * Function forms of the helpers above, as the step screens call them.
 */
@JvmName("parseStringOf")
internal fun parseString(json: JSONObject, key: String): String = json.parseString(key)

@JvmName("unwrapOf")
internal fun unwrap(value: String?): String = value.unwrap()

internal fun unwrap(value: Boolean?, default: Boolean): Boolean = value ?: default

/**
 * null becomes false.
 */
internal fun Boolean?.unwrap(): Boolean = this ?: false

/**
 * Null-safe equality of two ids.
 */
internal fun equalTo(first: String?, second: String?): Boolean = first == second
