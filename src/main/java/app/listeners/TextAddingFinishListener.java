/*
 * Closes the text screen without calling setResult. The caller gets no data intent, so
 * FrameImageResultHandler adds no sticker.
 */
package app.listeners;

import android.view.View;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.TextAdding;

public final class TextAddingFinishListener implements View.OnClickListener {
    public final TextAdding activity;

    public TextAddingFinishListener(TextAdding activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
