/*
 * Holds one dialog and dismisses it on any click, whichever view the listener is attached to.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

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

        dialog.dismiss();
    }
}
