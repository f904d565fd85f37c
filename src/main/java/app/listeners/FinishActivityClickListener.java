/*
 * Closes one of two screens on click, chosen by the index given at construction. The host is cast
 * to the matching activity type only when the click arrives.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import base.ActivityHost;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.CreationsActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.StickerActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final ActivityHost target;

    public FinishActivityClickListener(ActivityHost target, int index) {
        this.index = index;
        this.target = target;
    }

    public final int index;

    @Override
    public final void onClick(View view) {
        int i = index;
        ActivityHost host = target;
        // Index 0 finishes a CreationsActivity, and any other index finishes a StickerActivity. A
        // host of the wrong type for its index throws ClassCastException at click time, not at
        // construction.
        switch (i) {
            case 0:
                {
                    Activity activity = (CreationsActivity) host;
                    activity.finish();
                    break;
                }

            default:
                {
                    Activity activity = (StickerActivity) host;
                    activity.finish();
                    break;
                }
        }
    }
}
