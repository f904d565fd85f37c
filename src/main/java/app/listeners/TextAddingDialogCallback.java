/*
 * Owner passed to ColorPickerDialog by TextAddingDialogListener. It only holds the TextAdding
 * screen and adds no methods of its own.
 */
package app.listeners;

import app.ui.handlers.ColorPickerDialog;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.TextAdding;

public final class TextAddingDialogCallback implements ColorPickerDialog.Owner {
    public final TextAdding activity;

    public TextAddingDialogCallback(TextAdding activity) {
        this.activity = activity;
    }

}
