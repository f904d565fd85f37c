// Stand-in for AndroidX Core's ContextCompat.checkSelfPermission: checks a permission for this process.
package compat;

import android.content.Context;
import android.os.Process;

public final class ContextPermissions {
    private ContextPermissions() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int checkPermission(Context context, String permission) {
        // There is no null check on permission, unlike ContextCompat, which throws.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
