// Stand-in for Play Core's ReviewInfo: the answer to a review request.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfo {
    private final PendingIntent pendingIntent;
    private final boolean noReview;

    public ReviewInfo(PendingIntent pendingIntent, boolean noReview) {
        this.pendingIntent = pendingIntent;
        this.noReview = noReview;
    }

    /** The intent that shows the review to confirm. */
    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    /** True when there is no review to show. */
    public boolean isNoOp() {
        return noReview;
    }
}
