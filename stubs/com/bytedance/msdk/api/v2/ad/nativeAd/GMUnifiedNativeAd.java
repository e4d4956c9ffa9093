// Stand-in for the GroMore ad SDK: a feed slot. It never fills: a load answers no fill through
// the failure callback, posted on the main looper.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

public class GMUnifiedNativeAd {

    private final String mAdUnitId;

    /** The stand-in draws nothing, so it needs nothing from the activity. */
    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void loadAd(GMNativeAdLoadCallback callback) {
        AdError error = GMMediationAdSdk.loadError();
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onAdLoadedFail(error != null ? error : new AdError("no fill")));
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }
}
