/*
 * Robolectric tests of the money tab, which is `MainActivity` opened with type 5, of
 * `WithdrawalActivity` and of the records screen, against `TestServer`. `open()` builds each
 * screen and keeps its controller so `tearDown` can destroy it, then runs pending main-looper
 * work. `click()` does the same after a click. `draw()` taps the draw button and advances the
 * looper past the reward video's play time, then polls until the balance text changes.
 * `withdrawalScreen()` chains a draw, waits for the coupon, and opens the withdrawal screen from
 * the intent the tab started. State passes between test and app through the shared
 * `SPreferencesUtil` instance: tests seed dates and counts there and check what the screens wrote.
 */
package com.vellalin.cleaning.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.msdk.api.v2.ad.StandInAd;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.TestAds;
import com.vellalin.cleaning.TestLocale;
import com.vellalin.cleaning.TestServer;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.GMAdManagerHolder;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.utils.UuidUtil;
import com.vellalin.cleaning.view.activity.MainActivity;
import com.vellalin.cleaning.view.activity.WithdrawalActivity;
import com.vellalin.cleaning.view.activity.WithdrawalJlActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The money tab (MoneyNewFragment on MainActivity type 5): draws, their daily count, the rules, and
 * withdrawing a coupon through WithdrawalActivity to the records of WithdrawalJlActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same singleton the screens use, so values set here are the ones they read.
     */
    private final SPreferencesUtil prefs = SPreferencesUtil.getInstance();
    /**
     * Every screen opened through `open()` is listed here so `tearDown` can destroy it, even if
     * the test fails midway.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Obtained before any screen sends a request.
        TestServer.get();
        // Initialised before building any screen that loads ads.
        GMAdManagerHolder.init(app);
        prefs.setUuidFirst(UuidUtil.getUUID()); // as SplashActivity does on the first run
    }

    @After
    public void tearDown() {
        // Unregisters each MoneyNewFragment from EventBus.
        for (ActivityController<?> controller : controllers) {
            // Runs the lifecycle in order; a controller removed from the list beforehand, as in
            // `leavingTheTabStopsItsTimers`, is not destroyed a second time.
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        // Runs work the screen posted during setup, so its views have settled before the test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Each call builds a new `MainActivity` on the money tab and registers it for teardown.
     */
    private MainActivity moneyTab() {
        return open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("type", 5));
    }

    /** Clicks and runs what the click posted (ButterKnife's clicks are re-enabled by a post). */
    private static void click(View view) {
        view.performClick();
        // Running the posted re-enable lets a second click on the same view take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // Reads the current text of the view with that id on the given screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps 立即抽奖 and waits for the reward video and RED_PACHV3 to change the balance; returns it. */
    private static String draw(MainActivity main) {
        // The balance before the tap; if a draw left the text the same, the poll below would keep
        // waiting.
        String before = text(main, R.id.money_new_mon_tv);
        click(main.findViewById(R.id.money_new_cj_confirm));
        // Advances the main looper one second past the video's play time so that its play and
        // close callbacks fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StandInAd.PLAY_MILLIS + 1000));
        // The balance changes only after the server's reply, so it is polled for.
        TestServer.waitFor(() -> !before.equals(text(main, R.id.money_new_mon_tv)));
        return text(main, R.id.money_new_mon_tv);
    }

    /** After a draw the server holds a coupon: the tab shows it and 去提现 opens the withdrawal screen. */
    private WithdrawalActivity withdrawalScreen(MainActivity main) {
        draw(main);
        // The coupon area becomes visible once the server holds a coupon.
        TestServer.waitFor(() -> main.findViewById(R.id.money_new_money).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.money_new_confirm));
        // The click only queues the intent; the screen is built from it below.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WithdrawalActivity.class.getName(), intent.getComponent().getClassName());
        WithdrawalActivity screen = open(WithdrawalActivity.class, intent);
        // The amount shows with "元" once the coupon reply has filled it in.
        TestServer.waitFor(() -> text(screen, R.id.with_drawal_money).endsWith("元"));
        return screen;
    }

    @Test
    public void drawAddsToBalanceAndShowsItsDialog() {
        MainActivity main = moneyTab();
        // Before any draw, the balance shows "0".
        assertEquals("0", text(main, R.id.money_new_mon_tv));
        String amount = draw(main);
        // Parsing as `BigDecimal` checks that the text is a number, and `signum() > 0` that it is
        // positive.
        assertTrue(new BigDecimal(amount).signum() > 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView cash = dialog.findViewById(R.id.dialog_money_two_tv);
        // Which dialog appears depends on the draw's outcome: the cash dialog has
        // `dialog_money_two_tv`, and the other one `dialog_money_thr_num`, each with its own
        // wording.
        String shown = cash != null ? cash.getText().toString()
                : ((TextView) dialog.findViewById(R.id.dialog_money_thr_num)).getText().toString();
        assertTrue(shown, shown.equals("已为您发放现金" + amount + "元入账！")
                || shown.equals("您本次可提现金额为：" + amount + "元！"));
        // One draw is used from the day's 10 that a new day grants (see `drawsAreGivenPerDay`),
        // leaving 9.
        assertEquals(9, prefs.getMoneyRedTime());
    }

    /** Where the decimal separator is a comma, the stored balance still reads back as a number. */
    @Test
    public void balanceReadsBackUnderACommaLocale() {
        // `BigDecimal`'s string constructor rejects a comma separator and `toPlainString` writes a
        // dot, so equality proves the balance was stored in dot form.
        TestLocale.withDecimalComma(() -> {
            String amount = draw(moneyTab());
            assertEquals(amount, new BigDecimal(prefs.getMoneyJlAllNew()).toPlainString());
        });
    }

    @Test
    public void drawsAreGivenPerDay() {
        // Today's date with a count of 0 means the day's draws are used up, so the tap is refused.
        prefs.setMoneyRedDate(DateUtils.getCurrentTime_Today("yyyy-MM-dd"));
        prefs.setMoneyRedTime(0);
        click(moneyTab().findViewById(R.id.money_new_cj_confirm));
        assertEquals("今日次数已用完！", ShadowToast.getTextOfLatestToast());

        // An old stored date makes the next opening of the tab grant a new day's 10 draws.
        prefs.setMoneyRedDate("2000-01-01");
        moneyTab();
        assertEquals(10, prefs.getMoneyRedTime());
    }

    @Test
    public void drawWithNoVideoClosesItsLoadingDialog() {
        MainActivity main = moneyTab();
        TestAds.fill(false);
        try {
            // There is no idle after the click, so the loading dialog can be seen showing before
            // the failed load is handled.
            main.findViewById(R.id.money_new_cj_confirm).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(loading.isShowing());
        } finally {
            TestAds.fill(true);
        }
    }

    /** Leaving the tab while the coupon counts down and the closed cash dialog's timer runs. */
    @Test
    public void leavingTheTabStopsItsTimers() {
        MainActivity main = moneyTab();
        draw(main);
        // While no coupon is held a draw gives one; the next gives cash.
        while (ShadowDialog.getLatestDialog().findViewById(R.id.dialog_money_two_close) == null) {
            draw(main);
        }
        // Waits until the coupon countdown is showing.
        TestServer.waitFor(() -> main.findViewById(R.id.money_new_time).getVisibility() == View.VISIBLE);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_money_two_close));
        // The tab's controller is taken out of the list before it is destroyed, so `tearDown`
        // skips it.
        controllers.remove(0).pause().stop().destroy();
        // Advances past the pending timers after destruction, by `PLAY_MILLIS` rounded down to
        // whole seconds plus two; the test passes only if nothing they run throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(StandInAd.PLAY_MILLIS / 1000 + 2));
    }

    @Test
    public void rulesDialogOpensAndCloses() {
        click(moneyTab().findViewById(R.id.money_rule));
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        click(rules.findViewById(R.id.dialog_money_rule_close));
        assertFalse(rules.isShowing());
    }

    @Test
    public void withdrawalIsStoredClosesLowersBalanceAndIsListed() {
        MainActivity main = moneyTab();
        WithdrawalActivity screen = withdrawalScreen(main);
        // The balance is read before confirming so the drop can be checked afterwards.
        BigDecimal balance = new BigDecimal(text(main, R.id.money_new_mon_tv));
        // The amount without its unit, as the records list shows it.
        String amount = text(screen, R.id.with_drawal_money).replace("元", "");
        assertEquals(amount + "元", text(screen, R.id.with_drawal_one));
        click(screen.findViewById(R.id.with_drawal_jl));
        // The records intent is taken now, before the confirm click adds anything to the queue.
        Intent records = shadowOf(app).getNextStartedActivity();

        ((EditText) screen.findViewById(R.id.with_drawal_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.with_drawal_zh)).setText("zhangsan@example.com");
        // Taken before confirming, in the fixed-width format the records show, so a plain string
        // comparison orders the times.
        String sent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        click(screen.findViewById(R.id.with_drawal_confirm));
        // Finishing marks the server's acceptance of the withdrawal.
        TestServer.waitFor(screen::isFinishing);
        assertEquals("提现成功，请耐心等待！", ShadowToast.getTextOfLatestToast());
        // `BigDecimal.equals` also compares scale, so the new balance text must keep the same
        // decimal places as the subtraction result.
        assertEquals(balance.subtract(new BigDecimal(amount)), new BigDecimal(text(main, R.id.money_new_mon_tv)));

        // The records, newest first, start with this withdrawal (made no earlier than sent), not yet paid out.
        assertEquals(WithdrawalJlActivity.class.getName(), records.getComponent().getClassName());
        WithdrawalJlActivity list = open(WithdrawalJlActivity.class, records);
        RecyclerView rows = list.findViewById(R.id.with_drawal_jl_ry);
        // Rows arrive with the server reply; the second check makes sure row 0 is a record row
        // with its money view.
        TestServer.waitFor(() -> rows.getChildCount() > 0
                && rows.getChildAt(0).findViewById(R.id.item_with_drawal_jl_money) != null);
        View row = rows.getChildAt(0);
        assertEquals(amount, ((TextView) row.findViewById(R.id.item_with_drawal_jl_money)).getText().toString());
        assertEquals("成功进行中", ((TextView) row.findViewById(R.id.item_with_drawal_jl_stat)).getText().toString());
        String time = ((TextView) row.findViewById(R.id.item_with_drawal_jl_time)).getText().toString();
        // String order matches time order here because both times use the same fixed-width format.
        assertTrue(time, time.compareTo(sent) >= 0);

        // With the coupon spent, a new withdrawal screen refuses confirm, before and after its
        // coupon reply (none) arrives.
        WithdrawalActivity again = open(WithdrawalActivity.class, new Intent(app, WithdrawalActivity.class));
        ((EditText) again.findViewById(R.id.with_drawal_name)).setText("张三");
        ((EditText) again.findViewById(R.id.with_drawal_zh)).setText("zhangsan@example.com");
        click(again.findViewById(R.id.with_drawal_confirm));
        // This refusal happens before the coupon reply has arrived.
        assertEquals("可提现金额不足！", ShadowToast.getTextOfLatestToast());
        // Some reply has filled this field by now.
        TestServer.waitFor(() -> !text(again, R.id.with_drawal_lj).isEmpty());
        long landed = System.currentTimeMillis() + 500; // the coupon reply, sent first, has landed by then
        // Polls only as a half-second wait.
        TestServer.waitFor(() -> System.currentTimeMillis() > landed);
        click(again.findViewById(R.id.with_drawal_confirm));
        assertEquals("可提现金额不足！", ShadowToast.getTextOfLatestToast());
        // A refused confirm leaves the screen open.
        assertFalse(again.isFinishing());
    }

    @Test
    public void withdrawalWithoutAlipayNameOrAccountIsRefused() {
        WithdrawalActivity screen = withdrawalScreen(moneyTab());
        View confirm = screen.findViewById(R.id.with_drawal_confirm);
        // Checks come in order: name, then account, then amount.
        click(confirm);
        assertEquals("请输入支付宝真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.with_drawal_name)).setText("张三");
        click(confirm);
        assertEquals("请输入绑定的支付宝账号", ShadowToast.getTextOfLatestToast());
        // Only the first option holds the coupon; the others are more than can be withdrawn.
        ((EditText) screen.findViewById(R.id.with_drawal_zh)).setText("zhangsan@example.com");
        // Picks the second option, which is worth more than the coupon.
        click(screen.findViewById(R.id.with_drawal_two));
        click(confirm);
        assertEquals("可提现金额不足！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
