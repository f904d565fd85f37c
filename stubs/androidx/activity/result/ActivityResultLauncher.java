// Stand-in for AndroidX Activity's ActivityResultLauncher: starts a registered request.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    /** Starts the request with this input; the answer goes to the registered callback. */
    public abstract void launch(I input);
}
