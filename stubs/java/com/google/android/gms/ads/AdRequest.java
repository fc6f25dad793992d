// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): AdRequest.
// The ads SDK's public classes are not served here. No ad network is reachable, so no request is
// ever filled.
package com.google.android.gms.ads;

/** An ad request: holds nothing beyond what the app sets, which is nothing. */
public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
