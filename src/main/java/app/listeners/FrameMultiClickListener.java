/*
 * Click handler with two uses, chosen by index. Index 0 opens the text-entry screen from the frame
 * screen. Any other index reports an adapter row's position. target and extra are cast according
 * to the index, so they must be passed as the matching pair.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.FrameAdapter;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.TextAdding;

public final class FrameMultiClickListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;
    public final int index;

    /**
     * Index 0 expects a FrameActivity and a RecyclerView. Any other index expects a FrameAdapter
     * and a FrameAdapter.ViewHolder. A wrong pairing fails with a ClassCastException on click.
     */
    public FrameMultiClickListener(int index, Object target, Object extra) {
        this.index = index;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        Object tg = target;
        Object ex = extra;
        switch (i) {
            case 0:
                {
                    FrameActivity activity = (FrameActivity) tg;
                    RecyclerView mStickerRecyclerView = (RecyclerView) ex;
                    // Hides the sticker list and clears the sticker selection before launching
                    // TextAdding. The result comes back to FrameImageResultHandler, which builds
                    // the text sticker.
                    mStickerRecyclerView.setVisibility(View.GONE);
                    activity.clearSticker();
                    Intent mIntent = new Intent(activity.getApplicationContext(), TextAdding.class);
                    FrameImageResultHandler adapter = new FrameImageResultHandler(activity);
                    activity.launcher.launch(mIntent, adapter);
                    break;
                }

            default:
                {
                    FrameAdapter adapter = (FrameAdapter) tg;
                    FrameAdapter.ViewHolder viewHolder = (FrameAdapter.ViewHolder) ex;
                    // Forwards viewHolder.getAdapterPosition() to the adapter's position listener, read at click
                    // time.
                    adapter.listener.onPositionPicked(viewHolder.getAdapterPosition());
                    break;
                }
        }
    }
}
