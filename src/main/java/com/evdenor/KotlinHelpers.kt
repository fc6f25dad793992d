/*
 * Top-level helpers used across the app. Span builders wrap text in one Android style span
 * covering the whole string, and the results can be joined with +. Other helpers convert between
 * dp and px using the system display density and give English ordinal suffixes. Position
 * classifiers match position codes by substring or exact value, and one helper checks whether a
 * scheduled draft started within the last three hours.
 */
package com.evdenor

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import com.evdenor.draft.ScheduledDraft

/**
 * Only runs the block and returns its result, so span calls can be grouped inside one lambda.
 */
fun spannable(func: () -> SpannableString) = func()

/**
 * A String becomes a new SpannableString, and a SpannableString is reused and changed in place.
 * Any other CharSequence, such as a SpannedString, becomes an empty SpannableString. The span
 * always covers 0 to length, so bold(italic("x")) stacks both spans on the same text.
 */
private fun span(s: CharSequence, o: Any) =
    ((s as? String)?.let { SpannableString(s) } ?: (s as? SpannableString) ?: SpannableString(""))
        .apply { setSpan(o, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

/**
 * TextUtils.concat keeps the spans of both parts, so bold("a") + "b" gives "ab" with bold on "a"
 * only.
 */
operator fun SpannableString.plus(s: SpannableString) = SpannableString(TextUtils.concat(this, s))
operator fun SpannableString.plus(s: String) = SpannableString(TextUtils.concat(this, s))

fun bold(s: CharSequence) = span(s, StyleSpan(Typeface.BOLD))
fun italic(s: CharSequence) = span(s, StyleSpan(Typeface.ITALIC))
fun underline(s: CharSequence) = span(s, UnderlineSpan())
fun strike(s: CharSequence) = span(s, StrikethroughSpan())
fun sup(s: CharSequence) = span(s, SuperscriptSpan())
fun sub(s: CharSequence) = span(s, SubscriptSpan())
fun size(size: Float, s: CharSequence) = span(s, RelativeSizeSpan(size))
fun color(color: Int, s: CharSequence) = span(s, ForegroundColorSpan(color))

fun background(color: Int, s: CharSequence) = span(s, BackgroundColorSpan(color))
fun url(url: String, s: CharSequence) = span(s, URLSpan(url))

/**
 * Multiplies by the system density and truncates: 3 dp at density 2.625 gives 7.875, so 7 px.
 */
fun dpToPx(dp: Int): Int = (dp * android.content.res.Resources.getSystem().displayMetrics.density).toInt()

/**
 * Returns only the suffix, not the number. The 10..20 range catches the teens: 112 % 100 = 12
 * gives "th", even though 112 % 10 = 2. A null value fails the range check and reaches else,
 * giving "th".
 */
fun getOrdinalFor(value: Int?): String? {
    val hundredRemainder = value?.rem(100)
    if (hundredRemainder in 10..20) {
        return "th"
    }

    return when (value?.rem(10)) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }
}

/**
 * Acts only when the view's layout params support margins; otherwise nothing changes.
 * requestLayout makes the new margins take effect.
 */
private fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
    if (view.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = view.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(left, top, right, bottom)
        view.requestLayout()
    }
}

/**
 * Substring matching, so combined codes such as "RB/WR" count. isSuperFlexPosition below also
 * accepts QB.
 */
fun isFlexPosition(position: String): Boolean {
    return position.contains("RB") || position.contains("WR") || position.contains("TE")
}

fun isSuperFlexPosition(position: String): Boolean {
    return position.contains("QB") || position.contains("RB") || position.contains("WR") || position.contains("TE")
}

fun pxToDp(px: Int): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px.toFloat(), Resources.getSystem().displayMetrics).toInt()
}

/**
 * Returns true only when the draft time is non-null and non-zero and lies strictly in the past by
 * less than 10,800,000 ms (3 × 3,600,000). A draft that started 2 hours ago gives true. One that
 * started 4 hours ago, one still in the future, or a null draft gives false.
 */
fun draftTimeWithinThreeHours(draft: ScheduledDraft?): Boolean {
    draft?.let {
        if (it.draftTime != null && draft.draftTime.time != 0L) {
            val now = System.currentTimeMillis()
            val threeHoursInMS = 10800000
            val draftTime =
                it.draftTime.time
            if (((now - draftTime) < threeHoursInMS) && now > draftTime) {
                return true
            }
        }
    }
    return false
}

/**
 * Mostly substring checks, so "DL/LB" or "CB/S" match. A plain "S" is compared exactly, so "SS"
 * and "FS" return false here even though isDBTypePosition accepts them.
 */
fun isIDPPosition(positions: String): Boolean {
    return  if (positions.contains("DB") || positions.contains("IDP")|| positions.contains("DL") || positions.contains("LB") || positions.contains("DE")|| positions.contains("DT")|| positions.contains("CB") || positions.equals("S"))
        true else false
}

/**
 * These three classifiers use exact comparisons, so combined codes match only in the listed forms,
 * such as "DT/DE" or "CB/S".
 */
fun isDLTypePosition(pos: String): Boolean {
    return pos == "DL" || pos == "DT/DE" || pos == "DE" || pos == "DT"
}

fun isDBTypePosition(pos: String): Boolean {
    return pos == "DB" || pos == "CB/S" || "S" == pos || "SS" == pos || "FS" == pos || "CB" == pos
}

fun isLBTypePosition(pos: String): Boolean {
    return pos == "LB" || pos == "OLB" || "MLB" == pos
}
