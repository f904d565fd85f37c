package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.MainActivity;

/**
 * Dismisses the given dialog on click.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        int mode = MainActivity.MODE_DEFAULT;

        // The dialog is fixed at construction. Dismissing it again after it has closed has no
        // further effect.
        dialog.dismiss();
    }
}
