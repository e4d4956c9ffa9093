// Stand-in for the GroMore ad SDK: a full-screen video slot. It always fills; showing reports
// show, video complete and closed. Every callback is posted on the main looper.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

public class GMFullVideoAd {

    private final String mAdUnitId;
    private boolean mReady;
    private GMFullVideoAdListener mListener;

    /** The stand-in draws nothing, so it needs nothing from the activity. */
    public GMFullVideoAd(Activity activity, String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void loadAd(GMFullVideoAdLoadCallback callback) {
        AdError error = GMMediationAdSdk.loadError();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onFullVideoLoadFail(error);
                return;
            }
            mReady = true;
            callback.onFullVideoAdLoad();
            callback.onFullVideoCached();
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

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        mListener = listener;
    }

    /** An ad plays once; afterwards the slot must load again. */
    public void showFullAd(Activity activity) {
        mReady = false;
        GMFullVideoAdListener listener = mListener;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onFullVideoAdShow);
        main.post(listener::onVideoComplete);
        main.post(listener::onFullVideoAdClosed);
    }

    public void destroy() {
        mReady = false;
        mListener = null;
    }
}
