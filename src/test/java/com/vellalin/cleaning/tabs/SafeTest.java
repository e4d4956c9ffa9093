/*
 * Opens MainActivity on the safe tab and runs each feature through runFeature. The path is a start
 * click, the ZsyhDialog confirm, a rewarded video that plays PLAY_MILLIS on the main looper, the
 * feature screen, and a ClearCompleteActivity with the expected type and tip text. Time moves only
 * through idleFor, so each delay in the flow is stepped through explicitly. The date stored by the
 * unlock getter decides whether a second start skips the dialog. TestAds.fill(false) forces the
 * no-video path, and each such test restores fill in finally.
 */
package com.vellalin.cleaning.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.msdk.api.v2.ad.StandInAd;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.TestAds;
import com.vellalin.cleaning.TestServer;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.GMAdManagerHolder;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.view.activity.AqsdActivity;
import com.vellalin.cleaning.view.activity.ClearCompleteActivity;
import com.vellalin.cleaning.view.activity.DcsmActivity;
import com.vellalin.cleaning.view.activity.KmyhActivity;
import com.vellalin.cleaning.view.activity.MainActivity;
import com.vellalin.cleaning.view.activity.SdccActivity;
import com.vellalin.cleaning.view.dialog.ZsyhDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Supplier;

/**
 * The safe tab (SafeFragment, MainActivity's third page): each feature goes through ZsyhDialog and
 * the rewarded video to its screen, ends on ClearCompleteActivity with its own text and is unlocked
 * for the rest of the day.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private SPreferencesUtil prefs;

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        // Runs before MainActivity is built, since GMMediationAdSdk.loadError fails every load
        // until initialize has been called.
        GMAdManagerHolder.init(RuntimeEnvironment.getApplication());
        prefs = SPreferencesUtil.getInstance();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Selects the safe page; the idle after it lets the fragment and its list lay out, so row
        // can find view holders.
        main.findViewById(R.id.main_tab_safe).performClick();
        idle();
    }

    @After
    public void tearDown() {
        // Unregisters the tab fragments from EventBus.
        if (!main.isDestroyed()) {
            // A test may already have destroyed the activity, and the isDestroyed check keeps it
            // from being destroyed twice.
            controller.pause().stop().destroy();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The start button of a row of the feature list: 0 省电深层提高, 1 电池寿命优化. */
    private View row(int position) {
        RecyclerView list = main.findViewById(R.id.safe_ry);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // relies on the idle done in setUp.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_home_zsyh_confirm);
    }

    private Dialog zsyhDialog() {
        // Only the newest dialog is checked, so any other dialog shown after ZsyhDialog makes this
        // assertion fail.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ZsyhDialog && dialog.isShowing());
        return dialog;
    }

    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertResult(Intent intent, int type, String text) {
        assertEquals(ClearCompleteActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing type fail here, unlike the default of 0 used in
        // HomeTest.
        assertEquals(type, intent.getIntExtra("type", -1));
        // Builds the result screen from the same intent to read the tip text it sets.
        Activity result = Robolectric.buildActivity(ClearCompleteActivity.class, intent).setup().get();
        assertEquals(text, ((TextView) result.findViewById(R.id.clear_complete_tip)).getText().toString());
    }

    /**
     * Start -> ZsyhDialog -> video -> feature screen -> result; then, where the feature keeps a
     * daily unlock, a second start goes straight to the result.
     */
    private void runFeature(Supplier<View> start, Class<? extends Activity> screen, int type, String text,
                            Supplier<String> unlock, boolean daily) {
        start.get().performClick();
        idle();
        zsyhDialog().findViewById(R.id.dialog_zsyh_confirm).performClick();
        // Advances past the play time, 5000 + 1000 = 6000 ms. The show is posted with no delay and
        // the later ad events at PLAY_MILLIS, so all of them run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StandInAd.PLAY_MILLIS + 1000));
        // The unlock must hold today's date once the video has run.
        assertEquals(DateUtils.getCurrentTime_Today("yyyy-MM-dd"), unlock.get());
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());

        ActivityController<? extends Activity> feature = Robolectric.buildActivity(screen, intent).setup();
        // Six seconds lets the feature screen's own timed steps run until it finishes and starts
        // the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(feature.get().isFinishing());
        assertResult(shadowOf(feature.get()).getNextStartedActivity(), type, text);
        feature.pause().stop().destroy(); // as Android does once it finishes
        // The fallback timer was cancelled when the video showed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        // 16 s is past the 15 s fallback that noVideoFallsBackAfter15Seconds measures, so null
        // here means no second result was opened.
        assertNull(next());

        if (daily) {
            // The newest dialog is remembered; if the second click showed a ZsyhDialog again, the
            // latest dialog would change.
            Dialog first = ShadowDialog.getLatestDialog();
            start.get().performClick();
            idle();
            assertEquals(first, ShadowDialog.getLatestDialog());
            // With the unlock stored, the second start goes straight to ClearCompleteActivity.
            assertResult(next(), type, text);
        }
    }

    @Test
    public void virusScan() {
        runFeature(() -> main.findViewById(R.id.safe_bbcs), AqsdActivity.class, 7, "扫描完成！暂未发现木马病毒！",
                prefs::getSafeBdcsVip, true);
    }

    @Test
    public void lagOptimisationRecordsItsTime() {
        // daily is false, so no second start is tried; the row text is checked instead.
        runFeature(() -> main.findViewById(R.id.safe_kmyh), KmyhActivity.class, 8, "全面优化成功！运行速度提高34%！",
                prefs::getSafeKmyhVip, false);
        // Back on the tab, the lag row shows the speed-up as done.
        controller.pause().resume();
        // Only the prefix is compared, so any text that follows it may vary.
        assertTrue(((TextView) main.findViewById(R.id.safe_kd_tv)).getText().toString().startsWith("恭喜！加速完成！"));
    }

    @Test
    public void powerSaving() {
        // Types 9 and 10 share the same result text, so only the type extra tells these two
        // features apart.
        runFeature(() -> row(0), SdccActivity.class, 9, "已关闭5个软件，电池达到最佳状态！", prefs::getSafeSdscVip, true);
    }

    @Test
    public void batteryLife() {
        runFeature(() -> row(1), DcsmActivity.class, 10, "已关闭5个软件，电池达到最佳状态！", prefs::getSafeDcsmVip, true);
    }

    /** With no video (the ad SDK answers no fill), the result opens after 15 s, with nothing unlocked. */
    @Test
    public void noVideoFallsBackAfter15Seconds() {
        // With no fill the video never comes, which leaves only the timer path.
        TestAds.fill(false);
        try {
            row(1).performClick();
            idle();
            zsyhDialog().findViewById(R.id.dialog_zsyh_confirm).performClick();
            // At 14 s nothing has opened yet; one more second reaches the 15 s mark, and the
            // result starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
            assertNull(next());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertResult(next(), 10, "已关闭5个软件，电池达到最佳状态！");
            // No video completed, so no unlock is stored.
            assertNull(prefs.getSafeDcsmVip());
        } finally {
            // Restored even when an assertion fails, so later tests get videos again.
            TestAds.fill(true);
        }
    }

    /** Leaving while the tab waits for a video that does not come: nothing opens, nothing crashes. */
    @Test
    public void leavingWhileWaitingForVideoOpensNothing() {
        TestAds.fill(false);
        try {
            main.findViewById(R.id.safe_bbcs).performClick();
            idle();
            zsyhDialog().findViewById(R.id.dialog_zsyh_confirm).performClick();
            // Destroys the activity right after the confirm, while the 15 s timer is still
            // pending, so the check below shows that the timer opens nothing afterwards.
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
            assertNull(next());
        } finally {
            TestAds.fill(true);
        }
    }
}
