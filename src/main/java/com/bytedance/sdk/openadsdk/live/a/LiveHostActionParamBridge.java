/*
 * Adapts the live host's event-logging interface to a generic Bridge: each logEvent call is packed
 * into a value set under keys 0 to 3 and sent as call type 1 with no return type.
 */
package com.bytedance.sdk.openadsdk.live.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.android.live.base.api.ILiveHostActionParam;

import java.util.Map;

import valueset.ValueSetBuilder;

public class LiveHostActionParamBridge implements ILiveHostActionParam {
    private Bridge bridge;

    public LiveHostActionParamBridge(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void logEvent(boolean isTcpEvent, String eventName, String tag, Map<String, String> extra) {
        // Without a bridge, logging does nothing.
        if (bridge != null) {
            bridge.call(1, ValueSetBuilder.create().putBoolean(0, isTcpEvent).putString(1, eventName).putString(2, tag).putObject(3, extra).build(), null);
        }
    }
}
