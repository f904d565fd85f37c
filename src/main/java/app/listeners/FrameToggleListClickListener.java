/*
 * Shows or hides the sticker list on each click. VISIBLE becomes GONE, and GONE or INVISIBLE
 * becomes VISIBLE. The sticker selection is cleared first.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameActivity;

public final class FrameToggleListClickListener implements View.OnClickListener {
    public final FrameActivity activity;
    public final RecyclerView recycler;

    public FrameToggleListClickListener(FrameActivity activity, RecyclerView recycler) {
        this.activity = activity;
        this.recycler = recycler;
    }

    @Override
    public final void onClick(View view) {
        activity.clearSticker();
        this.recycler.setVisibility(this.recycler.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
