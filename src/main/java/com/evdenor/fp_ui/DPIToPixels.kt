package com.evdenor.fp_ui

import android.content.res.Resources

/**
 * Converts this many density-independent pixels to screen pixels with the system display density.
 */
fun Int.DPIToPixels(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The same conversion for callers that pass the value instead of calling it on an Int.
 */
@JvmName("DPIToPixelsOf")
fun DPIToPixels(dp: Int): Int = dp.DPIToPixels()
