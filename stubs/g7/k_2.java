// Stand-in for Play Core's TaskCompletionSource: completes its task once, with a result or an error.
package g7;

public final class k_2<T> {
    public final o<T> a = new o<>();

    /** Completes the task with a result; false if it was already complete. */
    public boolean setResult(T result) {
        return complete(result, null);
    }

    /** Completes the task with an error; false if it was already complete. */
    public boolean setException(Exception error) {
        return complete(null, error);
    }

    private boolean complete(T result, Exception error) {
        synchronized (a.a) {
            if (a.c) {
                return false;
            }
            a.c = true;
            a.d = result;
            a.e = error;
        }
        a.b.b(a);
        return true;
    }
}
