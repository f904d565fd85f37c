/*
 * Exercises the frame grid and the frame editor under Robolectric. Picks are simulated by feeding
 * results to the activity shadow. The shared AdManager's suppressAd flag must be set while the
 * picker is open and cleared once any result comes back. Photos are real PNGs in the cache dir,
 * and the editor's load finishes later than setup, so helpers poll the main looper with short
 * sleeps until the image or dialog changes. Frames are compared through their drawables' constant
 * states.
 */
package com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.MyApplication;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import ads.AdManager;

/** Jobs 7 and 8: the frame grid, the photo pick and the editor's photo, frame strip and drag. */
@RunWith(RobolectricTestRunner.class)
public class FrameFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read once from the application; the activities are expected to set and clear suppressAd on
     * this same instance.
     */
    private final AdManager ads = MyApplication.getInstance().adManager;

    /**
     * Collects every ImageView under view, depth first in child order, without descending into an
     * ImageView. Grid and strip cells are indexed this way, so any extra ImageView in those trees
     * would shift the indices.
     */
    static List<View> items(View view, List<View> out) {
        if (view instanceof ImageView) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                items(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Writes a blank PNG of the given size to the cache dir, replacing any file of that name, and
     * returns its file URI.
     */
    private Uri png(String name, int width, int height) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Polls up to 500 times, about five seconds of sleep plus idling, until the view shows a
     * bitmap that is not old by reference. Passing the current bitmap lets a caller wait for its
     * replacement.
     */
    static Bitmap awaitPhoto(ImageView view, Bitmap old) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != old) {
                return ((BitmapDrawable) view.getDrawable()).getBitmap();
            }
            Thread.sleep(10);
        }
        throw new AssertionError("photo not loaded");
    }

    /**
     * Sleeps before each idle so the load can finish, stopping early once the dialog is gone. It
     * fails if the dialog is still showing after 500 rounds.
     */
    static void awaitDismissed(Dialog dialog) throws Exception {
        for (int i = 0; i < 500 && dialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
    }

    @Test
    public void gridTapPicksPhotoAndOpensEditor() {
        Activity activity = Robolectric.buildActivity(FrameSelectionActivity.class, new Intent(app, FrameSelectionActivity.class)).setup().get();
        List<View> frames = items(activity.findViewById(R.id.recyclerView), new ArrayList<>());
        assertEquals(14, frames.size());
        // Tapping a frame sets suppressAd and starts ACTION_PICK. A cancelled result clears the
        // flag and opens nothing.
        frames.get(3).performClick();
        assertTrue(ads.suppressAd);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertFalse(ads.suppressAd);
        assertNull(shadowOf(activity).getNextStartedActivity());

        frames.get(5).performClick();
        // An OK result with a content URI must start FrameActivity with that URI as the "photo"
        // string and the tapped index 5 as "position".
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/x/7")));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("content://media/x/7", editor.getStringExtra("photo"));
        assertEquals(5, editor.getIntExtra("position", -1));
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editorLoadsPhotoChangesFrameAndDragsPhoto() throws Exception {
        // The photo is 1600x1200 at position 4. The editor must shrink it so neither side exceeds
        // 800, and position 4 must show frame5, so the drawable number is the position plus one.
        Intent intent = new Intent(app, FrameActivity.class).putExtra("photo", png("big.png", 1600, 1200).toString()).putExtra("position", 4);
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
        // Taken right after setup, before the load finishes, so this is the loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        Bitmap photo = awaitPhoto(activity.photoView, null);
        assertTrue(photo.getWidth() <= 800 && photo.getHeight() <= 800 && photo.getWidth() > 0);
        assertTrue(shadowOf(loading).hasBeenDismissed());
        assertSame(activity.getDrawable(R.drawable.frame5).getConstantState(), activity.frameView.getDrawable().getConstantState());

        View strip = activity.findViewById(R.id.framesRecycler);
        activity.findViewById(R.id.frame).performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
        // Index 8 in the strip must select frame9, the same plus-one mapping as the grid position.
        items(strip, new ArrayList<>()).get(8).performClick();
        assertSame(activity.getDrawable(R.drawable.frame9).getConstantState(), activity.frameView.getDrawable().getConstantState());
        activity.findViewById(R.id.frame).performClick();
        assertEquals(View.GONE, strip.getVisibility());

        // A copy is taken so the before value stays fixed while the view's matrix changes.
        Matrix before = new Matrix(activity.photoView.getImageMatrix());
        long t = SystemClock.uptimeMillis();
        // The drag from (100, 100) to (160, 130) is a move of (60, 30). The translation must end
        // exactly there, so the photo starts untranslated and the drag adds one-to-one.
        activity.photoView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        activity.photoView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 160, 130, 0));
        activity.photoView.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 160, 130, 0));
        float[] values = new float[9];
        activity.photoView.getImageMatrix().getValues(values);
        assertNotEquals(before, activity.photoView.getImageMatrix());
        assertEquals(60f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(30f, values[Matrix.MTRANS_Y], 0.01f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unreadablePhotoClosesTheLoadingDialog() throws Exception {
        // An empty text file is not a decodable image. The test requires only that the loading
        // dialog still closes.
        File text = new File(app.getCacheDir(), "note.txt");
        assertTrue(text.createNewFile());
        Robolectric.buildActivity(FrameActivity.class, new Intent(app, FrameActivity.class).putExtra("photo", Uri.fromFile(text).toString())).setup();
        awaitDismissed(ShadowDialog.getLatestDialog());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoButtonPicksAnotherPhoto() throws Exception {
        Intent intent = new Intent(app, FrameActivity.class).putExtra("photo", png("a.png", 300, 200).toString());
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
        Bitmap first = awaitPhoto(activity.photoView, null);
        // The photo button follows the grid's pick rule: suppressAd is set while picking and
        // cleared on either result.
        activity.findViewById(R.id.photo).performClick();
        assertTrue(ads.suppressAd);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertFalse(ads.suppressAd);

        activity.findViewById(R.id.photo).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(png("b.png", 120, 90)));
        assertFalse(ads.suppressAd);
        // The 120-pixel width is under the 800 cap, so it comes back unchanged. Waiting against
        // first ensures the replacement is measured, not the old bitmap.
        assertEquals(120, awaitPhoto(activity.photoView, first).getWidth());
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
