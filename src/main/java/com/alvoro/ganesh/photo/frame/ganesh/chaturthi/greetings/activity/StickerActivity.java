/*
 * Shows the twelve sticker drawables in a three-column grid and, when a network is available, an
 * anchored adaptive banner ad in adContainer. A sticker pick is reported through the
 * StickerPickResultCallback set as the adapter's listener. onDestroy releases the banner only if
 * one was created.
 */
package com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import utils.NetworkUtils;

import app.listeners.FinishActivityClickListener;
import app.listeners.StickerPickResultCallback;

import adapters.FrameAdapter;

import ads.AdRequest;

public class StickerActivity extends AppCompatActivity {
    public AdView adView;
    public FrameLayout adContainer;
    public static final int defaultFlag = 0;
    public final int[] stickerIds = new int[]{R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4,
            R.drawable.sticker5, R.drawable.sticker6, R.drawable.sticker7, R.drawable.sticker8, R.drawable.sticker9,
            R.drawable.sticker10, R.drawable.sticker11, R.drawable.sticker12, };


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);

        findViewById(R.id.back_button).setOnClickListener(new FinishActivityClickListener(this, 1));

        adContainer = this.findViewById(R.id.frameLayout);
        // When offline no AdView is created, so adView stays null, and onDestroy checks for that.
        if (NetworkUtils.isNetworkAvailable(this.getApplicationContext())) {
            adView = new AdView(this.getApplicationContext());

            adView.setAdUnitId(this.getString(R.string.banner_id));
            adContainer.addView(adView);
            AdRequest.AdRequestBuilder requestBuilder = new AdRequest.AdRequestBuilder();
            AdRequest request = new AdRequest(requestBuilder);
            Display display = this.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float widthPixels = outMetrics.widthPixels;
            // Converts the pixel width to dp for the adaptive size: 1080 px at density 2.75 gives
            // 392.7, truncated to 392 dp.
            int adWidthInDp = (int) (widthPixels / density);
            Context context = this.getApplicationContext();
            // The returned size fits the current orientation, so it is computed after the display
            // width is known and before loadAd.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidthInDp);
            adView.setAdSize(adSize);
            adView.loadAd(request);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The adapter is given the whole sticker array as its items.
        FrameAdapter adapter = new FrameAdapter(stickerIds, false);
        Context context = this.getApplicationContext();
        int SPAN_COUNT = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(context, SPAN_COUNT);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The callback holds this activity, which lets a pick in the adapter reach it.
        adapter.listener = new StickerPickResultCallback(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.adView != null) {
            this.adView.destroy();
            // Removing the destroyed banner leaves the container empty.
            adContainer.removeAllViews();
        }
    }
}
