// Stand-in for the ad SDK, which is not served. It answers each request with as many plain ads as the slot asks for,
// and keeps them so a run can fire their listeners.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private final Context context;
    public final List<TTNativeExpressAd> ads = new ArrayList<>();

    public TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        List<TTNativeExpressAd> loaded = new ArrayList<>();
        for (int i = 0; i < slot.getAdCount(); i++) {
            loaded.add(new TTNativeExpressAd(context));
        }
        ads.addAll(loaded);
        listener.onNativeExpressAdLoad(loaded);
    }
}
