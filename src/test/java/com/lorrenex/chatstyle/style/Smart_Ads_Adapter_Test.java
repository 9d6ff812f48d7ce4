/*
 * Checks Smart_Ads_Adapter inside a real RecyclerView on a Robolectric activity. Two house ads are
 * bound, and the test expects their names in order, an icon drawable on the second row, and a tap
 * on a row to ask for its link to be viewed in a new task.
 */
package com.lorrenex.chatstyle.style;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Smart_Ads_Adapter_Test {

    @Test
    public void listsHouseAdsAndOpensTheTappedOnesLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new Smart_Ads_Adapter(Arrays.asList(
                new Smart_LocalAd("First", "file%3A%2F%2F%2Fmissing%2Ffirst.png", "https://example.com/first"),
                new Smart_LocalAd("Second", "file%3A%2F%2F%2Fmissing%2Fsecond.png", "https://example.com/second")),
                activity));
        // Attaching the list to the window lets it lay out, and idle then runs that pending layout
        // so the rows exist.
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        View first = list.getLayoutManager().findViewByPosition(0);
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("First", ((TextView) first.findViewById(R.id.local_adText)).getText().toString());
        assertEquals("Second", ((TextView) second.findViewById(R.id.local_adText)).getText().toString());
        assertNotNull(((ImageView) second.findViewById(R.id.local_adIcon)).getDrawable());

        second.findViewById(R.id.lin_allClick).performClick();
        // The shadow records the started intent instead of launching anything.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.com/second"), opened.getData());
        // The adapter's context is an activity here, yet the new-task flag is still required.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
