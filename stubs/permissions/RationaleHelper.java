// Stand-in for AndroidX Core's ActivityCompat rationale check (API 23 branch).
package permissions;

import android.app.Activity;

public final class RationaleHelper {
    private RationaleHelper() {
    }

    public static final class Api23 {
        private Api23() {
        }

        public static boolean shouldShowRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }
}
