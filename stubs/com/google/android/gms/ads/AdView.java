// Stand-in for the Google Mobile Ads banner view: an empty frame that keeps its settings and state.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import ads.AdRequest;

public class AdView extends FrameLayout {
    public String adUnitId;
    public t3.f_2 adSize;
    public boolean loaded;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the banner size; the view takes the banner's height. */
    public void setAdSize(t3.f_2 adSize) {
        this.adSize = adSize;
        setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
    }

    /** Loads a banner; a destroyed view loads nothing. */
    public void b(AdRequest request) {
        loaded = !destroyed;
    }

    /** Destroys the banner. */
    public void a() {
        destroyed = true;
        loaded = false;
        removeAllViews();
    }
}
