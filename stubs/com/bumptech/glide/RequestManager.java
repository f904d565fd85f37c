// Stand-in for Glide's RequestManager: holds the Glide and the context requests load with.
package com.bumptech.glide;

import android.content.Context;

import i3.g_2;

public final class RequestManager {
    /** The base options: no size limit. Builders copy options, so this is never changed. */
    public static final g_2 p = new g_2();

    public final Glide glide;
    public final Context context;

    RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
