/*
 * Closes the explanation dialog, then asks for one storage-related permission through the
 * activity's permissionLauncher.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.MainActivity;

public final class PermissionRequestClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public PermissionRequestClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        MainActivity activity = this.activity;

        dialog.dismiss();

        // API 33 and up request READ_MEDIA_IMAGES, older versions WRITE_EXTERNAL_STORAGE; the
        // array always holds one entry, so launch gets requested[0].
        String[] requested = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{"android.permission.READ_MEDIA_IMAGES"} : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

        activity.permissionLauncher.launch(requested[0]);
    }
}
