// Stand-in for Glide's RequestManager: holds the Glide and the context requests load with.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

public final class RequestManager {
    /** The base options: no size limit. Builders copy options, so this is never changed. */
    public static final RequestOptions DECODE_TYPE_BITMAP = new RequestOptions();

    public final Glide glide;
    public final Context context;

    RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
