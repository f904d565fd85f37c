// Stand-in for the internal Play services logger: formats messages for android.util.Log under a tag.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** Logs an info message made from a format and its arguments. */
    public void info(String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}
