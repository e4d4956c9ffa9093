/*
 * Robolectric tests of screens that use ads. They cover `ClearCompleteActivity`'s
 * deep-optimisation unlock through the full-screen video, its on-shelf and no-fill paths, and
 * `PopupActivity`'s feed frame. Each test initialises `GMAdManagerHolder`, and
 * `unlockDeepOptimisation()` builds the screen, empties the started-activity queue, and clicks the
 * unlock and then its dialog's confirm. Time is moved by advancing the main looper by set
 * durations, and `TestAds.fill(false)` is undone in `finally` so later tests get ads again.
 */
package com.vellalin.cleaning.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.StandInAd;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.TestAds;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.GMAdManagerHolder;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.view.activity.AdTipActivity;
import com.vellalin.cleaning.view.activity.ClearCompleteActivity;
import com.vellalin.cleaning.view.activity.PopupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The ad slots as the screens use them, over the ad stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Its started-activity queue is how every test sees which screen opened, most recent first.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private final SPreferencesUtil prefs = SPreferencesUtil.getInstance();

    @Before
    public void setUp() {
        GMAdManagerHolder.init(RuntimeEnvironment.getApplication());
        prefs.setCompleteIsLoad(true);
    }

    /** ClearCompleteActivity's "专属深度优化" unlock, as the user takes it, up to the chosen video's ad. */
    private ClearCompleteActivity unlockDeepOptimisation() {
        ClearCompleteActivity complete = Robolectric.buildActivity(ClearCompleteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClearCompleteActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops whatever building and idling started, so later reads see only activities started
        // by the unlock.
        app.clearNextStartedActivities();
        complete.findViewById(R.id.clear_complete_vip_confirm).performClick();
        // The unlock opens a dialog; its confirm starts the path under test.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_zsyh_confirm).performClick();
        return complete;
    }

    @Test
    public void fullVideoPlaysThenTheScreenMovesOn() {
        ClearCompleteActivity complete = unlockDeepOptimisation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StandInAd.PLAY_MILLIS + 1000));
        // Most recent first: the screen after the closed video, then the overlay opened at its show.
        assertEquals(ClearCompleteActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // The second entry, the overlay that was started when the video showed.
        Intent tip = app.getNextStartedActivity();
        assertEquals(AdTipActivity.class.getName(), tip.getComponent().getClassName());
        assertTrue(complete.isFinishing());
        // Compared as "yyyy-MM-dd" text for today.
        assertEquals("the unlock day is stored", DateUtils.getCurrentTime_Today("yyyy-MM-dd"), prefs.getTimeZsVip());

        AdTipActivity adTip = Robolectric.buildActivity(AdTipActivity.class, tip).setup().get();
        // The overlay finishes on its own within these six seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(adTip.isFinishing());
    }

    @Test
    public void onShelfSkipsTheVideoAndMovesOnAfterThreeSeconds() {
        prefs.setIsOnshelf(true);
        ClearCompleteActivity complete = unlockDeepOptimisation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // `peek` leaves the queue as it is; after 2 s nothing has started yet.
        assertNull(app.peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ClearCompleteActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // Only one screen was started, so a second read finds none.
        assertNull("no ad overlay without an ad", app.getNextStartedActivity());
        assertTrue(complete.isFinishing());
    }

    @Test
    public void fullVideoNoFillMovesOnAfterThreeSeconds() {
        TestAds.fill(false);
        try {
            ClearCompleteActivity complete = unlockDeepOptimisation();
            // Without a fill the screen still moves on once 3 s have passed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(ClearCompleteActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
            assertNull("no ad overlay without an ad", app.getNextStartedActivity());
            assertTrue(complete.isFinishing());
        } finally {
            TestAds.fill(true);
        }
    }

    @Test
    public void feedNoFillLeavesTheFrameEmptyAndThePopupGoesOn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the frame holds no child views.
        assertEquals(0, ((FrameLayout) popup.findViewById(R.id.sp_frame)).getChildCount());
        // The popup finishes on its own once its 3 s have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(popup.isFinishing());
    }
}
