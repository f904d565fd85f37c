/*
 * Picks its behaviour from an action code; the host must be MainActivity for code 0 and
 * FrameSelectionActivity for any other code, or the cast throws ClassCastException.
 */
package app.ui.handlers;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.MainActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameSelectionActivity;

import base.ActivityHost;

/**
 * Handles clicks that either start the storage permission flow from MainActivity
 * or close FrameSelectionActivity.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final int action;
    public final ActivityHost host;

    public NavigationClickListener(ActivityHost host, int action) {
        this.action = action;
        this.host = host;
    }

    public final void onClick(View view) {

        switch (action) {
            case 0:
                MainActivity activity = (MainActivity) host;
                // Mode 2 is recorded before the permission request or the next screen, where
                // MultiActionClickListener records 1; below API 23 no runtime request is made.
                activity.mode = 2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.requestStoragePermission();
                    return;
                } else {
                    activity.openNextScreen();
                    return;
                }
            default:
                Activity selectionActivity = (FrameSelectionActivity) host;
                // Any non-zero action simply closes the selection screen.
                selectionActivity.finish();
                return;
        }
    }
}
