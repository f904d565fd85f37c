/*
 * Swaps the frame image when a template row is picked. The position indexes frameResIds, so it
 * must lie within that array.
 */
package app.listeners;

import adapters.FrameAdapter;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameActivity;

public final class FrameTemplateSelectCallback implements FrameAdapter.PositionListener {
    public final FrameActivity activity;

    public FrameTemplateSelectCallback(FrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositionPicked(int position) {
        FrameActivity host = this.activity;
        // The sticker selection is cleared before the frame image changes.
        host.clearSticker();
        host.frameView.setImageResource((host.frameResIds)[position]);
    }
}
