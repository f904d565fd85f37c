// Stand-in for Play Core's store service connection: runs each request task on the main thread.
package com.google.android.play.core.review;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.TaskCompletionSource;

public final class StoreConnection {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Runs the task; if it cannot be posted, its source fails. */
    public void post(Runnable task, TaskCompletionSource source) {
        if (!handler.post(task)) {
            source.setException(new IllegalStateException("Review service unavailable"));
        }
    }
}
