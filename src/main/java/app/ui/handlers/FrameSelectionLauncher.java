/*
 * Navigation callback that starts FrameSelectionActivity from the stored MainActivity each time
 * navigate is called.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.MainActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameSelectionActivity;

import ads.NavigationCallback;

/**
 * Callback that opens FrameSelectionActivity.
 */
public final class FrameSelectionLauncher implements NavigationCallback {
    public final MainActivity activity;

    public FrameSelectionLauncher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void navigate() {
        Context context = this.activity;
        // The application context only supplies the package for the intent's component; starting
        // from the activity itself means no new-task flag is needed.
        context.startActivity(new Intent(context.getApplicationContext(), FrameSelectionActivity.class));
    }
}
