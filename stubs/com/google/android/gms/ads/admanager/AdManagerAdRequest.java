// Stand-in for the ad service's request (the ad SDK is not served here); holds nothing.
package com.google.android.gms.ads.admanager;

public final class AdManagerAdRequest {

    /**
     * The SDK's builder also offers targeting setters; this one has none.
     */
    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
