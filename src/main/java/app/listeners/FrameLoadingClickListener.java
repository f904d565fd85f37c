/*
 * Saves the framed picture on click. It shows a loading dialog that cannot be cancelled, then
 * passes the save to one background thread. That thread writes the image and posts its next step
 * back through a Handler on the main looper.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.R;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FrameLoadingClickListener implements View.OnClickListener {
    public final FrameActivity activity;

    public FrameLoadingClickListener(FrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FrameActivity host = this.activity;
        host.clearSticker();
        // The dialog is built on the activity from activityRef, because a Dialog needs an activity
        // window, not the application context.
        Dialog dialog = new Dialog(host.activityRef.get(), R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dialog_loading);
        // The dialog can't be dismissed by the user while saving; FrameSaveDoneRunnable dismisses
        // it, or FrameSaveImageRunnable when the write fails.
        dialog.setCancelable(false);
        TextView dialogText = dialog.findViewById(R.id.dialogText);
        dialogText.setText(host.getString(R.string.loading));
        dialog.show();
        // Runs again right before FrameSaveImageRunnable is built, because that constructor reads
        // the capture layout's drawing cache here on the main thread.
        host.clearSticker();
        ExecutorService mExecutor = Executors.newSingleThreadExecutor();
        // This handler carries both the success step and the failure step back to the main thread,
        // where the dialog is dismissed.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mExecutor.execute(new FrameSaveImageRunnable(host, mHandler, dialog));
        // The worker thread ends once the save has run.
        mExecutor.shutdown();
    }
}
