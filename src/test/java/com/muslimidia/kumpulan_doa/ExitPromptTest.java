/*
 * Robolectric tests of the back-press prompt. Each test presses back, puts a dummy view in the ad
 * frame, clicks review or exit, and checks that the frame is emptied and the prompt dismissed. The
 * outcome then depends on the already_reviewed flag in the sp_reviewed preferences. Review opens
 * the Play Store URL only while the flag is unset, records the flag and finishes. Exit finishes
 * only while the flag is unset.
 */
package com.muslimidia.kumpulan_doa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitPromptTest {

    /**
     * JUnit creates a new instance for each test method, so each test starts a fresh activity with
     * its own preferences state.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /** Presses back and clicks one of the prompt's buttons; returns the prompt. */
    private Dialog pressBackAndClick(int buttonId) {
        activity.onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ((FrameLayout) prompt.findViewById(R.id.fl_ads)).addView(new View(activity));
        prompt.findViewById(buttonId).performClick();
        assertEquals(0, ((FrameLayout) prompt.findViewById(R.id.fl_ads)).getChildCount());
        assertFalse(prompt.isShowing());
        return prompt;
    }

    private void markReviewed() {
        // apply updates the in-memory preferences at once, so the following click sees the flag
        // without waiting for the disk write.
        activity.getSharedPreferences("sp_reviewed", Context.MODE_PRIVATE).edit().putBoolean("already_reviewed", true).apply();
    }

    @Test
    public void reviewOpensTheStorePageTheFirstTimeAndFinishes() {
        pressBackAndClick(R.id.btn_review);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(activity.getString(R.string.app_url_playstore), store.getDataString());
        assertTrue(activity.getSharedPreferences("sp_reviewed", Context.MODE_PRIVATE).getBoolean("already_reviewed", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reviewAfterAReviewOnlyFinishes() {
        markReviewed();
        pressBackAndClick(R.id.btn_review);
        // No activity is started: once a review is recorded, the store page is not opened again.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitFinishesWhenNeverReviewed() {
        pressBackAndClick(R.id.btn_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitAfterAReviewStays() {
        markReviewed();
        pressBackAndClick(R.id.btn_exit);
        // After a review, exit leaves the activity running instead of finishing it.
        assertFalse(activity.isFinishing());
    }
}
