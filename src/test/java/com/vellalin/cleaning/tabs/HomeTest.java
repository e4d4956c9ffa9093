/*
 * Builds MainActivity under Robolectric and checks where each home-tab action leads: a started
 * activity with its type extra, a dialog found by class, or the ViewPager's current page.
 * Activities are opened through open, which keeps their controllers for tearDown and idles the
 * main looper so posted work has run before any check. click idles the same way. next reads the
 * following started activity, so each assertStarted uses up one start, in the order the clicks
 * made them.
 */
package com.vellalin.cleaning.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.TestServer;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.view.activity.AppClearActivity;
import com.vellalin.cleaning.view.activity.AppManageActivity;
import com.vellalin.cleaning.view.activity.ClearCpuActivity;
import com.vellalin.cleaning.view.activity.ClearOtherActivity;
import com.vellalin.cleaning.view.activity.JcCompleteActivity;
import com.vellalin.cleaning.view.activity.MainActivity;
import com.vellalin.cleaning.view.activity.MineActivity;
import com.vellalin.cleaning.view.activity.StartActivity;
import com.vellalin.cleaning.view.dialog.GuideDialog;
import com.vellalin.cleaning.view.dialog.MainFlzxDialog;
import com.vellalin.cleaning.view.dialog.MainMoneyDialog;
import com.vellalin.cleaning.view.dialog.OpenDialog;
import com.vellalin.cleaning.view.dialog.OpenSucDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab (HomeFragment, MainActivity's first page): each home action reaches its screen,
 * dialog or tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Holds every MainActivity a test opens, including the second ones some tests add, so tearDown
     * can destroy them all.
     */
    private final List<ActivityController<MainActivity>> controllers = new ArrayList<>();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        main = open(new Intent());
    }

    @After
    public void tearDown() {
        // Unregisters each HomeFragment from EventBus.
        for (ActivityController<MainActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity open(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        controllers.add(controller);
        // Runs the tasks posted during setup, so anything they show is in place before the test
        // looks.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private int tab(MainActivity activity) {
        // Page indexes used below: 0 is home, 1 is reached from home_to_money and type 5, and 2
        // from home_safe_line.
        return ((ViewPager) activity.findViewById(R.id.main_vp)).getCurrentItem();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    private void assertStarted(Class<?> screen, int type) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A missing extra reads as 0, so the type 0 expectations also hold when no type is sent.
        assertEquals(type, intent.getIntExtra("type", 0));
    }

    /** The money tab may show its own dialog too, so the dialog is looked up by class. */
    private Dialog latestDialog(Class<? extends Dialog> cls) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog backwards, so a dialog class shown twice yields its
        // latest instance that is still showing.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (cls.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not showing");
    }

    @Test
    public void mainOpensOnHomeAndType5OnMoney() {
        assertEquals(0, tab(main));
        assertTrue(main.findViewById(R.id.home_clear).isShown());
        // A second MainActivity built with type 5 opens on page 1; it is added to controllers and
        // destroyed in tearDown.
        assertEquals(1, tab(open(new Intent().putExtra("type", 5))));
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        // Each click starts exactly one activity, which assertStarted consumes at once, so the
        // click order must match the start order.
        click(R.id.home_clear);
        assertStarted(StartActivity.class, 1);
        click(R.id.home_clear_confirm);
        assertStarted(StartActivity.class, 0);
        click(R.id.home_tip_confirm);
        assertStarted(JcCompleteActivity.class, 0);
        click(R.id.home_mine);
        assertStarted(MineActivity.class, 0);
    }

    @Test
    public void homeLinksSwitchTabs() {
        click(R.id.home_to_money);
        assertEquals(1, tab(main));
        // Resets to home, so the next switch is measured from page 0 and not from the money page.
        main.setCurrentTab(0);
        click(R.id.home_safe_line);
        assertEquals(2, tab(main));
    }

    @Test
    public void welfareAndRedPacketDialogsLeadToMoneyTab() {
        click(R.id.home_flzx);
        latestDialog(MainFlzxDialog.class).findViewById(R.id.dialog_flzx_confirm).performClick();
        assertEquals(1, tab(main));

        main.setCurrentTab(0);
        click(R.id.home_ad);
        Dialog money = latestDialog(MainMoneyDialog.class);
        money.findViewById(R.id.dialog_main_money).performClick();
        // The money dialog must be gone after its click, not left on top of the money tab.
        assertFalse(money.isShowing());
        assertEquals(1, tab(main));
    }

    @Test
    public void autoCleanDialogsLeadToCoolDown() {
        // Closing the confirmation only closes it.
        click(R.id.home_qmbb_confirm);
        latestDialog(OpenDialog.class).findViewById(R.id.dialog_open_confirm).performClick();
        Dialog suc = latestDialog(OpenSucDialog.class);
        suc.findViewById(R.id.dialog_open_suc_close).performClick();
        assertFalse(suc.isShowing());
        // null means the close button started no activity.
        assertNull(next());

        // Second round: the OpenDialog is reopened, and this time the success dialog's confirm is
        // used, which must start ClearCpuActivity with no type.
        click(R.id.home_qmbb_confirm);
        Dialog open = latestDialog(OpenDialog.class);
        open.findViewById(R.id.dialog_open_confirm).performClick();
        assertFalse(open.isShowing());
        latestDialog(OpenSucDialog.class).findViewById(R.id.dialog_open_suc_confirm).performClick();
        assertStarted(ClearCpuActivity.class, 0);
    }

    @Test
    public void gridItemsOpenTheirScreens() {
        // Expected screen and type extra for each grid item in order: the first four belong to
        // home_gv, the last three to home_two_gv.
        Object[][] expected = {{StartActivity.class, 2}, {AppClearActivity.class, 0}, {ClearCpuActivity.class, 0},
                {ClearOtherActivity.class, 1}, {ClearOtherActivity.class, 2}, {ClearOtherActivity.class, 3},
                {AppManageActivity.class, 0}};
        GridView one = main.findViewById(R.id.home_gv);
        GridView two = main.findViewById(R.id.home_two_gv);
        // Every row is laid out inside the scrolling page.
        assertEquals(4, one.getChildCount());
        assertEquals(3, two.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            // Index i maps to position i in the first grid and to i - 4 in the second. For
            // example, i = 5 is position 1 of home_two_gv, which is expected to open
            // ClearOtherActivity with type 2.
            GridView grid = i < 4 ? one : two;
            int position = i < 4 ? i : i - 4;
            // Drives the grid's item listener with the child view at that position; the id
            // argument 0 is not checked.
            grid.performItemClick(grid.getChildAt(position), position, 0);
            assertStarted((Class<?>) expected[i][0], (Integer) expected[i][1]);
        }
    }

    @Test
    public void refreshEventShowsStoredMoney() {
        SPreferencesUtil.getInstance().setMoneyJlAllNew("3.58");
        // The text is read right after the post without idling, so the subscriber must set it
        // during the post itself.
        EventBus.getDefault().post("event_refresh_num");
        assertEquals("3.58", ((TextView) main.findViewById(R.id.home_flzx_money)).getText().toString());
    }

    @Test
    public void guideShowsOnceADayAndStartsTheClean() {
        // The guide shown by the first open in setUp is still up, and its confirm starts the clean
        // with type 1.
        latestDialog(GuideDialog.class).findViewById(R.id.guide_confirm).performClick();
        assertStarted(StartActivity.class, 1);

        // Clearing the record of shown dialogs means any GuideDialog found next came from the
        // second open; none is expected on the same day.
        ShadowDialog.reset();
        open(new Intent());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof GuideDialog));
    }
}
