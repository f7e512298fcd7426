package com.bytedance.sdk.openadsdk.m.a.a.a;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import valueset.ValueSetBuilder;

/**
 * reward广告交互bridge
 */
public class a_2 implements Bridge {

  private final TTRewardVideoAd.RewardAdInteractionListener b;
  private ValueSet a;

  public a_2(TTRewardVideoAd.RewardAdInteractionListener listener) {
    this.b = listener;
    this.a = ValueSetBuilder.DEFAULT_VALUE_SET;
  }

  @Override
  public <T> T call(int type, ValueSet valueSet, Class<T> returnType) {
    // A null listener returns before the switch, so the hook a(...) is not called either.
    if (b == null) {
      return null;
    }
    // Type codes that match no case reach no listener method but still run the hook below.
    switch (type) {
      case 121101:
        b.onAdShow();
        break;
      case 121102:
        b.onAdVideoBarClick();
        break;
      case 121103:
        b.onAdClose();
        break;
      case 121104:
        b.onVideoComplete();
        break;
      case 121105:
        b.onVideoError();
        break;
      case 121106:
        // The slot order 0 to 4 must match how the caller packs the ValueSet. A reordering would
        // pass the wrong values with no error.
        boolean rewardVerify = valueSet.booleanValue(0);
        int rewardAmount = valueSet.intValue(1);
        String rewardName = valueSet.objectValue(2, String.class);
        int errorCode = valueSet.intValue(3);
        String errorMessage = valueSet.objectValue(4, String.class);
        b.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, errorMessage);
        break;
      case 121107:
        boolean isRewardValid = valueSet.booleanValue(0);
        int rewardType = valueSet.intValue(1);
        Bundle extraInfo = valueSet.objectValue(2, Bundle.class);
        b.onRewardArrived(isRewardValid, rewardType, extraInfo);
        break;
      case 121108:
        b.onSkippedVideo();
        break;
    }

    a(type, valueSet, returnType);
    // The result is always null, whatever returnType asks for.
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
