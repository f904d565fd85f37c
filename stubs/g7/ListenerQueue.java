// Stand-in for Play Core's task listener queue: listeners wait here until their task completes.
package g7;

import java.util.ArrayDeque;

public final class ListenerQueue {
    private final ArrayDeque<f_2> queue = new ArrayDeque<>();

    /** Adds a listener. */
    public void a(f_2 listener) {
        synchronized (queue) {
            queue.add(listener);
        }
    }

    /** Hands the completed task to every queued listener, once each. */
    public void b(o task) {
        while (true) {
            f_2 listener;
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
