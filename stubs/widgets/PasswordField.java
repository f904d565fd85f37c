// Stand-in for Material's password toggle (TextInputLayout end icon): an edit text and whether it is masked.
package widgets;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public final class PasswordField {
    public final EditText editText;
    /** True while the text is masked; brought up to date by refresh(). */
    public boolean masked;

    public PasswordField(EditText editText) {
        this.editText = editText;
        refresh();
    }

    /** Reads the masking state back from the edit text. */
    public void refresh() {
        masked = editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
