// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): BaseAdView, the
// common base of the banner views.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner slot inflated from a layout. No ad network is reachable, so a load never fills it: the
 * view stays empty and keeps the error of its last load.
 */
public abstract class BaseAdView extends FrameLayout {

    private LoadAdError lastError;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        lastError = new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No ad to show.");
        removeAllViews();
    }

    /** The error of the last load, or null before any load. */
    public LoadAdError getLastError() {
        return lastError;
    }
}
