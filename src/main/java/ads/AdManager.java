/*
 * Keeps one shared holder for the ad SDK's loader, created lazily under a lock.
 */
package ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * Holds the ad SDK's loader once ads are initialised.
 */
public class AdManager {
    private static AdManager instance;
    /**
     * Null until init runs.
     */
    public TTAdNative adNative;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context keeps the loader from holding an activity.
        adNative = new TTAdNative(context.getApplicationContext());
    }
}
