// Stand-in for the GroMore ad SDK: what its full-screen slots (full video, interstitial,
// interstitial-full, rewarded) share here. A slot fills once the SDK is initialised; showing reports
// the show at once and the listener's other events in order after the play time, as a video that
// runs for seconds would. Every callback is posted on the main looper.
package com.bytedance.msdk.api.v2.ad;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.function.Consumer;

public abstract class StandInAd {

    /** How long a shown ad plays before it completes and closes. */
    public static final long PLAY_MILLIS = 5000;

    private final String mAdUnitId;
    private boolean mReady;

    protected StandInAd(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public boolean isReady() {
        return mReady;
    }

    /** No auction takes place here, so the price is 0. */
    public String getPreEcpm() {
        return "0";
    }

    /** Answers the failure, or marks the slot ready and runs the load callbacks in order. */
    protected void load(Consumer<AdError> fail, Runnable... loaded) {
        AdError error = GMMediationAdSdk.loadError();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                fail.accept(error);
                return;
            }
            mReady = true;
            for (Runnable callback : loaded) {
                callback.run();
            }
        });
    }

    /** An ad shows once; afterwards the slot must load again. The first event is the show. */
    protected void play(Runnable... events) {
        mReady = false;
        Handler main = new Handler(Looper.getMainLooper());
        for (int i = 0; i < events.length; i++) {
            main.postDelayed(events[i], i == 0 ? 0 : PLAY_MILLIS);
        }
    }

    protected void unload() {
        mReady = false;
    }
}
