// Stand-in for the Google Mobile Ads ad loader builder: builds a loader that serves one stand-in native ad.
package adsclient;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;

public final class AdLoaderBuilderService {
    public final String adUnitId;
    public NativeAdListenerWrapper nativeAdListener;

    public AdLoaderBuilderService(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
        nativeAdListener = listener;
    }

    /** The loader posts one native ad to the listener on the main thread for each request. */
    public AdLoaderClient build() throws RemoteException {
        NativeAdListenerWrapper listener = nativeAdListener;
        return request -> {
            if (listener != null) {
                NativeAd ad = new NativeAd("Stand-in ad", "Served without the ad service (" + adUnitId + ")", "Open");
                new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(ad));
            }
        };
    }
}
