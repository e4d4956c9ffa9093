// Stand-in for the GroMore ad SDK: a banner slot. It never fills: a load answers no fill through
// the failure callback, posted on the main looper.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

public class GMBannerAd {

    private final String mAdUnitId;

    /** The stand-in draws nothing, so it needs nothing from the activity. */
    public GMBannerAd(Activity activity, String adUnitId) {
        mAdUnitId = adUnitId;
    }

    /** No banner ever shows here, so nothing is reported to the listener. */
    public void setAdBannerListener(GMBannerAdListener listener) {
    }

    public void loadAd(GMBannerAdLoadCallback callback) {
        AdError error = GMMediationAdSdk.loadError();
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onAdFailedToLoad(error != null ? error : new AdError("no fill")));
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    /** The view of the loaded banner; null, as none ever loads. */
    public View getBannerView() {
        return null;
    }
}
