// Stand-in for the Google Mobile Ads internal native-ad listener wrapper: passes a loaded ad on.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.NativeAdLoader;

public final class NativeAdListenerWrapper {
    public final NativeAdLoader.OnAdLoadedListener listener;

    public NativeAdListenerWrapper(NativeAdLoader.OnAdLoadedListener listener) {
        this.listener = listener;
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
        listener.onAdLoaded(nativeAd);
    }
}
