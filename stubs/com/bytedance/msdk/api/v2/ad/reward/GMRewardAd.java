// Stand-in for the GroMore ad SDK: a rewarded video slot. It always fills; showing reports show,
// video complete, reward verified and closed. Every callback is posted on the main looper.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.StandInAd;

public class GMRewardAd extends StandInAd {

    private GMRewardedAdListener mListener;

    /** The stand-in draws nothing, so it needs nothing from the activity. */
    public GMRewardAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(GMRewardedAdLoadCallback callback) {
        load(callback::onRewardVideoLoadFail, callback::onRewardVideoAdLoad, callback::onRewardVideoCached);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        mListener = listener;
    }

    /** The stand-in never offers to play again, so this listener is never called. */
    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
    }

    /** No ad network stands behind the reward, so it carries no custom data. */
    public void showRewardAd(Activity activity) {
        GMRewardedAdListener listener = mListener;
        RewardItem reward = () -> null;
        play(listener::onRewardedAdShow, listener::onVideoComplete, () -> listener.onRewardVerify(reward),
                listener::onRewardedAdClosed);
    }
}
