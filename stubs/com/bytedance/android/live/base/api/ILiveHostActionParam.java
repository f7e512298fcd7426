// Stand-in for the ad SDK's live module, which is not served.
package com.bytedance.android.live.base.api;

import java.util.Map;

public interface ILiveHostActionParam {
    void logEvent(boolean isTcpEvent, String eventName, String tag, Map<String, String> extra);
}
