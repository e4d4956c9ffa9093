package com.vellalin.cleaning.clean;

import com.bytedance.msdk.api.v2.ad.StandInAd;
import com.vellalin.cleaning.utils.GMAdManagerHolder;
import com.vellalin.cleaning.utils.SPreferencesUtil;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Where each clean test starts: taps armed, and the ad SDK started as it is after consent.
 */
abstract class CleanTestBase {

    /** How long a shown full-screen ad plays before the screen moves on. */
    static final int PLAY_SECONDS = (int) (StandInAd.PLAY_MILLIS / 1000);

    SPreferencesUtil prefs;

    @Before
    public void setUp() throws Exception {
        // A test that ends right after a ButterKnife tap leaves its click debounce off (the post that
        // re-arms it is dropped with the looper), which would swallow this test's first tap.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is static, so the target is null.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Every test starts with the ad SDK initialised, so loads succeed until a test turns fill
        // off.
        GMAdManagerHolder.init(RuntimeEnvironment.getApplication());
        prefs = SPreferencesUtil.getInstance();
    }
}
