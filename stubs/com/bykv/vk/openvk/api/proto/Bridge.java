// Stand-in for the ad SDK, which is not served: a call channel between the SDK and the app.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int type, ValueSet valueSet, Class<T> returnType);

    ValueSet values();
}
