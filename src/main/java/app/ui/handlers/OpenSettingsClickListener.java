/*
 * Dialog button handler that closes its dialog and opens the system app-details settings screen
 * for this app.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.MainActivity;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public OpenSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int i) {

        Context context = this.activity;

        dialog.dismiss();

        Intent intent = new Intent();

        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

        // Uri.fromParts with scheme "package" and no fragment yields "package:" followed by the
        // package name, which the settings action uses to pick the app.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));

        context.startActivity(intent);
    }
}
