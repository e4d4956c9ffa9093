/*
 * Launches SplashActivity from the package's launch intent and follows the start flow through
 * SPreferencesUtil, the started activities and the TestServer records. A first run stores a uuid
 * and today's date and opens AgreeActivity. After consent it logs the agreement, leaves one
 * /member/init and one /app/add record, and opens one of START_PAGES. A later run skips the
 * agreement and adds no /app/add record. The stored on-shelf flag is seeded opposite to the
 * server's value, so a match afterwards shows the reply wrote it. A channel failure leaves the
 * stored flag as it was.
 */
package com.vellalin.cleaning.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.TestServer;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.utils.SPreferencesUtil;
import com.vellalin.cleaning.view.activity.AgreeActivity;
import com.vellalin.cleaning.view.activity.SplashActivity;
import com.vellalin.cleaning.view.activity.StartFourActivity;
import com.vellalin.cleaning.view.activity.StartOneActivity;
import com.vellalin.cleaning.view.activity.StartThreeActivity;
import com.vellalin.cleaning.view.activity.StartTwoActivity;
import com.vellalin.cleaning.view.activity.StartZeroActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The app's start: the launcher, the agreement and the splash's calls to the server. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Any of these five counts as a valid destination; the tests do not pin which start page the
     * splash chooses.
     */
    private static final List<String> START_PAGES = Arrays.asList(StartZeroActivity.class.getName(),
            StartOneActivity.class.getName(), StartTwoActivity.class.getName(),
            StartThreeActivity.class.getName(), StartFourActivity.class.getName());

    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private final SPreferencesUtil prefs = SPreferencesUtil.getInstance();
    /** The server replacement's on-shelf setting (read once at its start). */
    private final boolean serverOnShelf = Boolean.getBoolean("cleaning.onShelf");

    @Before
    public void setUp() throws Exception {
        TestServer.get();
    }

    private SplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Confirms that the launcher entry is SplashActivity before building the activity from
        // that same intent.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void firstRunAsksConsentThenRegistersAndOpensAStartPage() {
        // Seeding the opposite of the server's flag means the later equality check passes only if
        // the splash stored the value from the reply.
        prefs.setIsOnshelf(!serverOnShelf);
        SplashActivity splash = launch();
        String uuid = prefs.getUuidFirst();
        assertNotNull(uuid);
        // The first-run date must equal today's date in yyyy-MM-dd form.
        assertEquals(DateUtils.getCurrentTime_Today("yyyy-MM-dd"), prefs.getFirstData());
        Intent agreeIntent = app.getNextStartedActivity();
        assertEquals(AgreeActivity.class.getName(), agreeIntent.getComponent().getClassName());

        // Counted before the click because the records may already hold this event; the wait below
        // then looks for an increase rather than a fixed count.
        int agreeLogs = serverRecords("/log/add", "event", "点击同意");
        AgreeActivity agree = Robolectric.buildActivity(AgreeActivity.class, agreeIntent).setup().get();
        agree.findViewById(R.id.login_agree).performClick();
        assertTrue(agree.isFinishing());
        // Hands the agreement's return back to the splash by hand, with RESULT_CANCELED and no
        // data; the rest of the flow must go on from this call.
        shadowOf(splash).receiveResult(agreeIntent, Activity.RESULT_CANCELED, null);

        // The consent log, the member init and the navigation all finish asynchronously, so the
        // wait needs all four together. The uuid stored on this run must appear in exactly one
        // init record.
        TestServer.waitFor(() -> prefs.isNotFirst() && app.peekNextStartedActivity() != null
                && serverRecords("/log/add", "event", "点击同意") > agreeLogs
                && serverRecords("/member/init", "uniqueId", uuid) == 1);
        assertTrue(START_PAGES.contains(app.getNextStartedActivity().getComponent().getClassName()));
        assertTrue(splash.isFinishing());
        assertEquals("the server's on-shelf flag is stored", serverOnShelf, prefs.isOnshelf());
        // Checked after the wait without waiting of its own, so this record must already exist by
        // then.
        assertEquals(1, serverRecords("/app/add", "uniqueId", uuid));
    }

    @Test
    public void laterStartGoesPastTheAgreement() {
        // A fresh uuid plus isNotFirst set to true stands for a returning user; nanoTime keeps
        // this uuid's records apart from those of other runs.
        prefs.setUuidFirst("later-start-" + System.nanoTime());
        prefs.setIsNotFirst(true);
        SplashActivity splash = launch();
        TestServer.waitFor(() -> app.peekNextStartedActivity() != null);
        assertTrue(START_PAGES.contains(app.getNextStartedActivity().getComponent().getClassName()));
        assertTrue(splash.isFinishing());
        TestServer.waitFor(() -> serverRecords("/member/init", "uniqueId", prefs.getUuidFirst()) == 1);
        // Zero /app/add records under this uuid shows that a later start does not register the app
        // again.
        assertEquals("a later start adds no app", 0, serverRecords("/app/add", "uniqueId", prefs.getUuidFirst()));
    }

    @Test
    public void channelFailureGoesOnWithoutTheFlag() {
        prefs.setIsOnshelf(true);
        SplashActivity splash = launch();
        // Drops whatever the launch has started so far, so the next started activity is the one
        // that follows the failure.
        app.clearNextStartedActivities();
        // Takes the failure path directly instead of making the channel request fail.
        splash.onChannelFail();
        assertTrue(START_PAGES.contains(app.getNextStartedActivity().getComponent().getClassName()));
        assertTrue(splash.isFinishing());
        assertTrue("the stored flag is kept", prefs.isOnshelf());
    }

    /**
     * Counts the records at path whose key equals value. A record without the key gives null and
     * is not counted, because value.equals(null) is false.
     */
    private static int serverRecords(String path, String key, String value) {
        try {
            int count = 0;
            for (Map<String, String> record : TestServer.get().records(path)) {
                count += value.equals(record.get(key)) ? 1 : 0;
            }
            return count;
        } catch (Exception e) {
            // Wraps the checked exception so callers, including waitFor lambdas, need no throws
            // clause.
            throw new AssertionError(e);
        }
    }
}
