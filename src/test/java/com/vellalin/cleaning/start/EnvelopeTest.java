/*
 * Drives OkGoHelperTwo requests through a TextCallbackTwo subclass and checks which callback each
 * reply reaches. Every test goes through call, which records each callback as a string in arrival
 * order. A list such as ["ok {...}", "finish"] therefore shows both the branch taken and that
 * onFinish came last. The success case also matches the returned id against the /log/add record
 * held by TestServer. The two error cases compare the whole recorded list.
 */
package com.vellalin.cleaning.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellalin.cleaning.TestServer;
import com.vellalin.cleaning.constant.OkGoHelperTwo;
import com.vellalin.cleaning.constant.TextCallbackTwo;
import com.vellalin.cleaning.constant.UrlConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The reply envelope's branches, through OkGoHelperTwo and TextCallbackTwo against the server. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest {

    @Before
    public void setUp() throws Exception {
        // Called only for its effect before each test; the returned value is not used here.
        TestServer.get();
    }

    @Test
    public void code200HandsTheDataToOnSuccessed() throws Exception {
        // nanoTime makes the event text unique, so the stored record picked out below belongs to
        // this call and not to an earlier request with a fixed event.
        String event = "envelope-" + System.nanoTime();
        // Method 2 with LOG_ADD: the ok branch plus finish gives exactly two entries.
        List<String> calls = call(2, UrlConfig.LOG_ADD, Collections.singletonMap("event", event));
        assertEquals(2, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("ok "));
        // substring(3) drops the "ok " prefix that onSuccessed adds in call, leaving the JSON data
        // that was handed over.
        JsonObject data = JsonParser.parseString(calls.get(0).substring(3)).getAsJsonObject();
        assertEquals(event, data.get("event").getAsString());
        assertEquals("finish", calls.get(1));
        Map<String, String> stored = TestServer.get().records("/log/add").stream()
                .filter(record -> event.equals(record.get("event"))).findFirst().orElse(null);
        assertEquals(data.get("id").getAsString(), stored.get("id"));
    }

    @Test
    public void errorCodeHandsTheMessageToOnErrored() {
        // Method 1 with null params, so MEMBER_INIT goes out without a uniqueId; the expected
        // entries are the error message for that, then finish.
        assertEquals(Arrays.asList("error 缺少uniqueId", "finish"), call(1, UrlConfig.MEMBER_INIT, null));
    }

    @Test
    public void transportFailureGoesToOnErrored() throws Exception {
        int closedPort;
        // Binding port 0 on loopback yields a free port, and closing the socket at the end of the
        // try leaves nothing listening there, so the request fails before any reply.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // Keeps BASE_URL's host but puts the closed port in its place.
        String url = "http://" + URI.create(UrlConfig.BASE_URL).getHost() + ":" + closedPort + "/app/channel";
        // A transport failure also ends in onErrored and then onFinish, with the fixed message
        // expected here instead of a server message.
        assertEquals(Arrays.asList("error 网络连接失败，请稍后重试", "finish"), call(1, url, null));
    }

    /**
     * Records each callback as text in order. params may be null, as two tests pass it. The list
     * is returned only after the wait sees finish, so callers read the full sequence.
     */
    private static List<String> call(int method, String url, Map<String, String> params) {
        List<String> calls = new ArrayList<>();
        OkGoHelperTwo.getInstance().method(method).url(url).params(params)
                .callback(new TextCallbackTwo(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onSuccessed(String result) {
                        calls.add("ok " + result);
                    }

                    @Override
                    public void onErrored(String msg) {
                        calls.add("error " + msg);
                    }

                    @Override
                    public void onFinish() {
                        calls.add("finish");
                    }
                })
                .build();
        // Callbacks arrive after build returns, so waitFor is given the finish check before the
        // list is read.
        TestServer.waitFor(() -> calls.contains("finish"));
        return calls;
    }
}
