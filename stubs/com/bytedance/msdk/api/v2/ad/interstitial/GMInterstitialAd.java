// Stand-in for the GroMore ad SDK: an interstitial slot. It always fills; showing reports show
// and closed. Every callback is posted on the main looper.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

public class GMInterstitialAd {

    private final String mAdUnitId;
    private boolean mReady;
    private GMInterstitialAdListener mListener;

    /** The stand-in draws nothing, so it needs nothing from the activity. */
    public GMInterstitialAd(Activity activity, String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void loadAd(GMInterstitialAdLoadCallback callback) {
        AdError error = GMMediationAdSdk.loadError();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onInterstitialLoadFail(error);
                return;
            }
            mReady = true;
            callback.onInterstitialLoad();
        });
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public boolean isReady() {
        return mReady;
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        mListener = listener;
    }

    /** An ad shows once; afterwards the slot must load again. */
    public void showAd(Activity activity) {
        mReady = false;
        GMInterstitialAdListener listener = mListener;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onInterstitialShow);
        main.post(listener::onInterstitialClosed);
    }
}
