// Stand-in for the GroMore ad SDK: a rewarded video slot. It always fills; showing reports show,
// video complete, reward verified and closed. Every callback is posted on the main looper.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

public class GMRewardAd {

    private final String mAdUnitId;
    private boolean mReady;
    private GMRewardedAdListener mListener;

    /** The stand-in draws nothing, so it needs nothing from the activity. */
    public GMRewardAd(Activity activity, String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void loadAd(GMRewardedAdLoadCallback callback) {
        AdError error = GMMediationAdSdk.loadError();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onRewardVideoLoadFail(error);
                return;
            }
            mReady = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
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

    public void setRewardAdListener(GMRewardedAdListener listener) {
        mListener = listener;
    }

    /** The stand-in never offers to play again, so this listener is never called. */
    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
    }

    /**
     * An ad plays once; afterwards the slot must load again. No ad network stands behind the
     * reward, so it carries no custom data.
     */
    public void showRewardAd(Activity activity) {
        mReady = false;
        GMRewardedAdListener listener = mListener;
        RewardItem reward = () -> null;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onRewardedAdShow);
        main.post(listener::onVideoComplete);
        main.post(() -> listener.onRewardVerify(reward));
        main.post(listener::onRewardedAdClosed);
    }
}
