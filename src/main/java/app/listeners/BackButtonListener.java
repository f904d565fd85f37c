/*
 * Click listener bound to one SharePage that routes clicks to its onBackPressed, so the on-screen
 * button and the back key share one path.
 */
package app.listeners;

import android.view.View;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.SharePage;

/**
 * The share page's back button: does what the back key does.
 */
public final class BackButtonListener implements View.OnClickListener {
    public final SharePage page;

    public BackButtonListener(SharePage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        page.onBackPressed();
    }
}
