/*
 * Tests FrameActivity's sticker and text buttons under Robolectric. setUp writes a 40x30 black PNG
 * with ImageIO, opens the editor on it and drains the main looper. Child screens are never started
 * for the test: each one is built from the Intent the editor started, and its result is handed
 * back with receiveResult. The sticker test then drives touches through captureLayout, and the
 * text test walks TextAdding through back, empty done, text, font and colour before checking the
 * fitted TextSticker.
 */
package com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import sticker.TextSticker;
import stickers.BitmapSticker;

/** Jobs 9 and 10: stickers and text from FrameActivity's buttons. */
@RunWith(RobolectricTestRunner.class)
public class StickerTextTest {
    /**
     * A fresh editor for each test, opened in setUp.
     */
    private FrameActivity frame;

    @Before
    public void setUp() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class)
                .putExtra("photo", Uri.fromFile(png).toString());
        frame = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedStickerIsSelectedAndDraggedWhileTouchesBesideMoveThePhoto() throws Exception {
        // Polls every 10 ms, draining the main looper, until the photo view has a drawable, and
        // fails if the five-second deadline passes first.
        for (long end = SystemClock.uptimeMillis() + 5000; frame.photoView.getDrawable() == null; Thread.sleep(10)) {
            assertTrue(SystemClock.uptimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        frame.findViewById(R.id.stickers).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The stickers button starts the picker for a result; the test builds StickerActivity from
        // that Intent and later passes its result back by hand.
        IntentForResult started = shadowOf(frame).getNextStartedActivityForResult();
        StickerActivity picker = Robolectric.buildActivity(StickerActivity.class, started.intent).setup().get();
        List<View> items = new ArrayList<>();
        collectImages(picker.findViewById(R.id.recyclerView), items);
        assertEquals(12, items.size());
        // The fourth image is picked, and the sticker that arrives is made from
        // R.drawable.sticker4.
        items.get(3).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(frame).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        BitmapSticker sticker = (BitmapSticker) frame.stickerView.selectedSticker;
        assertEquals(R.drawable.sticker4, shadowOf(sticker.bitmap).getCreatedFromResId());
        // Point (0, 48) in the sticker's own coordinates, mapped through its matrix to view
        // position; the touches below are aimed to its right.
        float[] corner = {0, 48};
        sticker.matrix.mapPoints(corner);
        ViewGroup capture = frame.captureLayout;
        // A down at corner x + 5 lands on the sticker, and moving to x + 65 drags it 60 px: if the
        // corner maps to x = 100, it ends at 160.
        assertTrue(touch(capture, MotionEvent.ACTION_DOWN, corner[0] + 5, corner[1]));
        touch(capture, MotionEvent.ACTION_MOVE, corner[0] + 65, corner[1]);
        touch(capture, MotionEvent.ACTION_UP, corner[0] + 65, corner[1]);
        float[] moved = {0, 48};
        sticker.matrix.mapPoints(moved);
        assertEquals(corner[0] + 60, moved[0], 0.01f);
        // The sticker now sits 60 px further right, so a down at the old corner x + 10 misses it;
        // the 20 px move pans the photo, whose x translation becomes 20, and no sticker is added.
        assertTrue(touch(capture, MotionEvent.ACTION_DOWN, corner[0] + 10, corner[1]));
        touch(capture, MotionEvent.ACTION_MOVE, corner[0] + 30, corner[1]);
        float[] photo = new float[9];
        frame.photoView.getImageMatrix().getValues(photo);
        assertEquals(20, photo[Matrix.MTRANS_X], 0.01f);
        assertEquals(1, frame.stickerView.stickers.size());
    }

    /**
     * Native graphics give the text real measurements, which the fitting checks at the end depend
     * on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textScreenPreviewsAndReturnsAFittedTextSticker() {
        TextAdding text = startText();
        text.findViewById(R.id.back_button).performClick();
        shadowOf(frame).receiveResult(shadowOf(frame).peekNextStartedActivity(), shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        assertEquals(0, frame.stickerView.stickers.size());

        text = startText();
        text.findViewById(R.id.done_text).performClick();
        assertEquals("Enter Text", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
        // 284 characters, more than the sticker fits, so the returned sticker must drop to its
        // minimum text size and end in an ellipsis.
        String words = "Happy Ganesh Chaturthi to all of you and your family, with many wishes ".repeat(4);
        ((TextView) text.findViewById(R.id.edittext)).setText(words);
        assertEquals(words, text.previewText.getText().toString());
        Typeface before = text.previewText.getTypeface();
        text.findViewById(R.id.font).performClick();
        GridView grid = text.findViewById(R.id.gv);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Picking grid position 2 changes the preview typeface and comes back as font extra 2.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertNotSame(before, text.previewText.getTypeface());
        text.findViewById(R.id.color).performClick();
        // The ColorPicker is the first child of the first child of the dialog's custom frame; its
        // colour is set directly, and OK applies it to the preview once the looper drains.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The wheel's own touches are ColorPickerTest's; here the dialog's OK.
        ((com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.ColorPicker) ((ViewGroup) ((ViewGroup) dialog
                .findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0)).setColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.BLUE, text.previewText.getCurrentTextColor());
        text.findViewById(R.id.done_text).performClick();
        Intent result = shadowOf(text).getResultIntent();
        assertEquals(2, result.getIntExtra("font", -1));
        shadowOf(frame).receiveResult(shadowOf(frame).peekNextStartedActivity(), shadowOf(text).getResultCode(), result);
        shadowOf(Looper.getMainLooper()).idle();
        TextSticker sticker = (TextSticker) frame.stickerView.selectedSticker;
        assertEquals(Color.BLUE, sticker.paint.getColor());
        assertEquals(sticker.minTextSize, sticker.paint.getTextSize(), 0.01f);
        assertTrue(sticker.text.toString().endsWith("\u2026"));
        assertTrue(sticker.layout.getHeight() <= sticker.bounds.height());
    }

    /**
     * Clicks the text button and only peeks at the started Intent, leaving it queued so the test
     * can hand the same Intent to receiveResult.
     */
    private TextAdding startText() {
        frame.findViewById(R.id.text).performClick();
        Intent intent = shadowOf(frame).peekNextStartedActivity();
        return Robolectric.buildActivity(TextAdding.class, intent).setup().get();
    }

    /**
     * One event with equal down and event times at (x, y); the result tells whether the view
     * consumed it, which the tests assert for each down.
     */
    private static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Depth-first: collects ImageViews in child order and descends only through ViewGroups.
     */
    private static void collectImages(View view, List<View> out) {
        if (view instanceof ImageView) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectImages(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
