/*
 * Serves as both the native-ad callback and the result listener for whichever activity it wraps.
 * Each callback casts the shared host to the one class it expects, MainActivity for ads and
 * FrameActivity for sticker results, so an instance only works for the callback matching its host
 * and the other cast throws ClassCastException.
 */
package app.ui.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.activity.result.ActivityResult;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.MainActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.R;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.FrameActivity;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.nativeads.TemplateView;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.stickerView.StickerView;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.NativeAdLoader;
import base.ActivityHost;
import sticker.StickerAddRunnable;
import stickers.BitmapSticker;
import viewsupport.ViewSupport;

/**
 *  Shows a loaded native ad in MainActivity and adds a picked sticker
 *  to the sticker view of FrameActivity.
 */
public final class ActivityCallbackHandler implements NativeAdLoader.OnAdLoadedListener, ResultLauncher.ResultListener {

    public final ActivityHost host;

    public ActivityCallbackHandler(ActivityHost host) {
        this.host = host;
    }

    @Override
    public final void onAdLoaded(NativeAd nativeAd) {
        // The template view is looked up by id on every call, so it must be in the host's current
        // layout.
        ActivityHost activity = (MainActivity) host;

        TemplateView templateView = activity.findViewById(R.id.my_template);
        templateView.setNativeAd(nativeAd);
    }

    @Override
    public final void onResult(Object obj) {
        FrameActivity activity = ((FrameActivity) host);
        ActivityResult activityResult = (ActivityResult) obj;

        Intent data = activityResult.getData();
        // A result without a data intent adds nothing.
        if (data != null) {
            // The "position" extra, 0 when absent, indexes stickerResIds and must lie within its
            // bounds; that resource is decoded into the bitmap for a new BitmapSticker.
            int positionOfSticker = data.getIntExtra("position", 0);
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), activity.stickerResIds[positionOfSticker]);

            BitmapSticker sticker = new BitmapSticker(bitmap);
            StickerView stickerView = activity.stickerView;
            // Add right away once the view is attached, otherwise after it has been laid out.
            if (ViewSupport.Attachment.isAttached(stickerView)) {
                stickerView.addSticker(sticker, 1);
            } else {
                stickerView.post(new StickerAddRunnable(stickerView, sticker));
            }
        }
    }
}
