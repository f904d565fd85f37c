// Stand-in for the Google Mobile Ads full-screen ads (interstitial and app-open): loads at once, shows nothing.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class FullScreenAd {
    public final String adUnitId;
    public boolean shown;

    public interface LoadCallback {
        void onAdLoaded(FullScreenAd ad);
    }

    private FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers with a new ad: posts callback.onAdLoaded(ad) to the main looper. */
    public static void load(Context context, String adUnitId, LoadCallback callback) {
        // This always succeeds with no network request, whereas the real SDK's loads can fail and
        // report it through a failure callback.
        FullScreenAd ad = new FullScreenAd(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    /** Shows the ad over the activity (nothing drawn) and reports it dismissed: posts onDismissed to the main looper. */
    public void show(Activity activity, Runnable onDismissed) {
        shown = true;
        new Handler(Looper.getMainLooper()).post(onDismissed);
    }
}
