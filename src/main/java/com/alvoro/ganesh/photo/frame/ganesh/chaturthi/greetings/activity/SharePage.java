/*
 * Shows an image passed in by file path and lets the user share it, either through a chooser
 * limited to one installed app or through the general chooser. onCreate starts an in-app review
 * request and keeps its Task in reviewTask. A later back press, when the overlay is hidden, waits
 * on that task and then either launches the review dialog or goes straight back. A native ad is
 * requested only when a network is active. The file path is turned into shareUri once in onCreate,
 * and onClick reuses it for every share intent.
 */
package com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity;

import adsclient.AdLoaderBuilderCall;
import adsclient.AdLoaderBuilderService;
import adsclient.ClientApi;
import adsclient.ClientRegistry;
import adsclient.FallbackAdLoader;
import adsclient.FallbackAdLoaderBuilder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.R;
import com.google.android.gms.internal.ads.ClientLogger;
import com.google.android.gms.internal.ads.Logger;
import com.google.android.gms.internal.ads.MediationAdapterFactory;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewRequestTask;
import com.google.android.play.core.review.ReviewResultReceiver;
import com.google.android.play.core.review.ReviewService;
import com.google.android.play.core.review.StoreConnection;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.QueuedListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskCompletionSource;
import com.google.android.play.core.tasks.TaskExecutors;

import java.io.File;
import java.util.concurrent.Executor;

import app.listeners.BackButtonListener;
import app.listeners.ImageClickListener;
import app.listeners.NativeAdLoadListener;
import app.listeners.ReviewFlowCompleteListener;
import app.listeners.SharePageHideListener;

import checks.NullChecks;

import ads.AdRequest;
import ads.NativeAdLoader;

/**
 * Registers itself as the click handler for the four share buttons, so onClick tells them apart by
 * view id.
 */
public class SharePage extends AppCompatActivity implements View.OnClickListener {
    /**
     * While this overlay is visible, a back press only hides it and the review flow is not
     * started.
     */
    public FrameLayout dialogLayout;
    /**
     * Set in onCreate and read by onBackPressed, so a back press relies on onCreate having run
     * first.
     */
    public Task reviewTask;
    public ReviewManager reviewManager;
    public static final int defaultFlag = 0;

    /**
     * A content Uri on M and later and a file Uri before that; built at the end of onCreate and
     * sent as EXTRA_STREAM by onClick.
     */
    public Uri shareUri;
    public String imagePath;
    public Bitmap bitmap;

    @Override
    public final void onBackPressed() {
        if (dialogLayout.getVisibility() == View.VISIBLE)
            dialogLayout.setVisibility(View.GONE);
        else {
            Task reviewTask = this.reviewTask;

            // The listener is queued with the main-thread executor, so onReviewFlowResult runs on
            // the UI thread.
            OnCompleteListener listener = this::onReviewFlowResult;
            Executor executor = TaskExecutors.MAIN_THREAD;
            QueuedListener onCompleteListener = new QueuedListener(executor, listener);
            reviewTask.listeners.add(onCompleteListener);
            // Called after the add, so a task that finished before the back press still hands its
            // result to the new listener.
            reviewTask.flushIfComplete();
        }
    }

    /**
     * Continues a back press once the review-info request has finished: success leads to a review
     * task, failure to plain back navigation.
     */
    private void onReviewFlowResult(Task task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            ReviewManager mgr = this.reviewManager;
            Task reviewTask;

            // A no-op ReviewInfo shows no dialog, so a task already completed with a null result
            // is built and the same listener below still finishes the back press.
            if (reviewInfo.isNoOp()) {
                reviewTask = new Task<>();
                synchronized (reviewTask.lock) {
                    if (reviewTask.complete) {
                        // Cannot fire here, because the task was created just above and nothing
                        // else has completed it.
                        throw new IllegalStateException("Task is already complete");
                    }

                    reviewTask.complete = true;
                    reviewTask.result = null;
                }

                reviewTask.listeners.flush(reviewTask);
            } else {
                // The wrapper activity receives the confirmation PendingIntent, this window's
                // system UI visibility flags, and a result receiver on mgr.handler that completes
                // the task from taskCompletionSource.
                Intent intent = new Intent(this, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.getPendingIntent());
                intent.putExtra("window_flags", this.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                intent.putExtra("result_receiver", new ReviewResultReceiver(mgr.handler, taskCompletionSource));
                this.startActivity(intent);
                reviewTask = taskCompletionSource.getTask();
            }

            // Whichever task was chosen above, ReviewFlowCompleteListener is run on the main
            // thread when it completes.
            ReviewFlowCompleteListener listener2 = new ReviewFlowCompleteListener(this);
            Executor executor = TaskExecutors.MAIN_THREAD;
            QueuedListener onCompleteListener2 = new QueuedListener(executor, listener2);
            reviewTask.listeners.add(onCompleteListener2);
            reviewTask.flushIfComplete();
        } else {
            // A failed request, including the ReviewException set when no store connection exists,
            // goes straight back without a dialog.
            super.onBackPressed();
        }
    }

