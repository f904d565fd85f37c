/*
 * Hides SharePage's dialog layout on click. Using GONE means the layout no longer takes space, and
 * nothing else on the page changes.
 */
package app.listeners;

import android.view.View;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.SharePage;

public final class SharePageHideListener implements View.OnClickListener {
    public final SharePage activity;

    public SharePageHideListener(SharePage activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.dialogLayout.setVisibility(View.GONE);
    }
}
