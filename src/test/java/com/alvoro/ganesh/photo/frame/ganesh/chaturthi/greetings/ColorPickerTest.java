/*
 * Lays a ColorPicker out at a fixed size and taps it with single ACTION_DOWN events. The taps
 * check that the wheel and the ring set hue, saturation and value. The colour must survive a save
 * and restore of view hierarchy state. A second test checks that the ring's two half paths are
 * rebuilt when the size changes.
 */
package com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 14: the colour picker's wheel, value ring and saved state. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {

    @Test
    public void touchesPickHueSaturationAndValueAndTheColourSurvivesSavedState() {
        ColorPicker picker = new ColorPicker(RuntimeEnvironment.getApplication());
        // saveHierarchyState saves only views with an id, so the picker needs one.
        picker.setId(1);
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        picker.measure(size, size);
        picker.layout(0, 0, 1000, 1000);
        // 1000 px: the wheel has radius 290, the ring spans 340 to 440 around (500, 500).
        touch(picker, 500 + 145, 500);
        touch(picker, 500 - 390, 500);
        assertArrayEquals(new float[]{180f, 0.5f, 1f}, picker.hsv, 0.001f);
        touch(picker, 500 + 275, 500 + 275);
        assertEquals(0.75f, picker.hsv[2], 0.001f);
        int picked = picker.getColor();
        assertEquals(Color.HSVToColor(new float[]{180f, 0.5f, 0.75f}), picked);

        SparseArray<Parcelable> state = new SparseArray<>();
        picker.saveHierarchyState(state);
        // Touching 200 above centre lands inside the wheel and moves the pick, so the final
        // equality can only come from the restored state.
        touch(picker, 500, 500 - 200);
        picker.restoreHierarchyState(state);
        assertEquals(picked, picker.getColor());
    }

    @Test
    public void aSecondSizeRedrawsTheRingHalvesFromScratch() {
        ColorPicker picker = new ColorPicker(RuntimeEnvironment.getApplication());
        // There is no measure pass; layout alone at 1000 and then at 500 must rebuild the paths.
        // If old paths were appended to, their bounds would still reach the 1000 size.
        picker.layout(0, 0, 1000, 1000);
        picker.layout(0, 0, 500, 500);
        RectF ring = picker.outerRect, bounds = new RectF();
        picker.outerPath.computeBounds(bounds, true);
        // outerPath must cover exactly the left half of outerRect, and huePath exactly the right
        // half.
        assertEquals(new RectF(ring.left, ring.top, ring.centerX(), ring.bottom), bounds);
        picker.huePath.computeBounds(bounds, true);
        assertEquals(new RectF(ring.centerX(), ring.top, ring.right, ring.bottom), bounds);
    }

    private static void touch(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }
}
