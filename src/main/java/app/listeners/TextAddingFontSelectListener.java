/*
 * Applies the tapped font to the preview text and stores its position in selectedPosition.
 * TextAddingDoneListener later sends that value as the "font" extra.
 */
package app.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.TextAdding;

public final class TextAddingFontSelectListener implements AdapterView.OnItemClickListener {
    public final TextAdding activity;

    public TextAddingFontSelectListener(TextAdding activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        TextAdding host = this.activity;
        // The position must index host.fontPaths. FrameImageResultHandler looks up the same index
        // in MyApplication.fontPaths.
        host.previewText.setTypeface(Typeface.createFromAsset(host.getAssets(), host.fontPaths[position]));
        host.selectedPosition = position;
    }
}
