/*
 * Connects the frame grid to the photo picker and FrameActivity. onPositionPicked stores the frame
 * and launches the picker through the activity's ResultLauncher, and onResult turns the returned
 * photo into a FrameActivity launch. The shared suppressAd flag keeps ads off the screen for the
 * picker round trip.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;

import adapters.FrameAdapter;
import app.ui.handlers.ResultLauncher;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameSelectionActivity;

/**
 * A tap on a frame opens the photo picker; the picked photo opens FrameActivity with that frame.
 * suppressAd is set while the picker is open and cleared on every result.
 */
public final class SelectionFrameListener implements FrameAdapter.PositionListener, ResultLauncher.ResultListener {
    public final FrameSelectionActivity activity;
    // The frame tapped last, sent on with the picked photo
    public int position;

    public SelectionFrameListener(FrameSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositionPicked(int position) {
        this.position = position;
        // Set before launching, so leaving for the picker and coming back shows no ad.
        activity.appState.suppressAd = true;
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.launcher.launch(photoPickerIntent, this);
    }

    @Override
    public final void onResult(Object result) {
        // The launcher is expected to deliver an ActivityResult; any other object fails this cast.
        ActivityResult actResult = (ActivityResult) result;
        FrameSelectionActivity host = this.activity;
        // Cleared first, so a cancel also clears it.
        host.appState.suppressAd = false;
        Intent data = actResult.getData();
        // A cancel, or a result without a photo URI, opens nothing and leaves the user on the
        // grid.
        if (actResult.getResultCode() == Activity.RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(host, FrameActivity.class);
            // The URI travels as a string under photo, with the frame index under position; the
            // receiving screen must read the same keys.
            intent.putExtra("photo", data.getData().toString());
            intent.putExtra("position", position);
            host.startActivity(intent);
        }
    }
}
