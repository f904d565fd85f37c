/*
 * Completion callback for the review flow task, tied to one SharePage.
 */
package app.listeners;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.SharePage;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Runs when the review flow's task completes, whatever its outcome, and finishes the back press.
 */
public final class ReviewFlowCompleteListener implements OnCompleteListener {
    public final SharePage page;

    public ReviewFlowCompleteListener(SharePage page) {
        this.page = page;
    }

    @Override
    public final void onComplete(Task task) {
        // Success and failure both land here, so a failed review request still lets the back press
        // go through.
        SharePage.callSuperOnBackPressed(page);
    }
}
