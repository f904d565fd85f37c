// Stand-in for Play Core's review request task: the store answers that there is no review to show.
package com.google.android.play.core.review;

import com.google.android.play.core.tasks.TaskCompletionSource;

public final class ReviewRequestTask implements Runnable {
    public final ReviewService service;
    /** The source failed if the request itself fails. */
    public final TaskCompletionSource source;
    /** The source that receives the ReviewInfo. */
    public final TaskCompletionSource answer;

    public ReviewRequestTask(ReviewService service, TaskCompletionSource source, TaskCompletionSource answer) {
        this.service = service;
        this.source = source;
        this.answer = answer;
    }

    @Override
    public void run() {
        try {
            // Always answers with a no-op ReviewInfo without asking the Play Store, whereas Play
            // Core requests a real review.
            answer.setResult(new ReviewInfo(null, true));
        } catch (RuntimeException e) {
            source.setException(e);
        }
    }
}
