/*
 * Handles the result of the generic image chooser that FramePickImageClickListener launches when
 * the gallery pick intent throws. It loads the chosen image into the frame screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import app.ui.handlers.ResultLauncher;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameActivity;

public final class FrameFallbackPickResultHandler implements ResultLauncher.ResultListener {
    public final FrameActivity activity;

    public FrameFallbackPickResultHandler(FrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        ActivityResult actResult = (ActivityResult) result;
        FrameActivity host = this.activity;
        // Cleared before the result code is checked, so the flag is reset even when the user
        // cancels. A cancel or a null data intent loads nothing.
        host.appState.suppressAd = false;
        if (actResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = actResult.getData();
            if (data != null) {
                Uri selectedImageUri = data.getData();
                host.loadPhoto(selectedImageUri);
            }
        }
    }
}
