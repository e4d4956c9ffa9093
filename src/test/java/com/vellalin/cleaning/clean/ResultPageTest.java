/*
 * Each test builds ClearCompleteActivity from an intent made by open(), with stored clean times
 * set beforehand to choose which suggestion cards appear. Taps on cards are checked with
 * assertStarted, which reads the most recent started intent and idles so the next tap registers.
 * The unlock test runs the dialog's video on the looper and then rebuilds the page from the intent
 * it started, to check the unlocked layout.
 */
package com.vellalin.cleaning.clean;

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
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.view.activity.AdTipActivity;
import com.vellalin.cleaning.view.activity.AppClearActivity;
import com.vellalin.cleaning.view.activity.ClearCompleteActivity;
import com.vellalin.cleaning.view.activity.ClearCpuActivity;
import com.vellalin.cleaning.view.activity.ClearOtherActivity;
import com.vellalin.cleaning.view.activity.StartActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The result page every clean ends on: its suggestion cards for what was not done recently, the
 * score they give, and the daily "专属深度优化" unlock.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultPageTest extends CleanTestBase {

    @Test
    public void suggestionCardsOpenTheirCleans() {
        // A big-file size is stored before the page opens, and no clean times are stored, so all
        // five cards are expected.
        prefs.setBIG_file("1.50");
        ClearCompleteActivity page = open(null);
        // The header offers the phone speed-up, whose confirm starts StartActivity with type 2.
        assertEquals("手机卡慢优化", text(page, R.id.clear_complete_name));
        page.findViewById(R.id.clear_complete_confirm).performClick();
        assertStarted(StartActivity.class, 2);

        RecyclerView cards = page.findViewById(R.id.clear_complete_ry);
        String[] titles = {"深度清理", "手机发烫降温", "重复文件过多", "微信卡慢优化", "深层垃圾清理"};
        Class<?>[] screens = {ClearOtherActivity.class, ClearCpuActivity.class, ClearOtherActivity.class,
                ClearOtherActivity.class, AppClearActivity.class};
        // Card types are index-aligned with the titles; -1 means no type extra.
        int[] types = {2, -1, 3, 1, -1};
        assertEquals(titles.length, cards.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            View card = cards.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], ((TextView) card.findViewById(R.id.item_clear_complete_title)).getText().toString());
            card.performClick();
            assertStarted(screens[i], types[i]);
        }
        // With all five cards pending the score reads 35 (poor); with none pending it reads 100,
        // as shown in the next test.
        assertEquals("当前您的手机运行评分：35分 (等级：差)", text(page, R.id.clear_complete_fs));
    }

    @Test
    public void allDoneLeavesNoCardAndFullScore() {
        // The same timestamp is stored for all six clean times, so no card is left.
        String now = DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss");
        prefs.setJsLastClear(now);
        prefs.setClearSd(now);
        prefs.setClearJw(now);
        prefs.setClearCf(now);
        prefs.setClearWx(now);
        prefs.setHomeLastClear(now);
        ClearCompleteActivity page = open(0);
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.clear_complete_ry)).getAdapter().getItemCount());
        assertEquals("当前您的手机运行评分：100分 (等级：极好)", text(page, R.id.clear_complete_fs));
    }

    @Test
    public void deepOptimizationUnlocksForTheDayAfterTheVideo() {
        ClearCompleteActivity page = open(0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.clear_complete_line).getVisibility());
        page.findViewById(R.id.clear_complete_vip_confirm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the dialog starts the video; the unlock date is not stored until the video
        // has played.
        dialog.findViewById(R.id.dialog_zsyh_confirm).performClick();
        assertNull(prefs.getTimeZsVip());

        // Time is advanced by the play length plus a second, so the video ends and the page stores
        // today's date and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StandInAd.PLAY_MILLIS + 1000));
        assertEquals(DateUtils.getCurrentTime_Today("yyyy-MM-dd"), prefs.getTimeZsVip());
        assertTrue(page.isFinishing());
        // The most recent intent is the unlocked result page; the one before it is the video's tip
        // screen.
        Intent unlocked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdTipActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Rebuilt from that intent, the page hides the unlock line and shows the second ad frame.
        page = Robolectric.buildActivity(ClearCompleteActivity.class, unlocked).setup().get();
        assertEquals("已完成垃圾清理！提速加15%！", text(page, R.id.clear_complete_tip));
        assertEquals(View.GONE, page.findViewById(R.id.clear_complete_line).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.clear_complete_ad_frame2).getVisibility());
    }

    private static ClearCompleteActivity open(Integer type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClearCompleteActivity.class);
        if (type != null) {
            intent.putExtra("type", type);
        }
        // A null type leaves the "type" extra out of the intent.
        return Robolectric.buildActivity(ClearCompleteActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen started last, with its type (-1: none); idles so the next tap is taken. */
    private static void assertStarted(Class<?> screen, int type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(type, started.getIntExtra("type", -1));
        // Idling lets ButterKnife re-arm its click debounce before the next card is tapped.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
