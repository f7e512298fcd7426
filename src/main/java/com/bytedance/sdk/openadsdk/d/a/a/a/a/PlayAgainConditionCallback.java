/*
 * Passes the condition Bundle from the reward ad's play-again controller on to a Bridge as call
 * 122201, with the Bundle in slot 0. With a null bridge the condition is dropped without error.
 */
package com.bytedance.sdk.openadsdk.d.a.a.a.a;

import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import valueset.ValueSetBuilder;

/**
 * play-again回调：把控制器给出的条件经包装的bridge传回
 */
public class PlayAgainConditionCallback implements TTRewardVideoAd.RewardAdPlayAgainController.Callback {

  private final Bridge bridge;

  public PlayAgainConditionCallback(Bridge bridge) {
    this.bridge = bridge;
  }

  @Override
  public void onConditionReturn(Bundle condition) {
    if (bridge != null) {
      bridge.call(122201, ValueSetBuilder.create().putObject(0, condition).build(), Void.class);
    }
  }
}
