// Stand-in for the Google Mobile Ads banner view: an empty frame that keeps its settings and state.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import ads.AdRequest;

public class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public boolean loaded;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the banner size; the view takes the banner's height. */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
    }

    /** Loads a banner; a destroyed view loads nothing. */
    public void loadAd(AdRequest request) {
        // No request is made and no listener is told anything, whereas the real view fetches and
        // renders a banner asynchronously.
        loaded = !destroyed;
    }

    /** Destroys the banner. */
    public void destroy() {
        destroyed = true;
        loaded = false;
        removeAllViews();
    }
}
