/*
 * Home screen that loads a native ad when a network is connected, binds its buttons to handler
 * objects, and puts the next screen behind a storage or media-image permission.
 * requestStoragePermission either goes straight to openNextScreen, shows a rationale dialog, or
 * launches the request registered in the constructor, whose result goes to
 * PermissionResultHandler. openNextScreen then acts on the mode field, using the AdManager taken
 * from the application object.
 */
package com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings;

import adsclient.AdLoaderBuilderCall;
import adsclient.AdLoaderBuilderService;
import adsclient.ClientApi;
import adsclient.ClientRegistry;
import adsclient.FallbackAdLoader;
import adsclient.FallbackAdLoaderBuilder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.activity.CreationsActivity;
import com.google.android.gms.internal.ads.ClientLogger;
import com.google.android.gms.internal.ads.MediationAdapterFactory;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;

import base.ActivityHost;

import java.lang.ref.WeakReference;

import app.ui.handlers.ActivityCallbackHandler;
import app.ui.handlers.DismissClickListener;
import app.ui.handlers.FrameSelectionLauncher;
import app.ui.handlers.MultiActionClickListener;
import app.ui.handlers.NavigationClickListener;
import app.ui.handlers.PermissionRequestClickListener;
import app.ui.handlers.PermissionResultHandler;
import handlers.RateClickListener;
import app.ui.handlers.StoreOrClearClickListener;
import app.ui.handlers.ToolbarClickListener;

import ads.AdManager;

import checks.NullChecks;

import compat.ContextPermissions;

import contracts.PermissionRequestContract;

import permissions.RationaleHelper;

import versions.SdkVersions;

import ads.AdRequest;
import ads.NativeAdLoader;

public class MainActivity extends ActivityHost {

    /**
     * Mode value for which openNextScreen does nothing; mode is never assigned in this class, so
     * it starts at this value.
     */
    public static final int MODE_DEFAULT = 0;
    /**
     * Registered in the constructor, which runs before the activity reaches STARTED, as androidx
     * requires for registerForActivityResult.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    public final WeakReference<MainActivity> activityRef = new WeakReference<>(this);
    /**
     * Read once at construction from the application singleton, so it holds whatever adManager
     * that object has at that moment.
     */
    public final AdManager adManager = MyApplication.getInstance().adManager;
    public int mode;

    public MainActivity() {
        PermissionResultHandler callbackHandler = new PermissionResultHandler(this);
        PermissionRequestContract contract = new PermissionRequestContract();
        permissionLauncher = registerForActivityResult(contract, callbackHandler);
    }

    /**
     * The permission depends on the platform: READ_MEDIA_IMAGES on API 33 and up,
     * WRITE_EXTERNAL_STORAGE below. In each branch a granted permission opens the next screen, a
     * rationale case shows the custom dialog, and any other case launches the system request.
     */
    public final void requestStoragePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (ContextPermissions.checkPermission(activityRef.get(), android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                openNextScreen();
            } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.READ_MEDIA_IMAGES)) {
                showPermissionDialog();
            } else {
                permissionLauncher.launch(android.Manifest.permission.READ_MEDIA_IMAGES);
            }

        } else {
            if (ContextPermissions.checkPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openNextScreen();
                return;
            }
            Activity activity = activityRef.get();
            // The first clause is always true because the two permission names differ. The result
            // therefore depends only on running API 23 or later and on the helper's rationale
            // answer.
            boolean showRationale = (SdkVersions.isAtLeastTiramisu()
                    || !TextUtils.equals(android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && RationaleHelper.Api23.shouldShowRationale(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (showRationale) {
                showPermissionDialog();
            } else {
                permissionLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        View adView = findViewById(R.id.adLayout);
        // getActiveNetworkInfo returns null when no network is active. That case counts as
        // disconnected, which hides the ad slot and skips the load.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        if (!isConnected) {
            adView.setVisibility(View.GONE);
        } else {
            Context context = getApplicationContext();
            String adUnitId = getString(R.string.native_id);
            NullChecks.checkNotNull(context, "context cannot be null");
            ClientRegistry registry = ClientRegistry.instance;
            ClientApi clientApi = registry.clientApi;
            MediationAdapterFactory adapterFactory = new MediationAdapterFactory();
            AdLoaderBuilderCall builderCall = new AdLoaderBuilderCall(clientApi, context, adUnitId, adapterFactory);
            // The builder comes from the client registry's API for this ad unit id, with the
            // mediation adapter factory attached.
            AdLoaderBuilderService builderService = (AdLoaderBuilderService) builderCall.call(context, false);
            ActivityCallbackHandler activityCallbackHandler = new ActivityCallbackHandler(this);
            try {
                // A failed listener registration is only logged. Loading still goes ahead, just
                // without callbacks to ActivityCallbackHandler.
                builderService.addNativeAdListener(new NativeAdListenerWrapper(activityCallbackHandler));
            } catch (RemoteException e) {
                ClientLogger.warn("Failed to add google native ad listener", e);
            }
            // If building the loader throws, a FallbackAdLoader takes its place, so d is non-null
            // by the time loadAd runs.
            NativeAdLoader d = null;
            try {
                d = new NativeAdLoader(context, builderService.build());
            } catch (RemoteException e) {
                ClientLogger.error("Failed to build AdLoader.", e);
                FallbackAdLoaderBuilder n = new FallbackAdLoaderBuilder();
                d = new NativeAdLoader(context, new FallbackAdLoader(n));
            }
            // The request is built from a fresh builder with no options set.
            AdRequest.AdRequestBuilder requestBuilder = new AdRequest.AdRequestBuilder();
            AdRequest request = new AdRequest(requestBuilder);
            d.loadAd(request);
        }

        /*  Set Button Click Listeners */
        findViewById(R.id.frames).setOnClickListener(new MultiActionClickListener(this, 0));
        findViewById(R.id.creations).setOnClickListener(new NavigationClickListener(this, 0));
        findViewById(R.id.rate).setOnClickListener(new RateClickListener(this));
        findViewById(R.id.share).setOnClickListener(new ToolbarClickListener(0, this));
        findViewById(R.id.more).setOnClickListener(new StoreOrClearClickListener(this, 0));
    }

    /**
     * The window background is made transparent so only the layout's own drawing shows. Close just
     * dismisses the dialog, while allow hands both this activity and the dialog to
     * PermissionRequestClickListener.
     */
    public final void showPermissionDialog() {
        final Dialog dialog = new Dialog(activityRef.get(), R.style.Dialog);
        dialog.setContentView(R.layout.dialog_permission);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.findViewById(R.id.close).setOnClickListener(new DismissClickListener(dialog));
        dialog.findViewById(R.id.allow).setOnClickListener(new PermissionRequestClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Called from requestStoragePermission once the permission is held. Mode 1 goes through
     * adManager.showAd with FrameSelectionLauncher as the follow-up, mode 2 starts
     * CreationsActivity directly, and any other value, including 0, leaves the screen as it is.
     */
    public final void openNextScreen() {

        if (mode == MODE_DEFAULT) {
            return;
        }
        if (mode == 1) {
            Activity activity = activityRef.get();
            FrameSelectionLauncher frameListener = new FrameSelectionLauncher(this);
            adManager.showAd(activity, frameListener);

        } else if (mode == 2) {
            Intent intent = new Intent(getApplicationContext(), CreationsActivity.class);
            startActivity(intent);
        }
    }
}
