/*
 * Drives the save, creations and share screens under Robolectric with native graphics, so saved
 * PNGs hold real pixels that can be compared. png writes the image files, editor opens
 * FrameActivity on a blue photo, and sharePage opens SharePage on a red image in the shared
 * pictures folder. Each screen is built by hand from an Intent, and the Intent it starts is read
 * back from its shadow rather than run. Clicks post work, so steps drain the main looper with
 * idle(). The save also finishes later than its click, so that test polls.
 */
package com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stickers.BitmapSticker;

/** Jobs 11, 12 and 13: saving the creation, the creations grid and the share page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * GaneshPhotoFrames under the public Pictures directory: the save test expects new images
     * here, and the creations grid reads them from here.
     */
    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "GaneshPhotoFrames");

    /**
     * Creates dir if needed and returns the written 200x150 file; PNG is lossless, so the quality
     * of 100 has no effect and every pixel is exactly color.
     */
    private File png(File dir, String name, int color) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Runs the tasks already queued on the main looper, so what a click or a finished step posted
     * takes effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits in FrameFlowTest.awaitPhoto before returning, so the blue photo is in place when
     * saving starts.
     */
    private FrameActivity editor() throws Exception {
        File photo = png(app.getCacheDir(), "photo.png", Color.BLUE);
        Intent intent = new Intent(app, FrameActivity.class).putExtra("photo", Uri.fromFile(photo).toString()).putExtra("position", 2);
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
        FrameFlowTest.awaitPhoto(activity.photoView, null);
        return activity;
    }

    @Test
    public void saveWritesCaptureAndOpensSharePage() throws Exception {
        FrameActivity activity = editor();
        // Every name but Image-9999.png is taken by an earlier image, which must stay.
        folder.mkdirs();
        // Image-0 through Image-9998, 9999 empty files; each createNewFile returning true shows
        // none was there before.
        for (int i = 0; i < 9999; i++) {
            assertTrue(new File(folder, "Image-" + i + ".png").createNewFile());
        }
        // A transparent 10x10 bitmap with one red pixel becomes a sticker, so the capture has a
        // sticker over the photo when saving.
        Bitmap sticker = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        sticker.setPixel(9, 9, Color.RED);
        activity.stickerView.addSticker(new BitmapSticker(sticker), 1);

        activity.findViewById(R.id.save).performClick();
        // The loading dialog is already up when performClick returns, before the write has
        // finished.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Intent share = null;
        // Polls up to 500 times at 10 ms, about five seconds, until SharePage's Intent appears; if
        // it never does, share stays null and the next line fails.
        for (int i = 0; i < 500 && share == null; i++) {
            Thread.sleep(10);
            idle();
            share = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(SharePage.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("image_path"));
        assertEquals(folder, saved.getParentFile());
        assertEquals("Image-9999.png", saved.getName());
        // 9999 placeholders plus the one new file, so no earlier image was overwritten or removed.
        assertEquals(10000, folder.list().length);
        assertEquals(Collections.singleton(saved.getPath()), ShadowMediaScannerConnection.getSavedPaths());
        assertFalse(loading.isShowing());
        assertTrue(activity.isFinishing());

        // The file must be a pixel-exact copy of captureLayout: the same size, and equal to
        // drawing the layout again now that no sticker is selected.
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        View capture = activity.captureLayout;
        assertEquals(capture.getWidth(), png.getWidth());
        assertEquals(capture.getHeight(), png.getHeight());
        assertNull(activity.stickerView.selectedSticker);
        int w = png.getWidth(), h = png.getHeight();
        Bitmap drawn = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        capture.draw(new Canvas(drawn));
        int[] expected = new int[w * h], actual = new int[w * h];
        drawn.getPixels(expected, 0, w, 0, 0, w, h);
        png.getPixels(actual, 0, w, 0, 0, w, h);
        assertArrayEquals(expected, actual);
        // The photo is solid blue, so (60, 60) being blue shows the photo itself reached the saved
        // image.
        assertEquals(Color.BLUE, png.getPixel(60, 60));
    }

    @Test
    public void failedWriteClosesTheDialogWithoutSharing() throws Exception {
        FrameActivity activity = editor();
        // A plain file where the folder should be: the PNG can't be written.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        activity.findViewById(R.id.save).performClick();
        // Even when the write fails the loading dialog must close, then the failure toast shows,
        // nothing is started or scanned and the editor stays open.
        FrameFlowTest.awaitDismissed(ShadowDialog.getLatestDialog());
        assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void creationsListImagesAndOpenSharePage() throws Exception {
        CreationsActivity empty = Robolectric.buildActivity(CreationsActivity.class, new Intent(app, CreationsActivity.class)).setup().get();
        assertEquals("No Saved Images", ((TextView) empty.findViewById(R.id.no_images)).getText().toString());

        png(folder, "Image-1.png", Color.RED);
        png(folder, "Image-2.png", Color.GREEN);
        // A non-PNG file the grid must leave out: only two items are expected.
        assertTrue(new File(folder, "notes.txt").createNewFile());
        // Prepending each PNG reverses listFiles' order, which is the order the grid must show; if
        // listFiles gives Image-1 then Image-2, expected is Image-2, Image-1, and the second cell
        // must open Image-1.
        List<File> expected = new ArrayList<>();
        for (File file : folder.listFiles()) {
            if (file.getName().endsWith(".png")) {
                expected.add(0, file);
            }
        }
        CreationsActivity activity = Robolectric.buildActivity(CreationsActivity.class, new Intent(app, CreationsActivity.class)).setup().get();
        List<View> items = FrameFlowTest.items(activity.findViewById(R.id.galleryview), new ArrayList<>());
        assertEquals(2, items.size());
        assertSame(items.get(0).getParent(), items.get(1).getParent());
        assertNotNull(((ImageView) items.get(0)).getDrawable());
        items.get(1).performClick();
        idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(SharePage.class.getName(), share.getComponent().getClassName());
        assertEquals(expected.get(1).getAbsolutePath(), share.getStringExtra("image_path"));
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    private SharePage sharePage() throws Exception {
        // Opens SharePage on the absolute path of a fresh red Image-5.png, in the same image_path
        // extra the save flow passes.
        Intent intent = new Intent(app, SharePage.class).putExtra("image_path", png(folder, "Image-5.png", Color.RED).getAbsolutePath());
        return Robolectric.buildActivity(SharePage.class, intent).setup().get();
    }

    /**
     * Registers a package with Robolectric's package manager, so the page's installed-app checks
     * find it.
     */
    private static void install(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void sharePageSharesImageToApps() throws Exception {
        SharePage page = sharePage();
        assertNotNull(((ImageView) page.findViewById(R.id.share_image)).getDrawable());
        View dialog = page.findViewById(R.id.dialog);
        page.findViewById(R.id.share_image).performClick();
        assertEquals(View.VISIBLE, dialog.getVisibility());
        dialog.performClick();
        assertEquals(View.GONE, dialog.getVisibility());

        // The provider authority followed by the file's canonical path, the form FileProvider's
        // getUriForFile builds.
        Uri uri = Uri.parse("content://com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.provider" + new File(page.imagePath).getCanonicalPath());
        // Parallel arrays: the twitter button is paired with Instagram's package and toast, and
        // the plain share button has no package, so it skips the install check and its send Intent
        // has a null package.
        int[] ids = {R.id.whatsapp, R.id.facebook, R.id.twitter, R.id.share};
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", null};
        String[] toasts = {"WhatsApp Not Installed", "FaceBook App Not Installed", "Instagram App Not Installed"};
        // Each targeted button is clicked twice: before the install it only toasts, after it a
        // chooser opens wrapping a send Intent for that package with the image uri as
        // EXTRA_STREAM.
        for (int i = 0; i < ids.length; i++) {
            if (apps[i] != null) {
                page.findViewById(ids[i]).performClick();
                assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(page).getNextStartedActivity());
                install(apps[i]);
            }
            page.findViewById(ids[i]).performClick();
            Intent chooser = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(apps[i], send.getPackage());
            assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // Opening the uri for reading through the content resolver shows the provider serves the
        // shared file.
        app.getContentResolver().openInputStream(uri).close();
    }

    @Test
    public void backHidesDialogThenReviewsAndCloses() throws Exception {
        SharePage page = sharePage();
        page.findViewById(R.id.share_image).performClick();
        // With the dialog open, the first back only hides it and keeps the page.
        page.findViewById(R.id.back_button).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.dialog).getVisibility());
        assertFalse(page.isFinishing());
        page.findViewById(R.id.back_button).performClick();
        idle();
        assertTrue(page.isFinishing());

        // The same back press with com.android.vending installed must also end with the page
        // finishing.
        install("com.android.vending");
        SharePage reviewed = sharePage();
        reviewed.findViewById(R.id.back_button).performClick();
        idle();
        assertTrue(reviewed.isFinishing());
    }
}
