// Stand-in for Play Core's review service link: the store's service exists only when the Play Store app is installed.
package d7;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.ads.hu0;

public final class i_2 {
    public static final String STORE_PACKAGE = "com.android.vending";
    public static final hu0 c = new hu0("ReviewService");

    /** The store's review service, or null without the Play Store app. */
    public final b7.n_2 a;
    /** This app's package name. */
    public final String b;

    public i_2(Context context) {
        b = context.getPackageName();
        a = isInstalled(context, STORE_PACKAGE) ? new b7.n_2() : null;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
