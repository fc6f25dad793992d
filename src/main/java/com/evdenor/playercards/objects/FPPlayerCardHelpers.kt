package com.evdenor.playercards.objects

import android.content.res.Resources

/**
 * Density-independent pixels to pixels, e.g. 8.dpi() is 16 on a 2.0 screen.
 */
fun Int.dpi(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmName("dpiOf")
fun dpi(value: Int): Int = value.dpi()
