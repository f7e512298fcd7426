// Stand-in for the ad SDK, which is not served: the indexed values a Bridge call carries.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    boolean booleanValue(int key);

    int intValue(int key);

    <T> T objectValue(int key, Class<T> type);
}
