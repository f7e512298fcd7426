/*
 * Robolectric tests of the tool screens: BugActivity, ClearActivity, CoolActivity,
 * OpinBackActivity, EvilActivity, FraudActivity and NetRunActivity. Before each test, four
 * packages with different ApplicationInfo flags are installed, so the list assertions show which
 * apps each screen keeps. Timed screens are only created first so their starting state can be
 * checked; showAndRun then runs the remaining lifecycle steps and six virtual seconds of the main
 * looper. After that, each timed screen has set result code 888 and stored true under today's date
 * in its own preference file.
 */
package com.bralerix.autoclicker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralerix.autoclicker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import bean.AppInfo;
import utils.DateUtil;
import utils.PreferenceUtil;

/**
 * The tool screens, started as the host starts them, run to their results.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    private Context context;
    private String today;

    @Before
    public void installApps() {
        context = RuntimeEnvironment.getApplication();
        // Today's date as yyyyMMdd is the key the tool screens write under, for example 20240105
        // for the fifth of January.
        today = DateUtil.format("yyyyMMdd", System.currentTimeMillis());
        // A plain user app, a system app, an updated system app and a stopped app, one per flag.
        install("com.example.user", 0);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        install("com.example.updated", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);
        install("com.example.stopped", ApplicationInfo.FLAG_STOPPED);
    }

    private void install(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** Shows a created screen, then runs its main looper for six seconds. */
    private static <T extends Activity> T showAndRun(ActivityController<T> created) {
        // idleFor runs every message posted within six virtual seconds, so delayed steps fire
        // without real waiting.
        created.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return created.get();
    }

    /**
     * Reads each adapter item of list h0 as an AppInfo and joins the package names, separated by
     * spaces, in adapter order.
     */
    private static String listed(Activity activity) {
        ListView list = activity.findViewById(R.id.h0);
        StringBuilder packages = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            packages.append(((AppInfo) list.getAdapter().getItem(i)).getPackageName()).append(' ');
        }
        return packages.toString().trim();
    }

    @Test
    public void bugScanCountsToHundredThenReportsProtection() {
        // The bug list is filled at creation and includes the system package, while progress stays
        // at 0 until the screen is shown and run.
        ActivityController<BugActivity> created = Robolectric.buildActivity(BugActivity.class).create();
        assertTrue(listed(created.get()).contains("com.example.system"));
        assertEquals(0, created.get().progress);
        BugActivity activity = showAndRun(created);
        assertEquals(100, activity.progress);
        assertEquals("OK", ((TextView) activity.findViewById(R.id.G0)).getText().toString());
        assertEquals("查杀完成！已开启防护", ((TextView) activity.findViewById(R.id.W0)).getText().toString());
        assertEquals(888, shadowOf(activity).getResultCode());
        assertEquals(true, PreferenceUtil.get(context, "bug_num", today, false));
    }

    @Test
    public void clearListsOnlyRunningUserAppsAfterThreeAndAHalfSeconds() {
        // ClearActivity lists nothing at creation; after the run it keeps only this app and the
        // plain user app, leaving out the system, updated system and stopped packages.
        ActivityController<ClearActivity> created = Robolectric.buildActivity(ClearActivity.class).create();
        assertEquals("", listed(created.get()));
        ClearActivity activity = showAndRun(created);
        assertEquals("com.bralerix.autoclicker com.example.user", listed(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.N0).getVisibility());
        assertEquals(888, shadowOf(activity).getResultCode());
        assertEquals(true, PreferenceUtil.get(context, "clear_num", today, false));
    }

    @Test
    public void coolListsUserAppsAndToastsAfterFiveSeconds() {
        ActivityController<CoolActivity> created = Robolectric.buildActivity(CoolActivity.class).create();
        // The result code is checked before running so the later 888 can only come from the timed
        // step.
        assertNotEquals(888, shadowOf(created.get()).getResultCode());
        CoolActivity activity = showAndRun(created);
        assertEquals("com.bralerix.autoclicker com.example.user", listed(activity));
        assertEquals("已清理发热应用", ShadowToast.getTextOfLatestToast());
        assertEquals(888, shadowOf(activity).getResultCode());
        assertEquals(true, PreferenceUtil.get(context, "cool_num", today, false));
    }

    @Test
    public void opinBackSubmitThanksAndCloses() {
        OpinBackActivity activity = Robolectric.buildActivity(OpinBackActivity.class).setup().get();
        // v submits feedback, thanks the user and closes; K closes without a toast.
        activity.findViewById(R.id.v).performClick();
        assertEquals("感谢您的宝贵意见", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        OpinBackActivity closed = Robolectric.buildActivity(OpinBackActivity.class).setup().get();
        closed.findViewById(R.id.K).performClick();
        assertTrue(closed.isFinishing());
    }

    @Test
    public void evilAndFraudOpen() {
        assertFalse(Robolectric.buildActivity(EvilActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(FraudActivity.class).setup().get().isFinishing());
    }

    @Test
    public void netRunShowsItsResultsWhenTheTesterIsDone() throws InterruptedException {
        NetRunActivity activity = Robolectric.buildActivity(NetRunActivity.class).setup().get();
        // Real sleeps let work outside the main looper progress, and each idle runs whatever it
        // posted back; the loop gives up after 500 times 10 ms, about five seconds.
        for (int i = 0; i < 500 && activity.resultView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, activity.resultView.getVisibility());
        assertEquals(View.VISIBLE, activity.speedView.getVisibility());
    }
}
