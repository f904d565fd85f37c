/*
 * Editing screen that lays a chosen frame over a picked photo and lets the user add stickers and
 * text before saving. It expects a "photo" URI string and a "position" frame index in its
 * launching intent. onCreate sets up the banner ad, starts an asynchronous Glide load of the photo
 * behind a loading dialog, sizes the capture area to a square, and shows the chosen frame along
 * with a horizontal strip of all frames. The toolbar buttons and the frame strip pass their work
 * to listener objects. Those listeners get this activity and, for most buttons, the frame strip,
 * which is why the views and arrays are public fields.
 */
package com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.MyApplication;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.R;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.stickerView.StickerView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;

import adapters.FrameAdapter;
import ads.AdManager;
import ads.AdRequest;
import app.ui.handlers.ResultLauncher;
import app.ui.handlers.StickerTouchListener;

import app.listeners.FrameActivityVisibilityListener;
import app.listeners.FrameTemplateSelectCallback;
import app.listeners.FramePickImageClickListener;
import app.listeners.FrameToggleListClickListener;
import app.listeners.FrameStickerClickListener;
import app.listeners.FrameMultiClickListener;
import app.listeners.FrameLoadingClickListener;

import utils.NetworkUtils;

public class FrameActivity extends AppCompatActivity {

    /**
     * Passed as the index argument to the back button and text button listeners.
     */
    public static final int initialIndex = 0;
    public final AdManager appState = MyApplication.getInstance().adManager;
    /**
     * loadPhoto gets its dialog context from here; while the activity is alive, get() returns
     * this.
     */
    public final WeakReference<Activity> activityRef = new WeakReference<>(this);
    /**
     * Built during construction, before onCreate runs.
     */
    public final ResultLauncher<Intent, ActivityResult> launcher = new ResultLauncher<>(this, new ActivityResultContracts.StartActivityForResult());

    public AdView adView;
    public ImageView frameView;
    public StickerView stickerView;
    public FrameLayout adContainer;
    public FrameLayout captureLayout;
    public ImageView photoView;

    /**
     * Fourteen frames, so valid "position" values are 0 to 13. FrameSelectionActivity lists the
     * same drawables in the same order, so a grid position there picks the same frame here.
     */
    public final int[] frameResIds = new int[]{R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4, R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8, R.drawable.frame9, R.drawable.frame10, R.drawable.frame11, R.drawable.frame12, R.drawable.frame13, R.drawable.frame14};

    /**
     * Eighteen sticker drawables, kept public so other classes holding this activity can reach
     * them.
     */
    public final int[] stickerResIds = new int[]{R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4, R.drawable.sticker5, R.drawable.sticker6, R.drawable.sticker7, R.drawable.sticker8, R.drawable.sticker9, R.drawable.sticker10, R.drawable.sticker11, R.drawable.sticker12, R.drawable.sticker13, R.drawable.sticker14, R.drawable.sticker15, R.drawable.sticker16, R.drawable.sticker17, R.drawable.sticker18};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        findViewById(R.id.back_button).setOnClickListener(new FrameActivityVisibilityListener(this, initialIndex));

        //Ads

