// Stand-in for the GroMore ad SDK: an interstitial-full slot. It always fills; showing reports
// show and closed. Every callback is posted on the main looper.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

public class GMInterstitialFullAd {

    private final String mAdUnitId;
    private boolean mReady;
    private GMInterstitialFullAdListener mListener;

    /** The stand-in draws nothing, so it needs nothing from the activity. */
    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void loadAd(GMInterstitialFullAdLoadCallback callback) {
        AdError error = GMMediationAdSdk.loadError();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onInterstitialFullLoadFail(error);
                return;
            }
            mReady = true;
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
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

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        mListener = listener;
    }

    /** An ad shows once; afterwards the slot must load again. */
    public void showAd(Activity activity) {
        mReady = false;
        GMInterstitialFullAdListener listener = mListener;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onInterstitialFullShow);
        main.post(listener::onInterstitialFullClosed);
    }

    public void destroy() {
        mReady = false;
        mListener = null;
    }
}
