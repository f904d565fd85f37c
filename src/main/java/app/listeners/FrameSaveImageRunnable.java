package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;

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

    public FrameSaveImageRunnable(FrameActivity activity, Handler handler, Dialog dialog) {
        this.activity = activity;
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        FrameActivity host = this.activity;
        host.captureLayout.setDrawingCacheEnabled(true);
        Bitmap mBitmap = host.captureLayout.getDrawingCache();
        Context mContext = host.getApplicationContext();
        File mFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/GaneshPhotoFrames/");
        mFile.mkdirs();
        // The name uses a random number from 0 to 9999, for example Image-427.png. An existing
        // file with that name is deleted first and replaced.
        String fileName = "Image-" + new Random().nextInt(10000) + ".png";
        File outputFile = new File(mFile, fileName);
        if (outputFile.exists()) {
            boolean isDeleted = outputFile.delete();
            System.out.println(isDeleted);
        }
        try {
            FileOutputStream mFileOutPutStream = new FileOutputStream(outputFile);
            // PNG is lossless, so the quality value 100 has no effect for it.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, mFileOutPutStream);
            mFileOutPutStream.flush();
            mFileOutPutStream.close();
        } catch (Exception e) {
            // A write failure is only logged. The scan and the done step still run with the same
            // path.
            e.printStackTrace();
        }
        MediaScannerConnection.scanFile(mContext, new String[]{outputFile.toString()}, null, new MediaScanListener());
        String absolutePath = outputFile.getAbsolutePath();
        FrameSaveDoneRunnable doneRunnable = new FrameSaveDoneRunnable(host, dialog, absolutePath);
        handler.post(doneRunnable);
    }
}
