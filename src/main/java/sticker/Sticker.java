/*
 * Base type for every item on the sticker layer, pairing drawing in local coordinates with a
 * placement matrix.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * One item on the sticker layer. It draws itself in its own coordinates, from (0, 0) to
 * (getWidth(), getHeight()); the matrix places it on the view.
 */
public abstract class Sticker {
    /**
     * Starts as identity; StickerView sets it when placing the sticker and changes it during
     * gestures.
     */
    public final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);
}
