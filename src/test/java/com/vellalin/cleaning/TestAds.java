package com.vellalin.cleaning;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.lang.reflect.Field;

/**
 * Test helper: turns the ad stand-in's fill on or off. While the SDK is not initialised every load
 * fails, as an ad with no fill or no network does.
 */
public final class TestAds {

    public static void fill(boolean fill) {
        try {
            Field initialized = GMMediationAdSdk.class.getDeclaredField("sInitialized");
            initialized.setAccessible(true);
            // The field is static, so the target is null. Callers that pass false restore true in
            // a finally block, so later tests load ads again.
            initialized.setBoolean(null, fill);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
