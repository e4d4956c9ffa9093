/*
 * Each test sets saved times or installed packages first, then builds the screen with Robolectric
 * and taps through it. Every tap is checked with assertStarted, which reads the most recent
 * started intent and idles the looper so the next ButterKnife tap is not debounced. The app
 * manager test also registers packages with the shadow package manager and waits on the
 * asynchronously filled adapter through TestServer.waitFor.
 */
package com.vellalin.cleaning.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.TestServer;
import com.vellalin.cleaning.bean.AppInfo;
import com.vellalin.cleaning.utils.DateUtils;
import com.vellalin.cleaning.view.activity.AdTipActivity;
import com.vellalin.cleaning.view.activity.AppClearActivity;
import com.vellalin.cleaning.view.activity.AppManageActivity;
import com.vellalin.cleaning.view.activity.ClearCpuActivity;
import com.vellalin.cleaning.view.activity.ClearOtherActivity;
import com.vellalin.cleaning.view.activity.JcCompleteActivity;
import com.vellalin.cleaning.view.activity.MainActivity;
import com.vellalin.cleaning.view.adapter.AppManagerAdapter;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * What is left to clean (JcCompleteActivity) and the app manager (AppManageActivity), both as the
 * home tab opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest extends CleanTestBase {

    @Test
    public void leftToCleanListsWhatWasNotDoneLatelyAndOpensIt() {
        // Speed-up and WeChat cleans are stored as now, and the duplicate-file clean as an hour
        // ago; with these, three items are expected to be listed, and the duplicate-file item is
        // one of them.
        prefs.setJsLastClear(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
        prefs.setClearWx(DateUtils.getCurrentTime_Today("yyyy-MM-dd HH:mm:ss"));
        prefs.setClearCf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - 3600_000)));
        prefs.setBIG_file("2.10");
        JcCompleteActivity page = Robolectric.buildActivity(JcCompleteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JcCompleteActivity.class)).setup().get();

        assertEquals("深度清理", ((TextView) page.findViewById(R.id.item_home_fun_title)).getText().toString());
        assertEquals("还有3项待清理", ((TextView) page.findViewById(R.id.jc_complete_num)).getText().toString());
        RecyclerView list = page.findViewById(R.id.jc_complete_ry);
        String[] titles = {"电池降温", "重复文件", "垃圾清理"};
        Class<?>[] screens = {ClearCpuActivity.class, ClearOtherActivity.class, AppClearActivity.class};
        // -1 means the row starts its screen with no type extra; only the duplicate-file row
        // passes type 3.
        int[] types = {-1, 3, -1};
        for (int i = 0; i < titles.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.item_jc_complete_title)).getText().toString());
            row.findViewById(R.id.item_jc_complete_confirm).performClick();
            assertStarted(screens[i], types[i]);
        }

        // The page's own confirm goes home with type 1 and finishes the page.
        page.findViewById(R.id.jc_complete_confirm).performClick();
        assertStarted(MainActivity.class, 1);
        assertTrue(page.isFinishing());
    }

    @Test
    public void appManagerListsInstalledUserAppsAndUninstallsThem() {
        // One user app and one app flagged as system; only the user app may be listed.
        install("com.example.notes", "Notes", 0);
        install("com.example.settings", "System settings", ApplicationInfo.FLAG_SYSTEM);
        ActivityController<AppManageActivity> controller = Robolectric.buildActivity(AppManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppManageActivity.class)).setup();
        assertEquals("软件管理", ((TextView) controller.get().findViewById(R.id.navigation_title)).getText().toString());
        RecyclerView list = controller.get().findViewById(R.id.app_manager_ry);
        AppManagerAdapter adapter = (AppManagerAdapter) list.getAdapter();
        // The adapter fills after setup, so this polls with the main looper running, for up to ten
        // seconds.
        TestServer.waitFor(() -> adapter.getItemCount() > 0);
        List<String> names = adapter.getData().stream().map(AppInfo::getAppName).collect(Collectors.toList());
        assertTrue(names.toString(), names.contains("Notes"));
        assertFalse(names.contains("System settings"));

        // Idling lets the RecyclerView lay out the new rows, so the row holder can be found.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(names.indexOf("Notes")).itemView
                .findViewById(R.id.item_app_manager_uninstall).performClick();
        Intent uninstall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Uninstalling goes through the system uninstaller with a package URI for the tapped app.
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());

        // Coming back from the uninstaller is the second resume, which plays the full-screen video.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The video's tip screen is started with no type extra.
        assertStarted(AdTipActivity.class, -1);
        controller.get().findViewById(R.id.navigation_back).performClick();
        assertTrue(controller.get().isFinishing());
    }

    /**
     * Registers the package with the shadow package manager; nonLocalizedLabel gives the name the
     * list shows, and flags set whether the app counts as a system app.
     */
    private static void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The screen started last, with its type (-1: none); idles so the next tap is taken. */
    private static void assertStarted(Class<?> screen, int type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(type, started.getIntExtra("type", -1));
        // Running the looper lets ButterKnife re-arm its click debounce, which would otherwise
        // swallow the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
