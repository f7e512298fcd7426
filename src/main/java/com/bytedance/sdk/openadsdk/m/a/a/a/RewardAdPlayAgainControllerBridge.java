/*
 * Forwards the play-again condition query from a Bridge caller to the wrapped controller. The
 * caller's reply Bridge is wrapped in a PlayAgainConditionCallback. The only value set it exposes
 * is the default one, and each call returns null.
 */
package com.bytedance.sdk.openadsdk.m.a.a.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.d.a.a.a.a.PlayAgainConditionCallback;

import valueset.ValueSetBuilder;

public class RewardAdPlayAgainControllerBridge implements Bridge {

  private final TTRewardVideoAd.RewardAdPlayAgainController controller;
  private ValueSet values;

  public RewardAdPlayAgainControllerBridge(TTRewardVideoAd.RewardAdPlayAgainController controller) {
    this.controller = controller;
    this.values = ValueSetBuilder.DEFAULT_VALUE_SET;
  }

  @Override
  public <T> T call(int type, ValueSet valueSet, Class<T> returnType) {
    // A null controller also skips the hook afterCall(...).
    if (controller == null) {
      return null;
    }
    switch (type) {
      case 122101:
        // Index 0 holds the play-again count passed through unchanged; index 1 holds the Bridge
        // that the callback wraps before the controller receives it.
        int nextPlayAgainCount = valueSet.intValue(0);
        Bridge callbackBridge = valueSet.objectValue(1, Bridge.class);
        PlayAgainConditionCallback callback = new PlayAgainConditionCallback(callbackBridge);
        controller.getPlayAgainCondition(nextPlayAgainCount, callback);
        break;
    }

    // Any other type code does nothing in the switch and only reaches the hook.
    afterCall(type, valueSet, returnType);
    return null;
  }

  // Hook for subclasses, called after every dispatched call.
  public void afterCall(int type, ValueSet valueSet, Class returnType) {
  }

  @Override
  public ValueSet values() {
    return values;
  }
}
