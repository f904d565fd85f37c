// Stand-in for Play Core's TaskCompletionSource: completes its task once, with a result or an error.
package com.google.android.play.core.tasks;

public final class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    /** Completes the task with a result; false if it was already complete. */
    public boolean setResult(T result) {
        return complete(result, null);
    }

    /** Completes the task with an error; false if it was already complete. */
    public boolean setException(Exception error) {
        return complete(null, error);
    }

    private boolean complete(T result, Exception error) {
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.result = result;
            task.exception = error;
        }
        task.listeners.flush(task);
        return true;
    }
}
