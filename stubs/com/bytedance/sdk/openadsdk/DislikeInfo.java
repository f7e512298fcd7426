// Stand-in for the ad SDK, which is not served.
package com.bytedance.sdk.openadsdk;

import java.util.ArrayList;
import java.util.List;

public class DislikeInfo {
    public List<String> getFilterWords() {
        return new ArrayList<>();
    }
}
