package com.evdenor.playercards.objects

import org.json.JSONObject

/**
 * null when the key is missing or its value is not a string.
 */
fun parseString(json: JSONObject, key: String): String? =
    if (json.has(key) && json.get(key) is String) json.getString(key) else null

/**
 * null when the text is not a whole number.
 */
fun parseToLong(value: String): Long? = value.trim().toLongOrNull()

/**
 * null becomes "".
 */
@JvmName("unwrapOf")
fun unwrap(value: String?): String = value ?: ""

fun unwrap(value: Boolean?, default: Boolean): Boolean = value ?: default

fun String?.unwrap(): String = this ?: ""
