package com.evdenor.playercards.objects

import android.content.res.Resources
import org.json.JSONObject

/**
 * Density-independent pixels to pixels, e.g. 8.dpi() is 16 on a 2.0 screen.
 */
fun Int.dpi(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmName("dpiOf")
fun dpi(value: Int): Int = value.dpi()

/**
 * null becomes "".
 */
fun String?.unwrap(): String = this ?: ""

fun unwrap(value: String?, default: String = ""): String = value ?: default

fun unwrap(value: Boolean?, default: Boolean): Boolean = value ?: default

/**
 * The string under key, or null when the key is missing or JSON null.
 */
fun parseString(json: JSONObject, key: String): String? =
    if (json.has(key) && !json.isNull(key)) json.optString(key) else null

/**
 * A number of milliseconds such as "1500"; anything else counts as 0.
 */
fun parseToLong(value: String): Long = value.trim().toLongOrNull() ?: 0L
