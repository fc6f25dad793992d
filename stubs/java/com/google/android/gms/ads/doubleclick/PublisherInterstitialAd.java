// Stand-in for Google Mobile Ads before 20.0 (com.google.android.gms:play-services-ads):
// doubleclick.PublisherInterstitialAd.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

/** The old full-screen ad. No ad network is reachable, so it never becomes loaded. */
public final class PublisherInterstitialAd {

    private String adUnitId;
    private boolean loaded;

    public PublisherInterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once.");
        }
        this.adUnitId = adUnitId;
    }

    public void loadAd(PublisherAdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
        }
        loaded = false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the ad if one is loaded; none ever is, so nothing is shown. */
    public void show() {
    }
}
