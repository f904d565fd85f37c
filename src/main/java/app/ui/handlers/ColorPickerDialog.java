/*
 * Builds an AlertDialog whose only content is a ColorPicker centred in a full-size RelativeLayout
 * and preset to the given colour. Both buttons share one listener: OK copies the picked colour
 * onto the owning TextAdding screen's preview text, and Cancel dismisses the dialog.
 */
package app.ui.handlers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.ColorPicker;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.TextAdding;

import app.listeners.TextAddingDialogCallback;

public final class ColorPickerDialog extends AlertDialog {

    public final ColorPicker picker;
    public final Owner owner;

    public ColorPickerDialog(TextAdding activity, int initialColor, TextAddingDialogCallback owner) {
        super(activity);

        OnClickListener listener = new OnClickListener() {
            
            // The listener reads picker, which is assigned later in the constructor; that works
            // because clicks only arrive after construction has finished.
            public final void onClick(DialogInterface dialogInterface, int i) {
                if (i != BUTTON_NEGATIVE) {
                    if (i == BUTTON_POSITIVE) {
                        int color = picker.getColor();
                        // The activity comes from the owner callback, not from the constructor
                        // argument, and the Owner-typed field must hold a TextAddingDialogCallback
                        // for this cast to succeed.
                        TextAdding activity = ((TextAddingDialogCallback) ColorPickerDialog.this.owner).activity;
                        activity.previewText.setTextColor(color);
                        // The chosen colour is also stored in selectedFontIndex.
                        activity.selectedFontIndex = color;
                    }
                    return;
                }
                dialogInterface.dismiss();
            }
        };
        this.owner = owner;
        ViewGroup viewGroup = new RelativeLayout(activity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        picker = new ColorPicker(activity);
        picker.setColor(initialColor);
        viewGroup.addView(picker, layoutParams);
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), listener);
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), listener);
        setView(viewGroup);
    }


    public interface Owner {
    }
}
