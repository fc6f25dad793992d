/*
 * Converts density-independent sizes to pixels and reads the display width from the context's
 * resources.
 */
package com.evdenor.classhelpers;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {

    public static int dpToPx(Context context, int dp) {
        // 10 dp at density 2.75 is 27.5 px, which rounds to 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
