// Stand-in for AndroidX Activity's ActivityResultContracts: here only StartActivityForResult.
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import contract.ResultContract;

public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    /** Starts an Intent, answers with an ActivityResult. */
    public static final class StartActivityForResult extends ResultContract {
        @Override
        public void launch(Activity activity, Object input, int requestCode) {
            // Starts the Intent itself; in AndroidX the contract only builds it and the result
            // registry launches it.
            activity.startActivityForResult((Intent) input, requestCode);
        }

        @Override
        public Object parseResult(int resultCode, Intent data) {
            return new ActivityResult(resultCode, data);
        }
    }
}
