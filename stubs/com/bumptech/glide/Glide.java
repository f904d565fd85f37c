// Stand-in for Glide: the loader's shared decode thread and main-thread handler.
package com.bumptech.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Glide {
    private static Glide instance;

    /** Decodes off the main thread, one image at a time. */
    final ExecutorService decodeExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "glide-decode");
        thread.setDaemon(true);
        return thread;
    });
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Glide() {
    }

    /** A request manager for the context's application. */
    public static synchronized RequestManager with(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        // Requests always use the application context, so they are never paused or cleared with an
        // activity, unlike Glide's with(activity).
        Context appContext = context.getApplicationContext();
        return new RequestManager(instance, appContext != null ? appContext : context);
    }
}
