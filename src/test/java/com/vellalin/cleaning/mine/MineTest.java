/*
 * Robolectric tests for the Mine screen's two lists, the web page screen, feedback, and the update
 * check, all talking to `TestServer`. `open()` clicks a row, takes the next started intent from
 * the shadow application and builds that activity. It reports a web page as its title plus the
 * address it loaded, or any other screen by its class's simple name. The feedback tests find the
 * stored request with `saved()`, which scans the server's "/complaint/save" records. `read()`
 * fetches the bytes behind a URL and is used both for the downloaded package file and for the
 * uploaded image's address.
 */
package com.vellalin.cleaning.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.TestServer;
import com.vellalin.cleaning.constant.UrlConfig;
import com.vellalin.cleaning.view.activity.FeedBakActivity;
import com.vellalin.cleaning.view.activity.MineActivity;
import com.vellalin.cleaning.view.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/**
 * The Mine screen's items, the agreement pages, feedback and the update check, against the
 * server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Shared application whose shadow queues each started activity; `open()` takes one entry per
     * click, so clicks and reads must stay paired.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Obtained before any screen is built so requests have a server to reach; the instance
        // itself is not kept.
        TestServer.get();
    }

    /** Each item opens its page; "关于更新" with nothing newer on the server says so. */
    @Test
    public void itemsOpenTheirTargets() throws Exception {
        // `setup()` runs create, start and resume, so the list has laid out the rows that
        // `getChildAt(position)` depends on.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.mine_ry);
        String h5 = "http://h5.cleaner-app.example/#/pages/agreement/";
        // Each expected address is the shared h5 prefix plus the page name, for example `h5 +
        // "user"` for row 0.
        assertEquals("用户协议 " + h5 + "user", open(list, 0));
        assertEquals("第三方SDK列表 " + h5 + "sdkList", open(list, 1));
        assertEquals("FeedBakActivity", open(list, 2));
        // Row 3 starts no screen, so `open()` returns null; its result arrives later, only as a
        // toast after the server replies.
        assertNull(open(list, 3));
        // Polls until the toast appears, because the reply comes back on another thread.
        TestServer.waitFor(() -> "已是最新版本~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("隐私政策 " + h5 + "guardPrivacy", open(list, 4));
        assertEquals("NotMangerActivity", open(list, 5));

        // Not on shelf: the lottery and games list is shown too.
        RecyclerView two = mine.findViewById(R.id.mine_ry_two);
        assertEquals(View.VISIBLE, two.getVisibility());
        // Only the address prefix is compared; anything after it is not checked.
        assertTrue(open(two, 0).startsWith("天天抽大奖 https://engine.tuifish.com/"));
        assertTrue(open(two, 1).startsWith("开心玩游戏 http://www.shandw.com/"));
    }

    /**
     * A newer release on offer (the server's "cleaning.release", read per request): the dialog,
     * its close shown as the update is not forced, and the package downloaded.
     */
    @Test
    public void newerReleaseIsOfferedAndDownloaded() throws Exception {
        System.setProperty("cleaning.release", "9.9.9");
        try {
            MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
            ((RecyclerView) mine.findViewById(R.id.mine_ry)).getChildAt(3).performClick();
            // The dialog only appears once the server's release reply arrives, so it is polled for
            // rather than read at once.
            TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("发现新版本V9.9.9", ((TextView) dialog.findViewById(R.id.update_title)).getText().toString());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.update_close).getVisibility());
            dialog.findViewById(R.id.update_confirm).performClick();
            // The package goes to the app's external Downloads directory under a fixed name, and
            // the test polls until the background download creates it.
            File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Garbage_cleaning.apk");
            TestServer.waitFor(apk::exists);
            // Only the first two bytes are checked, decoded as ISO-8859-1 so that each byte maps
            // to one char; "PK" is the ZIP signature that APK files start with.
            assertEquals("PK", new String(read(apk.toURI().toURL()), StandardCharsets.ISO_8859_1).substring(0, 2));
        } finally {
            // Cleared in `finally` so that a failed assertion does not leave a newer release on
            // offer for later tests in the same JVM.
            System.clearProperty("cleaning.release");
        }
    }

    /** Clicks a row; describes the page opened: a web page's title and address, else the screen. */
    private String open(RecyclerView list, int position) throws Exception {
        // Clicks the row's view itself, so the list's own item click handler decides what opens.
        list.getChildAt(position).performClick();
        // Each call removes an intent from the queue; null means this click started no screen.
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // The target class is resolved by name and narrowed to `Activity`; `asSubclass` throws
        // `ClassCastException` if the component is not an activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Building with the same intent lets the screen read the extras it was started with, such
        // as its title and address.
        Activity page = Robolectric.buildActivity(cls, intent).setup().get();
        if (!(page instanceof WebViewActivity)) {
            return cls.getSimpleName();
        }
        WebView web = page.findViewById(R.id.web_view);
        // The title text and the last address loaded into the shadow `WebView`, joined by one
        // space.
        return ((TextView) page.findViewById(R.id.web_tv_title)).getText() + " " + shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void webPageWithoutAddressIsRefused() {
        // The intent carries no extras, so the screen has nothing to load.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class)).setup().get();
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());
        // A null last address shows that no page load was ever requested.
        assertNull(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** Without text nothing is sent; text and contact reach the server and the screen closes. */
    @Test
    public void feedbackWithoutImage() throws Exception {
        FeedBakActivity feed = Robolectric.buildActivity(FeedBakActivity.class).setup().get();
        // Confirm with empty content must only toast; the later lookup by content relies on
        // nothing having been sent here.
        feed.findViewById(R.id.feed_bak_confirm).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) feed.findViewById(R.id.feed_bak_content)).setText("清理后还是卡");
        ((EditText) feed.findViewById(R.id.feed_bak_contact)).setText("13800000000");
        feed.findViewById(R.id.feed_bak_confirm).performClick();
        // Finishing is the sign that the save request got its reply.
        TestServer.waitFor(feed::isFinishing);
        // Looked up by content rather than by position, so other records on the server do not
        // affect the result.
        Map<String, String> saved = saved("清理后还是卡");
        assertEquals("13800000000", saved.get("contact"));
        // With no picture picked the image address is sent as an empty string, not left out.
        assertEquals("", saved.get("imgUrl"));
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
    }

    /** The picked image is uploaded first; the feedback carries the address it got. */
    @Test
    public void feedbackWithImage() throws Exception {
        FeedBakActivity feed = Robolectric.buildActivity(FeedBakActivity.class).setup().get();
        // The picture button starts a `GET_CONTENT` request for a result; the test answers that
        // request itself in place of a picker.
        feed.findViewById(R.id.feed_bak_pic).performClick();
        Intent pick = shadowOf(feed).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // These are the bytes the content resolver will serve for the picked URI; they are
        // compared byte for byte after the upload.
        byte[] image = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Registers the stream so that reading the URI through the resolver yields exactly these
        // bytes.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image));
        // Returns `RESULT_OK` with the URI as data, the way a picker would.
        shadowOf(feed).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        ((EditText) feed.findViewById(R.id.feed_bak_content)).setText("截图里的按钮点不动");
        feed.findViewById(R.id.feed_bak_confirm).performClick();
        TestServer.waitFor(feed::isFinishing);
        String imgUrl = saved("截图里的按钮点不动").get("imgUrl");
        // The uploaded address must lie under `BASE_URL + "files/"`; the assertion message shows
        // the actual value on failure.
        assertTrue(imgUrl, imgUrl.startsWith(UrlConfig.BASE_URL + "files/"));
        // Fetching the address must give back exactly the bytes that were uploaded.
        assertArrayEquals(image, read(new URL(imgUrl)));
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the first "/complaint/save" record whose content matches exactly; it throws
     * `AssertionError` naming the content if no record matches.
     */
    private static Map<String, String> saved(String content) throws Exception {
        for (Map<String, String> record : TestServer.get().records("/complaint/save")) {
            if (content.equals(record.get("content"))) {
                return record;
            }
        }
        throw new AssertionError("not saved: " + content);
    }

    /**
     * Copies the whole stream in 8 KB chunks until `read` returns -1. Try-with-resources closes
     * the stream even when reading fails.
     */
    private static byte[] read(URL url) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = url.openStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }
}
