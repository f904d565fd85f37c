/*
 * Two click uses, chosen by index. Index 0 switches a TextAdding screen from text input to its
 * font grid. Any other index toggles masking on a PasswordField's edit text. target is cast
 * according to the index.
 */
package app.listeners;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import widgets.PasswordField;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.TextAdding;

public final class TextAddingToggleListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public TextAddingToggleListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = index;
        Object x = target;
        switch (i) {
            case 0:
                {
                    TextAdding adding = (TextAdding) x;
                    adding.textInput.setVisibility(View.INVISIBLE);
                    // The input becomes INVISIBLE and keeps its space.
                    // FrameActivityVisibilityListener with a non-zero index switches back.
                    adding.fontGrid.setVisibility(View.VISIBLE);
                    break;
                }

            default:
                {
                    PasswordField field = (PasswordField) x;
                    TextView editText = field.editText;
                    // A field without an edit text ignores the click.
                    if (editText != null) {
                        int selectionEnd = editText.getSelectionEnd();
                        // True when the text is currently shown unmasked. Masking is then applied,
                        // and otherwise removed, so each click flips the state.
                        boolean visible = !(field.editText != null && field.editText.getTransformationMethod() instanceof PasswordTransformationMethod);
                        TextView et2 = field.editText;
                        if (visible) {
                            et2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        } else {
                            et2.setTransformationMethod(null);
                        }
                        // Keep the cursor where it was after swapping the transformation
                        if (selectionEnd >= 0) {
                            field.editText.setSelection(selectionEnd);
                        }
                        field.refresh();
                    }
                    break;
                }
        }
    }
}
