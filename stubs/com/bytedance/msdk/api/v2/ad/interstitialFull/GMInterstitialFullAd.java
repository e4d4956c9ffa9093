// Stand-in for the GroMore ad SDK: an interstitial-full slot. It always fills; showing reports
// show and closed. Every callback is posted on the main looper.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.StandInAd;

public class GMInterstitialFullAd extends StandInAd {

    private GMInterstitialFullAdListener mListener;

    /** The stand-in draws nothing, so it needs nothing from the activity. */
    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(GMInterstitialFullAdLoadCallback callback) {
        load(callback::onInterstitialFullLoadFail, callback::onInterstitialFullAdLoad, callback::onInterstitialFullCached);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        GMInterstitialFullAdListener listener = mListener;
        play(listener::onInterstitialFullShow, listener::onInterstitialFullClosed);
    }

    public void destroy() {
        unload();
        mListener = null;
    }
}
