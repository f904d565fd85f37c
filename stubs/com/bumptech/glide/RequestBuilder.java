// Stand-in for Glide's RequestBuilder: loads a content uri as a Bitmap no larger than the size limit.
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Only Bitmap resources are supported. */
public class RequestBuilder<T> {
    private static final String TAG = "Glide";

    private final Glide glide;
    private final Class<T> resourceClass;
    private final Context context;
    private Uri model;
    private int maxWidth;
    private int maxHeight;

    public RequestBuilder(Glide glide, RequestManager manager, Class<T> resourceClass, Context context) {
        this.glide = glide;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    /** Takes over the options' size limit, if it has one. */
    public RequestBuilder<T> apply(RequestOptions options) {
        if (options.width > 0 && options.height > 0) {
            maxWidth = options.width;
            maxHeight = options.height;
        }
        return this;
    }

    public RequestBuilder<T> load(Uri uri) {
        model = uri;
        return this;
    }

    /** Ends the option chain; the stand-in has nothing more to set. */
    public RequestBuilder<T> lock() {
        return this;
    }

    /**
     * Decodes the uri of options on a background thread and hands the result to target.onResourceReady on the
     * main thread. A failure is logged and reported to target.onLoadFailed on the main thread.
     */
    public void into(CustomTarget<T> target, RequestBuilder<T> options) {
        // Only the second builder's uri and size are read, whereas Glide's into takes just the
        // target.
        final Uri uri = options.model;
        final int width = options.maxWidth;
        final int height = options.maxHeight;
        final ContentResolver resolver = context.getContentResolver();
        // Each load decodes afresh, with no memory or disk cache, and nothing cancels it. Glide
        // caches results, cancels a target's earlier request and calls onLoadCleared, which this
        // stub never does.
        glide.decodeExecutor.execute(() -> {
            final T resource;
            try {
                resource = resourceClass.cast(decode(resolver, uri, width, height));
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "Load failed for " + uri, e);
                glide.mainHandler.post(() -> target.onLoadFailed(null));
                return;
            }
            glide.mainHandler.post(() -> target.onResourceReady(resource));
        });
    }

    /** Decodes uri no larger than maxWidth x maxHeight (0 = no limit), keeping the aspect ratio. */
    static Bitmap decode(ContentResolver resolver, Uri uri, int maxWidth, int maxHeight) throws IOException {
        if (uri == null) {
            throw new FileNotFoundException("No uri loaded");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(resolver, uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IOException("Not an image: " + uri);
        }
        // Target size: the whole image scaled down (never up) to fit the limit.
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min(maxWidth / (float) width, maxHeight / (float) height));
        }
        int targetWidth = Math.max(1, Math.round(width * scale));
        int targetHeight = Math.max(1, Math.round(height * scale));
        // Largest power of two that still leaves the image at least the target size.
        int sample = 1;
        while (width / (sample * 2) >= targetWidth && height / (sample * 2) >= targetHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open(resolver, uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Decode failed: " + uri);
        }
        if (bitmap.getWidth() > targetWidth || bitmap.getHeight() > targetHeight) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    private static InputStream open(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("No stream for " + uri);
        }
        return in;
    }
}
