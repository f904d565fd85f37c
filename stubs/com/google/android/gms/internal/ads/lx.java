// Stand-in for the Google Mobile Ads internal native-ad listener wrapper: passes a loaded ad on.
package com.google.android.gms.internal.ads;

import ads.NativeAdLoader;

public final class lx {
    public final NativeAdLoader.OnAdLoadedListener listener;

    public lx(NativeAdLoader.OnAdLoadedListener listener) {
        this.listener = listener;
    }

    public void onNativeAdLoaded(kx nativeAd) {
        listener.onAdLoaded(nativeAd);
    }
}
