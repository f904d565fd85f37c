// Stand-in for Play Core's Task: a result or an error, set once, and a queue of completion listeners.
package g7;

public final class o<T> {
    /** The lock for the fields below. */
    public final Object a = new Object();
    public final ListenerQueue b = new ListenerQueue();
    /** Complete. */
    public boolean c;
    public T d;
    public Exception e;

    /** True when complete without an error. */
    public boolean c() {
        synchronized (a) {
            return c && e == null;
        }
    }

    /** The result of a successful task. */
    public T b() {
        synchronized (a) {
            if (!c) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (e != null) {
                throw new RuntimeException(e);
            }
            return d;
        }
    }

    /** Runs the queued listeners if the task is complete. */
    public void e() {
        synchronized (a) {
            if (!c) {
                return;
            }
        }
        b.b(this);
    }
}
