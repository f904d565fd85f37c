/*
 * Returns the typed text to the frame screen. The text, color and font index go back as extras
 * with RESULT_OK, and FrameImageResultHandler reads them.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.TextAdding;

public final class TextAddingDoneListener implements View.OnClickListener {
    public final TextAdding activity;

    public TextAddingDoneListener(TextAdding activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TextAdding host = this.activity;
        // The check looks at textInput, but the text and color sent come from previewText. Empty
        // input shows a toast and the screen stays open.
        if (host.textInput.getText().toString().length() != 0) {
            Intent intent = new Intent();
            // FrameImageResultHandler requires this flag to be true before it builds any sticker.
            intent.putExtra("textvalue", true);
            intent.putExtra("color", host.previewText.getCurrentTextColor());
            intent.putExtra("text", host.previewText.getText().toString());
            intent.putExtra("font", host.selectedPosition);
            host.setResult(Activity.RESULT_OK, intent);
            host.finish();
        } else {
            Toast.makeText(host.getApplicationContext(), "Enter Text", Toast.LENGTH_LONG).show();
        }
    }
}
