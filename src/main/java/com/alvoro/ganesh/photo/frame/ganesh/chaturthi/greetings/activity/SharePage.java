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

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.R;
import com.google.android.gms.internal.ads.hu0;
import com.google.android.gms.internal.ads.lx;
import com.google.android.gms.internal.ads.nu;
import com.google.android.gms.internal.ads.z30;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import d7.e_2;
import d7.g_2;
import d7.i_2;

import e.f_2;

import g7.k_2;
import g7.n_2;
import g7.o;

import java.io.File;

import app.listeners.BackButtonListener;
import app.listeners.ImageClickListener;
import app.listeners.NativeAdLoadListener;
import app.listeners.ReviewFlowCompleteListener;
import app.listeners.SharePageHideListener;

import checks.NullChecks;

import ads.AdRequest;
import ads.NativeAdLoader;

/**
 * Share screen for a saved image; a back press runs the in-app review flow before leaving.
 */
public class SharePage extends f_2 implements View.OnClickListener {
    public FrameLayout dialogLayout;
    public o reviewTask;
    public e_2 reviewManager;
    public static final int defaultFlag = 0;

    public Uri shareUri;
    public String imagePath;
    public Bitmap bitmap;

    @Override
    public final void onBackPressed() {
        // An open dialog takes the back press; only a press with the dialog hidden goes on to the
        // review flow.
        if (dialogLayout.getVisibility() == View.VISIBLE)
            dialogLayout.setVisibility(View.GONE);
        else {
            // reviewTask is set in onCreate, so a back press before onCreate has run would fail
            // here.
            o reviewTask = this.reviewTask;

            // The screen closes only when the review request completes, through
            // onReviewFlowResult.
            g7.a_2 listener = it -> this.onReviewFlowResult((o) it);
            n_2 executor = g7.e_2.a;
            g7.f_2 onCompleteListener = new g7.f_2(executor, listener);
            reviewTask.b.a(onCompleteListener);
            reviewTask.e();
        }
    }

