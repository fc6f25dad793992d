package com.evdenor

import android.text.Spannable

/**
 * Sets the span the block describes on the first occurrence of [text] in this spannable; nothing
 * happens when [text] doesn't occur or the block sets no span. Returns this spannable.
 */
fun <T : Spannable> T.spanWith(text: String, apply: SpanWithBuilder.() -> Unit): T {
    val builder = SpanWithBuilder()
    builder.apply()
    val start = toString().indexOf(text)
    val what = builder.what
    if (start >= 0 && what != null) {
        setSpan(what, start, start + text.length, builder.flags)
    }
    return this
}

@JvmName("spanWithin")
fun <T : Spannable> spanWith(target: T, text: String, apply: SpanWithBuilder.() -> Unit): T =
    target.spanWith(text, apply)
