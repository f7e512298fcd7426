/*
 * Uses Robolectric to check that the app reports the foreground state while an activity is
 * started. It also checks that application start-up runs only the analytics pre-init until the
 * firstRule preference is set. After that, full analytics init and the ad SDK follow. Static flags
 * are reset before each test so earlier starts don't leak in.
 */
package com.bralerix.autoclicker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bralerix.autoclicker.activity.OpinBackActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.AdManager;
import utils.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private AutoClickApplication app;

    @Before
    public void forgetEarlierStarts() {
        app = (AutoClickApplication) RuntimeEnvironment.getApplication();
        // These static flags outlive a single test in the same JVM, so without the reset one
        // test's start-up would satisfy the next one's assertions.
        UMConfigure.preInitDone = false;
        UMConfigure.initDone = false;
        AdManager.getInstance().adNative = null;
    }

    @Test
    public void foregroundWhileAnActivityIsStarted() {
        // setup() drives the activity through create, start and resume.
        ActivityController<OpinBackActivity> screen = Robolectric.buildActivity(OpinBackActivity.class).setup();
        assertTrue(AutoClickApplication.isAppInForeground());
        // After pause and stop, no activity is started, so the app must report background.
        screen.pause().stop();
        assertFalse(AutoClickApplication.isAppInForeground());
    }

    @Test
    public void fullAnalyticsAndAdsWaitForFirstRule() {
        // Robolectric has already created the application, so calling onCreate again re-runs
        // start-up against the reset flags.
        app.onCreate();
        assertTrue(UMConfigure.preInitDone);
        assertFalse(UMConfigure.initDone);
        assertNull(AdManager.getInstance().adNative);

        // Storing firstRule in click_data and starting again must now complete the full analytics
        // init and create the ad native instance.
        PreferenceUtil.put(app, "click_data", "firstRule", true);
        app.onCreate();
        assertTrue(UMConfigure.initDone);
        assertNotNull(AdManager.getInstance().adNative);
    }
}
