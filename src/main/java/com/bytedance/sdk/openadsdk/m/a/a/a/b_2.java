package com.bytedance.sdk.openadsdk.m.a.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import valueset.ValueSetBuilder;

public class b_2 implements Bridge {

  private final TTRewardVideoAd.RewardAdPlayAgainController b;
  private ValueSet a;

  public b_2(TTRewardVideoAd.RewardAdPlayAgainController controller) {
    this.b = controller;
    this.a = ValueSetBuilder.DEFAULT_VALUE_SET;
  }

  @Override
  public <T> T call(int type, ValueSet valueSet, Class<T> returnType) {
    // A null controller also skips the hook a(...).
    if (b == null) {
      return null;
    }
    switch (type) {
      case 122101:
        int nextPlayAgainCount = valueSet.intValue(0);
        // The Bridge in slot 1 is wrapped so the controller can report its play-again condition
        // back through it.
        Bridge callbackBridge = valueSet.objectValue(1, Bridge.class);
        com.bytedance.sdk.openadsdk.d.a.a.a.a.a_2 callback = new com.bytedance.sdk.openadsdk.d.a.a.a.a.a_2(callbackBridge);
        b.getPlayAgainCondition(nextPlayAgainCount, callback);
        break;
    }

    a(type, valueSet, returnType);
    // Always returns null. Any answer goes through the wrapped callback, not this return value.
    return null;
  }

  // Hook for subclasses, called after every dispatched call.
  public void a(int type, ValueSet valueSet, Class returnType) {
  }

  @Override
  public ValueSet values() {
    return a;
  }
}
