/*
 * Turns touches on an ImageView into an image matrix: one finger drags, and two fingers scale
 * around their midpoint and rotate around the view centre. Each gesture rebuilds matrix from
 * savedMatrix, the snapshot taken when it began, so movement is measured from the gesture start
 * instead of piling up per event. Every event also writes the matrix to the view, and a first
 * touch clears the sticker view's selection.
 */
package app.ui.handlers;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.stickerView.StickerView;

public final class StickerTouchListener implements View.OnTouchListener {
    public final Matrix matrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    public final PointF startPoint = new PointF();
    public final PointF midPoint = new PointF();
    public final StickerView stickerView;

    public StickerTouchListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    // 0: idle, 1: drag with one finger, 2: scale and rotate with two fingers
    public int mode = 0;
    public float startRotation = 0.0f;
    /**
     * Finger distance when the second pointer went down; the divisor for the pinch scale.
     */
    public float oldDist = 1.0f;
    /**
     * X of both pointers, then Y of both, filled when a second finger lands; non-null only in
     * two-finger mode, and when set it lets MOVE apply rotation.
     */
    public float[] lastCoords = null;

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ImageView imageView = (ImageView) view;
        // Masking drops the pointer index bits.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.stickerView.invalidate();
                this.stickerView.selectedSticker = null;
                this.savedMatrix.set(this.matrix);
                this.startPoint.set(motionEvent.getX(), motionEvent.getY());
                this.mode = 1;
                this.lastCoords = null;
                break;
            case MotionEvent.ACTION_UP:
                this.mode = 0;
                this.lastCoords = null;
                break;
            case MotionEvent.ACTION_MOVE:
                int currentMode = this.mode;
                if (currentMode != 1) {
                    // In two-finger mode, moves with more or fewer than two pointers leave the
                    // matrix unchanged.
                    if (currentMode == 2 && motionEvent.getPointerCount() == 2) {
                        float newDist = spacing(motionEvent);
                        this.matrix.set(this.savedMatrix);
                        // Spans of 10 px or less are skipped; otherwise oldDist 100 and newDist
                        // 150 give a scale of 1.5 about midPoint.
                        if (newDist > 10.0f) {
                            float scale = newDist / this.oldDist;
                            Matrix matrix = this.matrix;
                            PointF pivot = this.midPoint;
                            matrix.postScale(scale, scale, pivot.x, pivot.y);
                        }
                        if (this.lastCoords != null) {
                            // Rotation adds the angle change in degrees since the second finger
                            // landed, pivoting on the view centre rather than the finger midpoint.
                            this.matrix.postRotate(angle(motionEvent) - this.startRotation, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
                            break;
                        }
                    }
                } else {
                    this.matrix.set(this.savedMatrix);
                    this.matrix.postTranslate(motionEvent.getX() - this.startPoint.x, motionEvent.getY() - this.startPoint.y);
                    break;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.oldDist = spacing(motionEvent);
                this.savedMatrix.set(this.matrix);
                PointF mid = this.midPoint;
                mid.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
                this.mode = 2;
                float[] coords = new float[4];
                this.lastCoords = coords;
                coords[0] = motionEvent.getX(0);
                this.lastCoords[1] = motionEvent.getX(1);
                this.lastCoords[2] = motionEvent.getY(0);
                this.lastCoords[3] = motionEvent.getY(1);
                this.startRotation = angle(motionEvent);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the gesture, so the remaining finger does nothing
                // until a new ACTION_DOWN starts a drag.
                this.mode = 0;
                this.lastCoords = null;
                break;
        }
        imageView.setImageMatrix(this.matrix);
        // Returning true consumes the DOWN event, which is needed to receive the MOVE and UP
        // events that follow.
        return true;
    }

    @SuppressLint("FloatMath")
    public static float spacing(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((y * y) + (x * x));
    }

    public static float angle(MotionEvent motionEvent) {
        return (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
    }
}
