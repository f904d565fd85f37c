// Stand-in for AndroidX Activity's ActivityResult: the result code and data Intent of a finished activity.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    private final int resultCode;
    private final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    /** The result code (Activity.RESULT_OK, RESULT_CANCELED, ...). */
    public int getResultCode() {
        return resultCode;
    }

    /** The returned data, or null. */
    public Intent getData() {
        return data;
    }
}
