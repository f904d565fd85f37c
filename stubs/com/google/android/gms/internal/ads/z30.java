// Stand-in for the Google Mobile Ads internal client logger: writes to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class z30 {
    public static final String TAG = "Ads";

    private z30() {
    }

    /** Logs a warning. */
    public static void g(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    /** Logs an error. */
    public static void d(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
