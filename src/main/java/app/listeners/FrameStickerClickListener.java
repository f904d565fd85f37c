/*
 * On click, hides the sticker list, clears the sticker selection and runs the ad step.
 * FrameStickerStartCallback then opens StickerActivity for a result.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameActivity;

public final class FrameStickerClickListener implements View.OnClickListener {
    public final FrameActivity activity;
    public final RecyclerView recycler;

    public FrameStickerClickListener(FrameActivity activity, RecyclerView recycler) {
        this.activity = activity;
        this.recycler = recycler;
    }

    @Override
    public final void onClick(View view) {
        FrameActivity host = this.activity;
        recycler.setVisibility(View.GONE);
        host.clearSticker();
        // activityRef supplies the Activity that the ad step uses. Navigation happens only when
        // the ad step calls navigate() on the callback.
        Activity activity1 = host.activityRef.get();
        FrameStickerStartCallback callback = new FrameStickerStartCallback(host);
        host.appState.showAd(activity1, callback);
    }
}
