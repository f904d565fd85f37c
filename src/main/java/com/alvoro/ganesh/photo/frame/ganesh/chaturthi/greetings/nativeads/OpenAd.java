/*
 * Shows an app-open ad when the whole app returns from the background, by counting started and
 * stopped activities through lifecycle callbacks registered in the constructor. Only the started
 * and stopped callbacks do anything. An ad is shown only if one has loaded, none is on screen and
 * the shared AdManager is not suppressing ads.
 */
package com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.nativeads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.MyApplication;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.R;
import com.google.android.gms.ads.FullScreenAd;

/**
 * App-open ad: loaded ahead, shown when the app comes back to the foreground, that is when the
 * count of started activities goes from 0 to 1 after it had dropped to 0. Never shown while the
 * AdManager's suppressAd is set (the photo picker is open). The next ad loads after each show.
 */
public final class OpenAd implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public FullScreenAd appOpenAd;
    /**
     * Started minus stopped activities; it never goes below zero.
     */
    public int startedActivities = 0;
    /**
     * Starts false, so the first activity start after launch shows no ad.
     */
    public boolean wentToBackground = false;
    /**
     * True from show until dismissal, so a second foreground event cannot stack another ad.
     */
    public boolean showing = false;

    public OpenAd(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public final void loadAd() {
        FullScreenAd.load(application, application.getString(R.string.app_open_id), ad -> appOpenAd = ad);
    }

    public final void showAdIfAvailable(Activity activity) {
        FullScreenAd ad = appOpenAd;
        // The cast requires the Application to be MyApplication.
        if (ad == null || showing || ((MyApplication) application).adManager.suppressAd) {
            return;
        }
        // Taken out before showing, so each loaded ad is shown once.
        appOpenAd = null;
        showing = true;
        ad.show(activity, this::onAdDismissed);
    }

    public final void onAdDismissed() {
        showing = false;
        loadAd();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        startedActivities++;
        // Moving between two activities starts the new one before the old one stops, so the count
        // goes from 1 to 2 and back to 1 without reaching 0. Only a real return from the
        // background reaches 1 with the flag set.
        if (startedActivities == 1 && wentToBackground) {
            wentToBackground = false;
            showAdIfAvailable(activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
        if (startedActivities == 0) {
            wentToBackground = true;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
