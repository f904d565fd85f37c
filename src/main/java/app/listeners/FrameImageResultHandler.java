/*
 * Turns the result of the TextAdding screen into a text sticker on the frame screen. It reads the
 * text, color and font index from the returned intent, shrinks the text until it fits the
 * sticker's bounds, and adds the sticker to the StickerView. The same class also works as a
 * touch-exploration listener, and then its target must be a SearchBar instead of a FrameActivity.
 * Which cast runs depends only on which of the two callbacks fires.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.activity.result.ActivityResult;

import app.ui.handlers.ResultLauncher;
import sticker.StickerAddRunnable;
import sticker.TextSticker;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.MyApplication;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.R;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.stickerView.StickerView;
import com.google.android.material.search.SearchBar;

import viewsupport.ViewSupport;

public final class FrameImageResultHandler implements ResultLauncher.ResultListener, AccessibilityManager.TouchExplorationStateChangeListener {
    public final KeyEvent.Callback target;

    public FrameImageResultHandler(KeyEvent.Callback target) {
        this.target = target;
    }

    @Override
    public final void onResult(Object obj) {
        FrameActivity activity = (FrameActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        Intent data = result.getData();
        // A sticker is built only when "textvalue" is true, as TextAddingDoneListener sets it.
        // TextAddingFinishListener finishes without setResult, so its data is null and nothing is
        // added.
        if (data != null && data.getBooleanExtra("textvalue", false)) {
            String stringExtra = data.getStringExtra("text");
            int intExtra = data.getIntExtra("color", R.color.colorPrimary);
            // A missing font extra falls back to index 0, the first entry of
            // MyApplication.fontPaths.
            int intExtra2 = data.getIntExtra("font", 0);
            TextSticker mTextSticker = new TextSticker(activity.getApplicationContext());
            mTextSticker.text = stringExtra;
            mTextSticker.paint.setColor(intExtra);
            // The font index must lie inside MyApplication.fontPaths, or the array read throws.
            mTextSticker.paint.setTypeface(Typeface.createFromAsset(activity.getAssets(), MyApplication.fontPaths[intExtra2]));
            mTextSticker.alignment = Layout.Alignment.ALIGN_CENTER;
            Rect bounds = mTextSticker.bounds;
            int height = bounds.height();
            int width = bounds.width();
            CharSequence charSequence = mTextSticker.text;
            // Fitting is skipped when the text is null or empty, the bounds have zero width or
            // height, or textSize is not positive. In that case the sticker keeps whatever layout
            // TextSticker already has.
            if (!(charSequence == null || charSequence.length() <= 0 || height <= 0 || width <= 0 || mTextSticker.textSize <= 0.0f)) {
                float f = mTextSticker.textSize;
                int height2;
                float f2;
                // Shrink the text until it fits the bounds or reaches the minimum size
                while (true) {
                    mTextSticker.paint.setTextSize(f);
                    StaticLayout staticLayout = new StaticLayout(charSequence, mTextSticker.paint, width, Layout.Alignment.ALIGN_NORMAL, mTextSticker.lineSpacing, 0.0f, true);
                    height2 = staticLayout.getHeight();
                    f2 = mTextSticker.minTextSize;
                    if (height2 > height && f > f2) {
                        // Each step lowers the size by 2, clamped at the minimum. For example,
                        // with textSize 25 and minTextSize 20 the sizes tried are 25, 23, 21 and
                        // then max(19, 20) = 20. The loop stops once the layout fits or the size
                        // reaches 20.
                        f = Math.max(f - 2.0f, f2);
                    } else {
                        break;
                    }
                }
                // Still too tall at the minimum size: cut the last visible line and add an ellipsis
                if (f == f2 && height2 > height) {
                    TextPaint textPaint = new TextPaint(mTextSticker.paint);
                    textPaint.setTextSize(f);
                    StaticLayout staticLayout2 = new StaticLayout(charSequence, textPaint, width, Layout.Alignment.ALIGN_NORMAL, mTextSticker.lineSpacing, 0.0f, false);
                    if (staticLayout2.getLineCount() > 0) {
                        // getLineForVertical(height) gives the line crossing the bottom edge of
                        // the bounds. Minus one picks the line above it, which is the line that
                        // gets the ellipsis. If the edge falls inside the first line, the result
                        // is -1 and nothing is trimmed.
                        int lineForVertical = staticLayout2.getLineForVertical(height) - 1;
                        if (lineForVertical >= 0) {
                            int lineStart = staticLayout2.getLineStart(lineForVertical);
                            int lineEnd = staticLayout2.getLineEnd(lineForVertical);
                            float lineWidth = staticLayout2.getLineWidth(lineForVertical);
                            float measureText = textPaint.measureText("\u2026");
                            // Drops one character at a time from the end of that line until the
                            // line's width plus the ellipsis width fits within the bounds width.
                            while (((float) width) < measureText + lineWidth) {
                                lineEnd--;
                                lineWidth = textPaint.measureText(charSequence.subSequence(lineStart, lineEnd + 1).toString());
                            }
                            // Everything after lineEnd is discarded, including all later lines,
                            // and the ellipsis is appended.
                            mTextSticker.text = charSequence.subSequence(0, lineEnd) + "\u2026";
                        }
                    }
                }
                mTextSticker.paint.setTextSize(f);
                // The final layout uses the sticker's own alignment, set to center above. The
                // ALIGN_NORMAL layouts were built only to measure height.
                mTextSticker.layout = new StaticLayout(mTextSticker.text, mTextSticker.paint, bounds.width(), mTextSticker.alignment, mTextSticker.lineSpacing, 0.0f, true);
            }
            StickerView stickerView = activity.stickerView;
            // If the view is not attached yet, the add is posted to the view's queue instead of
            // being done now.
            if (ViewSupport.Attachment.isAttached(stickerView)) {
                stickerView.addSticker(mTextSticker, 1);
            } else {
                stickerView.post(new StickerAddRunnable(stickerView, mTextSticker));
            }
        }
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // Focusable-in-touch-mode follows the touch-exploration state directly: on when
        // exploration is enabled, off when it is disabled.
        View view = (SearchBar) this.target;
        view.setFocusableInTouchMode(enabled);
    }
}
