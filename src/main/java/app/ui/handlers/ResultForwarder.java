/*
 * Registered as the activity-result callback of a ResultLauncher; each result goes to whatever
 * listener the launcher holds at delivery time, and is dropped when none is set.
 */
package app.ui.handlers;

import androidx.activity.result.ActivityResultCallback;

public final class ResultForwarder implements ActivityResultCallback {
    public final ResultLauncher launcher;

    public ResultForwarder(ResultLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onActivityResult(Object result) {
        ResultLauncher.ResultListener listener = this.launcher.listener;
        if (listener != null) {
            listener.onResult(result);
        }

    }
}
