// Stand-in for Play Core's ReviewManager: holds the review service link and a main-thread handler.
package com.google.android.play.core.review;

import android.os.Handler;
import android.os.Looper;

public final class ReviewManager {
    public final ReviewService service;
    /** Handler for the result receiver of the review flow. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewManager(ReviewService service) {
        this.service = service;
    }
}