    // Lets the review flow listener finish the default back navigation.
    public static void callSuperOnBackPressed(SharePage page) {
        page.superOnBackPressed();
    }

    /**
     * Calls the AppCompatActivity implementation directly, skipping this class's override, which
     * would start the review flow again.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // One intent serves every button; the app-specific cases only narrow it with setPackage.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
        switch (v.getId()) {
            case R.id.whatsapp:
                String whatsapp = "com.whatsapp";
                PackageManager packageManager = getPackageManager();
                // getPackageInfo throws NameNotFoundException when the package is absent; the
                // toast is shown and break leaves the switch without starting any activity.
                try {
                    packageManager.getPackageInfo(whatsapp, PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "WhatsApp Not Installed", Toast.LENGTH_LONG).show();
                    break;
                }
                intent.setPackage(whatsapp);
                // The chooser wraps the package-restricted intent, so only activities of that
                // package are offered.
                startActivity(Intent.createChooser(intent, "Share Image"));
                break;
            case R.id.facebook:
                String faceBook = "com.facebook.katana";
                packageManager = getPackageManager();
                try {
                    packageManager.getPackageInfo(faceBook, PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "FaceBook App Not Installed", Toast.LENGTH_LONG).show();
                    break;
                }
                intent.setPackage(faceBook);
                startActivity(Intent.createChooser(intent, "Share Image"));
                break;
            case R.id.twitter:
                String instagram = "com.instagram.android";
                packageManager = getPackageManager();
                try {
                    packageManager.getPackageInfo(instagram, PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Instagram App Not Installed", Toast.LENGTH_LONG).show();
                    break;
                }
                intent.setPackage(instagram);
                startActivity(Intent.createChooser(intent, "Share Image"));
                break;
            case R.id.share:
                // No install check here: the general chooser lists every app that accepts an image
                // send.
                startActivity(Intent.createChooser(intent, "Share Image"));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_creative);
        findViewById(R.id.back_button).setOnClickListener(new BackButtonListener(this));

        Context context = getApplicationContext();
        // Falls back to the activity itself when no application context is returned.
        if (context == null) {
            context = this;
        }

        // ReviewService supplies the package name and store connection; a null storeConnection
        // means the request cannot be sent at all.
        reviewManager = new ReviewManager(new ReviewService(context));
        ReviewService reviewManagerImpl = reviewManager.service;
        Object[] objArray = new Object[]{reviewManagerImpl.packageName};
        Logger logger = ReviewService.LOGGER;
        logger.info("requestInAppReview (%s)", objArray);
        StoreConnection reviewService = reviewManagerImpl.storeConnection;
        Task task;
        if (reviewService == null) {
            // No usable Play Store: the review request fails at once.
            logger.error("Play Store app is either not installed or not the official version");
            ReviewException reviewUnavailable = new ReviewException();
            // The new task is completed with the exception under its lock, and its listeners are
            // then flushed, so onReviewFlowResult later sees isSuccessful() as false.
            task = new Task<>();

            synchronized (task.lock) {
                if (task.complete) {
                    throw new IllegalStateException("Task is already complete");
                } else {
                    task.complete = true;
                    task.exception = reviewUnavailable;
                }
            }

            task.listeners.flush(task);
        } else {
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            // ReviewRequestTask is posted to the store connection, and the task from
            // taskCompletionSource completes when that request finishes.
            reviewService.post(new ReviewRequestTask(reviewManagerImpl, taskCompletionSource, taskCompletionSource), taskCompletionSource);
            task = taskCompletionSource.getTask();
        }

        reviewTask = task;

        CardView ad_layout = this.findViewById(R.id.adLayout);

        ConnectivityManager cm = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null activeNetwork or an unconnected one hides the ad card and skips the ad request
        // entirely.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (!isConnected) {
            ad_layout.setVisibility(View.GONE);

        } else {


            Context context1 = this.getApplicationContext();
            String adUnitId = getString(R.string.native_id);

            NullChecks.checkNotNull(context1, "context cannot be null");
            ClientApi adManager = ClientRegistry.instance.clientApi;
            AdLoaderBuilderCall adLoaderBuilder = new AdLoaderBuilderCall(adManager, context1, adUnitId, new MediationAdapterFactory());
            // The builder comes from the client registered in ClientRegistry, with the native unit
            // id from resources.
            AdLoaderBuilderService nativeAdLoader = (AdLoaderBuilderService) adLoaderBuilder.call(context1, false);
            NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(this);
            try {
                // A failed listener registration is only logged; building and loading still go
                // ahead.
                nativeAdLoader.addNativeAdListener(new NativeAdListenerWrapper(nativeAdLoadListener));
            } catch (RemoteException e) {
                ClientLogger.warn("Failed to add google native ad listener", e);
            }

            NativeAdLoader adLoader;
            try {
                adLoader = new NativeAdLoader(context1, nativeAdLoader.build());
            } catch (RemoteException e) {
                ClientLogger.error("Failed to build AdLoader.", e);
                // If build fails, a FallbackAdLoader made from an empty builder is wrapped
                // instead, so loadAd below always has a loader to call.
                FallbackAdLoaderBuilder emptyAdLoader = new FallbackAdLoaderBuilder();
                adLoader = new NativeAdLoader(context1, new FallbackAdLoader(emptyAdLoader));
            }
            AdRequest.AdRequestBuilder requestBuilder = new AdRequest.AdRequestBuilder();
            adLoader.loadAd(new AdRequest(requestBuilder));

        }


        // The caller must put the file path under the image_path extra; decoding, the preview and
        // shareUri all depend on it.
        imagePath = getIntent().getStringExtra("image_path");
        ImageView shareImage = findViewById(R.id.share_image);
        dialogLayout = findViewById(R.id.dialog);
        dialogLayout.setOnClickListener(new SharePageHideListener(this));
        findViewById(R.id.whatsapp).setOnClickListener(this);
        findViewById(R.id.facebook).setOnClickListener(this);
        findViewById(R.id.twitter).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        try {
            bitmap = BitmapFactory.decodeFile(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Alex" + " " + "" + e.getMessage());

            final int MAX_IMAGE_SIZE = 500;
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inJustDecodeBounds = true; // obtain the size of the image, without loading it in memory
            // With inJustDecodeBounds set, this pass fills only outWidth and outHeight and returns
            // no bitmap.
            BitmapFactory.decodeFile(imagePath, bitmapOptions);
            // find the best scaling factor for the desired dimensions
            int desiredWidth = bitmapOptions.outWidth;
            int desiredHeight = bitmapOptions.outHeight;
            // Example: 2000 x 1500 gives min(4, 3) = 3, and the decoder rounds inSampleSize down
            // to a power of two, so it uses 2 and yields 1000 x 750. A side under 500 px gives 0,
            // which the decoder treats as 1 (full size).
            int scaleFactor = Math.min(desiredWidth / MAX_IMAGE_SIZE, desiredHeight / MAX_IMAGE_SIZE);
            bitmapOptions.inJustDecodeBounds = false;
            bitmapOptions.inSampleSize = scaleFactor;
            bitmapOptions.inPurgeable = true;
            bitmap = BitmapFactory.decodeFile(imagePath, bitmapOptions);

        }
        shareImage.setImageBitmap(bitmap);
        shareImage.setOnClickListener(new ImageClickListener(this.defaultFlag, this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // getUriForFile throws IllegalArgumentException unless the authority matches a
            // declared FileProvider and the file lies under one of its configured paths.
            shareUri = FileProvider.getPathStrategy(getApplicationContext(), "com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.provider").getUriForFile(new File(imagePath));
        } else
            shareUri = Uri.fromFile(new File(imagePath));

        // Grants read and write access on shareUri to each package whose activity resolves the
        // intent that started this page.
        for (ResolveInfo resInfo : getPackageManager().queryIntentActivities(getIntent(), PackageManager.MATCH_DEFAULT_ONLY)) {
            String packageName = resInfo.activityInfo.packageName;
            grantUriPermission(packageName, shareUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

}
