package com.vellalin.cleaning.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

/**
 * 激励视频广告: loads one rewarded video for a screen. The screen shows it from
 * onRewardVideoCached through getGMRewardAd().
 */
public class AdRewardManager {

    private static final String TAG = "AdRewardManager";

    private Activity mActivity;
    private GMRewardedAdLoadCallback mLoadCallback;
    /**
     * Null until laodAdWithCallback runs. getGMRewardAd and the print methods need a load first.
     */
    private GMRewardAd mRewardAd;

    public AdRewardManager(Activity activity, GMRewardedAdLoadCallback loadCallback) {
        mActivity = activity;
        mLoadCallback = loadCallback;
    }

    /**
     * Each call starts a new ad. orientation is always 1 (portrait); the ad SDK's load takes no
     * orientation, so it is not passed on.
     */
    public void laodAdWithCallback(String adUnitId, int orientation) {
        // A new ad each call. Only the latest one is kept.
        mRewardAd = new GMRewardAd(mActivity, adUnitId);
        mRewardAd.loadAd(mLoadCallback);
    }

    public GMRewardAd getGMRewardAd() {
        return mRewardAd;
    }

    public void printLoadAdInfo() {
        Log.d(TAG, "loaded " + mRewardAd.getAdUnitId() + ", ready " + mRewardAd.isReady());
    }

    public void printLoadFailAdnInfo() {
        // isReady() decides the word, so a cached ad reads as success.
        Log.d(TAG, "load of " + mRewardAd.getAdUnitId() + (mRewardAd.isReady() ? " succeeded" : " failed"));
    }

    public void printSHowAdInfo() {
        // Read at show time, from the ad the SDK picked.
        Log.d(TAG, "show " + mRewardAd.getAdUnitId() + ", ecpm " + mRewardAd.getPreEcpm());
    }
}