    /**
     * A successful request launches the review flow; a failed one closes the screen at once.
     */
    private void onReviewFlowResult(o task) {
        if (task.c()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.b();
            e_2 mgr = this.reviewManager;
            o reviewTask;

            // No activity is started on this branch; a task already completed with a null result
            // lets the listener below still run.
            if (reviewInfo.c()) {
                reviewTask = new o<>();
                // The task is new, so the already-complete check cannot trip here.
                synchronized (reviewTask.a) {
                    if (!!reviewTask.c) {
                        throw new IllegalStateException("Task is already complete");
                    }

                    reviewTask.c = true;
                    reviewTask.d = null;
                }

                reviewTask.b.b(reviewTask);
            } else {
                // The confirmation intent and the current system UI flags go to the wrapper
                // activity; its result receiver completes the task.
                Intent intent = new Intent((Context) this, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                intent.putExtra("window_flags", this.getWindow().getDecorView().getWindowSystemUiVisibility());
                k_2 taskCompletionSource = new k_2();
                intent.putExtra("result_receiver", new d7.d_2(mgr.b, taskCompletionSource));
                this.startActivity(intent);
                reviewTask = taskCompletionSource.a;
            }

            // Back navigation resumes when the review task completes, whichever branch made it.
            ReviewFlowCompleteListener listener2 = new ReviewFlowCompleteListener(this);
            n_2 executor = g7.e_2.a;
            g7.f_2 onCompleteListener2 = new g7.f_2(executor, listener2);
            reviewTask.b.a(onCompleteListener2);
            reviewTask.e();
        } else {
            super.onBackPressed();
        }
    }

    // Lets the review flow listener finish the default back navigation.
    public static void callSuperOnBackPressed(SharePage page) {
        page.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // One share intent serves every button; each button only adds a target package.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
        switch (v.getId()) {
            // Each named target is checked first; if it is not installed, a toast shows and the
            // break leaves the switch without sharing.
            case R.id.whatsapp:
                String whatsapp = "com.whatsapp";
                PackageManager packageManager = getPackageManager();
                try {
                    packageManager.getPackageInfo(whatsapp, PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "WhatsApp Not Installed", Toast.LENGTH_LONG).show();
                    break;
                }
                intent.setPackage(whatsapp);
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
                // With no package set, the system chooser lists every app that accepts the image.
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
        if (context == null) {
            context = (Context) this;
        }

        // The review request starts in onCreate, so it is usually complete by the time back is
        // pressed.
        reviewManager = new e_2(new i_2(context));
        i_2 reviewManagerImpl = reviewManager.a;
        Object[] objArray = new Object[]{reviewManagerImpl.b};
        hu0 logger = i_2.c;
        logger.d("requestInAppReview (%s)", objArray);
        b7.n_2 reviewService = reviewManagerImpl.a;
        o task;
        // A null service leaves the task complete with an error instead of pending on the store.
        if (reviewService == null) {
            // No usable Play Store: the review request fails at once.
            logger.b("Play Store app is either not installed or not the official version");
            d7.a_2 reviewUnavailable = new d7.a_2();
            task = new o<>();

            synchronized (task.a) {
                if (!!task.c) {
                    throw new IllegalStateException("Task is already complete");
                } else {
                    task.c = true;
                    task.e = reviewUnavailable;
                }
            }

            task.b.b(task);
        } else {
            k_2 taskCompletionSource = new k_2();
            reviewService.b(new g_2(reviewManagerImpl, taskCompletionSource, taskCompletionSource), taskCompletionSource);
            task = taskCompletionSource.a;
        }

        // onBackPressed reads this field, so it must be set on every path through onCreate.
        reviewTask = task;

        CardView ad_layout = this.findViewById(R.id.adLayout);

        ConnectivityManager cm = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network counts as offline, and the ad card is hidden.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (!isConnected) {
            ad_layout.setVisibility(View.GONE);

        } else {


            Context context1 = this.getApplicationContext();
            String adUnitId = getString(R.string.native_id);

            NullChecks.checkNotNull(context1, "context cannot be null");
            ClientApi adManager = ClientRegistry.instance.clientApi;
            AdLoaderBuilderCall adLoaderBuilder = new AdLoaderBuilderCall(adManager, context1, adUnitId, new nu());
            AdLoaderBuilderService nativeAdLoader = (AdLoaderBuilderService) adLoaderBuilder.call(context1, false);
            NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(this);
            // A failure to attach the listener is logged only; the loader is still built and asked
            // for an ad.
            try {
                nativeAdLoader.addNativeAdListener(new lx(nativeAdLoadListener));
            } catch (RemoteException e) {
                z30.g("Failed to add google native ad listener", e);
            }

            NativeAdLoader adLoader;
            try {
                adLoader = new NativeAdLoader(context1, nativeAdLoader.build());
            } catch (RemoteException e) {
                z30.d("Failed to build AdLoader.", e);
                FallbackAdLoaderBuilder emptyAdLoader = new FallbackAdLoaderBuilder();
                adLoader = new NativeAdLoader(context1, new FallbackAdLoader(emptyAdLoader));
            }
            AdRequest.AdRequestBuilder requestBuilder = new AdRequest.AdRequestBuilder();
            adLoader.loadAd(new AdRequest(requestBuilder));

        }


        // The image path comes from the launching intent; it is used both for display and for the
        // share URI.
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

            // Fallback decode: first read only the bounds, then decode at a reduced sample size.
            final int MAX_IMAGE_SIZE = 500;
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inJustDecodeBounds = true; // obtain the size of the image, without loading it in memory
            BitmapFactory.decodeFile(imagePath, bitmapOptions);
            // find the best scaling factor for the desired dimensions
            int desiredWidth = bitmapOptions.outWidth;
            int desiredHeight = bitmapOptions.outHeight;
            // Example: 2000x1500 gives min(4, 3) = 3, which the decoder rounds down to 2. An image
            // under 500 px on either side gives 0, which the decoder treats as 1.
            int scaleFactor = Math.min(desiredWidth / MAX_IMAGE_SIZE, desiredHeight / MAX_IMAGE_SIZE);
            bitmapOptions.inJustDecodeBounds = false;
            bitmapOptions.inSampleSize = scaleFactor;
            bitmapOptions.inPurgeable = true;
            bitmap = BitmapFactory.decodeFile(imagePath, bitmapOptions);

        }
        shareImage.setImageBitmap(bitmap);
        shareImage.setOnClickListener(new ImageClickListener(this.defaultFlag, this));
        // From API 23 the image is shared as a content URI; the authority must match the provider
        // declared for this app.
        if (Build.VERSION.SDK_INT > 22) {
            shareUri = FileProvider.a(getApplicationContext(), "com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.provider").b(new File(imagePath));
        } else
            shareUri = Uri.fromFile(new File(imagePath));

        // Every activity that resolves this screen's launching intent gets read and write access
        // to shareUri.
        for (ResolveInfo resInfo : getPackageManager().queryIntentActivities(getIntent(), PackageManager.MATCH_DEFAULT_ONLY)) {
            String packageName = resInfo.activityInfo.packageName;
            grantUriPermission(packageName, shareUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

}
