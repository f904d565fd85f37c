package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.ui.handlers.ResultLauncher;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameActivity;

public final class FramePickResultHandler implements ResultLauncher.ResultListener {
    public final FrameActivity activity;

    public FramePickResultHandler(FrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        androidx.activity.result.a_2 actResult = (androidx.activity.result.a_2) result;
        FrameActivity host = this.activity;
        // Reset before checking the outcome, so a cancel also clears suppressAd.
        host.appState.suppressAd = false;
        // Only an OK result carrying data loads the photo; the URI passed on may still be null.
        if (actResult.f == Activity.RESULT_OK) {
            Intent data = actResult.g;
            if (data != null) {
                Uri selectedImageUri = data.getData();
                host.loadPhoto(selectedImageUri);
            }
        }
    }
}
