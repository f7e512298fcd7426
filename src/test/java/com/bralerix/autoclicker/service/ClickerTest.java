/*
 * Tests the tapping loop of StatusAccessibilityService through its broadcasts. The service is set
 * up and connected, and an interval of 200 ms is stored before the click broadcast. The click
 * broadcast attaches the point view and dispatches one gesture at once, then one more gesture for
 * each interval that passes. The clear broadcast drops the point and stops the gestures.
 */
package com.bralerix.autoclicker.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import utils.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class ClickerTest {

    @Test
    public void clickShowsThePointAndTapsAtTheIntervalUntilClear() {
        StatusAccessibilityService service = Robolectric.setupService(StatusAccessibilityService.class);
        service.onServiceConnected();
        // Stored before the click broadcast so that the loop below taps every 200 ms instead of at
        // the default interval.
        PreferenceUtil.put(service, "click_data", "interval", 200);

        service.sendBroadcast(new Intent(StatusAccessibilityService.ACTION_CLICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(service.point.getParent());
        assertEquals(1, shadowOf(service).getGesturesDispatched().size());
        // Gestures fall at 0, 200 and 400 ms, so 450 ms gives 3; the next would come at 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertEquals(3, shadowOf(service).getGesturesDispatched().size());

        service.sendBroadcast(new Intent(StatusAccessibilityService.ACTION_CLEAR));
        // A full second after clear the count stays at 3, which shows the repeat was stopped and
        // not just delayed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(service.point);
        assertEquals(3, shadowOf(service).getGesturesDispatched().size());
    }
}
