/*
 * Each test opens screens through open(), which builds them with Robolectric and keeps their
 * controllers in screens, then advances time with run(), which returns the screens started
 * meanwhile, oldest first. assertResult and assertOnlyResult check that sequence, either the tip
 * screen followed by the result page or the result page alone, and assertHome checks a return to
 * MainActivity. Saved times and sizes are read through prefs from CleanTestBase. Tests that turn
 * the ad fill off restore it in a finally block, because the flag is static SDK state that would
 * otherwise carry into the next test in the same JVM.
 */
package com.vellalin.cleaning.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.TestAds;
import com.vellalin.cleaning.TestLocale;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.view.activity.AdTipActivity;
import com.vellalin.cleaning.view.activity.AppClearActivity;
import com.vellalin.cleaning.view.activity.ClearCompleteActivity;
import com.vellalin.cleaning.view.activity.ClearCpuActivity;
import com.vellalin.cleaning.view.activity.ClearOtherActivity;
import com.vellalin.cleaning.view.activity.MainActivity;
import com.vellalin.cleaning.view.activity.StartActivity;
import com.vellalin.cleaning.view.activity.StartFourActivity;
import com.vellalin.cleaning.view.activity.StartOneActivity;
import com.vellalin.cleaning.view.activity.StartThreeActivity;
import com.vellalin.cleaning.view.activity.StartTwoActivity;
import com.vellalin.cleaning.view.activity.StartZeroActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The cleaning flows, each started as the app starts it: the phone clean (StartActivity, from the
 * home tab and the speed-up cards), the launch-page suggestions (StartZero..StartFour, from the
 * splash screen), and the cleans the suggestion cards open (ClearOtherActivity, ClearCpuActivity,
 * AppClearActivity). Each plays the full-screen video with its tip screen, reaches the result page
 * with its type's text and records what it did.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanFlowsTest extends CleanTestBase {

    /**
     * Controllers of every screen this test opened, so run() can destroy the ones that finish;
     * JUnit makes a fresh instance per test method, so the list never spans tests.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Test
    public void manualCleanWaitsForTapAndRecordsNoTime() {
        // No type extra: this is the manual clean, which waits for the tap, so ten idle seconds
        // must start nothing.
        Activity start = open(StartActivity.class, null);
        TextView confirm = start.findViewById(R.id.start_confirm);
        assertEquals("立即清理", confirm.getText().toString());
        assertTrue(run(10).isEmpty());

        confirm.performClick();
        // The four seconds cover the time between the tap and the video, PLAY_SECONDS covers the
        // video, and only then do the tip screen and the type 0 result appear.
        assertResult(run(4 + PLAY_SECONDS), 0, "已完成垃圾清理！提速加15%！");
        // A clean started by tap stores neither the home time nor the speed-up time.
        assertNull(prefs.getHomeLastClear());
        assertNull(prefs.getJsLastClear());
    }

    @Test
    public void homeAndSpeedUpCleansStartByThemselvesAndRecordTheirTime() {
        // Type 1 starts by itself and stores only the home time; type 2 below gives result type 1
        // and stores the speed-up time.
        open(StartActivity.class, 1);
        assertResult(run(3 + PLAY_SECONDS), 0, "已完成垃圾清理！提速加15%！");
        assertNotNull(prefs.getHomeLastClear());
        assertNull(prefs.getJsLastClear());

        open(StartActivity.class, 2);
        assertResult(run(3 + PLAY_SECONDS), 1, "成功清理14款软件，速度提升35%！");
        assertNotNull(prefs.getJsLastClear());
    }

    @Test
    public void launchJunkCleanRunsByItselfAndBackGoesHome() {
        // The speed-up time is already stored at open, before any looper time passes.
        Activity zero = open(StartZeroActivity.class, null);
        assertNotNull(prefs.getJsLastClear());
        assertResult(run(3 + PLAY_SECONDS), 0, "已完成垃圾清理！提速加15%！");

        zero = open(StartZeroActivity.class, null);
        // Back is pressed during the scan of the reopened screen; the first screen's intents were
        // drained by the run above, so assertHome sees only this screen's home intent.
        zero.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertHome(zero);
        assertTrue("left during the scan", run(3 + PLAY_SECONDS).isEmpty());
    }

    /** Left by back during the 2 s scan, a self-starting clean opens nothing later. */
    @Test
    public void selfStartingCleansLeftDuringTheScanOpenNothing() {
        // Each of these pages is opened with type 1 and left by back at once; a full scan plus
        // video later, nothing may have been started.
        Class<?>[] pages = {StartActivity.class, StartOneActivity.class, StartFourActivity.class};
        for (Class<?> page : pages) {
            open(page, 1).onBackPressed();
            assertTrue(page.getSimpleName(), run(3 + PLAY_SECONDS).isEmpty());
        }
    }

    /** With no ad to show, each start screen goes on to its result page as the no-ad path does. */
    @Test
    public void startScreensGoOnWhenTheVideoFails() {
        // With no fill, no tip screen is started, so each result page follows within a few seconds
        // and nothing else is opened.
        TestAds.fill(false);
        try {
            open(StartActivity.class, 1);
            assertOnlyResult(run(6), 0);
            open(StartZeroActivity.class, null);
            assertOnlyResult(run(6), 0);
            Class<?>[] pages = {StartActivity.class, StartOneActivity.class, StartTwoActivity.class,
                    StartThreeActivity.class, StartFourActivity.class};
            int[] confirms = {R.id.start_confirm, R.id.start_one_confirm, R.id.start_two_confirm,
                    R.id.start_three_confirm, R.id.start_four_confirm};
            // Result types by page, in the same order as pages and confirms: StartActivity and
            // StartOne give 0, StartTwo 1, StartThree 7, StartFour 9.
            int[] types = {0, 0, 1, 7, 9};
            for (int i = 0; i < pages.length; i++) {
                open(pages[i], null).findViewById(confirms[i]).performClick();
                assertOnlyResult(run(4), types[i]);
            }
        } finally {
            TestAds.fill(true);
        }
    }

    /** Where the decimal separator is a comma, the cleaned numbers still count down and add up. */
    @Test
    public void cleansUnderACommaLocale() {
        TestLocale.withDecimalComma(() -> {
            // Two passes, so the second clean starts from the value the first stored under the
            // German locale.
            for (int i = 0; i < 2; i++) {
                open(StartActivity.class, 1);
                assertResult(run(3 + PLAY_SECONDS), 0, "已完成垃圾清理！提速加15%！");
            }
            // The stored free memory must keep a dot and two decimals, not the comma a
            // locale-dependent format would give.
            assertTrue(prefs.getAvailMem(), prefs.getAvailMem().matches("[0-9]+\\.[0-9]{2}"));
            // A clean time of now is stored before the deep clean is opened twice, and the cache
            // row is checked on each opening.
            prefs.setClearTime(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
            for (int i = 0; i < 2; i++) {
                RecyclerView list = open(AppClearActivity.class, null).findViewById(R.id.app_clear_ry);
                String cache = text(row(list, 0), R.id.item_clear_size);
                assertTrue(cache, cache.matches("[0-9]+\\.[0-9]{2}MB"));
            }
        });
    }

    @Test
    public void launchSuggestionsCleanOnTapAndCloseGoesHome() {
        // The five arrays are index-aligned: the page, its confirm and close ids, its result type
        // and its result text.
        Class<?>[] pages = {StartOneActivity.class, StartTwoActivity.class, StartThreeActivity.class, StartFourActivity.class};
        int[] confirms = {R.id.start_one_confirm, R.id.start_two_confirm, R.id.start_three_confirm, R.id.start_four_confirm};
        int[] closes = {R.id.start_one_close, R.id.start_two_close, R.id.start_three_close, R.id.start_four_close};
        int[] types = {0, 1, 7, 9};
        String[] texts = {"已完成垃圾清理！提速加15%！", "成功清理14款软件，速度提升35%！", "扫描完成！暂未发现木马病毒！",
                "已关闭5个软件，电池达到最佳状态！"};
        for (int i = 0; i < pages.length; i++) {
            Activity page = open(pages[i], null);
            // A launch suggestion waits ten seconds without starting anything until its confirm is
            // tapped.
            assertTrue(pages[i].getSimpleName(), run(10).isEmpty());
            page.findViewById(confirms[i]).performClick();
            assertResult(run(4 + PLAY_SECONDS), types[i], texts[i]);

            page = open(pages[i], null);
            // A fresh copy of the page is closed instead, which must lead home and finish it.
            page.findViewById(closes[i]).performClick();
            assertHome(page);
        }
    }

    @Test
    public void otherCleansEndOnTheirResultAndAreDoneUntilLater() {
        // Getters for the time each ClearOtherActivity type stores, indexed by type 0 to 3.
        List<Supplier<String>> times = new ArrayList<>();
        times.add(prefs::getClearJw);
        times.add(prefs::getClearWx);
        times.add(prefs::getClearSd);
        times.add(prefs::getClearCf);
        String[] texts = {"已完成垃圾清理！提速加15%！", "已成功清理50.35M垃圾", "清理完成，提高了15%的储存空间",
                "已删除28组重复文件，释放31%空间"};
        for (int type = 0; type < 4; type++) {
            Activity clean = open(ClearOtherActivity.class, type);
            assertEquals(View.VISIBLE, clean.findViewById(R.id.clear_confirm).getVisibility());
            // The result type is the clean type plus 2, so types 0 to 3 give results 2 to 5.
            assertResult(run(3 + PLAY_SECONDS), type + 2, texts[type]);
            // Three more seconds pass before the stored time is read.
            run(3);
            assertNotNull(times.get(type).get());

            clean = open(ClearOtherActivity.class, type);
            // Reopened after its clean, the screen shows the done text (type 0 has the cool-down
            // wording) and hides its confirm.
            assertEquals(type == 0 ? "降温已完成" : "清理已完成", text(clean, R.id.clear_other_des));
            assertEquals(View.GONE, clean.findViewById(R.id.clear_confirm).getVisibility());
            run(4 + PLAY_SECONDS); // the reopened screen's own run, kept apart from the next clean's
        }
    }

    /** Started as the home tab starts it (no type); its screen is destroyed once the result opens. */
    @Test
    public void coolDownEndsOnItsResultAndRecordsItsTime() {
        open(ClearCpuActivity.class, null);
        // Started with no type, the cool-down still ends on result type 6.
        assertResult(run(3 + PLAY_SECONDS), 6, "耗电程序已处理，温度降低22%");
        run(3);
        assertNotNull(prefs.getClearJw());
    }

    @Test
    public void deepJunkCleanSizesTheCategoriesAndZeroesTheTickedOnes() {
        // The expected sizes come from prefs read after the screen opened; the last category is in
        // GB and the rest in MB.
        Activity clear = open(AppClearActivity.class, null);
        String apk = prefs.getApkFile();
        String[] sizes = {prefs.getCacheFile() + "MB", apk + "MB", prefs.getLinsFile() + "MB",
                prefs.getLogFile() + "MB", prefs.getBIG_file() + "GB"};
        RecyclerView list = clear.findViewById(R.id.app_clear_ry);
        for (int i = 0; i < sizes.length; i++) {
            assertTrue(sizes[i], sizes[i].matches("[0-9.]+[MG]B"));
            assertEquals(sizes[i], text(row(list, i), R.id.item_clear_size));
        }
        // Tapping the second row's box leaves that category (the apk files) out, so its size must
        // survive while the others are zeroed.
        row(list, 1).findViewById(R.id.item_clear_cb_junk).performClick();

        assertResult(run(3 + PLAY_SECONDS), 2, "已完成垃圾清理！提速加15%！");
        run(6); // the screen may be gone before its clean ends; what it stored stays
        assertEquals("0", prefs.getCacheFile());
        assertEquals(apk, prefs.getApkFile());
        assertEquals("0", prefs.getLinsFile());
        assertEquals("0", prefs.getLogFile());
        assertEquals("0", prefs.getBIG_file());
        assertNotNull(prefs.getClearTime());
    }

    /** With no video to show (no fill), each clean still ends on its finished state and records its time. */
    @Test
    public void cleansWithNoVideoStillFinishAndRecordTheirTime() {
        TestAds.fill(false);
        try {
            Activity wx = open(ClearOtherActivity.class, 1);
            Activity cpu = open(ClearCpuActivity.class, null);
            // With no fill, ten seconds start neither a tip screen nor a result page; each screen
            // shows its done text and stores its time.
            assertTrue(run(10).isEmpty());
            assertEquals("清理已完成", text(wx, R.id.clear_other_num));
            assertNotNull(prefs.getClearWx());
            assertEquals("降温已完成", text(cpu, R.id.clear_other_num));
            assertNotNull(prefs.getClearJw());
        } finally {
            TestAds.fill(true);
        }
    }

    /** A clean left before it starts is dropped: its timers open nothing later and record nothing. */
    @Test
    public void cleansLeftEarlyOpenNothingLater() {
        // Each clean is left by its back button straight after opening, with one second of looper
        // time between screens, and the last run gives fifteen seconds for any pending timer.
        open(ClearOtherActivity.class, 1).findViewById(R.id.clear_other_back).performClick();
        List<Intent> started = run(1);
        open(ClearCpuActivity.class, null).findViewById(R.id.clear_other_back).performClick();
        started.addAll(run(1));
        open(AppClearActivity.class, null).findViewById(R.id.navigation_back).performClick();
        started.addAll(run(15));
        // The collected list is put in the failure message, so an unexpected start shows which
        // screen it was.
        assertTrue(started.toString(), started.isEmpty());
        assertNull(prefs.getClearWx());
        assertNull(prefs.getClearJw());
        assertNull(prefs.getClearTime());
    }

    private static void assertHome(Activity page) {
        // Takes the most recent started intent, which must be MainActivity with type 1; a missing
        // extra reads as 0 and fails.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("type", 0));
        assertTrue(page.isFinishing());
    }

    /**
     * A null type leaves the extra out altogether, which is how the home tab and splash start
     * these screens.
     */
    private Activity open(Class<?> screen, Integer type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (type != null) {
            intent.putExtra("type", type);
        }
        // setup() runs the screen through create, start and resume; the controller is kept so
        // run() can destroy it once it finishes.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window, including views outside the content layout.
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Runs the main looper for the given seconds, destroying each opened screen soon after it
     * finishes as Android does, and returns the screens started meanwhile, in order.
     */
    private List<Intent> run(int seconds) {
        // Steps of 100 ms, so run(4) makes 40 steps; after each step every finishing screen is
        // paused, stopped and destroyed, as the system would do, so work tied to destruction
        // happens at about the time it would on a device.
        for (int tenth = 0; tenth < seconds * 10; tenth++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (ActivityController<? extends Activity> screen : screens) {
                if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                    screen.pause().stop().destroy();
                }
            }
        }
        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity removes and returns the most recent intent, so inserting each at
        // index 0 restores start order: tip then result is read back as result, tip and stored as
        // [tip, result]. Draining the list also means the next run sees only new starts.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(0, i);
        }
        return started;
    }

    /** The result page with the type, and no other screen. */
    private static void assertOnlyResult(List<Intent> started, int type) {
        assertEquals(started.toString(), 1, started.size());
        assertEquals(ClearCompleteActivity.class.getName(), started.get(0).getComponent().getClassName());
        // A missing extra reads as -1, so the type must actually be present.
        assertEquals(type, started.get(0).getIntExtra("type", -1));
    }

    /** The ad's tip screen, then the result page with the type, showing its text. */
    private static void assertResult(List<Intent> started, int type, String text) {
        assertEquals(started.toString(), 2, started.size());
        assertEquals(AdTipActivity.class.getName(), started.get(0).getComponent().getClassName());
        Intent result = started.get(1);
        assertEquals(ClearCompleteActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(type, result.getIntExtra("type", -1));
        // The result page is built from its own intent to read the tip text it shows.
        assertEquals(text, text(Robolectric.buildActivity(ClearCompleteActivity.class, result).setup().get(),
                R.id.clear_complete_tip));
    }
}
