// Stand-in for Play Core's task listener queue: listeners wait here until their task completes.
package com.google.android.play.core.tasks;

import java.util.ArrayDeque;

public final class ListenerQueue {
    private final ArrayDeque<QueuedListener> queue = new ArrayDeque<>();

    public void add(QueuedListener listener) {
        synchronized (queue) {
            queue.add(listener);
        }
    }

    /** Hands the completed task to every queued listener, once each. */
    public void flush(Task task) {
        while (true) {
            QueuedListener listener;
            synchronized (queue) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.dispatch(task);
        }
    }
}
