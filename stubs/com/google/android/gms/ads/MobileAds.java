// Stand-in for the Google Mobile Ads SDK entry point: initialising it only records that it was called.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    /** Set once initialize() has run. */
    public static volatile boolean initialized;

    private MobileAds() {
    }

    /** Initialises the ad service; there is nothing to set up here. */
    public static void initialize(Context context) {
        initialized = true;
    }
}
