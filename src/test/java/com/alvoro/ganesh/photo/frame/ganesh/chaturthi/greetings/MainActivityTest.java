/*
 * Starts MainActivity from the package's launch intent and drives its buttons, using Robolectric's
 * shadow to see which activity would start next. READ_MEDIA_IMAGES handling is steered in three
 * ways: granting it on the shadow application, forcing the rationale flag, or answering the last
 * request directly through onRequestPermissionsResult. Navigation after a grant passes through the
 * ad step, so the start appears only once the main looper is drained. Each test builds its own
 * activity.
 */
package com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.CreationsActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameSelectionActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.nativeads.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1-6: the home screen's start and native ad, the permission flow to frames and creations, rate, share, more. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PERM = Manifest.permission.READ_MEDIA_IMAGES;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idling runs the work the start posted to the main looper before the test looks at any views.
     */
    private MainActivity start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the class of the next started activity, or null if there is none. Idling first
     * matters because after a grant the start happens only when the ad step's callback runs.
     */
    private Class<?> nextScreen(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : shadowOf(next).getIntentClass();
    }

    /**
     * Replies to the most recent permission request with that request's own code, so the activity
     * takes it as the answer to what it asked.
     */
    private void answer(MainActivity activity, int result) {
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(code, new String[]{PERM}, new int[]{result});
    }

    @Test
    public void startShowsNativeAdOnlineAndHidesItOffline() {
        TemplateView template = start().findViewById(R.id.my_template);
        assertEquals("Stand-in ad", template.headlineView.getText().toString());

        // With no active network, a second start must hide the ad layout and leave the template
        // without an ad.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity offline = start();
        assertEquals(View.GONE, offline.findViewById(R.id.adLayout).getVisibility());
        assertNull(((TemplateView) offline.findViewById(R.id.my_template)).nativeAd);
    }

    @Test
    public void framesGrantedRunsAdStepThenOpensFrameSelection() {
        shadowOf(app).grantPermissions(PERM);
        MainActivity activity = start();
        // The click alone starts nothing. With interstitialAd still null, frame selection starts
        // only after nextScreen idles the looper.
        activity.findViewById(R.id.frames).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.adManager.interstitialAd);
        assertEquals(FrameSelectionActivity.class, nextScreen(activity));
    }

    @Test
    public void framesRationaleDialogCloseAllowAndGrant() {
        // Forcing the rationale flag makes the frames click show the app's rationale dialog
        // instead of requesting at once.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PERM, true);
        MainActivity activity = start();
        activity.findViewById(R.id.frames).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Close must dismiss the dialog without requesting. A second click reopens it, and Allow
        // then dismisses it and requests the permission.
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getLastRequestedPermission());

        activity.findViewById(R.id.frames).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.allow).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(PERM, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // A denial while the rationale flag is still true must not raise the settings alert. A
        // later grant still reaches frame selection.
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        answer(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(FrameSelectionActivity.class, nextScreen(activity));
    }

    @Test
    public void deniedForGoodOpensAppSettings() {
        // With no grant and no rationale, the click requests straight away with no dialog. A
        // denial then brings up the alert offering app settings.
        MainActivity activity = start();
        activity.findViewById(R.id.frames).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        answer(activity, PackageManager.PERMISSION_DENIED);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the dismissal and the settings start finish before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Settings must open on this app's own details page through a package: URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void creationsAfterGrantAndWhenGranted() {
        MainActivity activity = start();
        // Creations goes through request then open, like frames, and once the permission is held a
        // click opens it directly.
        activity.findViewById(R.id.creations).performClick();
        answer(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(CreationsActivity.class, nextScreen(activity));
        shadowOf(app).grantPermissions(PERM);
        activity.findViewById(R.id.creations).performClick();
        assertEquals(CreationsActivity.class, nextScreen(activity));
    }

    @Test
    public void rateShareAndMoreOpenTheirPages() {
        MainActivity activity = start();
        activity.findViewById(R.id.rate).performClick();
        // With activity checks off, the shadow records the market: intent even though nothing
        // handles it.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        // A browser is registered for the web URL and activity checks are turned on. The market
        // intent then fails to resolve, so the second click is expected to fall back to the web
        // page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.rate).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        // Checks are switched off again so share and more can start without registered handlers.
        shadowOf(app).checkActivities(false);

        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT. Its text is the two share
        // strings joined with nothing between them.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("text/plain", send.getType());
        assertEquals(app.getString(R.string.share_text_prefix) + app.getString(R.string.share_text_content),
                send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Only the developer-page path is checked, not the id that follows it.
        assertTrue(more.getDataString().contains("/store/apps/developer?id="));
    }
}
