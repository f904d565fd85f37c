/*
 * Checks ad behaviour across the app's screens under Robolectric. Each of five screens is opened
 * with a small PNG passed by file URI; its banner is measured and torn down, and then the screens
 * are reopened with no active network. AdManager.showAd is called directly with a counter as the
 * navigation callback, which shows when navigation runs relative to the interstitial. The app-open
 * ad is found among the application's lifecycle callbacks and watched as activities go to the
 * background and come back.
 */
package com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.CreationsActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameSelectionActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.StickerActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.TextAdding;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.nativeads.OpenAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import ads.AdManager;

/** Jobs 15-16: banners on five screens, the ad step (AdManager.showAd) and the app-open ad (OpenAd). */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Class<? extends Activity>> screens = List.of(CreationsActivity.class, FrameActivity.class,
            FrameSelectionActivity.class, StickerActivity.class, TextAdding.class);

    /**
     * Runs every task due on the main looper. Tests call it wherever an ad load or a post-show
     * callback must have happened before they look.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a fresh 8x8 PNG on every call and passes its file URI as the "photo" extra, so
     * screens that expect a photo can start. setup() takes the activity through create, start and
     * resume.
     */
    private ActivityController<? extends Activity> open(Class<? extends Activity> screen) throws Exception {
        File png = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, screen).putExtra("photo", Uri.fromFile(png).toString());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    @Test
    public void bannersFitTheWidthOnlineHideOfflineAndGoWithTheScreen() throws Exception {
        for (Class<? extends Activity> screen : screens) {
            ActivityController<? extends Activity> controller = open(screen);
            FrameLayout container = controller.get().findViewById(R.id.frameLayout);
            AdView banner = (AdView) container.getChildAt(0);
            DisplayMetrics dm = app.getResources().getDisplayMetrics();
            // The banner width in dp is screen pixels over density, truncated: 1080 px at density
            // 2.625 gives 411. The screen name is the failure message, so a failure shows which
            // screen broke.
            assertEquals(screen.getSimpleName(), (int) (dm.widthPixels / dm.density), banner.adSize.width);
            assertEquals(app.getString(R.string.banner_id), banner.adUnitId);
            assertTrue(banner.loaded);
            // Destroying the activity must destroy the banner and also remove it from its
            // container.
            controller.destroy();
            assertTrue(banner.destroyed);
            assertEquals(0, container.getChildCount());
        }
        // With no active network, each reopened screen must hide its container and add no banner.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : screens) {
            FrameLayout container = open(screen).get().findViewById(R.id.frameLayout);
            assertEquals(screen.getSimpleName(), View.GONE, container.getVisibility());
            assertEquals(0, container.getChildCount());
        }
    }

    @Test
    public void adStepShowsReadyAdThenNavigatesElseAtOnce() throws Exception {
        ActivityController<? extends Activity> creations = open(CreationsActivity.class);
        AdManager ads = MyApplication.getInstance().adManager;
        // Idling lets the manager's interstitial load before it is read.
        idle();
        FullScreenAd ad = ads.interstitialAd;
        int[] navigated = {0};
        // With an ad ready, showAd shows it and holds back the callback. The callback runs only
        // after idling, and by then a new ad has replaced the shown one.
        ads.showAd(creations.get(), () -> navigated[0]++);
        assertTrue(ad.shown);
        assertEquals(0, navigated[0]);
        idle();
        assertEquals(1, navigated[0]);
        assertNotSame(ad, ads.interstitialAd);

        // With suppressAd set, navigation runs at once and the loaded ad stays unshown. The flag
        // is reset afterwards so the later steps are unaffected.
        ads.suppressAd = true;
        ads.showAd(creations.get(), () -> navigated[0]++);
        assertEquals(2, navigated[0]);
        assertFalse(ads.interstitialAd.shown);
        ads.suppressAd = false;

        // the first waits on its ad, the second has none ready; destroying Creations drops the first
        ads.showAd(creations.get(), () -> navigated[0]++);
        ads.showAd(creations.get(), () -> navigated[0]++);
        // The count of 3 comes from the second call alone. After destroy and idle it must stay 3,
        // and an ad must still be loaded.
        assertEquals(3, navigated[0]);
        creations.destroy();
        idle();
        assertEquals(3, navigated[0]);
        assertNotNull(ads.interstitialAd);
    }

    @Test
    public void appOpenAdShowsOnReturnToForegroundNotFromThePhotoPicker() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // OpenAd is read by reflection from the Application's mActivityLifecycleCallbacks list,
        // picking the first entry of that type.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        OpenAd openAd = (OpenAd) callbacks.stream().filter(c -> c instanceof OpenAd).findFirst().get();
        FullScreenAd ad = openAd.appOpenAd;
        ActivityController<? extends Activity> frame = open(FrameActivity.class);
        // Stopping both activities sends the app to the background without showing the ad.
        // Restarting one brings the app back and shows it.
        home.pause().stop();
        frame.pause().stop();
        assertFalse(ad.shown);
        frame.restart();
        assertTrue(ad.shown);
        idle();
        ad = openAd.appOpenAd;
        // After the photo button is clicked, the return from stop must not show the freshly loaded
        // ad, as when coming back from the photo picker.
        frame.get().findViewById(R.id.photo).performClick();
        frame.pause().stop().restart();
        assertFalse(ad.shown);
    }
}
