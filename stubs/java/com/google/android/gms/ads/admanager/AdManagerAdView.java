// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): AdManagerAdView.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.BaseAdView;

/** The Ad Manager banner view; see BaseAdView (no ad ever loads). */
public final class AdManagerAdView extends BaseAdView {

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
