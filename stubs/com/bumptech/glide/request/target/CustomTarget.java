// Stand-in for Glide's CustomTarget: receives the loaded resource, or hears that the load failed.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class CustomTarget<T> {
    /** The resource is ready (called on the main thread). */
    public abstract void onResourceReady(T resource);

    /** The resource was cleared; placeholder is what to show instead (may be null). */
    public abstract void onLoadCleared(Drawable placeholder);

    /** The load failed; errorDrawable is what to show instead (may be null). */
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
