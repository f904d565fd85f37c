// Stand-in for Play Core's store service connection: runs each request task on the main thread.
package b7;

import android.os.Handler;
import android.os.Looper;

import g7.k_2;

public final class n_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Runs the task; if it cannot be posted, its source fails. */
    public void b(Runnable task, k_2 source) {
        if (!handler.post(task)) {
            source.setException(new IllegalStateException("Review service unavailable"));
        }
    }
}
