/*
 * Holds at most one loaded interstitial, shared by every screen that routes navigation through
 * showAd. The constructor starts the first load, and each dismissal starts the next. Between a
 * show and the end of the next load, showAd falls straight through to the callback.
 */
package ads;

import android.app.Activity;
import android.app.Application;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.R;
import com.google.android.gms.ads.FullScreenAd;

/**
 * The ad step between screens. One interstitial is loaded ahead; showAd shows it and runs the
 * callback when it is dismissed, then loads the next. With no ad ready, or while suppressAd is set
 * (the photo picker is open), the callback runs at once.
 */
public final class AdManager {
    public final Application application;
    public boolean suppressAd = false;
    // The pending step while an ad is shown; a screen that goes away clears it
    public NavigationCallback callback;
    public FullScreenAd interstitialAd;

    public AdManager(Application application) {
        this.application = application;
        loadAd();
    }

    public final void loadAd() {
        // The load finishes later; until then interstitialAd stays null.
        FullScreenAd.load(application, application.getString(R.string.interstitial_id), ad -> interstitialAd = ad);
    }

    public final void showAd(Activity activity, NavigationCallback callback) {
        FullScreenAd ad = interstitialAd;
        if (ad == null || suppressAd) {
            callback.navigate();
            return;
        }
        // Each ad is shown once.
        interstitialAd = null;
        this.callback = callback;
        ad.show(activity, this::onAdDismissed);
    }

    public final void onAdDismissed() {
        NavigationCallback pending = this.callback;
        // Cleared before navigate runs, so a callback that calls showAd again keeps the callback
        // it sets.
        this.callback = null;
        if (pending != null) {
            pending.navigate();
        }
        loadAd();
    }
}
