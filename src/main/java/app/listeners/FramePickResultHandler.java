/*
 * Handles the gallery pick launched by FramePickImageClickListener and loads the chosen image URI
 * into the frame screen. Its body is the same as FrameFallbackPickResultHandler.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import app.ui.handlers.ResultLauncher;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameActivity;

public final class FramePickResultHandler implements ResultLauncher.ResultListener {
    public final FrameActivity activity;

    public FramePickResultHandler(FrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        ActivityResult actResult = (ActivityResult) result;
        FrameActivity host = this.activity;
        host.appState.suppressAd = false;
        // suppressAd is cleared first, whatever the outcome. Only RESULT_OK with a non-null data
        // intent reaches loadPhoto, and the URI it passes can still be null.
        if (actResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = actResult.getData();
            if (data != null) {
                Uri selectedImageUri = data.getData();
                host.loadPhoto(selectedImageUri);
            }
        }
    }
}
