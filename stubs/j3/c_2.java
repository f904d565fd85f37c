// Stand-in for Glide's CustomTarget: receives the loaded resource.
package j3;

import android.graphics.drawable.Drawable;

public abstract class c_2<T> {
    /** The resource is ready (called on the main thread). */
    public abstract void j(Object resource);

    /** The resource was cleared; placeholder is what to show instead (may be null). */
    public abstract void i(Drawable placeholder);

    /** The load failed; errorDrawable is what to show instead (may be null). */
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
