package app.listeners;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.SharePage;

import g7.o;

/**
 * Runs when the review flow's task completes, whatever its outcome, and finishes the back press.
 */
public final class ReviewFlowCompleteListener implements g7.a_2 {
    public final SharePage page;

    public ReviewFlowCompleteListener(SharePage page) {
        this.page = page;
    }

    @Override
    public final void a(o task) {
        SharePage.callSuperOnBackPressed(page);
    }
}
