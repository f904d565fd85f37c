// Stand-in for Glide's RequestOptions: here only the size limit (override width and height).
package com.bumptech.glide.request;

public class RequestOptions {
    /** The largest width and height of the loaded image in pixels; 0 means no limit. */
    public int width;
    public int height;

    /** Limits the loaded image to width x height pixels; returns these options. */
    public RequestOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
