/*
 * Tracks whether any activity of the app is visible by counting activity starts and stops in
 * static counters, and on process creation sets up the image loader and analytics. onCreate
 * registers this instance as its own lifecycle listener and zeroes both counters. A start seen
 * while the counts are equal turns appInForeground on, and a stop that makes them equal again
 * turns it off. The full analytics init and the ad manager start only when the time check passes
 * and the stored flag is true; otherwise only the pre-init runs.
 */
package com.bralerix.autoclicker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import com.umeng.commonsdk.UMConfigure;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import ads.AdManager;
import utils.DateUtil;
import utils.PreferenceUtil;

public class AutoClickApplication extends Application implements Application.ActivityLifecycleCallbacks{
    public static boolean appInForeground = false;
    /**
     * Both counters only grow; foreground state comes from comparing them, so each start must be
     * matched by a stop.
     */
    public static int startedActivityCount = 0;
    public static int stoppedActivityCount = 0;

    public static boolean isAppInForeground() {
        return appInForeground;
    }

    /**
     * Called before the start count is incremented, so equality here means no activity was visible
     * until now.
     */
    public static boolean isNoActivityStarted() {
        return startedActivityCount == stoppedActivityCount;
    }

    /**
     * Called after the stop count is incremented, so equality here means the last visible activity
     * has just stopped.
     */
    public static boolean areAllActivitiesStopped() {
        return startedActivityCount == stoppedActivityCount;
    }

    public void initImageLoader() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // LIFO order lets the most recently requested image load first, and three threads cap how
        // many downloads run at once.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(options)
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCacheSize(1024 * 1024 * 2)
                .memoryCacheSizePercentage(13)
                .imageDownloader(new BaseImageDownloader(getApplicationContext()))
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the base context exists, and before onCreate so
        // classes in secondary dex files can load.
        MultiDex.install(base);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: the first start sees counts 0/0, sets the flag and leaves 1/0; a second
        // activity starting at 1/0 does not touch the flag.
        if (isNoActivityStarted()) {
            appInForeground = true;
            // App came to the foreground
        }
        startedActivityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        // The stop is counted before the test. Example: with counts 2/1, this stop makes 2/2 and
        // clears the flag.
        stoppedActivityCount++;
        if (areAllActivitiesStopped()) {
            appInForeground = false;
            // App went to the background
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);
        // Resetting here, before any activity starts, keeps the counts paired for the rest of the
        // process.
        startedActivityCount = 0;
        stoppedActivityCount = 0;

        initImageLoader();

        // The device brand is passed as the channel string to both analytics calls.
        String channel = Build.BRAND;
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", channel);
        // Full analytics init only after this date and once the stored firstRule flag is set
        if(System.currentTimeMillis() > DateUtil.parseSeconds("yyyy-MM-dd", "2024-12-27") * 1000L){
            // An absent key falls back to false, so the full init and the ads stay off until the
            // flag has been stored as true.
            boolean appFirstRule = (boolean) PreferenceUtil.get(this, "click_data", "firstRule", false);
            if(appFirstRule){
                UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "");
                AdManager.getInstance().init(this);
            }
        }
    }
}
