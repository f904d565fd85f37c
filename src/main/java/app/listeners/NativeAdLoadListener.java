/*
 * Callback for NativeAdLoader that hands each loaded native ad to the SharePage's TemplateView,
 * which then fills its text views from it.
 */
package app.listeners;

import ads.NativeAdLoader;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.R;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.SharePage;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.nativeads.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Puts a loaded native ad into the share page's template view.
 */
public final class NativeAdLoadListener implements NativeAdLoader.OnAdLoadedListener {
    public final SharePage page;

    public NativeAdLoadListener(SharePage page) {
        this.page = page;
    }

    @Override
    public final void onAdLoaded(NativeAd nativeAd) {
        // The view is looked up on every load instead of being kept, so it follows whatever layout
        // the page has when the ad arrives.
        TemplateView templateView = page.findViewById(R.id.my_template);
        // A page whose layout has no template view shows no ad.
        if (templateView != null) {
            templateView.setNativeAd(nativeAd);
        }
    }
}
