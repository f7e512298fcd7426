/*
 * Shows a native express ad inside the fragment's ad container. onCreateView inflates the layout,
 * sets up the top bar and calls initAdView, which finds the container and calls loadAd only once
 * the current time passes a fixed gate. loadAd requests one ad sized to the display width through
 * the AdManager singleton, and its load callback hands the ads to renderAds. renderAds sets an
 * interaction listener on each ad, starts rendering and attaches the ad view via attachAdView.
 * attachAdView first runs bindAd, which registers a dislike callback that hides the whole
 * container and, for download ads, a download listener.
 */
package com.bralerix.autoclicker.service;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bralerix.autoclicker.R;
import com.bralerix.autoclicker.base.BaseFragment;

import java.util.List;

import ads.AdManager;

import utils.DateUtil;

public class ControlFragment extends BaseFragment {

    /**
     * Assigned in initAdView before loadAd is called, so the load callback, renderAds and the
     * dislike callback all find the container set.
     */
    public FrameLayout adContainer;
    /**
     * Filled from AdManager.getInstance() in loadAd; its adNative field sends the request.
     */
    public AdManager adManager;

    /**
     * Called from the load callback only with a non-empty list. Every ad goes into the same
     * adContainer, and attachAdView clears the container each time, so with several ads only the
     * last view would remain; the request asks for one.
     */
    public final void renderAds(List<TTNativeExpressAd> ads) {
        for (TTNativeExpressAd ttNativeExpressAd : ads) {
            ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onAdShow(View view, int type) {
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                }
            });
            // Rendering starts before the view is attached; the listener set just above receives
            // the render result.
            ttNativeExpressAd.render();
            attachAdView(adContainer, ttNativeExpressAd);
        }
    }

    /**
     * Passes false to setupDislike, so a dislike callback is always registered before the ad view
     * is attached.
     */
    public final void bindAd(FrameLayout frameLayout, TTNativeExpressAd ttNativeExpressAd) {
        setupDislike(ttNativeExpressAd, false);
        // interaction type 4: download-type ad
        if (ttNativeExpressAd.getInteractionType() == 4) {
            setupDownloadListener(ttNativeExpressAd);
        }
    }

    /**
     * With bindDislikeOnly true it only reads the ad's dislike info and returns without
     * registering anything. With false it casts the fragment's context to Activity, so context
     * must be an Activity here or the cast throws ClassCastException.
     */
    public final void setupDislike(TTNativeExpressAd ttNativeExpressAd, boolean bindDislikeOnly) {
        if (bindDislikeOnly) {
            DislikeInfo dislikeInfo = ttNativeExpressAd.getDislikeInfo();
            if ((dislikeInfo != null) && (dislikeInfo.getFilterWords() != null)) {
                dislikeInfo.getFilterWords().isEmpty();
            }
            return;
        }
        ttNativeExpressAd.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Any selected dislike reason hides the entire container, not just this ad's view.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
    }

    /**
     * Attached only for ads of interaction type 4, as checked in bindAd. Each callback returns
     * early unless isActivityAlive reports true; downloadActive becomes true on the first
     * onDownloadActive call and stays true.
     */
    public final void setupDownloadListener(TTNativeExpressAd ttNativeExpressAd) {
        ttNativeExpressAd.setDownloadListener(new TTAppDownloadListener() {
            public boolean downloadActive = false;

            public final boolean isActivityAlive() {
                return true;
            }

            @Override
            public void onIdle() {
                if (!isActivityAlive()) {
                    return;
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isActivityAlive()) {
                    return;
                }
                if (!downloadActive) {
                    downloadActive = true;
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isActivityAlive()) {
                    return;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isActivityAlive()) {
                    return;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isActivityAlive()) {
                    return;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isActivityAlive()) {
                    return;
                }
            }
        });
    }

    /**
     * Returns the container it was given whether or not a view was added. A null container skips
     * attaching, though bindAd has already run; a null express view leaves the container's current
     * children in place.
     */
    public final View attachAdView(FrameLayout adContainer, TTNativeExpressAd ttNativeExpressAd) {
        bindAd(adContainer, ttNativeExpressAd);
        if (adContainer != null) {
            View adView = ttNativeExpressAd.getExpressAdView();
            if (adView == null) {
                return adContainer;
            }
            // Clearing first keeps the container to at most one ad view.
            adContainer.removeAllViews();
            // Adding a view that already has a parent throws IllegalStateException, so such a view
            // is skipped.
            if (adView.getParent() == null) {
                adContainer.addView(adView);
            }
        }
        return adContainer;
    }

    /**
     * Must run after inflation because it looks up ad_container in the given root. If the gate has
     * not passed, no request is made and the container stays as inflated.
     */
    public final void initAdView(View view) {
        adContainer = view.findViewById(R.id.ad_container);
        long nowTime = System.currentTimeMillis();

        // ads are only loaded after this date
        long addDays = DateUtil.parseSeconds("yyyy-MM-dd", "2024-12-27");
        // parseSeconds gives seconds and currentTimeMillis gives milliseconds, hence the factor;
        // a gate of 1,700,000,000 s is compared as 1,700,000,000,000 ms.
        if (nowTime > addDays * 1000L) {
            loadAd();
        }
    }

    /**
     * Needs the fragment attached, since getActivity() supplies the window manager. Load errors
     * are ignored, and a null or empty result never reaches renderAds.
     */
    public final void loadAd() {
        adManager = AdManager.getInstance();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int windowWidth = display.getWidth();
        // Accepted width is the display width in pixels with height 0, and setAdCount(1) asks for
        // a single ad; a 1080-pixel-wide display gives 1080 by 0.
        AdSlot adslot = (new AdSlot.Builder())
                .setExpressViewAcceptedSize(windowWidth, 0)
                .setAdCount(1)
                .build();
        adManager.adNative.loadNativeExpressAd(adslot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                renderAds(ads);
            }
        });
    }

    /**
     * Inflates without attaching to parent; initAdView runs last so its container lookup sees the
     * inflated tree.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_control, parent, false);
        initTopBar(root, R.id.top_bar, 0);
        initAdView(root);
        return root;
    }
}
