package com.vellalin.cleaning.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.msdk.api.v2.ad.StandInAd;
import com.vellalin.cleaning.R;
import com.vellalin.cleaning.TestAds;
import com.vellalin.cleaning.TestLocale;
import com.vellalin.cleaning.TestServer;
import com.vellalin.cleaning.service.MyService2;
import com.vellalin.cleaning.utils.GMAdManagerHolder;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.view.activity.MainActivity;
import com.vellalin.cleaning.view.activity.NotMangerActivity;
import com.vellalin.cleaning.view.activity.PopLoadActivity;
import com.vellalin.cleaning.view.activity.PopRedActivity;
import com.vellalin.cleaning.view.activity.PopupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.math.BigDecimal;
import java.time.Duration;

/**
 * The notification-bar service: an unlock opens the popup, which leads through the interstitial
 * to the red packet; switched off, an unlock opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<MyService2> service;

    @Before
    public void setUp() throws Exception {
        // The server and the ad manager must be ready before any screen loads an ad or sends a
        // request.
        TestServer.get();
        GMAdManagerHolder.init(app);
        // The app started the service (on by default); run it as the system would.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyService2.class.getName(), started.getComponent().getClassName());
        // Flags 0 and start id 1, as for a first start.
        service = Robolectric.buildService(MyService2.class, started).create().startCommand(0, 1);
    }

    /** The red packet's amount, once stored: 0.50 to 0.99, shown as stored, and read back as a number. */
    private static BigDecimal redPacketAmount(PopRedActivity red) {
        SPreferencesUtil sp = SPreferencesUtil.getInstance();
        // The amount is stored after an asynchronous step, so the test waits until it is
        // non-empty.
        TestServer.waitFor(() -> sp.getMoneyJlAllNew() != null && !sp.getMoneyJlAllNew().isEmpty());
        // BigDecimal rejects a comma decimal separator, so this also checks the stored form.
        BigDecimal amount = new BigDecimal(sp.getMoneyJlAllNew());
        assertTrue(amount.toPlainString(), amount.compareTo(new BigDecimal("0.50")) >= 0
                && amount.compareTo(new BigDecimal("0.99")) <= 0);
        // Gives the screen 2 s before its shown amount is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(amount.toPlainString(), ((TextView) red.findViewById(R.id.pop_red_num)).getText().toString());
        return amount;
    }

    /** With the app open on the home tab, the red packet's "去提现" shows its new balance on the money tab. */
    @Test
    public void unlockLeadsToRedPacket() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // ACTION_USER_PRESENT is the unlock broadcast; the running service reacts by opening the
        // popup.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class, next(PopupActivity.class)).setup().get();
        // The popup moves on by itself after its 3 s countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(popup.isFinishing());
        PopLoadActivity load = Robolectric.buildActivity(PopLoadActivity.class, next(PopLoadActivity.class)).setup().get();
        // Idles past the interstitial's play time, with a 1 s margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StandInAd.PLAY_MILLIS + 1000));
        assertTrue(load.isFinishing());
        PopRedActivity red = Robolectric.buildActivity(PopRedActivity.class, next(PopRedActivity.class)).setup().get();
        BigDecimal amount = redPacketAmount(red);

        red.findViewById(R.id.pop_red_two).performClick();
        Intent withdraw = next(MainActivity.class);
        // Type 5 opens the money tab, which is page 1 of the ViewPager.
        assertEquals(5, withdraw.getIntExtra("type", 0));
        assertTrue(red.isFinishing());
        main.newIntent(withdraw); // singleTask: the running tab host takes it
        assertEquals(1, ((ViewPager) main.get().findViewById(R.id.main_vp)).getCurrentItem());
        assertEquals(amount.toPlainString(), ((TextView) main.get().findViewById(R.id.money_new_mon_tv)).getText().toString());
        // Torn down so the tab host does not outlive this test.
        main.pause().stop().destroy();
    }

    /**
     * Left before its countdown ends (the popup closed, the interstitial screen backed out of after
     * a failed load), a screen opens nothing later and counts the popup once.
     */
    @Test
    public void leftEarlyTheScreensOpenNothingLater() {
        SPreferencesUtil sp = SPreferencesUtil.getInstance();
        // Read first so the count can be checked to rise by exactly one.
        int popupNum = sp.getPopupNum();
        ActivityController<PopupActivity> popup = Robolectric.buildActivity(PopupActivity.class,
                new Intent(app, PopupActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup();
        // Only 1 s of the 3 s countdown has passed when close is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        popup.get().findViewById(R.id.dialog_open_close).performClick();
        assertTrue(popup.get().isFinishing());
        popup.pause().stop().destroy();
        // Idles well past the countdown to prove the closed popup's timer starts nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(popupNum + 1, sp.getPopupNum());

        // No ad fill, so the interstitial load fails. It is restored in finally so later tests get
        // ads.
        TestAds.fill(false);
        try {
            ActivityController<PopLoadActivity> load = Robolectric.buildActivity(PopLoadActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            load.get().onBackPressed();
            assertTrue(load.get().isFinishing());
            load.pause().stop().destroy();
            // Long enough for any pending timer of the backed-out screen to have fired.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            TestAds.fill(true);
        }
    }

    /** Where the decimal separator is a comma, the red packet still shows and stores an amount that reads back. */
    @Test
    public void redPacketUnderACommaLocale() {
        TestLocale.withDecimalComma(() -> redPacketAmount(Robolectric.buildActivity(PopRedActivity.class).setup().get()));
    }

    @Test
    public void switchedOffUnlockOpensNothing() {
        NotMangerActivity settings = Robolectric.buildActivity(NotMangerActivity.class).setup().get();
        // The tap sets isNotManger and stops the notification service.
        settings.findViewById(R.id.not_manger_iv).performClick();
        assertTrue(SPreferencesUtil.getInstance().isNotManger());
        assertEquals(MyService2.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Destroyed as the system would after the stop, so no receiver is left for the unlock.
        service.destroy();

        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // Runs anything the broadcast posted before checking that nothing opened.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private Intent next(Class<?> screen) {
        // Idles first so that posted activity starts have happened.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
