package com.vellalin.cleaning.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;

/**
 * 全屏视频广告: loads one full-screen video for a screen. The screen shows it from
 * onFullVideoCached through getFullVideoAd().
 */
public class AdFullVideoManager {

    private static final String TAG = "AdFullVideoManager";

    private Activity mActivity;
    private GMFullVideoAdLoadCallback mLoadCallback;
    /**
     * Null until laodAdWithCallback runs. getFullVideoAd and the print methods need a load first.
     */
    private GMFullVideoAd mFullVideoAd;

    public AdFullVideoManager(Activity activity, GMFullVideoAdLoadCallback loadCallback) {
        mActivity = activity;
        mLoadCallback = loadCallback;
    }

    /**
     * Each call starts a new ad. orientation is always 1 (portrait); the ad SDK's load takes no
     * orientation, so it is not passed on.
     */
    public void laodAdWithCallback(String adUnitId, int orientation) {
        // A new ad each call. Only the latest one is kept.
        mFullVideoAd = new GMFullVideoAd(mActivity, adUnitId);
        mFullVideoAd.loadAd(mLoadCallback);
    }

    public GMFullVideoAd getFullVideoAd() {
        return mFullVideoAd;
    }

    public void printLoadAdInfo() {
        Log.d(TAG, "loaded " + mFullVideoAd.getAdUnitId() + ", ready " + mFullVideoAd.isReady());
    }

    public void printLoadFailAdnInfo() {
        // isReady() decides the word, so a cached ad reads as success.
        Log.d(TAG, "load of " + mFullVideoAd.getAdUnitId() + (mFullVideoAd.isReady() ? " succeeded" : " failed"));
    }

    public void printSHowAdInfo() {
        // Read at show time, from the ad the SDK picked.
        Log.d(TAG, "show " + mFullVideoAd.getAdUnitId() + ", ecpm " + mFullVideoAd.getPreEcpm());
    }
}
