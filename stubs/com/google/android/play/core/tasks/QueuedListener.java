// Stand-in for Play Core's queued completion listener: runs the listener on its executor.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public final class QueuedListener {
    public final Executor executor;
    public final OnCompleteListener listener;

    public QueuedListener(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void dispatch(Task task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
