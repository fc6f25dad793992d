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
