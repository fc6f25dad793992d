// Stand-in for Google Mobile Ads before 20.0 (com.google.android.gms:play-services-ads):
// doubleclick.PublisherAdRequest.
package com.google.android.gms.ads.doubleclick;

/** An old-style Ad Manager request; never filled here. */
public final class PublisherAdRequest {

    private PublisherAdRequest() {
    }

    public static final class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
