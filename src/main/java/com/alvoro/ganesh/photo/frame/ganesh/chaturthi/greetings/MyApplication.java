/*
 * Application subclass that stores itself as the shared instance, starts the mobile ads SDK, and
 * creates the AdManager that activities read through getInstance.
 */
package com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings;

import android.app.Application;

import com.alvoro.ganesh.photo.frame.ganesh.chaturthi.greetings.nativeads.OpenAd;
import com.google.android.gms.ads.MobileAds;

import ads.AdManager;

public class MyApplication extends Application {

    public static final String[] fontPaths = new String[]{
            "fonts/font1.ttf",
            "fonts/font2.ttf",
            "fonts/font3.ttf",
            "fonts/font4.ttf",
            "fonts/font5.ttf",
            "fonts/font6.ttf",
            "fonts/font8.ttf",
            "fonts/font10.ttf",
            "fonts/tattoo5.ttf",
            "fonts/tattoo11.ttf"
    };

    public static MyApplication instance;
    public AdManager adManager;

    /**
     * Returns the object stored in onCreate. If called before that, it builds a plain instance
     * whose onCreate never runs, so its adManager stays null.
     */
    public static MyApplication getInstance() {
        if (instance == null)
            instance = new MyApplication();
        return instance;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        MobileAds.initialize(this);
        adManager = new AdManager(this);
        new OpenAd(this);
    }
}
