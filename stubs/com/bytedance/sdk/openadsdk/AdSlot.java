// Stand-in for the ad SDK, which is not served.
package com.bytedance.sdk.openadsdk;

/**
 * Keeps the ad count only; the SDK builder also keeps the accepted view size.
 */
public class AdSlot {
    private int adCount = 1;

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
