// Stand-in for the ad service's banner view (the ad SDK is not served here): an empty View that
// takes the request and shows no ad.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdManagerAdView extends View {

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The SDK's loadAd fetches an ad; this one does nothing.
     */
    public void loadAd(AdManagerAdRequest request) {
    }

    /**
     * Does nothing here; the SDK's destroy releases the banner.
     */
    public void destroy() {
    }
}
