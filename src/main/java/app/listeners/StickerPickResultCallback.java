/*
 * Ends the sticker picker by returning the picked adapter position as the "position" extra with
 * RESULT_OK. The frame screen launched this picker through FrameStickerStartCallback and receives
 * the result there.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import adapters.FrameAdapter;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.StickerActivity;

public final class StickerPickResultCallback implements FrameAdapter.PositionListener {
    public final StickerActivity activity;

    public StickerPickResultCallback(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositionPicked(int position) {
        Activity host = this.activity;
        Intent intent = new Intent();
        intent.putExtra("position", position);
        host.setResult(Activity.RESULT_OK, intent);
        host.finish();
    }
}
