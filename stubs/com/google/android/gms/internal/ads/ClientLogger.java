// Stand-in for the Google Mobile Ads internal client logger: writes to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ClientLogger {
    public static final String TAG = "Ads";

    private ClientLogger() {
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
