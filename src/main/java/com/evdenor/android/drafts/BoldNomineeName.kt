package com.evdenor.android.drafts

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import com.evdenor.SpanWithBuilder

/**
 * The span of the nominee header: the player's name in bold above the position and team.
 */
val boldNomineeName: SpanWithBuilder.() -> Unit = {
    what = StyleSpan(Typeface.BOLD)
    flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
}
