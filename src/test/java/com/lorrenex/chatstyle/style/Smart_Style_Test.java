/*
 * Drives the real flow from the edit screen to the styled list to the display screen. styleList
 * types into the edit field, presses a category button, and builds a new Smart_Style_Activity from
 * the intent that press started, so the extras travel exactly as they do in the app. assertRows
 * then compares each laid-out row against the expected text. Each category gives three styled
 * rows, with the ad row third, marked by null.
 */
package com.lorrenex.chatstyle.style;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Smart_Style_Test {

    private Smart_Edit_Text_Activity editScreen;

    @Before
    public void startEditScreen() {
        editScreen = Robolectric.buildActivity(Smart_Edit_Text_Activity.class).setup().get();
    }

    @Test
    public void textMapsLettersAndTurnsOthersIntoSpaces() {
        // In "Hi 5" the letters become styled letters, while both the space and the digit become
        // plain spaces, so each row ends in two spaces.
        assertRows(styleList(R.id.btnText, "Hi 5"), "Ⓗⓘ  ", "Ｈｉ  ", null, "𝐇𝐢  ");
        // Pressing a category button also empties the edit field.
        assertEquals("", ((EditText) editScreen.findViewById(R.id.editTextStyle)).getText().toString());
    }

    @Test
    public void nameWrapsTheTextInEachDecoration() {
        // A name is wrapped exactly as typed, with the space and the digit kept.
        assertRows(styleList(R.id.btnName, "Hi 5"), "★彡Hi 5彡★", "꧁༺Hi 5༺꧁", null, "•´¯`•»Hi 5»•`¯´•");
    }

    @Test
    public void numberMapsDigitsAndLeavesOutTheRest() {
        // Only the 5 survives; the letters and the space are dropped.
        assertRows(styleList(R.id.btnNumber, "Hi 5"), "⑤", "５", null, "𝟓");
    }

    @Test
    public void tappingARowShowsItsTextOnTheDisplayScreen() {
        RecyclerView list = styleList(R.id.btnText, "Hi");
        // Position 1 is the second style, the fullwidth one, so the display screen must show "Ｈｉ".
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.rel_mainText).performClick();

        Intent started = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        // Building the display screen from the started intent carries the finalString extra
        // across.
        Smart_Text_Display_Activity display =
                Robolectric.buildActivity(Smart_Text_Display_Activity.class, started).setup().get();
        assertEquals("Ｈｉ", ((TextView) display.findViewById(R.id.textview_display)).getText().toString());
    }

    @Test
    public void upArrowClosesTheEditScreen() {
        // Clicking home, the toolbar's up arrow, must finish the edit screen.
        shadowOf(editScreen).clickMenuItem(android.R.id.home);
        assertTrue(editScreen.isFinishing());
    }

    private RecyclerView styleList(int button, String typed) {
        ((EditText) editScreen.findViewById(R.id.editTextStyle)).setText(typed);
        editScreen.findViewById(button).performClick();
        Intent started = shadowOf(editScreen).getNextStartedActivity();
        Smart_Style_Activity styleScreen =
                Robolectric.buildActivity(Smart_Style_Activity.class, started).setup().get();
        // Lets the RecyclerView lay out its rows, so that findViewByPosition can find them.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) styleScreen.findViewById(R.id.recyclerView);
    }

    /** A null row is the ad slot: it shows the native ad layout instead of a styled text. */
    private static void assertRows(RecyclerView list, String... rows) {
        // The count includes the ad row, so a list without it fails here.
        assertEquals(rows.length, list.getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            if (rows[i] == null) {
                assertEquals(R.id.native_ad_unit, row.getId());
            } else {
                assertEquals(rows[i], ((TextView) row.findViewById(R.id.textview_status)).getText().toString());
            }
        }
    }
}
