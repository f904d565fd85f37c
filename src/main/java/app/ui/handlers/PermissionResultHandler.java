/*
 * Handles two unrelated callbacks on a target stored as KeyEvent.Callback: the storage permission
 * result for MainActivity, and window-insets padding for a SearchView's toolbar, each casting the
 * target to its own class. A granted permission opens the next screen; a denial returns quietly
 * while the system still allows a rationale, and otherwise shows a dialog that leads to the app
 * settings.
 */
package app.ui.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.MainActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.R;
import com.google.android.material.search.SearchView;

import permissions.RationaleHelper;
import versions.SdkVersions;
import viewsupport.WindowInsetsWrapper;
import widgets.ViewInsets;

public final class PermissionResultHandler implements ActivityResultCallback, ViewInsets.InsetsListener {
    public final KeyEvent.Callback activity;

    public PermissionResultHandler(KeyEvent.Callback activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity activity = (MainActivity) this.activity;
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            activity.openNextScreen();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The rationale is checked for the same permission PermissionRequestClickListener asks
            // for on this API level.
            if (activity.shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_IMAGES")) {
                return;
            }
        } else {
            Activity refActivity = activity.activityRef.get();
            // The two literal strings differ, so the bracketed test is always true and the
            // rationale query runs whenever SDK_INT is 23 or higher; below 23 the whole test is
            // false and the settings dialog follows.
            if ((SdkVersions.isAtLeastTiramisu() || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.WRITE_EXTERNAL_STORAGE")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? RationaleHelper.Api23.shouldShowRationale(refActivity, "android.permission.WRITE_EXTERNAL_STORAGE") : false) {
                return;
            }
        }
        // The permission was denied for good, so point the user to the app settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.activityRef.get());
        builder.setTitle("Allow Name Video Maker to access Storage Permission.");
        builder.setMessage("1. Open Settings\n2. Tap Permission\n3. Turn on Storage");
        builder.setCancelable(true);
        builder.setPositiveButton("Open Settings", new OpenSettingsClickListener(activity));
        builder.setNegativeButton("Close", null);
        AlertDialog alertDialogShow = builder.show();
        // Buttons are colored after show(), because getButton returns them only once the dialog is
        // shown.
        alertDialogShow.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.black));
        alertDialogShow.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.black));
    }

    @Override
    public final WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets, ViewInsets.Padding padding) {
        View paddedView = ((SearchView) activity).toolbar;
        boolean rtl = ViewInsets.isRtl(paddedView);
        // Start and end padding map to left and right by layout direction: left-to-right with
        // start 16, end 8 and a left inset of 24 gives a left padding of 40 and a right padding of
        // the right inset plus 8.
        int i = rtl ? padding.end : padding.start;
        int i2 = rtl ? padding.start : padding.end;
        paddedView.setPadding(insets.leftInset() + i, padding.top, insets.rightInset() + i2, padding.bottom);
        return insets;
    }

}
