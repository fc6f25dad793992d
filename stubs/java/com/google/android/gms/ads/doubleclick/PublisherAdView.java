// Stand-in for Google Mobile Ads before 20.0 (com.google.android.gms:play-services-ads):
// doubleclick.PublisherAdView.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The old Ad Manager banner view. No ad network is reachable: it stays empty. */
public final class PublisherAdView extends FrameLayout {

    public PublisherAdView(Context context) {
        super(context);
    }

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(PublisherAdRequest request) {
        removeAllViews();
    }
}
