// Stand-in for the Google Mobile Ads call that makes an ad loader builder for an ad unit.
package adsclient;

import android.content.Context;

import com.google.android.gms.internal.ads.MediationAdapterFactory;

public final class AdLoaderBuilderCall {
    public final ClientApi clientApi;
    public final String adUnitId;

    public AdLoaderBuilderCall(ClientApi clientApi, Context context, String adUnitId, MediationAdapterFactory adapterFactory) {
        this.clientApi = clientApi;
        this.adUnitId = adUnitId;
    }

    /** Returns a new AdLoaderBuilderService for the ad unit; the flag is not used here. */
    public Object call(Context context, boolean flag) {
        return new AdLoaderBuilderService(adUnitId);
    }
}
