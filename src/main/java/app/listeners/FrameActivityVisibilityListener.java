/*
 * Click handler shared by two screens. Index 0 finishes a FrameActivity host. Any other index
 * switches a TextAdding host from its font grid back to the text input.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import base.ActivityHost;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.TextAdding;

public final class FrameActivityVisibilityListener implements View.OnClickListener {
    public final ActivityHost target;

    public FrameActivityVisibilityListener(ActivityHost target, int index) {
        this.index = index;
        this.target = target;
    }

    public final int index;

    @Override
    public final void onClick(View view) {
        int i = index;
        ActivityHost host = target;
        switch (i) {
            case 0:
                {
                    Activity activity = (FrameActivity) host;
                    activity.finish();
                    break;
                }

            default:
                {
                    // The font grid is made INVISIBLE rather than GONE, so it keeps its space in
                    // the layout. TextAddingToggleListener with index 0 does the reverse switch.
                    TextAdding adding = (TextAdding) host;
                    adding.textInput.setVisibility(View.VISIBLE);
                    adding.fontGrid.setVisibility(View.INVISIBLE);
                    break;
                }
        }
    }
}
