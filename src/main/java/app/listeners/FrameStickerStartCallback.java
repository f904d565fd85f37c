/*
 * Opens StickerActivity through the frame screen's ResultLauncher. The picked sticker comes back
 * as the "position" extra set by StickerPickResultCallback and is handled by
 * ActivityCallbackHandler.
 */
package app.listeners;

import android.content.Intent;

import ads.NavigationCallback;
import app.ui.handlers.ActivityCallbackHandler;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.StickerActivity;

public final class FrameStickerStartCallback implements NavigationCallback {
    public final FrameActivity activity;

    public FrameStickerStartCallback(FrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void navigate() {
        FrameActivity host = this.activity;
        Intent intent = new Intent(host.getApplicationContext(), StickerActivity.class);
        // A new result handler is built for each launch and passed with the intent.
        ActivityCallbackHandler callback = new ActivityCallbackHandler(host);
        host.launcher.launch(intent, callback);
    }
}
