package com.evdenor.loginregistration.objects

import android.app.Activity
import android.content.Context
import android.util.Patterns
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import org.json.JSONObject

/**
 * Hides the soft keyboard from whichever view of the activity has focus.
 */
fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: activity.window?.decorView ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOfActivity")
fun Activity.hideKeyboard() = hideKeyboard(this)

/**
 * True in the betting app, whose package name contains "bettingpros" in any case.
 */
fun isBettingPros(context: Context): Boolean = context.packageName.lowercase().contains("bettingpros")

@JvmName("isBettingProsContext")
fun Context.isBettingPros(): Boolean = isBettingPros(this)

/**
 * A non-blank address of the form name@host.tld.
 */
fun String.isEmailValid(): Boolean = this.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(this.trim()).matches()

/**
 * The value under key as text, or "" when the key is missing or null.
 */
fun parseString(json: JSONObject, key: String): String =
    if (json.has(key) && !json.isNull(key)) json.optString(key, "") else ""

@JvmName("parseStringOf")
fun JSONObject.parseString(key: String): String = parseString(this, key)

/**
 * The colour resource this id names, for Compose.
 */
@Composable
fun Int.toColorResource(): Color = colorResource(this)
