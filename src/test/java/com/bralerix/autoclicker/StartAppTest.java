/*
 * Starts the app the way the system launcher does. It asks the package manager for this package's
 * launch intent, loads the class that intent names and builds that activity with the intent. It
 * then prints the text of every visible view on the screen and asserts that the launcher is
 * MainActivity.
 */
package com.bralerix.autoclicker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: the application from the manifest, then its launcher activity,
 * and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void startsTheLauncherActivity() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launch component is not an Activity, so a
        // wrong manifest entry fails here.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        StringBuilder screen = new StringBuilder();
        print(activity.getWindow().getDecorView(), screen);
        System.out.println(app.getClass().getSimpleName() + " started " + launcher.getSimpleName() + ":\n" + screen);
        assertEquals(MainActivity.class, launcher);
    }

    /**
     * Walks the view tree depth first and skips any view that is not VISIBLE together with its
     * whole subtree; every TextView, including subclasses such as Button, with non-empty text adds
     * one line of the form "  [text]".
     */
    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  [").append(((TextView) view).getText()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
