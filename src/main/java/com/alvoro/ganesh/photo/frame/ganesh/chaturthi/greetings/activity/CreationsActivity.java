/*
 * Lists the images saved under the public Pictures directory in a "GaneshPhotoFrames" folder and
 * shows them in a two-column grid, with a banner ad above when the network is up. All setup
 * happens in onCreate: the back button, then the ad, then the folder scan that either fills the
 * grid or shows an empty-state message. onDestroy undoes the shared and ad state that onCreate set
 * up: it clears the callback on the application-wide AdManager and destroys the banner.
 */
package com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.MyApplication;
import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import adapters.GalleryAdapter;
import ads.AdManager;
import ads.AdRequest;
import app.listeners.CreationsActivityCallback;
import app.listeners.FinishActivityClickListener;
import app.listeners.ImageFileFilter;
import utils.NetworkUtils;

public class CreationsActivity extends AppCompatActivity {

    public static final int initialIndex = 0;
    public final WeakReference<Activity> activityRef = new WeakReference<>(this);
    /**
     * Read from the application singleton when the activity is constructed, so it is shared with
     * other screens; onDestroy clears its callback.
     */
    public final AdManager appState = MyApplication.getInstance().adManager;

    public GalleryAdapter galleryAdapter;
    /**
     * Raw list that holds the File entries in reverse listing order; it stays null when no images
     * were found.
     */
    public ArrayList imageList;
    public AdView adView;
    public FrameLayout adContainer;
    public RecyclerView galleryView;
    /**
     * Holds the listFiles result, which is null when the folder can't be listed and empty when it
     * holds no matching images.
     */
    public File[] files;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creations);

        findViewById(R.id.back_button).setOnClickListener(new FinishActivityClickListener(this, initialIndex));

        //Ads

        adContainer = findViewById(R.id.frameLayout);
        // The banner is built only when the network check passes; otherwise the container is
        // hidden so it takes up no space.
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(getApplicationContext());
        if (networkAvailable) {
            adView = new AdView(getApplicationContext());
            adView.setAdUnitId(getString(R.string.banner_id));
            adContainer.addView(adView);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // The adaptive banner takes its width in dp, so pixels are divided by density: 1080 px
            // at density 2.75 gives 392.7, truncated to 392.
            final AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getApplicationContext(), (int) (outMetrics.widthPixels / outMetrics.density));
            adView.setAdSize(adSize);
            adView.loadAd(new AdRequest(new AdRequest.AdRequestBuilder()));
        } else {
            adContainer.setVisibility(View.GONE);
        }

        TextView txtEmpty = findViewById(R.id.no_images);
        galleryView = findViewById(R.id.galleryview);
        // The path is built by string concatenation, giving a File for the Pictures directory plus
        // "/GaneshPhotoFrames/".
        File fileOrDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/GaneshPhotoFrames/");
        // Creates the folder on first run; the boolean result is ignored because a failed listing
        // shows up below as a null array.
        fileOrDirectory.mkdirs();
        files = fileOrDirectory.listFiles(new ImageFileFilter());
        //Parsing all the files into the imageList
        if (files == null || files.length == 0) {
            // In this branch the adapter and imageList stay null, so the grid has no adapter and
            // only the message shows.
            txtEmpty.setText("No Saved Images");
        } else {
            imageList = new ArrayList<File>(Arrays.asList(files));
            // Reverses whatever order listFiles returned; the File API does not fix that order.
            Collections.reverse(imageList);

            galleryAdapter = new GalleryAdapter(getApplicationContext(), imageList);
            galleryView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
            galleryView.setItemAnimator(new DefaultItemAnimator());
            galleryView.setAdapter(galleryAdapter);
            // The listener is attached after setAdapter and is given this activity.
            galleryAdapter.listener = new CreationsActivityCallback(this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the callback is cleared, so the AdManager no longer holds anything tied to this
        // activity once it is gone.
        if (appState != null) {
            appState.callback = null;
        }
        //Ads
        if (adView != null) {
            // adView is non-null only when the network branch ran, and that branch also added it
            // to the container, so both the destroy and the removal are needed.
            adView.destroy();
            adContainer.removeAllViews();
        }
    }


}
