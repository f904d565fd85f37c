// Stand-in for Play Core's ReviewException: the review flow is unavailable.
package com.google.android.play.core.review;

public final class ReviewException extends Exception {
    /**
     * Unlike Play Core's, this exception has no error code.
     */
    public ReviewException() {
        super("Review flow unavailable: the Play Store app is not installed");
    }
}
