// Stand-in for the GroMore ad SDK: an interstitial slot. It always fills; showing reports show
// and closed. Every callback is posted on the main looper.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.StandInAd;

public class GMInterstitialAd extends StandInAd {

    private GMInterstitialAdListener mListener;

    /** The stand-in draws nothing, so it needs nothing from the activity. */
    public GMInterstitialAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(GMInterstitialAdLoadCallback callback) {
        load(callback::onInterstitialLoadFail, callback::onInterstitialLoad);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        GMInterstitialAdListener listener = mListener;
        play(listener::onInterstitialShow, listener::onInterstitialClosed);
    }
}
