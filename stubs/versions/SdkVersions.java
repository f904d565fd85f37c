// Stand-in for AndroidX Core's BuildCompat: platform version checks.
package versions;

import android.os.Build;

public final class SdkVersions {
    private SdkVersions() {
    }

    /** True on Android 13 (API 33) and later. */
    public static boolean isAtLeastTiramisu() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
