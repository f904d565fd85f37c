// Stand-in for the internal Play services logger: formats messages for android.util.Log under a tag.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.Locale;

public final class hu0 {
    public final String tag;

    public hu0(String tag) {
        this.tag = tag;
    }

    /** Logs an info message made from a format and its arguments. */
    public void d(String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }

    /** Logs an error message. */
    public void b(String message) {
        Log.e(tag, message);
    }
}
