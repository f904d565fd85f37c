// Stand-in for AndroidX Activity's ActivityResult: the result code and data Intent of a finished activity.
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {
    /** The result code (Activity.RESULT_OK, RESULT_CANCELED, ...). */
    public final int f;
    /** The returned data, or null. */
    public final Intent g;

    public a_2(int resultCode, Intent data) {
        this.f = resultCode;
        this.g = data;
    }
}
