/*
 * Opens a new ColorPickerDialog on each click. It passes the screen's selectedFontIndex and a new
 * TextAddingDialogCallback.
 */
package app.listeners;

import android.view.View;

import app.ui.handlers.ColorPickerDialog;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.TextAdding;

public final class TextAddingDialogListener implements View.OnClickListener {
    public final TextAdding activity;

    public TextAddingDialogListener(TextAdding activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TextAdding host = this.activity;
        new ColorPickerDialog(host, host.selectedFontIndex, new TextAddingDialogCallback(host)).show();
    }
}
