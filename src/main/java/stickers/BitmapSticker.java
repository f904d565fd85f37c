/*
 * Sticker that draws one Bitmap. Its size is the bitmap's size, so placement and hit testing cover
 * the whole bitmap.
 */
package stickers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import sticker.Sticker;

/**
 * A bitmap at its own pixel size, drawn with filtering so scaling stays smooth.
 */
public class BitmapSticker extends Sticker {
    public final Bitmap bitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public BitmapSticker(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawn at the origin, because the canvas already carries the sticker's matrix.
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
    }
}
