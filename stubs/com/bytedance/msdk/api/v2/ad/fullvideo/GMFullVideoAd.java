// Stand-in for the GroMore ad SDK: a full-screen video slot. It always fills; showing reports
// show, video complete and closed. Every callback is posted on the main looper.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.StandInAd;

public class GMFullVideoAd extends StandInAd {

    private GMFullVideoAdListener mListener;

    /** The stand-in draws nothing, so it needs nothing from the activity. */
    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(GMFullVideoAdLoadCallback callback) {
        load(callback::onFullVideoLoadFail, callback::onFullVideoAdLoad, callback::onFullVideoCached);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        mListener = listener;
    }

    public void showFullAd(Activity activity) {
        GMFullVideoAdListener listener = mListener;
        play(listener::onFullVideoAdShow, listener::onVideoComplete, listener::onFullVideoAdClosed);
    }

    public void destroy() {
        unload();
        mListener = null;
    }
}
