/*
 * Shows all fourteen photo frames in a two-column grid so the user can pick one, with a banner ad
 * on top when the network is available. SelectionFrameListener, which is given this activity,
 * handles each pick and can reach the public launcher and frameResIds fields. The frame array has
 * the same drawables in the same order as FrameActivity's, so a grid position can be used as that
 * screen's frame index.
 */
package com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.MyApplication;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import adapters.FrameAdapter;
import ads.AdManager;
import ads.AdRequest;

import app.ui.handlers.NavigationClickListener;
import app.ui.handlers.ResultLauncher;

import app.listeners.SelectionFrameListener;

import utils.NetworkUtils;

public class FrameSelectionActivity extends AppCompatActivity {

    public static final int initialIndex = 0;
    /**
     * Taken from the application singleton at construction. Unlike CreationsActivity, this screen
     * does not clear its callback in onDestroy.
     */
    public final AdManager appState = MyApplication.getInstance().adManager;
    /**
     * Must stay in step with FrameActivity.frameResIds; reordering or resizing only one of them
     * changes which frame a given position opens.
     */
    public final int[] frameResIds = new int[]{R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4, R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8, R.drawable.frame9, R.drawable.frame10, R.drawable.frame11, R.drawable.frame12, R.drawable.frame13, R.drawable.frame14};
    /**
     * Built during construction, before onCreate, so it exists before the selection listener is
     * attached.
     */
    public final ResultLauncher<Intent, ActivityResult> launcher = new ResultLauncher<>(this, new ActivityResultContracts.StartActivityForResult());


    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_select);

        // The back button listener gets this activity and the constant 1, while the other screens
        // pass initialIndex (0).
        findViewById(R.id.back_button).setOnClickListener(new NavigationClickListener(this, 1));

        //Ads

        adContainer = findViewById(R.id.frameLayout);
        // The banner is created only when the network is up; otherwise the container is set to
        // GONE so the grid takes its place.
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
        if (networkAvailable) {
            adView = new AdView(getApplicationContext());
            adView.setAdUnitId(getString(R.string.banner_id));
            adContainer.addView(adView);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // The adaptive banner width is the screen width in dp: pixels divided by density,
            // truncated to an int.
            final AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getApplicationContext(), (int) (outMetrics.widthPixels / outMetrics.density));
            adView.setAdSize(adSize);
            adView.loadAd(new AdRequest(new AdRequest.AdRequestBuilder()));
        } else {
            adContainer.setVisibility(View.GONE);
        }

        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The false flag sets this grid apart from FrameActivity's horizontal strip, which passes
        // true.
        FrameAdapter adapter = new FrameAdapter(frameResIds, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recyclerView.setAdapter(adapter);
        // The selection listener is attached after setAdapter, and the adapter is kept only as a
        // local variable.
        adapter.listener = new SelectionFrameListener(this);

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        //Ads
        if (adView != null) {
            // adView is non-null only when onCreate's network branch ran, so when offline no ad
            // cleanup happens.
            adView.destroy();
            adContainer.removeAllViews();
        }
    }


}
