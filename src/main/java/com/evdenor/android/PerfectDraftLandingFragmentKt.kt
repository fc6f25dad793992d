/*
 * Appends a string to a SpannableStringBuilder and styles only the appended text with optional
 * size, style and color spans.
 */
@file:JvmName("PerfectDraftLandingFragmentKt")

package com.evdenor.android

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.evdenor.fp_ui.DPIToPixels

fun SpannableStringBuilder.addString(
    string: String,
    textSize: Int? = null,
    typeface: Int? = null,
    color: Int? = null
) {
    // Taken before the append, so every span covers exactly start to start plus the string length.
    val start = this.length
    this.append(string)
    // The size goes through DPIToPixels before AbsoluteSizeSpan. EXCLUSIVE_EXCLUSIVE keeps later
    // appends from taking on this styling.
    textSize?.let {
        setSpan(
            AbsoluteSizeSpan(it.DPIToPixels()),
            start,
            start + string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    typeface?.let {
        setSpan(
            StyleSpan(typeface),
            start,
            start + string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    color?.let {
        setSpan(
            ForegroundColorSpan(color),
            start,
            start + string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
