// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): AdManagerAdRequest.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

/** An Ad Manager request; like AdRequest, never filled here. */
public final class AdManagerAdRequest extends AdRequest {

    private AdManagerAdRequest(Builder builder) {
        super(builder);
    }

    public static final class Builder extends AdRequest.Builder {
        @Override
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
