/*
 * Custom View holding an ordered list of stickers, each placed by its own Matrix from sticker
 * coordinates to view coordinates. New stickers are centred once the view has a size, and until
 * then they wait in pending. Touch handling picks the topmost sticker under the first finger,
 * snapshots its matrix and rebuilds the matrix from that snapshot on every move.
 */
package com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.stickerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.ui.handlers.StickerTouchListener;
import sticker.Sticker;

/**
 * The layer above the photo and the frame. Each sticker is drawn through its own matrix; the
 * selected one gets a border. One finger drags the sticker it lands on, two fingers scale and
 * rotate it. A touch that lands on no sticker is not consumed, so it reaches the photo below.
 */
public class StickerView extends View {
    // Drawn in order, so the last one is on top
    public final ArrayList<Sticker> stickers = new ArrayList<>();
    // Added before the view had a size; placed in onSizeChanged
    public final ArrayList<Sticker> pending = new ArrayList<>();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Copy of the sticker's matrix taken when a finger lands; moves are applied on top of it.
     */
    public final Matrix savedMatrix = new Matrix();
    public final PointF startPoint = new PointF();
    /**
     * Midpoint of the two fingers when the second one landed; the pivot for scale and rotation.
     */
    public final PointF midPoint = new PointF();
    /**
     * May refer to a sticker that is no longer in the list, so onDraw checks before outlining it.
     */
    public Sticker selectedSticker;

    // 0: idle, 1: drag with one finger, 2: scale and rotate with two fingers
    public int mode = 0;
    public float oldDist = 1.0f;
    public float startRotation = 0.0f;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Adds the sticker on top and selects it. Position 1 is the centre: the sticker is scaled so
     * it fits half the view, keeping its aspect ratio.
     */
    public void addSticker(Sticker sticker, int position) {
        stickers.add(sticker);
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
        } else {
            pending.add(sticker);
        }
        selectedSticker = sticker;
        invalidate();
    }

    public final void place(Sticker sticker) {
        float width = sticker.getWidth();
        float height = sticker.getHeight();
        Matrix matrix = sticker.matrix;
        matrix.reset();
        // A sticker with no area keeps the identity matrix and is not scaled.
        if (width <= 0 || height <= 0) {
            return;
        }
        // For example a 400 x 200 sticker on a 1000 x 1000 view: scale 1.25, 500 x 250 centred.
        float scale = Math.min(getWidth() / width, getHeight() / height) / 2.0f;
        // The translation centres the sticker first, and the scale about the view centre then
        // keeps it centred while it shrinks or grows.
        matrix.postTranslate((getWidth() - width) / 2.0f, (getHeight() - height) / 2.0f);
        matrix.postScale(scale, scale, getWidth() / 2.0f, getHeight() / 2.0f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            for (Sticker sticker : pending) {
                place(sticker);
            }
            // Cleared only once the size is non-zero, so stickers keep waiting through zero-size
            // layouts; stickers placed earlier keep their matrices when the view is resized.
            pending.clear();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            // Saving and restoring around each concat keeps one sticker's matrix from affecting
            // the next.
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            canvas.restore();
        }
        Sticker selected = selectedSticker;
        if (selected != null && stickers.contains(selected)) {
            // The border is drawn in view coordinates, so its width does not scale with the sticker.
            float w = selected.getWidth();
            float h = selected.getHeight();
            // The four corners in sticker coordinates; once mapped through the matrix they give an
            // outline that follows rotation and skew.
            float[] c = {0, 0, w, 0, w, h, 0, h};
            selected.matrix.mapPoints(c);
            canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[4], c[5],
                    c[4], c[5], c[6], c[7], c[6], c[7], c[0], c[1]}, borderPaint);
        }
    }

    /**
     * The topmost sticker under the point, or null. The point is mapped into the sticker's own
     * coordinates through the inverse of its matrix and tested against its size.
     */
    public final Sticker findSticker(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = new float[2];
        // Walks from the end, so the sticker drawn on top wins where stickers overlap.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            // A matrix that cannot be inverted, such as one scaled to zero, can never be hit.
            if (!sticker.matrix.invert(inverse)) {
                continue;
            }
            point[0] = x;
            point[1] = y;
            inverse.mapPoints(point);
            if (point[0] >= 0 && point[1] >= 0 && point[0] <= sticker.getWidth() && point[1] <= sticker.getHeight()) {
                return sticker;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Sticker sticker = selectedSticker;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                sticker = findSticker(event.getX(), event.getY());
                if (sticker == null) {
                    // Not consumed: the rest of this gesture goes to the photo below.
                    mode = 0;
                    return false;
                }
                selectedSticker = sticker;
                savedMatrix.set(sticker.matrix);
                startPoint.set(event.getX(), event.getY());
                mode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // This needs mode != 0, so once any finger has lifted, a new second finger does
                // not restart a pinch.
                if (sticker != null && mode != 0 && event.getPointerCount() >= 2) {
                    // Distance, angle and snapshot are taken when the second finger lands.
                    oldDist = StickerTouchListener.spacing(event);
                    startRotation = StickerTouchListener.angle(event);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
                    savedMatrix.set(sticker.matrix);
                    mode = 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (sticker == null) {
                    break;
                }
                // Each move rebuilds the matrix from the snapshot, so errors don't build up.
                if (mode == 1) {
                    sticker.matrix.set(savedMatrix);
                    // For example, a finger that went down at (100, 100) and is now at (130, 80)
                    // moves the sticker 30 px right and 20 px up from where it started.
                    sticker.matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (mode == 2 && event.getPointerCount() >= 2) {
                    sticker.matrix.set(savedMatrix);
                    float newDist = StickerTouchListener.spacing(event);
                    // Spacings of 10 px or less skip the scale step, so a near-zero divisor cannot
                    // produce huge scales; rotation is still applied.
                    if (newDist > 10.0f && oldDist > 10.0f) {
                        // Fingers 200 px apart at the start and 300 px apart now give a scale of
                        // 1.5 about the midpoint.
                        float scale = newDist / oldDist;
                        sticker.matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                    sticker.matrix.postRotate(StickerTouchListener.angle(event) - startRotation, midPoint.x, midPoint.y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting any finger ends the gesture.
                mode = 0;
                break;
        }
        invalidate();
        // Consuming ACTION_DOWN keeps the rest of the gesture coming to this view.
        return true;
    }
}
