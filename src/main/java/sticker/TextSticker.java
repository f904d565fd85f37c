/*
 * Sticker whose size is a fixed rectangle instead of the size of its text, so hit testing and
 * placement use the bounds even when the text is shorter.
 */
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Text drawn through a StaticLayout that wraps at the bounds width. The bounds start at 240 x 80
 * dp, so on a density of 2.75 the sticker is 660 x 220 px; the caller fits the text into them.
 */
public class TextSticker extends Sticker {
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Rect bounds;
    public CharSequence text = "";
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public float textSize;
    /**
     * Lower limit for a caller that shrinks text to fit; only textSize is applied to the paint
     * here.
     */
    public float minTextSize;
    // A multiplier of the font's line height
    public float lineSpacing = 1.0f;
    /**
     * Built on first draw and then reused, so changes to text, paint, alignment or bounds show
     * only after this is cleared.
     */
    public StaticLayout layout;

    public TextSticker(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        bounds = new Rect(0, 0, (int) (240 * density), (int) (80 * density));
        textSize = 32 * density;
        minTextSize = 12 * density;
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
    }

    @Override
    public int getWidth() {
        return bounds.width();
    }

    @Override
    public int getHeight() {
        return bounds.height();
    }

    @Override
    public void draw(Canvas canvas) {
        // Without a fitted layout the text is laid out at the paint's current size.
        if (layout == null) {
            // lineSpacing is passed as the spacing multiplier, with no extra spacing added and
            // font padding included.
            layout = new StaticLayout(text == null ? "" : text, paint, bounds.width(), alignment, lineSpacing, 0.0f, true);
        }
        canvas.save();
        // Centred vertically in the bounds; a layout taller than the bounds starts at the top.
        canvas.translate(bounds.left, bounds.top + Math.max(0, bounds.height() - layout.getHeight()) / 2.0f);
        layout.draw(canvas);
        canvas.restore();
    }
}
