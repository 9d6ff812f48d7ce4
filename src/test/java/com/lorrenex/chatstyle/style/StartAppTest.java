/*
 * Finds the launcher activity through the package manager rather than by class name, starts it
 * with the launch intent, and prints its toolbar title and the labels of the three category
 * buttons.
 */
package com.lorrenex.chatstyle.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part: starts the activity that the manifest names as launcher and prints its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void startsTheLauncherActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println("Started " + launcher.getSimpleName() + ": "
                + ((Toolbar) activity.findViewById(R.id.anim_toolbar)).getTitle());
        // These are the same three buttons that Smart_Style_Test presses.
        for (int id : new int[]{R.id.btnText, R.id.btnName, R.id.btnNumber}) {
            System.out.println("[" + ((Button) activity.findViewById(id)).getText() + "]");
        }
    }
}
