// Stand-in for the ad SDK, which is not served. One ad: a plain view, keeping the listeners it is given so a run can fire them.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * Render reports success at once with the view's current size, where the SDK renders
 * asynchronously and can fail; the interaction type is fixed, not set per ad.
 */
public class TTNativeExpressAd {
    public final TextView view;
    public ExpressAdInteractionListener interactionListener;
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;
    public TTAppDownloadListener downloadListener;

    public TTNativeExpressAd(Context context) {
        view = new TextView(context);
        view.setText("广告");
        view.setBackgroundColor(Color.parseColor("#FFF3E0"));
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void render() {
        if (interactionListener != null) {
            interactionListener.onRenderSuccess(view, view.getWidth(), view.getHeight());
        }
    }

    public int getInteractionType() {
        return 2;
    }

    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo();
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public View getExpressAdView() {
        return view;
    }
}
