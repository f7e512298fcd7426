/*
 * Tests of the ad fragment, the remote-control screen and the bridges that turn integer call codes
 * and positional ValueSets into listener calls, or the reverse. recorder builds a dynamic proxy
 * that logs each method call as text, and values packs arguments under keys 0, 1, 2 and so on. The
 * bridge tests compare the logged calls with the expected method names and arguments in order.
 */
package com.bralerix.autoclicker.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bralerix.autoclicker.R;
import com.bralerix.autoclicker.activity.UIActivity;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.live.a.LiveHostActionParamBridge;
import com.bytedance.sdk.openadsdk.m.a.a.a.RewardAdInteractionListenerBridge;
import com.bytedance.sdk.openadsdk.m.a.a.a.RewardAdPlayAgainControllerBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ads.AdManager;
import valueset.ValueSetBuilder;

@RunWith(RobolectricTestRunner.class)
public class AdsAndRemoteTest {

    @Test
    public void controlFragmentShowsTheAdAndHidesItOnDislike() {
        // The manager is initialised before the fragment is added so the fragment can load an ad;
        // the loaded ads are read back from adNative.ads.
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ControlFragment fragment = new ControlFragment();
        // commitNow adds the fragment at once, so getView() is ready on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        FrameLayout container = fragment.getView().findViewById(R.id.ad_container);
        TTNativeExpressAd ad = AdManager.getInstance().adNative.ads.get(0);
        assertSame(ad.getExpressAdView(), container.getChildAt(0));
        // Choosing a dislike option through the ad's callback hides the whole container.
        ad.dislikeCallback.onSelected(0, "不感兴趣", false);
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void remoteButtonsToastAndPowerToggles() {
        UIActivity activity = Robolectric.buildActivity(UIActivity.class).setup().get();
        // Each button toasts its label; power alternates between the on and off toasts.
        activity.findViewById(R.id.volume_up).performClick();
        assertEquals("音量加", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.power).performClick();
        assertEquals("电视开", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.power).performClick();
        assertEquals("电视关", ShadowToast.getTextOfLatestToast());
    }

    /** A listener of the given type that writes each call's name and arguments to calls. */
    private static <T> T recorder(Class<T> type, List<String> calls) {
        // The handler returns null for every call, which suits void listener methods; a method
        // with a primitive return type would fail while unboxing that null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : java.util.Arrays.toString(args)));
            return null;
        }));
    }

    private static ValueSet values(Object... values) {
        // Keys are argument positions, so values(true, 5, "金币") puts true at 0, 5 at 1 and the
        // string at 2, the positions the bridges read.
        ValueSetBuilder builder = ValueSetBuilder.create();
        for (int i = 0; i < values.length; i++) {
            builder.putObject(i, values[i]);
        }
        return builder.build();
    }

    @Test
    public void rewardBridgePassesEachCodeToItsListenerMethod() {
        List<String> calls = new ArrayList<>();
        Bridge bridge = new RewardAdInteractionListenerBridge(
                recorder(TTRewardVideoAd.RewardAdInteractionListener.class, calls));
        // Codes 121101 to 121108 except 121106 and 121107 take no arguments and map in order to
        // six listener methods; the two skipped codes are sent below with their arguments.
        for (int code = 121101; code <= 121108; code++) {
            if (code != 121106 && code != 121107) {
                bridge.call(code, values(), Void.class);
            }
        }
        Bundle extra = new Bundle();
        bridge.call(121106, values(true, 5, "金币", 0, "ok"), Void.class);
        bridge.call(121107, values(true, 1, extra), Void.class);
        // An unknown code such as 999 records nothing, and a bridge without a listener returns
        // null.
        bridge.call(999, values(), Void.class);
        assertEquals("[onAdShow, onAdVideoBarClick, onAdClose, onVideoComplete, onVideoError, onSkippedVideo, "
                + "onRewardVerify[true, 5, 金币, 0, ok], onRewardArrived[true, 1, " + extra + "]]", calls.toString());

        assertNull(new RewardAdInteractionListenerBridge(null).call(121101, values(), Void.class));
    }

    @Test
    public void playAgainBridgeAnswersThroughTheWrappedBridge() {
        List<String> answers = new ArrayList<>();
        Bridge answer = recorder(Bridge.class, answers);
        List<Object> asked = new ArrayList<>();
        // The controller records the count it is asked about and answers at once through its
        // callback; the bridge passes that answer to the wrapped Bridge as call code 122201.
        TTRewardVideoAd.RewardAdPlayAgainController controller = (count, callback) -> {
            asked.add(count);
            callback.onConditionReturn(null);
        };
        new RewardAdPlayAgainControllerBridge(controller).call(122101, values(2, answer), Void.class);
        assertEquals(Collections.singletonList(2), asked);
        assertEquals(1, answers.size());
        assertEquals(true, answers.get(0).startsWith("call[122201, "));
    }

    @Test
    public void liveLogEventBecomesBridgeCallOne() {
        List<ValueSet> sent = new ArrayList<>();
        // This bridge fails the test for any call type other than 1 and keeps every ValueSet it
        // receives.
        Bridge bridge = new Bridge() {
            @Override
            public <T> T call(int type, ValueSet valueSet, Class<T> returnType) {
                assertEquals(1, type);
                sent.add(valueSet);
                return null;
            }

            @Override
            public ValueSet values() {
                return null;
            }
        };
        Map<String, String> extra = Collections.singletonMap("k", "v");
        // logEvent puts its four arguments at positions 0 to 3, and the map is passed through as
        // the same instance.
        new LiveHostActionParamBridge(bridge).logEvent(true, "show", "live", extra);
        ValueSet values = sent.get(0);
        assertEquals(true, values.booleanValue(0));
        assertEquals("show", values.objectValue(1, String.class));
        assertEquals("live", values.objectValue(2, String.class));
        assertSame(extra, values.objectValue(3, Map.class));

        // With a null bridge logEvent sends nothing, so sent still holds only the first call.
        new LiveHostActionParamBridge(null).logEvent(true, "show", "live", extra);
        assertEquals(1, sent.size());
    }
}
