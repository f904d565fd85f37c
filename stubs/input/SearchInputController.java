// Stand-in for Material's clear-text end icon (TextInputLayout): a clear button shown only while there is text.
package input;

import android.view.View;
import android.widget.EditText;

public final class SearchInputController {
    public final EditText editText;
    public final View clearButton;

    public SearchInputController(EditText editText, View clearButton) {
        this.editText = editText;
        this.clearButton = clearButton;
    }

    /** Shows the clear button while the edit text has text, hides it otherwise. */
    public void refreshState() {
        // Ignores focus, whereas Material also needs the field or its icon focused.
        boolean hasText = editText != null && editText.getText() != null && editText.getText().length() > 0;
        clearButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
    }
}
