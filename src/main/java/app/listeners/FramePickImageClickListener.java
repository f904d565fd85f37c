/*
 * Lets the user pick a photo for the frame. It hides the sticker list, sets suppressAd and
 * launches the gallery pick. If that launch throws, a generic image chooser is launched instead
 * with its own handler. Both handlers set suppressAd back to false when their result arrives.
 */
package app.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import app.ui.handlers.ResultLauncher;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameActivity;

public final class FramePickImageClickListener implements View.OnClickListener {
    public final FrameActivity activity;
    public final RecyclerView recycler;

    public FramePickImageClickListener(FrameActivity activity, RecyclerView recycler) {
        this.activity = activity;
        this.recycler = recycler;
    }

    @Override
    public final void onClick(View view) {
        FrameActivity host = this.activity;
        ResultLauncher<Intent, ActivityResult> launcher = host.launcher;
        AdManager appState = host.appState;
        recycler.setVisibility(View.GONE);
        host.clearSticker();
        try {
            // Set true before either launch. FramePickResultHandler or
            // FrameFallbackPickResultHandler clears it when the pick returns, even if the pick was
            // cancelled.
            appState.suppressAd = true;
            Intent photoPickerIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            launcher.launch(photoPickerIntent, new FramePickResultHandler(host));
        } catch (Exception e) {
            // Fall back to a generic content chooser
            appState.suppressAd = true;
            Intent galleryIntent = new Intent();
            galleryIntent.setType("image/*");
            galleryIntent.setAction("android.intent.action.GET_CONTENT");
            // The chooser shows the title "Select Picture", and its result goes to
            // FrameFallbackPickResultHandler.
            launcher.launch(Intent.createChooser(galleryIntent, "Select Picture"), new FrameFallbackPickResultHandler(host));
        }
    }
}
