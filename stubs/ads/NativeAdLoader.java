// Stand-in for the Google Mobile Ads AdLoader: hands each request to the loader it was built with.
package ads;

import android.content.Context;

import adsclient.AdLoaderClient;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoader {
    public final Context context;
    public final AdLoaderClient client;

    public NativeAdLoader(Context context, AdLoaderClient client) {
        this.context = context;
        this.client = client;
    }

    public void loadAd(AdRequest request) {
        client.load(request);
    }

    /** Receives a loaded native ad. */
    public interface OnAdLoadedListener {
        void onAdLoaded(NativeAd nativeAd);
    }
}
