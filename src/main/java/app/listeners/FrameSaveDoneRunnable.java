/*
 * Main-thread step after a successful save. It closes the loading dialog, then runs the ad step.
 * The ad step hands control to FrameShareCallback, which opens SharePage with the saved file's
 * path.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameActivity;

public final class FrameSaveDoneRunnable implements Runnable {
    public final String path;
    public final Dialog dialog;
    public final FrameActivity activity;

    public FrameSaveDoneRunnable(FrameActivity activity, Dialog dialog, String path) {
        this.activity = activity;
        this.dialog = dialog;
        this.path = path;
    }

    @Override
    public final void run() {
        FrameActivity host = this.activity;
        // The dialog is dismissed first, so it is already gone when the ad step starts.
        dialog.dismiss();
        Activity activity1 = host.activityRef.get();
        FrameShareCallback callback = new FrameShareCallback(host, path);
        host.appState.showAd(activity1, callback);
    }
}
