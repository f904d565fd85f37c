/*
 * Final navigation after a save. It opens SharePage with the saved image's absolute path under
 * "image_path", then finishes the frame screen.
 */
package app.listeners;

import android.content.Intent;

import ads.NavigationCallback;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.SharePage;

public final class FrameShareCallback implements NavigationCallback {
    public final FrameActivity activity;
    public final String path;

    public FrameShareCallback(FrameActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void navigate() {
        FrameActivity host = this.activity;
        Intent shareIntent = new Intent(host.getApplicationContext(), SharePage.class);
        shareIntent.putExtra("image_path", path);
        host.startActivity(shareIntent);
        // Finishing after startActivity removes the frame screen from the back stack, so pressing
        // back from SharePage does not return to it.
        host.finish();
    }
}
