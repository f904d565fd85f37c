// Stand-in for AndroidX Activity's ActivityResultLauncher: starts a registered request.
package androidx.activity.result;

public abstract class d_2<I> {
    /** Starts the request with this input; the answer goes to the registered callback. */
    public abstract void a(I input);
}
