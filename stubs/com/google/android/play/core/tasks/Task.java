// Stand-in for Play Core's Task: a result or an error, set once, and a queue of completion listeners.
package com.google.android.play.core.tasks;

public final class Task<T> {
    /** The lock for the fields below. */
    public final Object lock = new Object();
    public final ListenerQueue listeners = new ListenerQueue();
    public boolean complete;
    public T result;
    public Exception exception;

    /** True when complete without an error. */
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /** The result of a successful task. */
    public T getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // Wraps the error in a plain RuntimeException, whereas Play Core throws
                // RuntimeExecutionException.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /** Runs the queued listeners if the task is complete. */
    public void flushIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listeners.flush(this);
    }
}
