// Stand-in for the Google Mobile Ads native ad: plain texts for the template view.
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;

    /**
     * This constructor is public here, while the real NativeAd is abstract and comes from an ad
     * loader.
     */
    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }
}
