/*
 * Click listener for a SharePage that shows the page's dialog layout.
 */
package app.listeners;

import android.view.View;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.SharePage;

/**
 * A tap on the shared image shows the share dialog.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final int index;
    public final SharePage page;

    public ImageClickListener(int index, SharePage page) {
        this.index = index;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not consulted, and repeated taps just leave the dialog layout
        // visible.
        page.dialogLayout.setVisibility(View.VISIBLE);
    }
}
