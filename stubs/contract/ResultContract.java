// Stand-in for AndroidX Activity's ActivityResultContract: how a request is started and how its answer is read.
package contract;

import android.app.Activity;
import android.content.Intent;

public abstract class ResultContract {
    /** Starts the request for input; the answer comes back to the activity under requestCode. */
    public abstract void launch(Activity activity, Object input, int requestCode);

    /** The value handed to the callback for an activity result. */
    public Object parseResult(int resultCode, Intent data) {
        // Always null here, whereas AndroidX makes parseResult abstract.
        return null;
    }

    /** The value handed to the callback for a permission answer. */
    public Object parsePermissionResult(String[] permissions, int[] grantResults) {
        return null;
    }
}
