package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import app.ui.handlers.MediaScanListener;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * Writes the captured layout as a PNG into the public Pictures folder and registers it with the
 * media scanner. It then posts the done step to the handler.
 */
public final class FrameSaveImageRunnable implements Runnable {
    public final Handler handler;
    public final Dialog dialog;
    public final FrameActivity activity;
    public final Bitmap mBitmap;

    /** Made on the main thread, so the capture layout's drawing cache is built there. */
    public FrameSaveImageRunnable(FrameActivity activity, Handler handler, Dialog dialog) {
        this.activity = activity;
        this.handler = handler;
        this.dialog = dialog;
        activity.captureLayout.setDrawingCacheEnabled(true);
        this.mBitmap = activity.captureLayout.getDrawingCache();
    }

    @Override
    public final void run() {
        FrameActivity host = this.activity;
        Context mContext = host.getApplicationContext();
        File mFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/GaneshPhotoFrames/");
        mFile.mkdirs();
        // The name uses a random number from 0 to 9999, for example Image-427.png. A number whose
        // file already exists is drawn again, so an earlier image is never replaced.
        String fileName = "Image-" + new Random().nextInt(10000) + ".png";
        File outputFile = new File(mFile, fileName);
        while (outputFile.exists()) {
            outputFile = new File(mFile, "Image-" + new Random().nextInt(10000) + ".png");
        }
        try (FileOutputStream mFileOutPutStream = new FileOutputStream(outputFile)) {
            // PNG is lossless, so the quality value 100 has no effect for it.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, mFileOutPutStream);
            mFileOutPutStream.flush();
        } catch (Exception e) {
            // A write failure closes the loading dialog and says so; nothing is scanned or shared.
            e.printStackTrace();
            handler.post(() -> {
                dialog.dismiss();
                Toast.makeText(mContext, "Image Not Saved", Toast.LENGTH_LONG).show();
            });
            return;
        }
        MediaScannerConnection.scanFile(mContext, new String[]{outputFile.toString()}, null, new MediaScanListener());
        String absolutePath = outputFile.getAbsolutePath();
        FrameSaveDoneRunnable doneRunnable = new FrameSaveDoneRunnable(host, dialog, absolutePath);
        handler.post(doneRunnable);
    }
}