        adContainer = findViewById(R.id.frameLayout);
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
        if (networkAvailable) {
            adView = new AdView(getApplicationContext());
            adView.setAdUnitId(getString(R.string.banner_id));
            adContainer.addView(adView);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            final AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getApplicationContext(), (int) (outMetrics.widthPixels / outMetrics.density));
            adView.setAdSize(adSize);
            adView.loadAd(new AdRequest(new AdRequest.AdRequestBuilder()));
        } else {
            adContainer.setVisibility(View.GONE);
        }

        // The "photo" extra is required, because Uri.parse throws a NullPointerException when it
        // is missing.
        Uri photoUri = Uri.parse(getIntent().getStringExtra("photo"));
        // Defaults to 0 when the extra is absent. A value outside 0 to 13 makes the frameResIds
        // lookup below throw ArrayIndexOutOfBoundsException.
        int frameIndex = getIntent().getIntExtra("position", 0);
        photoView = findViewById(R.id.photoView);
        frameView = findViewById(R.id.frameView);
        stickerView = findViewById(R.id.stickerView);
        captureLayout = findViewById(R.id.captureLayout);
        // Returns at once; the bitmap arrives later through the Glide target, so the layout work
        // below does not wait for it.
        loadPhoto(photoUri);

        int screen_width = 0;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The width in raw pixels, used as the capture area's height.
        screen_width = displayMetrics.widthPixels;

        // The width is MATCH_PARENT and the height is the screen width, so the photo, frame and
        // stickers share a square area; a 1080 px wide screen gives 1080 x 1080.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, screen_width);
        // A margin of 20 raw pixels, not dp, so its visible size varies with screen density.
        params.topMargin = 20;
        params.gravity = Gravity.TOP;
        captureLayout.setLayoutParams(params);

        frameView.setImageResource(frameResIds[frameIndex]);
        RecyclerView frameList = findViewById(R.id.framesRecycler);
        // The true flag sets this strip apart from the selection grid, which passes false for the
        // same array.
        FrameAdapter adapter = new FrameAdapter(frameResIds, true);
        frameList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        frameList.setAdapter(adapter);
        // Picking a frame in the strip is handled by a callback that holds this activity.
        adapter.listener = new FrameTemplateSelectCallback(this);
        // The four edit buttons all get the frame strip, so their listeners can work with it
        // alongside this activity.
        findViewById(R.id.photo).setOnClickListener(new FramePickImageClickListener(this, frameList));
        findViewById(R.id.frame).setOnClickListener(new FrameToggleListClickListener(this, frameList));
        findViewById(R.id.stickers).setOnClickListener(new FrameStickerClickListener(this, frameList));
        findViewById(R.id.text).setOnClickListener(new FrameMultiClickListener(initialIndex, this, frameList));
        // Save gets only the activity; it can reach captureLayout and the other views through the
        // public fields.
        findViewById(R.id.save).setOnClickListener(new FrameLoadingClickListener(this));
    }

    /**
     * Drops the current sticker selection and forces a redraw, so the sticker view repaints with
     * no sticker selected.
     */
    public final void clearSticker() {
        stickerView.selectedSticker = null;
        stickerView.invalidate();
    }

    public final void loadPhoto(final Uri uri) {
        final Context context = activityRef.get();
        // A Dialog needs an Activity context, which is why the weak reference to this activity is
        // used rather than the application context.
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getWindow can be null, so the transparent background is set only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dialog_loading);
        // Not cancelable: the callbacks below dismiss it once a bitmap arrives or the load fails.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.dialogText)).setText(getString(R.string.loading));
        dialog.show();
        // Bitmap request for the picked photo, limited to 800x800
        RequestManager requestManager = Glide.with(getApplicationContext());
        // Requests a Bitmap rather than a generic Drawable for the URI, with target dimensions of
        // 800 x 800 so a large camera photo is not decoded at full size.
        RequestBuilder<Bitmap> builder = new RequestBuilder<>(requestManager.glide, requestManager, Bitmap.class, requestManager.context)
                .apply(RequestManager.DECODE_TYPE_BITMAP).load(uri).lock().apply(new RequestOptions().override(800, 800));
        builder.into(new CustomTarget<Bitmap>() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onResourceReady(Bitmap bitmap) {
                photoView.setImageBitmap(bitmap);
                // The touch listener is attached only once a bitmap is shown, so touches on the
                // photo reach the sticker view only after a successful load.
                photoView.setOnTouchListener(new StickerTouchListener(stickerView));
                dialog.dismiss();
            }

            @Override
            public void onLoadCleared(final Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(final Drawable errorDrawable) {
                // On failure the dialog closes but photoView stays empty and gets no touch
                // listener.
                dialog.dismiss();
            }
        }, builder);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        //Ads
        if (adView != null) {
            adView.destroy();
            adContainer.removeAllViews();
        }
    }


}
