/*
 * Receives reward-video events from a Bridge caller as integer type codes and forwards each one to
 * the wrapped listener method. Arguments are read by index from the given ValueSet. Every call
 * returns null whatever returnType asks for, and values() returns the default value set fixed at
 * construction.
 */
package com.bytedance.sdk.openadsdk.m.a.a.a;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import valueset.ValueSetBuilder;

/**
 * reward广告交互bridge
 */
public class RewardAdInteractionListenerBridge implements Bridge {

  private final TTRewardVideoAd.RewardAdInteractionListener listener;
  private ValueSet values;

  public RewardAdInteractionListenerBridge(TTRewardVideoAd.RewardAdInteractionListener listener) {
    this.listener = listener;
    this.values = ValueSetBuilder.DEFAULT_VALUE_SET;
  }

  @Override
  public <T> T call(int type, ValueSet valueSet, Class<T> returnType) {
    // A null listener returns before the switch, so the hook afterCall(...) is not called either.
    if (listener == null) {
      return null;
    }
    switch (type) {
      case 121101:
        listener.onAdShow();
        break;
      case 121102:
        listener.onAdVideoBarClick();
        break;
      case 121103:
        listener.onAdClose();
        break;
      case 121104:
        listener.onVideoComplete();
        break;
      case 121105:
        listener.onVideoError();
        break;
      case 121106:
        // Indices 0 to 4 hold the arguments in the same order that onRewardVerify takes them.
        boolean rewardVerify = valueSet.booleanValue(0);
        int rewardAmount = valueSet.intValue(1);
        String rewardName = valueSet.objectValue(2, String.class);
        int errorCode = valueSet.intValue(3);
        String errorMessage = valueSet.objectValue(4, String.class);
        listener.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, errorMessage);
        break;
      case 121107:
        boolean isRewardValid = valueSet.booleanValue(0);
        int rewardType = valueSet.intValue(1);
        // Index 2 is read as a Bundle, using the class passed to objectValue.
        Bundle extraInfo = valueSet.objectValue(2, Bundle.class);
        listener.onRewardArrived(isRewardValid, rewardType, extraInfo);
        break;
      case 121108:
        listener.onSkippedVideo();
        break;
    }

    // Type codes that match no case skip the switch but still reach this hook.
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
