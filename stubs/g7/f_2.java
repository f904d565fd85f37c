// Stand-in for Play Core's queued completion listener: runs the listener on its executor.
package g7;

public final class f_2 {
    public final n_2 executor;
    public final a_2 listener;

    public f_2(n_2 executor, a_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void dispatch(o task) {
        executor.execute(() -> listener.a(task));
    }
}
