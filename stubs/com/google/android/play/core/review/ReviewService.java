// Stand-in for Play Core's review service link: the store's service exists only when the Play Store app is installed.
package com.google.android.play.core.review;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.ads.Logger;

public final class ReviewService {
    public static final String STORE_PACKAGE = "com.android.vending";
    public static final Logger LOGGER = new Logger("ReviewService");

    /** The store's review service, or null without the Play Store app. */
    public final StoreConnection storeConnection;
    /** This app's package name. */
    public final String packageName;

    public ReviewService(Context context) {
        packageName = context.getPackageName();
        storeConnection = isInstalled(context, STORE_PACKAGE) ? new StoreConnection() : null;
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
